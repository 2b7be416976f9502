/*
 * Holds nine values for one verification entry (view type, id, two flags, text fields, status and
 * a child count), all supplied together through one constructor and changed afterwards only by
 * setters. There is no no-argument constructor, so every instance needs all nine values up front.
 */
package com.galvelio.place.money.model;

public class VerificationEntity {
    private int viewType;

    private String id;
    private boolean viewStatus;
    private String desc;
    private String createAt; //创建时间

    private int status;
    /**
     * Kept as a String, so any arithmetic on it needs parsing first.
     */
    private String integral;
    private int childSize;
    /**
     * The bean property is showAppeal: the getter is isShowAppeal and the setter setShowAppeal,
     * since the field name already starts with is.
     */
    private boolean isShowAppeal;

    /**
     * Arguments map one to one onto the fields in order; the int and boolean ones cannot be null,
     * but the three String arguments can.
     */
    public VerificationEntity(int viewType, String id, boolean viewStatus, String desc, String createAt, int status, String integral, int childSize, boolean isShowAppeal) {
        this.viewType = viewType;
        this.id = id;
        this.viewStatus = viewStatus;
        this.desc = desc;
        this.createAt = createAt;
        this.status = status;
        this.integral = integral;
        this.childSize = childSize;
        this.isShowAppeal = isShowAppeal;
    }

    public int getChildSize() {
        return childSize;
    }

    public String getCreateAt() {
        return createAt;
    }

    public String getDesc() {
        return desc;
    }

    public String getId() {
        return id;
    }

    public String getIntegral() {
        return integral;
    }

    public int getStatus() {
        return status;
    }

    public int getViewType() {
        return viewType;
    }

    public boolean isShowAppeal() {
        return isShowAppeal;
    }

    public boolean isViewStatus() {
        return viewStatus;
    }

    public void setChildSize(int childSize) {
        this.childSize = childSize;
    }

    public void setCreateAt(String createAt) {
        this.createAt = createAt;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public void setShowAppeal(boolean showAppeal) {
        isShowAppeal = showAppeal;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setViewStatus(boolean viewStatus) {
        this.viewStatus = viewStatus;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}
