/*
 * Minimal screen template that plugs the demo presenter into the base MVP activity, returning
 * layout id 0 and doing no view setup.
 */
package com.beldetro.chengren._demo;

import android.os.Bundle;

import com.beldetro.chengren._demo.contract.DemoContract;
import com.beldetro.chengren._demo.presenter.DemoPresenter;
import com.beldetro.mvp.BaseMvpActivity;

public class DemoActivity extends BaseMvpActivity<DemoPresenter> implements DemoContract.IView {

    @Override
    protected int getActLayoutId() {
        return 0;
    }

    @Override
    protected DemoPresenter createPresenter() {
        return new DemoPresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }
}
