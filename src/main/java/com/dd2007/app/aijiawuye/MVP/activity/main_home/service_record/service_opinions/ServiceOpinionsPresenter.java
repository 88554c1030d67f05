/*
 * Validates and forwards rating requests from the activity, then turns the server's replies into
 * view calls. Each request has its own callback. The fetch callback decodes a nested JSON array
 * into a ServiceOpinionsBean and hands it to showOpinions. The save callback shows the server's
 * message and closes the screen only on the success text. The model is created once in the
 * constructor and used for every request.
 */
package com.dd2007.app.aijiawuye.MVP.activity.main_home.service_record.service_opinions;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.ServiceOpinionsBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ServiceOpinionsPresenter extends BasePresenter<ServiceOpinionsContract.View> implements ServiceOpinionsContract.Presenter, BasePresenter.DDStringCallBack {

    /**
     * Created in the constructor with the caller's class name; used for both requests.
     */
    private ServiceOpinionsContract.Model mModel;

    public ServiceOpinionsPresenter(String className) {
        mModel = new ServiceOpinionsModel(className);
    }

    @Override
    public void findOpinionId(String contentno) {
        // The reply is parsed by mStringCallBack_short, not by the save callback.
        mModel.findOpinionId(contentno, mStringCallBack_short);
    }

    @Override
    public void saveOpinions(ServiceOpinionsBean opinionsBean) {
        // Any category still at 0 blocks the request: ratings 5, 4, 0, 5, 5 show the prompt and
        // nothing is sent.
        if (opinionsBean.getServiceAttitude() == 0 ||
                opinionsBean.getCleaning() == 0 ||
                opinionsBean.getMaintenanceQuality() == 0 ||
                opinionsBean.getSatisfied() == 0 ||
                opinionsBean.getTimelyManner() == 0)
            getView().showMsg("请对服务评级");
        else
            mModel.saveOpinions(opinionsBean, mStringCallBack);
    }

    @Override
    public void onError(String e, int id, int code) {

    }

    @Override
    public void onResponse(String response, int id) {

    }

    /**
     * Reads the fetch reply as a JSON array whose element at index 1 holds the rows. In each row,
     * index 4 holds a standard code that picks the category, and index 5 holds the score as a
     * string.
     */
    private BasePresenter<ServiceOpinionsContract.View>.MyStringCallBack mStringCallBack_short = new MyStringCallBack() {
        @Override
        public void onResponse(String response, int id) {
            ServiceOpinionsBean opinionsBean = new ServiceOpinionsBean();
            try {
                JSONArray jsonArray = new JSONArray(response);
                JSONArray rows = jsonArray.getJSONArray(1);
                for (int i = 0; i < rows.length(); i++) {
                    JSONArray row = rows.getJSONArray(i);
                    // Rows whose code matches no case are skipped, and a category with no row
                    // keeps the bean's initial value.
                    switch (row.getString(4)) {
                        case "huifangbiaozhun_001":     //工作人员服务态度
                            opinionsBean.setServiceAttitude(Integer.valueOf(row.getString(5)));
                            // The opinion text is taken from column 1 of the service-attitude row
                            // only.
                            opinionsBean.setOpinion(row.getString(1));
                            break;
                        case "huifangbiaozhun_002":     //维修品质
                            opinionsBean.setMaintenanceQuality(Integer.valueOf(row.getString(5)));
                            break;
                        case "huifangbiaozhun_003":     //内容的清洁程度
                            opinionsBean.setCleaning(Integer.valueOf(row.getString(5)));
                            break;
                        case "huifangbiaozhun_004":     //处理时效
                            opinionsBean.setTimelyManner(Integer.valueOf(row.getString(5)));
                            break;
                        case "huifangbiaozhun_005":     //总体满意程度
                            opinionsBean.setSatisfied(Integer.valueOf(row.getString(5)));
                            break;
                    }
                }
                // The view is updated only after every row is read; if the JSON cannot be parsed,
                // it is never called.
                getView().showOpinions(opinionsBean);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Shows whatever "msg" the save reply carries; only the exact text "评价成功" goes on to
     * opinionsTrue and closes the screen.
     */
    private BasePresenter<ServiceOpinionsContract.View>.MyStringCallBack mStringCallBack = new MyStringCallBack() {
        @Override
        public void onResponse(String response, int id) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                String msg = jsonObject.getString("msg");
                getView().showMsg(msg);
                if (msg.equals("评价成功"))
                    getView().opinionsTrue();
            } catch (JSONException e) {
                e.printStackTrace();
                // If the reply is not a JSON object with "msg", a fixed failure message is shown
                // instead and the screen stays open.
                getView().showMsg("评价失败");
            }
        }
    };
}
