/*
 * Joins a room by posting a form to the join URL through the shared OkHttp client. The form
 * carries the initer and loopback flags, plus the message when one is given. The outcome comes
 * back through RoomParametersFetcherEvents: onSignalingParametersReady with the parsed channel
 * parameters, or onSignalingParametersError with a text. Both callbacks run on OkHttp's worker
 * thread, not on the caller's thread.
 */
package garleno.apprtc;

import com.zhy.http.okhttp.OkHttpUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import garleno.utils.LogUtil;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Joins an intercom room: POSTs to the room server's join URL and reads
 * {"result":"SUCCESS","params":{"tcp_link":"ip/port/room/user","client_id":..,"is_initiator":"true|false"}}.
 * Any other result ("FULL", "NO_ROOM", "NOBODY") is reported as the error text.
 */
public class RoomParametersFetcher {

    private static final String TAG = "RoomParametersFetcher";

    private final boolean initer;
    private final boolean loopback;
    private final String roomUrl;
    private final String roomMessage;
    private final RoomParametersFetcherEvents events;

    public interface RoomParametersFetcherEvents {
        void onSignalingParametersReady(AppRTCClient.SignalingParameters params);

        void onSignalingParametersError(String description);
    }

    public RoomParametersFetcher(boolean initer, boolean loopback, String roomUrl, String roomMessage,
                                 RoomParametersFetcherEvents events) {
        this.initer = initer;
        this.loopback = loopback;
        this.roomUrl = roomUrl;
        this.roomMessage = roomMessage;
        this.events = events;
    }

    public void makeRequest() {
        LogUtil.i(TAG, "join " + roomUrl);
        FormBody.Builder form = new FormBody.Builder()
                .add("initer", String.valueOf(initer))
                .add("loopback", String.valueOf(loopback));
        if (roomMessage != null) {
            form.add("message", roomMessage);
        }
        Request request = new Request.Builder().url(roomUrl).post(form.build()).build();
        // enqueue returns at once; later, exactly one of onFailure or onResponse runs for the
        // call.
        OkHttpUtils.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                events.onSignalingParametersError("Room IO error: " + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    // The body is read before the status is checked. The finally closes the
                    // response on every path, a non-2xx code included, so the connection is always
                    // released.
                    String body = response.body().string();
                    if (!response.isSuccessful()) {
                        events.onSignalingParametersError("Room HTTP error: " + response.code());
                        return;
                    }
                    roomResponseParse(body);
                } finally {
                    response.close();
                }
            }
        });
    }

    private void roomResponseParse(String body) {
        try {
            JSONObject json = new JSONObject(body);
            // getString throws when "result" is missing, and that ends in the JSON parsing error
            // rather than in a room status.
            String result = json.getString("result");
            if (!"SUCCESS".equals(result)) {
                events.onSignalingParametersError(result);
                return;
            }
            // A missing tcp_link is a parsing error. client_id falls back to "". is_initiator
            // counts as true only for the text "true" in any case, so a missing or malformed value
            // means this side does not initiate.
            JSONObject params = json.getJSONObject("params");
            events.onSignalingParametersReady(new AppRTCClient.SignalingParameters(
                    params.getString("tcp_link"),
                    params.optString("client_id"),
                    Boolean.parseBoolean(params.optString("is_initiator"))));
        } catch (JSONException e) {
            events.onSignalingParametersError("Room JSON parsing error: " + e.toString());
        }
    }
}
