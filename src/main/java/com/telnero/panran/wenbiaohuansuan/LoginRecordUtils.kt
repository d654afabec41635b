/*
 * Builds a login record of device, network, screen and app version details by filling a fresh
 * LoginRecordBean from DeviceUtils and MacUtils calls.
 */
package com.telnero.panran.wenbiaohuansuan

import android.app.Activity
import android.app.Application
import com.telnero.panran.panranlibrary.utils.DeviceUtils
import com.telnero.panran.panranlibrary.utils.MacUtils
import com.telnero.panran.wenbiaohuansuan.bean.LoginRecordBean

object LoginRecordUtils {

    /**
     * Most lookups use the application, while operator name and screen size are read through the
     * activity.
     */
    fun getLoginInfo(application: Application, activity: Activity):LoginRecordBean
    {
        val loginRecordBean= LoginRecordBean()


        // One try wraps every assignment, so the first Exception skips all later fields, which
        // keep the bean's defaults, while fields already set stay.
        try {
            loginRecordBean.phone_number= DeviceUtils.getPhoneNumber(application)
            loginRecordBean.phone_networktype=DeviceUtils.getNetworkName(application)
            loginRecordBean.phone_imei=DeviceUtils.getImei(application)
            loginRecordBean.phone_imsi=DeviceUtils.getImsi(application)
            loginRecordBean.phone_model=DeviceUtils.getModel()
            loginRecordBean.phone_brand=DeviceUtils.getBrand()
            // Prefixing an empty string turns each result into text for the bean's string fields.
            loginRecordBean.phone_sdk=""+DeviceUtils.getSDKVersion()
            loginRecordBean.phone_version=DeviceUtils.getVersion()
            loginRecordBean.phone_operator=DeviceUtils.getOperatorsName(activity)
            loginRecordBean.phone_screen_width=""+DeviceUtils.getScreenWidth(activity)
            loginRecordBean.phone_screen_height=""+DeviceUtils.getScreenHeight(activity)
            loginRecordBean.phone_mac=MacUtils.getMobileMAC(application)
            loginRecordBean.app_version_code=""+DeviceUtils.getAppVersionCode()
            loginRecordBean.app_version_name=DeviceUtils.getAppVersionName()
        }catch (e:Exception)
        {
            e.printStackTrace()
        }



        // The bean is returned even when an Exception cut the filling short.
        return loginRecordBean

    }

}
