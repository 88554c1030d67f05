// Stand-in for the youth Banner library's image loader (com.youth.banner.loader): the app's
// subclass draws one banner item (a URL or resource id) into the ImageView the banner made for it.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
