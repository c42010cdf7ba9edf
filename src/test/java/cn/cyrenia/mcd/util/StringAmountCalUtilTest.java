/*
 * Checks decimal arithmetic on amounts passed as strings. Multiplication keeps the scale of its
 * inputs, so 1.10 × 3 gives 3.30. Division gives two places. Unparsable, null or empty operands
 * and a zero divisor all give null instead of an exception.
 */
package cn.cyrenia.mcd.util;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class StringAmountCalUtilTest {

    @Test
    public void addsSubtractsMultipliesAndDividesExactly() {
        assertEquals("0.3", StringAmountCalUtil.add("0.1", "0.2"));
        assertEquals("-2.5", StringAmountCalUtil.subtract("5", "7.5"));
        assertEquals("3.30", StringAmountCalUtil.multiply("1.10", "3"));
        assertEquals("3.33", StringAmountCalUtil.divide("10.00", "3"));
        // 0.25 / 2 is exactly 0.125, and this tie becomes 0.12, not 0.13.
        assertEquals("0.12", StringAmountCalUtil.divide("0.25", "2"));
    }

    @Test
    public void badInputGivesNull() {
        // Each operation is checked with a different bad input, so every one of the four methods
        // must catch its own failure.
        assertNull(StringAmountCalUtil.add("abc", "1"));
        assertNull(StringAmountCalUtil.subtract(null, "1"));
        assertNull(StringAmountCalUtil.multiply("1", ""));
        assertNull(StringAmountCalUtil.divide("1", "0"));
    }

    @Test
    public void roundsAndGivesPercentages() {
        // Ties go to the even neighbour: 2.345 drops to 2.34 because 4 is even, and 2.355 rises to
        // 2.36 because 6 is even.
        assertEquals("2.34", StringAmountCalUtil.FourUpSixInto("2.345"));
        assertEquals("2.36", StringAmountCalUtil.FourUpSixInto("2.355"));
        // 1 / 3 at two places gives 33.33 with a percent sign. A zero denominator gives the "--"
        // placeholder instead of a division.
        assertEquals("33.33%", StringAmountCalUtil.getPercent(1, 3, 2));
        assertEquals("--", StringAmountCalUtil.getPercent(0, 0, 2));
    }
}
