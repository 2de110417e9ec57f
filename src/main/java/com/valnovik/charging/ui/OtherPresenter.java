/*
 * Binds a presenter to OtherView, with Object as model type and no methods of its own.
 */
package com.valnovik.charging.ui;

import kstar.mycommon.base.BasePresenter;

public class OtherPresenter extends BasePresenter<OtherContract.OtherView, Object> {
}
