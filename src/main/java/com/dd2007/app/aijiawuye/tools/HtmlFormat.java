package com.dd2007.app.aijiawuye.tools;

/**
 * Wraps the HTML of a notice or event so that it fits the screen width in a WebView.
 */
public class HtmlFormat {

    public static String getNewContent(String htmlText) {
        return "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
                + "<style>img{max-width:100%;height:auto;}</style></head><body>"
                + (htmlText == null ? "" : htmlText) + "</body></html>";
    }
}
