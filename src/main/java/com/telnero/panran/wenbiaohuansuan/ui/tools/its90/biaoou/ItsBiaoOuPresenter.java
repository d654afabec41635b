/*
 * Sends each certificate operation (list a page, save, update, delete by id) to the model call of
 * the same name and hands the result to the matching view callback. Each operation passes
 * doRequest its own code from 0 to 3 and null as the third argument.
 */
package com.telnero.panran.wenbiaohuansuan.ui.tools.its90.biaoou;

import com.telnero.panran.wenbiaohuansuan.bean.CertificateBiaoOuBean;

public class ItsBiaoOuPresenter extends ItsBiaoOuContract.Presenter {
    @Override
    public void getCertificateBiaoOuList(int page) {
        doRequest(0, mModel.getCertificateBiaoOuList(page), null,
                result -> mView.onGetCertificateBiaoOuList(result));
    }

    @Override
    public void saveCertificateBiaoOu(CertificateBiaoOuBean bean) {
        doRequest(1, mModel.saveCertificateBiaoOu(bean), null,
                result -> mView.onSaveCertificateBiaoOu(result));
    }

    @Override
    public void updateCertificateBiaoOu(CertificateBiaoOuBean bean) {
        doRequest(2, mModel.updateCertificateBiaoOu(bean), null,
                result -> mView.onUpdateCertificateBiaoOu(result));
    }

    @Override
    public void deleteCertificateBiaoOu(int objectId) {
        doRequest(3, mModel.deleteCertificateBiaoOu(objectId), null,
                result -> mView.onDeleteCertificateBiaoOu(result));
    }
}
