/*
 * Stand-in for CameraX's PreviewView (androidx.camera:camera-view, not served here; this machine
 * has no camera): the area of the layout where the camera picture would show, an empty FrameLayout.
 */
package androidx.camera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PreviewView extends FrameLayout {

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
