/*
 * Defines the MVP contract for managing standards: the Model returns rx Observables wrapping
 * JsonResult for save, list, update and delete, the Presenter exposes matching void methods, and
 * the View has one callback per operation named after it. The calculation screen only uses the
 * list call and its onGetCertificateBiaoOuList callback.
 */
package com.telnero.panran.wenbiaohuansuan.ui.tools.its90.biaoou;

import com.telnero.panran.panranlibrary.mvp.BaseModel;
import com.telnero.panran.panranlibrary.mvp.BasePresenter;
import com.telnero.panran.panranlibrary.mvp.BaseView;
import com.telnero.panran.panranlibrary.net.JsonResult;
import com.telnero.panran.wenbiaohuansuan.bean.CertificateBiaoOuBean;

import java.util.List;

import rx.Observable;

public interface ItsBiaoOuContract {
    /**
     * Each call returns an Observable, so nothing happens until the presenter subscribes to it.
     */
    interface Model extends BaseModel {
        /**
         * 保存新的标准器
         */
        Observable<JsonResult<CertificateBiaoOuBean>> saveCertificateBiaoOu(CertificateBiaoOuBean bean);

        /**
         * 获取用户的标准器列表
         */
        Observable<JsonResult<List<CertificateBiaoOuBean>>> getCertificateBiaoOuList(int userId);

        /**
         * 更新标准器
         */
        Observable<JsonResult<CertificateBiaoOuBean>> updateCertificateBiaoOu(CertificateBiaoOuBean bean);

        /**
         * 删除标准器
         */
        Observable<JsonResult<CertificateBiaoOuBean>> deleteCertificateBiaoOu(int id);
    }

    /**
     * Each callback pairs with the same-named presenter method, for example
     * getCertificateBiaoOuList with onGetCertificateBiaoOuList.
     */
    interface View extends BaseView {
        /**
         * 保存新的标准器后的回调
         */
        void onSaveCertificateBiaoOu(CertificateBiaoOuBean bean);

        /**
         * 获取到标准器列表后的回调
         */
        void onGetCertificateBiaoOuList(List<CertificateBiaoOuBean> list);

        /**
         * 更新标准器后的回调
         */
        void onUpdateCertificateBiaoOu(CertificateBiaoOuBean bean);

        /**
         * 删除标准器后的回调
         */
        void onDeleteCertificateBiaoOu(CertificateBiaoOuBean bean);
    }

    /**
     * Takes the Model and View types as its generic parameters; every operation returns void and
     * reports back only through the View.
     */
    abstract class Presenter extends BasePresenter<Model, View> {
        /**
         * 保存新的标准器
         */
        public abstract void saveCertificateBiaoOu(CertificateBiaoOuBean bean);

        /**
         * 获取用户的标准器列表
         */
        public abstract void getCertificateBiaoOuList(int userId);

        /**
         * 更新标准器
         */
        public abstract void updateCertificateBiaoOu(CertificateBiaoOuBean bean);

        /**
         * 删除标准器
         */
        public abstract void deleteCertificateBiaoOu(int id);
    }
}
