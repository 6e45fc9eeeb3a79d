/*
 * Holds a goodsId, grade and content for one comment, each readable and writable.
 */
package com.melrolio.app.txyzshop.model;

public class GoodsComment {

    private int goodsId;
    /**
     * Any int is accepted; no range check happens here.
     */
    private int grade;
    private String content;

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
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
}
