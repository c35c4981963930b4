// Stand-in for EasyImage 3.x's MediaFile (pl.aprilapps:easyimage): not served here.
package pl.aprilapps.easyphotopicker;

import java.io.File;

/** One picked file. */
public class MediaFile {

    private final File file;

    MediaFile(File file) {
        this.file = file;
    }

    public File getFile() {
        return file;
    }
}
