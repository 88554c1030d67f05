/*
 * Renders the shopping cart as one row per shop, each with a shop checkbox and a nested swipe list
 * of that shop's goods driven by a ShopItemAdapter. The status field picks which flag is read and
 * written. 1 uses checked and offers a swipe-to-delete menu, and 0 uses editedChecked with no
 * menu. Checks flow both ways. Ticking the shop box copies its state onto the goods. Any change
 * inside the goods list recomputes whether all goods are ticked, syncs the shop box, then forwards
 * the event to the outer listener.
 */
package com.dd2007.app.aijiawuye.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.aijiawuye.MVP.activity.shop.shop_details.ShopDetailsActivity;
import com.dd2007.app.aijiawuye.MVP.activity.shop.shopping_cart.ShoppingCartContract;
import com.dd2007.app.aijiawuye.MVP.activity.shopMarket.groupBookingDetails.GroupBookingDetailsActivity;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.okhttp3.callback.ShoppingCartChangeListener;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.CosOrderInfoBean;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.Iterator;
import java.util.List;

public class ShoppingCartShopsAdapter extends BaseQuickAdapter<CosOrderInfoBean, BaseViewHolder> {
    
    private Context mContext;
    private ShoppingCartContract.View mView;
    private ShoppingCartChangeListener listener;
    /**
     * With a value other than 1 or 0, convert leaves the shop checkbox as the recycled view had
     * it, and isSelectAllShops reads editedChecked.
     */
    private int status = 1; // 1 或 0，决定使用 checked 还是 editedChecked
    
    public ShoppingCartShopsAdapter(Context context, ShoppingCartContract.View view) {
        super(R.layout.item_shopping_cart);
        mContext = context;
        mView = view;
    }
    
    /**
     * Receives the cart-level events this adapter forwards; every forward is null-checked, so
     * leaving it unset only silences them.
     */
    public void setListener(ShoppingCartChangeListener listener) {
        this.listener = listener;
    }
    
    /**
     * 改变购物车状态: 1 或 0
     */
    public void setStatus(int status) {
        // Every row is rebound because the flag read, the delete menu and each nested adapter's
        // status are all chosen inside convert.
        this.status = status;
        notifyDataSetChanged();
        
    }
    
    @Override
    protected void convert(BaseViewHolder helper, CosOrderInfoBean item) {
        helper.setText(R.id.tv_shopname, item.getShopName());
        List<CosOrderInfoBean.ItemsBean> itemsList = item.getItems();
        // The shop box shows the shop-level flag of the current mode.
        CheckBox checkBox = helper.getView(R.id.storeName);
        if (status == 1) {
            checkBox.setChecked(item.isChecked());
        } else if (status == 0) {
            checkBox.setChecked(item.isEditedChecked());
        }
        final SwipeMenuRecyclerView shopList = helper.getView(R.id.shopList);
        // Row views are recycled, so the nested list drops the adapter it held for an earlier shop
        // before being rebuilt below.
        shopList.setAdapter(null);
        /*
         * 实例化一个SwipeMenuCreator
         */
        SwipeMenuCreator menuCreator = new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
                int menuWidth = mContext.getResources().getDimensionPixelSize(R.dimen.dimen_80dp); // 宽度。
                
				/*
				   和RecyclerView的Item一样，SwipeMenuItem内部也是有个ContentView，只不过已经在内部封装好了。
				   在这个ContentView上有图片，有icon，有文字，设置宽高时要注意这一点。
				 */
                SwipeMenuItem deleteItem = new SwipeMenuItem(mContext)
                        .setBackground(R.color.themeRed) // 背景。
                        .setTextColor(Color.WHITE) // 文字颜色。
                        .setText("删除") // 文字。
                        .setWidth(menuWidth) // 宽。
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT); // 高。
                // Only status 1 gets the delete action; status is read when the menu is created,
                // so a mode change depends on the rebind from setStatus.
                if (status == 1)
                    rightMenu.addMenuItem(deleteItem);// 右侧滑菜单中添加菜单。
            }
        };
		/*
           设置菜单创建器。
		 */
        shopList.setLayoutManager(new LinearLayoutManager(mContext));
        //设置侧滑菜单
        shopList.setSwipeMenuCreator(menuCreator);
        // A new goods adapter is made on every bind over this shop's item list, and the current
        // mode is passed down to it.
        final ShopItemAdapter shopItemAdapter = new ShopItemAdapter(mView, itemsList);
        shopItemAdapter.setStatus(status);
		/*
           菜单点击监听。
		 */
        shopList.setSwipeMenuItemClickListener(new SwipeMenuItemClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge) {
                // The swiped position indexes the nested adapter's data, and that entry's id is
                // handed to the view to confirm deletion.
                CosOrderInfoBean.ItemsBean itemsBean = shopItemAdapter.getData().get(menuBridge.getAdapterPosition());
                final String shopId = itemsBean.getId();
                mView.showDeleteDialog(shopId);
            }
        });
        shopItemAdapter.setListener(new ShoppingCartChangeListener() {
            @Override
            public void onChangeShopCount() {
                if (listener != null) {
                    listener.onChangeShopCount();
                }
            }
            
            @Override
            public void onChangeShopItem() {
                // Worked case: goods A checked and B unchecked give false; if the shop box was
                // ticked, the bean and box are unticked, and either way the outer listener hears
                // onChangeStoreItem.
                boolean selectAllShops = isSelectAllShops(item.getItems());
                if (selectAllShops == checkBox.isChecked()) {
                    if (listener != null) {
                        listener.onChangeStoreItem();
                    }
                } else {
                    item.setChecked(selectAllShops);
                    checkBox.setChecked(item.isChecked());
                    if (listener != null) {
                        listener.onChangeStoreItem();
                    }
                }
            }
            
            @Override
            public void onChangeStoreItem() {
                
            }
            
            @Override
            public void onEditCheckedChanged() {
                // Same sync as onChangeShopItem but for edit mode, writing editedChecked and
                // forwarding onEditCheckedChanged in both branches.
                boolean isCheck = isSelectAllShops(item.getItems());
                if (isCheck != checkBox.isChecked()) {
                    item.setEditedChecked(isCheck);
                    checkBox.setChecked(isCheck);
                    if (listener != null)
                        listener.onEditCheckedChanged();
                    
                } else {
                    if (listener != null) {
                        listener.onEditCheckedChanged();
                    }
                }
            }
        });
        shopItemAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.ll_click_home) {
                    CosOrderInfoBean.ItemsBean data = (CosOrderInfoBean.ItemsBean) adapter.getData().get(position);
                    Intent intent = new Intent(mContext, ShopDetailsActivity.class);
                    Intent intent2 = new Intent(mContext, GroupBookingDetailsActivity.class);
                    intent.putExtra("itemId", data.getItemId());
                    intent2.putExtra("itemId", data.getItemId());
                    // Activity type 4 opens the group-booking page; any other type opens the goods
                    // detail page, both keyed by itemId.
                    if (Integer.parseInt(data.getActivityType()) == 4) {
                        mContext.startActivity(intent2);
                    } else {
                        mContext.startActivity(intent);
                    }
                }
            }
        });
        shopList.setAdapter(shopItemAdapter);
        shopItemAdapter.setNewData(item.getItems());
        // Hides the divider under the last shop: with 3 shops the row at position 2 gives 2 + 1 ==
        // 3, so no divider is drawn.
        helper.setVisible(R.id.divideView, helper.getLayoutPosition() + 1 != getItemCount());
        //店铺选中事件监听，传递选商品选中情况。
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean checked = checkBox.isChecked();
                if (status == 1) {
                    item.setChecked(checked);
                } else if (status == 0) {
                    item.setEditedChecked(checked);
                }
                // Only a press on the box pushes the new state down to the goods; the shop bean's
                // own flag above is written either way.
                if (checkBox.isPressed()) {
                    for (CosOrderInfoBean.ItemsBean shopItems : item.getItems()) {
                        if (status == 1) {
                            // In normal mode goods with invalidState 1 keep their flag and are not
                            // selected with the shop; edit mode sets every item.
                            if (shopItems.getInvalidState() != 1) {
                                shopItems.setChecked(checked);//商品选中
                            }
                        } else if (status == 0) {
                            shopItems.setEditedChecked(checked);//商品选中
                        }
                    }
                }
                // Redraws the goods rows so their checkboxes match the flags just written.
                shopItemAdapter.notifyDataSetChanged();
                if (listener != null) {
                    if (status == 1) {
                        listener.onChangeStoreItem();
                    } else if (status == 0) {
                        listener.onEditCheckedChanged();
                    }
                }
            }
        });
    }
    
    /**
     * Returns false at the first item missing the current mode's flag, otherwise true; an empty
     * list gives true.
     */
    private boolean isSelectAllShops(List<CosOrderInfoBean.ItemsBean> shopItems) {
        for (CosOrderInfoBean.ItemsBean item : shopItems) {
            if(status == 1){
                if (!item.isChecked()) return false;
            }else{
                if (!item.isEditedChecked()) return false;
            }
        }
        return true;
    }
}
