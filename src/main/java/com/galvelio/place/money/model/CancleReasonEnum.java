/*
 * Maps reason codes to display labels. getName scans all constants for an index equal to the given
 * string and returns BY_ERROR's label when none matches.
 */
package com.galvelio.place.money.model;

public enum CancleReasonEnum {
    BY_OTHER("其他原因","4"),
    BY_STOCK("缺品缺货","1"),
    BY_DISTRIBUTION("不能及时配送","2"),
    BY_ERROR("操作失误","");

    private String name;
    private String index;

    CancleReasonEnum(String name, String index){
        this.name = name;
        this.index = index;
    }

    // 普通方法
    public static String getName(String index) {
        // For example, "2" returns BY_DISTRIBUTION's label. "3" or null matches nothing, because
        // equals(null) is false, so it gets the fallback.
        for (CancleReasonEnum c : CancleReasonEnum.values()) {
            if (c.getIndex().equals(index)) {
                return c.name;
            }
        }
        return CancleReasonEnum.BY_ERROR.name;
    }

    public String getIndex() {
        return index;
    }

    /**
     * The setters change enum state shared by the whole program, so they affect every later
     * lookup.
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
