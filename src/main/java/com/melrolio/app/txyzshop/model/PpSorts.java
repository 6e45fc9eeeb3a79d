/*
 * Brand list response: BaseData status fields plus a list of brand id, name and logo entries. Both
 * the class and DataBean implement Serializable, which Java serialization needs for every object
 * it reaches, including the list's own class.
 */
package com.melrolio.app.txyzshop.model;

import com.melrolio.app.txyzshop.net_utils.BaseData;

import java.io.Serializable;
import java.util.List;

/**
 * 品牌列表（缓存在 ACache，须可序列化）
 */
public class PpSorts extends BaseData implements Serializable {

    public List<DataBean> data;
    public String message;
    public int result;

    public List<DataBean> getData() {
        return data;
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public int getResult() {
        return result;
    }

    public static class DataBean implements Serializable {
        private int brand_id;
        private String name;
        private String logo;

        public int getBrand_id() {
            return brand_id;
        }

        public String getName() {
            return name;
        }

        public String getLogo() {
            return logo;
        }
    }
}
