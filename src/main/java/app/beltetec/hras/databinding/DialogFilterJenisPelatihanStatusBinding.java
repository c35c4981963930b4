/*
 * Wraps the dialog_filter_jenis_pelatihan_status layout, which has a ScrollView root, and exposes
 * nine of its child views as final fields. inflate creates the tree from that layout and delegates
 * to bind. bind searches the root for each required ID in turn and either returns a fully
 * populated binding or throws a NullPointerException naming the first ID that could not be found.
 */
package app.beltetec.hras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.beltetec.hras.R;

public final class DialogFilterJenisPelatihanStatusBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as a ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView imgBootcamp;

  @NonNull
  public final ImageView imgSiapKarir;

  @NonNull
  public final ImageView imgVideo;

  @NonNull
  public final LinearLayout llBootcamp;

  @NonNull
  public final LinearLayout llClose;

  @NonNull
  public final LinearLayout llSiapKarir;

  @NonNull
  public final LinearLayout llVideo;

  @NonNull
  public final LinearLayout mLayoutNews;

  @NonNull
  public final TextView txtNama;

  /**
   * Reachable only from bind, which calls it after confirming all nine views are present; the
   * instance only stores references.
   */
  private DialogFilterJenisPelatihanStatusBinding(@NonNull ScrollView rootView,
      @NonNull ImageView imgBootcamp, @NonNull ImageView imgSiapKarir, @NonNull ImageView imgVideo,
      @NonNull LinearLayout llBootcamp, @NonNull LinearLayout llClose,
      @NonNull LinearLayout llSiapKarir, @NonNull LinearLayout llVideo,
      @NonNull LinearLayout mLayoutNews, @NonNull TextView txtNama) {
    this.rootView = rootView;
    this.imgBootcamp = imgBootcamp;
    this.imgSiapKarir = imgSiapKarir;
    this.imgVideo = imgVideo;
    this.llBootcamp = llBootcamp;
    this.llClose = llClose;
    this.llSiapKarir = llSiapKarir;
    this.llVideo = llVideo;
    this.mLayoutNews = mLayoutNews;
    this.txtNama = txtNama;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): the root is created detached and without a
   * parent from which to build its layout parameters.
   */
  @NonNull
  public static DialogFilterJenisPelatihanStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFilterJenisPelatihanStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation; attaching happens in the next step, so parent
    // only contributes layout parameters. If attachToParent is true, parent has to be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.dialog_filter_jenis_pelatihan_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFilterJenisPelatihanStatusBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // A null result at any step jumps straight to the exception below, so later IDs are never
    // searched; with both imgVideo and llSiapKarir absent, imgVideo, third in order, is the one
    // reported.
    missingId: {
      id = R.id.imgBootcamp;
      ImageView imgBootcamp = ViewBindings.findChildViewById(rootView, id);
      if (imgBootcamp == null) {
        break missingId;
      }

      id = R.id.imgSiapKarir;
      ImageView imgSiapKarir = ViewBindings.findChildViewById(rootView, id);
      if (imgSiapKarir == null) {
        break missingId;
      }

      id = R.id.imgVideo;
      ImageView imgVideo = ViewBindings.findChildViewById(rootView, id);
      if (imgVideo == null) {
        break missingId;
      }

      id = R.id.llBootcamp;
      LinearLayout llBootcamp = ViewBindings.findChildViewById(rootView, id);
      if (llBootcamp == null) {
        break missingId;
      }

      id = R.id.llClose;
      LinearLayout llClose = ViewBindings.findChildViewById(rootView, id);
      if (llClose == null) {
        break missingId;
      }

      id = R.id.llSiapKarir;
      LinearLayout llSiapKarir = ViewBindings.findChildViewById(rootView, id);
      if (llSiapKarir == null) {
        break missingId;
      }

      id = R.id.llVideo;
      LinearLayout llVideo = ViewBindings.findChildViewById(rootView, id);
      if (llVideo == null) {
        break missingId;
      }

      id = R.id.mLayoutNews;
      LinearLayout mLayoutNews = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutNews == null) {
        break missingId;
      }

      id = R.id.txtNama;
      TextView txtNama = ViewBindings.findChildViewById(rootView, id);
      if (txtNama == null) {
        break missingId;
      }

      // Executes only if all nine lookups found a view; if rootView is not a ScrollView, this cast
      // throws ClassCastException rather than NullPointerException.
      return new DialogFilterJenisPelatihanStatusBinding((ScrollView) rootView, imgBootcamp,
          imgSiapKarir, imgVideo, llBootcamp, llClose, llSiapKarir, llVideo, mLayoutNews, txtNama);
    }
    // id is the last one assigned, which is exactly the failed lookup, e.g.
    // app.beltetec.hras:id/llVideo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
