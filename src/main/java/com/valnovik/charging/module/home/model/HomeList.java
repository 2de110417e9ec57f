/*
 * Holds what the home page shows, wrapped in data: banner image addresses under head, news items
 * under list, and the user id and pile count.
 */
package com.valnovik.charging.module.home.model;

import java.io.Serializable;
import java.util.List;

import per.goweii.rxhttp.request.base.BaseBean;

/**
 * The home page: banner images, news and the number of piles.
 */
public class HomeList extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Each entry holds only an image address.
         */
        private List<HeadBean> head;
        private List<ListBean> list;
        private int userId;
        /**
         * A count sent by the server; it is not derived from the lists.
         */
        private int pileNum;

        public List<HeadBean> getHead() {
            return head;
        }

        public List<ListBean> getList() {
            return list;
        }

        public int getUserId() {
            return userId;
        }

        public int getPileNum() {
            return pileNum;
        }

        public static class HeadBean {
            private String image;

            public String getImage() {
                return image;
            }
        }

        /**
         * The news items are Serializable, so one can be put in an Intent or Bundle; HeadBean is
         * not, so banners cannot.
         */
        public static class ListBean implements Serializable {
            private String title;
            private String content;
            private String image;
            /**
             * Kept as the server's string; no format is fixed here.
             */
            private String saveTime;

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public String getImage() {
                return image;
            }

            public String getSaveTime() {
                return saveTime;
            }
        }
    }
}
