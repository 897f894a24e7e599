/*
 * Creates the presenter in onCreate and attaches this fragment to it, so mPresenter exists before
 * onCreateView and initView run. onDestroy detaches it, which leaves the presenter's mView null
 * for any answer still pending.
 */
package com.beldetro.mvp;

import android.os.Bundle;

import androidx.annotation.Nullable;

/**
 * BaseFragment with a presenter, created and attached before the view is built.
 */
public abstract class BaseMvpFragment<P extends BasePresenter> extends BaseFragment {

    protected P mPresenter;

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = createPresenter();
        mPresenter.attachView(this);
    }

    protected abstract P createPresenter();

    @Override
    public void onDestroy() {
        mPresenter.detachView();
        super.onDestroy();
    }
}
