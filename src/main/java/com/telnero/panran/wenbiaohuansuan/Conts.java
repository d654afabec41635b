/*
 * Holds the app's server address constants and the logged-in user as process-wide static state.
 * Every URL is built by string concatenation from HOST_WEB or HOST_APP, so changing a host moves
 * every derived address with it. The current user is read through getCurrentUser, isLogin and
 * getUserId, which all treat a null user as logged out and use -1 as the id for that case.
 * setCurrentUser broadcasts non-null users on the default EventBus.
 */
package com.telnero.panran.wenbiaohuansuan;

import com.telnero.panran.panranlibrary.utils.FileUtils;
import com.telnero.panran.wenbiaohuansuan.bean.UserBean;

import org.greenrobot.eventbus.EventBus;

public class Conts {
    public static final String HOST_WEB = "http://www.vendor.example/";
    public static final String HOST_APP = "http://app.vendor.example/";
    //接口根地址
    public static final String BASE_URL = HOST_APP + "wenbiao/";
    //APK下载页面
    public static final String APK_DOWNLOAD_PAGE = HOST_WEB + "common/download_wenbiao.html";

    //SD卡存储根路径
    public static String ROOT_PATH = FileUtils.getSDPath() + "/wenbiao/";

    //APK  版本更新  下载地址
    public static final String APK_URL = HOST_APP + "wenbiao/version/download/regongzhushou.apk";
    //-----------------------------------------------------
    //二维码图片
    public static final String QR_CODE_ITS90 = HOST_WEB + "common/img/qr_code_its90.png";
    public static final String QR_CODE_RGZS = HOST_WEB + "common/img/qr_code_rgzs.png";


    //-----------------------------------------------------
    //-----------------------------------------------------
    private static UserBean currentUser;
    /**
     * Starts at -1, the same value getUserId uses to mean no user; it is public and mutable, so
     * any code can overwrite it.
     */
    public static int currentLoginRecordId = -1;

    public static UserBean getCurrentUser() {
        return currentUser;
    }

    /**
     * Only a non-null user is posted to the default EventBus, so UserBean subscribers hear about
     * logins and profile changes but get no event when the user is cleared to null.
     */
    public static void setCurrentUser(UserBean u) {
        currentUser = u;
        if (u != null) {
            EventBus.getDefault().post(currentUser);
        }
    }

    public static boolean isLogin() {
        return currentUser != null;
    }

    /**
     * Converts the id with Integer.valueOf and unboxes the result to int; when currentUser is null
     * it returns -1 without touching the bean.
     */
    public static int getUserId() {
        if (isLogin()) {
            return Integer.valueOf(currentUser.getId());
        }
        return -1;
    }


    public static final String URL_FILE_VIDEO_FACE = BASE_URL + "file/image/video/";

    public static final String URL_FILE_SRC = BASE_URL + "file/src";
    public static final String URL_FILE_HTML = BASE_URL + "file/html";
    public static final String URL_FILE_IMG = BASE_URL + "file/image";

    //DocBean
    public static final String URL_FILE_DOCUMENT_SRC = URL_FILE_SRC + "/document/";
    public static final String URL_FILE_DOCUMENT = URL_FILE_HTML + "/document/";

    //PublicizeBean
    public static final String URL_FILE_PUBLICIZE_SRC = URL_FILE_SRC + "/publicize/";
    /**
     * For each kind of item, the _SRC or _IMG constant points at its raw file or image and the
     * plain constant at its HTML page.
     */
    public static final String URL_FILE_PUBLICIZE = URL_FILE_HTML + "/publicize/";

    //ProductBean
    public static final String URL_FILE_PRODUCT_IMG = URL_FILE_IMG + "/product/";
    public static final String URL_FILE_PRODUCT = URL_FILE_HTML + "/product/";

    //UserBean
    public static final String URL_FILE_USER_AVATAR = URL_FILE_IMG + "/avatar/";

    //KnowledgeBean
    public static final String URL_FILE_KNOWLEDGE = URL_FILE_HTML + "/knowledge/";

    //Welcome Page
    public static final String URL_FILE_WELCOME = URL_FILE_HTML + "/welcome/0/wel.html";

    //ContactBean
    public static final String URL_FILE_CONTACT_AVATAR = URL_FILE_IMG + "/contact/";

    //FAQBean
    public static final String URL_FILE_FAQ = URL_FILE_HTML + "/faq/";

    //反馈意见
    public static final String URL_FILE_OPINION = URL_FILE_IMG + "/opinion/0/";

    //BannerBean
    public static final String URL_FILE_BANNER_IMG = URL_FILE_IMG + "/banner/0/";
    /**
     * The banner image root has a fixed /0/ segment, but the banner page root does not.
     */
    public static final String URL_FILE_BANNER_PAGE = URL_FILE_HTML + "/banner/";


}
