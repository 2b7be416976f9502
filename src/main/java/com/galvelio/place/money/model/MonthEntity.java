/*
 * Describes one month by year, month and day, a title and tab index, a list of DateEntity items
 * and a list of selected day numbers. All setters except setDay return this, so calls can be
 * chained.
 */
package com.galvelio.place.money.model;

import java.util.List;

public class MonthEntity {
    private String title;//标题
    private int tabIndex;//第几个标签
    private int year;
    private int month;
    private int day;
    private List<DateEntity> list;
    private List<Integer> selectDay;//选择的日期

    public int getDay() {
        return day;
    }

    /**
     * Unlike the other setters this returns void, so it cannot sit inside a chain such as
     * setYear(y).setMonth(m); call it as its own statement.
     */
    public void setDay(int day) {
        this.day = day;
    }

    public List<DateEntity> getList() {
        return list;
    }

    public int getMonth() {
        return month;
    }

    public List<Integer> getSelectDay() {
        return selectDay;
    }

    public int getTabIndex() {
        return tabIndex;
    }

    public String getTitle() {
        return title;
    }

    public int getYear() {
        return year;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through
     * getList; setSelectDay behaves the same way.
     */
    public MonthEntity setList(List<DateEntity> list) {
        this.list = list;
        return this;
    }

    public MonthEntity setMonth(int month) {
        this.month = month;
        return this;
    }

    public MonthEntity setSelectDay(List<Integer> selectDay) {
        this.selectDay = selectDay;
        return this;
    }

    public MonthEntity setTabIndex(int tabIndex) {
        this.tabIndex = tabIndex;
        return this;
    }

    public MonthEntity setTitle(String title) {
        this.title = title;
        return this;
    }

    public MonthEntity setYear(int year) {
        this.year = year;
        return this;
    }
}
