package com.valnovik.charging.module.charging.model;

import per.goweii.rxhttp.request.base.BaseBean;

/**
 * code 200 means the pile took the start or stop command; otherwise message tells why not.
 */
public class ChargingStartOrStopResult extends BaseBean {

    /**
     * Only 200 counts as accepted. Any other value is a refusal.
     */
    private int code;
    /**
     * Shown as a toast when code is not 200.
     */
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
