/*
 * Immutable pair of a success flag and a file path, set once by a constructor that takes the flag
 * first.
 */
package com.dd2007.app.aijiawuye.okhttp3.entity.eventbus;

public class DownloadService {

    private String filePath;
    private boolean success;

    public DownloadService(boolean success, String filePath) {
        this.success = success;
        this.filePath = filePath;
    }

    public String getFilePath() {
        return filePath;
    }

    public boolean isSuccess() {
        return success;
    }
}
