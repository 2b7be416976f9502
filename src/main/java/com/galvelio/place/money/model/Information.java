/*
 * Pairs a page of news items with its meta block. data and meta are null when not set, and each
 * item carries its layout type, like count and image paths.
 */
package com.galvelio.place.money.model;

import java.util.List;

/**
 * One page of the news list; meta.last_page tells when paging ends.
 */
public class Information {

    private List<DataBean> data;
    private MetaBean meta;

    public List<DataBean> getData() {
        return data;
    }

    public MetaBean getMeta() {
        return meta;
    }

    public static class DataBean {

        private int id;
        /**
         * 1 three images, 2 one image, 3 one big image.
         */
        private int type;
        private String title;
        private String source;
        private int likes;
        /**
         * Image paths relative to AppConfig.IMAGE_BASE_URL.
         */
        private List<String> images;

        /**
         * A type outside 1–3, including the default 0, matches none of the layouts listed on the
         * field.
         */
        public int getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getSource() {
            return source;
        }

        public int getLikes() {
            return likes;
        }

        public List<String> getImages() {
            return images;
        }
    }

    public static class MetaBean {

        private int last_page;

        public int getLast_page() {
            return last_page;
        }
    }
}
