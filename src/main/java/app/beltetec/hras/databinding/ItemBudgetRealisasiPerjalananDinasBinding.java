/*
 * Gives typed access to the views of one inflated item layout, so callers can reach them without
 * repeated lookups. Both inflate overloads read R.layout.item_budget_realisasi_perjalanan_dinas
 * and pass its root to bind. bind looks up twenty-one required child views by id in a fixed order
 * and hands them, with the root, to the private constructor. A missing id stops the lookups and
 * throws, so an instance exists only when every field holds a view. All fields are final, so a
 * binding never changes after it is built.
 */
package app.beltetec.hras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.beltetec.hras.R;

import com.google.android.material.card.MaterialCardView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemBudgetRealisasiPerjalananDinasBinding implements ViewBinding {
  /**
   * This is the view given to bind, cast to MaterialCardView. It is private and can be reached
   * only through getRoot.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Each public field below holds a descendant of rootView found by its own id. bind never passes
   * null, so callers can use these fields without null checks.
   */
  @NonNull
  public final ConstraintLayout clFoto;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ConstraintLayout constraintLayout7;

  @NonNull
  public final MaterialCardView cvInfoRealisasi;

  @NonNull
  public final EditText edtBudgetNominalOfficilTravel;

  @NonNull
  public final EditText edtSelectActivities;

  @NonNull
  public final EditText edtTanggal;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final EditText mEditDescription;

  @NonNull
  public final ImageView mImagViewChoose;

  @NonNull
  public final RoundedImageView mImageViewSelected;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView textView129;

  @NonNull
  public final TextView textView134;

  @NonNull
  public final TextView textView66;

  @NonNull
  public final TextView textView67;

  @NonNull
  public final TextView textView97;

  @NonNull
  public final TextView txtCatBudget;

  @NonNull
  public final TextView txtInfoItemRealisasi;

  @NonNull
  public final TextView txtNumber;

  /**
   * The constructor is private, so bind is the only way to build an instance. It stores each
   * argument as given and checks nothing, because bind has already rejected nulls.
   */
  private ItemBudgetRealisasiPerjalananDinasBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout clFoto, @NonNull ConstraintLayout constraintLayout2,
      @NonNull ConstraintLayout constraintLayout7, @NonNull MaterialCardView cvInfoRealisasi,
      @NonNull EditText edtBudgetNominalOfficilTravel, @NonNull EditText edtSelectActivities,
      @NonNull EditText edtTanggal, @NonNull ImageView imageView12, @NonNull ImageView imgDelete,
      @NonNull EditText mEditDescription, @NonNull ImageView mImagViewChoose,
      @NonNull RoundedImageView mImageViewSelected, @NonNull ProgressBar progress,
      @NonNull TextView textView129, @NonNull TextView textView134, @NonNull TextView textView66,
      @NonNull TextView textView67, @NonNull TextView textView97, @NonNull TextView txtCatBudget,
      @NonNull TextView txtInfoItemRealisasi, @NonNull TextView txtNumber) {
    this.rootView = rootView;
    this.clFoto = clFoto;
    this.constraintLayout2 = constraintLayout2;
    this.constraintLayout7 = constraintLayout7;
    this.cvInfoRealisasi = cvInfoRealisasi;
    this.edtBudgetNominalOfficilTravel = edtBudgetNominalOfficilTravel;
    this.edtSelectActivities = edtSelectActivities;
    this.edtTanggal = edtTanggal;
    this.imageView12 = imageView12;
    this.imgDelete = imgDelete;
    this.mEditDescription = mEditDescription;
    this.mImagViewChoose = mImagViewChoose;
    this.mImageViewSelected = mImageViewSelected;
    this.progress = progress;
    this.textView129 = textView129;
    this.textView134 = textView134;
    this.textView66 = textView66;
    this.textView67 = textView67;
    this.textView97 = textView97;
    this.txtCatBudget = txtCatBudget;
    this.txtInfoItemRealisasi = txtInfoItemRealisasi;
    this.txtNumber = txtNumber;
  }

  /**
   * Returns the same card on every call. This is the view a caller attaches to a parent.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build layout params from. The root's XML
   * width and height attributes are therefore not applied as layout params, and nothing is
   * attached.
   */
  @NonNull
  public static ItemBudgetRealisasiPerjalananDinasBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent true requires a non-null parent, because addView is called on it
   * directly.
   */
  @NonNull
  public static ItemBudgetRealisasiPerjalananDinasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the new card itself rather than the parent.
    // A non-null parent still supplies the layout params, and bind needs the card as its root.
    View root = inflater.inflate(R.layout.item_budget_realisasi_perjalanan_dinas, parent, false);
    // Adding the view by hand after inflation attaches it just as attachToRoot true would, while
    // root still points at the inflated card.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind works on any view inflated from this layout, not only on views from inflate.
   * ViewBindings.findChildViewById searches the root's children in the order below. For example,
   * if constraintLayout7 and txtNumber were both gone, id would hold R.id.constraintLayout7 at the
   * break, and only that name would appear in the message.
   */
  @NonNull
  public static ItemBudgetRealisasiPerjalananDinasBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The labeled block lets each failed check jump straight to the error path, with id still set.
    // The views found so far go out of scope there and are dropped.
    missingId: {
      // id must be assigned before each lookup. If the assignment came after the null check, the
      // message would name the previous view instead of the missing one.
      id = R.id.clFoto;
      ConstraintLayout clFoto = ViewBindings.findChildViewById(rootView, id);
      if (clFoto == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.constraintLayout7;
      ConstraintLayout constraintLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout7 == null) {
        break missingId;
      }

      id = R.id.cvInfoRealisasi;
      MaterialCardView cvInfoRealisasi = ViewBindings.findChildViewById(rootView, id);
      if (cvInfoRealisasi == null) {
        break missingId;
      }

      id = R.id.edtBudgetNominalOfficilTravel;
      EditText edtBudgetNominalOfficilTravel = ViewBindings.findChildViewById(rootView, id);
      if (edtBudgetNominalOfficilTravel == null) {
        break missingId;
      }

      id = R.id.edtSelectActivities;
      EditText edtSelectActivities = ViewBindings.findChildViewById(rootView, id);
      if (edtSelectActivities == null) {
        break missingId;
      }

      id = R.id.edtTanggal;
      EditText edtTanggal = ViewBindings.findChildViewById(rootView, id);
      if (edtTanggal == null) {
        break missingId;
      }

      id = R.id.imageView12;
      ImageView imageView12 = ViewBindings.findChildViewById(rootView, id);
      if (imageView12 == null) {
        break missingId;
      }

      id = R.id.imgDelete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.mEditDescription;
      EditText mEditDescription = ViewBindings.findChildViewById(rootView, id);
      if (mEditDescription == null) {
        break missingId;
      }

      id = R.id.mImagViewChoose;
      ImageView mImagViewChoose = ViewBindings.findChildViewById(rootView, id);
      if (mImagViewChoose == null) {
        break missingId;
      }

      id = R.id.mImageViewSelected;
      RoundedImageView mImageViewSelected = ViewBindings.findChildViewById(rootView, id);
      if (mImageViewSelected == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.textView129;
      TextView textView129 = ViewBindings.findChildViewById(rootView, id);
      if (textView129 == null) {
        break missingId;
      }

      id = R.id.textView134;
      TextView textView134 = ViewBindings.findChildViewById(rootView, id);
      if (textView134 == null) {
        break missingId;
      }

      id = R.id.textView66;
      TextView textView66 = ViewBindings.findChildViewById(rootView, id);
      if (textView66 == null) {
        break missingId;
      }

      id = R.id.textView67;
      TextView textView67 = ViewBindings.findChildViewById(rootView, id);
      if (textView67 == null) {
        break missingId;
      }

      id = R.id.textView97;
      TextView textView97 = ViewBindings.findChildViewById(rootView, id);
      if (textView97 == null) {
        break missingId;
      }

      id = R.id.txtCatBudget;
      TextView txtCatBudget = ViewBindings.findChildViewById(rootView, id);
      if (txtCatBudget == null) {
        break missingId;
      }

      id = R.id.txtInfoItemRealisasi;
      TextView txtInfoItemRealisasi = ViewBindings.findChildViewById(rootView, id);
      if (txtInfoItemRealisasi == null) {
        break missingId;
      }

      id = R.id.txtNumber;
      TextView txtNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtNumber == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a MaterialCardView. A root of
      // another type therefore fails here, even after all twenty-one children were found.
      return new ItemBudgetRealisasiPerjalananDinasBinding((MaterialCardView) rootView, clFoto,
          constraintLayout2, constraintLayout7, cvInfoRealisasi, edtBudgetNominalOfficilTravel,
          edtSelectActivities, edtTanggal, imageView12, imgDelete, mEditDescription,
          mImagViewChoose, mImageViewSelected, progress, textView129, textView134, textView66,
          textView67, textView97, txtCatBudget, txtInfoItemRealisasi, txtNumber);
    }
    // This is reached only by a break. getResourceName returns the package:type/entry form, for
    // example app.beltetec.hras:id/txtNumber.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is a NullPointerException rather than a checked exception, so callers of bind
    // and inflate need no throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
