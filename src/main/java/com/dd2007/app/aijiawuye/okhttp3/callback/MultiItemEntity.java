/*
 * Lets an object report an integer item type through getItemTypes.
 */
package com.dd2007.app.aijiawuye.okhttp3.callback;

public interface MultiItemEntity {
    int getItemTypes();
}
