// Stand-in for EasyImage 3.x's MediaSource (pl.aprilapps:easyimage): not served here.
// Where a picked file came from; the app only opens the camera for images.
package pl.aprilapps.easyphotopicker;

public enum MediaSource {
    CAMERA_IMAGE
}
