/*
 * Holds typed references to the dialog_contact layout's views under a ScrollView root: six
 * LinearLayouts and one TextView. Both inflate overloads end in bind, which finds each child by id
 * in a fixed order and constructs the binding only when all are present. A binding can also be
 * made with bind from a view tree inflated elsewhere, as long as that tree has the same ids and a
 * ScrollView root.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.beltetec.hras.R;

public final class DialogContactBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout llCall;

  @NonNull
  public final LinearLayout llChat;

  @NonNull
  public final LinearLayout llClose;

  @NonNull
  public final LinearLayout llSave;

  @NonNull
  public final LinearLayout llSend;

  @NonNull
  public final LinearLayout mLayoutNews;

  @NonNull
  public final TextView txtNama;

  private DialogContactBinding(@NonNull ScrollView rootView, @NonNull LinearLayout llCall,
      @NonNull LinearLayout llChat, @NonNull LinearLayout llClose, @NonNull LinearLayout llSave,
      @NonNull LinearLayout llSend, @NonNull LinearLayout mLayoutNews,
      @NonNull TextView txtNama) {
    this.rootView = rootView;
    this.llCall = llCall;
    this.llChat = llChat;
    this.llClose = llClose;
    this.llSave = llSave;
    this.llSend = llSend;
    this.mLayoutNews = mLayoutNews;
    this.txtNama = txtNama;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the root given to bind, cast to ScrollView there.
    return rootView;
  }

  @NonNull
  public static DialogContactBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is returned unattached and without
    // container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. The root is attached with addView after
    // inflation, which needs a non-null parent in that case.
    View root = inflater.inflate(R.layout.dialog_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContactBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks run llCall, llChat, llClose, llSave, llSend, mLayoutNews, txtNama. If llSave is
    // missing, for instance, three views were found, the break skips the last three searches, and
    // id equals R.id.llSave.
    missingId: {
      id = R.id.llCall;
      LinearLayout llCall = ViewBindings.findChildViewById(rootView, id);
      if (llCall == null) {
        break missingId;
      }

      id = R.id.llChat;
      LinearLayout llChat = ViewBindings.findChildViewById(rootView, id);
      if (llChat == null) {
        break missingId;
      }

      id = R.id.llClose;
      LinearLayout llClose = ViewBindings.findChildViewById(rootView, id);
      if (llClose == null) {
        break missingId;
      }

      id = R.id.llSave;
      LinearLayout llSave = ViewBindings.findChildViewById(rootView, id);
      if (llSave == null) {
        break missingId;
      }

      id = R.id.llSend;
      LinearLayout llSend = ViewBindings.findChildViewById(rootView, id);
      if (llSend == null) {
        break missingId;
      }

      id = R.id.mLayoutNews;
      LinearLayout mLayoutNews = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutNews == null) {
        break missingId;
      }

      id = R.id.txtNama;
      TextView txtNama = ViewBindings.findChildViewById(rootView, id);
      if (txtNama == null) {
        break missingId;
      }

      return new DialogContactBinding((ScrollView) rootView, llCall, llChat, llClose, llSave,
          llSend, mLayoutNews, txtNama);
    }
    // Only reached by a break, so id is the id of the missing view; its resource name goes into
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
