/*
 * Holds typed references to every view in the summary_rule_fragment layout, so code driving that
 * screen reaches each card, icon and label through one object. inflate builds the view tree and
 * passes it to bind, which looks up 32 child views by id beneath the root, in the same order as
 * the fields. Only then is the private constructor called with the root and all 32 views. If any
 * lookup comes back empty or the root is not a RelativeLayout, bind throws, so every public field
 * of a returned instance is non-null.
 */
package app.beltetec.hras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.beltetec.hras.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class SummaryRuleFragmentBinding implements ViewBinding {
  /**
   * Unlike the child views, this is not looked up; it is the argument given to bind, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field has a layout id of exactly the same name, looked up in bind; a view with
   * that id must exist somewhere under the root, or bind throws.
   */
  @NonNull
  public final ConstraintLayout clEmployeeRole;

  @NonNull
  public final ConstraintLayout clGeneralRole;

  @NonNull
  public final ConstraintLayout clOrganizationRole;

  @NonNull
  public final ConstraintLayout clWebRole;

  /**
   * cvDepartmentRole, cvEmployeeRole, cvGeneralRule and materialCardView are all declared as plain
   * CardView, so only CardView methods are available on them without a further cast.
   */
  @NonNull
  public final CardView cvDepartmentRole;

  @NonNull
  public final CardView cvEmployeeRole;

  @NonNull
  public final CardView cvGeneralRule;

  @NonNull
  public final ImageView imgArrowRightDepartmentRole;

  @NonNull
  public final ImageView imgArrowRightEmployeeRole;

  @NonNull
  public final ImageView imgArrowRightGeneralRole;

  @NonNull
  public final ImageView imgArrowRightWebAdminRole;

  /**
   * The four imgBg fields are typed CircleImageView, so the layout must use that class for these
   * ids; findChildViewById returns an unchecked generic result, and a view of another class fails
   * with ClassCastException at the assignment in bind.
   */
  @NonNull
  public final CircleImageView imgBgDepartmentRule;

  @NonNull
  public final CircleImageView imgBgEmployeeRole;

  @NonNull
  public final CircleImageView imgBgGeneralRule;

  @NonNull
  public final CircleImageView imgBgWebAdminRole;

  @NonNull
  public final ImageView imgWarning;

  /**
   * loading, sv1 and textNoInternet share names and types with fields of RuleFragmentBinding, but
   * each binding finds them in its own layout, so they are separate views.
   */
  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final CardView materialCardView;

  @NonNull
  public final ScrollView sv1;

  @NonNull
  public final TextView textNoInternet;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView txtDepartmentRule;

  @NonNull
  public final TextView txtEmployeeRole;

  @NonNull
  public final TextView txtEmployeeRoleAllowed;

  @NonNull
  public final TextView txtEmployeeRoleNotAllowed;

  /**
   * The field name must stay identical to the id R.id.txtGeneralROleNotAllowed used in bind,
   * including its capital O.
   */
  @NonNull
  public final TextView txtGeneralROleNotAllowed;

  @NonNull
  public final TextView txtGeneralRoleAllowed;

  @NonNull
  public final TextView txtGeneralRule;

  @NonNull
  public final TextView txtOrganizationRoleAllowed;

  @NonNull
  public final TextView txtOrganizationRoleNotAllowed;

  @NonNull
  public final TextView txtWebRoleAllowed;

  @NonNull
  public final TextView txtWebRoleNotAllowed;

  /**
   * Takes the root first, then the 32 views in the order bind found them. Many parameters share a
   * type, so swapping two adjacent TextViews would still compile but wire the wrong view to each
   * field.
   */
  private SummaryRuleFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clEmployeeRole, @NonNull ConstraintLayout clGeneralRole,
      @NonNull ConstraintLayout clOrganizationRole, @NonNull ConstraintLayout clWebRole,
      @NonNull CardView cvDepartmentRole, @NonNull CardView cvEmployeeRole,
      @NonNull CardView cvGeneralRule, @NonNull ImageView imgArrowRightDepartmentRole,
      @NonNull ImageView imgArrowRightEmployeeRole, @NonNull ImageView imgArrowRightGeneralRole,
      @NonNull ImageView imgArrowRightWebAdminRole, @NonNull CircleImageView imgBgDepartmentRule,
      @NonNull CircleImageView imgBgEmployeeRole, @NonNull CircleImageView imgBgGeneralRule,
      @NonNull CircleImageView imgBgWebAdminRole, @NonNull ImageView imgWarning,
      @NonNull ProgressBar loading, @NonNull CardView materialCardView, @NonNull ScrollView sv1,
      @NonNull TextView textNoInternet, @NonNull TextView textView,
      @NonNull TextView txtDepartmentRule, @NonNull TextView txtEmployeeRole,
      @NonNull TextView txtEmployeeRoleAllowed, @NonNull TextView txtEmployeeRoleNotAllowed,
      @NonNull TextView txtGeneralROleNotAllowed, @NonNull TextView txtGeneralRoleAllowed,
      @NonNull TextView txtGeneralRule, @NonNull TextView txtOrganizationRoleAllowed,
      @NonNull TextView txtOrganizationRoleNotAllowed, @NonNull TextView txtWebRoleAllowed,
      @NonNull TextView txtWebRoleNotAllowed) {
    this.rootView = rootView;
    this.clEmployeeRole = clEmployeeRole;
    this.clGeneralRole = clGeneralRole;
    this.clOrganizationRole = clOrganizationRole;
    this.clWebRole = clWebRole;
    this.cvDepartmentRole = cvDepartmentRole;
    this.cvEmployeeRole = cvEmployeeRole;
    this.cvGeneralRule = cvGeneralRule;
    this.imgArrowRightDepartmentRole = imgArrowRightDepartmentRole;
    this.imgArrowRightEmployeeRole = imgArrowRightEmployeeRole;
    this.imgArrowRightGeneralRole = imgArrowRightGeneralRole;
    this.imgArrowRightWebAdminRole = imgArrowRightWebAdminRole;
    this.imgBgDepartmentRule = imgBgDepartmentRule;
    this.imgBgEmployeeRole = imgBgEmployeeRole;
    this.imgBgGeneralRule = imgBgGeneralRule;
    this.imgBgWebAdminRole = imgBgWebAdminRole;
    this.imgWarning = imgWarning;
    this.loading = loading;
    this.materialCardView = materialCardView;
    this.sv1 = sv1;
    this.textNoInternet = textNoInternet;
    this.textView = textView;
    this.txtDepartmentRule = txtDepartmentRule;
    this.txtEmployeeRole = txtEmployeeRole;
    this.txtEmployeeRoleAllowed = txtEmployeeRoleAllowed;
    this.txtEmployeeRoleNotAllowed = txtEmployeeRoleNotAllowed;
    this.txtGeneralROleNotAllowed = txtGeneralROleNotAllowed;
    this.txtGeneralRoleAllowed = txtGeneralRoleAllowed;
    this.txtGeneralRule = txtGeneralRule;
    this.txtOrganizationRoleAllowed = txtOrganizationRoleAllowed;
    this.txtOrganizationRoleNotAllowed = txtOrganizationRoleNotAllowed;
    this.txtWebRoleAllowed = txtWebRoleAllowed;
    this.txtWebRoleNotAllowed = txtWebRoleNotAllowed;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout that was passed to bind, the top of the inflated tree.
    return rootView;
  }

  @NonNull
  public static SummaryRuleFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the tree is created detached and gets no layout
    // parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SummaryRuleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; parent only supplies layout parameters, and a requested
    // attach is done by addView next, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.summary_rule_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so when a view is missing the exception is thrown even though
    // the root may already have been added to parent.
    return bind(root);
  }

  @NonNull
  public static SummaryRuleFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // break missingId leaves this block with id set to the failed lookup, and later ids are not
    // checked; with several views missing, only the first in this order, starting at
    // clEmployeeRole, is named.
    missingId: {
      id = R.id.clEmployeeRole;
      // findChildViewById searches the root's descendants and skips the root itself, so a root
      // carrying one of these ids would not satisfy the lookup.
      ConstraintLayout clEmployeeRole = ViewBindings.findChildViewById(rootView, id);
      if (clEmployeeRole == null) {
        break missingId;
      }

      id = R.id.clGeneralRole;
      ConstraintLayout clGeneralRole = ViewBindings.findChildViewById(rootView, id);
      if (clGeneralRole == null) {
        break missingId;
      }

      id = R.id.clOrganizationRole;
      ConstraintLayout clOrganizationRole = ViewBindings.findChildViewById(rootView, id);
      if (clOrganizationRole == null) {
        break missingId;
      }

      id = R.id.clWebRole;
      ConstraintLayout clWebRole = ViewBindings.findChildViewById(rootView, id);
      if (clWebRole == null) {
        break missingId;
      }

      id = R.id.cvDepartmentRole;
      CardView cvDepartmentRole = ViewBindings.findChildViewById(rootView, id);
      if (cvDepartmentRole == null) {
        break missingId;
      }

      id = R.id.cvEmployeeRole;
      CardView cvEmployeeRole = ViewBindings.findChildViewById(rootView, id);
      if (cvEmployeeRole == null) {
        break missingId;
      }

      id = R.id.cvGeneralRule;
      CardView cvGeneralRule = ViewBindings.findChildViewById(rootView, id);
      if (cvGeneralRule == null) {
        break missingId;
      }

      id = R.id.imgArrowRightDepartmentRole;
      ImageView imgArrowRightDepartmentRole = ViewBindings.findChildViewById(rootView, id);
      if (imgArrowRightDepartmentRole == null) {
        break missingId;
      }

      id = R.id.imgArrowRightEmployeeRole;
      ImageView imgArrowRightEmployeeRole = ViewBindings.findChildViewById(rootView, id);
      if (imgArrowRightEmployeeRole == null) {
        break missingId;
      }

      id = R.id.imgArrowRightGeneralRole;
      ImageView imgArrowRightGeneralRole = ViewBindings.findChildViewById(rootView, id);
      if (imgArrowRightGeneralRole == null) {
        break missingId;
      }

      id = R.id.imgArrowRightWebAdminRole;
      ImageView imgArrowRightWebAdminRole = ViewBindings.findChildViewById(rootView, id);
      if (imgArrowRightWebAdminRole == null) {
        break missingId;
      }

      // From here the four lookups are typed CircleImageView; a matching id on a plain ImageView
      // would throw ClassCastException instead of the missing-view message.
      id = R.id.imgBgDepartmentRule;
      CircleImageView imgBgDepartmentRule = ViewBindings.findChildViewById(rootView, id);
      if (imgBgDepartmentRule == null) {
        break missingId;
      }

      id = R.id.imgBgEmployeeRole;
      CircleImageView imgBgEmployeeRole = ViewBindings.findChildViewById(rootView, id);
      if (imgBgEmployeeRole == null) {
        break missingId;
      }

      id = R.id.imgBgGeneralRule;
      CircleImageView imgBgGeneralRule = ViewBindings.findChildViewById(rootView, id);
      if (imgBgGeneralRule == null) {
        break missingId;
      }

      id = R.id.imgBgWebAdminRole;
      CircleImageView imgBgWebAdminRole = ViewBindings.findChildViewById(rootView, id);
      if (imgBgWebAdminRole == null) {
        break missingId;
      }

      id = R.id.imgWarning;
      ImageView imgWarning = ViewBindings.findChildViewById(rootView, id);
      if (imgWarning == null) {
        break missingId;
      }

      // A ProgressBar is required here like every other view; there are no optional views in this
      // binding, so none of the fields can be left null.
      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.materialCardView;
      CardView materialCardView = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView == null) {
        break missingId;
      }

      id = R.id.sv1;
      ScrollView sv1 = ViewBindings.findChildViewById(rootView, id);
      if (sv1 == null) {
        break missingId;
      }

      id = R.id.textNoInternet;
      TextView textNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (textNoInternet == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.txtDepartmentRule;
      TextView txtDepartmentRule = ViewBindings.findChildViewById(rootView, id);
      if (txtDepartmentRule == null) {
        break missingId;
      }

      id = R.id.txtEmployeeRole;
      TextView txtEmployeeRole = ViewBindings.findChildViewById(rootView, id);
      if (txtEmployeeRole == null) {
        break missingId;
      }

      id = R.id.txtEmployeeRoleAllowed;
      TextView txtEmployeeRoleAllowed = ViewBindings.findChildViewById(rootView, id);
      if (txtEmployeeRoleAllowed == null) {
        break missingId;
      }

      id = R.id.txtEmployeeRoleNotAllowed;
      TextView txtEmployeeRoleNotAllowed = ViewBindings.findChildViewById(rootView, id);
      if (txtEmployeeRoleNotAllowed == null) {
        break missingId;
      }

      id = R.id.txtGeneralROleNotAllowed;
      TextView txtGeneralROleNotAllowed = ViewBindings.findChildViewById(rootView, id);
      if (txtGeneralROleNotAllowed == null) {
        break missingId;
      }

      id = R.id.txtGeneralRoleAllowed;
      TextView txtGeneralRoleAllowed = ViewBindings.findChildViewById(rootView, id);
      if (txtGeneralRoleAllowed == null) {
        break missingId;
      }

      id = R.id.txtGeneralRule;
      TextView txtGeneralRule = ViewBindings.findChildViewById(rootView, id);
      if (txtGeneralRule == null) {
        break missingId;
      }

      id = R.id.txtOrganizationRoleAllowed;
      TextView txtOrganizationRoleAllowed = ViewBindings.findChildViewById(rootView, id);
      if (txtOrganizationRoleAllowed == null) {
        break missingId;
      }

      id = R.id.txtOrganizationRoleNotAllowed;
      TextView txtOrganizationRoleNotAllowed = ViewBindings.findChildViewById(rootView, id);
      if (txtOrganizationRoleNotAllowed == null) {
        break missingId;
      }

      id = R.id.txtWebRoleAllowed;
      TextView txtWebRoleAllowed = ViewBindings.findChildViewById(rootView, id);
      if (txtWebRoleAllowed == null) {
        break missingId;
      }

      id = R.id.txtWebRoleNotAllowed;
      TextView txtWebRoleNotAllowed = ViewBindings.findChildViewById(rootView, id);
      if (txtWebRoleNotAllowed == null) {
        break missingId;
      }

      // All 32 lookups succeeded; the cast needs the layout's root to be a RelativeLayout and
      // otherwise throws ClassCastException instead of the message below.
      return new SummaryRuleFragmentBinding((RelativeLayout) rootView, clEmployeeRole,
          clGeneralRole, clOrganizationRole, clWebRole, cvDepartmentRole, cvEmployeeRole,
          cvGeneralRule, imgArrowRightDepartmentRole, imgArrowRightEmployeeRole,
          imgArrowRightGeneralRole, imgArrowRightWebAdminRole, imgBgDepartmentRule, imgBgEmployeeRole,
          imgBgGeneralRule, imgBgWebAdminRole, imgWarning, loading, materialCardView, sv1,
          textNoInternet, textView, txtDepartmentRule, txtEmployeeRole, txtEmployeeRoleAllowed,
          txtEmployeeRoleNotAllowed, txtGeneralROleNotAllowed, txtGeneralRoleAllowed,
          txtGeneralRule, txtOrganizationRoleAllowed, txtOrganizationRoleNotAllowed,
          txtWebRoleAllowed, txtWebRoleNotAllowed);
    }
    // id still holds the value from the lookup that failed; getResourceName turns it into a name
    // of the form package:id/entry, so a missing imgWarning is reported by that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps bind's @NonNull result, so callers never receive a
    // partially filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
