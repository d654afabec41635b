/*
 * Loads the province and city list from the citycode.json asset once, caches it, and turns it into
 * name lists and picker indices. getProvinceList parses the JSON with Gson on its first call, and
 * the name-list helpers and getSelectIndex all read through it. getSelectIndex maps a "province
 * city" string back to a pair of positions in those lists.
 */
package com.telnero.panran.panranlibrary.utils;

import android.content.res.AssetManager;
import android.text.TextUtils;

import com.telnero.panran.panranlibrary.PanRanLibrary;
import com.telnero.panran.panranlibrary.entity.ProvinceEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class CityUtils {

    private static List<ProvinceEntity> provinceList;

    public static List<ProvinceEntity> getProvinceList() {
        // Parsing runs only while the cache is null, so after a failed load the next call tries
        // again.
        if (null == provinceList) {
            try {
                AssetManager assets = PanRanLibrary.application.getAssets();
                InputStream inputStream = assets.open("citycode.json");
                // The buffer size comes from available(), and a single read fills it, so the whole
                // asset is decoded as one UTF-8 string.
                int length = inputStream.available();
                byte[] buffer = new byte[length];
                inputStream.read(buffer);
                inputStream.close();
                String jsonStr = new String(buffer, "utf-8");
                Gson gson = new Gson();
                provinceList = gson.fromJson(jsonStr, new TypeToken<List<ProvinceEntity>>() {
                }.getType());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return provinceList;
    }

    public static List<String> getProvinceNameList() {
        List<String> resultList = new ArrayList<>();
        // The names keep the cached list's order, so a position here also indexes getProvinceList
        // directly.
        List<ProvinceEntity> provinceList = getProvinceList();
        for (ProvinceEntity entity : provinceList) {
            resultList.add(entity.getProvince());
        }
        return resultList;
    }

    public static List<String> getCityNameList(ProvinceEntity entity) {
        List<String> resultList = new ArrayList<>();
        List<ProvinceEntity.CityEntity> cityEntityList = entity.getCitylist();
        for (ProvinceEntity.CityEntity cityEntity : cityEntityList) {
            resultList.add(cityEntity.getCity());
        }
        return resultList;
    }

    /**
     * The string is split at each space, and only the first two pieces are compared. For example,
     * a province at index 3 whose city is at index 5 of its list gives {3, 5}. An unknown city
     * gives {3, 0}, and no space or an unknown province gives {0, 0}.
     */
    public static int[] getSelectIndex(String str) {
        int[] indexList = new int[]{0, 0};
        if (str.contains(" ")) {
            String proStr = str.split(" ", -1)[0];
            String ciStr = str.split(" ", -1)[1];
            List<String> proNameList = getProvinceNameList();
            int proContains = -1;
            if (proNameList != null && !proNameList.isEmpty())
                for (int i = 0; i < proNameList.size(); i++)
                    if (TextUtils.equals(proStr, proNameList.get(i))) {
                        proContains = i;
                        break;
                    }
            if (proContains == -1)
                return indexList;
            // Cities are taken from the province found by index, which works because
            // getProvinceNameList keeps the cache's order.
            List<String> ciNameList = getCityNameList(getProvinceList().get(proContains));
            int ciContains = -1;
            if (ciNameList != null && !ciNameList.isEmpty()) {
                for (int i = 0; i < ciNameList.size(); i++) {
                    if (TextUtils.equals(ciStr, ciNameList.get(i))) {
                        ciContains = i;
                        break;
                    }
                }
            }
            return new int[]{proContains, ciContains == -1 ? 0 : ciContains};
        }
        return indexList;
    }
}
