// Stand-in for the AMap location SDK (com.amap.api.location, not served): the callback a location client reports to.
package com.amap.api.location;

public interface AMapLocationListener {

    void onLocationChanged(AMapLocation location);
}
