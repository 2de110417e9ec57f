/*
 * Shows a screen where the user types a terminal code for the host QRCodeActivity. initView
 * installs a touch listener on the input and caches the host activity. A confirm click trims the
 * text; when it is not empty, the fragment passes it to the activity and asks the activity to load
 * QR data, and otherwise it shows a toast saying the terminal number cannot be empty.
 */
package com.valnovik.charging.ui.charging.fragment;

import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.valnovik.charging.R;
import com.valnovik.charging.ui.charging.act.QRCodeActivity;

import kstar.mycommon.base.BaseFragment;

public class PutCodeFragment extends BaseFragment {


    @Bind(R.id.et_putcode_content)
    EditText etPutcodeContent;
    @Bind(R.id.rl_putcode_ok)
    RelativeLayout rlPutcodeOk;
    QRCodeActivity activity;


    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_putcode;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initView() {
        setupTouchListener();
        // The cast throws ClassCastException if the fragment is hosted by any other activity.
        activity = (QRCodeActivity) getActivity();
    }

    private void setupTouchListener() {
        etPutcodeContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    EditText editText = (EditText) v;
                    editText.setFocusable(true);
                    editText.setFocusableInTouchMode(true);
                }
                // Returning false leaves the touch unconsumed, so the EditText still gets its
                // normal touch handling after being made focusable.
                return false;
            }
        });
    }


    @OnClick(R.id.rl_putcode_ok)
    public void onViewClicked() {
        String terminalCode = etPutcodeContent.getText().toString().trim();
        // Because the text is trimmed first, input of only spaces counts as empty and shows the
        // toast.
        if (!TextUtils.isEmpty(terminalCode)) {
            //发送给上层
            activity.setTerminalCode(terminalCode);
            activity.loadQrData();
        } else {
            showShortToast("终端号不能为空");
        }

    }
}
