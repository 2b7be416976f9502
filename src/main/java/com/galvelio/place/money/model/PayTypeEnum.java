/*
 * Maps pay type codes, held as text, to constants with display names. get returns the constant and
 * getName returns its display name, both by a linear scan of values().
 */
package com.galvelio.place.money.model;

public enum PayTypeEnum {
    WECHAT("微信", "1"),WALLET("钱包", "3"),OFFLINE("线下", "2"),COUPON("兑换券", "5"),WINE("购酒卡", "6"),;
    // 成员变量
    private String name;
    private String index;
    // 构造方法
    private PayTypeEnum(String name, String index) {
        this.name = name;
        this.index = index;
    }

    // 普通方法
    public static PayTypeEnum get(String index) {
        for (PayTypeEnum pte : PayTypeEnum.values()) {
            if (pte.getIndex().equals(index)) {
                return pte;
            }
        }
        return null;
    }

    public static String getName(String index) {
        for (PayTypeEnum pte : PayTypeEnum.values()) {
            if (pte.getIndex().equals(index)) {
                return pte.getName();
            }
        }
        // Any unlisted code, such as "4", or null falls back to the OFFLINE display name rather
        // than null, unlike get.
        return "线下";
    }
    // get set 方法
    public String getIndex() {
        return index;
    }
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
