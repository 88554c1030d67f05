/*
 * Declares an empty class; it holds no state and defines no behavior.
 */
package com.dd2007.app.aijiawuye.view.dialog;

public class SwipeCaptchaDialog {
}
