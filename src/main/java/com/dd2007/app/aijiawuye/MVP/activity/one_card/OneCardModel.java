/*
 * Builds POST requests for three card endpoints on the shared HTTP setup in BaseModel and hands
 * each response to the caller's callback unparsed. User details are read from BaseApplication at
 * call time, so each request uses whoever is signed in then.
 */
package com.dd2007.app.aijiawuye.MVP.activity.one_card;

import com.dd2007.app.aijiawuye.base.BaseApplication;
import com.dd2007.app.aijiawuye.base.BaseModel;
import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.okhttp3.UrlStore;

public class OneCardModel extends BaseModel implements OneCardContract.Model {
    public OneCardModel(String TAG) {
        super(TAG);
    }

    @Override
    public void requesOneCardList(BasePresenter.MyStringCallBack callBack) {
        // The list is looked up by the app user's id alone.
        String userId = BaseApplication.getUserId_2();

        initBaseOkHttpPOST()
                .url(UrlStore.OneCardPass.queryCardInfo)
                .addParams("appUserId", userId)
                .build()
                .execute(callBack);
    }

    @Override
    public void updateCardStatus(String cardNo, int sign, BasePresenter.MyStringCallBack callBack) {
        String userId = BaseApplication.getUserId_2();
        // The user name and phone are sent with the status change alongside the user id and the
        // card number.
        String userName = BaseApplication.getUser_2().getUserName();
        String phone = BaseApplication.getUser_2().getPhone();

        // sign is sent as its decimal text, for example -1 becomes "-1".
        initBaseOkHttpPOST()
                .url(UrlStore.OneCardPass.changeCardUsableStatus)
                .addParams("appUserId", userId)
                .addParams("appUserName", userName)
                .addParams("phoneNo", phone)
                .addParams("cardNo", cardNo)
                .addParams("sign", String.valueOf(sign))
                .build()
                .execute(callBack);
    }

    /**查询卡信息
     * @param cardNo
     * @param callBack
     */
    @Override
    public void queryCardInfoByNo(String cardNo,BasePresenter.MyStringCallBack callBack) {
        // Only the card number is sent, with no user identity.
        initBaseOkHttpPOST()
                .url(UrlStore.OneCardPass.queryCardInfoByNo)
                .addParams("cardNo",cardNo)
                .build()
                .execute(callBack);
    }
}
