// Stand-in for the image cropper's older CropImage API (com.canhub.cropper): the served vanniktech build has no
// CropImage.activity(), getActivityResult or request codes, which six fragments call. start() opens
// CropImageActivity for result under CROP_IMAGE_ACTIVITY_REQUEST_CODE.
package com.canhub.cropper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class CropImage {

    public static final int CROP_IMAGE_ACTIVITY_REQUEST_CODE = 203;
    public static final int CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE = 204;

    private CropImage() {
    }

    /** Lets the user pick the image from the gallery or the camera. */
    public static ActivityBuilder activity() {
        return new ActivityBuilder(null);
    }

    /** Crops the given image; null lets the user pick one. */
    public static ActivityBuilder activity(Uri uri) {
        return new ActivityBuilder(uri);
    }

    /** The result CropImageActivity sent back, or null when there is no data. */
    public static ActivityResult getActivityResult(Intent data) {
        if (data == null) {
            return null;
        }
        return new ActivityResult(data.<Uri>getParcelableExtra(CropImageActivity.EXTRA_RESULT_URI),
                (Exception) data.getSerializableExtra(CropImageActivity.EXTRA_RESULT_ERROR));
    }

    public static final class ActivityBuilder {
        private final Uri source;
        private final CropImageOptions options = new CropImageOptions();

        ActivityBuilder(Uri source) {
            this.source = source;
        }

        /** The result goes to the fragment's onActivityResult. */
        public void start(Context context, androidx.fragment.app.Fragment fragment) {
            fragment.startActivityForResult(CropImageActivity.intent(context, source, options), CROP_IMAGE_ACTIVITY_REQUEST_CODE);
        }

        /** The result goes to the (framework) fragment's onActivityResult. */
        public void start(Context context, android.app.Fragment fragment) {
            fragment.startActivityForResult(CropImageActivity.intent(context, source, options), CROP_IMAGE_ACTIVITY_REQUEST_CODE);
        }
    }

    public static final class ActivityResult extends CropImageView.CropResult {

        ActivityResult(Uri uri, Exception error) {
            super(uri, error);
        }

        public Uri getUri() {
            return getUriContent();
        }
    }
}
