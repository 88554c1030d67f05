/*
 * Shows the user's intercom entries in two stacked lists. initViews first fills the upper list
 * from a JSON cache kept in DDSP, if one is present, grouping entries by department name. It then
 * asks the presenter for current intercom data. The reply comes back through setIntercomInfoList,
 * which groups the flat list by house for the lower list. The progress bar is shown before either
 * source is read and is hidden by showKeyList or by the presenter's response, whichever runs.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.TalkBackPackage.MyTalkBack;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.BindView;

import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.adapter.smart.talkback.MyTalkBackAdapter;
import com.dd2007.app.aijiawuye.adapter.smart.talkback.MyTalkBackZZWAdapter;
import com.dd2007.app.aijiawuye.base.BaseActivity;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.TalkBackItemBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew.MyTalkBackResponse;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew.MyTalkBackZZWResponse;
import com.dd2007.app.aijiawuye.tools.DDSP;
import com.dd2007.app.aijiawuye.tools.GsonUtils;
import com.dd2007.app.aijiawuye.tools.ui.KprogresshudUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class MyTalkBackActivity extends BaseActivity<MyTalkBackContract.View, MyTalkBackPresenter> implements MyTalkBackContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.zzw_recyclerView)
    RecyclerView mZZWRecyclerView;

    /**
     * Flat cached entries in stored order; generateTalkBackItemData relies on that order to decide
     * which department each entry belongs to.
     */
    List<MyTalkBackResponse> talkBackList;
    private MyTalkBackAdapter adapter;
    private MyTalkBackZZWAdapter adapterZZW;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_my_talkback);
    }

    @Override
    protected MyTalkBackPresenter createPresenter() {
        return new MyTalkBackPresenter(ClassName);
    }

    @Override
    protected void initViews() {
        setStatusbar(this);
        setLeftButtonImage(R.mipmap.ic_back_black);
        setTopTitle("我的对讲");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MyTalkBackAdapter(this);
        mRecyclerView.setAdapter(adapter);


        mZZWRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapterZZW = new MyTalkBackZZWAdapter(mPresenter);
        mZZWRecyclerView.setAdapter(adapterZZW);

        showProgressBar();

        // Replaced by the parsed cache below when DDSP holds data; otherwise it stays empty and
        // the upper list is not filled.
        talkBackList = new ArrayList<>();
        //如果离线列表缓存数据为空，不读取和显示。否则显示离线缓存数据
        if (!TextUtils.isEmpty(DDSP.getDuoduDoorBean())) {
            String keyListJson = DDSP.getDuoduDoorBean();

            talkBackList = GsonUtils.getInstance().fromJson(keyListJson,
                    new TypeToken<List<MyTalkBackResponse>>() {
                    }.getType());

            showKeyList();
        }
        // Runs whether or not the cache was shown; its result only fills the lower list, so the
        // cached upper list is not refreshed by this call.
        mPresenter.queryIntercomInfo();
    }

    @Override
    protected void initEvents() {

        adapter.setClickListener(new MyTalkBackAdapter.TalkBackClickListener() {
            @Override
            public void clickOpenDoor(MyTalkBackResponse response) {
                // Only shows the opening-door indicator in state 0, the same state the presenter
                // shows before an open request; no request is sent from this handler.
                KprogresshudUtils.showOpeningDoor(MyTalkBackActivity.this, 0);
            }

            @Override
            public void clickMakeCall(MyTalkBackResponse response) {

            }
        });

    }

    @Override
    public void setIntercomInfoList(List<MyTalkBackZZWResponse.DataBean> intercomInfoList) {
        // First pass collects each distinct houseId in first-seen order, so the groups keep the
        // order the entries arrived in. For example, houseIds A, B, A give the list [A, B].
        List<String> houseIds = new ArrayList<>();
        for (int i = 0; i < intercomInfoList.size(); i++) {
            MyTalkBackZZWResponse.DataBean intercomInfo = intercomInfoList.get(i);
            if (!houseIds.contains(intercomInfo.getHouseId())) {
                houseIds.add(intercomInfo.getHouseId());
            }
        }

        List<MyTalkBackZZWResponse> list = new ArrayList<>();
        // Second pass builds one group per house by rescanning the whole list, so the cost grows
        // as houses times entries. Continuing the example, group A gets entries 0 and 2 and group
        // B gets entry 1; each group's houseName comes from its last matching entry.
        for (int i = 0; i < houseIds.size(); i++) {
            String houseId = houseIds.get(i);
            MyTalkBackZZWResponse myTalkBackZZWResponse = new MyTalkBackZZWResponse();
            List<MyTalkBackZZWResponse.DataBean> dataBeans = new ArrayList<>();
            for (int j = 0; j < intercomInfoList.size(); j++) {
                MyTalkBackZZWResponse.DataBean dataBean = intercomInfoList.get(j);
                if (houseId.equals(dataBean.getHouseId())) {
                    dataBeans.add(dataBean);
                    myTalkBackZZWResponse.setHouseName(dataBean.getHouseName());
                }
            }
            myTalkBackZZWResponse.setData(dataBeans);
            list.add(myTalkBackZZWResponse);
        }
        adapterZZW.setNewData(list);
    }

    /**
    * description:展示talkBackList列表数据
    */
    private void showKeyList() {
        hideProgressBar();
        // Writes talkBackList to the cache only when nothing is stored yet, so an existing cache
        // is left as it is.
        if (TextUtils.isEmpty(DDSP.getDuoduDoorBean())) {
            DDSP.setDuoduDoorBean(GsonUtils.getInstance().toJson(talkBackList));
        }
        adapter.setNewData(generateTalkBackItemData());
    }

    /**
     * description:获取对讲列表数据
     */
    private List<TalkBackItemBean> generateTalkBackItemData(){
        List<TalkBackItemBean> talkBackItemBeans = new ArrayList<>();

        List<MyTalkBackResponse> twoLevelItem = null;
        // An entry with a non-empty depName opens a new department group and is also added to that
        // group. Entries with an empty depName join the latest open group. Any entries before the
        // first named one are dropped, because twoLevelItem is still null. For example, X,
        // (empty), Y yields X: [first, second] and Y: [third].
        for (MyTalkBackResponse talkBackResponse : talkBackList) {
            if (!TextUtils.isEmpty(talkBackResponse.getDepName())) {
                TalkBackItemBean oneLevelItem = new TalkBackItemBean();
                twoLevelItem = new ArrayList<>();
                talkBackItemBeans.add(oneLevelItem);
                oneLevelItem.setDepName(talkBackResponse.getDepName());
                oneLevelItem.setTalkBackResponses(twoLevelItem);

            }
            if (twoLevelItem != null) {
                twoLevelItem.add(talkBackResponse);
            }
        }

        return talkBackItemBeans;
    }
}
