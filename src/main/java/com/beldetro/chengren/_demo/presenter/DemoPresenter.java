/*
 * Demo presenter tied to DemoActivity as its view; it returns a new DemoModel whenever the base
 * presenter asks for one, and its test method has no body.
 */
package com.beldetro.chengren._demo.presenter;

import com.beldetro.chengren._demo.DemoActivity;
import com.beldetro.chengren._demo.contract.DemoContract;
import com.beldetro.chengren._demo.model.DemoModel;
import com.beldetro.mvp.BasePresenter;

public class DemoPresenter extends BasePresenter<DemoActivity, DemoModel> implements DemoContract.IPresenter {

    @Override
    protected DemoModel createModel() {
        return new DemoModel();
    }

    public void test() {

    }
}
