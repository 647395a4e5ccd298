/*
 * Checks the database wrapper against the bundled seed: per-category counts, the id-list query and
 * the favourite flag set and cleared. Each method uses the real database.
 */
package com.evvorix.msgadvanced;

import static org.junit.Assert.assertEquals;

import com.evvorix.msgadvanced.DB.SQLiteAdapter;
import com.evvorix.msgadvanced.coreData.category;
import com.evvorix.msgadvanced.coreData.sms;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SQLiteAdapterTest {
    private final SQLiteAdapter db = new SQLiteAdapter(RuntimeEnvironment.getApplication());

    /**
     * Reduces messages to their ids, so a single list comparison checks both content and order.
     */
    static List<Integer> ids(List<sms> list) {
        List<Integer> ids = new ArrayList<>();
        for (sms s : list) {
            ids.add(s.getSmsID());
        }
        return ids;
    }

    @Test
    public void categoriesComeWithTheirMessageCounts() {
        db.open();
        StringBuilder got = new StringBuilder();
        for (category c : db.getAllCategory()) {
            got.append(c.getCategoryID()).append(c.getCategoryName()).append(c.getSms_count()).append(' ');
        }
        db.close();
        // Each category is written as its id, name and message count, followed by a space.
        assertEquals("1حب4 2صباح ومساء3 3أعياد2 4نكت3 ", got.toString());
    }

    @Test
    public void spiReturnsExactlyTheAskedIdsThatExist() {
        // 7 appears once because IN matches each row only once, and 8 and 200 return nothing. Only
        // 7 and 199 remain, sorted by id.
        ArrayList<sms> got = db.get_Spi_Msg(new ArrayList<>(Arrays.asList(199, 8, 7, 7, 200)));
        assertEquals(Arrays.asList(7, 199), ids(got));
        assertEquals("حب", got.get(0).getSmsCategory());
    }

    @Test
    public void favouriteIsStoredWithoutOpenBothWays() {
        db.Update_Fav_Msg(33, 1);
        // A second adapter that never called open() sees the change, which shows the flag is
        // written straight to the database.
        assertEquals(Arrays.asList(33), ids(new SQLiteAdapter(RuntimeEnvironment.getApplication()).get_Fav_Msg()));
        db.Update_Fav_Msg(33, 0);
        assertEquals(0, db.get_Fav_Msg().size());
    }
}
