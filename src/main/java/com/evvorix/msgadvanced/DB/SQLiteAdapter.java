/*
 * Wraps a SQLite database that is built once from a bundled SQL script, and answers queries over
 * its category and sms tables. Every message query goes through getSms. It appends the caller's
 * WHERE condition to one shared join, so each sms carries its category's name, and it orders the
 * rows by message id. Each method asks the helper for the database itself. open() therefore only
 * forces creation early, and close() releases a connection that the helper reopens on the next
 * call.
 */
package com.evvorix.msgadvanced.DB;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.evvorix.msgadvanced.coreData.category;
import com.evvorix.msgadvanced.coreData.sms;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Scanner;

/**
 * The messages database: categories, messages and their favourite flags. Each call gets the
 * database from the helper, so a call without open() works too.
 */
public class SQLiteAdapter {
    private static final String DB_NAME = "messages.db";
    /**
     * Ends in WHERE, so every caller must supply a condition. The inner join leaves out messages
     * whose cat_id matches no category.
     */
    private static final String SMS_QUERY = "SELECT s.id, s.txt, c.name, s.fav FROM sms s"
            + " JOIN category c ON c.id = s.cat_id WHERE ";
    private final SQLiteHelper helper;

    public SQLiteAdapter(Context context) {
        // Keeping the application context means the helper never holds on to the activity that
        // created the adapter.
        helper = new SQLiteHelper(context.getApplicationContext());
    }

    public void open() {
        helper.getWritableDatabase();
    }

    public void close() {
        helper.close();
    }

    public ArrayList<category> getAllCategory() {
        ArrayList<category> list = new ArrayList<>();
        // The LEFT JOIN keeps categories that have no messages, and COUNT(s.id) counts only
        // matched rows, so such a category reports 0 rather than 1.
        Cursor c = helper.getWritableDatabase().rawQuery("SELECT c.id, c.name, COUNT(s.id) FROM category c"
                + " LEFT JOIN sms s ON s.cat_id = c.id GROUP BY c.id ORDER BY c.id", null);
        while (c.moveToNext()) {
            list.add(new category(c.getInt(0), c.getString(1), c.getInt(2)));
        }
        c.close();
        return list;
    }

    public ArrayList<sms> get_Fav_Msg() {
        return getSms("s.fav = 1", null);
    }

    public ArrayList<sms> get_Spi_Msg(ArrayList<Integer> ids) {
        String[] args = new String[ids.size()];
        for (int i = 0; i < args.length; i++) {
            args[i] = String.valueOf(ids.get(i));
        }
        // Builds one placeholder per id: ids [7, 8] give s.id IN (?,?) with args {"7","8"}.
        // Duplicate or unknown ids add no extra rows.
        return getSms("s.id IN (" + TextUtils.join(",", Collections.nCopies(args.length, "?")) + ")", args);
    }

    public ArrayList<sms> get_Cat_Msg(int categoryID) {
        return getSms("s.cat_id = ?", new String[]{String.valueOf(categoryID)});
    }

    public void Update_Fav_Msg(int smsID, int fav) {
        ContentValues values = new ContentValues();
        values.put("fav", fav);
        // An id that matches no row changes nothing and raises no error.
        helper.getWritableDatabase().update("sms", values, "id = ?", new String[]{String.valueOf(smsID)});
    }

    private ArrayList<sms> getSms(String where, String[] args) {
        ArrayList<sms> list = new ArrayList<>();
        Cursor c = helper.getWritableDatabase().rawQuery(SMS_QUERY + where + " ORDER BY s.id", args);
        while (c.moveToNext()) {
            list.add(new sms(c.getInt(0), c.getString(1), c.getString(2), c.getInt(3)));
        }
        c.close();
        return list;
    }

    /**
     * Creates the database from the schema and seed in assets/messages.sql.
     */
    private static class SQLiteHelper extends SQLiteOpenHelper {
        private final Context context;

        SQLiteHelper(Context context) {
            super(context, DB_NAME, null, 1);
            this.context = context;
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            try (InputStream in = context.getAssets().open("messages.sql")) {
                String script = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
                // Splits only on a semicolon that ends a line, so a semicolon inside a line stays
                // within its statement. Pieces that are blank after trimming are skipped.
                for (String statement : script.split(";\\s*\\n")) {
                    if (!statement.trim().isEmpty()) {
                        db.execSQL(statement);
                    }
                }
            } catch (IOException e) {
                // A missing or unreadable script makes database creation fail, instead of leaving
                // the tables empty.
                throw new RuntimeException(e);
            }
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
