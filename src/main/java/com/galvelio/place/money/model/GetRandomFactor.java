/*
 * Holds an int code and a data object with five strings: license, map_arr, random_key,
 * random_value and rsa_public_content. Nothing is computed, and each value is kept exactly as set.
 */
package com.galvelio.place.money.model;

/**
 *     获取RSA安全验证码
 */
public class GetRandomFactor {

    private int code;
    /**
     * Null until set, so read code before data and check data for null.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String license;
        private String map_arr;
        private String random_key;
        private String random_value;
        /**
         * Holds key text as received. Turning it into a usable key, for example through
         * java.security classes, is left to the caller.
         */
        private String rsa_public_content;

        public String getLicense() {
            return license;
        }

        public String getMap_arr() {
            return map_arr;
        }

        public String getRandom_key() {
            return random_key;
        }

        public String getRandom_value() {
            return random_value;
        }

        public String getRsa_public_content() {
            return rsa_public_content;
        }

        public void setLicense(String license) {
            this.license = license;
        }

        public void setMap_arr(String map_arr) {
            this.map_arr = map_arr;
        }

        public void setRandom_key(String random_key) {
            this.random_key = random_key;
        }

        public void setRandom_value(String random_value) {
            this.random_value = random_value;
        }

        public void setRsa_public_content(String rsa_public_content) {
            this.rsa_public_content = rsa_public_content;
        }
    }
}
