/*
 * Holds the app's custom permission names as string constants, so code can refer to them by name.
 */
package com.dd2007.app.aijiawuye;

public final class Manifest
{
    public static final class permission
    {
        public static final String MESSAGE = "com.dd2007.app.aijiawuye.push.permission.MESSAGE";
        public static final String C2D_MESSAGE = "com.dd2007.app.aijiawuye.permission.C2D_MESSAGE";
        public static final String MIPUSH_RECEIVE = "com.dd2007.app.aijiawuye.permission.MIPUSH_RECEIVE";
    }
}
