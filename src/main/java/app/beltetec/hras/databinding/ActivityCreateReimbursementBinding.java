/*
 * Binds the views of the activity_create_reimbursement layout, whose root is a ConstraintLayout,
 * to typed final fields. Callers either inflate the layout through one of the inflate overloads or
 * pass an existing tree to bind. Both paths end in bind, which looks up the 22 required child ids
 * beneath the root and builds the instance only when every one is found. Unlike the two
 * scroll-view bindings, the root has no separate field and is reached only through getRoot. One
 * field uses RoundedImageView from the com.makeramen library, so the layout must declare that
 * widget under its id.
 */
package app.beltetec.hras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.beltetec.hras.R;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Created only by bind via the private constructor; each public field is final and non-null
 * afterwards.
 */
public final class ActivityCreateReimbursementBinding implements ViewBinding {
  /**
   * The layout's root; it is cast to ConstraintLayout only when the instance is constructed, after
   * all lookups have passed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clActivityLayout;

  @NonNull
  public final ConstraintLayout clKasbonLayout;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  /**
   * Filled from the layout id container_tipe_realisasi; the field name is the camel-case form of
   * that id.
   */
  @NonNull
  public final ConstraintLayout containerTipeRealisasi;

  @NonNull
  public final Button mButtonSend6;

  @NonNull
  public final EditText mEdtAktivitiesReimburse;

  @NonNull
  public final EditText mEdtAmountReimburse;

  @NonNull
  public final EditText mEdtCategoryReimburse;

  @NonNull
  public final EditText mEdtDescReimburse;

  @NonNull
  public final EditText mEdtKasbonReimburse;

  @NonNull
  public final EditText mEdtTglReimburse;

  @NonNull
  public final EditText mEdtTipeRealisasi;

  @NonNull
  public final ImageView mImagViewChoose;

  /**
   * Typed as RoundedImageView, not ImageView, so the widget under this id must be that class or a
   * subclass, or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final RoundedImageView mImageViewSelected;

  @NonNull
  public final TextView textView65;

  @NonNull
  public final TextView textView71;

  @NonNull
  public final TextView textView75;

  @NonNull
  public final TextView textView76;

  @NonNull
  public final TextView textView77;

  @NonNull
  public final TextView textView78;

  @NonNull
  public final TextView textView80;

  /**
   * Filled from the layout id tv_judul_tipe.
   */
  @NonNull
  public final TextView tvJudulTipe;

  /**
   * Receives views that bind has already null-checked, and stores them as given.
   */
  private ActivityCreateReimbursementBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clActivityLayout, @NonNull ConstraintLayout clKasbonLayout,
      @NonNull ConstraintLayout constraintLayout2, @NonNull ConstraintLayout containerTipeRealisasi,
      @NonNull Button mButtonSend6, @NonNull EditText mEdtAktivitiesReimburse,
      @NonNull EditText mEdtAmountReimburse, @NonNull EditText mEdtCategoryReimburse,
      @NonNull EditText mEdtDescReimburse, @NonNull EditText mEdtKasbonReimburse,
      @NonNull EditText mEdtTglReimburse, @NonNull EditText mEdtTipeRealisasi,
      @NonNull ImageView mImagViewChoose, @NonNull RoundedImageView mImageViewSelected,
      @NonNull TextView textView65, @NonNull TextView textView71, @NonNull TextView textView75,
      @NonNull TextView textView76, @NonNull TextView textView77, @NonNull TextView textView78,
      @NonNull TextView textView80, @NonNull TextView tvJudulTipe) {
    this.rootView = rootView;
    this.clActivityLayout = clActivityLayout;
    this.clKasbonLayout = clKasbonLayout;
    this.constraintLayout2 = constraintLayout2;
    this.containerTipeRealisasi = containerTipeRealisasi;
    this.mButtonSend6 = mButtonSend6;
    this.mEdtAktivitiesReimburse = mEdtAktivitiesReimburse;
    this.mEdtAmountReimburse = mEdtAmountReimburse;
    this.mEdtCategoryReimburse = mEdtCategoryReimburse;
    this.mEdtDescReimburse = mEdtDescReimburse;
    this.mEdtKasbonReimburse = mEdtKasbonReimburse;
    this.mEdtTglReimburse = mEdtTglReimburse;
    this.mEdtTipeRealisasi = mEdtTipeRealisasi;
    this.mImagViewChoose = mImagViewChoose;
    this.mImageViewSelected = mImageViewSelected;
    this.textView65 = textView65;
    this.textView71 = textView71;
    this.textView75 = textView75;
    this.textView76 = textView76;
    this.textView77 = textView77;
    this.textView78 = textView78;
    this.textView80 = textView80;
    this.tvJudulTipe = tvJudulTipe;
  }

  /**
   * Returns the root that bind received; it is the only handle on the root, because no other field
   * exposes it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is neither given container layout params nor attached; the
   * caller attaches getRoot.
   */
  @NonNull
  public static ActivityCreateReimbursementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, because it is dereferenced to add the
   * root.
   */
  @NonNull
  public static ActivityCreateReimbursementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot set to false, so with a parent the root still gets layout params
    // suited to it, and the add is left to the step below.
    View root = inflater.inflate(R.layout.activity_create_reimbursement, parent, false);
    if (attachToParent) {
      // Appends the root as the last child of parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the 22 child ids in a fixed order and stops at the first one that is missing.
   * Example: if mEdtAmountReimburse and textView78 are both missing, the exception names
   * mEdtAmountReimburse, because it is checked earlier.
   */
  @NonNull
  public static ActivityCreateReimbursementBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The labeled block separates the two outcomes: a break skips to the error path, while full
    // success returns from inside.
    missingId: {
      // id is updated before every lookup, so after a break it holds the id that was not found.
      id = R.id.clActivityLayout;
      ConstraintLayout clActivityLayout = ViewBindings.findChildViewById(rootView, id);
      if (clActivityLayout == null) {
        break missingId;
      }

      id = R.id.clKasbonLayout;
      ConstraintLayout clKasbonLayout = ViewBindings.findChildViewById(rootView, id);
      if (clKasbonLayout == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      // The layout id uses underscores, while the local and field names are camel case.
      id = R.id.container_tipe_realisasi;
      ConstraintLayout containerTipeRealisasi = ViewBindings.findChildViewById(rootView, id);
      if (containerTipeRealisasi == null) {
        break missingId;
      }

      id = R.id.mButtonSend6;
      Button mButtonSend6 = ViewBindings.findChildViewById(rootView, id);
      if (mButtonSend6 == null) {
        break missingId;
      }

      id = R.id.mEdtAktivitiesReimburse;
      EditText mEdtAktivitiesReimburse = ViewBindings.findChildViewById(rootView, id);
      if (mEdtAktivitiesReimburse == null) {
        break missingId;
      }

      id = R.id.mEdtAmountReimburse;
      EditText mEdtAmountReimburse = ViewBindings.findChildViewById(rootView, id);
      if (mEdtAmountReimburse == null) {
        break missingId;
      }

      id = R.id.mEdtCategoryReimburse;
      EditText mEdtCategoryReimburse = ViewBindings.findChildViewById(rootView, id);
      if (mEdtCategoryReimburse == null) {
        break missingId;
      }

      id = R.id.mEdtDescReimburse;
      EditText mEdtDescReimburse = ViewBindings.findChildViewById(rootView, id);
      if (mEdtDescReimburse == null) {
        break missingId;
      }

      id = R.id.mEdtKasbonReimburse;
      EditText mEdtKasbonReimburse = ViewBindings.findChildViewById(rootView, id);
      if (mEdtKasbonReimburse == null) {
        break missingId;
      }

      id = R.id.mEdtTglReimburse;
      EditText mEdtTglReimburse = ViewBindings.findChildViewById(rootView, id);
      if (mEdtTglReimburse == null) {
        break missingId;
      }

      id = R.id.mEdtTipeRealisasi;
      EditText mEdtTipeRealisasi = ViewBindings.findChildViewById(rootView, id);
      if (mEdtTipeRealisasi == null) {
        break missingId;
      }

      id = R.id.mImagViewChoose;
      ImageView mImagViewChoose = ViewBindings.findChildViewById(rootView, id);
      if (mImagViewChoose == null) {
        break missingId;
      }

      id = R.id.mImageViewSelected;
      // findChildViewById's generic result is cast to RoundedImageView by this assignment.
      RoundedImageView mImageViewSelected = ViewBindings.findChildViewById(rootView, id);
      if (mImageViewSelected == null) {
        break missingId;
      }

      id = R.id.textView65;
      TextView textView65 = ViewBindings.findChildViewById(rootView, id);
      if (textView65 == null) {
        break missingId;
      }

      id = R.id.textView71;
      TextView textView71 = ViewBindings.findChildViewById(rootView, id);
      if (textView71 == null) {
        break missingId;
      }

      id = R.id.textView75;
      TextView textView75 = ViewBindings.findChildViewById(rootView, id);
      if (textView75 == null) {
        break missingId;
      }

      id = R.id.textView76;
      TextView textView76 = ViewBindings.findChildViewById(rootView, id);
      if (textView76 == null) {
        break missingId;
      }

      id = R.id.textView77;
      TextView textView77 = ViewBindings.findChildViewById(rootView, id);
      if (textView77 == null) {
        break missingId;
      }

      id = R.id.textView78;
      TextView textView78 = ViewBindings.findChildViewById(rootView, id);
      if (textView78 == null) {
        break missingId;
      }

      id = R.id.textView80;
      TextView textView80 = ViewBindings.findChildViewById(rootView, id);
      if (textView80 == null) {
        break missingId;
      }

      // Last lookup in the order; reaching the return below means every required view was found.
      id = R.id.tv_judul_tipe;
      TextView tvJudulTipe = ViewBindings.findChildViewById(rootView, id);
      if (tvJudulTipe == null) {
        break missingId;
      }

      // This is the only place the root is cast, so a root that is not a ConstraintLayout passes
      // all 22 lookups and then fails here with a ClassCastException.
      return new ActivityCreateReimbursementBinding((ConstraintLayout) rootView, clActivityLayout,
          clKasbonLayout, constraintLayout2, containerTipeRealisasi, mButtonSend6,
          mEdtAktivitiesReimburse, mEdtAmountReimburse, mEdtCategoryReimburse, mEdtDescReimburse,
          mEdtKasbonReimburse, mEdtTglReimburse, mEdtTipeRealisasi, mImagViewChoose,
          mImageViewSelected, textView65, textView71, textView75, textView76, textView77,
          textView78, textView80, tvJudulTipe);
    }
    // Resolves the numeric id to its package:type/entry name, for example one ending in
    // id/container_tipe_realisasi, so the message shows the layout's id name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers never receive a binding with an unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
