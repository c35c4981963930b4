/*
 * Holds typed, non-null references to the fifteen views of the dialog_filter_task_status layout,
 * whose root is a ScrollView: six ImageViews, eight LinearLayouts and one TextView. Control runs
 * from either inflate overload into bind, or straight into bind for a tree inflated elsewhere.
 * bind checks each required ID in a fixed order, stops at the first absent one and throws, and
 * only when all are present does it call the private constructor. The constructor just copies the
 * views into final fields, so the object carries no other state and needs no further setup after
 * creation.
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

public final class DialogFilterTaskStatusBinding implements ViewBinding {
  /**
   * The root of the bound tree, returned by getRoot with its ScrollView type kept.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView imgAllStatus;

  @NonNull
  public final ImageView imgCreator;

  @NonNull
  public final ImageView imgExpired;

  @NonNull
  public final ImageView imgFinish;

  @NonNull
  public final ImageView imgOngoing;

  @NonNull
  public final ImageView imgSchedule;

  @NonNull
  public final LinearLayout llAll;

  @NonNull
  public final LinearLayout llClose;

  @NonNull
  public final LinearLayout llCreator;

  @NonNull
  public final LinearLayout llExpired;

  @NonNull
  public final LinearLayout llFinish;

  @NonNull
  public final LinearLayout llOngoing;

  @NonNull
  public final LinearLayout llSchedule;

  @NonNull
  public final LinearLayout mLayoutNews;

  @NonNull
  public final TextView txtNama;

  /**
   * Receives views that bind has already checked, so it stores them without checking again. The
   * parameter order must match the argument order in bind's return statement.
   */
  private DialogFilterTaskStatusBinding(@NonNull ScrollView rootView,
      @NonNull ImageView imgAllStatus, @NonNull ImageView imgCreator,
      @NonNull ImageView imgExpired, @NonNull ImageView imgFinish, @NonNull ImageView imgOngoing,
      @NonNull ImageView imgSchedule, @NonNull LinearLayout llAll, @NonNull LinearLayout llClose,
      @NonNull LinearLayout llCreator, @NonNull LinearLayout llExpired,
      @NonNull LinearLayout llFinish, @NonNull LinearLayout llOngoing,
      @NonNull LinearLayout llSchedule, @NonNull LinearLayout mLayoutNews,
      @NonNull TextView txtNama) {
    this.rootView = rootView;
    this.imgAllStatus = imgAllStatus;
    this.imgCreator = imgCreator;
    this.imgExpired = imgExpired;
    this.imgFinish = imgFinish;
    this.imgOngoing = imgOngoing;
    this.imgSchedule = imgSchedule;
    this.llAll = llAll;
    this.llClose = llClose;
    this.llCreator = llCreator;
    this.llExpired = llExpired;
    this.llFinish = llFinish;
    this.llOngoing = llOngoing;
    this.llSchedule = llSchedule;
    this.mLayoutNews = mLayoutNews;
    this.txtNama = txtNama;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the same ScrollView on every call, and that view is the one to add to a dialog or
    // container.
    return rootView;
  }

  @NonNull
  public static DialogFilterTaskStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent and false, so nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFilterTaskStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false. When attachToParent is true, the root is added with
    // addView instead, which throws if parent is null.
    View root = inflater.inflate(R.layout.dialog_filter_task_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFilterTaskStatusBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each search, so whichever search fails leaves its own ID behind for
    // the message built after the block.
    missingId: {
      id = R.id.imgAllStatus;
      // Search is confined to descendants of rootView. A match of the wrong widget class raises
      // ClassCastException at this assignment instead of being reported as missing.
      ImageView imgAllStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgAllStatus == null) {
        break missingId;
      }

      // Order only decides which ID gets reported. With imgAllStatus present and both imgCreator
      // and llAll absent, the exception names imgCreator, and llAll is never searched.
      id = R.id.imgCreator;
      ImageView imgCreator = ViewBindings.findChildViewById(rootView, id);
      if (imgCreator == null) {
        break missingId;
      }

      id = R.id.imgExpired;
      ImageView imgExpired = ViewBindings.findChildViewById(rootView, id);
      if (imgExpired == null) {
        break missingId;
      }

      id = R.id.imgFinish;
      ImageView imgFinish = ViewBindings.findChildViewById(rootView, id);
      if (imgFinish == null) {
        break missingId;
      }

      id = R.id.imgOngoing;
      ImageView imgOngoing = ViewBindings.findChildViewById(rootView, id);
      if (imgOngoing == null) {
        break missingId;
      }

      id = R.id.imgSchedule;
      ImageView imgSchedule = ViewBindings.findChildViewById(rootView, id);
      if (imgSchedule == null) {
        break missingId;
      }

      // From here on the lookups switch to LinearLayouts. The same break-on-null rule applies, so
      // every one of them is required.
      id = R.id.llAll;
      LinearLayout llAll = ViewBindings.findChildViewById(rootView, id);
      if (llAll == null) {
        break missingId;
      }

      id = R.id.llClose;
      LinearLayout llClose = ViewBindings.findChildViewById(rootView, id);
      if (llClose == null) {
        break missingId;
      }

      id = R.id.llCreator;
      LinearLayout llCreator = ViewBindings.findChildViewById(rootView, id);
      if (llCreator == null) {
        break missingId;
      }

      id = R.id.llExpired;
      LinearLayout llExpired = ViewBindings.findChildViewById(rootView, id);
      if (llExpired == null) {
        break missingId;
      }

      id = R.id.llFinish;
      LinearLayout llFinish = ViewBindings.findChildViewById(rootView, id);
      if (llFinish == null) {
        break missingId;
      }

      id = R.id.llOngoing;
      LinearLayout llOngoing = ViewBindings.findChildViewById(rootView, id);
      if (llOngoing == null) {
        break missingId;
      }

      id = R.id.llSchedule;
      LinearLayout llSchedule = ViewBindings.findChildViewById(rootView, id);
      if (llSchedule == null) {
        break missingId;
      }

      id = R.id.mLayoutNews;
      LinearLayout mLayoutNews = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutNews == null) {
        break missingId;
      }

      // txtNama is the fifteenth and last required view, so passing this check means the return
      // below is reached.
      id = R.id.txtNama;
      TextView txtNama = ViewBindings.findChildViewById(rootView, id);
      if (txtNama == null) {
        break missingId;
      }

      // The cast to ScrollView holds only if the layout root is a ScrollView. A root of another
      // type fails here even though every child was found.
      return new DialogFilterTaskStatusBinding((ScrollView) rootView, imgAllStatus, imgCreator,
          imgExpired, imgFinish, imgOngoing, imgSchedule, llAll, llClose, llCreator, llExpired,
          llFinish, llOngoing, llSchedule, mLayoutNews, txtNama);
    }
    // getResourceName yields a name of the form package:id/imgCreator, so the message identifies
    // the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // An exception is thrown instead of returning null, so callers never receive a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
