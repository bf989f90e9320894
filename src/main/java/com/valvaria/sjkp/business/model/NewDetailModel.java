/*
 * A paragraph of a news detail: type 1 text only, type 2 text with an image.
 */
package com.valvaria.sjkp.business.model;

public class NewDetailModel {

    private int type;
    private String content;
    private String path;

    public NewDetailModel(int type, String content, String path) {
        this.type = type;
        this.content = content;
        this.path = path;
    }

    public int getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public String getPath() {
        return path;
    }
}
