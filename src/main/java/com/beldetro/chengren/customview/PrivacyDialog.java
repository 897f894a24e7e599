/*
 * Shows a modal privacy notice sized to 80% of the screen width. Its body text carries two
 * coloured, tappable spans that open the user agreement and the privacy agreement in
 * WebViewActivity. Views are inflated and filled in onCreate, so they exist only once the dialog
 * has been shown. Taps on the yes and no buttons go to an optional ClickInterface, which the
 * caller sets with setClickListener. The dialog never dismisses itself in this code.
 */
package com.beldetro.chengren.customview;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.beldetro.chengren.R;
import com.beldetro.chengren.constant.AppFun;
import com.beldetro.chengren.view.WebViewActivity;

public class PrivacyDialog extends Dialog implements View.OnClickListener {

    /**
     * Optional; when it is null, taps on the yes and no buttons do nothing.
     */
    private ClickInterface clickInterface;
    private TextView tvWelcome;
    private TextView btnNo;
    private TextView tvContent;
    private Button btnYes;
    private Context mContext;

    public PrivacyDialog(Context context) {
        // R.style.PrivacyDialog supplies the window theme; the width is adjusted further in
        // initView.
        super(context, R.style.PrivacyDialog);
        this.mContext = context;
    }

    //点击事件接口
    public interface ClickInterface {

        void doCofirm();

        void doCancel();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        View view = View.inflate(mContext, R.layout.dialog_privacy, null);
        setContentView(view);
        tvWelcome = view.findViewById(R.id.privacy_welcome);
        btnNo = view.findViewById(R.id.privacy_no);
        tvContent = view.findViewById(R.id.privacy_content);
        btnYes = view.findViewById(R.id.privacy_yes);

        tvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        // LinkMovementMethod, which also scrolls, replaces the method set just above and is what
        // lets the ClickableSpans receive taps.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight keeps a tapped span from flashing a selection colour.
        tvContent.setHighlightColor(ContextCompat.getColor(mContext, android.R.color.transparent));

        setContent();

        btnNo.setOnClickListener(this);
        btnYes.setOnClickListener(this);


        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = mContext.getResources().getDisplayMetrics();
        // For example, a screen 1080 px wide gives a dialog 864 px wide; the height keeps whatever
        // the theme and layout set.
        lp.width = (int) (d.widthPixels * 0.8);
        dialogWindow.setAttributes(lp);
    }

    public void setClickListener(ClickInterface clickInterface) {
        this.clickInterface = clickInterface;
    }

    @Override
    public void onClick(View v) {
        // Buttons are told apart by view id, since this one listener is registered on both of them
        // in initView.
        switch (v.getId()) {
            case R.id.privacy_yes: {
                if (clickInterface != null) {
                    clickInterface.doCofirm();
                }
                break;
            }
            case R.id.privacy_no: {
                if (clickInterface != null) {
                    clickInterface.doCancel();
                }
                break;
            }
        }
    }


    /**
     * Reads tvWelcome and tvContent, so it works only after initView has found them; calling it
     * before the dialog is shown would hit null views.
     */
    public void setContent() {
        tvWelcome.setText(String.format("欢迎使用%s！",mContext.getString(R.string.app_name)));
        SpannableStringBuilder spannable = new SpannableStringBuilder("感谢您选择我们！我们非常重视您的个人信息与隐私保护。为了更好的保障您的个人全因，在使用我们的产品前，请务必谨慎阅读《用户服务协议》与《用户隐私协议》内的所有条款，尤其是：\n"
                + "1、我们对您的个人信息的收集/保存/使用/对外提供/保护等规则条款，以及您的用户权利等条款；\n"
                + "2、约定我们的限制责任、免责条款；\n"
                + "3、其他以颜色或加粗进行标识的重要条款。\n"
                + "如您同意以上协议内容，请点击“同意并继续”，开始使用我们的产品和服务！");
        // Two separate span objects are needed because attaching the same span object again moves
        // it instead of adding a second range.
        ForegroundColorSpan colorSpanUser = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_44C1A4));
        ForegroundColorSpan colorSpanPrivacy = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_44C1A4));

        ClickableSpan clickableSpanUser = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                //去用户协议页面
                WebViewActivity.startWebViewActivity(mContext, AppFun.getUserAgreementUrl(mContext), "用户协议",true);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Overridden without calling super, so the default link colour and underline are
                // not applied; the colour comes only from the ForegroundColorSpan on the same
                // range.
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan clickableSpanPrivacy = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                //去隐私协议页面
                WebViewActivity.startWebViewActivity(mContext, AppFun.getPrivacyAgreementUrl(mContext), "隐私协议",true);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
        // The offsets are fixed character positions in the literal above: 57 to 65 for the first
        // span and 66 to 74 for the second. Any edit to the text before them shifts which
        // characters get coloured and become clickable. The colour span and the click span for
        // each link share the same range.
        spannable.setSpan(colorSpanUser, 57, 65, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannable.setSpan(colorSpanPrivacy, 66, 74, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannable.setSpan(clickableSpanUser, 57, 65, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannable.setSpan(clickableSpanPrivacy, 66, 74, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        tvContent.setText(spannable);
    }
}
