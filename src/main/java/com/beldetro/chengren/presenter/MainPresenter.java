/*
 * Presenter for MainActivity with no calls of its own; BasePresenter's constructor uses
 * createModel to make its MainModel.
 */
package com.beldetro.chengren.presenter;

import com.beldetro.chengren.MainActivity;
import com.beldetro.chengren.contract.MainContract;
import com.beldetro.chengren.model.MainModel;
import com.beldetro.mvp.BasePresenter;

public class MainPresenter extends BasePresenter<MainActivity, MainModel> implements MainContract.IPresenter {

    @Override
    protected MainModel createModel() {
        return new MainModel();
    }
}
