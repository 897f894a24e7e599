package com.beldetro.mvp;

/**
 * Holds the attached view and the model it creates; the view is null once detached.
 */
public abstract class BasePresenter<V, M extends BaseModel> {

    protected V mView;
    protected M mModel;

    public BasePresenter() {
        mModel = createModel();
    }

    protected abstract M createModel();

    public void attachView(V view) {
        mView = view;
    }

    public void detachView() {
        mView = null;
    }
}
