/*
 * Drives SettingActivity through its decor view. A click opens a confirmation PopupWindow, which
 * popup() finds as the latest one shown and checks by its text. The tests then confirm or cancel,
 * and check the session keys, the cache file and its size label, or the started intents.
 */
package com.beldetro.chengren.view;

import static com.beldetro.chengren.AppTestSupport.assertStarted;
import static com.beldetro.chengren.AppTestSupport.backend;
import static com.beldetro.chengren.AppTestSupport.click;
import static com.beldetro.chengren.AppTestSupport.login;
import static com.beldetro.chengren.AppTestSupport.nextStarted;
import static com.beldetro.chengren.AppTestSupport.text;
import static com.beldetro.chengren.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import com.beldetro.chengren.MainActivity;
import com.beldetro.chengren.R;
import com.beldetro.chengren.constant.AppFun;
import com.beldetro.network.ApiService;
import com.beldetro.utils.SharedXmlUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Settings' cache, logout and its rows. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    private static View popup(String expectedText) {
        // Only the latest popup is checked, so each row click must come just before the popup()
        // call that answers it.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        assertEquals(expectedText, text(popup.getContentView(), R.id.btn_camera_pop_camera));
        return popup.getContentView();
    }

    @Test
    public void logoutEndsTheSessionAndOpensLogin() {
        login("13900000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(setting.getWindow().getDecorView(), R.id.tv_out);
        // Confirming logout finishes both the settings screen and the MainActivity built earlier,
        // then starts LoginActivity.
        click(popup("确定退出登录吗?"), R.id.tv_yes);
        waitUntil("the logout", setting::isFinishing);
        assertTrue(main.isFinishing());
        assertStarted(LoginActivity.class, nextStarted());
        SharedXmlUtil prefs = SharedXmlUtil.getInstance();
        for (String key : new String[]{ApiService.UserConfig.TOKEN, ApiService.UserConfig.USER_ID,
                ApiService.UserConfig.USER_PHONE, ApiService.UserConfig.USER_NICKNAME}) {
            assertEquals("", prefs.read(key, ""));
        }
    }

    @Test
    public void clearingTheCacheEmptiesItAfterTheConfirm() throws IOException {
        // The file sits in a subfolder, and the label still counts it: 1536 / 1024 = 1.5, shown as
        // 1.50KB.
        File cacheFile = new File(RuntimeEnvironment.getApplication().getCacheDir(), "images/a.bin");
        cacheFile.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cacheFile)) {
            out.write(new byte[1536]);
        }
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        View root = setting.getWindow().getDecorView();
        assertEquals("1.50KB", text(root, R.id.tv_cache));
        click(root, R.id.rl_clear);
        // Cancelling leaves the file in place; only tv_yes deletes it, after which the label reads
        // 0K.
        click(popup("确定要清楚缓存数据吗?"), R.id.text_camera_pop_cancel);
        assertTrue(cacheFile.exists());
        click(root, R.id.rl_clear);
        click(popup("确定要清楚缓存数据吗?"), R.id.tv_yes);
        assertFalse(cacheFile.exists());
        assertEquals("0K", text(root, R.id.tv_cache));
    }

    @Test
    public void rowsOpenTheirScreens() {
        backend();
        View root = Robolectric.buildActivity(SettingActivity.class).setup().get().getWindow().getDecorView();
        click(root, R.id.tv_message);
        assertStarted(MessageActivity.class, nextStarted());
        click(root, R.id.tv_feedback);
        assertStarted(FeedbackActivity.class, nextStarted());
        click(root, R.id.tv_xy);
        Intent web = nextStarted();
        assertStarted(WebViewActivity.class, web);
        // The tv_xy row opens the privacy agreement page, the same URL as the me tab's privacy
        // row.
        assertEquals(AppFun.getPrivacyAgreementUrl(RuntimeEnvironment.getApplication()), web.getStringExtra("url"));
    }
}
