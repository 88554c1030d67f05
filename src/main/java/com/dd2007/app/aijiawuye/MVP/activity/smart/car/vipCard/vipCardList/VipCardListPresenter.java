/*
 * Builds one combined vehicle card list by requesting a series of URLs one after another, and also
 * cancels an application. queryCardList stores the URLs and the start position, empties the shared
 * smartList, then calls queryListByQueue. Each request goes out only after the previous one has
 * answered, and results are appended in URL order. When requestPos reaches the array length, the
 * collected list goes to the view.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.car.vipCard.vipCardList;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseResult;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.DataStringBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartCarCardList;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 业主车辆列表
 */
public class VipCardListPresenter extends BasePresenter<VipCardListContract.View> implements VipCardListContract.Presenter {

    private VipCardListContract.Model mModel;

    //  请求逻辑 队列
    private String[] arrayURL;
    private Map<String, Boolean> mapResponseState;
    /**
     * Index into arrayURL of the request now pending. Both callbacks share it and move it forward
     * by one per answer.
     */
    private int requestPos = 0;
    /**
     * Holds the data from every successful response in the queue. It is created on first use and
     * cleared at each new query, so rows from an earlier pass do not carry over.
     */
    private List<SmartCarCardList.DataBean> smartList;

    public VipCardListPresenter(String className) {
        mModel = new VipCardListModel(className);
    }

    // 查询车辆列表
    @Override
    public void queryCardList(String[] arrayURL, int requestPos) {
        this.arrayURL = arrayURL;
        if (smartList == null) {
            smartList = new ArrayList<>();
        }
        smartList.clear();
        // requestPos must be a valid index into arrayURL, because queryListByQueue reads
        // arrayURL[requestPos] before any bounds check. With three URLs and start 0, requests 0, 1
        // and 2 are sent in turn.
        this.requestPos = requestPos;
        queryListByQueue();
    }

    @Override
    public void cancleApply(String cardNo, String applyId) {
        mModel.cancleApply(cardNo, applyId, new MyStringCallBack() {

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                // The view may have been detached while the request ran, and returning here avoids
                // calling into it.
                if (getView() == null) {
                    return;
                }

                getView().hideProgressBar();
                DataStringBean baseBean = BaseResult.parseToT(response, DataStringBean.class);
                // True only when the body parses and its state flag is set.
                getView().cancleApplyState(baseBean != null && baseBean.isState());
            }
        });
    }

    /*  查询列表 */
    private void queryListByQueue() {
        mModel.queryCardList(arrayURL[requestPos], new MyStringCallBack() {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                SmartCarCardList baseBean = BaseResult.parseToT(response, SmartCarCardList.class);
                if (baseBean == null) {
                    return;
                }
                if (getView() == null) {
                    return;
                }

                // A false state shows the server message and returns without advancing, so the
                // remaining URLs are not requested and no list is delivered.
                if (!baseBean.isState()) {
                    getView().showErrorMsg(baseBean.getMsg());
                    return;
                }

                smartList.addAll(baseBean.getData());
                // With two URLs starting at 0, the first answer moves requestPos to 1 and the next
                // request goes out. The second answer moves it to 2, which equals the length, so
                // the list is handed over.
                requestPos++;

                if (requestPos >= arrayURL.length) {
                    getView().queryCardList(smartList);// 下一环节
                    getView().hideProgressBar();
                    return;
                }

                queryListByQueue(); // 查询下一个
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                if (getView() == null) {
                    return;
                }
                // An error still advances the position, so later URLs are queried and whatever was
                // collected is delivered at the end.
                requestPos++;
                if (requestPos >= arrayURL.length) {
                    getView().queryCardList(smartList);// 下一环节
                    getView().hideProgressBar();
                    return;
                }

                queryListByQueue(); // 查询下一个
            }
        });
    }
}
