/*
 * Defines a view type whose one method supplies a request body.
 */
package com.valnovik.charging.ui;

import kstar.mycommon.base.BaseView;

import okhttp3.RequestBody;

public interface OtherContract {

    interface OtherView extends BaseView {
        RequestBody getRequestParams();
    }
}
