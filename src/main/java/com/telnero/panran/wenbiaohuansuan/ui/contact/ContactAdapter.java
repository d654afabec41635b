/*
 * Binds each ContactBean to a list row: name, mobile, landline, a readable area summary, and an
 * avatar loaded with Glide. The area field arrives as JSON text, and getAreaString turns it into
 * one line.
 */
package com.telnero.panran.wenbiaohuansuan.ui.contact;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.telnero.panran.wenbiaohuansuan.Conts;
import com.telnero.panran.wenbiaohuansuan.R;
import com.telnero.panran.wenbiaohuansuan.bean.ContactBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ContactAdapter extends BaseQuickAdapter<ContactBean, BaseViewHolder> {

    public ContactAdapter(int layoutResId, @Nullable List<ContactBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ContactBean item) {
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_phone, item.getPhone())
                .setText(R.id.tv_telephone, item.getTelephone())
                .setText(R.id.tv_area, getAreaString(item.getArea()));
        // The avatar URL is the base path, the contact id, a slash, then the avatar file name. If
        // loading fails, the default avatar drawable is shown.
        Glide.with(mContext).load(Conts.URL_FILE_CONTACT_AVATAR + item.getId() + "/" + item.getAvatar()).error(R.drawable.ic_avatar_default).into(((ImageView) helper.getView(R.id.iv_avatar)));
    }

    /**
     * Expects a JSON array of provinces, each with a name and an all flag, plus a city array when
     * all is false. For example, [{name:A, all:true},{name:B, all:false,
     * city:[{name:x},{name:y}]}] gives "A,B(x,y)". Empty or null input, invalid JSON or a missing
     * key returns an empty string, dropping anything built so far.
     */
    private String getAreaString(String areaStr) {
        try {
            if (TextUtils.isEmpty(areaStr)) {
                return "";
            }
            JSONArray json = new JSONArray(areaStr);
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < json.length(); i++) {
                JSONObject object = json.getJSONObject(i);
                stringBuilder.append(object.get("name"));
                if (object.getBoolean("all") == false) {//非全省
                    stringBuilder.append("(");
                    JSONArray city = object.getJSONArray("city");
                    for (int c = 0; c < city.length(); c++) {
                        stringBuilder.append(city.getJSONObject(c).get("name"));
                        if (c < city.length() - 1) {
                            stringBuilder.append(",");
                        }
                    }
                    stringBuilder.append(")");
                }
                if (i < json.length() - 1) {
                    stringBuilder.append(",");
                }
            }
            return stringBuilder.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
