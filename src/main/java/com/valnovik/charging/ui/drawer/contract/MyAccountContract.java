/*
 * Declares two independent account requests. getRequestParams feeds the record query answered by
 * showRecords, and getTerminalParams feeds the terminal query, whose QRChargingBean showBalance
 * displays as the balance.
 */
package com.valnovik.charging.ui.drawer.contract;

import com.valnovik.charging.bean.MyAccountBean;
import com.valnovik.charging.bean.QRChargingBean;

import kstar.mycommon.base.BaseView;

import okhttp3.RequestBody;
import rx.Observable;

/**
 * 我的账户：余额和充值记录
 */
public interface MyAccountContract {

    interface Model {
        Observable<MyAccountBean> getAccountRecordData(RequestBody body);

        Observable<QRChargingBean> getChargingData(RequestBody body);
    }

    interface View extends BaseView {
        RequestBody getRequestParams();

        void showRecords(MyAccountBean bean);

        void showBalance(QRChargingBean bean);

        RequestBody getTerminalParams();
    }
}
