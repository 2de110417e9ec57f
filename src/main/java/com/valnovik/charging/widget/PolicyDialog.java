/*
 * A privacy-policy consent dialog that neither the back key nor an outside touch can close. Both
 * buttons only call the listener and do not dismiss the dialog, so the caller must react to agree
 * or decline. The view is built in onCreate, so the listener must be set before either button is
 * tapped. The body text carries a tappable policy link that opens the bundled page in WebActivity,
 * using the activity passed in.
 */
package com.valnovik.charging.widget;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.valnovik.charging.R;
import com.valnovik.charging.module.login.activity.WebActivity;

/**
 * 隐私政策弹窗：同意或不同意之前不能关闭（返回键和点外面都不关）。
 * 文中的《隐私政策》可点开完整的政策页。
 */
public class PolicyDialog extends Dialog {

    private Activity mActivity;
    private onDialogOnclickListener mListener;

    public PolicyDialog(Activity activity) {
        super(activity);
        mActivity = activity;
    }

    public void setOnDialogOnclickListener(onDialogOnclickListener listener) {
        mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_policy);
        // A transparent window background keeps the window's default frame from showing behind the
        // layout.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        TextView tvContent = findViewById(R.id.tv_policy_content);
        String link = "《隐私政策》";
        SpannableStringBuilder text = new SpannableStringBuilder();
        text.append("欢迎使用" + getContext().getString(R.string.app_name) + "！我们非常重视您的个人信息和隐私保护。在您使用我们的服务前，请仔细阅读");
        // The span range comes from the builder's length just before the link is appended, so it
        // covers exactly the link text whatever the length of the app name.
        int start = text.length();
        text.append(link);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                WebActivity.start(mActivity, "file:///android_asset/privacy_policy.html");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#2F7CF6"));
                // The link is drawn in the accent color with no underline.
                ds.setUnderlineText(false);
            }
        }, start, start + link.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.append("，了解我们如何收集、使用和保护您的信息。点击“同意”即表示您已阅读并同意以上条款。");
        tvContent.setText(text);
        // Without LinkMovementMethod, the ClickableSpan would not receive taps.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());

        findViewById(R.id.tv_policy_yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onYesClick();
            }
        });
        findViewById(R.id.tv_policy_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onCancelClick();
            }
        });
    }

    public interface onDialogOnclickListener {
        void onYesClick();

        void onCancelClick();
    }
}
