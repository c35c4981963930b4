// Stand-in for EasyImage 3.x (pl.aprilapps:easyimage), not served here. The app only takes photos with it:
// openCameraForImage asks Android's camera by intent (MediaStore.ACTION_IMAGE_CAPTURE) to write a new file in
// the app's cache (under Robolectric the host answers the intent and writes that file), and
// handleActivityResult hands that file to the callback, or reports the cancel or a missing photo. The file's
// path is also kept in preferences, so a rebuilt EasyImage (a recreated screen) still finds it. With
// setCopyImagesToPublicGalleryFolder(true) the photo is also copied to Pictures/<folder name>.
package pl.aprilapps.easyphotopicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class EasyImage {

    /** Request code of the camera intent; Fragment request codes must fit in 16 bits. */
    static final int TAKE_PHOTO = 0x3AE1;
    private static final String PREFS = "pl.aprilapps.easyphotopicker";
    private static final String LAST_CAMERA_FILE = "lastCameraFile";

    private final Context context;
    private final boolean copyImagesToPublicGalleryFolder;
    private final String folderName;

    private EasyImage(Builder builder) {
        context = builder.context.getApplicationContext();
        copyImagesToPublicGalleryFolder = builder.copyImagesToPublicGalleryFolder;
        folderName = builder.folderName;
    }

    /** Chooser title, chooser type and multiple picking only concern the gallery, which the app never opens. */
    public static class Builder {
        private final Context context;
        private String chooserTitle = "";
        private boolean copyImagesToPublicGalleryFolder;
        private ChooserType chooserType = ChooserType.CAMERA_AND_GALLERY;
        private String folderName = "EasyImage";
        private boolean allowMultiple;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setChooserTitle(String chooserTitle) {
            this.chooserTitle = chooserTitle;
            return this;
        }

        public Builder setCopyImagesToPublicGalleryFolder(boolean copy) {
            copyImagesToPublicGalleryFolder = copy;
            return this;
        }

        public Builder setChooserType(ChooserType chooserType) {
            this.chooserType = chooserType;
            return this;
        }

        /** Folder under Pictures for the public copies. */
        public Builder setFolderName(String folderName) {
            this.folderName = folderName;
            return this;
        }

        /** Several files from a gallery (a camera gives one). */
        public Builder allowMultiple(boolean allowMultiple) {
            this.allowMultiple = allowMultiple;
            return this;
        }

        public EasyImage build() {
            return new EasyImage(this);
        }
    }

    /** Asks the camera for a photo; the answer comes to the fragment's onActivityResult. */
    public void openCameraForImage(Fragment fragment) {
        fragment.startActivityForResult(cameraIntent(), TAKE_PHOTO);
    }

    /** The same for a screen that is an activity; the answer comes to its onActivityResult. */
    public void openCameraForImage(Activity activity) {
        activity.startActivityForResult(cameraIntent(), TAKE_PHOTO);
    }

    /** The camera intent for a new file in the cache, whose path is kept for handleActivityResult. */
    private Intent cameraIntent() {
        File dir = new File(context.getCacheDir(), "EasyImage");
        dir.mkdirs();
        File file = new File(dir, "ei_" + System.currentTimeMillis() + ".jpg");
        prefs().edit().putString(LAST_CAMERA_FILE, file.getPath()).apply();
        return new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
    }

    /** Handles the camera's answer; results of other requests are left alone. */
    public void handleActivityResult(int requestCode, int resultCode, Intent data, Activity activity,
                                     DefaultCallback callback) {
        if (requestCode != TAKE_PHOTO) {
            return;
        }
        String path = prefs().getString(LAST_CAMERA_FILE, null);
        prefs().edit().remove(LAST_CAMERA_FILE).apply();
        File file = path == null ? null : new File(path);
        if (resultCode != Activity.RESULT_OK) {
            if (file != null) {
                file.delete();
            }
            callback.onCanceled(MediaSource.CAMERA_IMAGE);
            return;
        }
        if (file == null || file.length() == 0) {
            callback.onImagePickerError(new IOException("The camera wrote no photo"), MediaSource.CAMERA_IMAGE);
            return;
        }
        if (copyImagesToPublicGalleryFolder) {
            try {
                copyToGallery(file);
            } catch (IOException e) {
                callback.onImagePickerError(e, MediaSource.CAMERA_IMAGE);
                return;
            }
        }
        callback.onMediaFilesPicked(new MediaFile[]{new MediaFile(file)}, MediaSource.CAMERA_IMAGE);
    }

    private void copyToGallery(File file) throws IOException {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), folderName);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("Cannot create " + dir);
        }
        try (InputStream in = new FileInputStream(file);
             OutputStream out = new FileOutputStream(new File(dir, file.getName()))) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
