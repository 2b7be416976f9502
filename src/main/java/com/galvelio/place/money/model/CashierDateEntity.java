/*
 * Holds one calendar entry: a description, a week label, a Calendar, type codes, a tab index and a
 * list of child entries of the same class, so entries can nest into a tree. setCalendar, setDesc
 * and setCashierDateEntities return this so calls can chain, while the other setters return void.
 */
package com.galvelio.place.money.model;

import java.util.Calendar;
import java.util.List;

public class CashierDateEntity {
    private String desc;
    private int type;
    private  String week;
    /**
     * The Calendar is stored as passed. Calendar is mutable, so changing it afterwards also
     * changes this entry.
     */
    private Calendar calendar;
    private int tabIndex;
    /**
     * Null until set. Entries can nest without limit, so a recursive walk must handle a null list
     * at each level.
     */
    private List<CashierDateEntity> cashierDateEntities;

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    /**
     * Declared after its accessors, and it stays 0 until set.
     */
    private int viewType;

    public Calendar getCalendar() {
        return calendar;
    }

    public CashierDateEntity setCalendar(Calendar calendar) {
        this.calendar = calendar;
        return this;
    }

    public int getType() {
        return type;
    }

    public CashierDateEntity setCashierDateEntities(List<CashierDateEntity> cashierDateEntities) {
        this.cashierDateEntities = cashierDateEntities;
        return this;
    }

    public List<CashierDateEntity> getCashierDateEntities() {
        return cashierDateEntities;
    }

    public CashierDateEntity setDesc(String desc) {
        this.desc = desc;
        return this;
    }


    public String getDesc() {
        return desc;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public void setTabIndex(int tabIndex) {
        this.tabIndex = tabIndex;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getTabIndex() {
        return tabIndex;
    }
}
