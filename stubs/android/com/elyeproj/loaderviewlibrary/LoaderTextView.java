/*
 * Stand-in for loaderviewlibrary's LoaderTextView (com.elyeproj, not served here): the app only
 * lays it out and reads no member of it, so it is a plain TextView.
 */
package com.elyeproj.loaderviewlibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class LoaderTextView extends TextView {

    public LoaderTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
