/*
 * Sends each list, save, update or delete request through doRequest with the model's Observable
 * and hands the result to the matching view callback.
 */
package com.telnero.panran.wenbiaohuansuan.ui.tools.its90.biaobo;

import com.telnero.panran.wenbiaohuansuan.bean.CertificateBiaoBoBean;

public class ItsBiaoBoPresenter extends ItsBiaoBoContract.Presenter {
    @Override
    public void getCertificateBiaoBoList(int userid) {
        // Request codes 0 to 3 tell the view's onRequestError and onRequestEnd which call
        // finished; the list screen's callbacks ignore the code. For save, update and delete the
        // lambda value is a single bean despite its name.
        doRequest(0,
                mModel.getCertificateBiaoBoList(userid),
                "",
                clist -> mView.onGetCertificateBiaoBoList(clist)
        );
    }

    @Override
    public void saveCertificateBiaoBo(CertificateBiaoBoBean param) {
        doRequest(1,
                mModel.saveCertificateBiaoBo(param),
                "",
                clist -> mView.onSaveCertificateBiaoBo(clist)
        );
    }

    @Override
    public void updateCertificateBiaoBo(CertificateBiaoBoBean param) {
        doRequest(2,
                mModel.updateCertificateBiaoBo(param),
                "",
                clist -> mView.onUpdateCertificateBiaoBo(clist)
        );
    }

    @Override
    public void deleteCertificateBiaoBo(int id) {
        doRequest(3,
                mModel.deleteCertificateBiaoBo(id),
                "",
                clist -> mView.onDeleteCertificateBiaoBo(clist)
        );
    }
}
