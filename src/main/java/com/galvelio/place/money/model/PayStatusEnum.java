/*
 * Maps each order status code, a digit held as text, to a constant with a display name. getName
 * scans values() in declaration order and returns the first constant whose code equals the
 * argument.
 */
package com.galvelio.place.money.model;

public enum PayStatusEnum {
    COMPLETE("已收货", "2"),
    DISTRIBUTION("配送中", "0"),
    TO_BE_DELEVERED("待配货","1"),
    CANCEL("已取消","3"),
    DELIVERED("已送达","4")
    ;
    // 成员变量
    private String name;
    private String index;
    // 构造方法
    private PayStatusEnum(String name, String index) {
        this.name = name;
        this.index = index;
    }

    // 普通方法
    public static PayStatusEnum getName(String index) {
        for (PayStatusEnum pse : PayStatusEnum.values()) {
            if (pse.getIndex().equals(index)) {
                return pse;
            }
        }
        // An unknown code such as "7", or null, matches no constant and returns null.
        return null;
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
