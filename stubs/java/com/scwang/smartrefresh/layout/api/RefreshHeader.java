// Stand-in for SmartRefreshLayout's RefreshHeader (not served by a registry): a view shown above the
// content while it refreshes.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshHeader {
    View getView();
}
