/*
 * Turns each presenter request into a network call through the shared Retrofit ApiService and
 * returns the Observable unsubscribed. List and delete pass a single id, while save and update
 * first flatten the bean into a key-value map with setMapValue, so both send the same set of
 * fields.
 */
package com.telnero.panran.wenbiaohuansuan.ui.tools.its90.biaobo;

import com.telnero.panran.panranlibrary.net.JsonResult;
import com.telnero.panran.panranlibrary.net.RetrofitUtils;
import com.telnero.panran.wenbiaohuansuan.ApiService;
import com.telnero.panran.wenbiaohuansuan.bean.CertificateBiaoBoBean;

import java.util.HashMap;
import java.util.List;

import rx.Observable;

public class ItsBiaoBoModel implements ItsBiaoBoContract.Model {

    @Override
    public Observable<JsonResult<List<CertificateBiaoBoBean>>> getCertificateBiaoBoList(int userid) {
        // Getting the service from the shared RetrofitUtils instance for every call means nothing
        // is cached here.
        return RetrofitUtils.getInstance().getApiService(ApiService.class).getCertificateBiaoBoList(userid);
    }

    @Override
    public Observable<JsonResult<CertificateBiaoBoBean>> saveCertificateBiaoBo(CertificateBiaoBoBean param) {
        // A fresh map per call means no field carries over from an earlier request.
        HashMap<String, Object> map = new HashMap<>();
        setMapValue(param, map);
        return RetrofitUtils.getInstance().getApiService(ApiService.class).saveCertificateBiaoBo(map);
    }

    @Override
    public Observable<JsonResult<CertificateBiaoBoBean>> updateCertificateBiaoBo(CertificateBiaoBoBean param) {
        HashMap<String, Object> map = new HashMap<>();
        setMapValue(param, map);
        return RetrofitUtils.getInstance().getApiService(ApiService.class).updateCertificateBiaoBo(map);
    }

    @Override
    public Observable<JsonResult<CertificateBiaoBoBean>> deleteCertificateBiaoBo(int id) {
        // Delete sends only the bean's id, not the whole bean.
        return RetrofitUtils.getInstance().getApiService(ApiService.class).deleteCertificateBiaoBo(id);
    }

    /**
     * Copies every bean property, id included, under the keys the request sends; a new property
     * reaches the server only once it is added here. HashMap accepts null values, so unset object
     * fields are kept as nulls.
     */
    private void setMapValue(CertificateBiaoBoBean param, HashMap<String, Object> map) {
        map.put("id", param.getId());
        map.put("userid", param.getUserid());
        map.put("number", param.getNumber());
        map.put("grade", param.getGrade());
        map.put("model", param.getModel());
        map.put("manufacturer", param.getManufacturer());
        map.put("company", param.getCompany());
        map.put("certificatenumber", param.getCertificatenumber());
        map.put("datetest", param.getDatetest());
        map.put("dateeffective", param.getDateeffective());
        map.put("wenqu", param.getWenqu());
        map.put("c1_rtp", param.getC1_rtp());
        map.put("c1_w100", param.getC1_w100());
        map.put("c1_a4", param.getC1_a4());
        map.put("c1_a8", param.getC1_a8());
        map.put("c1_b4", param.getC1_b4());
        map.put("c1_b8", param.getC1_b8());
        map.put("c2_rtp", param.getC2_rtp());
        map.put("c2_w100", param.getC2_w100());
        map.put("c2_a4", param.getC2_a4());
        map.put("c2_a7", param.getC2_a7());
        map.put("c2_b4", param.getC2_b4());
        map.put("c2_b7", param.getC2_b7());
        map.put("c2_c7", param.getC2_c7());
    }
}
