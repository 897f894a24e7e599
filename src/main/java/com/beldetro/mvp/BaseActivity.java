/*
 * Base screen that wraps each subclass layout in a shared frame holding a toolbar and a content
 * area. onCreate inflates the shared layout, puts the layout from getActLayoutId into its content
 * slot, binds views with ButterKnife and then calls initView. The toolbar fields are filled later,
 * in onStart. One lazily built progress dialog is shown by showProgress and hidden by
 * dismissProgress.
 */
package com.beldetro.mvp;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import java.util.Objects;

public abstract class BaseActivity extends AppCompatActivity {

    protected Context mContext;

    private Dialog mDialog;

    protected ConstraintLayout mToolBar;
    protected ImageView mTitleBack;
    protected TextView mTitleText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mContext = this;
        setContentView(R.layout.mvp_base_layout);

        FrameLayout layout = findViewById(R.id.view_content);
        // Passing the frame as parent attaches the subclass layout to it directly.
        LayoutInflater.from(this).inflate(getActLayoutId(),layout);

        // Binding runs after the content is inflated, so views of the subclass layout can be
        // found.
        ButterKnife.bind(this);

        initView(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Runs on every start, so the toolbar views are looked up and the back listener is set
        // again each time. The toolbar fields stay null until the first onStart.
        initToolbar();
    }

    protected void initToolbar() {
        mToolBar = findViewById(R.id.toolbar);
        mTitleText = findViewById(R.id.tv_title);
        mTitleBack = findViewById(R.id.iv_back);

        mTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Uses mToolBar, so call this only after onStart has run; GONE also frees the toolbar's space.
     */
    public void setShowToolbar(boolean isShow) {
        if (isShow) {
            mToolBar.setVisibility(View.VISIBLE);

        } else {
            mToolBar.setVisibility(View.GONE);
        }
    }

    protected abstract void initView(Bundle savedInstanceState);

    protected abstract int getActLayoutId();


    public void  showProgress(){
        // The dialog is built on the first call and reused on later calls.
        if(mDialog==null) {
            mDialog = new Dialog(this);
            Window window = mDialog.getWindow();
            Objects.requireNonNull(window);
            // The transparent background leaves only the spinning bar visible.
            window.setBackgroundDrawableResource(android.R.color.transparent);
            ProgressBar progressBar = new ProgressBar(this);
            progressBar.setIndeterminateDrawable(ContextCompat.getDrawable(this, R.drawable.mvp_progressbar));
            mDialog.setContentView(progressBar);
        }

        mDialog.show();
    }

    public void dismissProgress(){
        if(mDialog!=null) {
            mDialog.dismiss();
        }
    }
}
