/*
 * Binds the activity_detail_gaji layout, with a LinearLayout root, to its single WebView. inflate
 * hands the new root to bind, which returns a binding or throws a NullPointerException naming web1
 * when that view is absent.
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

public final class ActivityDetailGajiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child kept; any further views in the layout are reachable only through getRoot.
   */
  @NonNull
  public final WebView web1;

  private ActivityDetailGajiBinding(@NonNull LinearLayout rootView, @NonNull WebView web1) {
    this.rootView = rootView;
    this.web1 = web1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailGajiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailGajiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the layout's own root is returned and bound; a true attachToParent with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_detail_gaji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailGajiBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.web1;
      WebView web1 = ViewBindings.findChildViewById(rootView, id);
      if (web1 == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException if the root found is of another class,
      // even though web1 was present.
      return new ActivityDetailGajiBinding((LinearLayout) rootView, web1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
