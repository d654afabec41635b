/*
 * Passes the model's version request to doRequest with tag 0, and a callback that sends the
 * received bean to the view's onGetVersion.
 */
package com.telnero.panran.wenbiaohuansuan.ui.set;

public class SetPresenter extends SetContract.Presenter {
    @Override
    public void getLastVersion() {
        doRequest(
                0,
                mModel.getLastVersion(),
                null,
                versionBean -> mView.onGetVersion(versionBean)
        );
    }
}
