// Stand-in for the image cropper's CropImageOptions (com.canhub.cropper): the served vanniktech build lacks the
// older API the app calls, so the cropper is a stand-in. Holds what the app's option setters ask for; the crop
// itself is the identity here (CropImageActivity), so only the image sources, title, output Uri and
// noOutputImage act; the crop window, shape, ratio, rotation, flips and output format are kept as given.
package com.canhub.cropper;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;

public class CropImageOptions {

    public boolean imageSourceIncludeGallery = true;
    public boolean imageSourceIncludeCamera = true;
    public CharSequence activityTitle;
    public Uri customOutputUri;
    public boolean noOutputImage;

    public CropImageView.ScaleType scaleType = CropImageView.ScaleType.FIT_CENTER;
    public CropImageView.CropShape cropShape = CropImageView.CropShape.RECTANGLE;
    public CropImageView.Guidelines guidelines = CropImageView.Guidelines.ON_TOUCH;
    public int aspectRatioX = 1;
    public int aspectRatioY = 1;
    public boolean fixAspectRatio;
    public boolean autoZoomEnabled = true;
    public boolean multiTouchEnabled;
    public boolean centerMoveEnabled = true;
    public boolean showCropOverlay = true;
    public boolean allowFlipping = true;
    public boolean allowRotation = true;
    public boolean allowCounterRotation;
    public boolean flipHorizontally;
    public boolean flipVertically;
    public int initialRotation = -1;
    public Rect initialCropWindowRectangle;
    public float snapRadius;
    public float touchRadius;
    public float initialCropWindowPaddingRatio;
    public float borderLineThickness;
    public float borderCornerThickness;
    public float borderCornerOffset;
    public float borderCornerLength;
    public float guidelinesThickness;
    public int minCropWindowWidth;
    public int minCropWindowHeight;
    public int minCropResultWidth;
    public int minCropResultHeight;
    public int backgroundColor;
    public Bitmap.CompressFormat outputCompressFormat = Bitmap.CompressFormat.JPEG;
    public int outputCompressQuality = 90;

    public CropImageOptions() {
    }
}
