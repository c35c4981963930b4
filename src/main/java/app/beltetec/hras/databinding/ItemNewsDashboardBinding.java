/*
 * Holds the four child views of the item_news_dashboard layout plus its ConstraintLayout root.
 * Both inflate overloads end in bind. bind finds each child by id in turn and constructs the
 * holder, or throws with the name of the first id it could not find.
 */
package app.beltetec.hras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.beltetec.hras.R;

public final class ItemNewsDashboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by the layout id ic_bithday; the field keeps that spelling.
   */
  @NonNull
  public final ImageView icBithday;

  @NonNull
  public final TextView mTxtJudul;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView txtTanggal;

  private ItemNewsDashboardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icBithday,
      @NonNull TextView mTxtJudul, @NonNull RelativeLayout relativeLayout,
      @NonNull TextView txtTanggal) {
    this.rootView = rootView;
    this.icBithday = icBithday;
    this.mTxtJudul = mTxtJudul;
    this.relativeLayout = relativeLayout;
    this.txtTanggal = txtTanggal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the parent only shapes layout params.
    // Attaching is left to addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_news_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout. The root is cast only in the constructor
   * call, after all four lookups succeed.
   */
  @NonNull
  public static ItemNewsDashboardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ic_bithday;
      ImageView icBithday = ViewBindings.findChildViewById(rootView, id);
      if (icBithday == null) {
        break missingId;
      }

      id = R.id.mTxtJudul;
      TextView mTxtJudul = ViewBindings.findChildViewById(rootView, id);
      if (mTxtJudul == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.txtTanggal;
      TextView txtTanggal = ViewBindings.findChildViewById(rootView, id);
      if (txtTanggal == null) {
        break missingId;
      }

      return new ItemNewsDashboardBinding((ConstraintLayout) rootView, icBithday, mTxtJudul,
          relativeLayout, txtTanggal);
    }
    // For example, a missing relativeLayout reports the resource name for that id, since id was
    // set to it just before that lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
