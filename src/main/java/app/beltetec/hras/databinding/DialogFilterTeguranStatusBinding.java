/*
 * Binds the dialog_filter_teguran_status layout, whose root is a ScrollView, to two LinearLayouts,
 * a RecyclerView and a TextView. The inflate overloads inflate the layout and pass its root to
 * bind, which finds each view by ID in turn. bind builds the binding only when all four are found,
 * and otherwise throws naming the first missing ID.
 */
package app.beltetec.hras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.beltetec.hras.R;

public final class DialogFilterTeguranStatusBinding implements ViewBinding {
  /**
   * Private and final, and exposed only through getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout llClose;

  @NonNull
  public final LinearLayout mLayoutNews;

  /**
   * Filled from the view whose ID is my_recycler_view, so renaming that ID in the layout changes
   * this field's name as well as the lookup.
   */
  @NonNull
  public final RecyclerView myRecyclerView;

  @NonNull
  public final TextView txtNama;

  private DialogFilterTeguranStatusBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout llClose, @NonNull LinearLayout mLayoutNews,
      @NonNull RecyclerView myRecyclerView, @NonNull TextView txtNama) {
    this.rootView = rootView;
    this.llClose = llClose;
    this.mLayoutNews = mLayoutNews;
    this.myRecyclerView = myRecyclerView;
    this.txtNama = txtNama;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFilterTeguranStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, leaving the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFilterTeguranStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for layout params and then attaches by hand if asked.
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_filter_teguran_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFilterTeguranStatusBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this block with id set to that lookup's ID, skipping every
    // later lookup.
    missingId: {
      id = R.id.llClose;
      LinearLayout llClose = ViewBindings.findChildViewById(rootView, id);
      if (llClose == null) {
        break missingId;
      }

      id = R.id.mLayoutNews;
      LinearLayout mLayoutNews = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutNews == null) {
        break missingId;
      }

      // The ID uses underscores while the field uses camel case, and the two are linked only
      // through this line.
      id = R.id.my_recycler_view;
      RecyclerView myRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (myRecyclerView == null) {
        break missingId;
      }

      id = R.id.txtNama;
      TextView txtNama = ViewBindings.findChildViewById(rootView, id);
      if (txtNama == null) {
        break missingId;
      }

      // The ScrollView cast fails with ClassCastException if the root of the passed tree is some
      // other view type.
      return new DialogFilterTeguranStatusBinding((ScrollView) rootView, llClose, mLayoutNews,
          myRecyclerView, txtNama);
    }
    // Builds the message from the resource name of the first ID not found, of the form
    // package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
