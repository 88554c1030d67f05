/*
 * Shows the shopping cart that the presenter loads on every resume, grouped by shop, and lets the
 * user pick items to pay for or, in an editing mode, items to delete. Each item and shop has two
 * separate selection flags: the checked flag drives the total and checkout, and the edited-checked
 * flag drives deletion. editStatus decides which flag the select-all, per-shop and per-item
 * actions write. After a selection change the code rewrites the shop-level flags, syncs the
 * matching select-all box, refreshes the adapter and recomputes the total.
 */
package com.dd2007.app.aijiawuye.MVP.activity.shop.shopping_cart;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dd2007.app.aijiawuye.MVP.activity.main.MainActivity;
import com.dd2007.app.aijiawuye.MVP.activity.shop.confirmOrders.ConfirmOrdersNewActicvity;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.adapter.ShopItemRecyclerAdapter;
import com.dd2007.app.aijiawuye.adapter.cos.ShoppingCartNewAdapter;
import com.dd2007.app.aijiawuye.base.BaseActivity;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.CosOrderShopBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.CosOrderShopItemsBean;
import com.dd2007.app.aijiawuye.tools.Arith;
import com.dd2007.app.aijiawuye.view.dialog.DDTextDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * description：购物车页面
 */
public class ShoppingCartActivity extends BaseActivity<ShoppingCartContract.View, ShoppingCartPresenter> implements ShoppingCartContract.View, DDTextDialog.DialogTextClickListener {

  private static final String TAG = "ShoppingCartActivity";

  @BindView(R.id.shops) RecyclerView shops;
  @BindView(R.id.selectAll) CheckBox selectAll;
  @BindView(R.id.selectEditAll) CheckBox selectEditAll;
  @BindView(R.id.totalMoney) TextView totalMoney;
  @BindView(R.id.btn_pay) TextView btnPay;
  @BindView(R.id.bottomEditing) LinearLayout bottomEditing;
  @BindView(R.id.bottomEdited) LinearLayout bottomEdited;
  @BindView(R.id.unEmpty) LinearLayout unEmptyLayout;
  @BindView(R.id.emptyShopCart) LinearLayout emptyShopCart;
  @BindView(R.id.likes) RecyclerView likesView;

  /**
   * Shop list adapter; it receives this activity, and its getData list is the single source the
   * selection, total, checkout and delete code all read and mutate.
   */
  private ShoppingCartNewAdapter shoppingCartShopsAdapter;
  /**
   * Adapter for the two-column grid under likes; nothing here fills it with data.
   */
  private ShopItemRecyclerAdapter shopItemRecyclerAdapter;

  /**
   * 1 is the normal buying mode (button reads 管理, selectAll shown); 0 is the editing mode (button
   * reads 完成, selectEditAll shown). It is not reset when the cart reloads or empties.
   */
  private int editStatus = 1;

  /**
   * Comma-joined item ids waiting for the delete dialog's confirm; it is set by showDeleteDialog
   * and read by onConfirmClick.
   */
  String ids = "";

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setView(R.layout.activity_shopping_cart);
  }

  @Override
  protected ShoppingCartPresenter createPresenter() {
    // ClassName comes from the base activity and is passed on so the model can be built with it.
    return new ShoppingCartPresenter(ClassName);
  }

  @Override
  protected void initViews() {
    setStatusbar(this);
    setTopTitle("购物车");
    setLeftButtonImage(R.mipmap.ic_back_black);
    setRightButtonText("管理");
    // Must run before the list setup only in the sense that it needs the bound checkboxes, which
    // exist once initViews is called.
    setCustomerDrawable();
    shoppingCartShopsAdapter = new ShoppingCartNewAdapter(this);
    shops.setLayoutManager(new LinearLayoutManager(this));
    shops.setAdapter(shoppingCartShopsAdapter);

    shopItemRecyclerAdapter = new ShopItemRecyclerAdapter();
    // Two items per row for the recommendation grid.
    likesView.setLayoutManager(new GridLayoutManager(this, 2));
    likesView.setAdapter(shopItemRecyclerAdapter);
  }

  @Override
  protected void initEvents() {

  }

  @Override
  public void onResume() {
    super.onResume();
    // Reloading on every resume means the cart is refetched after returning from checkout or the
    // shop, and any local selection is replaced by the server's data.
    mPresenter.queryCartInfo();
  }

  /**
   * Toggles between the two modes. After editStatus flips, setEditListCheckedStatus(false) clears
   * only the flag of the new mode: entering editing clears all edited-checked flags, while
   * returning to normal clears checked flags except on invalid items. So entering editing keeps
   * the purchase selection, and the total shown stays the checked-item sum.
   */
  @Override
  public void onRightButtonClick(View view) {
    if (editStatus == 1) {              //完成
      editStatus = 0;
      setRightButtonText("完成");
      bottomEditing.setVisibility(View.VISIBLE);
      bottomEdited.setVisibility(View.GONE);
      selectEditAll.setVisibility(View.VISIBLE);
      selectEditAll.setChecked(false);
      selectAll.setVisibility(View.GONE);
    } else {
      editStatus = 1;
      setRightButtonText("管理");
      bottomEditing.setVisibility(View.GONE);
      bottomEdited.setVisibility(View.VISIBLE);
      selectEditAll.setVisibility(View.GONE);
      selectAll.setVisibility(View.VISIBLE);
      selectAll.setChecked(false);
    }
    shoppingCartShopsAdapter.setStatus(editStatus);
    setEditListCheckedStatus(shoppingCartShopsAdapter.getData(), false);
    shoppingCartShopsAdapter.notifyDataSetChanged();
    // The total always sums checked items, even in editing mode.
    totalMoney.setText("¥" + calculationTotalMoney(shoppingCartShopsAdapter.getData()));
  }

  @OnClick({R.id.btnAddWishList, R.id.btnDelete, R.id.gotoShop, R.id.selectAll, R.id.selectEditAll, R.id.btn_pay})
  public void onViewClicked(View view) {
    // Shared by the gotoShop and btn_pay branches; the other branches never use it.
    Bundle bundle = new Bundle();
    switch (view.getId()) {
      case R.id.btnAddWishList:           //移入心愿单编辑状态
        break;
      case R.id.btnDelete:                //编辑状态
        deleteSelectItem(shoppingCartShopsAdapter.getData());
        break;
      case R.id.gotoShop:                 //跳转商城
        // MainActivity reads this "position" extra; this activity closes so back does not return
        // to the cart.
        bundle.putString("position", "2");
        startActivity(MainActivity.class, bundle);
        finish();
        break;
      case R.id.selectAll:                //非编辑状态设置全选
        // The CheckBox has already toggled itself when the click arrives, so isChecked is the new
        // wanted state.
        setEditListCheckedStatus(shoppingCartShopsAdapter.getData(), selectAll.isChecked());
        shoppingCartShopsAdapter.notifyDataSetChanged();
        totalMoney.setText("¥" + calculationTotalMoney(shoppingCartShopsAdapter.getData()));
        break;
      case R.id.selectEditAll:            //编辑状态设置全选
        setEditListCheckedStatus(shoppingCartShopsAdapter.getData(), selectEditAll.isChecked());
        shoppingCartShopsAdapter.notifyDataSetChanged();
        totalMoney.setText("¥" + calculationTotalMoney(shoppingCartShopsAdapter.getData()));
        break;
      case R.id.btn_pay:                  //去结算
        // Builds a new shop object per shop holding only its checked items; the original beans and
        // lists in the adapter are not changed. A shop with no checked item is left out, so two
        // shops where only the second has a checked item give a one-element shopList.
        List<CosOrderShopBean> data = shoppingCartShopsAdapter.getData();  //全部店铺
        List<CosOrderShopBean> shopList = new ArrayList<>();
        for(int i = 0; i < data.size(); i++){
          CosOrderShopBean cosOrderShopBean = data.get(i);
          List<CosOrderShopItemsBean> items = cosOrderShopBean.getItems();
          List<CosOrderShopItemsBean> cosOrderShopItemsBeans = new ArrayList<>();
          CosOrderShopBean newbean = new CosOrderShopBean();
          for(int j = 0; j < items.size(); j++){
            CosOrderShopItemsBean itemsBean = items.get(j);
            if(itemsBean.isChecked()){
              cosOrderShopItemsBeans.add(itemsBean);
            }
          }
          if(!cosOrderShopItemsBeans.isEmpty()){
            newbean.setShopId(cosOrderShopBean.getShopId());
            newbean.setShopName(cosOrderShopBean.getShopName());
            newbean.setItems(cosOrderShopItemsBeans);
            shopList.add(newbean);
          }
        }
        // Happens when nothing is checked or the cart is empty; the confirm screen is not opened.
        if(shopList.isEmpty()){
          showMsg("请选择商品");
          return;
        }
        // ArrayList is Serializable, so the cast holds at runtime; the item beans go into the
        // bundle with it.
        bundle.putSerializable("shopList", (Serializable)shopList);
        startActivity(ConfirmOrdersNewActicvity.class, bundle);
        break;
    }
  }

  /**
   * 加载购物车列表
   *
   * @param shops
   */
  @Override
  public void setCartList(List<CosOrderShopBean> shops) {
    // A null or empty list switches to the empty layout; this is also what every presenter failure
    // path sends.
    if (null != shops && !shops.isEmpty()) {
      unEmptyLayout.setVisibility(View.VISIBLE);
      emptyShopCart.setVisibility(View.GONE);
      // Restores the button text, which the empty branch blanks, to match the mode that survived
      // the reload.
      setRightButtonText(editStatus == 1 ? "管理" : "完成");
      shoppingCartShopsAdapter.setNewData(shops);
      // Besides returning the all-selected result, isSelectAllStoreShop writes each shop's flag,
      // so the shop checkboxes match fresh data.
      selectAll.setChecked(isSelectAllStoreShop(shops));
      totalMoney.setText("¥" + calculationTotalMoney(shops));
    } else {
      unEmptyLayout.setVisibility(View.GONE);
      emptyShopCart.setVisibility(View.VISIBLE);
      setRightButtonText("");
    }
  }

  /**
   * 显示删除弹窗
   */
  @Override
  public void showDeleteDialog(String ids) {
    // Kept in a field because the dialog's confirm callback gets no arguments.
    this.ids = ids;
    new DDTextDialog.Builder(this)
        .setTitle("提示")
        .setContent("确定要删除吗")
        .setClickListener(this)
        .create()
        .show();
  }

  /**
   * 更新购物车中商品数量
   *
   * @param cartItemId
   * @param itemNum
   */
  @Override
  public void updateCartItemNum(String cartItemId, int itemNum) {
    mPresenter.updateCartItemNum(cartItemId, itemNum);
  }

  /**
   * 选中店铺下所有商品
   *
   * @param shopId
   * @param checked
   */
  @Override
  public void adapterShopChack(String shopId, boolean checked) {
    // Every shop whose id equals shopId is changed; shopId must be non-null because equals is
    // called on it. In normal mode invalid items are forced unchecked whatever checked is, so
    // checking a shop selects only its valid items.
    List<CosOrderShopBean> data = shoppingCartShopsAdapter.getData();
    for (int i = 0; i < data.size(); i++) {
      CosOrderShopBean cosOrderShopBean = data.get(i);
      if (shopId.equals(cosOrderShopBean.getShopId())) {
        List<CosOrderShopItemsBean> items = cosOrderShopBean.getItems();
        for (int j = 0; j < items.size(); j++) {
          CosOrderShopItemsBean cosOrderShopItemsBean = items.get(j);
          if (editStatus == 0) {        //编辑状态
            cosOrderShopItemsBean.setEditedChecked(checked);
          } else {                      //非编辑状态
            if (cosOrderShopItemsBean.getInvalidState() == 1) {
              cosOrderShopItemsBean.setChecked(false);
              continue;
            }
            cosOrderShopItemsBean.setChecked(checked);
          }
        }
      }
    }
    shoppingCartShopsAdapter.notifyDataSetChanged();
    // Recomputed after the change so the shop flags and the select-all box of the current mode
    // reflect it.
    boolean allStoreShopChecked = isSelectAllStoreShop(data);
    if (editStatus == 0) {
      selectEditAll.setChecked(allStoreShopChecked);
    } else {
      selectAll.setChecked(allStoreShopChecked);
    }
    totalMoney.setText("¥" + calculationTotalMoney(data));
  }

  /**
   * 选中单个商品
   */
  @Override
  public void adapterShopItemChack() {
    // Reads the item flags as they already stand; this method only recomputes the shop flags, the
    // select-all box and the total from them.
    List<CosOrderShopBean> data = shoppingCartShopsAdapter.getData();
    boolean allStoreShopChecked = isSelectAllStoreShop(data);
    if (editStatus == 0) {
      selectEditAll.setChecked(allStoreShopChecked);
    } else {
      selectAll.setChecked(allStoreShopChecked);
    }
    shoppingCartShopsAdapter.notifyDataSetChanged();
    totalMoney.setText("¥" + calculationTotalMoney(data));
  }

  /**
   * 计算合计
   *
   * @param shops
   * @return
   */
  private String calculationTotalMoney(List<CosOrderShopBean> shops) {
    // Only checked items count, including in editing mode. Example: quantity 2 at price "3.5" plus
    // an unchecked item at "10" gives 2 × 3.5 = 7.0, which Arith.roundStr turns into the text
    // shown after ¥. An empty list yields the rounded form of 0.
    double totalMoney = 0;
    for (int i = 0; i < shops.size(); i++) {
      CosOrderShopBean cosOrderShopBean = shops.get(i);
      List<CosOrderShopItemsBean> items = cosOrderShopBean.getItems();
      for (int j = 0; j < items.size(); j++) {
        CosOrderShopItemsBean cosOrderShopItemsBean = items.get(j);
        if (cosOrderShopItemsBean.isChecked()) {
          // Double.valueOf needs a numeric price string; a non-numeric one throws
          // NumberFormatException.
          double subTotal = Arith.mul(cosOrderShopItemsBean.getItemNum(), Double.valueOf(cosOrderShopItemsBean.getItemPrice()));
          totalMoney = Arith.add(totalMoney, subTotal);
        }
      }
    }
    return Arith.roundStr(totalMoney);
  }

  /**
   * 选中所有的店铺
   *
   * @param shops
   * @return
   */
  private boolean isSelectAllStoreShop(List<CosOrderShopBean> shops) {
    // Returns true only if every relevant item in every shop is selected, and writes each shop's
    // flag of the current mode as a side effect. In normal mode invalid items are skipped, so a
    // shop whose only unchecked item is invalid still counts as selected. An empty list, or a shop
    // with no items, yields true.
    boolean isShopChecked = true;
    for (int i = 0; i < shops.size(); i++) {
      CosOrderShopBean cosOrderShopBean = shops.get(i);
      List<CosOrderShopItemsBean> items = cosOrderShopBean.getItems();
      boolean isItemChecked = true;
      for (int j = 0; j < items.size(); j++) {
        CosOrderShopItemsBean cosOrderShopItemsBean = items.get(j);

        if (editStatus == 0) {  //编辑状态
          if (!cosOrderShopItemsBean.isEditedChecked()) {
            isShopChecked = isItemChecked = false;
          }
        } else {                //非编辑状态
          if (cosOrderShopItemsBean.getInvalidState() == 1) {
            continue;
          }
          if (!cosOrderShopItemsBean.isChecked()) {
            isShopChecked = isItemChecked = false;
          }
        }
      }
      if (editStatus == 0) {        //编辑状态
        cosOrderShopBean.setEditedChecked(isItemChecked);
      } else {
        cosOrderShopBean.setChecked(isItemChecked);
      }
    }
    return isShopChecked;
  }

  /**
   * 设置是否全选
   *
   * @param shops
   * @param isSelect
   */
  private void setEditListCheckedStatus(List<CosOrderShopBean> shops, boolean isSelect) {
    // Sets the current mode's flag on every shop and item. In normal mode invalid items keep their
    // old checked value, although the shop flag is still set to isSelect.
    for (int i = 0; i < shops.size(); i++) {
      CosOrderShopBean cosOrderShopBean = shops.get(i);
      if (editStatus == 0) {        //编辑状态
        cosOrderShopBean.setEditedChecked(isSelect);
      } else {
        cosOrderShopBean.setChecked(isSelect);
      }
      List<CosOrderShopItemsBean> items = cosOrderShopBean.getItems();
      for (int j = 0; j < items.size(); j++) {
        CosOrderShopItemsBean cosOrderShopItemsBean = items.get(j);
        if (editStatus == 0) {  //编辑状态
          cosOrderShopItemsBean.setEditedChecked(isSelect);
        } else {                //非编辑状态
          if (cosOrderShopItemsBean.getInvalidState() == 1) {
            continue;
          }
          cosOrderShopItemsBean.setChecked(isSelect);
        }
      }
    }
  }

  /**
   * 删除购物车中商品
   *
   * @param shops
   */
  private void deleteSelectItem(List<CosOrderShopBean> shops) {
    // Reads the adapter's list and collects every item whose edited-checked flag is set, whatever
    // the mode. Example: ids "a" and "b" build "a,b,", and the trailing comma is cut to give
    // "a,b".
    List<CosOrderShopBean> data = shoppingCartShopsAdapter.getData();
    String shopIdListString = "";
    for (int i = 0; i < data.size(); i++) {
      CosOrderShopBean cosOrderShopBean = data.get(i);
      List<CosOrderShopItemsBean> items = cosOrderShopBean.getItems();
      for (int j = 0; j < items.size(); j++) {
        CosOrderShopItemsBean cosOrderShopItemsBean = items.get(j);
        if (cosOrderShopItemsBean.isEditedChecked()) {
          shopIdListString += cosOrderShopItemsBean.getId() + ",";
        }
      }
    }
    if (!TextUtils.isEmpty(shopIdListString)) {
      showDeleteDialog(shopIdListString.substring(0, shopIdListString.length() - 1));
    } else {
      showMsg("请选择商品");
    }
  }

  @Override
  public void onConfirmClick(int index) {

  }

  /**
   * 确定删除
   */
  @Override
  public void onConfirmClick() {
    // Sends the ids captured by the most recent showDeleteDialog; the presenter reloads the cart
    // afterwards.
    mPresenter.delToCart(ids);
  }

  @Override
  public void onCancelClick() {

  }

  /**
   * 设置全选和编辑全选自定义样式
   */
  private void setCustomerDrawable() {
    // Two separate drawables are loaded so the two checkboxes do not share one state-list
    // instance. setCompoundDrawables uses the bounds as given, which is why the 40×40 pixel bounds
    // are set first.
    Drawable allDrawable = getDrawable(R.drawable.checkbox_style_face_collect);
    allDrawable.setBounds(0, 0, 40, 40);//必须设置图片大小，否则不显示
    Drawable editDrawable = getDrawable(R.drawable.checkbox_style_face_collect);
    editDrawable.setBounds(0, 0, 40, 40);//必须设置图片大小，否则不显示
    //设置drawableLeft
    selectAll.setCompoundDrawables(allDrawable, null, null, null);
    selectEditAll.setCompoundDrawables(editDrawable, null, null, null);
  }
}
