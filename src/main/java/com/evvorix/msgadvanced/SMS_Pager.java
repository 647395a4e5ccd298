/*
 * Pages through the list of messages received in the intent. Each page is built on demand as a
 * centred text view and removed when the pager discards it. The pager starts at the requested
 * index. The button reads the pager's current item only when clicked, so it sends the text of the
 * page in view to Setting in "zakrafah" mode.
 */
package com.evvorix.msgadvanced;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evvorix.msgadvanced.coreData.sms;

import java.util.ArrayList;

/**
 * One page per message of the "SMS_List" extra, opened at "Selected_sms_Index". The button sends
 * the shown page's text to Setting for decoration.
 */
public class SMS_Pager extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sms_pager);

        final ArrayList<sms> smsList = getIntent().getParcelableArrayListExtra("SMS_List");
        final ViewPager pager = findViewById(R.id.sms_pager);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return smsList.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                TextView page = new TextView(SMS_Pager.this);
                page.setGravity(Gravity.CENTER);
                page.setTextSize(22);
                page.setText(smsList.get(position).getSmsTxt());
                // The page must be added to the container here, and the same view is returned as
                // the key that isViewFromObject compares against.
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removes the same view that instantiateItem added, so pages the pager drops do
                // not pile up in the container.
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });
        // ViewPager clamps an index past the end to the last page. The default of 0 opens the
        // first page.
        pager.setCurrentItem(getIntent().getIntExtra("Selected_sms_Index", 0));

        findViewById(R.id.btn_zakrafah).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SMS_Pager.this, Setting.class);
                intent.putExtra("type", "zakrafah");
                intent.putExtra("txt", smsList.get(pager.getCurrentItem()).getSmsTxt());
                startActivity(intent);
            }
        });
    }
}
