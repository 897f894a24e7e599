/*
 * Fragment that inflates fragment_free and creates a FreePresenter for the MVP base class;
 * initView is empty, so it shows the layout without any setup of its own.
 */
package com.beldetro.chengren.view;

import android.os.Bundle;
import android.view.View;

import com.beldetro.chengren.R;
import com.beldetro.chengren.contract.FreeContract;
import com.beldetro.chengren.presenter.FreePresenter;
import com.beldetro.mvp.BaseMvpFragment;

public class FreeFragment extends BaseMvpFragment<FreePresenter> implements FreeContract.IView {


    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {


    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_free;
    }


    @Override
    protected FreePresenter createPresenter() {
        return new FreePresenter();
    }
}
