// Stand-in for the TextBannerView library's click listener (com.superluo.textbannerlibrary): told
// the text and position of the line that was tapped.
package com.superluo.textbannerlibrary;

public interface ITextBannerItemClickListener {
    void onItemClick(String data, int position);
}
