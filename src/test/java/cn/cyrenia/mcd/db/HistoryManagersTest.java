/*
 * Exercises the two database history managers and DBHelper.deleteDB on a Robolectric activity.
 * Saving an app list replaces a user's rows but keeps each kept app's client update time, and
 * lists are scoped by user id. Scan entries with the same text collapse into one row, and rows are
 * listed newest first.
 */
package cn.cyrenia.mcd.db;

import android.app.Activity;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.cyrenia.mcd.vo.model.AppListResult.AppVo;
import cn.cyrenia.mcd.vo.model.QcodeHistoryItem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HistoryManagersTest {
    private final Activity activity = Robolectric.setupActivity(Activity.class);

    private static AppVo app(String id, String updateTime) {
        AppVo vo = new AppVo();
        vo.setId(id);
        vo.setName("应用" + id);
        vo.setUpdateTime(updateTime);
        vo.setClientUpdateTime("2000-00-00 00:00:00.000");
        vo.setIconUrl("http://pic/" + id + ".png");
        return vo;
    }

    @Test
    public void savingTheAppListAddsUpdatesAndRemovesRowsAndTheLastUseTimeIsSetAndReset() {
        AppsHistoryManager manager = new AppsHistoryManager(activity);
        // The id a'2 contains a quote, so saving and reading it shows that such ids are stored and
        // matched correctly.
        manager.saveApps(Arrays.asList(app("a1", "2024-01-01"), app("a'2", "2024-01-02")), "u1");
        assertEquals(2, manager.getAll("u1").size());
        assertEquals("应用a'2", manager.getApp("a'2").getName());
        assertEquals("u1", manager.getApp("a1").getUserId());

        manager.updateClientUpdateTime("a1", "2024-05-05 10:00:00.000");
        assertEquals("2024-05-05 10:00:00.000", manager.getApp("a1").getClientUpdateTime());

        // This second save updates a1's updateTime but keeps its earlier client time, drops a'2
        // because it is absent from the list, and adds a3.
        manager.saveApps(Arrays.asList(app("a1", "2024-06-01"), app("a3", "2024-06-02")), "u1");
        AppVo a1 = manager.getApp("a1");
        assertEquals("2024-06-01", a1.getUpdateTime());
        assertEquals("2024-05-05 10:00:00.000", a1.getClientUpdateTime());
        assertNull(manager.getApp("a'2"));
        assertEquals("http://pic/a3.png", manager.getApp("a3").getIconUrl());
        assertEquals(0, manager.getAll("u2").size());

        manager.resetAllLastTime();
        // resetAllLastTime sets every client time back to the value app() starts with.
        assertEquals("2000-00-00 00:00:00.000", manager.getApp("a1").getClientUpdateTime());

        manager.saveApps(new ArrayList<AppVo>(), "u1");
        assertEquals(0, manager.getAll("u1").size());
    }

    @Test
    public void anAppListSavedForAnotherUserIsListedForThatUser() {
        AppsHistoryManager manager = new AppsHistoryManager(activity);
        manager.saveApps(Arrays.asList(app("a1", "2024-01-01")), "u1");
        manager.saveApps(Arrays.asList(app("a1", "2024-01-02")), "u2");
        // Saving a1 for u2 moves the row to u2, which leaves u1 with none.
        assertEquals(1, manager.getAll("u2").size());
        assertEquals(0, manager.getAll("u1").size());
    }

    @Test
    public void qrHistoryAddsUpdatesTheRowWithTheSameTextListsNewestFirstDeletesAndClears() throws Exception {
        CaptureHistoryManager manager = new CaptureHistoryManager(activity);
        manager.addHistoryItem(new Result("http://a", null, null, BarcodeFormat.QR_CODE, 0));
        // The short sleeps give the rows distinct timestamps, so the newest-first order is fixed.
        Thread.sleep(5);
        manager.addHistoryItem(new Result("978", null, null, BarcodeFormat.EAN_13, 0));
        Thread.sleep(5);
        manager.addHistoryItem(new Result("http://a", null, null, BarcodeFormat.QR_CODE, 0));
        // Details attach to the row found by its text and appear after " : " in
        // getDisplayAndDetails.
        manager.addHistoryItemDetails("http://a", "网址");

        List<QcodeHistoryItem> items = manager.buildHistoryItems();
        assertEquals(2, items.size());
        assertEquals("http://a : 网址", items.get(0).getDisplayAndDetails());
        assertEquals("978", items.get(1).getDisplayAndDetails());
        assertEquals(BarcodeFormat.EAN_13, items.get(1).getResult().getBarcodeFormat());

        manager.deleteHistoryItem(0);
        items = manager.buildHistoryItems();
        assertEquals(1, items.size());
        assertEquals("978", items.get(0).getResult().getText());

        manager.clearHistory();
        assertTrue(manager.buildHistoryItems().isEmpty());
    }

    @Test
    public void deleteDbRemovesTheDatabaseFile() {
        // clearHistory opens the database, so the file exists before deletion is checked.
        new CaptureHistoryManager(activity).clearHistory();
        assertTrue(activity.getDatabasePath(DBHelper.DB_NAME).exists());
        assertTrue(new DBHelper(activity).deleteDB(activity, DBHelper.DB_NAME));
        assertFalse(activity.getDatabasePath(DBHelper.DB_NAME).exists());
    }
}
