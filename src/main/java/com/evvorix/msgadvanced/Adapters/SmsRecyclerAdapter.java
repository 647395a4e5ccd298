/*
 * Binds message cards that show text and category, with buttons to favourite, copy, share to
 * com.whatsapp and share through the chooser. Tapping a card opens SMS_Pager on the whole list at
 * that position. The constructor starts loading one interstitial ad, which copy and share taps
 * show if it has loaded. Favourite taps change both the in-memory sms item and its database row,
 * so a later SMS_Pager launch carries the new state. Each bind replays the entry animation.
 */
package com.evvorix.msgadvanced.Adapters;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.gson.Gson;
import com.evvorix.msgadvanced.DB.SQLiteAdapter;
import com.evvorix.msgadvanced.R;
import com.evvorix.msgadvanced.SMS_Pager;
import com.evvorix.msgadvanced.coreData.sms;

import java.util.ArrayList;
import java.util.List;

public class SmsRecyclerAdapter extends RecyclerView.Adapter<SmsRecyclerAdapter.ItemViewHolder> {
    private ArrayList<sms> smsItemList;
    private Context mContext;
    /**
     * Optional row-tap callback; ItemViewHolder.onClick skips it when null.
     */
    private OnItemClickListener onItemClickListener;
    /**
     * True when the list shows favourites; toggling a card's heart then hides that card.
     */
    boolean Is_Fav;
    Gson gson;
    SharedPreferences save;
    SharedPreferences.Editor editor;
    /**
     * Created and loaded once per adapter in the constructor; displayInterstitial shows it only
     * after loading finishes.
     */
    private InterstitialAd interstitial;





     public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private SmsRecyclerAdapter parent;

        protected  CardView sms_component;
        protected TextView smsTxt;
        protected TextView smsCategory;
        protected ImageView btn_fav;
        protected ImageView btn_copy;
        protected ImageView btn_whats;
        protected ImageView btn_share;
        protected LinearLayout tool_bar;





        public ItemViewHolder(View view, SmsRecyclerAdapter adapter) {
            super(view);
            // The whole row reports taps through the adapter's listener; sms_component gets its
            // own click handler in onBindViewHolder.
            itemView.setOnClickListener(this);

            this.parent = adapter;
            sms_component = view.findViewById(R.id.sms_component);
            smsTxt = view.findViewById(R.id.smsTxt);
            smsCategory = view.findViewById(R.id.smsCategory);
            btn_fav = view.findViewById(R.id.btn_fav);
            btn_copy = view.findViewById(R.id.btn_copy);
            btn_whats = view.findViewById(R.id.btn_whats2);
            btn_share = view.findViewById(R.id.btn_share2);
            tool_bar = view.findViewById(R.id.tool_bar);
        }

        public CharSequence getItemName() {
            return smsTxt.getText();
        }

        @Override
        public void onClick(View view) {
            SmsRecyclerAdapter.OnItemClickListener listener = parent.getOnItemClickListener();
            if(listener != null) {
                // getPosition gives the holder's position at tap time, not the one it was bound
                // with.
                listener.onItemClick(this, getPosition());
            }

        }
    }
    public SmsRecyclerAdapter(Context context, ArrayList<sms> smsItemList, boolean Is_Fav) {
        this.smsItemList = smsItemList;
        this.mContext = context;
        this.Is_Fav=Is_Fav;



         interstitial = new InterstitialAd(mContext);
        interstitial.setAdUnitId(mContext.getResources().getString(R.string.FullAds));
        interstitial.loadAd(new AdRequest.Builder().build());

    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_message_list_item, viewGroup, false);
        return new ItemViewHolder(view, this);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public OnItemClickListener getOnItemClickListener() {
        return this.onItemClickListener;
    }

    public interface OnItemClickListener {
        public void onItemClick(ItemViewHolder item, int position);
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder customViewHolder, final int pos) {
        final sms item = smsItemList.get(pos);

        // Same pattern as the category list: even rows btn3, odd multiples of 3 btn2, the other
        // odd rows btn1.
        if (pos%2 == 0){
            customViewHolder.tool_bar.setBackgroundResource(R.color.btn3);
        }else{
            if (pos%3 == 0){
                customViewHolder.tool_bar.setBackgroundResource(R.color.btn2);
            }else{
                customViewHolder.tool_bar.setBackgroundResource(R.color.btn1);
            }
        }

        customViewHolder.smsTxt.setText(item.getSmsTxt());
        customViewHolder.smsCategory.setText(""+item.getSmsCategory());

        // isFav is an int flag: 1 paints the heart red, and any other value paints it translucent
        // black (alpha 137).
        if (item.isFav()==1){
            customViewHolder.btn_fav.setColorFilter(Color.RED);
        }else{
            customViewHolder.btn_fav.setColorFilter(Color.argb(137, 0, 0, 0));
        }

        customViewHolder.sms_component.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Intent smsPagerActivity = new Intent(mContext, SMS_Pager.class);
                    // The full list and the tapped index go along, so the pager can start on this
                    // message and page through the rest.
                    smsPagerActivity.putParcelableArrayListExtra("SMS_List", smsItemList);
                    smsPagerActivity.putExtra("Selected_sms_Index", pos);
                    mContext.startActivity(smsPagerActivity);

                }catch (Exception e){
                    e.printStackTrace();
                }


            }
        });

        customViewHolder.btn_fav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SQLiteAdapter db = new SQLiteAdapter(mContext);

                // The item and the database row change together, so a rebind or a later SMS_Pager
                // launch shows the new state.
                if (item.isFav()==0){
                    YoYo.with(Techniques.Pulse).duration(500).playOn(customViewHolder.btn_fav);
                    customViewHolder.btn_fav.setColorFilter(Color.RED);
                    item.setisFav(1);
                    db.Update_Fav_Msg(item.getSmsID(),1);
                }else{
                    YoYo.with(Techniques.Pulse).duration(500).playOn(customViewHolder.btn_fav);
                    item.setisFav(0);
                    customViewHolder.btn_fav.setColorFilter(Color.argb(137, 0, 0, 0));
                    db.Update_Fav_Msg(item.getSmsID(),0);
                }
                // In the favourites view the card is hidden after either toggle; the item stays in
                // smsItemList, and animateVisible shows the card again on the next bind of that
                // position.
                if (Is_Fav)animateGone(customViewHolder.sms_component);

            }
        });



        customViewHolder.btn_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each copy or share tap first tries the interstitial, and the copy or share goes
                // ahead either way.
                displayInterstitial();
                String txt = item.getSmsTxt();

                // Before Honeycomb only the older text clipboard exists; from API 11 the text goes
                // in as plain-text ClipData.
                if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.HONEYCOMB) {
                    android.text.ClipboardManager clipboard = (android.text.ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                    clipboard.setText(txt);
                } else {
                    android.content.ClipboardManager clipboard = (android.content.ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                    android.content.ClipData clip = android.content.ClipData.newPlainText("Copied Text", txt);
                    clipboard.setPrimaryClip(clip);
                }

                // The toast text is Arabic and says the text was copied successfully.
                Toast.makeText(mContext,"تم نسخ النص بنجاح",Toast.LENGTH_SHORT).show();
            }
        });


        customViewHolder.btn_whats.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                displayInterstitial();
                shareText(item.getSmsTxt(),"com.whatsapp");
            }
        });


        customViewHolder.btn_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                displayInterstitial();
                // An empty package name makes shareText open the system chooser.
                shareText(item.getSmsTxt(),"");
            }
        });
        animateVisible(customViewHolder.sms_component,pos);
    }

    /**
     * Writes the given messages as a JSON array under SpiSms and the date under SpiSms_Date in the
     * SAVE_SMS file that Splash_Screen also reads, committing synchronously.
     */
    void saveTodaySpiMessage(ArrayList<sms> sms,String date){

        save = mContext.getSharedPreferences("SAVE_SMS", Context.MODE_PRIVATE);
        editor = save.edit();
        gson = new Gson();

        String smsValues = gson.toJson(sms.toArray(new sms[sms.size()]));

        editor.putString("SpiSms", smsValues);
        editor.putString("SpiSms_Date", date);
        editor.commit();

    }

    /**
     * Sends textToShare as a text/plain ACTION_SEND. An empty pack opens the chooser, and any
     * other value sends the intent straight to the com.whatsapp package. Exceptions such as no app
     * handling the intent are caught and printed.
     */
    public void shareText(String textToShare, String pack){
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, textToShare);

            if (pack.isEmpty()){
                mContext.startActivity(Intent.createChooser(intent, "Share with :"));
            }else{
                intent.setPackage("com.whatsapp");
                mContext.startActivity(intent);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each bind starts the card 100 px lower and transparent, then fades and slides it up over 200
     * ms after pos×10 ms. Row 30 waits 300 ms. Cancelling first stops an animation left from an
     * earlier bind of a recycled view, and a card that animateGone hid is shown again.
     */
    private void animateVisible(View view,int pos) {
        view.animate().cancel();
        view.setVisibility(View.VISIBLE);
        view.setTranslationY(100);
        view.setAlpha(0.f);
        view.animate().alpha(1.0f).translationY(0).setDuration(200).setStartDelay(pos*10);

    }

    /**
     * Cancels any running animation and sets GONE at once, so the card takes no space in the list;
     * animateVisible undoes this on the next bind.
     */
    private void animateGone(View view) {
        view.animate().cancel();
        view.setTranslationY(100);
        view.setAlpha(0.f);
        view.animate().alpha(1.0f).translationX(0).setDuration(200).setStartDelay(10);
        view.setVisibility(View.GONE);



    }


    /**
     * Lists the activities that accept a text/plain ACTION_SEND and launches the first whose
     * activity name contains "facebook", in a new task, with the text as the subject. If none
     * matches, nothing starts.
     */
    private void shareTextViaFacebook(String txt){
        try{
            Intent share = new Intent(android.content.Intent.ACTION_SEND);

            //Set the MIME type
            share.setType("text/plain");

            //Add the text as subject
            share.putExtra(Intent.EXTRA_SUBJECT, txt);

            //Find the activities that can handle the share intent
            List<ResolveInfo> resInfos = mContext.getPackageManager().queryIntentActivities(share, 0);
            for (ResolveInfo resInfo: resInfos){
                //If the Facebook component exists
                if (resInfo.activityInfo.name.contains("facebook")){
                    ActivityInfo activityInfo = resInfo.activityInfo;
                    ComponentName name = new ComponentName(activityInfo.applicationInfo.packageName, activityInfo.name);

                    share.addCategory(Intent.CATEGORY_LAUNCHER);
                    share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                    share.setComponent(name);
                    mContext.startActivity(share);
                    break;
                }
            }


        }catch (Exception e){
            e.printStackTrace();
        }
    }




    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return (null != smsItemList ? smsItemList.size() : 0);
    }



    public void displayInterstitial() {
        // Without a loaded ad the tap goes ahead with no ad shown.
        if (interstitial.isLoaded()) {
            interstitial.show();
            Log.e("Ads 1 Display ", "Ads 1 Display");
        }
        Log.e("Ads 2 Display ", "Ads 2 Display");

    }

}
