/*
 * Holds a day number, a description, a parent position and a type. Every setter returns this, so
 * calls can chain, for example new DateEntity().setDate(5).setType(1). An unset int field reads 0
 * and an unset description reads null.
 */
package com.galvelio.place.money.model;

public class DateEntity {
    private int date;
    private String desc;
    private int parentPos;
    private int type;

    public int getDate() {
        return date;
    }

    public DateEntity setDate(int date) {
        this.date = date;
        return this;
    }

    public int getType() {
        return type;
    }

    public DateEntity setType(int type) {
        this.type = type;
        return this;
    }

    public DateEntity setDesc(String desc) {
        this.desc = desc;
        return this;
    }

    public String getDesc() {
        return desc;
    }

    public int getParentPos() {
        return parentPos;
    }

    public DateEntity setParentPos(int parentPos) {
        this.parentPos = parentPos;
        return this;
    }


}
