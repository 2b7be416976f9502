/*
 * Carries three strings: a platform, a win record amount and a category name. The amount is a
 * String, so totals or comparisons need parsing first; every field is null until set.
 */
package com.galvelio.place.money.model;

public class MyWineCardInfo {

    private String platform;
    private String winRecordAmount;
    private String categoryName;

    public String getPlatform() {
        return platform;
    }

    public String getWinRecordAmount() {
        return winRecordAmount;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setWinRecordAmount(String winRecordAmount) {
        this.winRecordAmount = winRecordAmount;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }
}
