/*
 * Declares presenter and model roles for the personal centre and for submitting feedback; the view
 * role is empty. The presenter's submitFeedback takes the FeedbackActivity itself along with the
 * text. The model's feedback takes only content and contact and returns an Observable of
 * HttpBean<TokenBean>.
 */
package com.beldetro.chengren.contract;

import com.beldetro.chengren.bean.TokenBean;
import com.beldetro.chengren.view.FeedbackActivity;
import com.beldetro.network.HttpBean;

import io.reactivex.Observable;

public interface MeContract {
    /**
     * IView action
     */
    interface IView {

    }

    /**
     * IPresenter
     */
    interface IPresenter {
        void personalCenter();
        void submitFeedback(FeedbackActivity activity,String content,String contact);
    }


    /**
     * IModel
     */
    interface IModel {
        Observable<HttpBean<TokenBean>> personalCenter();

        Observable<HttpBean<TokenBean>> feedback(String content, String contact);
    }
}
