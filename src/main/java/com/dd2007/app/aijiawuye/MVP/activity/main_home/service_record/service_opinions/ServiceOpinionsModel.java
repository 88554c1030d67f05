/*
 * Builds the two POST requests behind the rating screen, both against the base URL from
 * BaseApplication.getWYUrl. findOpinionId fetches the stored rating of one record; saveOpinions
 * sends a new rating. Neither parses the reply; the raw string goes to the callback the presenter
 * passes in.
 */
package com.dd2007.app.aijiawuye.MVP.activity.main_home.service_record.service_opinions;

import com.dd2007.app.aijiawuye.base.BaseApplication;
import com.dd2007.app.aijiawuye.base.BaseModel;
import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.ServiceOpinionsBean;

public class ServiceOpinionsModel extends BaseModel implements ServiceOpinionsContract.Model {

    public ServiceOpinionsModel(String ClassName) {
        super(ClassName);
    }

    @Override
    public void findOpinionId(String contentno, BasePresenter<ServiceOpinionsContract.View>.MyStringCallBack myStringCallBack) {
        String url = BaseApplication.getWYUrl();
        // The record number is sent under the parameter name "id".
        initBaseOkHttpPOST().url(url + "app/findOpinionId.dd")
                .addParams("id", contentno)
                .build().execute(myStringCallBack);
    }

    @Override
    public void saveOpinions(ServiceOpinionsBean opinionsBean, BasePresenter<ServiceOpinionsContract.View>.MyStringCallBack myStringCallBack) {
        String url = BaseApplication.getWYUrl();
        // Each value is turned into a string by appending "", so an integer rating of 4 goes out
        // as "4". The record number is sent under "order" and the text under "contentOpinions",
        // next to the five ratings and the precomputed total.
        initBaseOkHttpPOST().url(url + "app/saveOpinions.dd")
                .addParams("serviceAttitude", opinionsBean.getServiceAttitude() + "")          //服务态度
                .addParams("maintenanceQuality", opinionsBean.getMaintenanceQuality() + "")    //维修品质
                .addParams("cleaning", opinionsBean.getCleaning() + "")                        //清洁程度
                .addParams("timelyManner", opinionsBean.getTimelyManner() + "")                //是否及时
                .addParams("satisfied", opinionsBean.getSatisfied() + "")                      //满意程度
                .addParams("order", opinionsBean.getContentno() + "")                          //工单编号
                .addParams("contentOpinions", opinionsBean.getOpinion() + "")                  //服务评价
                .addParams("totalScode", opinionsBean.getTotalScode() + "")                    //总分
                .build().execute(myStringCallBack);
    }
}
