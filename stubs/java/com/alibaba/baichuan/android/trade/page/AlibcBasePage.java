// Stand-in for the Alibaba Baichuan trade SDK's page base (com.alibaba.baichuan.android.trade.page).
package com.alibaba.baichuan.android.trade.page;

public abstract class AlibcBasePage {
}
