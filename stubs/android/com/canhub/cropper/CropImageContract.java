// Stand-in for the image cropper's CropImageContract (com.canhub.cropper): the served vanniktech build lacks the
// older API the app calls, so the cropper is a stand-in. Opens CropImageActivity with the options and turns its
// answer into a CropResult.
package com.canhub.cropper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.CancellationException;

public class CropImageContract extends ActivityResultContract<CropImageContractOptions, CropImageView.CropResult> {

    @NonNull
    @Override
    public Intent createIntent(@NonNull Context context, CropImageContractOptions input) {
        return CropImageActivity.intent(context, input.uri, input.options);
    }

    @Override
    public CropImageView.CropResult parseResult(int resultCode, @Nullable Intent intent) {
        if (resultCode == Activity.RESULT_CANCELED) {
            return new CropImageView.CropResult(null, new CancellationException("Cropping was cancelled"));
        }
        return CropImage.getActivityResult(intent);
    }
}
