/*
 * Backs QRChargingBean.CREATOR by turning a Parcel into a bean through its protected constructor
 * and by allocating arrays of the requested size.
 */
package com.valnovik.charging.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class QRChargingBeanCreator implements Parcelable.Creator<QRChargingBean> {
    @Override
    public QRChargingBean createFromParcel(Parcel source) {
        return new QRChargingBean(source);
    }

    @Override
    public QRChargingBean[] newArray(int size) {
        return new QRChargingBean[size];
    }
}
