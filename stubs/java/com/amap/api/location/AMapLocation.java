// Stand-in for the AMap location SDK (com.amap.api.location, not served): a location fix, or an error code with its text when none was had.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {

    /** 0 means a fix was had; any other value is an error. */
    private int errorCode;
    private String errorInfo = "success";

    AMapLocation(Location location) {
        super(location);
    }

    AMapLocation(int errorCode, String errorInfo) {
        super("lbs");
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    @Override
    public String toString() {
        return super.toString() + " errorCode=" + errorCode + " errorInfo=" + errorInfo;
    }
}
