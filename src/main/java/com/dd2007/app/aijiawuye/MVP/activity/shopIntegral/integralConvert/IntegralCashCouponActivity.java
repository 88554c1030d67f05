/*
 * Shows one points-exchange coupon offer and lets the user redeem it. initViews reads the offer
 * passed in the intent under "IntegralData" and asks the presenter for its details by
 * preferentialId. The reply fills in the points cost, name, remark and validity text, and the
 * first entry is stored in dataBean. Tapping the exchange button redeems that stored entry, and
 * the result appears as a long toast.
 */
package com.dd2007.app.aijiawuye.MVP.activity.shopIntegral.integralConvert;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseActivity;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.IntegralAueryItemsPreferentialBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.IntegralCashCouponBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.IntegralQueryPreferentialBean;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

public class IntegralCashCouponActivity extends BaseActivity<IntegralCashCouponContract.View , IntegralCashCouponPresenter >implements IntegralCashCouponContract.View {
  @BindView(R.id.img_)
  ImageView img;
  @BindView(R.id.integral_count)
  TextView integralCount;
  @BindView(R.id.tv_name)
  TextView tvName;
  @BindView(R.id.tv_remark)
  TextView tvRemark;
  @BindView(R.id.tv_effectivecontent)
  TextView tvEffectivecontent;
  /**
   * Holds the first entry of the detail reply. It stays null until a successful query arrives, and
   * while it is null the exchange button does nothing.
   */
  private IntegralQueryPreferentialBean.DataBean dataBean;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setView(R.layout.activity_integral_convert);
  }

  @Override
  protected IntegralCashCouponPresenter createPresenter() {
    return new IntegralCashCouponPresenter(ClassName);
  }

  @Override
  protected void initEvents() {

  }

  @Override
  protected void initViews() {
    setStatusbar(this);
    setTopTitle("积分");
    setLeftButtonImage(R.mipmap.ic_back_black);
    // The intent extra must be present and of this type; only its preferentialId is used.
    IntegralAueryItemsPreferentialBean.DataBean intentData = (IntegralAueryItemsPreferentialBean.DataBean) getIntent().getSerializableExtra("IntegralData");
    mPresenter.queryIntegralPreferentialById(intentData.getPreferentialId());
  }


  @SuppressLint("SetTextI18n")
  @Override
  public void addQueryIntegralPreferentialById(IntegralQueryPreferentialBean bean) {
    // A false state leaves the screen and dataBean unchanged, so exchange stays inactive.
    if (bean.isState()){
      // Only the first element is shown, so a reply with a true state must hold at least one
      // entry.
      dataBean = bean.getData().get(0);
      // The points count gets a suffix; for example, 200 becomes "200积分".
      integralCount.setText(dataBean.getExchangeIntegral() + "积分");
      tvName.setText(dataBean.getPreferentialName());
      tvRemark.setText(dataBean.getRemark());
      tvEffectivecontent.setText(dataBean.getEffectivecontent());
    }
  }

  @Override
  public void addUserReceiveCoupon(IntegralCashCouponBean bean) {
    // On success the toast shows the coupon remark from the reply data; on failure it shows the
    // server message.
    if (bean.isState()){
      ToastUtil.toastLongMessage(bean.getData().getRemark());
    }else{
      ToastUtil.toastLongMessage(bean.getMsg());
    }
  }

  @OnClick(R.id.tv_exchange)
  public void onViewClicked() {
    // Ignores taps that come before the offer details have loaded.
    if (dataBean == null) {
      return;
    }
    // The offer's preferentialId is sent as the couponId parameter.
    mPresenter.userReceiveCoupon(dataBean.getPreferentialId());
  }
}
