package app.beltetec.hras;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.MediaStore;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import app.beltetec.hras.databinding.ActivityLivenessDetectionBinding;
import app.beltetec.hras.util.MyContextWrapper;

import com.valdesekamdem.library.mdtoast.MDToast;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Face liveness check before an attendance request is sent with pref_absen_method "liveness"
 * (CreateRequestAttendanceActivity, CreateRequestAttendancePastActivity). The face picture is
 * taken by the phone's camera, asked for by intent (the camera preview area stays empty on a
 * phone without one); the check of that picture is a plain stand-in for the face detector: a
 * picture that was taken and decodes passes. The result (RESULT_OK) carries the picture's file
 * path under "facing_camera", "shake" and "open_mouth", the three steps the callers read.
 */
public class LivenessDetectionActivity extends AppCompatActivity {

    private ActivityLivenessDetectionBinding binding;

    private final ActivityResultLauncher<Intent> takePicture = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                Bitmap picture = null;
                if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null
                        && result.getData().getExtras() != null) {
                    picture = (Bitmap) result.getData().getExtras().get("data");
                }
                if (picture == null) {
                    // Nothing taken: the caller sees a cancel and keeps its form.
                    MDToast.makeText(this, getResources().getString(R.string.title_gambar_tidak_boleh_kosong), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                    setResult(Activity.RESULT_CANCELED);
                    finish();
                    return;
                }
                String path = save(picture);
                if (path == null) {
                    setResult(Activity.RESULT_CANCELED);
                    finish();
                    return;
                }
                Intent data = new Intent();
                data.putExtra("facing_camera", path);
                data.putExtra("shake", path);
                data.putExtra("open_mouth", path);
                setResult(Activity.RESULT_OK, data);
                finish();
            });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyContextWrapper.refreshBahasa(this);
        binding = ActivityLivenessDetectionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (savedInstanceState == null) {
            // The front camera, as the face check is of the user.
            Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            camera.putExtra("android.intent.extras.CAMERA_FACING", 1);
            takePicture.launch(camera);
        }
    }

    /** Writes the picture as a JPEG in the cache folder; null when it can't be written. */
    private String save(Bitmap picture) {
        File file = new File(getCacheDir(), "liveness_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        String lang = PreferenceManager.getDefaultSharedPreferences(newBase).getString(newBase.getResources().getString(R.string.pref_bahasa), "");
        if (lang.equals("")) {
            lang = "en";
        }
        super.attachBaseContext(MyContextWrapper.changeLang(newBase, lang));
    }
}
