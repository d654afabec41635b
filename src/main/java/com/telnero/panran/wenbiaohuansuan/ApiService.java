/*
 * Declares the app's HTTP endpoints as a Retrofit interface, so each method becomes a request
 * whose relative path is resolved against a base URL, with Conts.BASE_URL being the one handed to
 * PanRanLibrary.init. Every call returns an RxJava Observable of JsonResult wrapping the bean or
 * list the server answers with, and the request only runs once that Observable is subscribed. Most
 * writes are form-encoded POSTs built from a HashMap whose keys the caller chooses; avatar,
 * opinion, error-log and feedback uploads are multipart and carry one file part next to their
 * named parts. Reads mostly use GET with ids placed into the path.
 */
package com.telnero.panran.wenbiaohuansuan;

import com.telnero.panran.panranlibrary.net.JsonResult;
import com.telnero.panran.wenbiaohuansuan.bean.BannerBean;
import com.telnero.panran.wenbiaohuansuan.bean.CertificateBiaoBoBean;
import com.telnero.panran.wenbiaohuansuan.bean.CertificateBiaoOuBean;
import com.telnero.panran.wenbiaohuansuan.bean.ContactBean;
import com.telnero.panran.wenbiaohuansuan.bean.DocBean;
import com.telnero.panran.wenbiaohuansuan.bean.ErrorLogBean;
import com.telnero.panran.wenbiaohuansuan.bean.FAQBean;
import com.telnero.panran.wenbiaohuansuan.bean.GetCodeBean;
import com.telnero.panran.wenbiaohuansuan.bean.KnowledgeBean;
import com.telnero.panran.wenbiaohuansuan.bean.LoginRecordBean;
import com.telnero.panran.wenbiaohuansuan.bean.NewOpinionConversationBean;
import com.telnero.panran.wenbiaohuansuan.bean.NewOpinionMsgBean;
import com.telnero.panran.wenbiaohuansuan.bean.OpinionBean;
import com.telnero.panran.wenbiaohuansuan.bean.ProductBean;
import com.telnero.panran.wenbiaohuansuan.bean.PublicizeBean;
import com.telnero.panran.wenbiaohuansuan.bean.UserBean;
import com.telnero.panran.wenbiaohuansuan.bean.VersionBean;
import com.telnero.panran.wenbiaohuansuan.bean.VideoBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface ApiService {

    //-------------------------User-------------------------
    @FormUrlEncoded
    @POST("user/create")
    Observable<JsonResult<UserBean>> create(@FieldMap HashMap<String, Object> map);

    /**
     * Sends the caller's map as form fields like the other user calls, but the answer is parsed as
     * a LoginRecordBean instead of a UserBean.
     */
    @FormUrlEncoded
    @POST("user/info")
    Observable<JsonResult<LoginRecordBean>> info(@FieldMap HashMap<String, Object> map);

    @FormUrlEncoded
    @POST("user/login")
    Observable<JsonResult<UserBean>> login(@FieldMap HashMap<String, Object> map);

    //获取验证码
    @GET("user/getCode/{type}/{phone}")
    Observable<JsonResult<GetCodeBean>> getCode(
            @Path("type") int type,
            @Path("phone") String phone
    );

    /**
     * Same form-field request shape as login, with the server's updated user returned as a
     * UserBean.
     */
    @FormUrlEncoded
    @POST("user/setpwd")
    Observable<JsonResult<UserBean>> setPwd(@FieldMap HashMap<String, Object> map);

    /**
     * Only the fields put in the map are sent, so a partial update is a map holding just the
     * changed keys.
     */
    @FormUrlEncoded
    @POST("user/update")
    Observable<JsonResult<UserBean>> updateUser(@FieldMap HashMap<String, Object> map);

    //上传头像
    @Multipart
    @POST("user/uploadAvatar/{userId}")
    Observable<JsonResult<UserBean>> uploadAvatar(@Path("userId") String userId, @Part MultipartBody.Part avatar);


    /**
     * The int replaces {userid} as its decimal text, e.g. userId 42 requests
     * certificate/biaobo/list/42; passing Conts.getUserId() while nobody is logged in would put -1
     * in the path.
     */
    @GET("certificate/biaobo/list/{userid}")
    Observable<JsonResult<List<CertificateBiaoBoBean>>> getCertificateBiaoBoList(@Path("userid") int userId);

    /**
     * Deletion is a GET with the record id in the path, and the response still carries a
     * CertificateBiaoBoBean.
     */
    @GET("certificate/biaobo/delete/{id}")
    Observable<JsonResult<CertificateBiaoBoBean>> deleteCertificateBiaoBo(
            @Path("id") int certificateBiaoBoId
    );

    /**
     * Create and update post the same kind of field map to different paths; which record an update
     * targets depends on the keys the caller puts in.
     */
    @FormUrlEncoded
    @POST("certificate/biaobo/create")
    Observable<JsonResult<CertificateBiaoBoBean>> saveCertificateBiaoBo(
            @FieldMap HashMap<String, Object> map
    );

    /**
     * Mirrors the create call but posts to the update path.
     */
    @FormUrlEncoded
    @POST("certificate/biaobo/update")
    Observable<JsonResult<CertificateBiaoBoBean>> updateCertificateBiaoBo(
            @FieldMap HashMap<String, Object> map
    );

    /**
     * The biaoou calls repeat the biaobo set (list, create, update, delete) with the same
     * parameter shapes but a different bean type.
     */
    @GET("certificate/biaoou/list/{userid}")
    Observable<JsonResult<List<CertificateBiaoOuBean>>> getCertificateBiaoOuList(@Path("userid") int userId);

    /**
     * Form-encoded create for biaoou, returning the saved CertificateBiaoOuBean.
     */
    @FormUrlEncoded
    @POST("certificate/biaoou/create")
    Observable<JsonResult<CertificateBiaoOuBean>> saveCertificateBiaoOu(
            @FieldMap HashMap<String, Object> map
    );

    /**
     * Form-encoded update for biaoou, taking the same kind of map as create.
     */
    @FormUrlEncoded
    @POST("certificate/biaoou/update")
    Observable<JsonResult<CertificateBiaoOuBean>> updateCertificateBiaoOu(
            @FieldMap HashMap<String, Object> map
    );

    /**
     * Like the biaobo delete, this uses GET with the id in the path.
     */
    @GET("certificate/biaoou/delete/{id}")
    Observable<JsonResult<CertificateBiaoOuBean>> deleteCertificateBiaoOu(
            @Path("id") int certificateBiaoOuId
    );


    /**
     * Takes no parameters and returns the full FAQ list.
     */
    @GET("faq/list")
    Observable<JsonResult<List<FAQBean>>> getFAQList();


    /**
     * The search is a POST whose filter criteria are whatever form fields the caller puts in the
     * map.
     */
    @FormUrlEncoded
    @POST("contacts/search")
    Observable<JsonResult<List<ContactBean>>> getContactList(
            @FieldMap HashMap<String, Object> map
    );


    @GET("document/list")
    Observable<JsonResult<List<DocBean>>> getDocList(@Query("keyword") String keyword);


    /**
     * The knowledge, publicize and product lists are all parameterless GETs returning lists.
     */
    @GET("knowledge/list")
    Observable<JsonResult<List<KnowledgeBean>>> getKnowledgeList();

    @GET("publicize/list")
    Observable<JsonResult<List<PublicizeBean>>> getPublicizeList();

    @GET("product/list")
    Observable<JsonResult<List<ProductBean>>> getProductList();


    //提交意见建议
    @Multipart
    @POST("opinion/save")
    Observable<JsonResult<OpinionBean>> saveOpinion(
            @Part("name") String userName,
            @Part("phone") String userPhone,
            @Part("message") String message,
            @Part("loginId") int loginId,
            @Part MultipartBody.Part file
    );


    /**
     * Declared with ArrayList instead of List, so callers get the concrete type without casting.
     */
    @GET("video/list")
    Observable<JsonResult<ArrayList<VideoBean>>> getVideoList();


    @GET("banner/list")
    Observable<JsonResult<List<BannerBean>>> getBannerList();

    /**
     * Parameterless; the returned VersionBean describes the newest version the server offers.
     */
    @GET("version/getLastVersion")
    Observable<JsonResult<VersionBean>> getLastVersion();

    //上传错误日志文件
    @Multipart
    @POST("error/uploadFile")
    Observable<JsonResult<ErrorLogBean>> uploadErrorLog(
            @PartMap Map<String, RequestBody> map,
            @Part MultipartBody.Part file
    );


    //-------------------NewOpinion-----------------------
    @FormUrlEncoded
    @POST("opinion/getListByUserId")
    Observable<JsonResult<List<NewOpinionConversationBean>>> getOpinionList(
            @FieldMap HashMap<String, Object> map
    );

    /**
     * The conversation calls are all form-encoded POSTs; the conversation to act on is identified
     * by fields in the caller's map.
     */
    @FormUrlEncoded
    @POST("opinion/closeConversation")
    Observable<JsonResult<NewOpinionConversationBean>> closeConversation(
            @FieldMap HashMap<String, Object> map
    );

    /**
     * Returns the newly created conversation, whose id the multipart feedback call below takes as
     * conversationId.
     */
    @FormUrlEncoded
    @POST("opinion/createConversation")
    Observable<JsonResult<NewOpinionConversationBean>> createConversation(
            @FieldMap HashMap<String, Object> map
    );

    /**
     * Fetches the messages of one conversation, chosen by the fields in the map.
     */
    @FormUrlEncoded
    @POST("opinion/getOpinionMsgList")
    Observable<JsonResult<List<NewOpinionMsgBean>>> getOpinionMsgList(
            @FieldMap HashMap<String, Object> map
    );

    //发送反馈信息
    @Multipart
    @POST("opinion/saveNewOpinion")
    Observable<JsonResult<NewOpinionMsgBean>> saveNewOpinion(
            @Part("conversationId") int conversationId,
            @Part("content") String content,
            @Part("type") String type,
            @Part("identity") String identity,
            @Part("loginId") int loginId,
            @Part MultipartBody.Part file
    );


}
