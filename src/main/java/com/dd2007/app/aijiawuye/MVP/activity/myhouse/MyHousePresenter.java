/*
 * Presents the user's homes and property details by calling MyHouseModel requests and turning the
 * parsed responses into calls on the view. findHome saves the list and pushes it to the view.
 * queryPropetyList maps a numeric status code to one of four screens. getOperatorId stores an
 * operator id in DDSP. The QR-code requests for adding a family member or tenant are tagged with
 * id 0 and handled in this class's own onResponse. Every callback reaches the view through
 * getView().
 */
package com.dd2007.app.aijiawuye.MVP.activity.myhouse;

import android.text.TextUtils;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseResult;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.DataStringBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.HomeListBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.NewUserHomeBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.OperatorIdBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.UserHomeBean;
import com.dd2007.app.aijiawuye.tools.DDSP;

import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class MyHousePresenter extends BasePresenter<MyHouseContract.View> implements MyHouseContract.Presenter,
        BasePresenter.DDStringCallBack {
    private MyHouseContract.Model mModel;

    private UserHomeBean.DataBean homeDetailBean;

    public MyHousePresenter(String className) {
        mModel = new MyHouseModel(className);
    }

    @Override
    public void findHome() {
        getView().showProgressBar();
        // A null parse result and a false state flag lead to the same userHomeInfoError as a
        // network error does.
        mModel.findHome(new MyStringCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                getView().userHomeInfoError();
            }

            @Override
            public void onResponse(String response, int id) {
                UserHomeBean userHomeBean = BaseResult.parseToT(response, UserHomeBean.class);
                if (userHomeBean == null) {
                    getView().userHomeInfoError();
                } else if (!userHomeBean.isState()) {
                    getView().userHomeInfoError();
                } else {
                    List<UserHomeBean.DataBean> data = userHomeBean.getData();
                    // The list is saved before the view receives it, so that a default selected
                    // home exists by then.
                    mModel.saveHomeList(data);
                    getView().setHomeList(userHomeBean.getData());
                }
            }
        });
    }

    @Override
    public void getAddFamilyEWM(UserHomeBean.DataBean homeDetailBean) {
        this.homeDetailBean = homeDetailBean;
        // A plain callback tagged with id 0, the only id that onResponse below acts on.
        mModel.getAddFamilyEWM(homeDetailBean, new MyStringCallBack(), 0);
    }

    @Override
    public void getAddTenantEWM(UserHomeBean.DataBean homeDetailBean) {
        this.homeDetailBean = homeDetailBean;
        mModel.getAddTenantEWM(homeDetailBean, new MyStringCallBack(), 0);
    }

    @Override
    public void getOperatorId(String houseId) {
        mModel.getOperatorId(houseId, new MyStringCallBack() {
            @Override
            public void onResponse(String response, int id) {
                getView().hideProgressBar();
                OperatorIdBean operatorIdBean = BaseResult.parseToT(response, OperatorIdBean.class);
                if (operatorIdBean == null) {
                    // Unparseable response: fall back to the default operator
                    DDSP.saveOperatorId("diandu001");
                } else if (operatorIdBean.isState()) {
                    // When the state flag is false, the stored operator id is left as it was.
                    DDSP.saveOperatorId(operatorIdBean.getData());
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }
        });
    }

    @Override
    public void queryPropetyList(String id) {
        getView().showProgressBar();
        mModel.queryPropetyList(id, new MyStringCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                getView().hideProgressBar();
                getView().showNoNetwork();
            }

            @Override
            public void onResponse(String response, int id) {
                getView().hideProgressBar();
                NewUserHomeBean dataBean = BaseResult.parseToT(response, NewUserHomeBean.class);
                getView().hideProgressBar();
                if (dataBean == null) {
                    getView().showNoHouseView();
                } else if (!dataBean.isState()) {
                    getView().showMsg(dataBean.getMsg());
                } else {
                    // code starts at 0, so a non-numeric code falls to the default case. After the
                    // catch has already shown the no-house view, that shows it once more.
                    int code = 0;
                    try {
                        code = Integer.parseInt(dataBean.getCode());
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        getView().showNoHouseView();
                    }
                    // A code of 1 means no house. 2 means under review. 3 means review failed and
                    // passes the bean along. 4 shows the house details. For example, "3" parses to
                    // 3 and reaches showExaminedFailedView. Any other value shows the no-house
                    // view.
                    switch (code) {
                        case 1:
                            getView().showNoHouseView();
                            break;
                        case 2:
                            getView().showExaminingView();
                            break;
                        case 3:
                            getView().showExaminedFailedView(dataBean);
                            break;
                        case 4:
                            getView().showHouseMessage(dataBean);
                            break;
                        default:
                            getView().showNoHouseView();
                            break;
                    }
                }
            }
        });
    }

    @Override
    public void getTenements(Map<String, String> params) {
        mModel.getTenements(params, new MyStringCallBack() {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                getView().hideProgressBar();
                HomeListBean dataBean = BaseResult.parseToT(response, HomeListBean.class);
                // An unparseable response ends here with only the progress bar hidden, and the
                // tenement list is left unchanged.
                if (dataBean == null) {
                    return;
                }
                getView().showTenements(dataBean.getData());
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }
        });
    }

    @Override
    public void onResponse(String response, int id) {
        // Only requests tagged with id 0, the add-member and add-tenant QR-code requests, are
        // handled; other ids are ignored.
        switch (id) {
            case 0:
                getView().hideProgressBar();
                DataStringBean dataStringBean = DataStringBean.parseToT(response, DataStringBean.class);
                if (dataStringBean == null) {
                    return;
                } else if (!dataStringBean.isState()) {
                    // An empty server message is replaced by a fixed text, so the error toast is
                    // never blank.
                    getView().showErrorMsg(TextUtils.isEmpty(dataStringBean.getMsg()) ? "暂无数据" : "" + dataStringBean.getMsg());
                } else {
                    // A successful response without data is dropped silently, and the QR code is
                    // shown only when data is present.
                    if (dataStringBean.getData() == null) {
                        return;
                    } else {
                        getView().showAddMemberEWM(dataStringBean);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onError(String response, int id, int errorCode) {
    }
}
