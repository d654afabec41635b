package com.telnero.panran.panranlibrary.mvp;

/**
 * Callbacks every screen gets around a request made through BasePresenter.doRequest.
 */
public interface BaseView {
    void onRequestStart(int reqType, String msg);

    /** Runs after every request, successful or not. */
    void onRequestEnd(int reqType);

    void onRequestError(int reqType, String msg);

    /** The server answered with the not-logged-in code. */
    void onLogout(int reqType, String msg);
}
