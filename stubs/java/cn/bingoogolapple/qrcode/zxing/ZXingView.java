// Stand-in for BGAQRCode-Android (cn.bingoogolapple.qrcode, not served): the ZXing-backed scanner view; all its work is QRCodeView's.
package cn.bingoogolapple.qrcode.zxing;

import android.content.Context;
import android.util.AttributeSet;

import cn.bingoogolapple.qrcode.core.QRCodeView;

public class ZXingView extends QRCodeView {

    public ZXingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
