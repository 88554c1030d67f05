/*
 * Lets the user pick male or female and returns the choice to the screen that opened it. The
 * starting value comes from the "sex" intent extra. Tapping either row updates both the highlight
 * and the sex field, and the left title button sends sex back in a "sex" extra with RESULT_OK.
 */
package com.dd2007.app.aijiawuye.MVP.activity.user_info.select_sex;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseActivity;

public class SelectSexActivity extends BaseActivity<SelectSexContract.View, SelectSexPresenter> implements SelectSexContract.View {

    /**
     * These codes are used in both directions through the "sex" extra: 1 means male and 0 means
     * female.
     */
    private static final int MALE = 1;
    private static final int FEMALE = 0;
    @BindView(R.id.maleMark)
    ImageView maleMark;
    @BindView(R.id.ll_male)
    FrameLayout llMale;
    @BindView(R.id.femaleMark)
    ImageView femaleMark;
    @BindView(R.id.ll_female)
    FrameLayout llFemale;
    @BindView(R.id.tv_male)
    TextView tvMale;
    @BindView(R.id.tv_female)
    TextView tvFemale;
    private int sex;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_select_sex);
    }

    @Override
    protected SelectSexPresenter createPresenter() {
        return new SelectSexPresenter();
    }

    @Override
    protected void initViews() {
        setStatusbar(this);
        setTopTitle("修改性别");
        setLeftButtonImage(R.mipmap.ic_back_black);
        // A missing extra defaults to 0, so the female row starts highlighted.
        sex = getIntent().getIntExtra("sex", 0);
        selectMaleOrFemale(sex);
    }

    @Override
    protected void initEvents() {

    }

    @OnClick({R.id.ll_male, R.id.ll_female})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_male:
                selectMaleOrFemale(MALE);
                sex = MALE;
                break;
            case R.id.ll_female:
                selectMaleOrFemale(FEMALE);
                sex = FEMALE;
                break;
        }
    }

    /**
     * Colours the chosen row's label theme green and shows its mark, and resets the other row to
     * black with its mark hidden. Values other than MALE or FEMALE change nothing on screen.
     */
    private void selectMaleOrFemale(int sex) {
        if (sex == MALE) {
            this.tvMale.setTextColor(ContextCompat.getColor(this, R.color.themeGreen));
            this.tvFemale.setTextColor(ContextCompat.getColor(this, R.color.black));
            this.maleMark.setVisibility(View.VISIBLE);
            this.femaleMark.setVisibility(View.GONE);
        } else if (sex == FEMALE) {
            this.tvMale.setTextColor(ContextCompat.getColor(this, R.color.black));
            this.tvFemale.setTextColor(ContextCompat.getColor(this, R.color.themeGreen));
            this.maleMark.setVisibility(View.GONE);
            this.femaleMark.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only delegates. No result is set on this path, unlike the left button, so a caller waiting
     * for RESULT_OK gets none from the back key.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onLeftButtonClick(View v) {
        Intent mIntent = new Intent();
        // The result is set before the base handler runs, because setResult only takes effect if
        // it is called before the activity finishes.
        mIntent.putExtra("sex", sex);
        setResult(RESULT_OK, mIntent);
        super.onLeftButtonClick(v);
    }
}
