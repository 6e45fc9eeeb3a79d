/*
 * Holds the version-check reply. Unlike the other reply classes here, it does not extend BaseData
 * and has no message. It carries only a result code and data holding a new-version flag plus the
 * download url and note.
 */
package com.melrolio.app.txyzshop.model;

/**
 * 版本检查的应答
 */
public class UpdateDetail {

    private int result;
    private DataBean data;

    public int getResult() {
        return result;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private boolean flag;//有新版本
        private AppversionBean appversion;

        public boolean getFlag() {
            return flag;
        }

        public AppversionBean getAppversion() {
            return appversion;
        }

        public static class AppversionBean {
            private String url;
            private String note;
            /**
             * This is a String, not an int or boolean, so compare it with "1".equals(...) rather
             * than ==.
             */
            private String is_update;//"1" 强制更新

            public String getUrl() {
                return url;
            }

            public String getNote() {
                return note;
            }

            public String getIs_update() {
                return is_update;
            }
        }
    }
}
