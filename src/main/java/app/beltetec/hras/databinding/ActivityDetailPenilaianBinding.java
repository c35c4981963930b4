/*
 * Wraps the activity_detail_penilaian layout, a LinearLayout root holding one WebView. Inflation
 * goes through bind, which finds the WebView by id and throws with its resource name if it is
 * absent.
 */
package app.beltetec.hras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.beltetec.hras.R;

public final class ActivityDetailPenilaianBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView web1;

  /**
   * Called only from bind, once web1 has been found.
   */
  private ActivityDetailPenilaianBinding(@NonNull LinearLayout rootView, @NonNull WebView web1) {
    this.rootView = rootView;
    this.web1 = web1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailPenilaianBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailPenilaianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is built with parent's layout parameters but not attached; it is added below only
    // when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_detail_penilaian, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailPenilaianBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.web1;
      WebView web1 = ViewBindings.findChildViewById(rootView, id);
      if (web1 == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root passed in is a LinearLayout.
      return new ActivityDetailPenilaianBinding((LinearLayout) rootView, web1);
    }
    // Reached only when web1 is not found, so the message always names that single id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
