/*
 * Declares the three MVP roles for the certificate records. The Model has four requests, each
 * returning an RxJava Observable of a JsonResult wrapper. The abstract Presenter is typed on that
 * Model and View through BasePresenter and has the same four actions. The View gets one callback
 * per action. Actions, requests and callbacks line up by name: listing by user id, saving,
 * updating and deleting by id.
 */
package com.telnero.panran.wenbiaohuansuan.ui.tools.its90.biaobo;

import com.telnero.panran.panranlibrary.mvp.BaseModel;
import com.telnero.panran.panranlibrary.mvp.BasePresenter;
import com.telnero.panran.panranlibrary.mvp.BaseView;
import com.telnero.panran.panranlibrary.net.JsonResult;
import com.telnero.panran.wenbiaohuansuan.bean.CertificateBiaoBoBean;

import java.util.List;

import rx.Observable;

public interface ItsBiaoBoContract {
    interface View extends BaseView {

        void onGetCertificateBiaoBoList(List<CertificateBiaoBoBean> beans);

        void onSaveCertificateBiaoBo(CertificateBiaoBoBean bean);

        void onUpdateCertificateBiaoBo(CertificateBiaoBoBean bean);

        void onDeleteCertificateBiaoBo(CertificateBiaoBoBean bean);

    }


    interface Model extends BaseModel {

        /**
         * The list is requested per user id, not per record.
         */
        Observable<JsonResult<List<CertificateBiaoBoBean>>> getCertificateBiaoBoList(int userid);

        Observable<JsonResult<CertificateBiaoBoBean>> saveCertificateBiaoBo(CertificateBiaoBoBean param);

        Observable<JsonResult<CertificateBiaoBoBean>> updateCertificateBiaoBo(CertificateBiaoBoBean param);

        /**
         * Delete takes only the record id, while the matching View callback still receives a bean.
         */
        Observable<JsonResult<CertificateBiaoBoBean>> deleteCertificateBiaoBo(int id);

    }


    abstract class Presenter extends BasePresenter<Model, View> {

        public abstract void getCertificateBiaoBoList(int userid);

        public abstract void saveCertificateBiaoBo(CertificateBiaoBoBean param);

        public abstract void updateCertificateBiaoBo(CertificateBiaoBoBean param);

        public abstract void deleteCertificateBiaoBo(int id);

    }

}
