/*
 * Shows a popup that lets the user pick a delivery address, either a saved address or an
 * administrative area chosen level by level. The constructors store the optional current address
 * or area and then call init. init builds the header, the saved-address list with the current
 * address filtered out, and every click handler. Tapping "other address" switches to the area
 * picker, which loads the root level. From there getAreaData, setAreaData, addAreaData and
 * removeAreaData share selectAreaBeans and tabLayout to track the drill-down path until a leaf
 * area is reported through OnAddressSelectListener and the popup closes.
 */
package com.dd2007.app.aijiawuye.view.popupwindow;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.adapter.AddressPopupAdapter;
import com.dd2007.app.aijiawuye.adapter.cos.SelectAreaDataAdapter;
import com.dd2007.app.aijiawuye.base.BaseApplication;
import com.dd2007.app.aijiawuye.okhttp3.UrlStore;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.AreaDataBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.GetAreaDataResponse;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.UserAddressResponse;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import okhttp3.Call;

public class CosSelectAddressPopup extends BasePopupWindow implements View.OnClickListener {
    /**
     * Shows the chosen area path as one tab per level, followed by a trailing placeholder tab for
     * the level still to be picked.
     */
    TabLayout tabLayout;
    /**
     * The areas the user has drilled through, ordered from the root downward; the view of tab i
     * carries i as its tag, so a tap on it can cut the path back to that level.
     */
    List<AreaDataBean> selectAreaBeans = new ArrayList<>();
    boolean isDataSelect = false;
    private SelectAreaDataAdapter areaAdapter;
    private OnAddressSelectListener listener;

    //地址列表
    private List<UserAddressResponse.DataBean> addresses;

    //当前地址
    private UserAddressResponse.DataBean currentAddress;

    //当前地址，区域
    private AreaDataBean areaDataBean;

    /**
     * For callers that already have an area; the header shows its full name, and because
     * currentAddress stays null no saved address is filtered out of the list.
     */
    public CosSelectAddressPopup(Context context, List<UserAddressResponse.DataBean> addresses, AreaDataBean areaDataBean) {
        super(context);
        this.addresses = addresses;
        this.areaDataBean = areaDataBean;
        this.currentAddress = null;
        init();
    }

    /**
     * For callers that have a saved address; the header shows its detail text, and the address
     * with the same id is left out of the list below.
     */
    public CosSelectAddressPopup(Context context, List<UserAddressResponse.DataBean> addresses, UserAddressResponse.DataBean currentAddress) {
        super(context);

        this.addresses = addresses;
        this.currentAddress = currentAddress;
        this.areaDataBean = null;
        init();
    }

    public void setOnAddressSelectListener(OnAddressSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Runs once from each constructor after the fields are assigned, because the header text and
     * the list filter read addresses, areaDataBean and currentAddress.
     */
    public void init() {
        super.init(R.layout.layout_popup_address);

        ImageView closeImage = mMenuView.findViewById(R.id.closeImage);
        TextView otherAddress = mMenuView.findViewById(R.id.otherAddress);
        TextView currentAddressView = (TextView) mMenuView.findViewById(R.id.currentAddress);

        LinearLayout addressView = mMenuView.findViewById(R.id.address);
        //地址列表
        RecyclerView addressRecycleView = mMenuView.findViewById(R.id.addressRecycleView);
        addressRecycleView.setLayoutManager(new LinearLayoutManager(mContext));


        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(mContext.getDrawable(R.drawable.shape_divider));
        addressRecycleView.addItemDecoration(dividerItemDecoration);
        //地址adapter
        final AddressPopupAdapter adapter = new AddressPopupAdapter();

        addressRecycleView.setAdapter(adapter);
        final ImageView ivBack = mMenuView.findViewById(R.id.iv_back);
        final LinearLayout llSelectReceivingArea = mMenuView.findViewById(R.id.ll_selectReceivingArea);
        tabLayout = mMenuView.findViewById(R.id.tab_main_hw);

        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);

        RecyclerView areaRecycleView = mMenuView.findViewById(R.id.recycler_view);
        areaAdapter = new SelectAreaDataAdapter();
        areaRecycleView.setLayoutManager(new LinearLayoutManager(mContext));
        areaRecycleView.setAdapter(areaAdapter);


        // Header priority is the given area first, then the given address, and otherwise the
        // location address held by the application.
        if (areaDataBean != null) {
            currentAddressView.setText(areaDataBean.getFullName());
        } else if (currentAddress != null) {
            currentAddressView.setText(currentAddress.getDetialAddress());
        } else {
            //定位地址
            currentAddressView.setText(BaseApplication.getInstance().getAddrStr());
        }

        if (addresses != null && !addresses.isEmpty()) {
            if (addresses != null && addresses.size() > 0) {

                ListIterator<UserAddressResponse.DataBean> iterator = addresses.listIterator();
                List<UserAddressResponse.DataBean> list = new ArrayList<UserAddressResponse.DataBean>();

                // Keeps every address except the one whose id matches currentAddress, compared
                // ignoring case; with ids X, Y, Z and current Y the list becomes X, Z, and with no
                // current address all three stay.
                while (iterator.hasNext()) {
                    UserAddressResponse.DataBean bean = (UserAddressResponse.DataBean) iterator.next();

                    if (currentAddress == null || !bean.getId().equalsIgnoreCase(currentAddress.getId())) {
                        list.add(bean);
                    }
                }

                // If filtering removes everything, the adapter keeps its initial empty data.
                if (list.size() > 0) {
                    adapter.setNewData(list);
                }
            }
        }
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                UserAddressResponse.DataBean data = (UserAddressResponse.DataBean) adapter.getData().get(position);
                if (listener != null) {
                    listener.onAddressSelect(data);
                }
                dismiss();
            }
        });

        areaAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Whether the tapped area is a leaf is only known once its children come back, so
                // the tap always starts a child fetch.
                AreaDataBean addressBean = (AreaDataBean) adapter.getData().get(position);

                getAreaData(addressBean);

            }
        });

        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tabLayout.removeAllTabs();
                ivBack.setVisibility(View.GONE);
                llSelectReceivingArea.setVisibility(View.GONE);
                addressView.setVisibility(View.VISIBLE);

            }
        });
        mMenuView.findViewById(R.id.rl_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Registering again on ivBack replaces the handler set above; this one also empties the
        // path, so the next visit to the area picker starts from the root.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tabLayout.removeAllTabs();
                selectAreaBeans.clear();
                ivBack.setVisibility(View.GONE);
                llSelectReceivingArea.setVisibility(View.GONE);
                addressView.setVisibility(View.VISIBLE);

            }
        });

        otherAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivBack.setVisibility(View.VISIBLE);
                llSelectReceivingArea.setVisibility(View.VISIBLE);
                addressView.setVisibility(View.GONE);

                // The placeholder tab is tagged on the Tab object and not on its view, so it gets
                // no click listener from this class.
                tabLayout.addTab(tabLayout.newTab().setText("请选择").setTag(-1));

                // Area id "0" requests the top level of the area tree.
                getAreaData("0");
            }
        });
    }

    /**
     * 获取行政区域数据
     */
    private void getAreaData(String areaId) {

        // Loads one level by id and only replaces the list, leaving the path and tabs unchanged;
        // used for the root and for reloads after the path is cut back.
        PostFormBuilder postFormBuilder = new PostFormBuilder();
        // Every request sends the uid cookie, and when a user is logged in it sends that user's
        // mobile token under both header names.
        postFormBuilder.addHeader("Cookie", "uid=" + BaseApplication.getUid());
        if (BaseApplication.getUser_2() != null) {
            postFormBuilder.addHeader("mobileToken", BaseApplication.getUser_2().getMobileToken());
            postFormBuilder.addHeader("token", BaseApplication.getUser_2().getMobileToken());
        }
        // An error callback, an unparsable body or a response whose state is false all leave the
        // current list on screen.
        postFormBuilder.url(UrlStore.Cos.getAreaData).addParams("areaId", areaId).addParams("appType", "AJWY").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                GetAreaDataResponse areaData = GetAreaDataResponse.parseToT(response, GetAreaDataResponse.class);
                if (areaData == null) {
                    return;
                }
                if (!areaData.isState()) {
                    return;
                }
                setAreaData(areaData.getData());
            }
        });
    }


    /**
     * 获取下级行政区域数据
     */
    private void getAreaData(final AreaDataBean areaDataBean) {

        // Loads the children of a tapped area; the area is kept so it can be added to the path or
        // reported as the final choice.
        PostFormBuilder postFormBuilder = new PostFormBuilder();
        postFormBuilder.addHeader("Cookie", "uid=" + BaseApplication.getUid());
        if (BaseApplication.getUser_2() != null) {
            postFormBuilder.addHeader("mobileToken", BaseApplication.getUser_2().getMobileToken());
            postFormBuilder.addHeader("token", BaseApplication.getUser_2().getMobileToken());
        }

        postFormBuilder.url(UrlStore.Cos.getAreaData).addParams("areaId", areaDataBean.getAreaId()).addParams("appType", "AJWY").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                GetAreaDataResponse areaData = GetAreaDataResponse.parseToT(response, GetAreaDataResponse.class);
                if (areaData == null) {
                    return;
                }
                if (!areaData.isState()) {
                    return;
                }

                setAreaData(areaDataBean, areaData.getData());
            }
        });
    }

    private void setAreaData(List<AreaDataBean> areaData) {

        areaAdapter.setNewData(areaData);

    }

    /**
     * A non-empty child list means the tapped area has sub-levels, so they are shown and the area
     * joins the path; an empty list means it is a leaf, so it is reported and the popup closes.
     */
    private void setAreaData(final AreaDataBean areaDataBean, List<AreaDataBean> areaData) {

        if (!areaData.isEmpty()) {
            areaAdapter.setNewData(areaData);
            addAreaData(areaDataBean);

        } else {
            listener.onAreaDataSelect(areaDataBean);
            dismiss();
        }



    }

    /**
     * Rebuilds every tab from the path rather than appending one; with path [A] and a tap on B,
     * the tabs become A, B and the placeholder, and the placeholder at index 2 is selected.
     */
    private void addAreaData(AreaDataBean areaDataBean) {
        selectAreaBeans.add(areaDataBean);
        tabLayout.removeAllTabs();
        for (int i = 0; i < selectAreaBeans.size(); i++) {

            TabLayout.Tab tab = tabLayout.newTab();
            tab.setText(selectAreaBeans.get(i).getAreaName());
            try {
                //拿取item的view
                View view = tab.view;
                if (view == null) {
                    //不处理
                    return;
                }
                // The index tag is what onClick passes to removeAreaData.
                view.setTag(i);
                view.setOnClickListener(this);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            tabLayout.addTab(tab);

        }
        tabLayout.addTab(tabLayout.newTab().setText("请选择").setTag(-1));
        // The placeholder always sits at index selectAreaBeans.size(), right after the path tabs.
        tabLayout.getTabAt(selectAreaBeans.size()).select();
        isDataSelect = true;
    }

    /**
     * Cuts the path to its first position entries, so tapping tab i drops area i and everything
     * below it; with path [A, B, C] a tap on B (tag 1) leaves [A].
     */
    private void removeAreaData(int position) {
        List<AreaDataBean> datas = new ArrayList<>();
        for (int i = 0; i < position; i++) {
            datas.add(selectAreaBeans.get(i));
        }
        selectAreaBeans = datas;
        tabLayout.removeAllTabs();
        for (int i = 0; i < selectAreaBeans.size(); i++) {

            TabLayout.Tab tab = tabLayout.newTab();
            tab.setText(selectAreaBeans.get(i).getAreaName());
            try {
                //拿取item的view
                View view = tab.view;
                if (view == null) {
                    //不处理
                    return;
                }
                view.setTag(i);
                view.setOnClickListener(this);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            tabLayout.addTab(tab);

        }
        tabLayout.addTab(tabLayout.newTab().setText("请选择").setTag(-1));
        tabLayout.getTabAt(selectAreaBeans.size()).select();
        // Reloads the level under the new last area, or the root when the path is empty, so that
        // with [A] left the list shows A's children, B among them, again.
        if (selectAreaBeans.size() == 0) {
            getAreaData("0");
        } else {
            getAreaData(selectAreaBeans.get(selectAreaBeans.size() - 1).getAreaId());
        }
    }


    @Override
    public void onClick(View v) {
        // Only path tab views are registered with this listener, so the tag is always an Integer
        // index.
        removeAreaData((int) v.getTag());
    }

    /**
     * onAddressSelect reports a saved address; onAreaDataSelect reports a leaf area reached
     * through the picker.
     */
    public interface OnAddressSelectListener {
        void onAddressSelect(UserAddressResponse.DataBean address);

        void onAreaDataSelect(AreaDataBean areaDataBean);
    }
}
