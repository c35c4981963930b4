/*
 * Binds the activity_profile layout to typed fields, one for the RelativeLayout root and one for
 * each of 27 child views. inflate creates the tree from the layout resource and passes its root to
 * bind. bind resolves every child by id, in declaration order, and either constructs the holder or
 * throws naming the first id it did not find. Callers get the root through getRoot and read the
 * children from public final fields. These fields can never be null, because an instance exists
 * only after every lookup has succeeded.
 */
package app.beltetec.hras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.beltetec.hras.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityProfileBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot; its RelativeLayout type comes from the cast in
   * bind, not from any check in the constructor.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnLogout;

  @NonNull
  public final CardView cardLayout;

  @NonNull
  public final CardView cardLayout1;

  @NonNull
  public final TextView lblAddress;

  @NonNull
  public final TextView lblEmail;

  @NonNull
  public final TextView lblJabatan;

  @NonNull
  public final TextView lblNIK;

  @NonNull
  public final TextView lblNama;

  @NonNull
  public final TextView lblPhone;

  @NonNull
  public final TextView lbldob;

  @NonNull
  public final LinearLayout llfoto;

  /**
   * This field is filled from the id profile_image, not from an id spelled like the field, so
   * renaming that id in the layout changes the constant used in bind.
   */
  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final TextView textRole;

  @NonNull
  public final TextView txtAddress;

  @NonNull
  public final TextView txtDob;

  @NonNull
  public final TextView txtEmail;

  @NonNull
  public final TextView txtJabatan;

  @NonNull
  public final TextView txtNIK;

  /**
   * txtNama and txtName are separate ids, and bind requires both; removing either from the layout
   * makes bind throw.
   */
  @NonNull
  public final TextView txtNama;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtPhone;

  /**
   * These fields are typed as plain View, so the lookup accepts any view class carrying the id and
   * only checks that it exists.
   */
  @NonNull
  public final View view01;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final View viewdob;

  /**
   * Private constructor fed only by bind after all 27 lookups have returned non-null; it performs
   * no validation of its own.
   */
  private ActivityProfileBinding(@NonNull RelativeLayout rootView, @NonNull Button btnLogout,
      @NonNull CardView cardLayout, @NonNull CardView cardLayout1, @NonNull TextView lblAddress,
      @NonNull TextView lblEmail, @NonNull TextView lblJabatan, @NonNull TextView lblNIK,
      @NonNull TextView lblNama, @NonNull TextView lblPhone, @NonNull TextView lbldob,
      @NonNull LinearLayout llfoto, @NonNull CircleImageView profileImage,
      @NonNull TextView textRole, @NonNull TextView txtAddress, @NonNull TextView txtDob,
      @NonNull TextView txtEmail, @NonNull TextView txtJabatan, @NonNull TextView txtNIK,
      @NonNull TextView txtNama, @NonNull TextView txtName, @NonNull TextView txtPhone,
      @NonNull View view01, @NonNull View view1, @NonNull View view2, @NonNull View view3,
      @NonNull View view4, @NonNull View viewdob) {
    this.rootView = rootView;
    this.btnLogout = btnLogout;
    this.cardLayout = cardLayout;
    this.cardLayout1 = cardLayout1;
    this.lblAddress = lblAddress;
    this.lblEmail = lblEmail;
    this.lblJabatan = lblJabatan;
    this.lblNIK = lblNIK;
    this.lblNama = lblNama;
    this.lblPhone = lblPhone;
    this.lbldob = lbldob;
    this.llfoto = llfoto;
    this.profileImage = profileImage;
    this.textRole = textRole;
    this.txtAddress = txtAddress;
    this.txtDob = txtDob;
    this.txtEmail = txtEmail;
    this.txtJabatan = txtJabatan;
    this.txtNIK = txtNIK;
    this.txtNama = txtNama;
    this.txtName = txtName;
    this.txtPhone = txtPhone;
    this.view01 = view01;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.viewdob = viewdob;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Same RelativeLayout instance on every call; nothing is inflated or looked up again here.
    return rootView;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent; the result is detached and its root layout
    // attributes are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent lets LayoutInflater derive the root's layout params from the container,
    // while the false flag keeps attachment under this method's control.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    // attachToParent true requires a non-null parent, because addView is invoked on it with no
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the optional addView, so a failed lookup leaves the inflated root
    // already attached to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The id variable is updated before each search, so a break leaves it holding the id that
    // failed. Execution then skips the return and reaches the throw after the block; when every
    // lookup succeeds, the return ends the method inside the block and the throw is never reached.
    missingId: {
      id = R.id.btnLogout;
      // findChildViewById looks among the views under rootView and gives null for an id that no
      // view carries, which is what the following check tests.
      Button btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.cardLayout;
      CardView cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.cardLayout1;
      CardView cardLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout1 == null) {
        break missingId;
      }

      id = R.id.lblAddress;
      TextView lblAddress = ViewBindings.findChildViewById(rootView, id);
      if (lblAddress == null) {
        break missingId;
      }

      id = R.id.lblEmail;
      TextView lblEmail = ViewBindings.findChildViewById(rootView, id);
      if (lblEmail == null) {
        break missingId;
      }

      id = R.id.lblJabatan;
      TextView lblJabatan = ViewBindings.findChildViewById(rootView, id);
      if (lblJabatan == null) {
        break missingId;
      }

      id = R.id.lblNIK;
      TextView lblNIK = ViewBindings.findChildViewById(rootView, id);
      if (lblNIK == null) {
        break missingId;
      }

      id = R.id.lblNama;
      TextView lblNama = ViewBindings.findChildViewById(rootView, id);
      if (lblNama == null) {
        break missingId;
      }

      id = R.id.lblPhone;
      TextView lblPhone = ViewBindings.findChildViewById(rootView, id);
      if (lblPhone == null) {
        break missingId;
      }

      id = R.id.lbldob;
      TextView lbldob = ViewBindings.findChildViewById(rootView, id);
      if (lbldob == null) {
        break missingId;
      }

      id = R.id.llfoto;
      LinearLayout llfoto = ViewBindings.findChildViewById(rootView, id);
      if (llfoto == null) {
        break missingId;
      }

      // The generic lookup is inferred as CircleImageView from the assignment, so a view with this
      // id but of another class fails with ClassCastException here rather than reaching the null
      // check.
      id = R.id.profile_image;
      CircleImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.textRole;
      TextView textRole = ViewBindings.findChildViewById(rootView, id);
      if (textRole == null) {
        break missingId;
      }

      id = R.id.txtAddress;
      TextView txtAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtAddress == null) {
        break missingId;
      }

      id = R.id.txtDob;
      TextView txtDob = ViewBindings.findChildViewById(rootView, id);
      if (txtDob == null) {
        break missingId;
      }

      id = R.id.txtEmail;
      TextView txtEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtEmail == null) {
        break missingId;
      }

      id = R.id.txtJabatan;
      TextView txtJabatan = ViewBindings.findChildViewById(rootView, id);
      if (txtJabatan == null) {
        break missingId;
      }

      id = R.id.txtNIK;
      TextView txtNIK = ViewBindings.findChildViewById(rootView, id);
      if (txtNIK == null) {
        break missingId;
      }

      id = R.id.txtNama;
      TextView txtNama = ViewBindings.findChildViewById(rootView, id);
      if (txtNama == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtPhone;
      TextView txtPhone = ViewBindings.findChildViewById(rootView, id);
      if (txtPhone == null) {
        break missingId;
      }

      id = R.id.view01;
      // Assigned to View, so the inferred lookup type imposes no narrowing cast and only a missing
      // id can fail this step.
      View view01 = ViewBindings.findChildViewById(rootView, id);
      if (view01 == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.viewdob;
      View viewdob = ViewBindings.findChildViewById(rootView, id);
      if (viewdob == null) {
        break missingId;
      }

      // Throws ClassCastException unless rootView is a RelativeLayout, so bind must be given the
      // root of activity_profile rather than one of its inner views.
      return new ActivityProfileBinding((RelativeLayout) rootView, btnLogout, cardLayout,
          cardLayout1, lblAddress, lblEmail, lblJabatan, lblNIK, lblNama, lblPhone, lbldob, llfoto,
          profileImage, textRole, txtAddress, txtDob, txtEmail, txtJabatan, txtNIK, txtNama, txtName,
          txtPhone, view01, view1, view2, view3, view4, viewdob);
    }
    // Example: if only viewdob is missing, every earlier lookup succeeds and id is R.id.viewdob
    // here. getResourceName then yields a name of the form package:id/viewdob, which is appended
    // to the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers of bind and both inflate overloads need no throws clause; a layout
    // missing any one of these ids surfaces as this exception instead of a binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
