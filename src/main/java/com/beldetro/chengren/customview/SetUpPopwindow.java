/*
 * Shows a full-width confirm popup at the bottom of an activity and dims the activity window while
 * it is open. The constructor builds the popup, shows it at once and dims the window to half
 * alpha. The yes button calls onCache or onLogout on the registered listener, depending on the
 * type passed in. Dismissing the popup in any way restores full alpha.
 */
package com.beldetro.chengren.customview;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.beldetro.chengren.R;

public class SetUpPopwindow {

    Activity activity;

    /**
     * Leaves activity null, so the window-alpha methods work only on instances made with the
     * three-argument constructor.
     */
    public SetUpPopwindow() {
    }

    public SetUpPopwindow(final Activity activity, String content, final int type) {
        this.activity = activity;
        // The first child of the activity's content frame serves only as the anchor for
        // showAtLocation.
        final View rootView = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // 用于PopupWindow的View
        View contentView = View.inflate(activity, R.layout.popwindow_tuichu, null);
        // 获取屏幕宽度
        int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
        // 创建PopupWindow对象，其中：
        // 第一个参数是用于PopupWindow中的View，第二个参数是PopupWindow的宽度，
        // 第三个参数是PopupWindow的高度
        final PopupWindow popupWindow = new PopupWindow(contentView,
                screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置PopupWindow的动画
        popupWindow.setAnimationStyle(R.style.popwin_anim_style);
        // 设置PopupWindow能否获得焦点及是否能响应外部点击事件
        popupWindow.setFocusable(true);
        // Together with focusable, this lets a tap outside the popup or the back key dismiss it,
        // which triggers the dismiss listener below.
        popupWindow.setOutsideTouchable(true);

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Both calls set the activity window alpha back to 1, undoing the dimming that
                // Lighton applies after showing.
                changeWindowAlfa(1f);
                Lightoff();
            }
        });

        TextView tv_yes = contentView.findViewById(R.id.tv_yes);
        TextView tv_cancel = contentView.findViewById(R.id.text_camera_pop_cancel);
        TextView tv_content = contentView.findViewById(R.id.btn_camera_pop_camera);
        tv_content.setText(content);
        tv_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 1 calls onCache and type 3 calls onLogout; any other type does nothing and
                // leaves the popup open. The listener is read at tap time, so it must be set with
                // setonClickListener after construction and before the yes button is tapped,
                // because it is called without a null check.
                switch (type) {
                    case 1:
                        onClickListener.onCache();
                        popupWindow.dismiss();
                        break;
                    case 3:
                        onClickListener.onLogout();
                        popupWindow.dismiss();
                        break;
                }
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        // 设置透明背景后在底部显示
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The bottom, horizontally centred position together with the screen-width popup makes it
        // span the bottom edge.
        popupWindow.showAtLocation(rootView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        Lighton();
    }

    void changeWindowAlfa(float alfa) {
        WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
        layoutParams.alpha = alfa;
        activity.getWindow().setAttributes(layoutParams);
    }

    public void Lightoff() {
        WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
        layoutParams.alpha = 1.0f;
        activity.getWindow().setAttributes(layoutParams);
    }

    public void Lighton() {
        WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
        layoutParams.alpha = 0.5f;
        activity.getWindow().setAttributes(layoutParams);
    }

    public interface onClickListener {

        void onCache();

        void onLogout();
    }

    /**
     * Shares its name with the interface above; inside the click handlers the name refers to this
     * field.
     */
    private onClickListener onClickListener;

    public void setonClickListener(onClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
