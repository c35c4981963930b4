package app.beltetec.hras;

/**
 * The zoom screen for pictures of other servers (the coaching thumbnails and certificates of
 * MySkill): the "image" extra is the full URL, loaded as it is.
 */
public class ZoomPhotoOtherActivity extends ZoomPhotoActivity {

    @Override
    protected String photoUrl(String image) {
        return image;
    }
}
