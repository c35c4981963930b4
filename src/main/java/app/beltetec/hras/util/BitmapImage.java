package app.beltetec.hras.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.os.Environment;

import app.beltetec.hras.app.AppConstants;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapImage {

    /**
     * Avatar backgrounds. The key picks one, so a record keeps its colour from screen to screen.
     */
    private static final int[] AVATAR_COLORS = {
            Color.rgb(229, 115, 115), Color.rgb(240, 98, 146), Color.rgb(186, 104, 200),
            Color.rgb(121, 134, 203), Color.rgb(79, 195, 247), Color.rgb(77, 182, 172),
            Color.rgb(129, 199, 132), Color.rgb(255, 183, 77), Color.rgb(161, 136, 127),
            Color.rgb(144, 164, 174)
    };

    /**
     * Generated avatar for a person or record without a photo: a coloured circle of width x height
     * pixels with the text (the initials from GeneralUtil.SplitName) in white in its middle. The
     * colour comes from key (an email or a record id), so the same key always draws the same
     * avatar.
     */
    public static Drawable AvatarImage(String key, String text, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        Paint circle = new Paint(Paint.ANTI_ALIAS_FLAG);
        circle.setColor(AVATAR_COLORS[Math.abs((key == null ? "" : key).hashCode() % AVATAR_COLORS.length)]);
        canvas.drawCircle(width / 2f, height / 2f, Math.min(width, height) / 2f, circle);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(Math.min(width, height) * 0.4f);
        // Centres the text on its glyphs' middle rather than on the baseline.
        float y = height / 2f - (paint.descent() + paint.ascent()) / 2f;
        canvas.drawText(text == null ? "" : text, width / 2f, y, paint);

        return new BitmapDrawable(Resources.getSystem(), bitmap);
    }

    /**
     * Map marker of a person: the photo cut to a circle in a white ring, with a point below it on
     * the location. AppConstants.SIZE_MARKER is the ring's diameter in dp.
     */
    public static Bitmap markerUserImageOnMaps(Bitmap photo, Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        int size = (int) (AppConstants.SIZE_MARKER * density);
        int point = size / 4;
        int ring = Math.max(2, (int) (2 * density));

        Bitmap marker = Bitmap.createBitmap(size, size + point, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(marker);
        Paint white = new Paint(Paint.ANTI_ALIAS_FLAG);
        white.setColor(Color.WHITE);

        Path pointer = new Path();
        pointer.moveTo(size / 2f - point, size - point);
        pointer.lineTo(size / 2f + point, size - point);
        pointer.lineTo(size / 2f, size + point);
        pointer.close();
        canvas.drawPath(pointer, white);
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, white);

        // The photo is scaled to cover the inner circle (centre crop) and painted through a shader.
        float inner = size - 2f * ring;
        float scale = inner / Math.min(photo.getWidth(), photo.getHeight());
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        matrix.postTranslate(ring + (inner - photo.getWidth() * scale) / 2f, ring + (inner - photo.getHeight() * scale) / 2f);
        BitmapShader shader = new BitmapShader(photo, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        shader.setLocalMatrix(matrix);
        Paint image = new Paint(Paint.ANTI_ALIAS_FLAG);
        image.setShader(shader);
        canvas.drawCircle(size / 2f, size / 2f, inner / 2f, image);
        return marker;
    }

    /**
     * Writes the bitmap as a JPEG in the app's own pictures folder and returns the file, which the
     * screens upload later.
     */
    public static File saveToSD(Context context, Bitmap bitmap) throws IOException {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            // No external storage mounted: the internal cache serves as well for an upload.
            dir = context.getCacheDir();
        }
        return write(bitmap, dir);
    }

    /**
     * The same without a Context: the file goes to the temporary folder, which on a phone is the
     * app's cache.
     */
    public static File saveToSD(Bitmap bitmap) throws IOException {
        return write(bitmap, new File(System.getProperty("java.io.tmpdir")));
    }

    private static File write(Bitmap bitmap, File dir) throws IOException {
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("Cannot create " + dir);
        }
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                throw new IOException("Cannot write " + file);
            }
        }
        return file;
    }

    /**
     * Puts the logo in the middle of the QR code, on a white square a sixth of the code's width.
     * That small area stays within what the code's error correction restores, so it still scans.
     */
    public static Bitmap mergeBitmaps(Bitmap logo, Bitmap qrCode) {
        Bitmap merged = qrCode.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(merged);
        int side = merged.getWidth() / 6;
        int left = (merged.getWidth() - side) / 2;
        int top = (merged.getHeight() - side) / 2;
        Paint white = new Paint();
        white.setColor(Color.WHITE);
        canvas.drawRect(left, top, left + side, top + side, white);

        int margin = side / 10;
        canvas.drawBitmap(logo, null, new Rect(left + margin, top + margin, left + side - margin, top + side - margin),
                new Paint(Paint.FILTER_BITMAP_FLAG));
        return merged;
    }

    /**
     * Turns a picked photo upright from the orientation its camera wrote in the file's EXIF
     * data. A photo without that data is returned as it is.
     */
    public static Bitmap modifyOrientation(Bitmap bitmap, String imagePath) throws IOException {
        ExifInterface exif = new ExifInterface(imagePath);
        int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        Matrix matrix = new Matrix();
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                matrix.postRotate(90);
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                matrix.postRotate(180);
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                matrix.postRotate(270);
                break;
            case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                matrix.preScale(-1, 1);
                break;
            case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                matrix.preScale(1, -1);
                break;
            default:
                return bitmap;
        }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
