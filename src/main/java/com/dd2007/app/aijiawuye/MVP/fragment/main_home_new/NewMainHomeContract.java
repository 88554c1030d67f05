/*
 * Defines the home screen's contract: the View receives houses, banners, messages, property call
 * results and opened service groups. The Presenter exposes the loads and actions the screen
 * triggers. The Model issues the requests and reports each one to a MyStringCallBack, except
 * findHousesPhone, which takes a plain StringCallback.
 */
package com.dd2007.app.aijiawuye.MVP.fragment.main_home_new;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseView;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.CallPropertyResultBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.UserHomeBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.AdListResponse;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.CosMainItemsGroupResponse;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.UserMessagesResponse;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

public class NewMainHomeContract {
  public interface View extends BaseView {

    void showCallPropertyResult(CallPropertyResultBean.DataBean dataBean);

    void showPhoneDialog(String phone);

    void setHomeList(List<UserHomeBean.DataBean> list);

    void setHomeBean(UserHomeBean.DataBean dataBean);

    void setBannerPath(List<AdListResponse.DataBean.AdsenseItemBean> adsenseitem);

    void setBanner2Path(List<AdListResponse.DataBean.AdsenseItemBean> adsenseitem);

    void setHomeBeanid(String homeBeanId);

    // 查询未登录或绑定房屋列表为空的情况
    void userHouseInfoEmpty();

    // 更新消息列表
    void setMessages(List<UserMessagesResponse.DataBean> dataBeans);

    // 保存首页广告相关的数据
    void saveHomeAd(AdListResponse.DataBean dataBean);

    // 启动钥匙分享界面
    void startMyKeyShare();

    //禁止滑动, true 禁止滑动, false 允许滑动
    void banAppBarScroll(boolean isChecked);

    //已开通的服务列表
    void initShopsViewPage(List<CosMainItemsGroupResponse.DataBean> dataBean);
  }

  public interface Presenter {

    //获取房间电话
    void queryHousePhone(String houseId);

    /**
     * Takes the whole house bean, while queryHousePhone takes only a house id.
     */
    void findHousesPhone(UserHomeBean.DataBean houseBean);

    void findHome();

    void queryUserMessages();

    void getHomeAdPicture();

    /**
     * This method and returnQuesUrl return a URL string directly instead of reporting through the
     * View.
     */
    String returnWYFeePayUrl();

    String returnQuesUrl();

    /**
     * Takes the house list as input, unlike the other loads, which need no arguments beyond ids.
     */
    void queryMeterViewData(List<UserHomeBean.DataBean> houses);

    void checkVisiter();

    void addPalyAndConsumptionByApp(String adId, String type);

    //获取已开通的服务列表
    void findItemsGroup(String houseId);
  }

  public interface Model {

    /**
     * queryHousePhone and checkVisiter take the raw MyStringCallBack type, while the other
     * requests take the one typed to View.
     */
    void queryHousePhone(String houseId, BasePresenter.MyStringCallBack myStringCallBack);

    void findHousesPhone(UserHomeBean.DataBean houseBean, StringCallback stringCallback);

    void findHome(BasePresenter<View>.MyStringCallBack myStringCallBack);

    void queryUserMessages(BasePresenter<View>.MyStringCallBack myStringCallBack);

    void getHomeAdPicture(BasePresenter<View>.MyStringCallBack myStringCallBack);

    /**
     * getOperatorId and queryAddressByUserId have no same-named Presenter method.
     */
    void getOperatorId(String houseId, BasePresenter<View>.MyStringCallBack myStringCallBack);

    void queryMeterViewData(List<UserHomeBean.DataBean> houses, BasePresenter<View>.MyStringCallBack myStringCallBack);

    void addPalyAndConsumptionByApp(String adId, String type, BasePresenter<View>.MyStringCallBack myStringCallBack);

    void queryAddressByUserId(BasePresenter<View>.MyStringCallBack myStringCallBack);

    void findItemsGroup(String houseId, BasePresenter<View>.MyStringCallBack myStringCallBack);

    void checkVisiter(BasePresenter.MyStringCallBack myStringCallBack);
  }
}
