/*
 * Binds the item_struktur layout, whose ConstraintLayout root also serves as mMainLayout, and
 * looks up its single child text view mTxtJudul. inflate builds the tree and passes it to bind,
 * which returns a binding only if mTxtJudul is present.
 */
package app.beltetec.hras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.beltetec.hras.R;

public final class ItemStrukturBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout mMainLayout;

  @NonNull
  public final TextView mTxtJudul;

  private ItemStrukturBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mMainLayout, @NonNull TextView mTxtJudul) {
    this.rootView = rootView;
    this.mMainLayout = mMainLayout;
    this.mTxtJudul = mTxtJudul;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStrukturBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStrukturBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    View root = inflater.inflate(R.layout.item_struktur, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With only one lookup there is nothing to skip, so the check throws directly instead of using a
   * labeled block.
   */
  @NonNull
  public static ItemStrukturBinding bind(@NonNull View rootView) {
    // The cast runs before the lookup, so a root of the wrong type fails with ClassCastException
    // even when mTxtJudul exists.
    ConstraintLayout mMainLayout = (ConstraintLayout) rootView;

    int id = R.id.mTxtJudul;
    TextView mTxtJudul = ViewBindings.findChildViewById(rootView, id);
    if (mTxtJudul == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The first and second arguments are the same root view, so rootView and mMainLayout refer to
    // one object.
    return new ItemStrukturBinding((ConstraintLayout) rootView, mMainLayout, mTxtJudul);
  }
}
