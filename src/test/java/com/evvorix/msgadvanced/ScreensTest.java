/*
 * Walks from screen to screen through the intents each screen starts. One path goes from a
 * category's list into the message pager and on to the decoration screen. The other goes from the
 * main screen into Setting's category list and on to a single category.
 */
package com.evvorix.msgadvanced;

import static com.evvorix.msgadvanced.StartApp.card;
import static com.evvorix.msgadvanced.StartApp.count;
import static com.evvorix.msgadvanced.StartApp.follow;
import static com.evvorix.msgadvanced.StartApp.launch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Test
    public void pagerOpensOnTheTappedMessageAndDecoratesIt() {
        CategorySmsList list = Robolectric.buildActivity(CategorySmsList.class, new Intent(
                RuntimeEnvironment.getApplication(), CategorySmsList.class).putExtra("CategoryID", 3)).setup().get();
        // Tapping the second card of category 3 must open the pager on index 1, not on the first
        // page.
        card(list, R.id.list, 1).performClick();
        SMS_Pager pager = follow(list, SMS_Pager.class);
        assertEquals(1, ((ViewPager) pager.findViewById(R.id.sms_pager)).getCurrentItem());

        pager.findViewById(R.id.btn_zakrafah).performClick();
        Setting setting = follow(pager, Setting.class);
        assertEquals("أسعد الله أيامكم بالعيد والفرح", setting.getIntent().getStringExtra("txt"));
        TextView shown = setting.findViewById(R.id.zakrafah_txt);
        // Each letter that joins the next letter gains a tatweel after it. Letters from the
        // non-joining set and the last letter of a word get none.
        assertEquals("أسـعـد الـلـه أيـامـكـم بـالـعـيـد والـفـرح", shown.getText().toString());
        assertTrue(shown.isTextSelectable());

        // The up button must finish Setting.
        shadowOf(setting).clickMenuItem(android.R.id.home);
        assertTrue(setting.isFinishing());
    }

    @Test
    public void settingControlShowsTheCategoriesItWasGiven() throws Exception {
        MainActivity main = launch();
        main.findViewById(R.id.btn_setting).performClick();
        Setting setting = follow(main, Setting.class);
        assertEquals(4, count(setting, R.id.list));
        // Recreating simulates a configuration change. A single child in Setting_content shows the
        // fragment was not added a second time.
        Setting turned = Robolectric.buildActivity(Setting.class, setting.getIntent()).setup().recreate().get();
        assertEquals(1, ((ViewGroup) turned.findViewById(R.id.Setting_content)).getChildCount());
        card(setting, R.id.list, 3).performClick();
        // The fourth card carries category id 4 into CategorySmsList.
        assertEquals(4, follow(setting, CategorySmsList.class).getIntent().getIntExtra("CategoryID", 0));
    }
}
