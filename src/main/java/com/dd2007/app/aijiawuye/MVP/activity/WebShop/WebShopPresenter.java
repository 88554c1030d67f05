/*
 * Drives the web shop screen's network requests and builds the addresses of its H5 pages. Two
 * builders assemble query strings: one from a shop bean plus the logged-in user and selected home
 * read through ORMUtils, the other entirely from a cached product bean. Every request method
 * forwards its arguments to the model created in the constructor. Most of them then react in a
 * callback: they parse the body with BaseResult.parseToT, stop silently when that yields null, and
 * otherwise call an error or a success method on the view. Payment-order and balance-payment
 * requests instead pass a bare MyStringCallBack with an id of 0 or 1, the two cases this class's
 * own onResponse(String, int) switches on.
 */
package com.dd2007.app.aijiawuye.MVP.activity.WebShop;

import android.text.TextUtils;

import com.dd2007.app.aijiawuye.base.BaseApplication;
import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseResult;
import com.dd2007.app.aijiawuye.okhttp3.UrlStore;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.AliPayResultBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.DataStringBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.NewMaiDanBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.OrderCommitH5Bean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.OrderCommitTwoPayH5Bean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.ShopH5Bean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.UserBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.UserHomeBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.WxPayResultBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.LikeInfoResponse;
import com.dd2007.app.aijiawuye.tools.ORMUtils;

import okhttp3.Call;

/**
 * Serves as the view's presenter and also as a DDStringCallBack, so it has its own onResponse and
 * onError entry points below in addition to the per-request callbacks.
 */
public class WebShopPresenter extends BasePresenter<WebShopContact.View> implements WebShopContact.Presenter, BasePresenter.DDStringCallBack {
    /**
     * The single model behind every request; it is built once from the tag and never replaced.
     */
    private WebShopContact.Model mModel;

    /**
     * The tag is handed only to the model; the presenter keeps no copy of it.
     */
    public WebShopPresenter(String tag) {
        this.mModel = new WebShopModel(tag);
    }

    /**
     * 组合完整的商铺信息合同url
     *
     * @param shopH5Bean 必要参数
     * @return
     */
    public String getCompleteUrl(ShopH5Bean shopH5Bean) {
        // Defaults used when no user or no selected home is stored, so those parameters are still
        // sent but with empty values.
        String userId = "";
        String userName = "";
        String phone = "";
        String sex = "";
        String sign = "";

        // Either lookup may return null, for example before login or before a home is chosen; the
        // matching parameters then stay empty, giving a URL such as
        // base?shopId=12&userId=&merchantsId=7&... for shop 12 and merchant 7.
        UserBean userInfo = ORMUtils.getUserInfo();
        UserHomeBean.DataBean selectedHomeInfo = ORMUtils.getSelectedHomeInfo();

        if (userInfo != null) {
            userId = userInfo.getUserId();
            userName = userInfo.getUserName();
            phone = userInfo.getPhone();
            sex = userInfo.getSex();
        }
        // The sign comes from the selected home, not from the user record, so it stays empty
        // whenever no home is selected even if a user is logged in.
        if (selectedHomeInfo != null) {
            sign = selectedHomeInfo.getSign();
        }
        StringBuilder resultH5Url = new StringBuilder();
        // Parameters are appended in a fixed order after the shop info base address, with the
        // first one introduced by ? and every later one by &.
        resultH5Url.append(UrlStore.shop.h5ShopInfo);
        resultH5Url.append("?shopId=");
        // shopH5Bean is dereferenced without a check, so callers must pass a non-null bean; a null
        // from any getter is appended by StringBuilder as the text null.
        resultH5Url.append(shopH5Bean.getShopId());
        resultH5Url.append("&userId=");
        resultH5Url.append(userId);
        resultH5Url.append("&merchantsId=");
        resultH5Url.append(shopH5Bean.getMerchantsId());

        resultH5Url.append("&houseId=");
        resultH5Url.append(shopH5Bean.getHouseId());
        resultH5Url.append("&propertyId=");
        resultH5Url.append(shopH5Bean.getPropertyId());
        resultH5Url.append("&contractNo=");
        resultH5Url.append(shopH5Bean.getContractNo());
        resultH5Url.append("&fCompanyId=");
        resultH5Url.append(shopH5Bean.getfCompanyId());
        resultH5Url.append("&qCompanyId=");
        resultH5Url.append(shopH5Bean.getqCompanyId());

        resultH5Url.append("&userName=");
        resultH5Url.append(userName);
        resultH5Url.append("&account=");
        resultH5Url.append(phone);
        resultH5Url.append("&sex=");
        resultH5Url.append(sex);
        resultH5Url.append("&address=");
        resultH5Url.append(shopH5Bean.getAddress());
        resultH5Url.append("&operatorId=");
        resultH5Url.append(shopH5Bean.getOperatorId());
        resultH5Url.append("&sign=");
        resultH5Url.append(sign);
        // Constant tail of this URL; getGoodsCompletUrl ends with type, parms and identity as
        // well, but sends xsSign=1 where this one sends types.
        resultH5Url.append("&type=Android");
        resultH5Url.append("&types=Android");
        resultH5Url.append("&parms=dd");
        resultH5Url.append("&identity=");
        resultH5Url.append(BaseApplication.getIdentity());
        return resultH5Url.toString();
    }

    /**
     * 根据商品缓存信息拼接商品详情h5地址
     *
     * @param h5H5ProductInfoBean
     * @return
     */
    public String getGoodsCompletUrl(LikeInfoResponse.DataBean.ProductInfoBean.CacheBean h5H5ProductInfoBean) {
        // A null cache bean yields an empty string rather than a partial URL, so callers must
        // treat an empty result as no page to open.
        if (h5H5ProductInfoBean == null) {
            return "";
        }
        StringBuilder resultH5Url = new StringBuilder();
        // Unlike getCompleteUrl, every user, home and company value here is read from the cached
        // bean, not from ORMUtils. The URL therefore depends only on that bean and the app
        // identity, and each parameter name carries the ForH5 suffix.
        resultH5Url.append(UrlStore.shop.h5LoadProductInfoView);
        resultH5Url.append("?shopIdForH5=");
        resultH5Url.append(h5H5ProductInfoBean.getShopId());
        resultH5Url.append("&productIdForH5=");
        resultH5Url.append(h5H5ProductInfoBean.getProductID());
        resultH5Url.append("&merchantsIdForH5=");
        resultH5Url.append(h5H5ProductInfoBean.getMerchantsIdForH5());
        resultH5Url.append("&userIdForH5=");
        resultH5Url.append(h5H5ProductInfoBean.getUserIdForH5());
        resultH5Url.append("&houseIdForH5=");
        resultH5Url.append(h5H5ProductInfoBean.getHouseIdForH5());
        resultH5Url.append("&companyIdForH5=");
        resultH5Url.append(h5H5ProductInfoBean.getCompanyIdForH5());
        resultH5Url.append("&companyNoForH5=");
        resultH5Url.append(h5H5ProductInfoBean.getCompanyNoForH5());
        resultH5Url.append("&signForH5=");
        resultH5Url.append(h5H5ProductInfoBean.getSignForH5());
        resultH5Url.append("&fcompanyIdForH5=");
        resultH5Url.append(h5H5ProductInfoBean.getFcompanyIdForH5());
        resultH5Url.append("&qcompanyIdForH5=");
        resultH5Url.append(h5H5ProductInfoBean.getQcompanyIdForH5());
        resultH5Url.append("&userNameForH5=");
        resultH5Url.append(h5H5ProductInfoBean.getUserNameForH5());
        resultH5Url.append("&accountForH5=");
        resultH5Url.append(h5H5ProductInfoBean.getAccountForH5());
        resultH5Url.append("&operatorIdForH5=");
        resultH5Url.append(h5H5ProductInfoBean.getOperatorIdForH5());
        resultH5Url.append("&sexForH5=");
        resultH5Url.append(h5H5ProductInfoBean.getSexForH5());
        resultH5Url.append("&addressForH5=");
        resultH5Url.append(h5H5ProductInfoBean.getAddressForH5());
        resultH5Url.append("&type=Android");
        resultH5Url.append("&xsSign=1");
        resultH5Url.append("&parms=dd");
        resultH5Url.append("&identity=");
        resultH5Url.append(BaseApplication.getIdentity());
        return resultH5Url.toString();
    }

    /**
     * Sends the order fields to the model unchanged; on a true state the view receives only the id
     * of the created record.
     */
    @Override
    public void newMaiDan(String userId, String userName, String userPhone, String shopId, String shopName, String shopPhone, String shopPicture, String couponId, String title, String couponMoney, String couponType, String allMoney, String noCouponMoney, String businessId, String realPayMoney, String indentNo, String fCompanyId, String qCompanyId, String propertyId, String houseId, String contractNo, String payMethod, String identity) {
        mModel.newMaiDan(userId, userName, userPhone, shopId, shopName, shopPhone, shopPicture, couponId, title, couponMoney,
                couponType, allMoney, noCouponMoney, businessId, realPayMoney, indentNo, fCompanyId, qCompanyId, propertyId, houseId, contractNo, payMethod, identity,
                new MyStringCallBack() {

                    @Override
                    public void onResponse(String response, int id) {
                        NewMaiDanBean newMaiDanBean = BaseResult.parseToT(response, NewMaiDanBean.class);
                        // An unparseable body ends the callback without any message to the view.
                        if (newMaiDanBean == null) {
                            return;
                        }
                        // A false state shows a fixed message and ignores any text the server
                        // sent.
                        if (!newMaiDanBean.isState()) {
                            getView().showErrorMsg("数据返回false");
                            return;
                        }
                        // getData() is used without a null check, so a true state is expected to
                        // arrive together with data.
                        getView().newMaiDanInterfaceresult(newMaiDanBean.getData().getId());
                    }
                });
    }

    @Override
    public void checkHavePwd() {
        mModel.checkHavePwd(new MyStringCallBack() {
            @Override
            public void onResponse(String response, int id) {
                BaseResult baseResult = BaseResult.parseToT(response, BaseResult.class);
                if (baseResult == null) {
                    return;
                }
                // The state flag alone decides the answer; the message field is not read.
                if (baseResult.isState()) {
                    getView().havePwd(true);
                } else {
                    getView().havePwd(false);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Delegates to the base callback so its default error handling still runs; havePwd
                // is not called on the view in this case.
                super.onError(call, e, id);
            }
        });
    }

    @Override
    public void getSuccessForCrashMoney(String payMoney, String productId, String orderId, String marchantId, String productMoney) {
        mModel.getSuccessForCrashMoney(payMoney, productId, orderId, marchantId, productMoney, new MyStringCallBack() {
            @Override
            public void onResponse(String response, int id) {
                DataStringBean dataStringBean = BaseResult.parseToT(response, DataStringBean.class);
                if (dataStringBean == null) {
                    return;
                }
                if (!dataStringBean.isState()) {
                    // The concatenation would turn a null msg into the text null, but the
                    // emptiness test reads the raw getMsg(). A null or empty server message
                    // therefore falls back to the fixed text, while any other message is shown as
                    // sent.
                    String msg = "" + dataStringBean.getMsg();
                    if (TextUtils.isEmpty(dataStringBean.getMsg())) {
                        msg = "暂无返回数据";
                    }
                    getView().showErrorMsg(msg);
                } else {
                    //跳转界面
                    getView().startOrderType(dataStringBean.getData());
                }
            }
        });
    }

    @Override
    public void getSuccessForCrashMoney2(String payMoney, String productId, String orderId, String marchantId, String productMoney) {
        mModel.getSuccessForCrashMoney2(payMoney, productId, orderId, marchantId, productMoney, new MyStringCallBack() {
            @Override
            public void onResponse(String response, int id) {

            }

            @Override
            public void onError(Call call, Exception e, int id) {
            }
        });
    }

    @Override
    public void payByBalanceMaindan(String payMoney, String orderId, String shopId, String businessName, String businessId, String moneyType, String operatorId, String maidan) {
        mModel.payByBalanceMaindan(payMoney, orderId, shopId, businessName, businessId, moneyType, operatorId, maidan, new MyStringCallBack() {

            @Override
            public void onResponse(String response, int id) {
                // Only a parsed response with a true state reaches the success callback.
                BaseResult baseResult = BaseResult.parseToT(response, BaseResult.class);
                if (baseResult == null) {
                    return;
                }
                if (!baseResult.isState()) {
                    getView().showMsg("" + baseResult.getMsg());
                    return;
                }
                getView().payBalanceSuccessMaindan();
            }
        });
    }

    @Override
    public void newMiandanRecord(String shopId, String couponId, String businessId, String businessName, String businessUserId, String payMethod, String orderId, String indentNo) {
        mModel.newMiandanRecord(shopId, couponId, businessId, businessName, businessUserId, payMethod, orderId, indentNo, new MyStringCallBack() {
            @Override
            public void onResponse(String response, int id) {
                // On success the data string is passed on to the view's getCrashMoney.
                DataStringBean dataStringBean = BaseResult.parseToT(response, DataStringBean.class);
                if (dataStringBean == null) {
                    return;
                }
                // Unlike getSuccessForCrashMoney there is no fallback text here, so a null msg
                // reaches the view as the text null.
                if (!dataStringBean.isState()) {
                    getView().showErrorMsg("" + dataStringBean.getMsg());
                } else {

                    getView().getCrashMoney(dataStringBean.getData());
                }
            }
        });
    }

    @Override
    public void checkHaveMoney(String payMoney) {
        mModel.checkHaveMoney(payMoney, new MyStringCallBack() {
            @Override
            public void onResponse(String response, int id) {
                BaseResult baseResult = BaseResult.parseToT(response, BaseResult.class);
                if (baseResult == null) {
                    return;
                }
                // Any false state is read as insufficient balance and reported with a fixed
                // message, whatever the server sent; only a true state lets the view go on with a
                // balance payment.
                if (!baseResult.isState()) {
                    getView().showErrorMsg("您的余额不足，请选择其他支付方式");
                } else {
                    getView().haveEnoughBalance();
                }
            }
        });

    }

    @Override
    public void MaiDan(String body, String type, String payMoney, String indentNo, String houseId, String shopId,
                       String couponId, String unused, String allMoney, String noCouponMoney, String fCompanyId, String qCompanyId) {
        // The callback overrides nothing. The request carries id 0, the payment-order case of
        // onResponse below, which parses the reply as an Alipay or a WeChat payment result.
        mModel.MaiDan(body, type, payMoney, indentNo, houseId, shopId, couponId, unused, allMoney, noCouponMoney, fCompanyId, qCompanyId,
                new MyStringCallBack() {
                }, 0);
    }

    @Override
    public void continueToPayByBalance(String payMoney, String orderId, String shopId, String businessName, String businessId, String productId, String moneyType, String operatorId) {
        // Id 1 is the balance-payment case of onResponse, which calls BalanceToSuccess on a true
        // state and shows the server message otherwise.
        mModel.continueToPayByBalance(payMoney, orderId, shopId, businessName, businessId, productId, moneyType, operatorId, new MyStringCallBack() {

        }, 1);
    }

    @Override
    public void checkBalancepwd(String password) {
        mModel.checkBalancepwd(password, new MyStringCallBack() {
            @Override
            public void onResponse(String response, int id) {
                BaseResult baseResult = BaseResult.parseToT(response, BaseResult.class);
                if (baseResult == null) {
                    return;
                }
                // A false state means the password was not accepted; the server message is shown
                // as it is.
                if (!baseResult.isState()) {
                    getView().showMsg("" + baseResult.getMsg());
                } else {
                    getView().checkPwdSuccess();
                }
            }
        });
    }

    @Override
    public void orderCommitByWeiXin(String body, String type, String payMoney, String indentNo, String houseId) {
        // Also tagged with id 0, so the reply goes through the same Alipay-first parsing as
        // MaiDan.
        mModel.orderCommitByWeiXin(body, type, payMoney, indentNo, houseId, new MyStringCallBack(), 0);

    }

    @Override
    public void CommitPaySuccess(OrderCommitH5Bean orderCommitH5Bean) {
        mModel.CommitPaySuccess(orderCommitH5Bean, new MyStringCallBack() {

            @Override
            public void onResponse(String response, int id) {
                // A parsed response counts as full success only when its state flag is true,
                // as in CommitTwoPaySuccess.
                BaseResult baseResult = BaseResult.parseToT(response, BaseResult.class);
                if (baseResult == null) {
                    return;
                }
                if (baseResult.isState()) {
                    getView().allPaySuccess();
                } else {
                    getView().showMsg(baseResult.getMsg());
                }
            }
        });
    }

    @Override
    public void continueToTwoPayByBalance(OrderCommitTwoPayH5Bean orderCommitTwoPayH5Bean) {
        // Tagged with id 1, so the reply is handled exactly like continueToPayByBalance.
        mModel.continueToTwoPayByBalance(orderCommitTwoPayH5Bean, new MyStringCallBack(), 1);
    }

    @Override
    public void CommitTwoPaySuccess(OrderCommitTwoPayH5Bean orderCommitTwoPayH5Bean) {
        mModel.CommitTwoPaySuccess(orderCommitTwoPayH5Bean, new MyStringCallBack() {

            @Override
            public void onResponse(String response, int id) {
                BaseResult baseResult = BaseResult.parseToT(response, BaseResult.class);
                if (baseResult == null) {
                    return;
                }
                // As in CommitPaySuccess, a false state here shows the server message instead of
                // reporting success.
                if (baseResult.isState()) {
                    getView().allPaySuccess();
                } else {
                    getView().showMsg(baseResult.getMsg());
                }
            }
        });
    }

    @Override
    public void onResponse(String response, int id) {
        // The id tells the two kinds of reply apart; ids other than 0 and 1 fall through the
        // switch with no effect.
        switch (id) {
            case 0:
                // The progress bar is hidden before any parsing, so it closes even when nothing
                // parses; case 1 leaves it as it is.
                getView().hideProgressBar();
                // The same body is first read as an Alipay result and is parsed again as a WeChat
                // result only if that read is null or has a false state, so an Alipay reply with a
                // true state never reaches the WeChat branch.
                AliPayResultBean alipayResultBean = BaseResult.parseToT(response, AliPayResultBean.class);
                if (alipayResultBean != null && alipayResultBean.isState()) {
                    getView().startAliPay(alipayResultBean.getData());
                } else {

                    //微信支付
                    WxPayResultBean wxPayResultBean = BaseResult.parseToT(response, WxPayResultBean.class);
                    if (wxPayResultBean != null && wxPayResultBean.isState()) {
                        getView().startWxPay(wxPayResultBean.getData());
                    } else {
                        // The error text comes from the Alipay parse. If that parse was null as
                        // well, the view gets no message; if both parses have a false state, the
                        // Alipay msg is shown.
                        if (alipayResultBean != null) {
                            getView().showErrorMsg(alipayResultBean.getMsg());
                        }
                    }
                }
                break;
            case 1:
                BaseResult baseResult = BaseResult.parseToT(response, BaseResult.class);
                if (baseResult == null) {
                    // Returning here leaves onResponse entirely, which matches a break since
                    // nothing follows the switch.
                    return;
                }
                if (!baseResult.isState()) {
                    getView().showMsg("" + baseResult.getMsg());
                } else {
                    getView().BalanceToSuccess();
                }
                break;
        }
    }

    @Override
    public void onError(String message, int id, int errorType) {

    }
}
