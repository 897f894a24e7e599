/*
 * Fetches the personal-center user and submits feedback through MeModel. The personal-center
 * answer is not passed to a view; it goes into the PersonalCenterBean singleton, and a failure is
 * only logged. Feedback works on the activity given as an argument rather than on mView: it calls
 * feedbackResult on success and shows a toast with the message on failure.
 */
package com.beldetro.chengren.presenter;

import com.beldetro.chengren.bean.PersonalCenterBean;
import com.beldetro.chengren.bean.TokenBean;
import com.beldetro.chengren.contract.MeContract;
import com.beldetro.chengren.model.MeModel;
import com.beldetro.chengren.utils.ToastUtils;
import com.beldetro.chengren.view.FeedbackActivity;
import com.beldetro.chengren.view.MeFragment;
import com.beldetro.mvp.BasePresenter;
import com.beldetro.network.MyObserver;
import com.beldetro.utils.LogUtil;

/**
 * Personal center for MeFragment and feedback for FeedbackActivity, which attaches itself too.
 */
public class MePresenter extends BasePresenter<MeFragment, MeModel> implements MeContract.IPresenter {

    @Override
    protected MeModel createModel() {
        return new MeModel();
    }

    @Override
    public void personalCenter() {
        mModel.personalCenter().subscribe(new MyObserver<TokenBean>() {
            @Override
            public void onSuccess(TokenBean tokenBean) {
                // Replaces the user held by the shared PersonalCenterBean instance; readers get it
                // from there rather than from this presenter.
                PersonalCenterBean.getInstance().setUser(tokenBean.getUser());
            }

            @Override
            public void onFailure(String msg) {
                // A failure leaves PersonalCenterBean unchanged and shows nothing on screen.
                LogUtil.e("personalCenter", msg);
            }
        });
    }

    @Override
    public void submitFeedback(FeedbackActivity activity, String content, String contact) {
        mModel.feedback(content, contact).subscribe(new MyObserver<TokenBean>() {
            @Override
            public void onSuccess(TokenBean tokenBean) {
                activity.feedbackResult();
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.showShort(activity, msg);
            }
        });
    }
}
