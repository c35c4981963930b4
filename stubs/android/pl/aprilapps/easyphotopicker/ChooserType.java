// Stand-in for EasyImage 3.x's ChooserType (pl.aprilapps:easyimage): not served here.
// Which sources a chooser would offer; the app only opens the camera directly.
package pl.aprilapps.easyphotopicker;

public enum ChooserType {
    CAMERA_AND_GALLERY
}
