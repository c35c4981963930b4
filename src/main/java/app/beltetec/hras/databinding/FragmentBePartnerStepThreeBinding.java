/*
 * Connects the layout fragment_be_partner_step_three to typed references, one for each view whose
 * id this class looks up. inflate builds the view tree from the layout, attaches it to a parent if
 * asked, and hands the root to bind. bind finds each required child by id and either builds an
 * instance through the private constructor or throws, naming the first id it could not find.
 * Because only bind calls the constructor, every public field of an instance refers to a non-null
 * view from the same tree, and getRoot returns that tree's RelativeLayout root.
 */
package app.beltetec.hras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
 * Implements ViewBinding so that any code working with bindings can reach the root through
 * getRoot. The view fields are public and final, so each is set once in the constructor and
 * callers read it directly, without a getter or a findViewById call.
 */
public final class FragmentBePartnerStepThreeBinding implements ViewBinding {
  /**
   * The top of the tree, kept private and reached only through getRoot. It is the same object that
   * was passed to bind, cast to RelativeLayout when the instance is built.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton backBT;

  /**
   * bottomLayout is a RelativeLayout found by id like any other child. It is a separate object
   * from rootView and is not what getRoot returns.
   */
  @NonNull
  public final RelativeLayout bottomLayout;

  /**
   * This is the first of 40 ImageView fields, imga1a through imga8e, each named by a digit from 1
   * to 8 and a letter from a to e. bind looks them up in that same digit-then-letter order.
   */
  @NonNull
  public final ImageView imga1a;

  @NonNull
  public final ImageView imga1b;

  @NonNull
  public final ImageView imga1c;

  @NonNull
  public final ImageView imga1d;

  @NonNull
  public final ImageView imga1e;

  @NonNull
  public final ImageView imga2a;

  @NonNull
  public final ImageView imga2b;

  @NonNull
  public final ImageView imga2c;

  @NonNull
  public final ImageView imga2d;

  @NonNull
  public final ImageView imga2e;

  @NonNull
  public final ImageView imga3a;

  @NonNull
  public final ImageView imga3b;

  @NonNull
  public final ImageView imga3c;

  @NonNull
  public final ImageView imga3d;

  @NonNull
  public final ImageView imga3e;

  @NonNull
  public final ImageView imga4a;

  @NonNull
  public final ImageView imga4b;

  @NonNull
  public final ImageView imga4c;

  @NonNull
  public final ImageView imga4d;

  @NonNull
  public final ImageView imga4e;

  @NonNull
  public final ImageView imga5a;

  @NonNull
  public final ImageView imga5b;

  @NonNull
  public final ImageView imga5c;

  @NonNull
  public final ImageView imga5d;

  @NonNull
  public final ImageView imga5e;

  @NonNull
  public final ImageView imga6a;

  @NonNull
  public final ImageView imga6b;

  @NonNull
  public final ImageView imga6c;

  @NonNull
  public final ImageView imga6d;

  @NonNull
  public final ImageView imga6e;

  @NonNull
  public final ImageView imga7a;

  @NonNull
  public final ImageView imga7b;

  @NonNull
  public final ImageView imga7c;

  @NonNull
  public final ImageView imga7d;

  @NonNull
  public final ImageView imga7e;

  @NonNull
  public final ImageView imga8a;

  @NonNull
  public final ImageView imga8b;

  @NonNull
  public final ImageView imga8c;

  @NonNull
  public final ImageView imga8d;

  @NonNull
  public final ImageView imga8e;

  /**
   * Typed as CardView. If the layout's view with this id is of another class, the assignment in
   * bind fails with ClassCastException rather than the missing-view NullPointerException.
   */
  @NonNull
  public final CardView mLayoutImage;

  /**
   * Like backBT, this is a MaterialButton. Both come from the same tree, so anything set on them
   * acts on views in this binding's hierarchy.
   */
  @NonNull
  public final MaterialButton nextBT;

  /**
   * tbApprover and tbisCair are both TableLayout containers. bind checks only that they exist and
   * does not read or change their rows.
   */
  @NonNull
  public final TableLayout tbApprover;

  @NonNull
  public final TableLayout tbisCair;

  /**
   * txt1 to txt8 are the TextViews without a letter suffix. Each is followed by five lettered
   * TextViews (txt1a to txt1e, and so on), giving 48 TextViews in the numbered groups, plus
   * txtKesimpulanA.
   */
  @NonNull
  public final TextView txt1;

  @NonNull
  public final TextView txt1a;

  @NonNull
  public final TextView txt1b;

  @NonNull
  public final TextView txt1c;

  @NonNull
  public final TextView txt1d;

  @NonNull
  public final TextView txt1e;

  @NonNull
  public final TextView txt2;

  @NonNull
  public final TextView txt2a;

  @NonNull
  public final TextView txt2b;

  @NonNull
  public final TextView txt2c;

  @NonNull
  public final TextView txt2d;

  @NonNull
  public final TextView txt2e;

  @NonNull
  public final TextView txt3;

  @NonNull
  public final TextView txt3a;

  @NonNull
  public final TextView txt3b;

  @NonNull
  public final TextView txt3c;

  @NonNull
  public final TextView txt3d;

  @NonNull
  public final TextView txt3e;

  @NonNull
  public final TextView txt4;

  @NonNull
  public final TextView txt4a;

  @NonNull
  public final TextView txt4b;

  @NonNull
  public final TextView txt4c;

  @NonNull
  public final TextView txt4d;

  @NonNull
  public final TextView txt4e;

  @NonNull
  public final TextView txt5;

  @NonNull
  public final TextView txt5a;

  @NonNull
  public final TextView txt5b;

  @NonNull
  public final TextView txt5c;

  @NonNull
  public final TextView txt5d;

  @NonNull
  public final TextView txt5e;

  @NonNull
  public final TextView txt6;

  @NonNull
  public final TextView txt6a;

  @NonNull
  public final TextView txt6b;

  @NonNull
  public final TextView txt6c;

  @NonNull
  public final TextView txt6d;

  @NonNull
  public final TextView txt6e;

  @NonNull
  public final TextView txt7;

  @NonNull
  public final TextView txt7a;

  @NonNull
  public final TextView txt7b;

  @NonNull
  public final TextView txt7c;

  @NonNull
  public final TextView txt7d;

  @NonNull
  public final TextView txt7e;

  @NonNull
  public final TextView txt8;

  @NonNull
  public final TextView txt8a;

  @NonNull
  public final TextView txt8b;

  @NonNull
  public final TextView txt8c;

  @NonNull
  public final TextView txt8d;

  @NonNull
  public final TextView txt8e;

  /**
   * This is the last field and the last lookup in bind, so a layout missing only this view is
   * detected after every other lookup has succeeded.
   */
  @NonNull
  public final TextView txtKesimpulanA;

  /**
   * The constructor does not check its arguments for null, because bind has already checked each
   * one. It only stores references, so construction does no lookups. The parameter order must
   * match the argument list in bind exactly. Many parameters share a type, so swapping two of the
   * same type still compiles and silently wires the wrong view to a field.
   */
  private FragmentBePartnerStepThreeBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton backBT, @NonNull RelativeLayout bottomLayout,
      @NonNull ImageView imga1a, @NonNull ImageView imga1b, @NonNull ImageView imga1c,
      @NonNull ImageView imga1d, @NonNull ImageView imga1e, @NonNull ImageView imga2a,
      @NonNull ImageView imga2b, @NonNull ImageView imga2c, @NonNull ImageView imga2d,
      @NonNull ImageView imga2e, @NonNull ImageView imga3a, @NonNull ImageView imga3b,
      @NonNull ImageView imga3c, @NonNull ImageView imga3d, @NonNull ImageView imga3e,
      @NonNull ImageView imga4a, @NonNull ImageView imga4b, @NonNull ImageView imga4c,
      @NonNull ImageView imga4d, @NonNull ImageView imga4e, @NonNull ImageView imga5a,
      @NonNull ImageView imga5b, @NonNull ImageView imga5c, @NonNull ImageView imga5d,
      @NonNull ImageView imga5e, @NonNull ImageView imga6a, @NonNull ImageView imga6b,
      @NonNull ImageView imga6c, @NonNull ImageView imga6d, @NonNull ImageView imga6e,
      @NonNull ImageView imga7a, @NonNull ImageView imga7b, @NonNull ImageView imga7c,
      @NonNull ImageView imga7d, @NonNull ImageView imga7e, @NonNull ImageView imga8a,
      @NonNull ImageView imga8b, @NonNull ImageView imga8c, @NonNull ImageView imga8d,
      @NonNull ImageView imga8e, @NonNull CardView mLayoutImage, @NonNull MaterialButton nextBT,
      @NonNull TableLayout tbApprover, @NonNull TableLayout tbisCair, @NonNull TextView txt1,
      @NonNull TextView txt1a, @NonNull TextView txt1b, @NonNull TextView txt1c,
      @NonNull TextView txt1d, @NonNull TextView txt1e, @NonNull TextView txt2,
      @NonNull TextView txt2a, @NonNull TextView txt2b, @NonNull TextView txt2c,
      @NonNull TextView txt2d, @NonNull TextView txt2e, @NonNull TextView txt3,
      @NonNull TextView txt3a, @NonNull TextView txt3b, @NonNull TextView txt3c,
      @NonNull TextView txt3d, @NonNull TextView txt3e, @NonNull TextView txt4,
      @NonNull TextView txt4a, @NonNull TextView txt4b, @NonNull TextView txt4c,
      @NonNull TextView txt4d, @NonNull TextView txt4e, @NonNull TextView txt5,
      @NonNull TextView txt5a, @NonNull TextView txt5b, @NonNull TextView txt5c,
      @NonNull TextView txt5d, @NonNull TextView txt5e, @NonNull TextView txt6,
      @NonNull TextView txt6a, @NonNull TextView txt6b, @NonNull TextView txt6c,
      @NonNull TextView txt6d, @NonNull TextView txt6e, @NonNull TextView txt7,
      @NonNull TextView txt7a, @NonNull TextView txt7b, @NonNull TextView txt7c,
      @NonNull TextView txt7d, @NonNull TextView txt7e, @NonNull TextView txt8,
      @NonNull TextView txt8a, @NonNull TextView txt8b, @NonNull TextView txt8c,
      @NonNull TextView txt8d, @NonNull TextView txt8e, @NonNull TextView txtKesimpulanA) {
    // rootView is stored as received. It is the same object bind searched, so every field assigned
    // below is a view found under it.
    this.rootView = rootView;
    this.backBT = backBT;
    this.bottomLayout = bottomLayout;
    this.imga1a = imga1a;
    this.imga1b = imga1b;
    this.imga1c = imga1c;
    this.imga1d = imga1d;
    this.imga1e = imga1e;
    this.imga2a = imga2a;
    this.imga2b = imga2b;
    this.imga2c = imga2c;
    this.imga2d = imga2d;
    this.imga2e = imga2e;
    this.imga3a = imga3a;
    this.imga3b = imga3b;
    this.imga3c = imga3c;
    this.imga3d = imga3d;
    this.imga3e = imga3e;
    this.imga4a = imga4a;
    this.imga4b = imga4b;
    this.imga4c = imga4c;
    this.imga4d = imga4d;
    this.imga4e = imga4e;
    this.imga5a = imga5a;
    this.imga5b = imga5b;
    this.imga5c = imga5c;
    this.imga5d = imga5d;
    this.imga5e = imga5e;
    this.imga6a = imga6a;
    this.imga6b = imga6b;
    this.imga6c = imga6c;
    this.imga6d = imga6d;
    this.imga6e = imga6e;
    this.imga7a = imga7a;
    this.imga7b = imga7b;
    this.imga7c = imga7c;
    this.imga7d = imga7d;
    this.imga7e = imga7e;
    this.imga8a = imga8a;
    this.imga8b = imga8b;
    this.imga8c = imga8c;
    this.imga8d = imga8d;
    this.imga8e = imga8e;
    this.mLayoutImage = mLayoutImage;
    this.nextBT = nextBT;
    this.tbApprover = tbApprover;
    this.tbisCair = tbisCair;
    this.txt1 = txt1;
    this.txt1a = txt1a;
    this.txt1b = txt1b;
    this.txt1c = txt1c;
    this.txt1d = txt1d;
    this.txt1e = txt1e;
    this.txt2 = txt2;
    this.txt2a = txt2a;
    this.txt2b = txt2b;
    this.txt2c = txt2c;
    this.txt2d = txt2d;
    this.txt2e = txt2e;
    this.txt3 = txt3;
    this.txt3a = txt3a;
    this.txt3b = txt3b;
    this.txt3c = txt3c;
    this.txt3d = txt3d;
    this.txt3e = txt3e;
    this.txt4 = txt4;
    this.txt4a = txt4a;
    this.txt4b = txt4b;
    this.txt4c = txt4c;
    this.txt4d = txt4d;
    this.txt4e = txt4e;
    this.txt5 = txt5;
    this.txt5a = txt5a;
    this.txt5b = txt5b;
    this.txt5c = txt5c;
    this.txt5d = txt5d;
    this.txt5e = txt5e;
    this.txt6 = txt6;
    this.txt6a = txt6a;
    this.txt6b = txt6b;
    this.txt6c = txt6c;
    this.txt6d = txt6d;
    this.txt6e = txt6e;
    this.txt7 = txt7;
    this.txt7a = txt7a;
    this.txt7b = txt7b;
    this.txt7c = txt7c;
    this.txt7d = txt7d;
    this.txt7e = txt7e;
    this.txt8 = txt8;
    this.txt8a = txt8a;
    this.txt8b = txt8b;
    this.txt8c = txt8c;
    this.txt8d = txt8d;
    this.txt8e = txt8e;
    // Each final field must be assigned here exactly once. Adding a view means adding a field, a
    // parameter, an assignment and a matching lookup in bind.
    this.txtKesimpulanA = txtKesimpulanA;
  }

  /**
   * Satisfies ViewBinding.getRoot with a narrower return type, RelativeLayout, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the stored reference rather than a new view, so repeated calls give the same object.
    return rootView;
  }

  /**
   * For callers that have no parent ViewGroup at inflation time.
   */
  @NonNull
  public static FragmentBePartnerStepThreeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no ViewGroup to build layout params from, so layout_
    // attributes on the layout's root element are dropped until the view is added to a parent.
    // Because attachToParent is false, the null parent is never dereferenced.
    return inflate(inflater, null, false);
  }

  /**
   * The main entry point: it inflates, optionally attaches, then binds, in that order.
   */
  @NonNull
  public static FragmentBePartnerStepThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. With a non-null
    // parent it still uses that parent to create matching layout params for the root. The call
    // then returns the layout's own root rather than the parent, and the layout's root is what
    // bind needs.
    View root = inflater.inflate(R.layout.fragment_be_partner_step_three, parent, false);
    // Attaching here, after inflation, keeps root pointing at the layout's root in both cases.
    // When attachToParent is true, parent must be non-null, or the addView call below throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching. In the attach case, a missing view therefore throws only after
    // the root has already been added to parent.
    return bind(root);
  }

  /**
   * Builds a binding from an existing tree. rootView must be a RelativeLayout that holds every
   * required id; otherwise the method throws and no partial binding is returned.
   */
  @NonNull
  public static FragmentBePartnerStepThreeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code after it, skipping
    // the remaining lookups and the constructor. The only normal exit is the return at the end of
    // the block, so reaching the lines after the block means some lookup returned null.
    missingId: {
      id = R.id.backBT;
      // findChildViewById is generic in its return type, so the declared type here,
      // MaterialButton, is the cast target. A view with this id but of another class throws
      // ClassCastException at this assignment instead of reaching the null check.
      MaterialButton backBT = ViewBindings.findChildViewById(rootView, id);
      // A null result means no view with this id was found under rootView. For example, a layout
      // without backBT fails here with id still equal to R.id.backBT, and the thrown message ends
      // with that id's resource name.
      if (backBT == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      // From here each lookup differs only in id and local name. If imga1a and imga5c were both
      // absent, the block breaks at imga1a and imga5c is never searched. Adding one missing view
      // back can therefore reveal the next one on the following run.
      id = R.id.imga1a;
      ImageView imga1a = ViewBindings.findChildViewById(rootView, id);
      if (imga1a == null) {
        break missingId;
      }

      id = R.id.imga1b;
      ImageView imga1b = ViewBindings.findChildViewById(rootView, id);
      if (imga1b == null) {
        break missingId;
      }

      id = R.id.imga1c;
      ImageView imga1c = ViewBindings.findChildViewById(rootView, id);
      if (imga1c == null) {
        break missingId;
      }

      id = R.id.imga1d;
      ImageView imga1d = ViewBindings.findChildViewById(rootView, id);
      if (imga1d == null) {
        break missingId;
      }

      id = R.id.imga1e;
      ImageView imga1e = ViewBindings.findChildViewById(rootView, id);
      if (imga1e == null) {
        break missingId;
      }

      id = R.id.imga2a;
      ImageView imga2a = ViewBindings.findChildViewById(rootView, id);
      if (imga2a == null) {
        break missingId;
      }

      id = R.id.imga2b;
      ImageView imga2b = ViewBindings.findChildViewById(rootView, id);
      if (imga2b == null) {
        break missingId;
      }

      id = R.id.imga2c;
      ImageView imga2c = ViewBindings.findChildViewById(rootView, id);
      if (imga2c == null) {
        break missingId;
      }

      id = R.id.imga2d;
      ImageView imga2d = ViewBindings.findChildViewById(rootView, id);
      if (imga2d == null) {
        break missingId;
      }

      id = R.id.imga2e;
      ImageView imga2e = ViewBindings.findChildViewById(rootView, id);
      if (imga2e == null) {
        break missingId;
      }

      id = R.id.imga3a;
      ImageView imga3a = ViewBindings.findChildViewById(rootView, id);
      if (imga3a == null) {
        break missingId;
      }

      id = R.id.imga3b;
      ImageView imga3b = ViewBindings.findChildViewById(rootView, id);
      if (imga3b == null) {
        break missingId;
      }

      id = R.id.imga3c;
      ImageView imga3c = ViewBindings.findChildViewById(rootView, id);
      if (imga3c == null) {
        break missingId;
      }

      id = R.id.imga3d;
      ImageView imga3d = ViewBindings.findChildViewById(rootView, id);
      if (imga3d == null) {
        break missingId;
      }

      id = R.id.imga3e;
      ImageView imga3e = ViewBindings.findChildViewById(rootView, id);
      if (imga3e == null) {
        break missingId;
      }

      id = R.id.imga4a;
      ImageView imga4a = ViewBindings.findChildViewById(rootView, id);
      if (imga4a == null) {
        break missingId;
      }

      id = R.id.imga4b;
      ImageView imga4b = ViewBindings.findChildViewById(rootView, id);
      if (imga4b == null) {
        break missingId;
      }

      id = R.id.imga4c;
      ImageView imga4c = ViewBindings.findChildViewById(rootView, id);
      if (imga4c == null) {
        break missingId;
      }

      id = R.id.imga4d;
      ImageView imga4d = ViewBindings.findChildViewById(rootView, id);
      if (imga4d == null) {
        break missingId;
      }

      id = R.id.imga4e;
      ImageView imga4e = ViewBindings.findChildViewById(rootView, id);
      if (imga4e == null) {
        break missingId;
      }

      id = R.id.imga5a;
      ImageView imga5a = ViewBindings.findChildViewById(rootView, id);
      if (imga5a == null) {
        break missingId;
      }

      id = R.id.imga5b;
      ImageView imga5b = ViewBindings.findChildViewById(rootView, id);
      if (imga5b == null) {
        break missingId;
      }

      id = R.id.imga5c;
      ImageView imga5c = ViewBindings.findChildViewById(rootView, id);
      if (imga5c == null) {
        break missingId;
      }

      id = R.id.imga5d;
      ImageView imga5d = ViewBindings.findChildViewById(rootView, id);
      if (imga5d == null) {
        break missingId;
      }

      id = R.id.imga5e;
      ImageView imga5e = ViewBindings.findChildViewById(rootView, id);
      if (imga5e == null) {
        break missingId;
      }

      id = R.id.imga6a;
      ImageView imga6a = ViewBindings.findChildViewById(rootView, id);
      if (imga6a == null) {
        break missingId;
      }

      id = R.id.imga6b;
      ImageView imga6b = ViewBindings.findChildViewById(rootView, id);
      if (imga6b == null) {
        break missingId;
      }

      id = R.id.imga6c;
      ImageView imga6c = ViewBindings.findChildViewById(rootView, id);
      if (imga6c == null) {
        break missingId;
      }

      id = R.id.imga6d;
      ImageView imga6d = ViewBindings.findChildViewById(rootView, id);
      if (imga6d == null) {
        break missingId;
      }

      id = R.id.imga6e;
      ImageView imga6e = ViewBindings.findChildViewById(rootView, id);
      if (imga6e == null) {
        break missingId;
      }

      id = R.id.imga7a;
      ImageView imga7a = ViewBindings.findChildViewById(rootView, id);
      if (imga7a == null) {
        break missingId;
      }

      id = R.id.imga7b;
      ImageView imga7b = ViewBindings.findChildViewById(rootView, id);
      if (imga7b == null) {
        break missingId;
      }

      id = R.id.imga7c;
      ImageView imga7c = ViewBindings.findChildViewById(rootView, id);
      if (imga7c == null) {
        break missingId;
      }

      id = R.id.imga7d;
      ImageView imga7d = ViewBindings.findChildViewById(rootView, id);
      if (imga7d == null) {
        break missingId;
      }

      id = R.id.imga7e;
      ImageView imga7e = ViewBindings.findChildViewById(rootView, id);
      if (imga7e == null) {
        break missingId;
      }

      id = R.id.imga8a;
      ImageView imga8a = ViewBindings.findChildViewById(rootView, id);
      if (imga8a == null) {
        break missingId;
      }

      id = R.id.imga8b;
      ImageView imga8b = ViewBindings.findChildViewById(rootView, id);
      if (imga8b == null) {
        break missingId;
      }

      id = R.id.imga8c;
      ImageView imga8c = ViewBindings.findChildViewById(rootView, id);
      if (imga8c == null) {
        break missingId;
      }

      id = R.id.imga8d;
      ImageView imga8d = ViewBindings.findChildViewById(rootView, id);
      if (imga8d == null) {
        break missingId;
      }

      id = R.id.imga8e;
      ImageView imga8e = ViewBindings.findChildViewById(rootView, id);
      if (imga8e == null) {
        break missingId;
      }

      // Same pattern for mLayoutImage. A view of the wrong class, rather than an absent one,
      // surfaces as ClassCastException, which the labeled block does not intercept.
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

      // txt1 starts the TextView lookups. Each unsuffixed txtN is searched before its lettered
      // views; for example, txt2 is checked after txt1e and before txt2a.
      id = R.id.txt1;
      TextView txt1 = ViewBindings.findChildViewById(rootView, id);
      if (txt1 == null) {
        break missingId;
      }

      id = R.id.txt1a;
      TextView txt1a = ViewBindings.findChildViewById(rootView, id);
      if (txt1a == null) {
        break missingId;
      }

      id = R.id.txt1b;
      TextView txt1b = ViewBindings.findChildViewById(rootView, id);
      if (txt1b == null) {
        break missingId;
      }

      id = R.id.txt1c;
      TextView txt1c = ViewBindings.findChildViewById(rootView, id);
      if (txt1c == null) {
        break missingId;
      }

      id = R.id.txt1d;
      TextView txt1d = ViewBindings.findChildViewById(rootView, id);
      if (txt1d == null) {
        break missingId;
      }

      id = R.id.txt1e;
      TextView txt1e = ViewBindings.findChildViewById(rootView, id);
      if (txt1e == null) {
        break missingId;
      }

      id = R.id.txt2;
      TextView txt2 = ViewBindings.findChildViewById(rootView, id);
      if (txt2 == null) {
        break missingId;
      }

      id = R.id.txt2a;
      TextView txt2a = ViewBindings.findChildViewById(rootView, id);
      if (txt2a == null) {
        break missingId;
      }

      id = R.id.txt2b;
      TextView txt2b = ViewBindings.findChildViewById(rootView, id);
      if (txt2b == null) {
        break missingId;
      }

      id = R.id.txt2c;
      TextView txt2c = ViewBindings.findChildViewById(rootView, id);
      if (txt2c == null) {
        break missingId;
      }

      id = R.id.txt2d;
      TextView txt2d = ViewBindings.findChildViewById(rootView, id);
      if (txt2d == null) {
        break missingId;
      }

      id = R.id.txt2e;
      TextView txt2e = ViewBindings.findChildViewById(rootView, id);
      if (txt2e == null) {
        break missingId;
      }

      id = R.id.txt3;
      TextView txt3 = ViewBindings.findChildViewById(rootView, id);
      if (txt3 == null) {
        break missingId;
      }

      id = R.id.txt3a;
      TextView txt3a = ViewBindings.findChildViewById(rootView, id);
      if (txt3a == null) {
        break missingId;
      }

      id = R.id.txt3b;
      TextView txt3b = ViewBindings.findChildViewById(rootView, id);
      if (txt3b == null) {
        break missingId;
      }

      id = R.id.txt3c;
      TextView txt3c = ViewBindings.findChildViewById(rootView, id);
      if (txt3c == null) {
        break missingId;
      }

      id = R.id.txt3d;
      TextView txt3d = ViewBindings.findChildViewById(rootView, id);
      if (txt3d == null) {
        break missingId;
      }

      id = R.id.txt3e;
      TextView txt3e = ViewBindings.findChildViewById(rootView, id);
      if (txt3e == null) {
        break missingId;
      }

      id = R.id.txt4;
      TextView txt4 = ViewBindings.findChildViewById(rootView, id);
      if (txt4 == null) {
        break missingId;
      }

      id = R.id.txt4a;
      TextView txt4a = ViewBindings.findChildViewById(rootView, id);
      if (txt4a == null) {
        break missingId;
      }

      id = R.id.txt4b;
      TextView txt4b = ViewBindings.findChildViewById(rootView, id);
      if (txt4b == null) {
        break missingId;
      }

      id = R.id.txt4c;
      TextView txt4c = ViewBindings.findChildViewById(rootView, id);
      if (txt4c == null) {
        break missingId;
      }

      id = R.id.txt4d;
      TextView txt4d = ViewBindings.findChildViewById(rootView, id);
      if (txt4d == null) {
        break missingId;
      }

      id = R.id.txt4e;
      TextView txt4e = ViewBindings.findChildViewById(rootView, id);
      if (txt4e == null) {
        break missingId;
      }

      id = R.id.txt5;
      TextView txt5 = ViewBindings.findChildViewById(rootView, id);
      if (txt5 == null) {
        break missingId;
      }

      id = R.id.txt5a;
      TextView txt5a = ViewBindings.findChildViewById(rootView, id);
      if (txt5a == null) {
        break missingId;
      }

      id = R.id.txt5b;
      TextView txt5b = ViewBindings.findChildViewById(rootView, id);
      if (txt5b == null) {
        break missingId;
      }

      id = R.id.txt5c;
      TextView txt5c = ViewBindings.findChildViewById(rootView, id);
      if (txt5c == null) {
        break missingId;
      }

      id = R.id.txt5d;
      TextView txt5d = ViewBindings.findChildViewById(rootView, id);
      if (txt5d == null) {
        break missingId;
      }

      id = R.id.txt5e;
      TextView txt5e = ViewBindings.findChildViewById(rootView, id);
      if (txt5e == null) {
        break missingId;
      }

      id = R.id.txt6;
      TextView txt6 = ViewBindings.findChildViewById(rootView, id);
      if (txt6 == null) {
        break missingId;
      }

      id = R.id.txt6a;
      TextView txt6a = ViewBindings.findChildViewById(rootView, id);
      if (txt6a == null) {
        break missingId;
      }

      id = R.id.txt6b;
      TextView txt6b = ViewBindings.findChildViewById(rootView, id);
      if (txt6b == null) {
        break missingId;
      }

      id = R.id.txt6c;
      TextView txt6c = ViewBindings.findChildViewById(rootView, id);
      if (txt6c == null) {
        break missingId;
      }

      id = R.id.txt6d;
      TextView txt6d = ViewBindings.findChildViewById(rootView, id);
      if (txt6d == null) {
        break missingId;
      }

      id = R.id.txt6e;
      TextView txt6e = ViewBindings.findChildViewById(rootView, id);
      if (txt6e == null) {
        break missingId;
      }

      id = R.id.txt7;
      TextView txt7 = ViewBindings.findChildViewById(rootView, id);
      if (txt7 == null) {
        break missingId;
      }

      id = R.id.txt7a;
      TextView txt7a = ViewBindings.findChildViewById(rootView, id);
      if (txt7a == null) {
        break missingId;
      }

      id = R.id.txt7b;
      TextView txt7b = ViewBindings.findChildViewById(rootView, id);
      if (txt7b == null) {
        break missingId;
      }

      id = R.id.txt7c;
      TextView txt7c = ViewBindings.findChildViewById(rootView, id);
      if (txt7c == null) {
        break missingId;
      }

      id = R.id.txt7d;
      TextView txt7d = ViewBindings.findChildViewById(rootView, id);
      if (txt7d == null) {
        break missingId;
      }

      id = R.id.txt7e;
      TextView txt7e = ViewBindings.findChildViewById(rootView, id);
      if (txt7e == null) {
        break missingId;
      }

      id = R.id.txt8;
      TextView txt8 = ViewBindings.findChildViewById(rootView, id);
      if (txt8 == null) {
        break missingId;
      }

      id = R.id.txt8a;
      TextView txt8a = ViewBindings.findChildViewById(rootView, id);
      if (txt8a == null) {
        break missingId;
      }

      id = R.id.txt8b;
      TextView txt8b = ViewBindings.findChildViewById(rootView, id);
      if (txt8b == null) {
        break missingId;
      }

      id = R.id.txt8c;
      TextView txt8c = ViewBindings.findChildViewById(rootView, id);
      if (txt8c == null) {
        break missingId;
      }

      id = R.id.txt8d;
      TextView txt8d = ViewBindings.findChildViewById(rootView, id);
      if (txt8d == null) {
        break missingId;
      }

      id = R.id.txt8e;
      TextView txt8e = ViewBindings.findChildViewById(rootView, id);
      if (txt8e == null) {
        break missingId;
      }

      // This is the last lookup. Once it passes, every local used in the constructor call below is
      // known to be non-null.
      id = R.id.txtKesimpulanA;
      TextView txtKesimpulanA = ViewBindings.findChildViewById(rootView, id);
      if (txtKesimpulanA == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after every lookup has passed. A root of another
      // type is therefore reported by ClassCastException here, not by a missing-id message,
      // because none of the lookups above depend on the root being a RelativeLayout.
      return new FragmentBePartnerStepThreeBinding((RelativeLayout) rootView, backBT, bottomLayout,
          imga1a, imga1b, imga1c, imga1d, imga1e, imga2a, imga2b, imga2c, imga2d, imga2e, imga3a,
          imga3b, imga3c, imga3d, imga3e, imga4a, imga4b, imga4c, imga4d, imga4e, imga5a, imga5b,
          imga5c, imga5d, imga5e, imga6a, imga6b, imga6c, imga6d, imga6e, imga7a, imga7b, imga7c,
          imga7d, imga7e, imga8a, imga8b, imga8c, imga8d, imga8e, mLayoutImage, nextBT, tbApprover,
          tbisCair, txt1, txt1a, txt1b, txt1c, txt1d, txt1e, txt2, txt2a, txt2b, txt2c, txt2d,
          txt2e, txt3, txt3a, txt3b, txt3c, txt3d, txt3e, txt4, txt4a, txt4b, txt4c, txt4d, txt4e,
          txt5, txt5a, txt5b, txt5c, txt5d, txt5e, txt6, txt6a, txt6b, txt6c, txt6d, txt6e, txt7,
          txt7a, txt7b, txt7c, txt7d, txt7e, txt8, txt8a, txt8b, txt8c, txt8d, txt8e, txtKesimpulanA);
    }
    // This line is reached only through a break, with id holding the value of the lookup that
    // failed. getResourceName turns that int into a readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a binding with absent views.
    // For example, a missing nextBT yields a message ending in the resource name for R.id.nextBT.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
