/*
 * Empty model, view and presenter contracts; the demo activity and presenter implement the view
 * and presenter ones.
 */
package com.beldetro.chengren._demo.contract;

public interface DemoContract {
    interface IModel {

    }

    interface IView {

    }

    interface IPresenter {

    }
}
