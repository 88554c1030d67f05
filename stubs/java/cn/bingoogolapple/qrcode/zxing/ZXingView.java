// Stand-in for the BGAQRCode library's ZXingView (cn.bingoogolapple.qrcode.zxing): the scanning
// view of QRCodeView, placed by the scan layout.
package cn.bingoogolapple.qrcode.zxing;

import android.content.Context;
import android.util.AttributeSet;

import cn.bingoogolapple.qrcode.core.QRCodeView;

public class ZXingView extends QRCodeView {
    public ZXingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
