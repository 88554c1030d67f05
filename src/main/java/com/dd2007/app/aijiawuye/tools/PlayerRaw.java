package com.dd2007.app.aijiawuye.tools;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * Plays a short sound from res/raw (door opened, code scanned).
 */
public class PlayerRaw {

    private final Context context;
    private final int rawId;

    private PlayerRaw(Context context, int rawId) {
        this.context = context.getApplicationContext();
        this.rawId = rawId;
    }

    public static PlayerRaw getInstance(Context context, int rawId) {
        return new PlayerRaw(context, rawId);
    }

    /** Plays once and frees the player when the sound ends. */
    public void playerRaw() {
        MediaPlayer player = MediaPlayer.create(context, rawId);
        if (player == null) {
            return;
        }
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
            }
        });
        player.start();
    }
}
