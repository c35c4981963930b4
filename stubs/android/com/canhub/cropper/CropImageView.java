// Stand-in for the image cropper's CropImageView (com.canhub.cropper / com.vanniktech:android-image-cropper).
// The served vanniktech build lacks the CropImage API and the chained option setters the app calls, so the
// cropper is a stand-in (see CropImageActivity). The app uses only these nested types, not the crop widget.
package com.canhub.cropper;

import android.net.Uri;

public final class CropImageView {

    private CropImageView() {
    }

    public enum ScaleType {
        FIT_CENTER, CENTER_INSIDE
    }

    public enum CropShape {
        RECTANGLE, OVAL
    }

    public enum Guidelines {
        ON_TOUCH
    }

    /**
     * The outcome of one crop: the image written (getUriContent) or why there is none (getError, which
     * is a CancellationException when the user backed out).
     */
    public static class CropResult {
        private final Uri uriContent;
        private final Exception error;

        CropResult(Uri uriContent, Exception error) {
            this.uriContent = uriContent;
            this.error = error;
        }

        public boolean isSuccessful() {
            return error == null;
        }

        public Uri getUriContent() {
            return uriContent;
        }

        public Exception getError() {
            return error;
        }
    }
}
