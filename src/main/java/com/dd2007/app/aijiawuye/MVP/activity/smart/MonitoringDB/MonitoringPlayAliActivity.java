/*
 * Plays the single stream whose URL comes in the monitoring_url extra, using AliVcMediaPlayer on a
 * SurfaceView. initViews registers a surface callback, creates and configures the player, and
 * starts loading. The surface callback keeps the player attached to the surface as it is created
 * or resized. The player listeners hold the activity weakly: they hide the progress bar at the
 * first frame, and on error they swap the surface for an error view with a replay button. onResume
 * resumes playback, and onDestroy stops the player, detaches the surface and destroys the player.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.MonitoringDB;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alivc.player.AliVcMediaPlayer;
import com.alivc.player.MediaPlayer;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseLandscapeActivity;
import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.tools.LogUtils;

import java.lang.ref.WeakReference;

public class MonitoringPlayAliActivity extends BaseLandscapeActivity {



    /**
     * The same key string that MonitoringDBActivity.playVideo writes.
     */
    public static final String PLAY_URL = "monitoring_url";
    @BindView(R.id.video_start)
    LinearLayout linearLayout_start;

    @BindView(R.id.container_video)
    FrameLayout mContainerVideo;

    private SurfaceView mSurfaceView;
    /**
     * Created in initVodPlayer and kept until onDestroy; every use checks it for null first.
     */
    private AliVcMediaPlayer mPlayer;
    /**
     * Inflated on the first error and cleared by hidePlayErrorView, so a later error builds a
     * fresh one.
     */
    private View errorView;

    private String mUrl;
    private SurfaceHolder.Callback mCallback;

    private static final String TAG="MonitoringPlayAliActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mUrl = getIntent().getStringExtra(PLAY_URL);
        setView(R.layout.activity_monitoring_play_ali);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // super.onDestroy runs first. relase then reads mSurfaceView, which is still set because
        // only relase clears it.
        relase();

    }

    @Override
    protected BasePresenter createPresenter() {
        return new MonitoringDBPresenter(ClassName);
    }

    @Override
    protected void initViews() {
        hideTopBar(true);
        mSurfaceView = findViewById(R.id.surface);
        mCallback = new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder surfaceHolder) {
                // Marks the surface as GPU-backed and keeps the screen awake while it exists, then
                // hands the surface to the player if the player already exists.
                surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_GPU);
                surfaceHolder.setKeepScreenOn(true);
                // The player may not exist yet if the surface appears before initVodPlayer runs;
                // the player's constructor also receives the SurfaceView.
                if (mPlayer != null) {
                    mPlayer.setVideoSurface(mSurfaceView.getHolder().getSurface());
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {
                if (mPlayer != null) {
                    // 通知播放器surface发生改变
                    mPlayer.setSurfaceChanged();
                }
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {

            }
        };
        mSurfaceView.getHolder().addCallback(mCallback);
        // The spinner stays until the first frame arrives (MyFrameInfoListener) or an error is
        // reported (MyErrorListener).
        showProgressBar();
        initVodPlayer();

        if (mPlayer!=null){
            // prepareAndPlay both loads and starts the stream, so no separate play call follows.
            mPlayer.prepareAndPlay(mUrl);
        }
    }

    /**
     * 初始化播放器
     */
    private void initVodPlayer() {
        // The maximum buffer of 1000*8 ms set below is 8000 ms, that is 8 seconds.
        mPlayer=new AliVcMediaPlayer(this,mSurfaceView);
        //设置最大缓冲，单位毫秒
        mPlayer.setMaxBufferDuration(1000*8);
        //设置旋转
        mPlayer.setRenderRotate(MediaPlayer.VideoRotate.ROTATE_0);
        //监听器注册
        mPlayer.setPreparedListener(new MyPreparedListener(this));
        // Each listener reaches the activity through a WeakReference, so the player's hold on its
        // listeners alone does not keep the activity reachable.
        mPlayer.setFrameInfoListener(new MyFrameInfoListener(this));
        mPlayer.setErrorListener(new MyErrorListener(this));
        mPlayer.setCompletedListener(new MyPlayerCompletedListener(this));
        mPlayer.setSeekCompleteListener(new MySeekCompleteListener(this));
        mPlayer.setStoppedListener(new MyStoppedListener(this));
        mPlayer.enableNativeLog();
    }

    @Override
    protected void initEvents() {
        mSurfaceView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the video toggles the control bar between shown and gone.
                if (linearLayout_start.getVisibility() == View.GONE) {
                    linearLayout_start.setVisibility(View.VISIBLE);
                } else {
                    linearLayout_start.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 释放
     */
    private void relase(){
        // Playback is stopped first. The surface callback is then removed so no more surface
        // events reach the player, and only after that is the player destroyed.
        stop();
        if (mSurfaceView.getHolder() != null) {
            mSurfaceView.getHolder().removeCallback(mCallback);
        }
        mSurfaceView = null;
        destroyPlayer();
    }

    /**
     * 停止播放
     */
    private void stop() {
        if (mPlayer != null) {
            mPlayer.stop();
        }
    }

    /**
     * 销毁播放器
     */
    private void destroyPlayer() {
        if (mPlayer != null) {
            // destroyPlayer stops the player itself before destroying it, so it does not depend on
            // stop() having run.
            mPlayer.stop();
            mPlayer.destroy();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        resume();
    }

    /**
     * 播放
     */
    private void resume(){
        // Runs on every onResume; play() is called only when the player reports that it is not
        // already playing.
        if(mPlayer != null && !mPlayer.isPlaying()) {
            mPlayer.play();
        }
    }

    /**
     * 暂停
     */
    private void pause() {
        if (mPlayer != null) {
            mPlayer.pause();
        }
    }

    @OnClick(R.id.video_back)
    public void onViewClicked() {
        finish();
    }

    private void showPlayErrorView(){
        // The error view is inflated and added to the video container only while none exists;
        // otherwise the existing one is shown again.
        if (errorView == null) {
            errorView = LayoutInflater.from(this)
                    .inflate(R.layout.video_play_error, null);
            errorView.findViewById(R.id.tv_video_error_replay).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The stream is restarted from mUrl before the error view is removed, so the
                    // surface is visible again for the new attempt.
                    replay();
                    hidePlayErrorView();
                }
            });
            mContainerVideo.addView(errorView);
        }

        // The surface is hidden while the error view shows; hidePlayErrorView reverses both.
        mSurfaceView.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
    }


    private void replay(){
        // Stops any current stream, then calls prepareAndPlay again with the same mUrl.
        stop();
        start();
    }

    private void start(){
        if (mPlayer!=null){
            mPlayer.prepareAndPlay(mUrl);
        }
    }

    private void hidePlayErrorView(){
        if (errorView != null){
            mContainerVideo.removeView(errorView);
            errorView.setVisibility(View.GONE);
        }
        // Nulled because this view was removed from the container, so the next error inflates a
        // new one.
        errorView = null;
        mSurfaceView.setVisibility(View.VISIBLE);
    }

    private static class MyPreparedListener implements MediaPlayer.MediaPlayerPreparedListener{
        private WeakReference<MonitoringPlayAliActivity> activityWeakReference;

        public MyPreparedListener(MonitoringPlayAliActivity activity) {
            activityWeakReference = new WeakReference<MonitoringPlayAliActivity>(activity);
        }

        @Override
        public void onPrepared() {
            MonitoringPlayAliActivity activity=activityWeakReference.get();
        }
    }

    private static class MyFrameInfoListener implements MediaPlayer.MediaPlayerFrameInfoListener{
        private WeakReference<MonitoringPlayAliActivity> activityWeakReference;

        public MyFrameInfoListener(MonitoringPlayAliActivity activity) {
            activityWeakReference = new WeakReference<MonitoringPlayAliActivity>(activity);
        }

        @Override
        public void onFrameInfoListener() {
            MonitoringPlayAliActivity activity=activityWeakReference.get();
            if (activity!=null){
                // Frame info means video is on screen, so the loading spinner is removed.
                activity.hideProgressBar();
            }
        }
    }

    private static class MyPlayerCompletedListener implements MediaPlayer.MediaPlayerCompletedListener{
        private WeakReference<MonitoringPlayAliActivity> activityWeakReference;

        public MyPlayerCompletedListener(MonitoringPlayAliActivity activity) {
            activityWeakReference = new WeakReference<MonitoringPlayAliActivity>(activity);
        }

        @Override
        public void onCompleted() {
            MonitoringPlayAliActivity activity=activityWeakReference.get();
            if (activity!=null){
                // On completion the error view, if any, is removed and the surface is shown again.
                activity.hidePlayErrorView();
            }
        }
    }

    private static class MySeekCompleteListener implements MediaPlayer.MediaPlayerSeekCompleteListener{
        private WeakReference<MonitoringPlayAliActivity> activityWeakReference;

        public MySeekCompleteListener(MonitoringPlayAliActivity activity) {
            activityWeakReference = new WeakReference<MonitoringPlayAliActivity>(activity);
        }

        @Override
        public void onSeekCompleted() {
            MonitoringPlayAliActivity activity=activityWeakReference.get();
        }
    }

    private static class MyStoppedListener implements MediaPlayer.MediaPlayerStoppedListener{
        private WeakReference<MonitoringPlayAliActivity> activityWeakReference;

        public MyStoppedListener(MonitoringPlayAliActivity activity) {
            activityWeakReference = new WeakReference<MonitoringPlayAliActivity>(activity);
        }

        @Override
        public void onStopped() {
            MonitoringPlayAliActivity activity=activityWeakReference.get();
        }
    }

    /**
     * Declared non-static, so showPlayErrorView below is called on the enclosing activity rather
     * than through the weak reference.
     */
    private class MyErrorListener implements MediaPlayer.MediaPlayerErrorListener{
        private WeakReference<MonitoringPlayAliActivity> activityWeakReference;

        public MyErrorListener(MonitoringPlayAliActivity activity) {
            activityWeakReference = new WeakReference<MonitoringPlayAliActivity>(activity);
        }

        @Override
        public void onError(int i, String s) {
            MonitoringPlayAliActivity activity=activityWeakReference.get();
            if (activity!=null){
                activity.hideProgressBar();
                // Only the message s is logged; the error code i is not used.
                LogUtils.e("直播视频播放失败：  "+s);
                showPlayErrorView();
            }
        }
    }
}
