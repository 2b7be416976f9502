/*
 * Holds one item with text fields, a picture string and a like count; the getters and setters only
 * store and return values, without checks.
 */
package com.galvelio.place.money.model;

public class NewInfo {
    private String title;//新闻标题
    private String details;//序言
    /**
     * detail_picture is a plain String; nothing here checks its form, and it is null until set.
     */
    private String detail_picture;
    private String source;//来源
    private String created_at;//创建时间
    /**
     * As an int, likes starts at 0, and the setter accepts negative values too.
     */
    private int likes;//点赞数量

    public String getCreated_at() {
        return created_at;
    }

    public String getDetail_picture() {
        return detail_picture;
    }

    public String getDetails() {
        return details;
    }

    public int getLikes() {
        return likes;
    }

    public String getSource() {
        return source;
    }

    public String getTitle() {
        return title;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setDetail_picture(String detail_picture) {
        this.detail_picture = detail_picture;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
