/*
 * Splash screen that waits and then routes. Once the privacy flag is set, it waits 3000 ms and
 * opens LoginActivity when no token is stored, or MainActivity otherwise. Without the flag it
 * waits 1000 ms and opens PrivacyActivity. The splash finishes itself after routing, so back does
 * not return to it.
 */
package com.beldetro.chengren.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.beldetro.chengren.MainActivity;
import com.beldetro.chengren.R;
import com.beldetro.mvp.BaseActivity;
import com.beldetro.utils.SharedXmlUtil;

public class SplashActivity extends BaseActivity {

    private final int delayTime = 3000;
    Handler handler = new Handler();
    Runnable runnable = () -> {
        // The flag is read again when the timer fires rather than taken from initView.
        if (SharedXmlUtil.getInstance().read("has_privacy_permission", false)) {
            if (TextUtils.isEmpty(SharedXmlUtil.getInstance().read("token", ""))) {
                startActivity(new Intent(this, LoginActivity.class));
            } else {
                startActivity(new Intent(this, MainActivity.class));
            }
        } else {
            startActivity(new Intent(this, PrivacyActivity.class));
        }
        finish();

    };

    @Override
    protected int getActLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        if (SharedXmlUtil.getInstance().read("has_privacy_permission", false)) {
            handler.postDelayed(runnable, delayTime);
        } else {
            handler.postDelayed(runnable, 1000);

        }

    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        setShowToolbar(false);

    }

    @Override
    protected void onDestroy() {
        // Removing the pending runnable keeps a splash closed before its delay from starting the
        // next screen.
        handler.removeCallbacks(runnable);
        handler.removeCallbacksAndMessages(handler);
        super.onDestroy();

    }


}
