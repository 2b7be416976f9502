/*
 * Holds two nested sub-records, DiduiBean and HuojiaBean, each paired with a separate int enable
 * flag, plus an int is_provincial_activity. All members are plain getters and setters, so each
 * field changes only when its own setter is called. Unset int fields read as 0 and unset beans as
 * null.
 */
package com.galvelio.place.money.model;

public class VerificationStatus {


    private DiduiBean didui;
    /**
     * enable_didui and enable_huojia are stored apart from the beans, so a flag can be set while
     * its bean is still null; check for null before using either bean.
     */
    private int enable_didui;
    private int enable_huojia;
    private int is_provincial_activity;
    private HuojiaBean huojia;

    public DiduiBean getDidui() {
        return didui;
    }

    public int getEnable_didui() {
        return enable_didui;
    }

    public int getEnable_huojia() {
        return enable_huojia;
    }

    public HuojiaBean getHuojia() {
        return huojia;
    }

    public int getIs_provincial_activity() {
        return is_provincial_activity;
    }

    public void setDidui(DiduiBean didui) {
        this.didui = didui;
    }

    public void setEnable_didui(int enable_didui) {
        this.enable_didui = enable_didui;
    }

    public void setEnable_huojia(int enable_huojia) {
        this.enable_huojia = enable_huojia;
    }

    public void setHuojia(HuojiaBean huojia) {
        this.huojia = huojia;
    }

    public void setIs_provincial_activity(int is_provincial_activity) {
        this.is_provincial_activity = is_provincial_activity;
    }

    /**
     * DiduiBean and HuojiaBean have the same three fields but are separate types, so one cannot be
     * passed where the other is expected.
     */
    public static class DiduiBean {

        private String id;
        /**
         * Unset, this reads 0, the same as an explicit 0.
         */
        private int appealStatus ;
        private int status;

        public int getAppealStatus() {
            return appealStatus;
        }

        public String getId() {
            return id;
        }

        public int getStatus() {
            return status;
        }

        public void setAppealStatus(int appealStatus) {
            this.appealStatus = appealStatus;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }

    public static class HuojiaBean {

        private String id;
        private int status;
        private int appealStatus ;

        public int getAppealStatus() {
            return appealStatus;
        }

        public String getId() {
            return id;
        }

        public int getStatus() {
            return status;
        }

        public void setAppealStatus(int appealStatus) {
            this.appealStatus = appealStatus;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
