/*
 * Binds the fragment_page layout, whose root view is itself a RecyclerView. bind therefore does no
 * child lookups: it checks for null, casts the root, and stores it under both references.
 */
package app.beltetec.hras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.beltetec.hras.R;

/**
 *
 * View binding untuk layout fragment_page
 */
public final class FragmentPageBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * Refers to the same object as rootView, so both getRoot() and this field reach one
   * RecyclerView.
   */
  @NonNull
  public final RecyclerView myRecyclerView;

  private FragmentPageBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView myRecyclerView) {
    this.rootView = rootView;
    this.myRecyclerView = myRecyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPageBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so a null root is rejected here with a message naming
    // the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException when the root is any other view class, before an instance
    // is created.
    RecyclerView myRecyclerView = (RecyclerView) rootView;

    return new FragmentPageBinding((RecyclerView) rootView, myRecyclerView);
  }
}
