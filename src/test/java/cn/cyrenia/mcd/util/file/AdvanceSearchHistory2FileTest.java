/*
 * Checks the per-member search history file. readFile2Object returns null when nothing was saved
 * for a member. saveHistory puts the newest key first, keeps one entry per key name and trims the
 * list to ten. delHistory removes an entry by index, and clearHistory leaves an empty list rather
 * than null.
 */
package cn.cyrenia.mcd.util.file;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import cn.cyrenia.mcd.vo.dyn.Dyn3012SearchHistoryVo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AdvanceSearchHistory2FileTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Only the key name is set, since every assertion compares names.
     */
    private static Dyn3012SearchHistoryVo key(String name) {
        Dyn3012SearchHistoryVo vo = new Dyn3012SearchHistoryVo();
        vo.setKeyName(name);
        return vo;
    }

    /**
     * Iterates the stored list directly, so it is called only where a list exists; after
     * clearHistory that list is empty, not null.
     */
    private ArrayList<String> names(String memberId) {
        ArrayList<String> out = new ArrayList<String>();
        for (Dyn3012SearchHistoryVo vo : AdvanceSearchHistory2File.readFile2Object(context, memberId)) {
            out.add(vo.getKeyName());
        }
        return out;
    }

    @Test
    public void keepsTenNewestFirstWithoutRepeatsPerMemberAndDeletesAndClears() {
        assertNull(AdvanceSearchHistory2File.readFile2Object(context, "m1"));
        for (int i = 1; i <= 11; i++) {
            assertTrue(AdvanceSearchHistory2File.saveHistory(context, key("词" + i), "m1"));
        }
        // Words 1 to 11 give eleven saves, trimmed to the ten newest, 词11 down to 词2. Saving 词11
        // again keeps it once at the front, so the size stays 10 and 词2 is still last.
        AdvanceSearchHistory2File.saveHistory(context, key("词11"), "m1");
        ArrayList<String> names = names("m1");
        assertEquals(10, names.size());
        assertEquals("词11", names.get(0));
        assertEquals("词2", names.get(9));
        // The history is kept per member id, so m2 has none.
        assertNull(AdvanceSearchHistory2File.readFile2Object(context, "m2"));

        // Index 0 is the newest entry, so removing it makes 词10 first and leaves nine.
        assertTrue(AdvanceSearchHistory2File.delHistory(context, 0, "m1"));
        assertEquals("词10", names("m1").get(0));
        assertEquals(9, names("m1").size());

        assertTrue(AdvanceSearchHistory2File.clearHistory(context, "m1"));
        assertTrue(names("m1").isEmpty());
    }
}
