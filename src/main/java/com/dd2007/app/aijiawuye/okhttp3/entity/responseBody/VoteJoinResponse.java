/*
 * Holds the parsed body of a vote-join reply, which is only a state string.
 */
package com.dd2007.app.aijiawuye.okhttp3.entity.responseBody;

public class VoteJoinResponse {

    private String state;

    public String getState() {
        return state;
    }
}
