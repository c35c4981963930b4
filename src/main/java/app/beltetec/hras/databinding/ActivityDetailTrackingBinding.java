/*
 * Holds direct references to the views of the activity_detail_tracking layout, so callers reach
 * each view through a field instead of repeating id lookups. The inflate overloads build the view
 * tree and pass it to bind. bind looks up all twenty-nine child views by id in a fixed order and
 * builds a binding only when every one is present; otherwise it throws, naming the first absent
 * id. The constructor sets each field once and none can be reassigned, and getRoot returns the
 * RelativeLayout at the top of the tree.
 */
package app.beltetec.hras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.beltetec.hras.R;

import com.google.android.material.button.MaterialButton;

/**
 * Implements ViewBinding so code written against that interface can ask any binding for its top
 * view through getRoot.
 */
public final class ActivityDetailTrackingBinding implements ViewBinding {
  /**
   * Private, so callers reach the top view only through getRoot; it is the same object bind
   * received, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is the view whose layout id has the same name, found once by bind. All are
   * final and were checked non-null, so reading a field never repeats a lookup and needs no null
   * check.
   */
  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final LinearLayout bottomLayout1;

  @NonNull
  public final MaterialButton btnApprove;

  @NonNull
  public final MaterialButton btnKadaluarsa;

  @NonNull
  public final MaterialButton btnReject;

  @NonNull
  public final MaterialButton btnUpdate;

  @NonNull
  public final CardView cvid;

  @NonNull
  public final ImageView imgTipe;

  @NonNull
  public final RelativeLayout layoutTenant;

  @NonNull
  public final LinearLayout llArrow;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final ImageView mImageView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final CardView rlTracking;

  @NonNull
  public final ScrollView scroolview1;

  @NonNull
  public final TableLayout t11;

  @NonNull
  public final TextView textNoInternet;

  @NonNull
  public final TableRow trExpired;

  @NonNull
  public final TextView txtCreator;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtDateCreate;

  @NonNull
  public final TextView txtHeader;

  @NonNull
  public final TextView txtKategori;

  @NonNull
  public final TextView txtLocation;

  @NonNull
  public final TextView txtNama;

  @NonNull
  public final TextView txtNote;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View vw1;

  @NonNull
  public final TableLayout ytyty;

  /**
   * Private, and bind is its only caller, so every argument has already been found and checked.
   * The parameters follow the field order. Adding or removing a view means changing the field,
   * this parameter list, the assignments and the call in bind together.
   */
  private ActivityDetailTrackingBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull LinearLayout bottomLayout1,
      @NonNull MaterialButton btnApprove, @NonNull MaterialButton btnKadaluarsa,
      @NonNull MaterialButton btnReject, @NonNull MaterialButton btnUpdate, @NonNull CardView cvid,
      @NonNull ImageView imgTipe, @NonNull RelativeLayout layoutTenant,
      @NonNull LinearLayout llArrow, @NonNull ProgressBar loading, @NonNull ImageView mImageView,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlBottom,
      @NonNull CardView rlTracking, @NonNull ScrollView scroolview1, @NonNull TableLayout t11,
      @NonNull TextView textNoInternet, @NonNull TableRow trExpired, @NonNull TextView txtCreator,
      @NonNull TextView txtDate, @NonNull TextView txtDateCreate, @NonNull TextView txtHeader,
      @NonNull TextView txtKategori, @NonNull TextView txtLocation, @NonNull TextView txtNama,
      @NonNull TextView txtNote, @NonNull View vw1, @NonNull TableLayout ytyty) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.bottomLayout1 = bottomLayout1;
    this.btnApprove = btnApprove;
    this.btnKadaluarsa = btnKadaluarsa;
    this.btnReject = btnReject;
    this.btnUpdate = btnUpdate;
    this.cvid = cvid;
    this.imgTipe = imgTipe;
    this.layoutTenant = layoutTenant;
    this.llArrow = llArrow;
    this.loading = loading;
    this.mImageView = mImageView;
    this.recyclerView = recyclerView;
    this.rlBottom = rlBottom;
    this.rlTracking = rlTracking;
    this.scroolview1 = scroolview1;
    this.t11 = t11;
    this.textNoInternet = textNoInternet;
    this.trExpired = trExpired;
    this.txtCreator = txtCreator;
    this.txtDate = txtDate;
    this.txtDateCreate = txtDateCreate;
    this.txtHeader = txtHeader;
    this.txtKategori = txtKategori;
    this.txtLocation = txtLocation;
    this.txtNama = txtNama;
    this.txtNote = txtNote;
    this.vw1 = vw1;
    this.ytyty = ytyty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Declared to return RelativeLayout rather than View, so callers that need layout-specific
    // methods on the top view need no cast.
    return rootView;
  }

  @NonNull
  public static ActivityDetailTrackingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. The root therefore gets no layout params from a container and is
    // not attached; the caller adds it to the screen itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root's layout params are built for that container, but always passes
    // false for attaching. When the inflater attaches, it returns the parent instead of the
    // inflated root, and bind must receive the root itself.
    View root = inflater.inflate(R.layout.activity_detail_tracking, parent, false);
    // With attachToParent true, parent must be non-null; a null parent makes the addView call
    // below throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after the optional attach, so a missing view throws only after the root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityDetailTrackingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Every failed lookup breaks out of this labeled block to the same error path. Because id
    // always holds the last id tried, after a break it identifies the view that was not found.
    missingId: {
      id = R.id.bottomLayout;
      // findChildViewById searches the views beneath rootView, and its result is cast to the
      // declared local type. An id that belongs to a different widget type fails with
      // ClassCastException here rather than returning null.
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      // Lookups run in alphabetical order of field name. If, say, both btnReject and txtNote are
      // absent, the block exits at btnReject, and only that id is reported.
      id = R.id.bottomLayout1;
      LinearLayout bottomLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout1 == null) {
        break missingId;
      }

      id = R.id.btnApprove;
      MaterialButton btnApprove = ViewBindings.findChildViewById(rootView, id);
      if (btnApprove == null) {
        break missingId;
      }

      id = R.id.btnKadaluarsa;
      MaterialButton btnKadaluarsa = ViewBindings.findChildViewById(rootView, id);
      if (btnKadaluarsa == null) {
        break missingId;
      }

      id = R.id.btnReject;
      MaterialButton btnReject = ViewBindings.findChildViewById(rootView, id);
      if (btnReject == null) {
        break missingId;
      }

      id = R.id.btnUpdate;
      MaterialButton btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.cvid;
      CardView cvid = ViewBindings.findChildViewById(rootView, id);
      if (cvid == null) {
        break missingId;
      }

      id = R.id.imgTipe;
      ImageView imgTipe = ViewBindings.findChildViewById(rootView, id);
      if (imgTipe == null) {
        break missingId;
      }

      id = R.id.layoutTenant;
      RelativeLayout layoutTenant = ViewBindings.findChildViewById(rootView, id);
      if (layoutTenant == null) {
        break missingId;
      }

      id = R.id.llArrow;
      LinearLayout llArrow = ViewBindings.findChildViewById(rootView, id);
      if (llArrow == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.mImageView;
      ImageView mImageView = ViewBindings.findChildViewById(rootView, id);
      if (mImageView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rlBottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rlTracking;
      CardView rlTracking = ViewBindings.findChildViewById(rootView, id);
      if (rlTracking == null) {
        break missingId;
      }

      id = R.id.scroolview1;
      ScrollView scroolview1 = ViewBindings.findChildViewById(rootView, id);
      if (scroolview1 == null) {
        break missingId;
      }

      id = R.id.t11;
      TableLayout t11 = ViewBindings.findChildViewById(rootView, id);
      if (t11 == null) {
        break missingId;
      }

      id = R.id.textNoInternet;
      TextView textNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (textNoInternet == null) {
        break missingId;
      }

      id = R.id.trExpired;
      TableRow trExpired = ViewBindings.findChildViewById(rootView, id);
      if (trExpired == null) {
        break missingId;
      }

      id = R.id.txtCreator;
      TextView txtCreator = ViewBindings.findChildViewById(rootView, id);
      if (txtCreator == null) {
        break missingId;
      }

      id = R.id.txtDate;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtDateCreate;
      TextView txtDateCreate = ViewBindings.findChildViewById(rootView, id);
      if (txtDateCreate == null) {
        break missingId;
      }

      id = R.id.txtHeader;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      id = R.id.txtKategori;
      TextView txtKategori = ViewBindings.findChildViewById(rootView, id);
      if (txtKategori == null) {
        break missingId;
      }

      id = R.id.txtLocation;
      TextView txtLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtLocation == null) {
        break missingId;
      }

      id = R.id.txtNama;
      TextView txtNama = ViewBindings.findChildViewById(rootView, id);
      if (txtNama == null) {
        break missingId;
      }

      id = R.id.txtNote;
      TextView txtNote = ViewBindings.findChildViewById(rootView, id);
      if (txtNote == null) {
        break missingId;
      }

      id = R.id.vw1;
      View vw1 = ViewBindings.findChildViewById(rootView, id);
      if (vw1 == null) {
        break missingId;
      }

      id = R.id.ytyty;
      TableLayout ytyty = ViewBindings.findChildViewById(rootView, id);
      if (ytyty == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a RelativeLayout. Any other type throws
      // ClassCastException here, and only after all twenty-nine lookups have succeeded.
      return new ActivityDetailTrackingBinding((RelativeLayout) rootView, bottomLayout,
          bottomLayout1, btnApprove, btnKadaluarsa, btnReject, btnUpdate, cvid, imgTipe,
          layoutTenant, llArrow, loading, mImageView, recyclerView, rlBottom, rlTracking,
          scroolview1, t11, textNoInternet, trExpired, txtCreator, txtDate, txtDateCreate,
          txtHeader, txtKategori, txtLocation, txtNama, txtNote, vw1, ytyty);
    }
    // getResourceName turns the numeric id into its package:type/name form, e.g.
    // app.beltetec.hras:id/btnApprove, so the failure names the layout entry. Throwing here means a
    // caller never receives a binding with a null view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
