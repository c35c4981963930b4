/*
 * Binds the rule_fragment layout to typed view references. inflate builds the view tree and hands
 * it to bind, which looks up each required child by id under the root and passes them all to the
 * private constructor. A binding is created only when all eight children are found and the root is
 * a RelativeLayout; otherwise bind throws, so no partial object is ever returned.
 */
package app.beltetec.hras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.beltetec.hras.R;

public final class RuleFragmentBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, as ViewBinding requires; the child views are
   * public final fields, set once.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardLayout;

  @NonNull
  public final TextView lblGeneralRule;

  @NonNull
  public final TextView lblOrgRule;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final RecyclerView recyclerViewGeneral;

  @NonNull
  public final RecyclerView recyclerViewOrganization;

  @NonNull
  public final ScrollView sv1;

  @NonNull
  public final TextView textNoInternet;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument arrives null.
   */
  private RuleFragmentBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardLayout,
      @NonNull TextView lblGeneralRule, @NonNull TextView lblOrgRule, @NonNull ProgressBar loading,
      @NonNull RecyclerView recyclerViewGeneral, @NonNull RecyclerView recyclerViewOrganization,
      @NonNull ScrollView sv1, @NonNull TextView textNoInternet) {
    this.rootView = rootView;
    this.cardLayout = cardLayout;
    this.lblGeneralRule = lblGeneralRule;
    this.lblOrgRule = lblOrgRule;
    this.loading = loading;
    this.recyclerViewGeneral = recyclerViewGeneral;
    this.recyclerViewOrganization = recyclerViewOrganization;
    this.sv1 = sv1;
    this.textNoInternet = textNoInternet;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RuleFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is left
    // for the caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RuleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; parent only supplies layout parameters for the root.
    // Attaching is done by addView below, so passing true with a null parent fails there with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.rule_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RuleFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in field order and any failure jumps past the return, so with several views
    // missing only the first one is reported.
    missingId: {
      id = R.id.cardLayout;
      CardView cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.lblGeneralRule;
      TextView lblGeneralRule = ViewBindings.findChildViewById(rootView, id);
      if (lblGeneralRule == null) {
        break missingId;
      }

      id = R.id.lblOrgRule;
      TextView lblOrgRule = ViewBindings.findChildViewById(rootView, id);
      if (lblOrgRule == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.recyclerViewGeneral;
      RecyclerView recyclerViewGeneral = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewGeneral == null) {
        break missingId;
      }

      id = R.id.recyclerViewOrganization;
      RecyclerView recyclerViewOrganization = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewOrganization == null) {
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

      // Reached only when all eight lookups found a view; the cast throws ClassCastException if
      // the layout's root is not a RelativeLayout.
      return new RuleFragmentBinding((RelativeLayout) rootView, cardLayout, lblGeneralRule,
          lblOrgRule, loading, recyclerViewGeneral, recyclerViewOrganization, sv1, textNoInternet);
    }
    // id still holds the failed lookup's value; getResourceName turns it into a name of the form
    // package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
