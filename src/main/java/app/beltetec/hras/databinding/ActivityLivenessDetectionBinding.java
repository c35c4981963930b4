/*
 * Binds the activity_liveness_detection layout, which has a ConstraintLayout root, to a CameraX
 * PreviewView, a nested ConstraintLayout, two TextViews and one View. Both inflate overloads
 * create the tree and hand the root to bind. bind looks up camera_preview, constraintLayout8,
 * guide, textView129 and view14 in that order and throws for the first one absent.
 */
package app.beltetec.hras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.beltetec.hras.R;

public final class ActivityLivenessDetectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from the id camera_preview; this is the only field here whose name differs from its id.
   */
  @NonNull
  public final PreviewView cameraPreview;

  @NonNull
  public final ConstraintLayout constraintLayout8;

  @NonNull
  public final TextView guide;

  @NonNull
  public final TextView textView129;

  @NonNull
  public final View view14;

  private ActivityLivenessDetectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull PreviewView cameraPreview, @NonNull ConstraintLayout constraintLayout8,
      @NonNull TextView guide, @NonNull TextView textView129, @NonNull View view14) {
    this.rootView = rootView;
    this.cameraPreview = cameraPreview;
    this.constraintLayout8 = constraintLayout8;
    this.guide = guide;
    this.textView129 = textView129;
    this.view14 = view14;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLivenessDetectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLivenessDetectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps bind working on the layout root. With attachToParent true, the root
    // is added to parent by hand, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_liveness_detection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLivenessDetectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.camera_preview;
      // findChildViewById searches only below rootView and casts to the variable's type, so a view
      // under camera_preview that is not a PreviewView throws a ClassCastException rather than
      // returning null.
      PreviewView cameraPreview = ViewBindings.findChildViewById(rootView, id);
      if (cameraPreview == null) {
        break missingId;
      }

      id = R.id.constraintLayout8;
      ConstraintLayout constraintLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout8 == null) {
        break missingId;
      }

      id = R.id.guide;
      TextView guide = ViewBindings.findChildViewById(rootView, id);
      if (guide == null) {
        break missingId;
      }

      id = R.id.textView129;
      TextView textView129 = ViewBindings.findChildViewById(rootView, id);
      if (textView129 == null) {
        break missingId;
      }

      id = R.id.view14;
      View view14 = ViewBindings.findChildViewById(rootView, id);
      if (view14 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; only then are the five found
      // views wrapped.
      return new ActivityLivenessDetectionBinding((ConstraintLayout) rootView, cameraPreview,
          constraintLayout8, guide, textView129, view14);
    }
    // id still holds the failed lookup here. For example, it is R.id.guide if the PreviewView and
    // constraintLayout8 were found but guide was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
