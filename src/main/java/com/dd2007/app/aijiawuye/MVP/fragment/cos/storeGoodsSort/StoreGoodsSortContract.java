/*
 * Defines the contract for the store goods sorting screen. The presenter takes shop ids, query
 * maps, item ids and cart beans, and the model runs each request and reports to a MyStringCallBack
 * bound to this contract's view. The view receives item groups, a single chosen group, item
 * details and item lists. Each model method mirrors a presenter method of the same name, adding
 * only the callback.
 */
package com.dd2007.app.aijiawuye.MVP.fragment.cos.storeGoodsSort;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseView;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.AddOrderItemsBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.ShopDetailsBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.ShopsBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.CosMainItemsGroupResponse;

import java.util.List;
import java.util.Map;

public class StoreGoodsSortContract {

    public interface View extends BaseView{

        void initShopsGroups(List<CosMainItemsGroupResponse.DataBean> infos);

        /**
         * Receives one group, separate from the full list passed to initShopsGroups.
         */
        void setStoreGroup(CosMainItemsGroupResponse.DataBean body);

        void showItemDetail(ShopDetailsBean.DataBean data);

        void showShopsItem(ShopsBean body);
    }

    public interface Model{

        void findItemsGroup(String shopId, BasePresenter<StoreGoodsSortContract.View>.MyStringCallBack callBack);

        /**
         * The map carries the request's query parameters as string key-value pairs.
         */
        void findItems(Map<String, String> map, BasePresenter<View>.MyStringCallBack callBack);

        void findSpecInfoByItemId(String itemId, BasePresenter<StoreGoodsSortContract.View>.MyStringCallBack callBack);

        void addToCart(AddOrderItemsBean bean, BasePresenter<StoreGoodsSortContract.View>.MyStringCallBack callBack);
    }

    public interface Presenter{
        void findItemsGroup(String shopId);

        void findItems(Map<String, String> map);

        void findSpecInfoByItemId(String itemId);

        void addToCart(AddOrderItemsBean bean);
    }

}
