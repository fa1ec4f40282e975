/* Stand-in for GifImageView (not served by any registry here): a small working replacement written
   from the app's callers. The app only has Glide load into it, so a plain ImageView is enough. */
package com.felipecsl.gifimageview.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GifImageView extends ImageView {

    public GifImageView(Context context) {
        super(context);
    }

    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
