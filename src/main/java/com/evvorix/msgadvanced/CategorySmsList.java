/*
 * Reads the messages of one category from the database and shows them in a list. The database is
 * opened only around that single query, so the list is a snapshot taken when the screen is
 * created.
 */
package com.evvorix.msgadvanced;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;

import com.evvorix.msgadvanced.Adapters.SmsRecyclerAdapter;
import com.evvorix.msgadvanced.DB.SQLiteAdapter;
import com.evvorix.msgadvanced.coreData.sms;

import java.util.ArrayList;

/**
 * Lists the messages of the category whose id comes in the "CategoryID" extra.
 */
public class CategorySmsList extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_sms_list);

        SQLiteAdapter db = new SQLiteAdapter(this);
        db.open();
        // A missing extra gives category 0, which matches only messages stored with cat_id 0.
        ArrayList<sms> list = db.get_Cat_Msg(getIntent().getIntExtra("CategoryID", 0));
        db.close();

        ((RecyclerView) findViewById(R.id.list)).setAdapter(new SmsRecyclerAdapter(this, list, false));
    }
}
