/*
 * Builds the network requests behind the conversation detail screen by calling ApiService through
 * the shared RetrofitUtils instance. Listing and closing send a parameter map, while saving sends
 * separate arguments plus an optional file part.
 */
package com.telnero.panran.wenbiaohuansuan.ui.opinion.detail;

import android.text.TextUtils;

import com.telnero.panran.panranlibrary.net.JsonResult;
import com.telnero.panran.panranlibrary.net.RetrofitUtils;
import com.telnero.panran.panranlibrary.utils.FileUtils;
import com.telnero.panran.wenbiaohuansuan.ApiService;
import com.telnero.panran.wenbiaohuansuan.Conts;
import com.telnero.panran.wenbiaohuansuan.bean.NewOpinionConversationBean;
import com.telnero.panran.wenbiaohuansuan.bean.NewOpinionMsgBean;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;

public class OpinionDetailModel implements OpinionDetailContract.Model {


    @Override
    public Observable<JsonResult<List<NewOpinionMsgBean>>> getList(int userId, int conversationId) {
        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("userId", userId);
        paramMap.put("conversationId", conversationId);
        return RetrofitUtils.getInstance().getApiService(ApiService.class).getOpinionMsgList(paramMap);
    }

    @Override
    public Observable<JsonResult<NewOpinionMsgBean>> saveOpinion(int userId, String content, String type) {
        MultipartBody.Part ivContent = null;
        // A message is sent as a file only when type is "image" and content is non-empty, and then
        // content is read as a local file path. Calling "image".equals keeps a null type from
        // throwing. For any other type ivContent stays null.
        if ("image".equals(type) && !TextUtils.isEmpty(content)) {
            //上传图片
            File file = new File(content);
            //创建 RequestBody
            RequestBody requestBody = RequestBody.create(MediaType.parse(FileUtils.getMimeType(file)), file);
            //创建 MultipartBody.Part
            ivContent = MultipartBody.Part.createFormData("ivContent", file.getName(), requestBody);
        }
        // content is sent as text in both cases, together with the fixed role "user" and the
        // current login record id from Conts.
        return RetrofitUtils.getInstance().getApiService(ApiService.class)
                .saveNewOpinion(userId, content, type, "user",Conts.currentLoginRecordId, ivContent);
    }

    @Override
    public Observable<JsonResult<NewOpinionConversationBean>> closeConversation(int conversationId) {
        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("conversationId", conversationId);
        return RetrofitUtils.getInstance().getApiService(ApiService.class).closeConversation(paramMap);
    }
}
