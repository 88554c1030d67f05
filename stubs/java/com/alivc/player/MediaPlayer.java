// Stand-in for the Aliyun player SDK's player interface and listener types (com.alivc.player).
package com.alivc.player;

public interface MediaPlayer {
    enum VideoRotate {
        ROTATE_0, ROTATE_90, ROTATE_180, ROTATE_270
    }

    interface MediaPlayerPreparedListener {
        void onPrepared();
    }

    interface MediaPlayerFrameInfoListener {
        void onFrameInfoListener();
    }

    interface MediaPlayerCompletedListener {
        void onCompleted();
    }

    interface MediaPlayerSeekCompleteListener {
        void onSeekCompleted();
    }

    interface MediaPlayerStoppedListener {
        void onStopped();
    }

    interface MediaPlayerErrorListener {
        void onError(int code, String msg);
    }

    void prepareAndPlay(String url);

    void play();

    void pause();

    void stop();

    void destroy();

    boolean isPlaying();
}
