// Stand-in for the image cropper's CropImageContractOptions (com.canhub.cropper): the served vanniktech build
// has no chained setters (a data class there), and the app chains them, so the cropper is a stand-in.
// Each setter writes its CropImageOptions field and returns these options.
package com.canhub.cropper;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;

public class CropImageContractOptions {

    final Uri uri;
    final CropImageOptions options;

    /** uri: the image to crop, or null to let the user pick one from the sources set below. */
    public CropImageContractOptions(Uri uri, CropImageOptions options) {
        this.uri = uri;
        this.options = options;
    }

    public CropImageContractOptions setScaleType(CropImageView.ScaleType scaleType) {
        options.scaleType = scaleType;
        return this;
    }

    public CropImageContractOptions setCropShape(CropImageView.CropShape cropShape) {
        options.cropShape = cropShape;
        return this;
    }

    public CropImageContractOptions setGuidelines(CropImageView.Guidelines guidelines) {
        options.guidelines = guidelines;
        return this;
    }

    /** Fixes the crop window to this ratio. */
    public CropImageContractOptions setAspectRatio(int aspectRatioX, int aspectRatioY) {
        options.aspectRatioX = aspectRatioX;
        options.aspectRatioY = aspectRatioY;
        options.fixAspectRatio = true;
        return this;
    }

    public CropImageContractOptions setFixAspectRatio(boolean fixAspectRatio) {
        options.fixAspectRatio = fixAspectRatio;
        return this;
    }

    public CropImageContractOptions setAutoZoomEnabled(boolean autoZoomEnabled) {
        options.autoZoomEnabled = autoZoomEnabled;
        return this;
    }

    public CropImageContractOptions setMultiTouchEnabled(boolean multiTouchEnabled) {
        options.multiTouchEnabled = multiTouchEnabled;
        return this;
    }

    public CropImageContractOptions setCenterMoveEnabled(boolean centerMoveEnabled) {
        options.centerMoveEnabled = centerMoveEnabled;
        return this;
    }

    public CropImageContractOptions setShowCropOverlay(boolean showCropOverlay) {
        options.showCropOverlay = showCropOverlay;
        return this;
    }

    public CropImageContractOptions setAllowFlipping(boolean allowFlipping) {
        options.allowFlipping = allowFlipping;
        return this;
    }

    public CropImageContractOptions setSnapRadius(float snapRadius) {
        options.snapRadius = snapRadius;
        return this;
    }

    public CropImageContractOptions setTouchRadius(float touchRadius) {
        options.touchRadius = touchRadius;
        return this;
    }

    public CropImageContractOptions setInitialCropWindowPaddingRatio(float ratio) {
        options.initialCropWindowPaddingRatio = ratio;
        return this;
    }

    public CropImageContractOptions setBorderLineThickness(float thickness) {
        options.borderLineThickness = thickness;
        return this;
    }

    public CropImageContractOptions setBorderCornerThickness(float thickness) {
        options.borderCornerThickness = thickness;
        return this;
    }

    public CropImageContractOptions setBorderCornerOffset(float offset) {
        options.borderCornerOffset = offset;
        return this;
    }

    public CropImageContractOptions setBorderCornerLength(float length) {
        options.borderCornerLength = length;
        return this;
    }

    public CropImageContractOptions setGuidelinesThickness(float thickness) {
        options.guidelinesThickness = thickness;
        return this;
    }

    public CropImageContractOptions setMinCropWindowSize(int width, int height) {
        options.minCropWindowWidth = width;
        options.minCropWindowHeight = height;
        return this;
    }

    public CropImageContractOptions setMinCropResultSize(int width, int height) {
        options.minCropResultWidth = width;
        options.minCropResultHeight = height;
        return this;
    }

    public CropImageContractOptions setBackgroundColor(int color) {
        options.backgroundColor = color;
        return this;
    }

    public CropImageContractOptions setActivityTitle(CharSequence title) {
        options.activityTitle = title;
        return this;
    }

    /** Where the result is written; null writes a new file in the app's cache. */
    public CropImageContractOptions setOutputUri(Uri outputUri) {
        options.customOutputUri = outputUri;
        return this;
    }

    public CropImageContractOptions setOutputCompressFormat(Bitmap.CompressFormat format) {
        options.outputCompressFormat = format;
        return this;
    }

    public CropImageContractOptions setOutputCompressQuality(int quality) {
        options.outputCompressQuality = quality;
        return this;
    }

    public CropImageContractOptions setInitialCropWindowRectangle(Rect rect) {
        options.initialCropWindowRectangle = rect;
        return this;
    }

    public CropImageContractOptions setInitialRotation(int degrees) {
        // The degrees are stored as given, so -90 stays -90 here, whereas the library's
        // setInitialRotation stores (degrees + 360) % 360, which turns -90 into 270.
        options.initialRotation = degrees;
        return this;
    }

    public CropImageContractOptions setAllowCounterRotation(boolean allow) {
        options.allowCounterRotation = allow;
        return this;
    }

    public CropImageContractOptions setFlipHorizontally(boolean flip) {
        options.flipHorizontally = flip;
        return this;
    }

    public CropImageContractOptions setFlipVertically(boolean flip) {
        options.flipVertically = flip;
        return this;
    }

    public CropImageContractOptions setAllowRotation(boolean allow) {
        options.allowRotation = allow;
        return this;
    }

    /** When true the result carries no image, only the picked one's Uri. */
    public CropImageContractOptions setNoOutputImage(boolean noOutputImage) {
        options.noOutputImage = noOutputImage;
        return this;
    }

    /** Which pickers the user is offered when no image was given. */
    public CropImageContractOptions setImageSource(boolean includeGallery, boolean includeCamera) {
        options.imageSourceIncludeGallery = includeGallery;
        options.imageSourceIncludeCamera = includeCamera;
        return this;
    }
}
