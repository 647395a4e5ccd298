/*
 * Hosts one of two fragments, chosen by the "type" extra, under a toolbar with a back arrow and an
 * ad banner. For "control" it passes the Cat_Data category list to fragment_control, and for
 * "zakrafah" it passes the "txt" string to fragment_zakrafah, both as fragment arguments. Once
 * laid out, the app bar slides out and back in one time.
 */
package com.evvorix.msgadvanced;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageButton;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.evvorix.msgadvanced.coreData.category;
import com.evvorix.msgadvanced.fragments.fragment_control;
import com.evvorix.msgadvanced.fragments.fragment_zakrafah;

import java.util.ArrayList;

public class Setting extends AppCompatActivity {

    /**
     * Elevation the app bar gets back at the end of AnimateAppBar.
     */
    private static final float APPBAR_ELEVATION = 14f;
    ArrayList<String> data;
    String textToZakrafah;
    final String txt = "نكت";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        // A new banner request is made each time the activity is created.
        AdView mAdView = findViewById(R.id.adView);
        mAdView.loadAd(new AdRequest.Builder().build());

        Intent i = getIntent();
        // Only "control" and "zakrafah" add a fragment; any other value leaves Setting_content
        // empty.
        String type = i.getStringExtra("type");
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();


        if (type.equals("control")){
            ArrayList<category> catData = i.getParcelableArrayListExtra("Cat_Data");
            fragment_control frag =  new fragment_control();
            Bundle bundle = new Bundle();
            // The list travels as fragment arguments, which the system keeps when it recreates the
            // fragment.
            bundle.putParcelableArrayList("Cat_Data", catData);


            //Set bundle data to fragment
            frag.setArguments(bundle);
            transaction.add(R.id.Setting_content, frag);
        }else if (type.equals("zakrafah")){
            fragment_zakrafah zakrafah =  new fragment_zakrafah();
            Bundle bundle = new Bundle();
            // The text is forwarded as received, and it is null if the caller sent no "txt" extra.
            bundle.putString("txt",i.getStringExtra("txt"));

            //Set bundle data to fragment
            zakrafah.setArguments(bundle);
            transaction.add(R.id.Setting_content, zakrafah);
        }

        // One commit covers whichever branch ran. For an unknown type it commits an empty
        // transaction. On a recreate the fragment manager has restored the fragment already.
        if (savedInstanceState == null) transaction.commit();


        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // Both the toolbar and the action bar titles are cleared, so no app name shows beside the
        // back arrow.
        toolbar.setTitle("");
        actionBar.setTitle("");
        actionBar.setHomeAsUpIndicator(R.drawable.ic_action_back);
        // Shows the back arrow, whose tap arrives as android.R.id.home in onOptionsItemSelected.
        actionBar.setDisplayHomeAsUpEnabled(true);

        ImageButton search_btn = toolbar.findViewById(R.id.search);
        // The toolbar layout includes a search button, which this screen hides.
        search_btn.setVisibility(View.GONE);

        final AppBarLayout appBar = findViewById(R.id.app_bar);
        appBar.post(new Runnable() {
            @Override
            public void run() {
                AnimateAppBar(appBar);
            }
        });
    }
    /**
     * Slides the bar up by its own height over 500 ms, then back down over 500 ms. Elevation is 0
     * during the return and 14 again at the end. setElevation exists only from Lollipop, hence the
     * guards. Posted from onCreate, so it runs once the bar is laid out and has its height.
     */
    private void AnimateAppBar(final AppBarLayout appBar){
        appBar.animate().translationY(-appBar.getHeight()).setInterpolator(new LinearInterpolator()).setDuration(500)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            appBar.setElevation(0);
                        }

                        appBar.animate().translationY(0).setInterpolator(new LinearInterpolator()).setDuration(500)
                                .setListener(new AnimatorListenerAdapter() {
                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                            appBar.setElevation(APPBAR_ELEVATION);
                                        }
                                    }
                                });
                    }
                });
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home arrow is handled here: it acts like Back and leaves the screen. Other
        // items go to the default handling.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
