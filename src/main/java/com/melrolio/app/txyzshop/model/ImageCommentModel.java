/*
 * Built in one step by its constructor and read through getters for image, content and member_name
 * only.
 */
package com.melrolio.app.txyzshop.model;

/**
 * 图片评论：一张评论图片及其所属评论的信息
 */
public class ImageCommentModel {

    private String image;
    private int grade;
    private String content;
    private long dateline;
    private String member_face;
    private String member_name;

    /**
     * Copies each argument straight into its field with no null or range checks, and no setter can
     * change them later.
     */
    public ImageCommentModel(String image, int grade, String content, long dateline, String member_face, String member_name) {
        this.image = image;
        this.grade = grade;
        this.content = content;
        this.dateline = dateline;
        this.member_face = member_face;
        this.member_name = member_name;
    }

    public String getImage() {
        return image;
    }

    public String getContent() {
        return content;
    }

    public String getMember_name() {
        return member_name;
    }
}
