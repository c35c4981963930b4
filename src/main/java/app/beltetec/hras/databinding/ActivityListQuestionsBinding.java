/*
 * Binds the activity_list_questions layout, whose root is a RelativeLayout, to two Buttons and a
 * LinearLayout found by the ids mButtonNext, mButtonPrev and mContainerLayout. Both inflate
 * overloads produce the root and delegate to bind. bind checks the three ids in that order and
 * either returns the filled binding or throws for the first one absent.
 */
package app.beltetec.hras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.beltetec.hras.R;

public final class ActivityListQuestionsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button mButtonNext;

  @NonNull
  public final Button mButtonPrev;

  @NonNull
  public final LinearLayout mContainerLayout;

  private ActivityListQuestionsBinding(@NonNull RelativeLayout rootView,
      @NonNull Button mButtonNext, @NonNull Button mButtonPrev,
      @NonNull LinearLayout mContainerLayout) {
    this.rootView = rootView;
    this.mButtonNext = mButtonNext;
    this.mButtonPrev = mButtonPrev;
    this.mContainerLayout = mContainerLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false takes layout params from parent without attaching.
    // attachToParent adds the root afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_list_questions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListQuestionsBinding bind(@NonNull View rootView) {
    int id;
    // If, say, mButtonNext is found but mButtonPrev is not, id still holds R.id.mButtonPrev when
    // the break leaves the block. The exception then names mButtonPrev, and mContainerLayout is
    // never searched.
    missingId: {
      id = R.id.mButtonNext;
      Button mButtonNext = ViewBindings.findChildViewById(rootView, id);
      if (mButtonNext == null) {
        break missingId;
      }

      id = R.id.mButtonPrev;
      Button mButtonPrev = ViewBindings.findChildViewById(rootView, id);
      if (mButtonPrev == null) {
        break missingId;
      }

      id = R.id.mContainerLayout;
      LinearLayout mContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (mContainerLayout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws a
      // ClassCastException.
      return new ActivityListQuestionsBinding((RelativeLayout) rootView, mButtonNext, mButtonPrev,
          mContainerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
