/*
 * Shows app info on an about screen: the version label is filled from the installed version name,
 * and tapping one of three rows copies the text of the matching label to the system clipboard with
 * a confirmation toast. The clipboard manager is fetched in initView and reused by onViewClicked,
 * so clicks rely on initView having run first. The toolbar gets a title and a white background,
 * and the layout comes from getActLayoutId.
 */
package com.beldetro.chengren.view;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.beldetro.chengren.R;
import com.beldetro.chengren.utils.ToastUtils;
import com.beldetro.mvp.BaseActivity;
import com.beldetro.utils.DeviceUtils;

import java.text.MessageFormat;

public class AboutActivity extends BaseActivity {


    @BindView(R.id.tv_bb)
    TextView tv_bb;

    @BindView(R.id.tv_vx)
    TextView tv_vx;

    @BindView(R.id.tv_website)
    TextView tv_website;

    @BindView(R.id.tv_cooperation)
    TextView tv_cooperation;
    /**
     * Holds the last clip placed on the clipboard; each copy replaces it.
     */
    private ClipData clip;
    private ClipboardManager clipboard;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // MessageFormat puts the version name after the prefix, so a version name of 1.2.0 shows
        // as "V 1.2.0".
        tv_bb.setText(MessageFormat.format("V {0}", DeviceUtils.getVersionName(mContext)));
        //获取剪贴板管理器：
        clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);

    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        mTitleText.setText(getString(R.string.tv_about));
        mToolBar.setBackgroundColor(getResources().getColor(R.color.white));
        setShowToolbar(true);
    }

    @OnClick({R.id.rl_service, R.id.rl_website, R.id.rl_cooperation, R.id.button_ok})
    public void onViewClicked(View view) {
        // All four ids bound through one click method arrive here; each copy case builds a
        // plain-text clip labelled "simple text" from its label's current text.
        switch (view.getId()) {
            case R.id.rl_service:{
                clip = ClipData.newPlainText("simple text",
                        tv_vx.getText().toString());
                //把clip对象放在clipboardManager中
                clipboard.setPrimaryClip(clip);
                ToastUtils.showShort(mContext,"微信号已复制剪切板");
            }
            break;
            case R.id.rl_website:{
                clip = ClipData.newPlainText("simple text",
                        tv_website.getText().toString());
                //把clip对象放在clipboardManager中
                clipboard.setPrimaryClip(clip);
                ToastUtils.showShort(mContext,"官方网站已复制剪切板");
            }
            break;
            case R.id.rl_cooperation: {
                clip = ClipData.newPlainText("simple text",
                        tv_cooperation.getText().toString());
                //把clip对象放在clipboardManager中
                clipboard.setPrimaryClip(clip);
                ToastUtils.showShort(mContext,"邮箱已复制剪切板");
            }
            break;
            // Only shows a fixed toast; no version lookup happens here.
            case R.id.button_ok:
                ToastUtils.showShort(mContext,"已经是最新版本");
                break;
        }
    }




    @Override
    protected int getActLayoutId() {
        return R.layout.activity_about_review;
    }



}
