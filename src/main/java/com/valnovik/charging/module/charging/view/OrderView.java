/*
 * OrderPresenter calls chargingOrderInfo after a successful order lookup; selectOrderList takes
 * one Order.
 */
package com.valnovik.charging.module.charging.view;

import com.valnovik.charging.module.charging.model.ChargingOrderInfo;
import com.valnovik.charging.module.order.model.Order;

import per.goweii.basic.core.base.BaseView;

public interface OrderView extends BaseView {

    void chargingOrderInfo(ChargingOrderInfo orderInfo);

    void selectOrderList(Order order);

}
