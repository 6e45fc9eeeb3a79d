/*
 * Lists comments under the BaseData result and message; each holds member_name, member_face,
 * content, reply, a long dateline, an int grade, an images list of Strings and a gallery of
 * entries carrying an original String.
 */
package com.melrolio.app.txyzshop.model;

import com.melrolio.app.txyzshop.net_utils.BaseData;

import java.util.ArrayList;
import java.util.List;

public class HotComment extends BaseData {

    public int result;
    public String message;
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

        private String member_name;
        private String member_face;
        private String content;
        private String reply;
        /**
         * A long with no conversion here; callers decide how to read it.
         */
        private long dateline;
        private int grade;
        /**
         * Declared as ArrayList, not List, so getImages hands back the concrete list, and changes
         * to it show in this bean.
         */
        private ArrayList<String> images;
        /**
         * Separate from images; nothing here keeps the two lists in step.
         */
        private List<GalleryBean> gallery;

        public String getMember_name() {
            return member_name;
        }

        public String getMember_face() {
            return member_face;
        }

        public String getContent() {
            return content;
        }

        public String getReply() {
            return reply;
        }

        public long getDateline() {
            return dateline;
        }

        public int getGrade() {
            return grade;
        }

        public ArrayList<String> getImages() {
            return images;
        }

        public List<GalleryBean> getGallery() {
            return gallery;
        }

        public static class GalleryBean {

            private String original;

            public String getOriginal() {
                return original;
            }
        }
    }
}
