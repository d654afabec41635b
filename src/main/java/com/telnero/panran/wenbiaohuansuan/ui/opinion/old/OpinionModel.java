/*
 * Builds the feedback upload. When filePath is set, the file becomes a multipart part named
 * imageFile, carrying its MIME type and file name. The text fields and the shared
 * Conts.currentLoginRecordId go to ApiService.saveOpinion.
 */
package com.telnero.panran.wenbiaohuansuan.ui.opinion.old;

import android.text.TextUtils;

import com.telnero.panran.panranlibrary.net.JsonResult;
import com.telnero.panran.panranlibrary.net.RetrofitUtils;
import com.telnero.panran.panranlibrary.utils.FileUtils;
import com.telnero.panran.wenbiaohuansuan.ApiService;
import com.telnero.panran.wenbiaohuansuan.Conts;
import com.telnero.panran.wenbiaohuansuan.bean.OpinionBean;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;

public class OpinionModel implements OpinionContract.Model {

    @Override
    public Observable<JsonResult<OpinionBean>> saveOpinion(String phone, String name, String message, String filePath) {
        // Stays null when filePath is null or empty, so the request is sent without an image.
        MultipartBody.Part imagePart = null;
        if (!TextUtils.isEmpty(filePath)) {
            File file = new File(filePath);
            String fileType = FileUtils.getMimeType(file);
            RequestBody requestFile = RequestBody.create(MediaType.parse(fileType), file);
            imagePart = MultipartBody.Part.createFormData("imageFile", file.getName(), requestFile);
        }
        // ApiService takes name before phone, so the arguments are reordered here.
        return RetrofitUtils.getInstance().getApiService(ApiService.class).saveOpinion(name, phone, message, Conts.currentLoginRecordId, imagePart);
    }
}
