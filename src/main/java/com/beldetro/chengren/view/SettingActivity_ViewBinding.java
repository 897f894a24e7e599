/*
 * Wires SettingActivity's fields and clicks to views under a root view. Each clickable view is
 * looked up once and cast into its field where it has one. It is also kept in a private field and
 * given a listener that forwards to target.onViewClicked. tv_cache gets a field only, and tv_xy a
 * listener only. unbind nulls the activity's fields, detaches every listener and drops the kept
 * views, and may run only once.
 */
package com.beldetro.chengren.view;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldetro.chengren.R;

public class SettingActivity_ViewBinding implements Unbinder {
    private SettingActivity target;

    /**
     * The views are kept here, apart from the activity's fields, so unbind can still remove their
     * listeners after those fields are nulled; tvXyView has no activity field at all.
     */
    private View tvMessageView;
    private View rlClearView;
    private View tvLogoutView;
    private View tvOutView;
    private View tvFeedbackView;
    private View tvXyView;

    public SettingActivity_ViewBinding(SettingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SettingActivity_ViewBinding(SettingActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing, and the description string names the field
        // and method in that error.
        view = Utils.findRequiredView(source, R.id.tv_message, "field 'tvMessage' and method 'onViewClicked'");
        // castView throws if the view found is not a TextView.
        target.tvMessage = Utils.castView(view, R.id.tv_message, "field 'tvMessage'", TextView.class);
        tvMessageView = view;
        // ButterKnife's DebouncingOnClickListener ignores a click that arrives before the previous
        // click's re-enable has run on the main thread, so a quick double tap calls onViewClicked
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_clear, "field 'rlClear' and method 'onViewClicked'");
        target.rlClear = Utils.castView(view, R.id.rl_clear, "field 'rlClear'", RelativeLayout.class);
        rlClearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_logout, "field 'tvLogout' and method 'onViewClicked'");
        target.tvLogout = Utils.castView(view, R.id.tv_logout, "field 'tvLogout'", TextView.class);
        tvLogoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_out, "field 'tvOut' and method 'onViewClicked'");
        target.tvOut = Utils.castView(view, R.id.tv_out, "field 'tvOut'", TextView.class);
        tvOutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_feedback, "field 'tvFeedback' and method 'onViewClicked'");
        target.tvFeedback = Utils.castView(view, R.id.tv_feedback, "field 'tvFeedback'", TextView.class);
        tvFeedbackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvCache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tvCache'", TextView.class);
        // tv_xy is bound for its click only, so the description mentions just the method.
        view = Utils.findRequiredView(source, R.id.tv_xy, "method 'onViewClicked'");
        tvXyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SettingActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvMessage = null;
        target.rlClear = null;
        target.tvLogout = null;
        target.tvOut = null;
        target.tvFeedback = null;
        target.tvCache = null;

        // Removing the listeners cuts the link from each view back to the activity, which the
        // anonymous listener holds.
        tvMessageView.setOnClickListener(null);
        tvMessageView = null;
        rlClearView.setOnClickListener(null);
        rlClearView = null;
        tvLogoutView.setOnClickListener(null);
        tvLogoutView = null;
        tvOutView.setOnClickListener(null);
        tvOutView = null;
        tvFeedbackView.setOnClickListener(null);
        tvFeedbackView = null;
        tvXyView.setOnClickListener(null);
        tvXyView = null;
    }
}
