// Stand-in for the lib_zxing scanner library (com.uuzuche.lib_zxing, not served): a capture fragment with no camera; decoded text comes in through deliverScanResult, as the camera's decoder would hand it over.
package com.uuzuche.lib_zxing.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class CaptureFragment extends Fragment {

    private CodeUtils.AnalyzeCallback analyzeCallback;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        int layoutId = bundle != null ? bundle.getInt(CodeUtils.LAYOUT_ID, -1) : -1;
        if (layoutId != -1) {
            return inflater.inflate(layoutId, container, false);
        }
        // With no layout argument this stub shows an empty frame; lib_zxing inflates its own
        // camera preview layout instead.
        return new FrameLayout(inflater.getContext());
    }

    public void setAnalyzeCallback(CodeUtils.AnalyzeCallback analyzeCallback) {
        this.analyzeCallback = analyzeCallback;
    }

    /**
     * Device feed (stand-in only): hands a decoded text to the callback, as the camera's decoder does while the
     * fragment is resumed: a text goes to onAnalyzeSuccess (no camera frame here, so the bitmap is null), an empty
     * or null one to onAnalyzeFailed. Call on the main thread. Returns false, delivering nothing, when the fragment
     * is not resumed or has no callback.
     */
    public boolean deliverScanResult(String result) {
        if (!isResumed() || analyzeCallback == null) {
            return false;
        }
        if (TextUtils.isEmpty(result)) {
            analyzeCallback.onAnalyzeFailed();
        } else {
            analyzeCallback.onAnalyzeSuccess(null, result);
        }
        return true;
    }
}
