/*
 * Binds the dialog_question layout, rooted at a NestedScrollView, to an object that exposes its
 * close button and a LinearLayout. Both inflate methods pass the new tree to bind, which alone
 * constructs the object; a missing view raises NullPointerException naming its resource.
 */
package app.beltetec.hras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.beltetec.hras.R;

public final class DialogQuestionBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button mButtonClose;

  @NonNull
  public final LinearLayout mLayoutNews;

  private DialogQuestionBinding(@NonNull NestedScrollView rootView, @NonNull Button mButtonClose,
      @NonNull LinearLayout mLayoutNews) {
    this.rootView = rootView;
    this.mButtonClose = mButtonClose;
    this.mLayoutNews = mLayoutNews;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root rather than the parent, so bind
    // searches inside this dialog's own tree.
    View root = inflater.inflate(R.layout.dialog_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQuestionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checked before mLayoutNews, so when both are absent the exception names mButtonClose.
      id = R.id.mButtonClose;
      Button mButtonClose = ViewBindings.findChildViewById(rootView, id);
      if (mButtonClose == null) {
        break missingId;
      }

      id = R.id.mLayoutNews;
      LinearLayout mLayoutNews = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutNews == null) {
        break missingId;
      }

      return new DialogQuestionBinding((NestedScrollView) rootView, mButtonClose, mLayoutNews);
    }
    // id always holds the failed lookup, because each step assigns it before searching;
    // getResourceName turns that int into its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
