// Stand-in for code-scanner's DecodeCallback (com.budiyev.android:code-scanner): not served here.
package com.budiyev.android.codescanner;

import androidx.annotation.NonNull;

import com.google.zxing.Result;

/** Called on the decoder's thread, not the UI thread. */
public interface DecodeCallback {

    void onDecoded(@NonNull Result result);
}
