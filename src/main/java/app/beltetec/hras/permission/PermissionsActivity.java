package app.beltetec.hras.permission;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

/**
 * Asks the user for the permissions a screen lacks, with the system's permission dialog, and
 * returns RESULT_OK to the caller when all of them were granted, RESULT_CANCELED otherwise. It
 * has no view of its own: only the system dialog shows. The callers check again with
 * PermissionsChecker on the user's next tap, so a refusal simply leaves the action undone.
 */
public class PermissionsActivity extends Activity {

    private static final String EXTRA_PERMISSIONS = "app.beltetec.hras.permission.extra_permission";
    private static final int PERMISSION_REQUEST_CODE = 0;
    private static final String STATE_REQUESTED = "requested";

    private boolean requested;

    public static void startActivityForResult(Activity activity, int requestCode, String... permissions) {
        Intent intent = new Intent(activity, PermissionsActivity.class);
        intent.putExtra(EXTRA_PERMISSIONS, permissions);
        ActivityCompat.startActivityForResult(activity, intent, requestCode, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String[] permissions = getIntent().getStringArrayExtra(EXTRA_PERMISSIONS);
        // Recreated while the dialog is up (e.g. rotation): the pending request still answers.
        requested = savedInstanceState != null && savedInstanceState.getBoolean(STATE_REQUESTED);
        if (!requested) {
            requested = true;
            ActivityCompat.requestPermissions(this, permissions, PERMISSION_REQUEST_CODE);
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(STATE_REQUESTED, requested);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != PERMISSION_REQUEST_CODE) {
            return;
        }
        boolean allGranted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                allGranted = false;
            }
        }
        setResult(allGranted ? RESULT_OK : RESULT_CANCELED);
        finish();
    }
}
