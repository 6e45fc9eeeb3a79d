/*
 * Collects one comment for a sku: its grade, text and image list, each settable.
 */
package com.melrolio.app.txyzshop.model;

import java.util.List;

public class CommentGoodsModel {

    private int sku_id;
    private int grade;
    private String content;
    private List<String> images;

    /**
     * There is no getter for sku_id, so the value written here cannot be read back through this
     * class.
     */
    public void setSku_id(int sku_id) {
        this.sku_id = sku_id;
    }

    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }
}
