/*
 * Stand-in for loaderviewlibrary's LoaderImageView (com.elyeproj, not served here): the app only
 * lays it out and reads no member of it, so it is a plain ImageView.
 */
package com.elyeproj.loaderviewlibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class LoaderImageView extends ImageView {

    public LoaderImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
