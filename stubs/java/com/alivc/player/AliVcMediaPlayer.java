// Stand-in for the Aliyun player SDK's live player (com.alivc.player). No stream is decoded here
// and the surface stays blank: an address that is not an http(s), rtmp or artc URL fails with an
// error, any other is prepared, reports its first frame and plays until it is paused or stopped.
// A live stream never completes. Listeners are called on the main thread.
package com.alivc.player;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import android.view.SurfaceView;

import java.util.Arrays;
import java.util.List;

public class AliVcMediaPlayer implements MediaPlayer {
    /** Reported when the source can't be opened. */
    private static final int ERROR_SOURCE = 1;
    private static final List<String> SCHEMES = Arrays.asList("http", "https", "rtmp", "artc");

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final SurfaceView surfaceView;
    private Surface surface;
    private MediaPlayerPreparedListener preparedListener;
    private MediaPlayerFrameInfoListener frameInfoListener;
    private MediaPlayerErrorListener errorListener;
    private MediaPlayerCompletedListener completedListener;
    private MediaPlayerSeekCompleteListener seekCompleteListener;
    private MediaPlayerStoppedListener stoppedListener;
    private VideoRotate rotate = VideoRotate.ROTATE_0;
    private int maxBufferDuration;
    private boolean prepared;
    private boolean playing;
    private boolean destroyed;

    public AliVcMediaPlayer(Context context, SurfaceView surfaceView) {
        this.surfaceView = surfaceView;
    }

    public void setMaxBufferDuration(int maxBufferDuration) {
        this.maxBufferDuration = maxBufferDuration;
    }

    public void setRenderRotate(VideoRotate rotate) {
        this.rotate = rotate;
    }

    public void setPreparedListener(MediaPlayerPreparedListener listener) {
        preparedListener = listener;
    }

    public void setFrameInfoListener(MediaPlayerFrameInfoListener listener) {
        frameInfoListener = listener;
    }

    public void setErrorListener(MediaPlayerErrorListener listener) {
        errorListener = listener;
    }

    public void setCompletedListener(MediaPlayerCompletedListener listener) {
        completedListener = listener;
    }

    public void setSeekCompleteListener(MediaPlayerSeekCompleteListener listener) {
        seekCompleteListener = listener;
    }

    public void setStoppedListener(MediaPlayerStoppedListener listener) {
        stoppedListener = listener;
    }

    public void enableNativeLog() {
    }

    public void setVideoSurface(Surface surface) {
        this.surface = surface;
    }

    /**
     * The surface's size changed; nothing is drawn here, so there is nothing to re-lay out.
     */
    public void setSurfaceChanged() {
    }

    @Override
    public void prepareAndPlay(final String url) {
        if (destroyed) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                String scheme = url == null ? null : Uri.parse(url).getScheme();
                if (scheme == null || !SCHEMES.contains(scheme.toLowerCase())) {
                    if (errorListener != null) {
                        errorListener.onError(ERROR_SOURCE, "无法打开播放地址: " + url);
                    }
                    return;
                }
                prepared = true;
                playing = true;
                if (preparedListener != null) {
                    preparedListener.onPrepared();
                }
                if (frameInfoListener != null) {
                    frameInfoListener.onFrameInfoListener();
                }
            }
        });
    }

    @Override
    public void play() {
        if (prepared && !destroyed) {
            playing = true;
        }
    }

    @Override
    public void pause() {
        playing = false;
    }

    @Override
    public void stop() {
        handler.removeCallbacksAndMessages(null);
        boolean wasPrepared = prepared;
        prepared = false;
        playing = false;
        if (wasPrepared && stoppedListener != null) {
            stoppedListener.onStopped();
        }
    }

    @Override
    public void destroy() {
        stop();
        destroyed = true;
    }

    @Override
    public boolean isPlaying() {
        return playing;
    }
}
