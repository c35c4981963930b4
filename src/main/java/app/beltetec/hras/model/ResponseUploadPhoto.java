package app.beltetec.hras.model;

/**
 * Response of UploadImages, uploadImage. The app reads none of its keys, so it declares none.
 */
public class ResponseUploadPhoto {
}
