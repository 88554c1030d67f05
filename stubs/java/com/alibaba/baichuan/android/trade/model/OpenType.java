// Stand-in for the Alibaba Baichuan trade SDK's page opening mode
// (com.alibaba.baichuan.android.trade.model): in the Taobao client or chosen by the SDK.
package com.alibaba.baichuan.android.trade.model;

public enum OpenType {
    Auto, Native
}
