/*
 * Turns the item_user layout, rooted in a LinearLayout, into three typed LoaderTextView
 * references. inflate builds the tree unattached, optionally adds it to a parent, and passes it to
 * bind. bind either returns the filled binding or throws naming the first missing id.
 */
package app.beltetec.hras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.beltetec.hras.R;

import com.elyeproj.loaderviewlibrary.LoaderTextView;

public final class ItemUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoaderTextView mTxtEmail;

  @NonNull
  public final LoaderTextView mTxtRole;

  @NonNull
  public final LoaderTextView mTxtUser;

  private ItemUserBinding(@NonNull LinearLayout rootView, @NonNull LoaderTextView mTxtEmail,
      @NonNull LoaderTextView mTxtRole, @NonNull LoaderTextView mTxtUser) {
    this.rootView = rootView;
    this.mTxtEmail = mTxtEmail;
    this.mTxtRole = mTxtRole;
    this.mTxtUser = mTxtUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root that bind expects; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order mTxtEmail, mTxtRole, mTxtUser; if only mTxtUser is absent, the
    // first two pass, id holds the mTxtUser id at the break, and the message names it.
    missingId: {
      id = R.id.mTxtEmail;
      LoaderTextView mTxtEmail = ViewBindings.findChildViewById(rootView, id);
      if (mTxtEmail == null) {
        break missingId;
      }

      id = R.id.mTxtRole;
      LoaderTextView mTxtRole = ViewBindings.findChildViewById(rootView, id);
      if (mTxtRole == null) {
        break missingId;
      }

      id = R.id.mTxtUser;
      LoaderTextView mTxtUser = ViewBindings.findChildViewById(rootView, id);
      if (mTxtUser == null) {
        break missingId;
      }

      // The root is cast only here, after all three lookups succeed; a root of another type throws
      // ClassCastException.
      return new ItemUserBinding((LinearLayout) rootView, mTxtEmail, mTxtRole, mTxtUser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
