/*
 * Holds version data under one nested Android entry: the outer object only carries an AndroidDTO,
 * and that inner object carries two integers and a URL string. Each getter returns exactly what
 * its setter last stored.
 */
package com.galvelio.place.money.model;

public class MgdVersion {

    private AndroidDTO android;

    public AndroidDTO getAndroid() {
        return android;
    }

    public void setAndroid(AndroidDTO android) {
        this.android = android;
    }

    public static class AndroidDTO {
        /**
         * The ints start at 0 and url at null, so an unset value reads as 0 or null.
         */
        private int check_version;
        private String url;
        private int version;

        public int getCheck_version() {
            return check_version;
        }

        public String getUrl() {
            return url;
        }

        public int getVersion() {
            return version;
        }

        public void setCheck_version(int check_version) {
            this.check_version = check_version;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setVersion(int version) {
            this.version = version;
        }
    }
}
