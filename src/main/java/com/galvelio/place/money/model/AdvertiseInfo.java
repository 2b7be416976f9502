/*
 * Carries one string that the sample shows as six comma-separated values.
 */
package com.galvelio.place.money.model;

public class AdvertiseInfo {


    /**
     * slide_show : 0,0,0,0,0,0
     */

    private String slide_show;

    public String getSlide_show() {
        return slide_show;
    }

    public void setSlide_show(String slide_show) {
        this.slide_show = slide_show;
    }
}
