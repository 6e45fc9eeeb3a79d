/*
 * Holds the category tree response: a result code, a message and a list of top-level categories,
 * each with an id and a name. Every nested level implements Serializable because ACache writes
 * with Java serialization. ACache.put only prints a failure, so a member added here that is not
 * serializable would quietly leave no cache entry.
 */
package com.melrolio.app.txyzshop.model;

import com.melrolio.app.txyzshop.net_utils.BaseData;

import java.io.Serializable;
import java.util.List;

/**
 * 商品分类（缓存在 ACache，须可序列化）
 */
public class Sorts extends BaseData implements Serializable {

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
        private int cat_id;
        private String name;

        public int getCat_id() {
            return cat_id;
        }

        public String getName() {
            return name;
        }

        /**
         * This is the only setter in the tree, so name is the one field callers can change after
         * the object is built.
         */
        public void setName(String name) {
            this.name = name;
        }

        /**
         * 二级分类，children 为三级分类
         */
        public static class ChildrenBean2 implements Serializable {
            private String name;
            /**
             * Stays null when the data has no children for this level, so check it before
             * iterating.
             */
            private List<ChildrenBean> children;

            public String getName() {
                return name;
            }

            public List<ChildrenBean> getChildren() {
                return children;
            }
        }

        /**
         * This is the leaf level: it holds an id, a name and an image address, and has no further
         * children.
         */
        public static class ChildrenBean implements Serializable {
            private int cat_id;
            private String name;
            private String image;

            public int getCat_id() {
                return cat_id;
            }

            public String getName() {
                return name;
            }

            public String getImage() {
                return image;
            }
        }
    }
}
