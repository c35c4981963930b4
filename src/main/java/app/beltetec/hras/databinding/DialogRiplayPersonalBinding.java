/*
 * Binds the dialog_riplay_personal layout, whose top view is a ScrollView, to four typed fields.
 * inflate creates the views and passes the root to bind, which resolves each required child in
 * turn and throws on the first one absent, so a returned binding never holds a null view.
 */
package app.beltetec.hras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.beltetec.hras.R;

public final class DialogRiplayPersonalBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button mButtonNext;

  @NonNull
  public final CheckBox mCheckboxRiplay;

  @NonNull
  public final LinearLayout mLayoutNews;

  @NonNull
  public final TextView mTxtRiplayPersonal;

  private DialogRiplayPersonalBinding(@NonNull ScrollView rootView, @NonNull Button mButtonNext,
      @NonNull CheckBox mCheckboxRiplay, @NonNull LinearLayout mLayoutNews,
      @NonNull TextView mTxtRiplayPersonal) {
    this.rootView = rootView;
    this.mButtonNext = mButtonNext;
    this.mCheckboxRiplay = mCheckboxRiplay;
    this.mLayoutNews = mLayoutNews;
    this.mTxtRiplayPersonal = mTxtRiplayPersonal;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRiplayPersonalBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes have no parent to build params from, and the
    // view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRiplayPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView below rather than here, so root is always the inflated
    // layout root handed to bind.
    View root = inflater.inflate(R.layout.dialog_riplay_personal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRiplayPersonalBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump straight to the shared throw below, skipping
    // the constructor.
    missingId: {
      id = R.id.mButtonNext;
      Button mButtonNext = ViewBindings.findChildViewById(rootView, id);
      if (mButtonNext == null) {
        break missingId;
      }

      id = R.id.mCheckboxRiplay;
      CheckBox mCheckboxRiplay = ViewBindings.findChildViewById(rootView, id);
      if (mCheckboxRiplay == null) {
        break missingId;
      }

      id = R.id.mLayoutNews;
      LinearLayout mLayoutNews = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutNews == null) {
        break missingId;
      }

      id = R.id.mTxtRiplayPersonal;
      TextView mTxtRiplayPersonal = ViewBindings.findChildViewById(rootView, id);
      if (mTxtRiplayPersonal == null) {
        break missingId;
      }

      // Reaching here means all four lookups succeeded; the cast requires the layout's root to be
      // a ScrollView.
      return new DialogRiplayPersonalBinding((ScrollView) rootView, mButtonNext, mCheckboxRiplay,
          mLayoutNews, mTxtRiplayPersonal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException whose message carries the resource name
    // kept in id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
