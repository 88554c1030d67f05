/*
 * Plays a video stream whose URL arrives as an intent extra, on a landscape screen with the top
 * bar hidden. onCreate sets the layout and then calls initViews, which creates the sensor manager
 * and an auto-fullscreen accelerometer listener and starts the player. onResume registers that
 * listener, and onPause unregisters it and releases every player. The sensor manager must
 * therefore exist before the first onResume, which holds because onCreate runs first.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.MonitoringDB;

import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseLandscapeActivity;
import com.dd2007.app.aijiawuye.base.BasePresenter;

public class MonitoringPlayJZActivity extends BaseLandscapeActivity {

    /**
     * Intent extra key read by initViews; callers put the stream URL under it.
     */
    public static final String PLAY_URL = "monitoring_url";

    SensorManager mSensorManager;
    Jzvd.JZAutoFullscreenListener mSensorEventListener;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_monitoring_play_jz);

        initViews();
    }

    @Override
    protected BasePresenter createPresenter() {
        return new MonitoringDBPresenter(ClassName);
    }

    @Override
    protected void initViews() {
        hideTopBar(true);

        String play_url = getIntent().getStringExtra(PLAY_URL);

        mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        mSensorEventListener = new Jzvd.JZAutoFullscreenListener();

        JzvdStd jzvdStd = findViewById(R.id.videoplayer);
        jzvdStd.setUp(play_url, "", 0);
        jzvdStd.startButton.performClick();
        jzvdStd.startVideo();
    }

    @Override
    protected void initEvents() {

    }

    @Override
    public void onBackPressed() {
        // Lets the player take the back press first; the activity closes only when the player
        // reports it did not handle it.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();

        Sensor mAccelerometerSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        mSensorManager.registerListener(mSensorEventListener, mAccelerometerSensor, SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    protected void onPause() {
        super.onPause();

        Jzvd.releaseAllVideos();
        mSensorManager.unregisterListener(mSensorEventListener);
    }
}
