/*
 * Defines the address screen's roles: the view shows a list, the presenter asks for it, and the
 * model fetches it and reports through a MyStringCallBack owned by the presenter. All three
 * interfaces are package-private, so only classes in this package can implement them.
 */
package com.dd2007.app.aijiawuye.MVP.activity.shop.receiving_address;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseView;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.UserAddressResponse;

import java.util.List;

public class ReceivingAddressContract {
    interface Model{
        void getUserAddress(BasePresenter<View>.MyStringCallBack myStringCallBack);}
    interface Presenter{void getUserAddress();}
    interface View extends BaseView {
        void setUserAddress(List<UserAddressResponse.DataBean> data);
    }
}
