package com.dd2007.app.aijiawuye.tools;

/**
 * The operator and home the user is working in, as stored at login and home selection.
 */
public class OperatorUtils {

    public static String getOperatorId() {
        return DDSP.getOperatorId();
    }

    /** The id of the selected home, "" when none is selected. */
    public static String getCurrentHomeId() {
        return DDSP.getSelectHomeId();
    }
}
