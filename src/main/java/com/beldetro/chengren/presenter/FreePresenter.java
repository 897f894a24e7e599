/*
 * Presenter for FreeFragment that adds nothing of its own. BasePresenter's constructor calls
 * createModel, which gives it a new FreeModel.
 */
package com.beldetro.chengren.presenter;

import com.beldetro.chengren.contract.FreeContract;
import com.beldetro.chengren.model.FreeModel;
import com.beldetro.chengren.view.FreeFragment;
import com.beldetro.mvp.BasePresenter;

public class FreePresenter extends BasePresenter<FreeFragment, FreeModel> implements FreeContract.IPresenter {

    @Override
    protected FreeModel createModel() {
        return new FreeModel();
    }
}
