/*
 * Lets the user pick a delivery area one level at a time and returns the chosen path to the
 * caller. Each clicked row goes to the presenter. If the row has children, they replace the list
 * and the row is appended to selectAreaBeans. That list is shown as one tab per level plus a
 * trailing placeholder tab. A row with no children ends the walk and returns the whole path, while
 * clicking an earlier tab trims the path and reloads that level.
 */
package com.dd2007.app.aijiawuye.MVP.activity.shop.receiving_address.select_receiving_area;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.adapter.cos.SelectAreaDataAdapter;
import com.dd2007.app.aijiawuye.base.BaseActivity;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.AreaDataBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SelectReceivingAreaActivity extends BaseActivity<SelectReceivingAreaContract.View, SelectReceivingAreaPresenter> implements SelectReceivingAreaContract.View, View.OnClickListener {

    @BindView(R.id.tab_main_hw)
    TabLayout tabLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private SelectAreaDataAdapter adapter;
    /**
     * Areas chosen so far, top level first; entry i matches the tab at position i, and the list
     * size is the index of the placeholder tab.
     */
    List<AreaDataBean> selectAreaBeans = new ArrayList<>();

    boolean isDataSelect = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_select_receiving_area);
    }

    @Override
    protected SelectReceivingAreaPresenter createPresenter() {
        return new SelectReceivingAreaPresenter(ClassName);
    }

    @Override
    protected void initViews() {
        setStatusbar(this);
        setLeftButtonImage(R.mipmap.ic_back_black);
        setTopTitle("选择配送区域");

        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SelectAreaDataAdapter();
        mRecyclerView.setAdapter(adapter);
        // Starts with only the placeholder tab, then asks for the top-level areas under parent id
        // "0".
        tabLayout.addTab(tabLayout.newTab().setText("请选择").setTag(-1));
        mPresenter.getAreaData("0");
    }

    @Override
    protected void initEvents() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The whole bean is sent rather than its id, so the reply can tell whether this
                // area has any children.
                AreaDataBean bean = (AreaDataBean) adapter.getData().get(position);
                mPresenter.getAreaData(bean);
            }
        });
    }

    @Override
    public void setAreaData(List<AreaDataBean> beans) {
        adapter.setNewData(beans);
    }

    @Override
    public void setAreaData(AreaDataBean bean, List<AreaDataBean> beans) {
        // An empty child list means the clicked area is the last level: it joins the path, which
        // goes back under the extra "selectAreaBeans" with RESULT_OK before the screen closes.
        if (!beans.isEmpty()) {
            adapter.setNewData(beans);
            addAreaData(bean);
        } else {
            Intent intent = new Intent();
            selectAreaBeans.add(bean);
            // The cast relies on the list being an ArrayList, as both the field initializer and
            // removeAreaData create it.
            intent.putExtra("selectAreaBeans", (Serializable) selectAreaBeans);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void addAreaData(AreaDataBean bean) {
        selectAreaBeans.add(bean);
        // Tabs are rebuilt from scratch rather than appended, so each tab view's tag stays equal
        // to its index in selectAreaBeans.
        tabLayout.removeAllTabs();
        for (int i = 0; i < selectAreaBeans.size(); i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setText(selectAreaBeans.get(i).getAreaName());
            try {
                View view = tab.view;
                if (view == null) return;
                // The view tag is the level index that onClick hands to removeAreaData.
                view.setTag(i);
                view.setOnClickListener(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
            tabLayout.addTab(tab);
        }
        // The placeholder is tagged on the Tab, not on its view, and gets no listener, so clicking
        // it does not trim the path.
        tabLayout.addTab(tabLayout.newTab().setText("请选择").setTag(-1));
        // Its index equals the path length, e.g. path [A, B] gives tabs A, B and the placeholder,
        // and index 2 is selected.
        tabLayout.getTabAt(selectAreaBeans.size()).select();
        isDataSelect = true;
    }

    @Override
    public void removeAreaData(int position) {
        // Keeps only the first position levels: with path [A, B], clicking tab B (tag 1) leaves
        // [A] and reloads A's children, while clicking tab A (tag 0) empties the path and reloads
        // the top level.
        List<AreaDataBean> list = new ArrayList<>();
        for (int i = 0; i < position; i++) {
            list.add(selectAreaBeans.get(i));
        }
        selectAreaBeans = list;
        tabLayout.removeAllTabs();
        for (int i = 0; i < selectAreaBeans.size(); i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setText(selectAreaBeans.get(i).getAreaName());
            try {
                View view = tab.view;
                if (view == null) return;
                view.setTag(i);
                view.setOnClickListener(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
            tabLayout.addTab(tab);
        }
        tabLayout.addTab(tabLayout.newTab().setText("请选择").setTag(-1));
        tabLayout.getTabAt(selectAreaBeans.size()).select();
        if (selectAreaBeans.size() == 0) {
            mPresenter.getAreaData("0");
        } else {
            // The reload uses the id overload, so the list is replaced without appending anything
            // to the path.
            mPresenter.getAreaData(selectAreaBeans.get(selectAreaBeans.size() - 1).getAreaId());
        }
    }

    @Override
    public void onClick(View v) {
        removeAreaData((Integer) v.getTag());
    }
}
