/*
 * Checks MeFragment inside a freshly built MainActivity. openMe finds the fragment and returns its
 * view, and the tests click its rows by id, then read the intents started, the latest toast and
 * the shown labels. forgetTheUser clears PersonalCenterBean's user before every test, so a user
 * left by another test cannot satisfy the personal-center wait.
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
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.beldetro.chengren.MainActivity;
import com.beldetro.chengren.R;
import com.beldetro.chengren.bean.PersonalCenterBean;
import com.beldetro.chengren.constant.AppFun;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The me tab's user, version, rows and customer service. */
@RunWith(RobolectricTestRunner.class)
public class MeFragmentTest {

    /**
     * The chat URI whose ACTION_VIEW intent the package manager is made to resolve to QQ's chat
     * activity.
     */
    private static final String QQ_CHAT = "mqqwpa://im/chat?chat_type=wpa&uin=123456789";

    @Before
    public void forgetTheUser() {
        backend();
        // PersonalCenterBean is a singleton that lives on between tests, so it is reset here.
        PersonalCenterBean.getInstance().setUser(null);
    }

    private static View openMe() {
        // Builds a new MainActivity on each call and finds the fragment by type; throws if no
        // MeFragment is present after setup.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MeFragment) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no MeFragment");
    }

    @Test
    public void showsTheStoredUserAndKeepsThePersonalCenterAnswer() {
        login("13700000001");
        View me = openMe();
        // login stores the user before MainActivity is built, so the tab shows the nickname: 用户
        // followed by the phone's last four digits.
        assertEquals("用户0001", text(me, R.id.tv_phone_number));
        assertEquals("V1.0.0 release", text(me, R.id.tv_version));
        // The personal-center answer arrives later, so the test waits until the bean holds a user;
        // that user's phone matches the logged-in one.
        waitUntil("the personal center", () -> PersonalCenterBean.getInstance().getUser() != null);
        assertEquals("13700000001", PersonalCenterBean.getInstance().getUser().getPhone());
    }

    @Test
    public void showsNotLoggedInWithoutAUser() {
        View me = openMe();
        assertEquals("未登录", text(me, R.id.tv_phone_number));
    }

    private static Intent clickRow(View me, int row, Class<? extends Activity> expected) {
        click(me, row);
        Intent intent = nextStarted();
        assertStarted(expected, intent);
        return intent;
    }

    @Test
    public void rowsOpenTheirScreens() {
        View me = openMe();
        clickRow(me, R.id.tv_my_message, MessageActivity.class);
        Intent user = clickRow(me, R.id.tv_user_agreement, WebViewActivity.class);
        // Both agreement rows open WebViewActivity, with the page given in the url and title
        // extras.
        assertEquals(AppFun.getUserAgreementUrl(RuntimeEnvironment.getApplication()), user.getStringExtra("url"));
        assertEquals("用户协议", user.getStringExtra("title"));
        Intent privacy = clickRow(me, R.id.tv_privacy_agreement, WebViewActivity.class);
        assertEquals(AppFun.getPrivacyAgreementUrl(RuntimeEnvironment.getApplication()), privacy.getStringExtra("url"));
        clickRow(me, R.id.tv_feedback, FeedbackActivity.class);
        clickRow(me, R.id.tv_about, AboutActivity.class);
        clickRow(me, R.id.tv_setting, SettingActivity.class);
    }

    @Test
    public void customerServiceOpensQqChatOnlyWhereQqIsInstalled() {
        View me = openMe();
        click(me, R.id.tv_server);
        // Without QQ installed, the click gives a toast and starts nothing, so nextStarted is
        // null.
        assertEquals("您未安装QQ,请先安装QQ", ShadowToast.getTextOfLatestToast());
        assertEquals(null, nextStarted());

        // Registers both the package and a resolve entry for the chat intent, so QQ counts as
        // installed and the view intent has a handler.
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(qq);
        ResolveInfo chat = new ResolveInfo();
        chat.activityInfo = new ActivityInfo();
        chat.activityInfo.packageName = qq.packageName;
        chat.activityInfo.name = "ChatActivity";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(QQ_CHAT)), chat);
        click(me, R.id.tv_server);
        // The started intent carries the chat URI as its data.
        assertEquals(Uri.parse(QQ_CHAT), nextStarted().getData());
    }
}
