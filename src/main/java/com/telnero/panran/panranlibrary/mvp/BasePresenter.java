package com.telnero.panran.panranlibrary.mvp;

import com.telnero.panran.panranlibrary.net.JsonResult;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public abstract class BasePresenter<M extends BaseModel, V extends BaseView> {
    protected M mModel;
    protected V mView;
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    public void setVM(V view, M model) {
        mView = view;
        mModel = model;
    }

    /**
     * Drops the running requests; their results no longer reach the view.
     */
    public void onDestroy() {
        subscriptions.clear();
        mView = null;
    }

    /**
     * Runs the request on the io thread and answers on the main thread. Only the payload of a
     * successful reply goes to onSuccess; every other outcome goes to the view's callbacks.
     */
    protected <T> void doRequest(final int reqType, Observable<JsonResult<T>> observable, String msg, final Action1<T> onSuccess) {
        if (mView == null) return;
        mView.onRequestStart(reqType, msg);
        subscriptions.add(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (mView == null) return;
                    if (result != null && result.isSuccess()) {
                        onSuccess.call(result.getData());
                    } else if (result != null && result.isLogout()) {
                        mView.onLogout(reqType, result.getMsg());
                    } else {
                        mView.onRequestError(reqType, result == null ? null : result.getMsg());
                    }
                    if (mView != null) mView.onRequestEnd(reqType);
                }, e -> {
                    if (mView == null) return;
                    mView.onRequestError(reqType, e.getMessage());
                    mView.onRequestEnd(reqType);
                }));
    }
}
