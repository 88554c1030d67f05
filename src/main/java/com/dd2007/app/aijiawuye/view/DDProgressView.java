/*
 * Draws a horizontal time picker: a bold title showing the selected duration, a gradient rounded
 * bar, five coloured ticks labelled with minutes beneath it, and a draggable circle on the bar.
 * initPaint sets the paints and fixed spacing. The bar's right edge, its path, the tick spacing
 * and the touch area are filled in on the first draw that knows the width. drawBottomIndicator
 * records each tick's x in canTouchArray for the touch code. On release, setCirclePos snaps the
 * circle to the nearest tick and updates lastPos, and the listener receives the minutes at that
 * index.
 */
package com.dd2007.app.aijiawuye.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.os.Vibrator;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.tools.AppTools;

import java.math.BigDecimal;

public class DDProgressView extends View {

    private Context mContext;

    /**
     * Horizontal distance between two adjacent ticks; set on the first draw with a known width.
     */
    private float mProgressDuration;     //进度时间间距
    private RectF mRectFRound;

    //顶部标题
    private String defTime = "20分钟";
    private Paint paintTimeTitle;
    private Rect mRectTopTitle;
    private int timeColor;

    //底部时间指示器
    private int[] corlorShader = {Color.parseColor("#90ddb5"), Color.parseColor("#8bcbb2"), Color.parseColor("#88b4b2"), Color.parseColor("#829bb0"), Color.parseColor("#7f8aaf")};
    /**
     * timeArry and timeIntArray run in parallel, and both are indexed by lastPos: the label shown
     * and the minutes reported.
     */
    private String[] timeArry = {"10分钟","20分钟","30分钟","60分钟","90分钟"};
    private int timeIntArray[]={10,20,30,60,90};
    /**
     * X coordinate of each tick, rewritten on every draw by drawBottomIndicator and used for
     * snapping and clamping.
     */
    private float canTouchArray[] = new float[timeArry.length];
    private Paint paintBottomTime;
    private Paint paintIndicator;
    private RectF mRectFCanTouch;
    private Rect mRectBottomTime;
    private boolean isCanScroll = true;     //是否可以滑动
    private int enoughTime = 90; //传进来的时间


    private int containerHeight,containerWidth;
    private float marginProgress;
    private float roundRectHeight;
    private Path pathRound;
    private Paint paintRoundRect;
    private Paint paint_circle;
    private float radiusCircle;
    private RectF mRectFCircle;
    private float lastX,lastY;
    /**
     * Index of the selected tick, 0 to 4; the default 1 selects "20分钟".
     */
    private int lastPos=1;

    private onSelectedListener mOnSelectedListener;
    private float marginBottomIndicator;
    private float indicatorWidth;
    private float indicatorHeight;
    private float marginTitleTop;
    private float marginPregressToTimeTile;
    private boolean isMoving =false;
    /**
     * Eight values give an x and y radius for each of the four corners, so the bar's ends are
     * fully rounded.
     */
    private float[] radii={90,90,90,90,90,90,90,90};

    public DDProgressView(Context context) {
        this(context,null);
    }

    public DDProgressView(Context context,@Nullable AttributeSet attrs) {
        this(context,attrs,0);
    }

    public DDProgressView(Context context,@Nullable AttributeSet attrs,int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.mContext = context;
        initPaint(attrs);
    }

    private void initPaint(AttributeSet attrs) {

        // The styleable is read by index: 0 is the title colour (black by default) and 1 is the
        // title text size (25sp by default).
        TypedArray typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.DDProgressView);


        //绘制圆角矩形
        paintRoundRect = new Paint();
        paintRoundRect.setAntiAlias(true);

        //绘制中心的圆
        paint_circle = new Paint();
        paint_circle.setAntiAlias(true);
        paint_circle.setColor(getResources().getColor(R.color.themeGreen));

        //底部时间
        paintBottomTime = new Paint();
        paintBottomTime.setAntiAlias(true);
        paintBottomTime.setTextSize(AppTools.sp2px(mContext,13));
        mRectBottomTime = new Rect();
        // The bounds of the last label are used to centre every bottom label under its tick.
        paintBottomTime.getTextBounds(timeArry[4], 0, timeArry[4].length(), mRectBottomTime);

        //底部指示器
        paintIndicator =new Paint();
        paintIndicator.setAntiAlias(true);
        paintIndicator.setStyle(Paint.Style.FILL);
        paintIndicator.setStrokeWidth(AppTools.dp2px(mContext,2));

        //顶部标题
        paintTimeTitle = new Paint();
        paintTimeTitle.setAntiAlias(true);
        paintTimeTitle.setTextSize(typedArray.getDimension(1, AppTools.sp2px(mContext, 25)));
        timeColor = typedArray.getColor(0, mContext.getResources().getColor(R.color.black));
        paintTimeTitle.setColor(timeColor);
        Typeface typeface = Typeface.create(Typeface.DEFAULT_BOLD, Typeface.BOLD);//字体设置
        paintTimeTitle.setTypeface(typeface);
        mRectTopTitle =new Rect();
        // The title bounds come from defTime and are used to centre whatever label is drawn; they
        // are not measured again when lastPos changes.
        paintTimeTitle.getTextBounds(defTime,0, defTime.length(),mRectTopTitle);

        //各个间距
        marginTitleTop = AppTools.dp2px(mContext,50);

        marginProgress = AppTools.dp2px(mContext,25);
        marginPregressToTimeTile = marginProgress;
        marginBottomIndicator = marginProgress;
        roundRectHeight = AppTools.dp2px(mContext,13);
        radiusCircle = roundRectHeight +10;
        indicatorWidth = AppTools.dp2px(mContext,2);
        indicatorHeight = AppTools.dp2px(mContext,10);

        // The bar sits below the title block: title height, plus the gap above the bar, plus the
        // top margin.
        float top = mRectTopTitle.height() + marginPregressToTimeTile + marginTitleTop;
        float bottom = top+roundRectHeight;

        //圆角矩形区域
        mRectFRound = new RectF(marginProgress,top,0,bottom);


        mRectFCanTouch = new RectF();
        mRectFCircle = new RectF();

        typedArray.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec,int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec,heightMeasureSpec);



        containerHeight = measureHeight(heightMeasureSpec);
        // Width and height both go through measureHeight, so a width that is not EXACTLY also gets
        // the summed content height.
        containerWidth = measureHeight(widthMeasureSpec);

        setMeasuredDimension(containerWidth,containerHeight);

        // The gradient spans the measured width, so it can only be built once that width is
        // non-zero.
        if(containerWidth != 0){
            paintRoundRect.setShader(getShader());
        }
    }


    @Override
    protected void onDraw(Canvas canvas) {
        if(mRectFRound.right <= 0)
            mRectFRound.right = containerWidth-marginProgress;

        // The path, spacing and circle position are built only once. A later setNowPos therefore
        // changes the title but does not move the circle.
        if(containerWidth != 0 && pathRound == null){
            pathRound = new Path();
            pathRound.addRoundRect(mRectFRound,radii,Path.Direction.CW);

            // The margins and five tick widths are taken away and the rest is split into four
            // gaps. For example, width 1000, indicatorWidth 4 and margin 50 give (1000-20-100)/4 =
            // 220.
            mProgressDuration = (containerWidth-5*indicatorWidth-marginProgress*2)/4;
            // mRectFCircle is used as a point: left is the circle's x, placed on tick lastPos
            // (with the numbers above and lastPos 1, 50+4+220 = 274), and top is the bar's
            // vertical centre.
            mRectFCircle.set(marginProgress+indicatorWidth+mProgressDuration*lastPos,mRectFRound.bottom-roundRectHeight/2,0,0);

            //可以触摸的区域
            mRectFCanTouch.left = marginProgress;
            // The touch area starts one circle radius above the bar; its bottom is set in
            // drawBottomIndicator at the label baseline.
            mRectFCanTouch.top = mRectFRound.top-radiusCircle; //上方为圆心高度
            mRectFCanTouch.right = mRectFRound.right;
        }

        //绘制顶部时间
        canvas.drawText(timeArry[lastPos], containerWidth/2 - mRectTopTitle.width()/2, marginTitleTop,paintTimeTitle);
        //圆角矩形
        canvas.drawPath(pathRound,paintRoundRect);
        //绘制指示器
        drawBottomIndicator(canvas);

        // The radial gradient is centred on the circle, so it is rebuilt on every draw as the
        // circle moves.
        paint_circle.setShader(getShaderCircle());
        canvas.drawCircle(mRectFCircle.left, mRectFCircle.top,radiusCircle,paint_circle);
        super.onDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);

        ViewParent parent = getParent();
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                if(!isCanScroll){
                    if(mOnSelectedListener!=null)
                        mOnSelectedListener.notCanScroll("取消活动后滑动");
                    break;
                }

                // The request goes to the grandparent, so the view expects at least two ancestors;
                // it keeps the enclosing scroller from taking over the drag.
                parent.getParent().requestDisallowInterceptTouchEvent(true);
                vibrate();
                lastX = event.getX();
                lastY = event.getY();
                // A press inside the touch area jumps straight to the nearest tick, and lastPos is
                // updated already on press.
                if(checkCanTouch(lastX,lastY)){
                    mRectFCircle.left = setCirclePos(lastX);
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if(!isCanScroll){
                    if(mOnSelectedListener!=null)
                        mOnSelectedListener.notCanScroll("取消活动后滑动");
                    break;
                }
                lastX = event.getX();
                lastY = event.getY();
                parent.getParent().requestDisallowInterceptTouchEvent(true);
                // The first move follows the finger only inside the touch area. Later moves follow
                // it anywhere, clamped between the first and last tick.
                if(!isMoving){
                    if(checkCanTouch(lastX,lastY)){
                        mRectFCircle.left = lastX;
                        invalidate();
                    }
                }
                else{
                    if(lastX >= canTouchArray[4]){
                        mRectFCircle.left = canTouchArray[4];
                    }else if(lastX <= canTouchArray[0]){
                        mRectFCircle.left = canTouchArray[0];
                    }else{
                        mRectFCircle.left = lastX;
                    }
                    invalidate();
                }
                isMoving = true;
                break;
            // CANCEL falls through to UP, so an interrupted drag is snapped and reported like a
            // release.
            case MotionEvent.ACTION_CANCEL:
                //滑动圆心到指定位置
            case MotionEvent.ACTION_UP:
                if(!isCanScroll){
                    if(mOnSelectedListener!=null)
                        mOnSelectedListener.notCanScroll("取消活动后滑动");
                } else {
                    // Only the circle's x is checked on release, against the horizontal touch
                    // range.
                    boolean isCan = checkCanTouch(mRectFCircle.left);
                    parent.getParent().requestDisallowInterceptTouchEvent(false);
                    // The snap here happens only after a drag; a tap was already snapped on press.
                    if(isCan && isMoving){
                        mRectFCircle.left = setCirclePos(mRectFCircle.left);
                    }
                    // The minutes for lastPos are reported on every release while scrolling is
                    // enabled, even if the selection did not change.
                    if(mOnSelectedListener!=null)
                        mOnSelectedListener.onProgressViewSelected(timeIntArray[lastPos]);
                }
                invalidate();
                isMoving = false;
                break;
        }
        return true;
    }

    /**
     * 获取中心圆
     * @return
     */
    private Shader getShaderCircle(){
        return new RadialGradient(mRectFCircle.left,mRectFCircle.top,radiusCircle,corlorShader[0],corlorShader[3], Shader.TileMode.CLAMP);
    }

    private void drawBottomIndicator(Canvas canvas) {
        float pos = marginProgress+indicatorWidth; //第一个指示器的x坐标
        float top = mRectFRound.bottom+marginBottomIndicator;
        float bottom = top+indicatorHeight;

        // The spacing is recomputed from the width on each draw, so canTouchArray stays in step
        // with the current width.
        float progressDuration = (containerWidth-5*indicatorWidth-marginProgress*2)/4;
        float marginTitleBottom = AppTools.dp2px(mContext,15);
        for (int i = 0; i < 5; i++) {
            paintIndicator.setColor(corlorShader[i]);
            paintBottomTime.setColor(corlorShader[i]);
            canTouchArray[i] = pos;
            canvas.drawLine(pos,top,pos,bottom,paintIndicator);
            canvas.drawText(timeArry[i],pos-mRectBottomTime.width()/2,bottom + marginTitleBottom + mRectBottomTime.height()/2,paintBottomTime);
            // The touch area's bottom ends up at the label baseline, the same value on every pass
            // through the loop.
            mRectFCanTouch.bottom = bottom + marginTitleBottom + mRectBottomTime.height()/2;
            pos += progressDuration;
        }

    }




    /**
     * EXACTLY keeps the given size. AT_MOST and UNSPECIFIED ignore it and return the summed
     * heights of the title, gaps, bar, tick and label.
     */
    private int measureHeight(int measureSpec) {
        int mode = MeasureSpec.getMode(measureSpec);
        int result = MeasureSpec.getSize(measureSpec);
        switch (mode) {
            case MeasureSpec.EXACTLY:
                break;
            case MeasureSpec.AT_MOST:
            case MeasureSpec.UNSPECIFIED:
                result = (int) (mRectTopTitle.height()+marginPregressToTimeTile*2
                        +marginTitleTop
                        +marginBottomIndicator
                        +roundRectHeight
                        +indicatorHeight
                        +mRectBottomTime.height());
                break;
        }
        return result;
    }

    private Shader getShader(){
        // The colours are spread evenly from the left margin to the right margin, and CLAMP holds
        // the end colours beyond them.
        return new LinearGradient(marginProgress, 0, containerWidth-marginProgress, 0, corlorShader, null, Shader.TileMode.CLAMP);
    }


    /**
     * 震动
     */
    private void vibrate() {
        Vibrator vibrator= (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
        // Gives a 50 ms pulse on each accepted press.
        vibrator.vibrate(50);
    }

    /**
     * 判断是否在可触摸方位触摸
     * @param x     event.getX
     * @param y     event.getY()
     * @return true:在可触摸范围之内
     */
    private boolean checkCanTouch(float x, float y) {
        float left = mRectFCanTouch.left;
        float top = mRectFCanTouch.top;
        float right = mRectFCanTouch.right;
        float bottom = mRectFCanTouch.bottom;

        return y>=top && y<= bottom && x>=left && x<=right;
    }

    /**
     * 设置圆心移动的坐标到指定位置
     * @param x 手指点击落到当前的x坐标
     * @return 应该移动到的x坐标
     */
    private float setCirclePos(float x) {

        // The tick index is found by dividing by the spacing and rounding half up; BigDecimal
        // built from the decimal string does the rounding. With margin 50, spacing 220 and x 400:
        // 350/220 ≈ 1.59, which rounds to 2.
        float lastPosTem = (x-marginProgress)/mProgressDuration;
        BigDecimal b = new BigDecimal(String.valueOf(lastPosTem));
        int nowPosTem = b.setScale( 0,  BigDecimal.ROUND_HALF_UP).intValue();
        // An index outside 0 to 4 leaves lastPos unchanged and returns x as it is, so the circle
        // stays where it was dropped.
        if(nowPosTem < canTouchArray.length && nowPosTem >=0){
            lastPos = nowPosTem;
            return canTouchArray[lastPos];
        }
        return x;
    }
    /**
     * 判断x坐标是否在可触摸范围内
     * @param x  x坐标
     * @return true:在可触摸范围之内
     */
    private boolean checkCanTouch(float x) {

        float left = mRectFCanTouch.left;
        float top = mRectFCanTouch.top;
        float right = mRectFCanTouch.right;
        float bottom = mRectFCanTouch.bottom;

        // Only the horizontal range counts; top and bottom are read but not compared.
        return x>=left && x<= right;
    }


    /***********************************************************************************************
     *****************************************controller*******************************************
     *********************************************************************************************/

    public void setOnSelectedListener(onSelectedListener onSelectedListener){
        this.mOnSelectedListener = onSelectedListener;
    }

    //选择后的回调
    public interface onSelectedListener{
        void onProgressViewSelected(int time);
        void notCanScroll(String msg);
    }

    /**
     * Values above 90 are stored as 90. The listener is then told the minutes of the current
     * lastPos, not the value passed in.
     */
    public void setEnough(int enoughTime) {
        this.enoughTime = enoughTime;
        if(enoughTime>90)
            this.enoughTime = 90;
        if(mOnSelectedListener!=null)
            mOnSelectedListener.onProgressViewSelected(timeIntArray[lastPos]);
    }
    public void setNowPos(int pos){
        // The index is not range-checked, and nothing is redrawn until the next invalidate.
        lastPos = pos;
    }
    public void setScrollEnable(boolean isCanScroll){
        this.isCanScroll = isCanScroll;
    }

}
