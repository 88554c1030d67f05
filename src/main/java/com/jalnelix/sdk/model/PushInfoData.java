package com.jalnelix.sdk.model;

import java.io.Serializable;

/**
 * A business push of the intercom server ("auth_expires" or "notice"), broadcast to the app as PUSH_DATA.
 */
public class PushInfoData implements Serializable {
    private String cmd;
    private DataBean data;

    public String getCmd() {
        return cmd;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * "Add" or "Del" for a room's authorisation
         */
        private String type;
        private int room_id;

        public String getType() {
            return type;
        }

        public int getRoom_id() {
            return room_id;
        }
    }
}
