/*
 * Checks that SplashActivity waits, starts one screen chosen by stored state, and finishes. With
 * no consent it opens PrivacyActivity after 1000 ms. With consent and no token it opens
 * LoginActivity after 3000 ms, and with a stored token it opens MainActivity after 3000 ms.
 * assertRoute pins each delay to a 50 ms window.
 */
package com.beldetro.chengren;

import static com.beldetro.chengren.AppTestSupport.assertStarted;
import static com.beldetro.chengren.AppTestSupport.nextStarted;
import static com.beldetro.chengren.AppTestSupport.storeUser;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.beldetro.chengren.view.LoginActivity;
import com.beldetro.chengren.view.PrivacyActivity;
import com.beldetro.chengren.view.SplashActivity;
import com.beldetro.utils.SharedXmlUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The splash screen routes by consent and stored token, then finishes. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private static void assertRoute(long delayMillis, Class<? extends Activity> expected) {
        // setup() itself moves the clock a few milliseconds past the moment the route is posted
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // For a 3000 ms delay this idles 2950 ms, so the posted route is still pending: nothing
        // has started and the splash is not finishing. The next 50 ms passes the route's time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(delayMillis - 50));
        assertNull(nextStarted());
        assertFalse(splash.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        assertStarted(expected, nextStarted());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void withoutConsentOpensPrivacyAfterOneSecond() {
        assertRoute(1000, PrivacyActivity.class);
    }

    @Test
    public void withConsentAndNoTokenOpensLoginAfterThreeSeconds() {
        SharedXmlUtil.getInstance().write("has_privacy_permission", true);
        assertRoute(3000, LoginActivity.class);
    }

    @Test
    public void withStoredTokenOpensMain() {
        // storeUser also writes the consent flag, so this case has both consent and a token.
        storeUser("a-token", "用户0000");
        assertRoute(3000, MainActivity.class);
    }
}
