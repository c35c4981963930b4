/*
 * Holds typed references to the views of the dialog_select_religion layout, whose root is a
 * ScrollView. The two inflate overloads build the tree and hand its root to bind, and bind can
 * also be called on a tree inflated elsewhere. bind looks up fifteen child views one after
 * another, keeps each as a local, and only constructs the binding once all of them are present.
 * The first id that cannot be found ends the lookups and becomes the subject of the thrown
 * exception. All fields are final and are set once in the constructor, so an instance never points
 * at a different view later.
 */
package app.beltetec.hras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.beltetec.hras.R;

public final class DialogSelectReligionBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed from View to
   * ScrollView, so callers get the scroll container without casting.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView imgBuddha;

  @NonNull
  public final ImageView imgHindu;

  @NonNull
  public final ImageView imgIslam;

  @NonNull
  public final ImageView imgKatolik;

  @NonNull
  public final ImageView imgKhonghucu;

  @NonNull
  public final ImageView imgProtestan;

  @NonNull
  public final LinearLayout llBuddha;

  @NonNull
  public final LinearLayout llClose;

  @NonNull
  public final LinearLayout llHindu;

  @NonNull
  public final LinearLayout llIslam;

  @NonNull
  public final LinearLayout llKatolik;

  @NonNull
  public final LinearLayout llKhonghucu;

  @NonNull
  public final LinearLayout llProtestan;

  @NonNull
  public final LinearLayout mLayoutNews;

  @NonNull
  public final TextView txtNama;

  /**
   * Private, so every instance comes through bind; the parameters follow the same order as the
   * arguments in bind's return statement, so changing one means changing the other.
   */
  private DialogSelectReligionBinding(@NonNull ScrollView rootView, @NonNull ImageView imgBuddha,
      @NonNull ImageView imgHindu, @NonNull ImageView imgIslam, @NonNull ImageView imgKatolik,
      @NonNull ImageView imgKhonghucu, @NonNull ImageView imgProtestan,
      @NonNull LinearLayout llBuddha, @NonNull LinearLayout llClose, @NonNull LinearLayout llHindu,
      @NonNull LinearLayout llIslam, @NonNull LinearLayout llKatolik,
      @NonNull LinearLayout llKhonghucu, @NonNull LinearLayout llProtestan,
      @NonNull LinearLayout mLayoutNews, @NonNull TextView txtNama) {
    this.rootView = rootView;
    this.imgBuddha = imgBuddha;
    this.imgHindu = imgHindu;
    this.imgIslam = imgIslam;
    this.imgKatolik = imgKatolik;
    this.imgKhonghucu = imgKhonghucu;
    this.imgProtestan = imgProtestan;
    this.llBuddha = llBuddha;
    this.llClose = llClose;
    this.llHindu = llHindu;
    this.llIslam = llIslam;
    this.llKatolik = llKatolik;
    this.llKhonghucu = llKhonghucu;
    this.llProtestan = llProtestan;
    this.mLayoutNews = mLayoutNews;
    this.txtNama = txtNama;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectReligionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root ScrollView gets no layout params from a container
    // until someone adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectReligionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is handed to the inflater only so it can build layout params of the right type;
    // attachment is always left false here and done below when asked.
    View root = inflater.inflate(R.layout.dialog_select_religion, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs in both cases, so an attached root that lacks a required child throws after it has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static DialogSelectReligionBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so after a break id is the one that failed. For
    // example, if llClose is absent, the six image lookups and llBuddha succeed, id becomes
    // R.id.llClose, and the message names llClose.
    missingId: {
      // findChildViewById searches the root's descendants, so the views must sit inside the
      // ScrollView rather than being the ScrollView itself.
      id = R.id.imgBuddha;
      ImageView imgBuddha = ViewBindings.findChildViewById(rootView, id);
      if (imgBuddha == null) {
        break missingId;
      }

      id = R.id.imgHindu;
      ImageView imgHindu = ViewBindings.findChildViewById(rootView, id);
      if (imgHindu == null) {
        break missingId;
      }

      id = R.id.imgIslam;
      ImageView imgIslam = ViewBindings.findChildViewById(rootView, id);
      if (imgIslam == null) {
        break missingId;
      }

      id = R.id.imgKatolik;
      ImageView imgKatolik = ViewBindings.findChildViewById(rootView, id);
      if (imgKatolik == null) {
        break missingId;
      }

      id = R.id.imgKhonghucu;
      ImageView imgKhonghucu = ViewBindings.findChildViewById(rootView, id);
      if (imgKhonghucu == null) {
        break missingId;
      }

      id = R.id.imgProtestan;
      ImageView imgProtestan = ViewBindings.findChildViewById(rootView, id);
      if (imgProtestan == null) {
        break missingId;
      }

      id = R.id.llBuddha;
      LinearLayout llBuddha = ViewBindings.findChildViewById(rootView, id);
      if (llBuddha == null) {
        break missingId;
      }

      id = R.id.llClose;
      LinearLayout llClose = ViewBindings.findChildViewById(rootView, id);
      if (llClose == null) {
        break missingId;
      }

      id = R.id.llHindu;
      LinearLayout llHindu = ViewBindings.findChildViewById(rootView, id);
      if (llHindu == null) {
        break missingId;
      }

      id = R.id.llIslam;
      LinearLayout llIslam = ViewBindings.findChildViewById(rootView, id);
      if (llIslam == null) {
        break missingId;
      }

      id = R.id.llKatolik;
      LinearLayout llKatolik = ViewBindings.findChildViewById(rootView, id);
      if (llKatolik == null) {
        break missingId;
      }

      id = R.id.llKhonghucu;
      LinearLayout llKhonghucu = ViewBindings.findChildViewById(rootView, id);
      if (llKhonghucu == null) {
        break missingId;
      }

      id = R.id.llProtestan;
      LinearLayout llProtestan = ViewBindings.findChildViewById(rootView, id);
      if (llProtestan == null) {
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

      // The cast assumes the layout's root is a ScrollView; a tree with any other root type fails
      // here with a ClassCastException after all lookups have passed.
      return new DialogSelectReligionBinding((ScrollView) rootView, imgBuddha, imgHindu, imgIslam,
          imgKatolik, imgKhonghucu, imgProtestan, llBuddha, llClose, llHindu, llIslam, llKatolik,
          llKhonghucu, llProtestan, mLayoutNews, txtNama);
    }
    // The numeric id is turned into its resource name so the message is readable; the error is
    // reported as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
