/*
 * Gives typed access to the dialog_choose_emp layout's views, rooted at a ScrollView. inflate
 * builds the tree detached, optionally adds it to a parent, and calls bind. bind finds each
 * required child by id, throws on the first that is missing, and passes the rest to the private
 * constructor. The fields are final, so a binding refers to one view tree for its whole life.
 */
package app.beltetec.hras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.beltetec.hras.R;

public final class DialogChooseEmpBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final LinearLayout containerCleaner;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final ProgressBar loadingTemp;

  /**
   * Refers to the root ScrollView itself, the same object getRoot returns.
   */
  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final TextView txtEmptyList;

  private DialogChooseEmpBinding(@NonNull ScrollView rootView, @NonNull Button btnSearch,
      @NonNull LinearLayout containerCleaner, @NonNull EditText edtSearch,
      @NonNull ProgressBar loadingTemp, @NonNull ScrollView scroll, @NonNull TextView txtEmptyList) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.containerCleaner = containerCleaner;
    this.edtSearch = edtSearch;
    this.loadingTemp = loadingTemp;
    this.scroll = scroll;
    this.txtEmptyList = txtEmptyList;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseEmpBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflater applies no container-derived layout params to the root,
    // and the caller must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseEmpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_choose_emp, parent, false);
    // Callers passing attachToParent true must also pass a parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseEmpBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, btnSearch first and txtEmptyList last. If edtSearch is missing,
    // for example, the break leaves id equal to R.id.edtSearch and the later searches are skipped.
    missingId: {
      id = R.id.btnSearch;
      Button btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.containerCleaner;
      LinearLayout containerCleaner = ViewBindings.findChildViewById(rootView, id);
      if (containerCleaner == null) {
        break missingId;
      }

      id = R.id.edtSearch;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.loadingTemp;
      ProgressBar loadingTemp = ViewBindings.findChildViewById(rootView, id);
      if (loadingTemp == null) {
        break missingId;
      }

      ScrollView scroll = (ScrollView) rootView;

      id = R.id.txtEmptyList;
      TextView txtEmptyList = ViewBindings.findChildViewById(rootView, id);
      if (txtEmptyList == null) {
        break missingId;
      }

      // All five lookups succeeded here; casting the root to ScrollView throws ClassCastException
      // if the layout root has another type.
      return new DialogChooseEmpBinding((ScrollView) rootView, btnSearch, containerCleaner,
          edtSearch, loadingTemp, scroll, txtEmptyList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
