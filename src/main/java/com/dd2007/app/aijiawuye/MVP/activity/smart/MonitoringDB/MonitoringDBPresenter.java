/*
 * Links the monitoring screen to its model: each method starts a request and, on success, turns
 * the parsed JSON into view calls. A list response passes its msg field to setBasePath before its
 * data goes to setMonitoringDBList, so the view has the lookup address before any row can be
 * tapped. A failed or unparsable response makes no change to the view apart from hiding the
 * progress bar.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.MonitoringDB;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseResult;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.DataStringBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.DataStringListBean;

import okhttp3.Call;

public class MonitoringDBPresenter extends BasePresenter<MonitoringDBContract.View> implements MonitoringDBContract.Presenter {

    private MonitoringDBContract.Model mModel;

    public MonitoringDBPresenter(String className) {
        mModel=new MonitoringDBModel(className);
    }

    /**
     * 获取列表接口
     * @param id
     * @param date
     */
    @Override
    public void getMonitoringDBList(String id, String date) {
        mModel.getMonitoringDBList(id,date,new MyStringCallBack(){

            @Override
            public void onError(Call call, Exception e, int id) {
                // Only the progress bar is hidden on failure; the previous list remains.
                getView().hideProgressBar();
            }

            @Override
            public void onResponse(String response, int id) {
                getView().hideProgressBar();
                DataStringListBean bean=BaseResult.parseToT(response,DataStringListBean.class);
                // A null bean from an unparsable body, or a false state, leaves the view as it
                // was.
                if (bean != null && bean.isState()){
                    getView().setBasePath(bean.getMsg());//获取基础地址
                    getView().setMonitoringDBList(bean.getData());//设置列表
                }
            }
        });
    }

    /**
     * 获取视频播放地址
     * @param path
     * @param url
     */
    @Override
    public void getMonitoringDBPlayUrl(String path, String url) {
        mModel.getMonitoringDBPlayUrl(path, url,new MyStringCallBack(){

            // A failed play URL request makes no view call, so the tap shows no change.
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                DataStringBean bean=BaseResult.parseToT(response,DataStringBean.class);
                if (bean != null && bean.isState()){
                    // The data string is passed on unchanged as the URL to play.
                    getView().playVideo(bean.getData());
                }
            }
        });
    }
}
