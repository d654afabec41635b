/*
 * Gives the presenter Observables for four remote operations on CertificateBiaoOuBean records:
 * list, save, update and delete. Each one calls the ApiService that RetrofitUtils provides. List
 * and delete pass only a user id or a record id. Save and update turn the bean into the same
 * key/value request map through setMapValue.
 */
package com.telnero.panran.wenbiaohuansuan.ui.tools.its90.biaoou;

import com.telnero.panran.panranlibrary.net.JsonResult;
import com.telnero.panran.panranlibrary.net.RetrofitUtils;
import com.telnero.panran.wenbiaohuansuan.ApiService;
import com.telnero.panran.wenbiaohuansuan.bean.CertificateBiaoOuBean;

import java.util.HashMap;
import java.util.List;

import rx.Observable;

public class ItsBiaoOuModel implements ItsBiaoOuContract.Model{
    @Override
    public Observable<JsonResult<List<CertificateBiaoOuBean>>> getCertificateBiaoOuList(int userId) {
        return RetrofitUtils.getInstance().getApiService(ApiService.class).getCertificateBiaoOuList(userId);
    }

    @Override
    public Observable<JsonResult<CertificateBiaoOuBean>> saveCertificateBiaoOu(CertificateBiaoOuBean bean) {
        HashMap<String, Object> requestMap = new HashMap<>();
        setMapValue(bean,requestMap);
        return RetrofitUtils.getInstance().getApiService(ApiService.class).saveCertificateBiaoOu(requestMap);
    }

    @Override
    public Observable<JsonResult<CertificateBiaoOuBean>> updateCertificateBiaoOu(CertificateBiaoOuBean bean) {
        HashMap<String, Object> requestMap = new HashMap<>();
        setMapValue(bean,requestMap);
        return RetrofitUtils.getInstance().getApiService(ApiService.class).updateCertificateBiaoOu(requestMap);
    }

    @Override
    public Observable<JsonResult<CertificateBiaoOuBean>> deleteCertificateBiaoOu(int id) {
        return RetrofitUtils.getInstance().getApiService(ApiService.class).deleteCertificateBiaoOu(id);
    }

    /**
     * Puts thirteen keys into the map, including id and fields the edit form never sets, such as
     * model, manufacturer, company and the two dates. Both save and update send this same map, so
     * only the endpoint called tells an insert from an update; primitive values are boxed as they
     * go in.
     */
    private void setMapValue(CertificateBiaoOuBean bean, HashMap<String, Object> requestMap) {
        requestMap.put("id",bean.getId());
        requestMap.put("userid",bean.getUserid());
        requestMap.put("number",bean.getNumber());
        requestMap.put("grade",bean.getGrade());
        requestMap.put("model",bean.getModel());
        requestMap.put("manufacturer",bean.getManufacturer());
        requestMap.put("company",bean.getCompany());
        requestMap.put("certificatenumber",bean.getCertificatenumber());
        requestMap.put("datetest",bean.getDatetest());
        requestMap.put("dateeffective",bean.getDateeffective());
        requestMap.put("zn",bean.getZn());
        requestMap.put("al",bean.getAl());
        requestMap.put("cu",bean.getCu());
    }


}
