/*
 * Backs KstarMsgBean's CREATOR by passing the Parcel to the bean's protected constructor, which
 * reads fields back in write order, and by allocating typed arrays.
 */
package com.valnovik.charging.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class KstarMsgBeanCreator implements Parcelable.Creator<QRChargingBean.KstarMsgBean> {
    @Override
    public QRChargingBean.KstarMsgBean createFromParcel(Parcel source) {
        return new QRChargingBean.KstarMsgBean(source);
    }

    @Override
    public QRChargingBean.KstarMsgBean[] newArray(int size) {
        return new QRChargingBean.KstarMsgBean[size];
    }
}
