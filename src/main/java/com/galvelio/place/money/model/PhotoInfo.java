/*
 * Carries a photo's path, direction and type. Each setter returns this so calls chain, as in new
 * PhotoInfo().setPath(p).setType(1); ints never set stay 0.
 */
package com.galvelio.place.money.model;

public class PhotoInfo {
    private String path;
    private int  direction;
    // 照片类型
    private int type;

    public int getDirection() {
        return direction;
    }

    public String getPath() {
        return path;
    }

    public int getType() {
        return type;
    }

    public PhotoInfo setDirection(int direction) {
        this.direction = direction;
        return this;
    }

    public PhotoInfo setPath(String path) {
        this.path = path;
        return this;
    }

    public PhotoInfo setType(int type) {
        this.type = type;
        return this;
    }
}
