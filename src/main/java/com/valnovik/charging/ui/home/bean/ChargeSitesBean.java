/*
 * Holds one page of a site's charge points. Only the item list has a getter at page level, and
 * each item exposes four fields; the remaining fields appear only in toString output.
 */
package com.valnovik.charging.ui.home.bean;

import java.util.List;

/**
 * 某个充电站的一页充电桩；items 为空表示没有更多
 */
public class ChargeSitesBean {
    private String owning_site;
    private int p;
    private int size;
    private List<ChargeSiteItem> items;

    @Override
    public String toString() {
        // The items list prints through each item's own toString, so every charge point is listed
        // in full.
        return "ChargeSitesBean{" +
                "owning_site='" + owning_site + '\'' +
                ", p=" + p +
                ", size=" + size +
                ", items=" + items +
                '}';
    }

    /**
     * Returns the stored list itself, which stays null when nothing has set it.
     */
    public List<ChargeSiteItem> getItems() {
        return items;
    }

    /**
     * 一个充电桩：type 与扫码页相同（0 交流单枪，1 交流双枪，2 直流单枪，3 直流双枪，4 直流四枪）
     */
    public static class ChargeSiteItem {
        private String terminal_number;
        private String pile_number;
        private int type;
        private int gun_num;
        private int free_num;

        @Override
        public String toString() {
            return "ChargeSiteItem{" +
                    "terminal_number='" + terminal_number + '\'' +
                    ", pile_number='" + pile_number + '\'' +
                    ", type=" + type +
                    ", gun_num=" + gun_num +
                    ", free_num=" + free_num +
                    '}';
        }

        public String getTerminal_number() {
            return terminal_number;
        }

        public int getType() {
            return type;
        }

        public int getGun_num() {
            return gun_num;
        }

        public int getFree_num() {
            return free_num;
        }
    }
}
