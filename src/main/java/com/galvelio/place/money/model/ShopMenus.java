/*
 * Holds one menu entry as plain mutable fields: an id and name, two URL strings, normal and
 * selected icon strings, an int sort key, several int flags, an app_id of unspecified type, and
 * text timestamps. Every method just reads or writes its field, so ordering entries by sort or
 * filtering them by the flags is left to callers.
 */
package com.galvelio.place.money.model;

public class ShopMenus {

    private int id;
    private String name;
    private String url;
    private String new_url;
    private String icon;
    private String select_icon;
    /**
     * A plain int with no range check, and duplicates are accepted, so callers sorting entries by
     * it must choose their own tie rule.
     */
    private int sort;
    /**
     * The is_* fields are ints rather than booleans, so any value is accepted and an unset flag
     * reads 0.
     */
    private int is_default;
    private int is_dot;
    /**
     * Declared as Object, so the held value may be of any type or null. Callers must test it with
     * instanceof before casting.
     */
    private Object app_id;
    private String created_at;
    private String updated_at;
    private int type;
    private int is_other_app;
    private int is_show;
    private int is_admin_default;

    public Object getApp_id() {
        return app_id;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getIcon() {
        return icon;
    }

    public int getId() {
        return id;
    }

    public int getIs_admin_default() {
        return is_admin_default;
    }

    public int getIs_default() {
        return is_default;
    }

    public int getIs_dot() {
        return is_dot;
    }

    public int getIs_other_app() {
        return is_other_app;
    }

    public int getIs_show() {
        return is_show;
    }

    public String getName() {
        return name;
    }

    public String getNew_url() {
        return new_url;
    }

    public String getSelect_icon() {
        return select_icon;
    }

    public int getSort() {
        return sort;
    }

    public int getType() {
        return type;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public String getUrl() {
        return url;
    }

    public void setApp_id(Object app_id) {
        this.app_id = app_id;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIs_admin_default(int is_admin_default) {
        this.is_admin_default = is_admin_default;
    }

    public void setIs_default(int is_default) {
        this.is_default = is_default;
    }

    public void setIs_dot(int is_dot) {
        this.is_dot = is_dot;
    }

    public void setIs_other_app(int is_other_app) {
        this.is_other_app = is_other_app;
    }

    public void setIs_show(int is_show) {
        this.is_show = is_show;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNew_url(String new_url) {
        this.new_url = new_url;
    }

    public void setSelect_icon(String select_icon) {
        this.select_icon = select_icon;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
