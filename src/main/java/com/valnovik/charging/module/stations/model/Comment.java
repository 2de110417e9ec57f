/*
 * Holds one page of a station's comments plus the number of comments in all. Each row gives the
 * commenter's nickname, a level, the text, an image address and when it was saved.
 */
package com.valnovik.charging.module.stations.model;

import java.util.List;

import per.goweii.rxhttp.request.base.BaseBean;

/**
 * One page of a station's comments and the number of comments; saveTime is in milliseconds.
 */
public class Comment extends BaseBean {

    /**
     * Counts all comments, not just this page. With a total of 23 and 10 rows per page, 3 pages
     * are needed, and the last has 3 rows.
     */
    private int total;
    private List<RowsBean> rows;

    public int getTotal() {
        return total;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        private String nickName;
        private int level;
        private String message;
        private String imageUrl;
        /**
         * Milliseconds, as a long, so it does not fit in an int.
         */
        private long saveTime;

        public String getNickName() {
            return nickName;
        }

        public int getLevel() {
            return level;
        }

        public String getMessage() {
            return message;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public long getSaveTime() {
            return saveTime;
        }
    }
}
