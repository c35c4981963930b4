/*
 * Binds the content_home layout to typed, non-null fields by looking up each view by its id once.
 * inflate creates the view tree and hands it to bind, which fills the fields. bind throws if any
 * of the six required views is missing and names the first missing one, so a constructed instance
 * has every field set.
 */
package app.beltetec.hras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.beltetec.hras.R;

/**
 * Typed holder for content_home, the part of app_bar_home below the app bar: the row of tabs
 * and content_frame, where the home screen's parts are shown.
 */
public final class ContentHomeBinding implements ViewBinding {
  /**
   * This is the layout's top view, returned by getRoot; bind casts the given view to LinearLayout,
   * so it must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final LinearLayout llTabs;

  @NonNull
  public final TextView txtTabAttendance;

  @NonNull
  public final TextView txtTabCheckin;

  @NonNull
  public final TextView txtTabDashboard;

  @NonNull
  public final TextView txtTabHome;

  private ContentHomeBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout contentFrame,
      @NonNull LinearLayout llTabs, @NonNull TextView txtTabAttendance,
      @NonNull TextView txtTabCheckin, @NonNull TextView txtTabDashboard,
      @NonNull TextView txtTabHome) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.llTabs = llTabs;
    this.txtTabAttendance = txtTabAttendance;
    this.txtTabCheckin = txtTabCheckin;
    this.txtTabDashboard = txtTabDashboard;
    this.txtTabHome = txtTabHome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching and then added by hand, so root is the layout's own
    // view rather than the parent that an attaching inflate returns. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.content_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Only descendants of the root are searched. When app_bar_home includes this layout, the
      // root carries the include's id instead, and its views are still found below it.
      id = R.id.content_frame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.llTabs;
      LinearLayout llTabs = ViewBindings.findChildViewById(rootView, id);
      if (llTabs == null) {
        break missingId;
      }

      id = R.id.txtTabAttendance;
      TextView txtTabAttendance = ViewBindings.findChildViewById(rootView, id);
      if (txtTabAttendance == null) {
        break missingId;
      }

      id = R.id.txtTabCheckin;
      TextView txtTabCheckin = ViewBindings.findChildViewById(rootView, id);
      if (txtTabCheckin == null) {
        break missingId;
      }

      id = R.id.txtTabDashboard;
      TextView txtTabDashboard = ViewBindings.findChildViewById(rootView, id);
      if (txtTabDashboard == null) {
        break missingId;
      }

      id = R.id.txtTabHome;
      TextView txtTabHome = ViewBindings.findChildViewById(rootView, id);
      if (txtTabHome == null) {
        break missingId;
      }

      return new ContentHomeBinding((LinearLayout) rootView, contentFrame, llTabs,
          txtTabAttendance, txtTabCheckin, txtTabDashboard, txtTabHome);
    }
    // getResourceName turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
