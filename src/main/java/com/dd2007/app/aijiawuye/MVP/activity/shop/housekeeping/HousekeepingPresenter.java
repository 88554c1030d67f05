/*
 * Presenter that passes three requests to HousekeepingModel and turns each JSON reply into a view
 * call. Each callback runs the base callback's onResponse, hides the view's progress bar, then
 * parses the reply into a bean. When parsing gives null it returns without touching the view
 * again; otherwise it hands the result to the matching view method. The address reply also picks
 * one address to show, and calls setTvDistance when the list is null or empty.
 */
package com.dd2007.app.aijiawuye.MVP.activity.shop.housekeeping;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseResult;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.QueryShopIconListBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.QueryShopListBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.UserAddressResponse;

import java.util.List;

public class HousekeepingPresenter extends BasePresenter<HousekeepingContract.View> implements HousekeepingContract.Presenter
{
    private HousekeepingModel mModel;
    public HousekeepingPresenter(String className) {
        // className is passed straight to the model; the presenter keeps no other state of its
        // own.
        mModel=new HousekeepingModel(className);
    }

    @Override
    public void setQueryShopIconList() {
        mModel.setQueryShopIconList(new MyStringCallBack() {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                // The bar is hidden before parsing, so it goes away even when the reply can't be
                // parsed and the view gets no data.
                getView().hideProgressBar();
                QueryShopIconListBean bean =BaseResult.parseToT(response, QueryShopIconListBean.class);
                if(bean==null){
                    return;
                }
                getView().getQueryShopIconList(bean);
            }
        });
    }

    @Override
    public void getQueryShopHomeBusinessData(String userAreaId, String condition, String distance, String sales, String pageNum) {
        mModel.getQueryShopHomeBusinessData(userAreaId, condition, distance, sales, pageNum, new MyStringCallBack() {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                getView().hideProgressBar();
                QueryShopListBean bean=BaseResult.parseToT(response, QueryShopListBean.class);
                if(bean==null){
                    return;
                }
                getView().getQueryShopHomeBusinessData(bean);
            }
        });
    }

    @Override
    public void getUserAddress() {
        mModel.getUserAddress(new MyStringCallBack() {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                getView().hideProgressBar();
                // Parsed through UserAddressResponse rather than BaseResult; a null result ends
                // the callback before either the state branch or the distance check.
                UserAddressResponse userAddressResponse=UserAddressResponse.parseToT(response,UserAddressResponse.class);
                if(userAddressResponse==null){
                    return;
                }
                if(userAddressResponse.isState()){
                    List<UserAddressResponse.DataBean> data=userAddressResponse.getData();
                    if(data!=null&&!data.isEmpty()){
                        // Prefer the default address, otherwise fall back to the first one
                        UserAddressResponse.DataBean addressBean=null;
                        // Each default entry overwrites addressBean, so with several defaults the
                        // last one wins; flags [0,1,1] select index 2.
                        for(int i=0;i<data.size();i++){
                            if(data.get(i).getDefaultAddress()==1){
                                addressBean=data.get(i);
                            }
                        }
                        if(addressBean==null){
                            addressBean=data.get(0);
                        }
                        getView().setUserAddress(addressBean);
                    }
                }else{
                    getView().showMsg(userAddressResponse.getMsg());
                }
                // This runs after the state branch whatever state is, so setTvDistance is called
                // for a null or empty list even when state is false and the message was shown.
                if(userAddressResponse.getData()==null){
                    getView().setTvDistance();
                }else if(userAddressResponse.getData().size()==0){
                    getView().setTvDistance();
                }
            }
        });
    }

}
