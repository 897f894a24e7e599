/*
 * Groups empty view, presenter and model interfaces under one contract; none of them declares a
 * method.
 */
package com.beldetro.chengren.contract;

public interface MainContract {
    /**
     * IView action
     */
    interface IView {

    }

    /**
     * IPresenter
     */
    interface IPresenter {

    }


    /**
     * IModel
     */
    interface IModel {

    }
}
