/*
 * Shows the splash layout while a background task loads every category, the favourite messages and
 * a daily random set of messages from SQLiteAdapter, then opens MainActivity with those three
 * lists as parcelable extras. The daily set is chosen by id. The ids and the day they were drawn
 * are kept as JSON in the SAVE_SMS preferences, so the same set is reused until the date string
 * changes. onCreate must set save and gson before the task starts, because doInBackground reads
 * both.
 */
package com.evvorix.msgadvanced.Activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.google.gson.Gson;
import com.evvorix.msgadvanced.DB.SQLiteAdapter;
import com.evvorix.msgadvanced.MainActivity;
import com.evvorix.msgadvanced.R;
import com.evvorix.msgadvanced.coreData.category;
import com.evvorix.msgadvanced.coreData.sms;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Random;

public class Splash_Screen extends AppCompatActivity {
    Gson gson;
    SharedPreferences save;
    SharedPreferences.Editor editor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash__screen);

        // Same file and keys that saveTodaySpiMessage writes; doInBackground checks them to decide
        // whether ids for today already exist.
        save = getSharedPreferences("SAVE_SMS", Context.MODE_PRIVATE);
        editor = save.edit();
        gson = new Gson();

        new LongOperation().execute();
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Finishing on pause removes the splash once MainActivity covers it, so Back from there
        // does not return here.
        finish();
    }


    /**
     * Draws 15 to 29 ids (15 plus 0..14), each in 0..199. Ids may repeat, so a set can name fewer
     * distinct messages than its size.
     */
    public ArrayList<Integer> get_Spi_Msg_Ids(){
        Random random = new Random();
        int ranNum = 15 + random.nextInt(15);
        ArrayList<Integer> ids = new ArrayList<>();

        for (int i =0 ; i < ranNum;i++){
            ids.add(random.nextInt(200));
        }
        return ids;
    }

    void saveTodaySpiMessage(ArrayList<Integer> ids, String date){

        save = getSharedPreferences("SAVE_SMS", Context.MODE_PRIVATE);
        editor = save.edit();
        gson = new Gson();


        // Stored as a JSON number array such as [3,17,150], which doInBackground reads back as
        // Integer[].
        String idsValues = gson.toJson(ids.toArray(new Integer[ids.size()]));

        editor.putString("SpiIDs", idsValues);
        editor.putString("SpiSms_Date", date);
        editor.apply();

    }

    private class LongOperation  extends AsyncTask<Void, Void, Void> {

        ArrayList<category> data = new ArrayList<>();
        ArrayList<sms> favData = new ArrayList<>();
        ArrayList<sms> spiData = new ArrayList<>();

        ArrayList<Integer> spiIds = new ArrayList<Integer>();




        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... none) {

            // Day key in yyyyMMdd form in the device's default time zone; new ids are drawn the
            // first time it differs from the saved SpiSms_Date.
            String dateFormat = "yyyyMMdd";
            SimpleDateFormat sdt = new SimpleDateFormat(dateFormat);
            String todayDate = sdt.format(new Date());


            SQLiteAdapter db = new SQLiteAdapter(getApplication());
            db.open();
            data = db.getAllCategory();
            favData = db.get_Fav_Msg();

            if ((  save.contains("SpiSms_Date"))){
                //Get Today Spi_Date
                //Check if this date equals todayDate
                if (todayDate.equalsIgnoreCase(save.getString("SpiSms_Date",""))){
                    //Spi messages saved for today
                    String jsonValues = save.getString("SpiIDs","");

                    spiIds.clear();
                    spiIds.addAll(Arrays.asList(gson.fromJson(jsonValues, Integer[].class)));

                    spiData = db.get_Spi_Msg(spiIds);
                }else{
                    //Spi Messages for new day
                    spiIds = get_Spi_Msg_Ids();
                    saveTodaySpiMessage(spiIds,todayDate);
                }
            }else{
                //First time
                spiIds = get_Spi_Msg_Ids();
                saveTodaySpiMessage(spiIds,todayDate);
            }

            // Runs on every path, so freshly drawn ids are also turned into messages.
            spiData = db.get_Spi_Msg(spiIds);








            try{
                // Holds the splash for at least two seconds beyond the database work; the
                // connection is closed in finally even if the sleep is interrupted.
                Thread.sleep(2000);
            }catch(InterruptedException interruptedException){
                interruptedException.printStackTrace();
            }finally {
                db.close();
            }
            return null;
        }



        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);



            // onPostExecute runs on the main thread after doInBackground returns, so the three
            // lists are complete when handed to MainActivity.
            Intent intent = new Intent(Splash_Screen.this, MainActivity.class);
            intent.putParcelableArrayListExtra("Cat_Data", data);
            intent.putParcelableArrayListExtra("Fav_Data", favData);
            intent.putParcelableArrayListExtra("spiData", spiData);
            startActivity(intent);
        }


    }
}
