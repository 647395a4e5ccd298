/*
 * Drives the app under Robolectric from the launcher activity into MainActivity, then checks the
 * main screen against the seeded database. The checks cover the daily drawn ids kept in
 * preferences, the sizes of the three lists, and the favourite, copy, WhatsApp and share buttons
 * on message cards. The real database built from the bundled script is used, so every count and id
 * here depends on its seed.
 */
package com.evvorix.msgadvanced;

import static com.evvorix.msgadvanced.SQLiteAdapterTest.ids;
import static com.evvorix.msgadvanced.StartApp.card;
import static com.evvorix.msgadvanced.StartApp.count;
import static com.evvorix.msgadvanced.StartApp.follow;
import static com.evvorix.msgadvanced.StartApp.launch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.evvorix.msgadvanced.DB.SQLiteAdapter;
import com.evvorix.msgadvanced.coreData.sms;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final SQLiteAdapter db = new SQLiteAdapter(app);

    @Test
    public void launchShowsTheListsFromTheDatabaseAndKeepsTodaysIds() throws Exception {
        // Marking message 58 before launch makes the favourites list exactly one card. The end of
        // this method removes that card again.
        db.Update_Fav_Msg(58, 1);
        MainActivity main = launch();

        SharedPreferences save = app.getSharedPreferences("SAVE_SMS", Context.MODE_PRIVATE);
        // A second launch on the same day must find this stamp and keep the same ids, as checked
        // below.
        assertEquals(new SimpleDateFormat("yyyyMMdd").format(new Date()), save.getString("SpiSms_Date", ""));
        String spiIds = save.getString("SpiIDs", "");
        Integer[] drawn = new Gson().fromJson(spiIds, Integer[].class);
        // Between 15 and 29 ids are drawn. The list is then rebuilt from them to compare with what
        // MainActivity received.
        assertTrue(drawn.length >= 15 && drawn.length < 30);
        ArrayList<sms> spi = db.get_Spi_Msg(new ArrayList<>(Arrays.asList(drawn)));
        // get_Spi_Msg returns rows ordered by id, so this comparison requires the extra to arrive
        // in that same order.
        assertEquals(ids(spi), ids(main.getIntent().<sms>getParcelableArrayListExtra("spiData")));
        assertEquals(spi.size(), count(main, R.id.spi_list));
        assertEquals(4, count(main, R.id.cat_list));
        // The 4 categories come from the seed, and the single favourite is message 58 marked
        // above.
        assertEquals(1, count(main, R.id.fav_list));

        // A relaunch must not draw again: the stored JSON string and the extra's ids stay
        // identical.
        MainActivity again = launch();
        assertEquals(spiIds, save.getString("SpiIDs", ""));
        assertEquals(ids(spi), ids(again.getIntent().<sms>getParcelableArrayListExtra("spiData")));

        // In the favourites, the heart unmarks the message and hides its card.
        View fav = card(main, R.id.fav_list, 0);
        fav.findViewById(R.id.btn_fav).performClick();
        // The card is hidden rather than removed from the adapter, so its holder still exists and
        // can be rebound below.
        assertEquals(View.GONE, fav.getVisibility());
        assertEquals(0, db.get_Fav_Msg().size());
        // Its holder, bound again for another message, shows the card.
        RecyclerView favList = main.findViewById(R.id.fav_list);
        // Rebinding the same holder checks that binding resets visibility. Otherwise a recycled
        // holder would stay hidden for another message.
        favList.getAdapter().bindViewHolder(favList.getChildViewHolder(fav), 0);
        assertEquals(View.VISIBLE, fav.getVisibility());
    }

    @Test
    public void categoryCardOpensThatCategorysMessages() throws Exception {
        MainActivity main = launch();
        // Position 2 is category id 3, whose two messages appear below in id order.
        card(main, R.id.cat_list, 2).performClick();
        CategorySmsList list = follow(main, CategorySmsList.class);
        assertEquals(2, count(list, R.id.list));
        assertEquals("عيدكم مبارك وكل عام وأنتم بخير",
                ((TextView) card(list, R.id.list, 0).findViewById(R.id.smsTxt)).getText().toString());
        assertEquals("أسعد الله أيامكم بالعيد والفرح",
                ((TextView) card(list, R.id.list, 1).findViewById(R.id.smsTxt)).getText().toString());
    }

    @Test
    public void cardButtonsStoreTheFavouriteCopyAndShare() {
        CategorySmsList list = Robolectric.buildActivity(CategorySmsList.class,
                new Intent(app, CategorySmsList.class).putExtra("CategoryID", 2)).setup().get();
        View card = card(list, R.id.list, 0);
        String txt = "صباح الورد لمن يشرق يومي بكلمة منه";

        card.findViewById(R.id.btn_fav).performClick();
        assertEquals(Arrays.asList(33), ids(db.get_Fav_Msg()));
        // A second tap clears the flag again. Outside the favourites list the card stays visible.
        card.findViewById(R.id.btn_fav).performClick();
        assertEquals(0, db.get_Fav_Msg().size());
        assertEquals(View.VISIBLE, card.getVisibility());

        card.findViewById(R.id.btn_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(txt, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("تم نسخ النص بنجاح", ShadowToast.getTextOfLatestToast());

        card.findViewById(R.id.btn_whats2).performClick();
        // getNextStartedActivity consumes the intent, so each button's check sees only the intent
        // that button started.
        Intent whats = shadowOf(list).getNextStartedActivity();
        assertEquals("com.whatsapp", whats.getPackage());
        assertEquals(txt, whats.getStringExtra(Intent.EXTRA_TEXT));

        card.findViewById(R.id.btn_share2).performClick();
        Intent chooser = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(txt, chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));
    }
}
