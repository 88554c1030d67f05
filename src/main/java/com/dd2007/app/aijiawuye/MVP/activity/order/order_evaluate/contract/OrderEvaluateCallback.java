package com.dd2007.app.aijiawuye.MVP.activity.order.order_evaluate.contract;

/**
 * What an evaluated order item reports to its screen.
 */
public interface OrderEvaluateCallback {

    /** The item at position opened the image picker; the picked images belong to it. */
    void setSelectedPosition(int position);
}
