/*
 * Gives typed access to the views of the fragment_be_partner_step_one layout, so callers reach
 * them through fields instead of repeated id lookups. Both inflate overloads build the view tree
 * from that layout and hand it to bind. bind looks up each required child by id and only then
 * calls the private constructor, so a binding exists only when all of its views were found. The
 * root must be a RelativeLayout; getRoot returns it and rlView exposes the same object. If a child
 * is missing, bind throws a NullPointerException that names that child's resource rather than
 * returning a half-filled binding.
 */
package app.beltetec.hras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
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

public final class FragmentBePartnerStepOneBinding implements ViewBinding {
  /**
   * Layout root, the same object as rlView; it stays private and is reached through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button backBT;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final CardView cvInfo;

  @NonNull
  public final TextView lbllink;

  @NonNull
  public final LinearLayout llinfo;

  @NonNull
  public final CardView mLayoutImage;

  @NonNull
  public final MaterialButton nextBT;

  /**
   * bind never looks this up by id but assigns the root itself here, so rlView and getRoot always
   * refer to the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rlView;

  @NonNull
  public final TableLayout tbApprover;

  @NonNull
  public final TextView txtDob;

  @NonNull
  public final TextView txtEnd;

  @NonNull
  public final TextView txtGaji;

  @NonNull
  public final TextView txtNama;

  @NonNull
  public final TextView txtNik;

  @NonNull
  public final TextView txtPenilai;

  @NonNull
  public final TextView txtStart;

  @NonNull
  public final TextView txtinfo;

  @NonNull
  public final TextView txtlink;

  /**
   * Private, so instances come only from bind, after every lookup there has returned a view.
   */
  private FragmentBePartnerStepOneBinding(@NonNull RelativeLayout rootView, @NonNull Button backBT,
      @NonNull RelativeLayout bottomLayout, @NonNull CardView cvInfo, @NonNull TextView lbllink,
      @NonNull LinearLayout llinfo, @NonNull CardView mLayoutImage, @NonNull MaterialButton nextBT,
      @NonNull RelativeLayout rlView, @NonNull TableLayout tbApprover, @NonNull TextView txtDob,
      @NonNull TextView txtEnd, @NonNull TextView txtGaji, @NonNull TextView txtNama,
      @NonNull TextView txtNik, @NonNull TextView txtPenilai, @NonNull TextView txtStart,
      @NonNull TextView txtinfo, @NonNull TextView txtlink) {
    this.rootView = rootView;
    this.backBT = backBT;
    this.bottomLayout = bottomLayout;
    this.cvInfo = cvInfo;
    this.lbllink = lbllink;
    this.llinfo = llinfo;
    this.mLayoutImage = mLayoutImage;
    this.nextBT = nextBT;
    this.rlView = rlView;
    this.tbApprover = tbApprover;
    this.txtDob = txtDob;
    this.txtEnd = txtEnd;
    this.txtGaji = txtGaji;
    this.txtNama = txtNama;
    this.txtNik = txtNik;
    this.txtPenilai = txtPenilai;
    this.txtStart = txtStart;
    this.txtinfo = txtinfo;
    this.txtlink = txtlink;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBePartnerStepOneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root gets no layout params from a parent, and the caller
    // must add it to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBePartnerStepOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout params from parent
    // while still returning the layout's own root, which bind needs; any attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.fragment_be_partner_step_one, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBePartnerStepOneBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step stores its id before the lookup, so a break leaves id holding the view that was
    // not found; the checks run in field order, so if both txtNik and txtlink are absent the error
    // names txtNik.
    missingId: {
      id = R.id.backBT;
      Button backBT = ViewBindings.findChildViewById(rootView, id);
      if (backBT == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.cvInfo;
      CardView cvInfo = ViewBindings.findChildViewById(rootView, id);
      if (cvInfo == null) {
        break missingId;
      }

      id = R.id.lbllink;
      TextView lbllink = ViewBindings.findChildViewById(rootView, id);
      if (lbllink == null) {
        break missingId;
      }

      id = R.id.llinfo;
      LinearLayout llinfo = ViewBindings.findChildViewById(rootView, id);
      if (llinfo == null) {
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

      // findChildViewById searches only below the root, so the root itself is taken by a cast; a
      // root that is not a RelativeLayout throws ClassCastException here, before the later ids are
      // checked.
      RelativeLayout rlView = (RelativeLayout) rootView;

      id = R.id.tbApprover;
      TableLayout tbApprover = ViewBindings.findChildViewById(rootView, id);
      if (tbApprover == null) {
        break missingId;
      }

      id = R.id.txtDob;
      TextView txtDob = ViewBindings.findChildViewById(rootView, id);
      if (txtDob == null) {
        break missingId;
      }

      id = R.id.txtEnd;
      TextView txtEnd = ViewBindings.findChildViewById(rootView, id);
      if (txtEnd == null) {
        break missingId;
      }

      id = R.id.txtGaji;
      TextView txtGaji = ViewBindings.findChildViewById(rootView, id);
      if (txtGaji == null) {
        break missingId;
      }

      id = R.id.txtNama;
      TextView txtNama = ViewBindings.findChildViewById(rootView, id);
      if (txtNama == null) {
        break missingId;
      }

      id = R.id.txtNik;
      TextView txtNik = ViewBindings.findChildViewById(rootView, id);
      if (txtNik == null) {
        break missingId;
      }

      id = R.id.txtPenilai;
      TextView txtPenilai = ViewBindings.findChildViewById(rootView, id);
      if (txtPenilai == null) {
        break missingId;
      }

      id = R.id.txtStart;
      TextView txtStart = ViewBindings.findChildViewById(rootView, id);
      if (txtStart == null) {
        break missingId;
      }

      id = R.id.txtinfo;
      TextView txtinfo = ViewBindings.findChildViewById(rootView, id);
      if (txtinfo == null) {
        break missingId;
      }

      id = R.id.txtlink;
      TextView txtlink = ViewBindings.findChildViewById(rootView, id);
      if (txtlink == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so all arguments match their non-null
      // annotations.
      return new FragmentBePartnerStepOneBinding((RelativeLayout) rootView, backBT, bottomLayout,
          cvInfo, lbllink, llinfo, mLayoutImage, nextBT, rlView, tbApprover, txtDob, txtEnd, txtGaji,
          txtNama, txtNik, txtPenilai, txtStart, txtinfo, txtlink);
    }
    // Reached only through a break; getResourceName turns the numeric id into a name of the form
    // package:type/entry, e.g. app.beltetec.hras:id/backBT, for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
