/*
 * Shows three lists built entirely from lists passed in the launching intent, with no database
 * reads here: categories, a set of drawn messages and favourites. The favourites adapter gets true
 * as its third argument, while the drawn list gets false. The settings button forwards the same
 * category list to Setting in "control" mode.
 */
package com.evvorix.msgadvanced;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evvorix.msgadvanced.Adapters.MainRecyclerAdapter;
import com.evvorix.msgadvanced.Adapters.SmsRecyclerAdapter;
import com.evvorix.msgadvanced.coreData.category;
import com.evvorix.msgadvanced.coreData.sms;

import java.util.ArrayList;

/**
 * Shows the categories, today's "Spi" messages and the favourites that Splash_Screen loaded, each
 * under its heading, and opens Setting with the categories.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        Intent i = getIntent();
        // Declared final so the click listener can forward it. A missing extra yields null, which
        // is handed on unchanged.
        final ArrayList<category> catData = i.getParcelableArrayListExtra("Cat_Data");
        ArrayList<sms> favData = i.getParcelableArrayListExtra("Fav_Data");
        ArrayList<sms> spiData = i.getParcelableArrayListExtra("spiData");

        ((RecyclerView) findViewById(R.id.cat_list)).setAdapter(new MainRecyclerAdapter(this, catData));
        ((RecyclerView) findViewById(R.id.spi_list)).setAdapter(new SmsRecyclerAdapter(this, spiData, false));
        ((RecyclerView) findViewById(R.id.fav_list)).setAdapter(new SmsRecyclerAdapter(this, favData, true));

        findViewById(R.id.btn_setting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, Setting.class);
                intent.putExtra("type", "control");
                intent.putParcelableArrayListExtra("Cat_Data", catData);
                startActivity(intent);
            }
        });
    }
}
