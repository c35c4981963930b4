/*
 * Builds OkHttp multipart parts: strings as form-typed bodies, and files under their own name with
 * a MIME type guessed from the file extension.
 */
package app.beltetec.hras.util;

import java.io.File;
import java.net.URLConnection;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class RequestUtils {

     public static RequestBody createPartFromString(String val) {
        return RequestBody.create(val, MultipartBody.FORM);
    }

    public static MultipartBody.Part prepareFilePart(String partName, File file) {
        String contentType = URLConnection.guessContentTypeFromName(file.getName());
        if (contentType == null) {
            // Used when the name has no extension, or one URLConnection does not recognise.
            contentType = "application/octet-stream";
        }
        RequestBody requestFile = RequestBody.create(file, MediaType.parse(contentType));
        return MultipartBody.Part.createFormData(partName, file.getName(), requestFile);

    }

}
