/*
 * Presents the activity_other layout and connects the presenter to this view and the model. It
 * looks up a text view, a container and a button. For the presenter, it builds a JSON request body
 * holding the user id stored in shared preferences. The loading and error callbacks have empty
 * bodies.
 */
package com.valnovik.charging.ui;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnovik.charging.R;

import java.util.HashMap;
import java.util.Map;

import kstar.mycommon.base.BaseActivity;
import com.valnovik.charging.utils.JsonUtils;
import kstar.mycommon.commonutils.SPUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class OtherActivity extends BaseActivity<OtherPresenter, Object> implements OtherContract.OtherView {

    TextView tvInfo;
    LinearLayout llLeft;
    boolean enabled = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_other;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        tvInfo= (TextView) findViewById(R.id.tv);
        llLeft= (LinearLayout) findViewById(R.id.ll_left);
        findViewById(R.id.bt).setOnClickListener(v-> {
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public RequestBody getRequestParams() {
        Map<String,String> map = new HashMap<>();
        map.put("userinfoId", SPUtils.getSharedStringData(this, "kstar.charging.user_id"));
        String publicMap = JsonUtils.toJson(map);
        // The body is the single-entry map serialized as JSON, such as {"userinfoId":"42"}, sent
        // as UTF-8 JSON.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), publicMap);

        return body;
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }
}
