/*
 * Builds the contact search request through the shared Retrofit ApiService and returns it as an
 * Observable.
 */
package com.telnero.panran.wenbiaohuansuan.ui.contact;

import com.telnero.panran.panranlibrary.net.JsonResult;
import com.telnero.panran.panranlibrary.net.RetrofitUtils;
import com.telnero.panran.wenbiaohuansuan.ApiService;
import com.telnero.panran.wenbiaohuansuan.bean.ContactBean;

import java.util.HashMap;
import java.util.List;

import rx.Observable;

public class ContactModel implements ContactContract.Model {
    @Override
    public Observable<JsonResult<List<ContactBean>>> getContactList(String cityid) {
        HashMap<String, Object> map = new HashMap<>();
        // The argument is sent under the keyword key whatever it holds, so a city id from the area
        // picker and typed search text reach the server in the same parameter.
        map.put("keyword", cityid);
        return RetrofitUtils.getInstance()
                .getApiService(ApiService.class)
                .getContactList(map);
    }
}
