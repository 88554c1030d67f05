// Stand-in for the BGAQRCode library's ZBarView (cn.bingoogolapple.qrcode.zbar): the scanning view
// of QRCodeView, placed by the return-shipment scan layout.
package cn.bingoogolapple.qrcode.zbar;

import android.content.Context;
import android.util.AttributeSet;

import cn.bingoogolapple.qrcode.core.QRCodeView;

public class ZBarView extends QRCodeView {
    public ZBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
