/*
 * Wraps a list of regions with a result and message returned through overrides of BaseData's
 * getters; each region pairs a region_id with a local_name.
 */
package com.melrolio.app.txyzshop.model;

import com.melrolio.app.txyzshop.net_utils.BaseData;

import java.util.List;

public class CityBean extends BaseData {

    public int result;
    public String message;
    /**
     * Public and never assigned by this class, so it stays null until set from outside; getData
     * returns this same list.
     */
    public List<DataBean> data;

    @Override
    public int getResult() {
        return result;
    }

    @Override
    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int region_id;
        private String local_name;

        public int getRegion_id() {
            return region_id;
        }

        public void setRegion_id(int region_id) {
            this.region_id = region_id;
        }

        public String getLocal_name() {
            return local_name;
        }

        public void setLocal_name(String local_name) {
            this.local_name = local_name;
        }

        /**
         * 地区选择器按 toString 显示地区名
         */
        @Override
        public String toString() {
            // Returns null while local_name is unset.
            return local_name;
        }
    }
}
