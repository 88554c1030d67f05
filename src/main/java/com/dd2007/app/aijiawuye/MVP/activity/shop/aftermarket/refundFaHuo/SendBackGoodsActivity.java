/*
 * Collects the courier company and tracking number for a refund return and submits them through
 * SendBackGoodsPresenter. The refund id and a serializable list of images arrive as intent extras,
 * and the list fills a horizontal strip. Tapping the company label fetches the couriers and shows
 * them in a popup whose selection fills deliveryTypeId and deliveryTypeName. The scan button opens
 * FaHuoScanActivity under request code 1011 and writes the returned number into the text field.
 * Submit sends the four values, and a successful reply opens LogisticsActivity with the refund id,
 * courier name and number, then closes this screen.
 */
package com.dd2007.app.aijiawuye.MVP.activity.shop.aftermarket.refundFaHuo;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.aijiawuye.MVP.activity.shop.aftermarket.refundLogistics.LogisticsActivity;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.adapter.SelectExpressTypeAdapter;
import com.dd2007.app.aijiawuye.adapter.SendBackImgaeAdapter;
import com.dd2007.app.aijiawuye.base.BaseActivity;
import com.dd2007.app.aijiawuye.base.BaseResult;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.QueryAllDeliveryBean;

import java.util.List;

public class SendBackGoodsActivity extends BaseActivity<SendBackGoodsContract.View, SendBackGoodsPresenter> implements SendBackGoodsContract.View {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.et_express_odd)
    EditText etExpressOdd;
    @BindView(R.id.tv_express_company)
    TextView tvExpressCompany;
    /**
     * Taken from the "refundId" extra in initViews; submit does nothing while it is empty.
     */
    private String refundId;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_send_back_goods);
    }

    @Override
    protected SendBackGoodsPresenter createPresenter() {
        return new SendBackGoodsPresenter(ClassName);
    }

    @Override
    protected void initViews() {
        setStatusbar(this);
        setTopTitle("寄回商品");
        setLeftButtonImage(R.mipmap.ic_back_black);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        SendBackImgaeAdapter adapter = new SendBackImgaeAdapter();
        recyclerView.setAdapter(adapter);
        // An unchecked raw list from the "data" extra, handed straight to SendBackImgaeAdapter.
        List dataList = (List) getIntent().getSerializableExtra("data");
        refundId = getIntent().getStringExtra("refundId");
        adapter.setNewData(dataList);
    }

    @Override
    protected void initEvents() {
        // Pan mode slides the window up for the keyboard instead of resizing the layout, so the
        // tracking field stays in view.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @OnClick({R.id.tv_express_company, R.id.tv_richScan, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_express_company:
                mPresenter.queryAllDelivery();
                break;
            case R.id.tv_richScan:
                Intent intent = new Intent(SendBackGoodsActivity.this, FaHuoScanActivity.class);
                intent.putExtra("scanType","expressageNo");
                startActivityForResult(intent,1011);
                break;
            case R.id.tv_submit:
                // A missing refund id returns silently, with no toast, unlike the two checks
                // below.
                if(TextUtils.isEmpty(refundId)){
                    return;
                }
                if(TextUtils.isEmpty(deliveryTypeName)){
                    showLongToast("请完善快递信息");
                    return;
                }
                // The number is read from the field again here, so an edit typed after scanning
                // replaces the scanned value.
                refundExpressNo = etExpressOdd.getText().toString();
                if(TextUtils.isEmpty(refundExpressNo)){
                    showLongToast("请完善快递信息");
                    return;
                }
                mPresenter.fahuo(refundId,refundExpressNo,deliveryTypeId,deliveryTypeName);
                break;
        }
    }

    /**
     * These three hold what fahuo submits: the id and name are set together, only by a popup
     * selection, and the number by scanning or by submit itself.
     */
    private String refundExpressNo;
    private String deliveryTypeId;
    private String deliveryTypeName;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Pressing back in the scanner returns no result intent, so data is null and the field is
        // left unchanged; resultCode is not checked.
        if(data==null){
            return;
        }
        if(requestCode==1011){
            refundExpressNo = data.getStringExtra("expressageNo");
            etExpressOdd.setText(refundExpressNo);
        }

    }
    @Override
    public void setFahuo(BaseResult responseData) {
        // The presenter already calls this only when state is true, so this check repeats that
        // rule.
        if (responseData.isState()) {
            Toast.makeText(SendBackGoodsActivity.this, "发货成功", Toast.LENGTH_LONG).show();
            Bundle bundle = new Bundle();
            bundle.putString("RefundId", refundId);
            bundle.putString("deliveryTypeName", deliveryTypeName);
            bundle.putString("refundExpressNo", refundExpressNo);
            // The extras go under the keys "RefundId", "deliveryTypeName" and "refundExpressNo";
            // finishing afterwards drops this screen from the back stack.
            startActivity(LogisticsActivity.class,bundle);
            finish();
        }
    }

    @Override
    public void setQueryAllDelivery(QueryAllDeliveryBean allDeliveryBean) {
        // Each call builds a new popup over the latest courier list, so every tap on the label
        // queries the server and shows a fresh popup.
        final View contentView = LayoutInflater.from(getContext()).inflate(R.layout.popup_select_express_type,null);
        final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable together with outside-touchable lets a touch outside the popup
        // dismiss it, which fires the listener below.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Dims the whole window to 90% opacity while the popup is open; the dismiss listener
        // restores it to 1, so every way of closing the popup must go through dismiss.
        lp.alpha = 0.9f;
        window.setAttributes(lp);
        // The popup appears under the company label, moved 50 pixels upward.
        popupWindow.showAsDropDown(tvExpressCompany, 0, -50);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            public void onDismiss() {
                Window window = getWindow();
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.alpha = 1f;
                window.setAttributes(lp);
            }
        });
        RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        final SelectExpressTypeAdapter selectExpressTypeAdapter = new SelectExpressTypeAdapter();
        recyclerView.setAdapter(selectExpressTypeAdapter);
        selectExpressTypeAdapter.setNewData(allDeliveryBean.getData());
        selectExpressTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                QueryAllDeliveryBean.DataBean expressTypeBean = selectExpressTypeAdapter.getData().get(position);
                tvExpressCompany.setText(expressTypeBean.getDeliveryTypeName());
                deliveryTypeName = expressTypeBean.getDeliveryTypeName();
                deliveryTypeId = expressTypeBean.getId();
                popupWindow.dismiss();
            }
        });
    }

}
