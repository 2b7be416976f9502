/*
 * Maps status codes to display labels. getName scans all constants and returns CANCEL's label when
 * no index equals the given string.
 */
package com.galvelio.place.money.model;

public enum CancleStatusEnum {
    COMPLETE("同意","2"),
    PROCESSING("----","1"),
    CANCEL("不同意","");

    private String name;
    private String index;

    CancleStatusEnum(String name, String index){
        this.name = name;
        this.index = index;
    }

    // 普通方法
    public static String getName(String index) {
        // For example, "2" returns COMPLETE's label. "" matches CANCEL directly, and null or "9"
        // also end at CANCEL through the fallback.
        for (CancleStatusEnum c : CancleStatusEnum.values()) {
            if (c.getIndex().equals(index)) {
                return c.name;
            }
        }
        return CancleStatusEnum.CANCEL.name;
    }

    public String getIndex() {
        return index;
    }

    /**
     * The setters change shared enum state, so they affect every later lookup.
     */
    public void setIndex(String index) {
        this.index = index;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
