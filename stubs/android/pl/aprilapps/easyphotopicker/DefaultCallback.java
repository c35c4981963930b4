// Stand-in for EasyImage 3.x's DefaultCallback (pl.aprilapps:easyimage): not served here.
package pl.aprilapps.easyphotopicker;

/** What EasyImage.handleActivityResult reports; errors and cancels are ignored unless overridden. */
public abstract class DefaultCallback {

    public abstract void onMediaFilesPicked(MediaFile[] imageFiles, MediaSource source);

    public void onImagePickerError(Throwable error, MediaSource source) {
    }

    public void onCanceled(MediaSource source) {
    }
}
