/*
 * Checks AppUtils' compact count text and its minutes-and-seconds duration text against fixed
 * inputs.
 */
package app.media;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The compact counts the template cells show and the times the editor shows. */
@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {

    @Test
    public void countsAreShortenedWithOneDecimalAtMost() {
        assertEquals("999", AppUtils.formatCompactCount(999));
        assertEquals("1.0k", AppUtils.formatCompactCount(1000));
        assertEquals("20k", AppUtils.formatCompactCount(20_000));
        // 999_999 gives "999k", not "1.0M", so the scaling truncates rather than rounds. The -1500
        // case shows that negative values keep their sign.
        assertEquals("999k", AppUtils.formatCompactCount(999_999));
        assertEquals("1.2M", AppUtils.formatCompactCount(1_234_567));
        assertEquals("-1.5k", AppUtils.formatCompactCount(-1500));
    }

    @Test
    public void durationsShowMinutesAndSecondsWrappingAtAnHour() {
        // 7_999 ms shows as "00:07", so the part-second is dropped. 3_725_000 ms is 1 h 2 min 5 s
        // and shows as "02:05", with the hour dropped.
        assertEquals("00:07", AppUtils.formatDuration(7_999));
        assertEquals("02:05", AppUtils.formatDuration(3_725_000));
    }
}
