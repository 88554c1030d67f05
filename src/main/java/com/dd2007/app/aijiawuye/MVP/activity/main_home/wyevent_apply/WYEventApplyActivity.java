/*
 * Collects a sign-up for one event: the user picks a quantity for each price option and enters one
 * person per place, then sends the form. onCreate reads the event and its taken-place count from
 * the intent. initViews fills in the user's name and phone and asks the presenter for the options.
 * setEventApplySpec builds parallel count and price lists, and every count change goes through
 * setTableData, which recomputes the totals and the person list. The submit handler joins those
 * lists into comma-separated strings, and saveType reports the outcome.
 */
package com.dd2007.app.aijiawuye.MVP.activity.main_home.wyevent_apply;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.adapter.ListWYEventApplySpecAdapter;
import com.dd2007.app.aijiawuye.adapter.ListWYEventCustomerAdapter;
import com.dd2007.app.aijiawuye.base.BaseActivity;
import com.dd2007.app.aijiawuye.base.BaseApplication;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.CustomerBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.UserBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.UserHomeBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.requestBody.WYEventApplyRequest;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.WYEventResponse;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.WYEventSpecResponse;
import com.dd2007.app.aijiawuye.tools.ui.FullyLinearLayoutManager;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class WYEventApplyActivity extends BaseActivity<WYEventApplyContract.View, WYEventApplyPresenter> implements WYEventApplyContract.View{

    @BindView(R.id.tv_apply_total_money)
    TextView tvApplyTotalMoney;
    @BindView(R.id.tv_apply_total_num)
    TextView tvApplyTotalNum;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_phone)
    TextView tvUserPhone;
    @BindView(R.id.spec_recyclerView)
    RecyclerView specRecyclerView;

    private WYEventResponse wyEventBean;
    /**
     * Derived by setTableData from specPrices and specNums, and sent as text on submit.
     */
    private double totalMoney = 0;
    /**
     * Sum of specNums, kept equal to the number of person entries in adapter.
     */
    private int totalNum = 0;

    /**
     * Places still open; add clicks are refused once totalNum would go above it.
     */
    private int surplusNum;    //报名剩余名额
    private List<WYEventSpecResponse> eventSpecs;
    /**
     * specPrices and specNums share eventSpecs' indexes: entry i holds the price and the chosen
     * quantity of option i.
     */
    private List<Double> specPrices = new ArrayList<>();
    private List<Integer> specNums = new ArrayList<>();
    private ListWYEventCustomerAdapter adapter;         //被保险人  相关

    private ListWYEventApplySpecAdapter specAdapter;    //规格
    private UserBean userBean;

    private int price;

    public final static String WYEVENT_BEAN = "eyeventbean";
    public final static String WYEVENT_NUM = "eyeventnum";

    @Override
    protected void initEvents() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wyEventBean = (WYEventResponse) getIntent().getSerializableExtra(WYEVENT_BEAN);
        // The taken count defaults to 0 when absent. For example, peopleNumber 20 with 15 taken
        // leaves surplusNum 5. The event extra must be present, because it is dereferenced right
        // away.
        int eventNum = getIntent().getIntExtra(WYEVENT_NUM, 0);
        surplusNum = wyEventBean.getPeopleNumber() - eventNum;
        setView(R.layout.activity_wyevent_apply);
    }

    @Override
    protected WYEventApplyPresenter createPresenter() {
        return new WYEventApplyPresenter(ClassName);
    }

    @Override
    protected void initViews() {
        setStatusbar(this);
        setTopTitle("报名信息");
        setLeftButtonImage(R.mipmap.ic_back_black);
        userBean = BaseApplication.getUser_2();
        tvUserName.setText(userBean.getUserName());
        tvUserPhone.setText(userBean.getPhone());
        // setTableData writes to adapter, so adapter must be set before the options arrive and
        // trigger setEventApplySpec.
        mPresenter.getEventApplySpec(wyEventBean.getId());
        mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
        specRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
        adapter = new ListWYEventCustomerAdapter();
        mRecyclerView.setAdapter(adapter);

    }

    //提交按钮
    @OnClick(R.id.btn_submit)
    public void onClick(View view) {
        int id = view.getId();
        switch (id){
            case R.id.btn_submit:
                UserHomeBean.DataBean homebean = BaseApplication.getHomeDetailBean();
                WYEventApplyRequest request = new WYEventApplyRequest();
                request.setTotalspecinum(totalNum+"");
                request.setTotalmoney(totalMoney+"");
                request.setHdId(wyEventBean.getId());
                request.setPropertyId(homebean.getPropertyId());
                request.setBaomingren_phone(userBean.getPhone());
                request.setBaoomingren_name(userBean.getUserName());
                String speciId = "";
                String speciprice = "";
                String specinum = "";
                // Until the options load, eventSpecs is null and the three option strings stay
                // empty.
                for (int i = 0; eventSpecs != null && i < eventSpecs.size(); i++){
                    WYEventSpecResponse response = eventSpecs.get(i);
                    int num = specNums.get(i);
                    // Values are joined in option order with commas between them and none at the
                    // end. For example, ids a and b, prices 10.0 and 5.0, and quantities 2 and 0
                    // give "a,b", "10.0,5.0" and "2,0".
                    if (i == eventSpecs.size()-1){
                        speciId += response.getId();
                        speciprice += response.getPrice();
                        specinum += num;
                    }else {
                        speciId += response.getId()+",";
                        speciprice += response.getPrice()+",";
                        specinum += num+",";
                    }
                }
                request.setSpeciId(speciId);
                request.setSpeciprice(speciprice);
                request.setSpecinum(specinum);
                //被保险人信息
                String customerName = "";
                String customerIDCardNum = "";
                List<CustomerBean> list = adapter.getData();
                // Names and ID numbers are joined the same way, with one entry per place chosen.
                for (int i = 0; i < list.size(); i++){
                    CustomerBean customerBean = list.get(i);
                    if (i == list.size()-1){
                        customerName += customerBean.getCustomerName();
                        customerIDCardNum += customerBean.getCustomerIDCardNo();
                    }else {
                        customerName += customerBean.getCustomerName() + ",";
                        customerIDCardNum += customerBean.getCustomerIDCardNo() + ",";
                    }
                }
                request.setCustomerName(customerName);
                request.setCustomerIDCardNo(customerIDCardNum);
                // With no places chosen the person list is empty, so the form is not sent and a
                // prompt appears instead.
                if (list == null || list.isEmpty()){
                    showMsg("请选择被保险人");
                    return;
                }
                mPresenter.saveEventApply(request);
                break;
        }
    }

    /**
     * Not part of the contract; it only recomputes the totals and person entries from the current
     * lists.
     */
    public void setEventApplySpec(WYEventSpecResponse response){
        setTableData();
    }

    @Override
    public void setEventApplySpec(List<WYEventSpecResponse> eventSpecs) {
        this.eventSpecs = eventSpecs;
        for (int i = 0; i < eventSpecs.size(); i++){
            // Every option starts at quantity 0; the adapter receives specNums and shows its
            // values.
            specNums.add(0); //初始化设为0
            specPrices.add(eventSpecs.get(i).getPrice());
        }
        specAdapter = new ListWYEventApplySpecAdapter(eventSpecs, specNums);
        specRecyclerView.setAdapter(specAdapter);

        specAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                int specNum = specNums.get(position);
                switch (view.getId()){
                    case R.id.tv_applynum_add:
                        // Recounts all quantities so the cap check sees the current total. For
                        // example, surplusNum 5 with quantities 3 and 2 gives a total of 5, and 5
                        // + 1 > 5, so the add is ignored.
                        totalNum = 0;
                        for (int i = 0; i < specNums.size(); i++){
                            totalNum += specNums.get(i);
                        }
                        if (totalNum+1 <= surplusNum){
                            specNum ++;
                            specNums.set(position, specNum);
                            // Each accepted change rebuilds the person list through setTableData,
                            // replacing it with new empty CustomerBean objects.
                            setTableData();
                            specAdapter.notifyItemChanged(position);
                        }
                        break;
                    case R.id.tv_applynum_minus:
                        specNum = specNum-1;
                        // A quantity already at 0 stays unchanged and nothing is redrawn.
                        if (specNum < 0)return;
                        specNums.set(position, specNum);
                        setTableData();
                        specAdapter.notifyItemChanged(position);
                        break;
                }

            }
        });

        // Shows the starting totals, 0 places and "¥0.0", before any click.
        setTableData();
    }

    //提交方法回调
    @Override
    public void saveType(boolean type) {
        if (type){
            showMsg("提交成功");
            // Returns result code 102 to the calling activity before closing.
            setResult(102);
            finish();
        }else {
            showMsg("提交失败");
        }
    }

    private void setTableData(){
        // BigDecimal keeps each step of the sum exact: three places at 0.1 give 0.3, where double
        // arithmetic would give 0.30000000000000004.
        BigDecimal money = BigDecimal.ZERO;
        totalNum = 0;
        for (int i = 0; i < specNums.size(); i++){
            money = money.add(BigDecimal.valueOf(specPrices.get(i)).multiply(BigDecimal.valueOf(specNums.get(i))));
            totalNum += specNums.get(i);
        }
        totalMoney = money.doubleValue();
        // One empty CustomerBean per place. For example, prices 12.5 and 8.0 with quantities 2 and
        // 1 give a total of 33.0, totalNum 3 and three entries.
        List<CustomerBean> list = new ArrayList<>();
        if (totalNum != 0){
            for (int i =0; i< totalNum; i++){
                list.add(new CustomerBean());
            }
        }
        adapter.setNewData(list);
        tvApplyTotalNum.setText(totalNum+"");
        tvApplyTotalMoney.setText("¥"+totalMoney);
    }

}
