/*
 * Groups the view, model and presenter interfaces of the edit address screen: presenter methods
 * take only request data, model methods also take the callback that the presenter supplies, and
 * the view adds operationTrue for a successful operation.
 */
package com.dd2007.app.aijiawuye.MVP.activity.shop.receiving_address.edit_address;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseView;
import com.dd2007.app.aijiawuye.okhttp3.entity.requestBody.SaveAddressRequest;

public class EditAddressContract {
    interface View extends BaseView {

        /**
         * 操作成功
         */
        void operationTrue();
    }

    interface Model {

        void insertUserAddress(SaveAddressRequest request, BasePresenter<View>.MyStringCallBack myStringCallBack);
        void updateUserAddress(SaveAddressRequest request, BasePresenter<View>.MyStringCallBack myStringCallBack);
        /**
         * ids travels to the server unchanged as the "ids" parameter.
         */
        void deleteUserAddress(String ids, BasePresenter<View>.MyStringCallBack myStringCallBack);
    }

    interface Presenter {

        void insertUserAddress(SaveAddressRequest request);
        void updateUserAddress(SaveAddressRequest request);
        void deleteUserAddress(String ids);
    }
}
