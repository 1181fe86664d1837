/*
 * Opens the chart from main's next-page button, finishes it, and checks that back on main the
 * element and pakee buttons stay hidden while the next-page button keeps its text, as in the
 * limited mode.
 */
package lorneto.yee8;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ElementTest {
    @Test
    public void theLimitedModeGoesToTheChartAndNotToTheElement() throws Exception {
        ActivityController<main> main = Device.start();
        main.get()._bmainnextpage.getObject().performClick();
        ActivityController<fly8yeenew> chart = Device.follow(main, fly8yeenew.class);
        // finish() stands in for the swipe.
        chart.get().finish();
        Device.back(chart, main);
        assertEquals(View.GONE, main.get()._btnfly8yeenew.getObject().getVisibility());
        assertEquals(View.GONE, main.get()._btnpakee.getObject().getVisibility());
        assertEquals("\u0e1c\u0e39\u0e01\u0e14\u0e27\u0e07\u0e08\u0e35\u0e19", main.get()._bmainnextpage.getText());
    }
}
