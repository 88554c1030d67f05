package com.dd2007.app.aijiawuye.okhttp3.entity.eventbus;

public class DownloadService {

    private String filePath;

    public String getFilePath() {
        return filePath;
    }
}
