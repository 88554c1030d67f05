/*
 * A TextSwitcher that rotates through a list of ad entries one line at a time, with a left icon
 * chosen by the entry type and a right arrow. setAnimTime installs this view as its own factory
 * and sets the slide animations, so it has to run before any text is shown. setData supplies the
 * list, and start either shows a lone entry directly or posts a delayed message to the inner
 * handler. Each handled message calls switchHandler, which advances currentId and reposts itself
 * after stillTime until stop drops the handler. A click reports the fields of the entry at
 * currentId modulo the list size.
 */
package com.dd2007.app.aijiawuye.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.AdDataBean;
import com.dd2007.app.aijiawuye.tools.AppTools;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * description：自定义TextSwitcher，展示轮询消息
 */

public class AdView extends TextSwitcher implements ViewSwitcher.ViewFactory{
    /**
     * A value of -1 means nothing has been shown yet, and clicks are ignored in that state. Every
     * read takes the value modulo the list size, so for example 7 with 3 entries selects entry 1.
     */
    private int currentId = -1;
    private static final int FLAG_STOP_TO_SCROLL = 0;
    private static final int FLAG_START_TO_SCROLL = 1;
    /**
     * How long, in milliseconds, each entry stays before the next switch.
     */
    private long stillTime = 3000;

    private List<AdDataBean.DataBean> mData = new ArrayList<>();
    private MHandler mHandler;

    private int textSize;
    private AdItemClickListener mItemClickListener;

    private Context mContext;


    public AdView(Context context) {
        this(context, null);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.mContext = context;
        // Used only as the left and right padding of each line: 15sp converted to pixels.
        this.textSize = AppTools.sp2px(mContext, 15);
    }

    /**
     * 设置内容切换的动画
     * @param animDuration  动画持续的时间
     */
    public void setAnimTime(long animDuration) {
        // TextSwitcher needs the factory to build its two TextViews before setText can be used.
        setFactory(this);
        // The slide distances reuse animDuration as a pixel offset, so 500 slides the new line in
        // from 500px below and the old line out 500px upward.
        Animation animIn = new TranslateAnimation(0, 0, animDuration, 0);
        animIn.setDuration(animDuration);
        animIn.setInterpolator(new AccelerateInterpolator());
        Animation animOut = new TranslateAnimation(0, 0, 0, -animDuration);
        animOut.setDuration(animDuration);
        animOut.setInterpolator(new AccelerateInterpolator());
        setInAnimation(animIn);
        setOutAnimation(animOut);
    }

    @Override
    public View makeView() {
        TextView mText = new TextView(mContext);
        mText.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        mText.setMaxLines(1);
        mText.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        mText.setPadding(textSize, 0, textSize, 0);
        mText.setClickable(true);
        mText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skips the click when there is no listener, the list is empty or no entry has
                // been shown yet.
                if(mItemClickListener!=null&&mData.size()>0&&currentId!=-1){
                    String type = mData.get(currentId % mData.size()).getType();
                    String cardId = mData.get(currentId % mData.size()).getCardId();
                    String operatorId = mData.get(currentId % mData.size()).getOperatorId();
                    String houseId = mData.get(currentId % mData.size()).getHouseId();
                    mItemClickListener.AdItemClick(type,cardId,operatorId,houseId);
                }
            }
        });
        return mText;
    }

    /**
     * 设置滚动的内容
     * @param data      滚动的数据
     */
    public void setData(List<AdDataBean.DataBean> data) {
        // Only the list reference is replaced and currentId is kept, so the next switch continues
        // from the old index modulo the new size.
        this.mData = data;
    }

    /**
     * 停止广告条轮播
     */
    public void stop(){
        relaseHandler();
    }

    // 移除mHandler的延迟消息
    private void relaseHandler() {
        if (mHandler!=null&&mHandler.hasMessages(FLAG_START_TO_SCROLL)) {
            mHandler.removeMessages(FLAG_START_TO_SCROLL);
        }
        // With the field null, switchHandler stops reposting, because it only reposts through a
        // non-null handler.
        mHandler = null;
    }

    /**
     * 开始轮播
     */
    public void start(){
        // With zero or one entry there is no rotation. currentId becomes 0 so that clicks work,
        // and any single entry is shown without a handler.
        if(mData.size()<=1){
            currentId=0;
            if(mData.size()==0) return;
            setText(mData.get(currentId % mData.size()).getContent());
            setLeftTextIcon(getCurrentView(),mData.get(currentId % mData.size()).getType());
        }else{
            if(mHandler == null)
                mHandler = new MHandler(this);
            // Keeps a second rotation loop from starting when start is called while one is still
            // pending; the first switch comes after 250ms.
            if(!mHandler.hasMessages(FLAG_START_TO_SCROLL)) {
                mHandler.sendEmptyMessageDelayed(FLAG_START_TO_SCROLL, 250);
            }
        }
    }

    private void setLeftTextIcon(View view,String type) {
        Drawable drawableL;
        if(type.equals("package")){
            drawableL = mContext.getResources().getDrawable(R.mipmap.ic_limitactivity);
        }else{
            drawableL = mContext.getResources().getDrawable(R.mipmap.ic_yuliang);
        }
        Drawable drawableR = mContext.getResources().getDrawable(R.mipmap.right_go_text);
        drawableR.setBounds(0,0,drawableR.getMinimumWidth(),drawableR.getMinimumHeight());
        drawableL.setBounds(0, 0, drawableL.getMinimumWidth(),
                drawableL.getMinimumHeight());//必须设置图片大小，否则不显示
        TextView tv =  (TextView)view;
        tv.setCompoundDrawablePadding(AppTools.dp2px(mContext,10));
        tv.setCompoundDrawables(drawableL, null, drawableR, null);//分别设置图片在文本左、上、右、下的位置，设置为空是不显示
    }

    private void switchHandler(){
        // Before the factory is set the switcher has no child views, so nothing is switched and
        // nothing is reposted.
        final TextView tv = (TextView) this.getNextView();
        if(tv == null) return;

        if(mData.size()>0){
            // The pre-increment makes the first switch from -1 show entry 0. setText moves the
            // next view to the front, so getCurrentView below returns the line just shown.
            setText(mData.get(++currentId % mData.size()).getContent());
            setLeftTextIcon(getCurrentView(),mData.get(currentId % mData.size()).getType());
        }

        if(mHandler!=null){
            mHandler.sendEmptyMessageDelayed(FLAG_START_TO_SCROLL, stillTime);
        }
    }


    /**
     * Holds the view only weakly, so pending messages do not keep it alive; once the view is
     * collected, messages are dropped.
     */
    private static class MHandler extends Handler{
        private WeakReference<TextSwitcher> mReference;

        public MHandler(TextSwitcher tv){
            mReference = new WeakReference<>(tv);

        }
        @Override
        public void handleMessage(Message msg) {

            AdView mSwitcher = (AdView) mReference.get();
            if(mSwitcher == null) return;

            switch (msg.what) {
                case FLAG_START_TO_SCROLL:
                    mSwitcher.switchHandler();
                    break;
                case FLAG_STOP_TO_SCROLL:
                    mSwitcher.relaseHandler();
                    break;
            }

        }
    }

    public interface AdItemClickListener{
        void AdItemClick(String type,String cardId,String operatorId,String houseId);
    }

    public void setItemClickListener(AdItemClickListener listener){
        this.mItemClickListener = listener;
    }
}
