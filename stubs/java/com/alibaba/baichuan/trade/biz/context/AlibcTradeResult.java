// Stand-in for the Alibaba Baichuan trade SDK's trade result (com.alibaba.baichuan.trade.biz
// .context). No trade completes here, so none is ever made.
package com.alibaba.baichuan.trade.biz.context;

public class AlibcTradeResult {
}
