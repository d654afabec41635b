/*
 * Holds one province and its list of cities; all fields are private with getters only, so they can
 * only be filled by reflection, such as a JSON parser matching the field names.
 */
package com.telnero.panran.panranlibrary.entity;

import java.util.List;

/**
 * One province of assets/citycode.json with its cities.
 */
public class ProvinceEntity {
    private String province;
    private List<CityEntity> citylist;

    public String getProvince() {
        return province;
    }

    public List<CityEntity> getCitylist() {
        return citylist;
    }

    /**
     * One entry of citylist.
     */
    public static class CityEntity {
        private String city;
        private String cityid;

        public String getCity() {
            return city;
        }

        public String getCityid() {
            return cityid;
        }
    }
}
