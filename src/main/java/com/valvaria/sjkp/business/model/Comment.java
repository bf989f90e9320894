/*
 * A comment on a news item (Bmob table "Comment").
 */
package com.valvaria.sjkp.business.model;

import cn.bmob.v3.BmobObject;

/**
 * username, newId and userId have setters but no getters, so this code writes them before saving
 * and reads back only the comment text and avatar.
 */
public class Comment extends BmobObject {

    private String comment;
    private String avatar;
    private String username;
    /**
     * Stores the id of the news item the comment belongs to.
     */
    private String newId;
    private String userId;

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setNewId(String newId) {
        this.newId = newId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
