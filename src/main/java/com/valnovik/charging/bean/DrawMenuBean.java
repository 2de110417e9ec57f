/*
 * Holds two Android resource ids for one menu row; both start at 0 and change only through the
 * setters.
 */
package com.valnovik.charging.bean;

/**
 * 侧滑菜单的一项：文字和图标的资源 id
 */
public class DrawMenuBean {
    private int contentRes;
    private int iconRes;

    public int getContentRes() {
        return contentRes;
    }

    public void setContentRes(int contentRes) {
        this.contentRes = contentRes;
    }

    public int getIconRes() {
        return iconRes;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }
}
