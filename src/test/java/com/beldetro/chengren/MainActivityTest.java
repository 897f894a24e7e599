/*
 * Checks that MainActivity's two-page pager changes page only when a tab label is tapped, and that
 * a horizontal swipe across it does nothing. A tap selects that page, recolours both labels and
 * sets the status bar colour. assertTab bundles the expected state for a page. The shared backend
 * is started and a user is stored before the activity is built.
 */
package com.beldetro.chengren;

import static com.beldetro.chengren.AppTestSupport.backend;
import static com.beldetro.chengren.AppTestSupport.click;
import static com.beldetro.chengren.AppTestSupport.storeUser;
import static com.beldetro.chengren.AppTestSupport.swipe;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import com.beldetro.chengren.view.HomeFragment;
import com.beldetro.chengren.view.MeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The two tabs switch by tap, not by swipe, with their colours and status bar. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static final int SELECTED = Color.parseColor("#44C1A4");
    private static final int UNSELECTED = Color.parseColor("#777777");

    /**
     * Page 0 expects the home label in SELECTED and the me label in UNSELECTED, and page 1 the
     * reverse. The status bar colour is passed in because it differs per page: white for page 0
     * and SELECTED for page 1 below.
     */
    private static void assertTab(MainActivity main, int page, int statusBar) {
        assertEquals(page, main.vpContent.getCurrentItem());
        assertEquals(page == 0 ? SELECTED : UNSELECTED, main.tvHome.getCurrentTextColor());
        assertEquals(page == 1 ? SELECTED : UNSELECTED, main.tvMe.getCurrentTextColor());
        assertEquals(statusBar, main.getWindow().getStatusBarColor());
    }

    @Test
    public void tabsSwitchByTapNotBySwipe() {
        backend();
        storeUser("no-session", "用户0000");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The page indexes that assertTab checks map to these adapter positions: 0 is HomeFragment
        // and 1 is MeFragment.
        assertTrue(main.fAdapter.getItem(0) instanceof HomeFragment);
        assertTrue(main.fAdapter.getItem(1) instanceof MeFragment);
        assertEquals(View.GONE, main.tvFree.getVisibility());
        assertTab(main, 0, Color.WHITE);

        click(main.getWindow().getDecorView(), R.id.tv_me);
        assertTab(main, 1, SELECTED);
        // The swipe runs rightward at mid-height, from 20% to 80% of the pager's width, which
        // would normally move page 1 back to page 0. Idling the looper then lets any settling run,
        // so staying on page 1 shows that swiping is off.
        swipe(main.vpContent, main.vpContent.getHeight() / 2f, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertTab(main, 1, SELECTED);

        click(main.getWindow().getDecorView(), R.id.tv_home);
        assertTab(main, 0, Color.WHITE);
    }
}
