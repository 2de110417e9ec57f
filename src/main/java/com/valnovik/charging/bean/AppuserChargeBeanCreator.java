/*
 * Rebuilds an AppuserChargeBean from a Parcel through its protected Parcel constructor, which this
 * class can reach because both share a package, and sizes typed arrays.
 */
package com.valnovik.charging.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class AppuserChargeBeanCreator implements Parcelable.Creator<QRChargingBean.AppuserChargeBean> {
    @Override
    public QRChargingBean.AppuserChargeBean createFromParcel(Parcel source) {
        return new QRChargingBean.AppuserChargeBean(source);
    }

    @Override
    public QRChargingBean.AppuserChargeBean[] newArray(int size) {
        return new QRChargingBean.AppuserChargeBean[size];
    }
}
