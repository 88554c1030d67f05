/*
 * Shows one vote's details and lets the user vote or see the results. onCreate reads the vote bean
 * and its state code from the intent, and initViews asks VoteInfoPresenter for details by id and
 * state. Details arrive through setVoteData, which stores data and fills vstates. showVoteJoin,
 * showVoteResult and the button handler all read those two fields, so they must run after it.
 * voteIsTrue requests the details again with a different state code.
 */
package com.dd2007.app.aijiawuye.MVP.activity.main_home.vote_info;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseActivity;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.VoteInfoResponse;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.VoteResponse;
import com.dd2007.app.aijiawuye.view.NumberProgressView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class VoteInfoActivity extends BaseActivity<VoteInfoContract.View, VoteInfoPresenter> implements VoteInfoContract.View {
    @BindView(R.id.tv_vote_scope)
    TextView tvVoteScope;//投票范围
    @BindView(R.id.tv_vote_endtime)
    TextView tvVoteEndtime;//截止时间
    @BindView(R.id.tv_vote_content)
    TextView tvVoteContent;//投票内容
    @BindView(R.id.tv_vote_type)
    TextView tvVoteType;//投票类型
    @BindView(R.id.btn_yes)
    Button btnYes;//选项一
    @BindView(R.id.btn_no)
    Button btnNo;//选项二
    @BindView(R.id.btn_giveup)
    Button btnGiveup;//选项三
    @BindView(R.id.ll_vote_join)
    LinearLayout llVoteJoin;

    @BindView(R.id.progress_yes)
    NumberProgressView progressYes;
    @BindView(R.id.tv_vote_yes)
    TextView tvVoteYes;
    @BindView(R.id.rl_vote_yes)
    RelativeLayout rlVoteYes;

    @BindView(R.id.progress_no)
    NumberProgressView progressNo;
    @BindView(R.id.tv_vote_no)
    TextView tvVoteNo;
    @BindView(R.id.rl_vote_no)
    RelativeLayout rlVoteNo;

    @BindView(R.id.progress_giveup)
    NumberProgressView progressGiveup;
    @BindView(R.id.tv_vote_giveup)
    TextView tvVoteGiveup;
    @BindView(R.id.rl_vote_giveup)
    RelativeLayout rlVoteGiveup;

    @BindView(R.id.ll_vote_result)
    LinearLayout llVoteResult;

    /**
     * Intent extra keys. VoteActivity fills them using the same literal strings.
     */
    public static final String VOTE_BEAN = "vote_bean";
    public static final String VOTE_TYPE = "vote_type";

    private VoteResponse voteBean;//传来的投票
    /**
     * Sent to the presenter along with the vote id. It is 0 when the extra is missing.
     */
    private int voteState;//传来的状态值
    VoteInfoResponse.DataBean data;//投票结果
    /**
     * Three choice labels: index 0 is the yes-like option, 1 the no-like option, 2 abstain. The
     * same strings are sent to the server as the chosen option.
     */
    String[] vstates = new String[3];//投票选项

    @Override
    protected VoteInfoPresenter createPresenter() {
        return new VoteInfoPresenter(ClassName);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both extras are read before the layout is set. initViews dereferences voteBean for the
        // title and the id.
        voteBean = (VoteResponse) getIntent().getSerializableExtra(VOTE_BEAN);
        voteState = getIntent().getIntExtra(VOTE_TYPE, 0);
        setView(R.layout.activity_vote_info);
    }

    @Override
    protected void initViews() {
        setStatusbar(this);
        setTopTitle(voteBean.getName());
        setLeftButtonImage(R.mipmap.ic_back_black);
        mPresenter.getVoteInfo(voteBean.getId(), voteState);
    }

    @Override
    protected void initEvents() {

    }

    @Override
    public void setVoteData(VoteInfoResponse response) {
        data = response.getData();
        tvVoteScope.setText("投票范围：" + data.getHouse() + data.getBuild() + "所有业主");
        // Keeps the first 16 characters; for a value shaped like yyyy-MM-dd HH:mm:ss that is the
        // date, hours and minutes. endTime must be at least 16 characters long.
        tvVoteEndtime.setText("截止时间：" + data.getEndTime().substring(0, 16));
        // The remark is HTML and is shown as styled text.
        tvVoteContent.setText(Html.fromHtml(data.getRemark()));
        // The vstate code picks the wording: "0" agree/disagree, "1" approve/disapprove, "2"
        // pass/fail, each with abstain third. Any other code leaves vstates as it was.
        switch (data.getVstate()) {
            case "0":
                vstates[0] = "同意";
                vstates[1] = "不同意";
                vstates[2] = "弃权";
                break;
            case "1":
                vstates[0] = "赞同";
                vstates[1] = "不赞同";
                vstates[2] = "弃权";
                break;
            case "2":
                vstates[0] = "通过";
                vstates[1] = "不通过";
                vstates[2] = "弃权";
                break;
        }

    }

    @Override
    public void showVoteJoin() {
        // The join and result panels are shown one at a time. Here the three buttons get their
        // labels from vstates.
        llVoteJoin.setVisibility(View.VISIBLE);
        llVoteResult.setVisibility(View.GONE);
        tvVoteType.setText("参与投票");
        btnYes.setText(vstates[0]);
        btnNo.setText(vstates[1]);
        btnGiveup.setText(vstates[2]);
    }

    @Override
    public void showVoteResult() {
        llVoteJoin.setVisibility(View.GONE);
        llVoteResult.setVisibility(View.VISIBLE);
        tvVoteType.setText("投票结果");
        // The percents stay 0 when peopleNumber is 0, which avoids a division by zero.
        int yesPercent = 0;
        int noPercent = 0;
        int giveupPercent = 0;

        if (data.getPeopleNumber() != 0) {
            // Multiplying before dividing keeps precision, but integer division still truncates.
            // With 2 yes votes out of 3 people, 200/3 gives 66, so the three percents can add up
            // to less than 100.
            yesPercent = data.getYes() * 100 / data.getPeopleNumber();
            noPercent = data.getNo() * 100 / data.getPeopleNumber();
            giveupPercent = data.getGiveup() * 100 / data.getPeopleNumber();
        }

        progressYes.setProgress(yesPercent);
        progressNo.setProgress(noPercent);
        progressGiveup.setProgress(giveupPercent);

        // For example, 2 agree votes out of 3 people give "2人同意占(66%)".
        tvVoteYes.setText(data.getYes() + "人" + vstates[0] + "占(" + yesPercent + "%)");
        tvVoteNo.setText(data.getNo() + "人" + vstates[1] + "占(" + noPercent + "%)");
        tvVoteGiveup.setText(data.getGiveup() + "人" + vstates[2] + "占(" + giveupPercent + "%)");
    }

    @Override
    public void voteIsTrue() {
        // Replaces the state passed in from the list with 4 and requests the same vote's details
        // again.
        voteState = 4;
        mPresenter.getVoteInfo(voteBean.getId(), voteState);
    }

    /**
     * All three buttons share this handler. Each one sends data's id and its own vstates label,
     * but only when isStrat returns true; otherwise it shows a not-yet-started message.
     */
    @OnClick({R.id.btn_yes, R.id.btn_no, R.id.btn_giveup})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_yes:
                if (isStrat()) {
                    mPresenter.joinVote(data.getId(), vstates[0]);
                } else {
                    showMsg("投票还未开始");
                }
                break;
            case R.id.btn_no:
                if (isStrat()) {
                    mPresenter.joinVote(data.getId(), vstates[1]);
                } else {
                    showMsg("投票还未开始");
                }
                break;
            case R.id.btn_giveup:
                if (isStrat()) {
                    mPresenter.joinVote(data.getId(), vstates[2]);
                } else {
                    showMsg("投票还未开始");
                }
                break;
        }
    }

    /**
     * Returns true when data's startTime, parsed as yyyy-MM-dd HH:mm:ss, is earlier than now. A
     * null or empty start time returns false, so the vote buttons only show the not-started
     * message.
     */
    private boolean isStrat() {

        String startTime = data.getStartTime();
        if (!TextUtils.isEmpty(startTime)) {
            // SimpleDateFormat parses in the device's default time zone.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = new Date();
            try {
                date = formatter.parse(startTime);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            return date.getTime() < System.currentTimeMillis();
        }
        return false;
    }
}
