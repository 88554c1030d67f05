// Stand-in for SmartRefreshLayout's FalsifyHeader (not served by a registry): a header that takes
// the header's place and draws nothing, for screens whose refresh shows elsewhere.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

public class FalsifyHeader extends View implements RefreshHeader {

    public FalsifyHeader(Context context) {
        super(context);
    }

    @Override
    public View getView() {
        return this;
    }
}
