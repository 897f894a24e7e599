/*
 * Asks for privacy consent with a dialog that back presses and outside taps cannot dismiss.
 * Confirming records the has_privacy_permission flag that SplashActivity checks on later launches,
 * then initializes the JVerification SDK and moves on to LoginActivity. Declining just closes the
 * screen without writing the flag, so the next launch comes back here.
 */
package com.beldetro.chengren.view;

import android.content.Intent;
import android.os.Bundle;

import cn.jiguang.verifysdk.api.JVerificationInterface;

import com.beldetro.chengren.R;
import com.beldetro.chengren.customview.PrivacyDialog;
import com.beldetro.mvp.BaseActivity;
import com.beldetro.utils.SharedXmlUtil;

public class PrivacyActivity extends BaseActivity {

    @Override
    protected int getActLayoutId() {
        return R.layout.activity_empty;
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        setShowToolbar(false);

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        PrivacyDialog privacyDialog = new PrivacyDialog(this);
        privacyDialog.show();
        privacyDialog.setCancelable(false);
        privacyDialog.setClickListener(new PrivacyDialog.ClickInterface() {
            @Override
            public void doCofirm() {
                privacyDialog.dismiss();
                SharedXmlUtil.getInstance(PrivacyActivity.this).write("has_privacy_permission", true);
                JiGuangSdk();
            }

            @Override
            public void doCancel() {
                privacyDialog.dismiss();
                finish();
            }
        });
    }

    private void JiGuangSdk() {
        JVerificationInterface.setDebugMode(false);
        // The callback ignores code and message, so LoginActivity opens whether initialization
        // succeeds or fails.
        JVerificationInterface.init(mContext, 5000, (code, message) -> {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        });
    }


}
