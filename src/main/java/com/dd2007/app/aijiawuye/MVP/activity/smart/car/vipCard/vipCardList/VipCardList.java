/*
 * Lists the user's parking month cards and sends each tap to the matching next step. The property
 * base URLs come in as one comma-separated intent extra. They are split and handed to the
 * presenter on every onResume, and results return through queryCardList into the adapter. A tap
 * routes by the card's type code, and a long-press on a type 4 or 5 card offers deletion. Both
 * dialogs call back into onConfirmClick, which tells them apart by target id and acts on the card
 * at currentAdapterPos.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.car.vipCard.vipCardList;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.aijiawuye.MVP.activity.smart.car.vipCard.applyCard.ApplyCarCard;
import com.dd2007.app.aijiawuye.MVP.activity.smart.car.vipCard.checkType.CheckTypeActivity;
import com.dd2007.app.aijiawuye.MVP.activity.smart.car.vipCard.reApplyCard.ReApplyCard;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseActivity;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartCarCardList;
import com.dd2007.app.aijiawuye.view.RecyclerViewNoBugLinearLayoutManager;
import com.dd2007.app.aijiawuye.view.dialog.DDTextDialog;

import java.util.List;

public class VipCardList extends BaseActivity<VipCardListContract.View, VipCardListPresenter>
        implements VipCardListContract.View, BaseQuickAdapter.OnItemClickListener, DDTextDialog.DialogTextClickListener {


    /**
     * Intent extra keys that callers use when starting this activity.
     */
    public static final class EMUE {
        /**
         * Key for the comma-separated list of property base URLs read in handleIntent.
         */
        public static final String PARAMS = "wyHouseURLArray";
    }

    public static final String TAG = "VipCardList";

    /**
     * Dialog target ids. They must differ so onConfirmClick can tell the delete dialog from the
     * re-apply dialog.
     */
    private int delectTargetId = 10001;
    private int applyCarTargetId = 10002;

    /**
     * Raw comma-separated URL list from the intent; it is split on each query.
     */
    private String houseURLArray;

    @BindView(R.id.rv_smart_cardList_apply)
    RecyclerView mRvSmartCardListApply;
    @BindView(R.id.tv_smart_cardList_apply)
    TextView mTvSmartCardListApply;


    private VipCardListAdapter mListAdapter;

    /**
     * Position of the card last tapped or long-pressed. onConfirmClick acts on this index, so it
     * must still point at that card when the dialog is confirmed.
     */
    private int currentAdapterPos = 0;

    /**
     * Card whose delete request was sent. cancleApplyState removes this card from the list.
     */
    private SmartCarCardList.DataBean deletingEntity;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.smart_car_cardlist);
        handleIntent(getIntent());
    }

    /**
     * Runs once in onCreate, so a new intent delivered later is not read here.
     */
    private void handleIntent(Intent intent) {
        houseURLArray = intent.getStringExtra(EMUE.PARAMS);
    }

    /**
     * For example, "a,b" becomes {"a","b"}, and the presenter starts at index 0.
     */
    private void queryCardHttp() {
        String[] queryCardUrls = houseURLArray.split(",");
        mPresenter.queryCardList(queryCardUrls, 0);
    }

    /**
     * Querying here rather than only in onCreate reloads the list after the user returns from the
     * apply or renew screens.
     */
    @Override
    public void onResume() {
        super.onResume();
        queryCardHttp();
    }


    @Override
    protected VipCardListPresenter createPresenter() {
        return new VipCardListPresenter(ClassName);
    }


    @Override
    protected void initViews() {
        setStatusbar(this);
        setTopTitle("车辆管理");
        setLeftButtonImage(R.mipmap.ic_back_black);
        // Vertical list; the empty_data layout is shown when the adapter has no rows.
        mRvSmartCardListApply.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(this));
        mListAdapter = new VipCardListAdapter(this);
        mListAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.empty_data, null));
        mRvSmartCardListApply.setAdapter(mListAdapter);

    }

    @Override
    protected void initEvents() {
        mListAdapter.setOnItemClickListener(this);


        // The adapter registers ll_card_home for long clicks on every row, so this fires for any
        // card. Only types 4 and 5 open the delete dialog.
        mListAdapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                SmartCarCardList.DataBean entity = (SmartCarCardList.DataBean) adapter.getData().get(position);
                if (entity.getType() == 4 || entity.getType() == 5) {
                    currentAdapterPos = position;
                    new DDTextDialog.Builder(VipCardList.this)
                            .setTitle("提示")
                            .setContent("确定删除该月卡吗？")
                            .setConfirmText("确认")
                            .setCancelText("取消")
                            .showConfirm(true)
                            .showCancel(true)
                            .setTargetId(delectTargetId)
                            .setClickListener(VipCardList.this)
                            .create().show();
                }

                // Returning false leaves the long-press unconsumed.
                return false;
            }
        });
    }


    /**
     * The apply button opens an empty application form with no card id.
     */
    @OnClick(R.id.tv_smart_cardList_apply)
    public void onViewClicked() {
        startActivity(ApplyCarCard.class);
    }

    /**
     * Replaces the whole list, so currentAdapterPos from before the refresh may point at a
     * different card.
     */
    @Override
    public void queryCardList(List<SmartCarCardList.DataBean> data) {
        mListAdapter.setNewData(data);
    }

    @Override
    public void cancleApplyState(boolean isCancle) {
        if (isCancle) {
            showErrorMsg("删除成功");
            // The stored card is removed only after the server confirms the delete.
            mListAdapter.getData().remove(deletingEntity);
            mListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Routes by type: 1 and 2 open the type-selection screen, 0 and 4 open ReApplyCard unless
     * freeType is 2, and 3 shows the refusal reason. Types 5, 6 and 7 do nothing. Any other type
     * falls through and starts an intent that has no target class.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        currentAdapterPos = position;
        SmartCarCardList.DataBean entity = (SmartCarCardList.DataBean) adapter.getData().get(position);
        Intent mIntent = new Intent();
        if (entity.getType() == 1 || entity.getType() == 2) {//点击待付款/审核中，进入类型选择页面
            mIntent.setClass(this, CheckTypeActivity.class);
            mIntent.putExtra("cardid", entity.getId());
            mIntent.putExtra("wyUrl", entity.getWyUrl());
            // CheckTypeActivity receives "waitPayment" for type 1 and "checking" for type 2.
            mIntent.putExtra("type", entity.getType() == 1 ? "waitPayment" : "checking");
        } else if (entity.getType() == 4) {//点击已过期，判断免费月卡，免费月卡不让续办
            if (entity.getFreeType() == 2) {
                return;
            }
            // ReApplyCard needs the card's property URL, so an empty one stops here with a toast
            // instead of opening the screen.
            if (TextUtils.isEmpty(entity.getWyUrl())) {
                ToastUtils.showShort("当前物业地址获取异常，请刷新此列表");
                return;
            }
            mIntent.setClass(this, ReApplyCard.class);
            mIntent.putExtra("cardid", entity.getId());
            mIntent.putExtra("type", "重新办理");
            mIntent.putExtra("wyUrl", entity.getWyUrl());
        } else if (entity.getType() == 3) {//已拒绝状态下，提示拒绝原因
            new DDTextDialog.Builder(this)
                    .setTitle("拒绝原因")
                    .setContent(entity.getRefuseReason())
                    .setConfirmText("重新申请")
                    .setCancelText("取消")
                    .showConfirm(true)
                    .showCancel(true)
                    .setTargetId(applyCarTargetId)
                    .setClickListener(this)
                    .create().show();
            // Returns early because the re-apply step happens only when the dialog is confirmed,
            // through onConfirmClick with applyCarTargetId.
            return;
        } else if (entity.getType() == 0) {//正常状态下，判断免费月卡，免费月卡不让续办
            if (entity.getFreeType() == 2) {
                return;
            }
            if (TextUtils.isEmpty(entity.getWyUrl())) {
                ToastUtils.showShort("当前物业地址获取异常，请刷新此列表");
                return;
            }
            mIntent.setClass(this, ReApplyCard.class);
            mIntent.putExtra("cardid", entity.getId());
            mIntent.putExtra("type", "续费");
            mIntent.putExtra("wyUrl", entity.getWyUrl());
        } else if (entity.getType() == 5) {//已失效状态下，不做任何跳转，用户只能进行删除操作
            return;
        } else if (entity.getType() == 6) {//退卡状态
            return;
        } else if (entity.getType() == 7) {
            return;
        }
        startActivity(mIntent);
    }


    /**
     * Looks up the card again by currentAdapterPos instead of keeping the entity, so the list must
     * not change between the tap and the confirm.
     */
    @Override
    public void onConfirmClick(int tag) {
        SmartCarCardList.DataBean entity = (SmartCarCardList.DataBean) mListAdapter.getData().get(currentAdapterPos);
        if (tag == delectTargetId) {
            // Saved so cancleApplyState can remove this exact object once the server reports
            // success.
            deletingEntity = entity;
            mPresenter.cancleApply(entity.getWyUrl(), entity.getId());
        } else if (tag == applyCarTargetId) {
            if (TextUtils.isEmpty(entity.getWyUrl())) {
                ToastUtils.showLong("当前物业地址为NULL，请刷新此列表");
                return;
            }
            // Unlike the toolbar button, this passes the refused card's id and URL to the
            // application form.
            Intent mIntent = new Intent(this, ApplyCarCard.class).putExtra("cardid", entity.getId()).putExtra("wyUrl", entity.getWyUrl());
            startActivity(mIntent);
        }
    }

    /**
     * The dialog listener requires these no-argument callbacks; cancelling needs no action here.
     */
    @Override
    public void onCancelClick() {

    }

    @Override
    public void onConfirmClick() {

    }

}
