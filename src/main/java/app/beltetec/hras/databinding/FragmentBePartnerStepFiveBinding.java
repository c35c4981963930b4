/*
 * Connects the views of the fragment_be_partner_step_five layout to typed, final fields, so
 * callers reach each widget without their own lookups. Control enters through inflate or bind:
 * inflate builds the view tree and hands its root to bind, and bind looks up 20 child views by id.
 * If every lookup succeeds, bind passes them all to the private constructor. Otherwise it throws
 * and names the first id it could not find. The resulting object holds no state beyond these view
 * references.
 */
package app.beltetec.hras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.beltetec.hras.R;

import com.google.android.material.button.MaterialButton;

/**
 * Instances come only from bind, through the private constructor, so every public field holds a
 * view that bind found under the root.
 */
public final class FragmentBePartnerStepFiveBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as RelativeLayout because bind casts the root to that type
   * before storing it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton backBT;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final CheckBox cbA;

  @NonNull
  public final CheckBox cbB;

  @NonNull
  public final CheckBox cbC;

  @NonNull
  public final CheckBox cbD;

  @NonNull
  public final EditText mJumlah;

  @NonNull
  public final CardView mLayoutImage;

  @NonNull
  public final MaterialButton nextBT;

  @NonNull
  public final RadioButton radio1;

  @NonNull
  public final RadioButton radio2;

  @NonNull
  public final RadioButton radio3;

  @NonNull
  public final RadioButton radio4;

  @NonNull
  public final RadioButton radio5;

  @NonNull
  public final RadioGroup rbtipe;

  @NonNull
  public final TableLayout tbApprover;

  @NonNull
  public final TableLayout tbisCair;

  @NonNull
  public final TextView txtGrade;

  @NonNull
  public final EditText txtKenaikan;

  @NonNull
  public final EditText txtKeterangan;

  /**
   * Private, so the only way to get an instance is through bind, which checks each argument for
   * null before passing it in.
   */
  private FragmentBePartnerStepFiveBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton backBT, @NonNull RelativeLayout bottomLayout,
      @NonNull CheckBox cbA, @NonNull CheckBox cbB, @NonNull CheckBox cbC, @NonNull CheckBox cbD,
      @NonNull EditText mJumlah, @NonNull CardView mLayoutImage, @NonNull MaterialButton nextBT,
      @NonNull RadioButton radio1, @NonNull RadioButton radio2, @NonNull RadioButton radio3,
      @NonNull RadioButton radio4, @NonNull RadioButton radio5, @NonNull RadioGroup rbtipe,
      @NonNull TableLayout tbApprover, @NonNull TableLayout tbisCair, @NonNull TextView txtGrade,
      @NonNull EditText txtKenaikan, @NonNull EditText txtKeterangan) {
    this.rootView = rootView;
    this.backBT = backBT;
    this.bottomLayout = bottomLayout;
    this.cbA = cbA;
    this.cbB = cbB;
    this.cbC = cbC;
    this.cbD = cbD;
    this.mJumlah = mJumlah;
    this.mLayoutImage = mLayoutImage;
    this.nextBT = nextBT;
    this.radio1 = radio1;
    this.radio2 = radio2;
    this.radio3 = radio3;
    this.radio4 = radio4;
    this.radio5 = radio5;
    this.rbtipe = rbtipe;
    this.tbApprover = tbApprover;
    this.tbisCair = tbisCair;
    this.txtGrade = txtGrade;
    this.txtKenaikan = txtKenaikan;
    this.txtKeterangan = txtKeterangan;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBePartnerStepFiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a binding whose root is detached, with no parent to size it from; the caller adds it
    // to a hierarchy later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBePartnerStepFiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater keeps the returned view as the inflated layout root rather
    // than the parent, while the parent, if given, still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_be_partner_step_five, parent, false);
    // When attachToParent is true the caller must pass a non-null parent, since addView is called
    // on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is bound whether or not it was attached, so a missing view fails the same way on
    // both paths.
    return bind(root);
  }

  @NonNull
  public static FragmentBePartnerStepFiveBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // Each successful lookup falls through to the next one. A break leaves id holding the id of
    // the lookup that failed, which the code after the block turns into a message.
    missingId: {
      id = R.id.backBT;
      // The generic return is cast to the declared type on assignment, so a view with this id but
      // another class fails here with ClassCastException instead of breaking out.
      MaterialButton backBT = ViewBindings.findChildViewById(rootView, id);
      if (backBT == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.cbA;
      CheckBox cbA = ViewBindings.findChildViewById(rootView, id);
      if (cbA == null) {
        break missingId;
      }

      id = R.id.cbB;
      CheckBox cbB = ViewBindings.findChildViewById(rootView, id);
      if (cbB == null) {
        break missingId;
      }

      id = R.id.cbC;
      CheckBox cbC = ViewBindings.findChildViewById(rootView, id);
      if (cbC == null) {
        break missingId;
      }

      id = R.id.cbD;
      CheckBox cbD = ViewBindings.findChildViewById(rootView, id);
      if (cbD == null) {
        break missingId;
      }

      id = R.id.mJumlah;
      EditText mJumlah = ViewBindings.findChildViewById(rootView, id);
      if (mJumlah == null) {
        break missingId;
      }

      id = R.id.mLayoutImage;
      CardView mLayoutImage = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutImage == null) {
        break missingId;
      }

      id = R.id.nextBT;
      MaterialButton nextBT = ViewBindings.findChildViewById(rootView, id);
      if (nextBT == null) {
        break missingId;
      }

      id = R.id.radio1;
      RadioButton radio1 = ViewBindings.findChildViewById(rootView, id);
      if (radio1 == null) {
        break missingId;
      }

      id = R.id.radio2;
      RadioButton radio2 = ViewBindings.findChildViewById(rootView, id);
      if (radio2 == null) {
        break missingId;
      }

      id = R.id.radio3;
      RadioButton radio3 = ViewBindings.findChildViewById(rootView, id);
      if (radio3 == null) {
        break missingId;
      }

      id = R.id.radio4;
      RadioButton radio4 = ViewBindings.findChildViewById(rootView, id);
      if (radio4 == null) {
        break missingId;
      }

      id = R.id.radio5;
      RadioButton radio5 = ViewBindings.findChildViewById(rootView, id);
      if (radio5 == null) {
        break missingId;
      }

      id = R.id.rbtipe;
      RadioGroup rbtipe = ViewBindings.findChildViewById(rootView, id);
      if (rbtipe == null) {
        break missingId;
      }

      id = R.id.tbApprover;
      TableLayout tbApprover = ViewBindings.findChildViewById(rootView, id);
      if (tbApprover == null) {
        break missingId;
      }

      id = R.id.tbisCair;
      TableLayout tbisCair = ViewBindings.findChildViewById(rootView, id);
      if (tbisCair == null) {
        break missingId;
      }

      id = R.id.txtGrade;
      TextView txtGrade = ViewBindings.findChildViewById(rootView, id);
      if (txtGrade == null) {
        break missingId;
      }

      id = R.id.txtKenaikan;
      EditText txtKenaikan = ViewBindings.findChildViewById(rootView, id);
      if (txtKenaikan == null) {
        break missingId;
      }

      id = R.id.txtKeterangan;
      EditText txtKeterangan = ViewBindings.findChildViewById(rootView, id);
      if (txtKeterangan == null) {
        break missingId;
      }

      // Reached only when all 20 lookups returned non-null. The cast requires the root passed to
      // bind to be a RelativeLayout, or a ClassCastException is thrown.
      return new FragmentBePartnerStepFiveBinding((RelativeLayout) rootView, backBT, bottomLayout,
          cbA, cbB, cbC, cbD, mJumlah, mLayoutImage, nextBT, radio1, radio2, radio3, radio4, radio5,
          rbtipe, tbApprover, tbisCair, txtGrade, txtKenaikan, txtKeterangan);
    }
    // Example: if backBT is found but bottomLayout is not, id still equals R.id.bottomLayout here,
    // so the resource name ends in id/bottomLayout.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces at bind time as a NullPointerException naming the view, rather than
    // as a null field used later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
