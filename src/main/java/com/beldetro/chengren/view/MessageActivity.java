/*
 * Shows the my-messages screen, whose only setup is a white toolbar titled from a string resource.
 */
package com.beldetro.chengren.view;

import android.os.Bundle;

import com.beldetro.chengren.R;
import com.beldetro.mvp.BaseActivity;

public class MessageActivity extends BaseActivity {
    @Override
    protected int getActLayoutId() {
        return R.layout.activity_message;
    }

    /**
     * Calls the base toolbar setup first, then overrides the title, the background color and the
     * visibility.
     */
    @Override
    protected void initToolbar() {
        super.initToolbar();
        mTitleText.setText(getString(R.string.tv_my_message));
        mToolBar.setBackgroundColor(getResources().getColor(R.color.white));
        setShowToolbar(true);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }
}
