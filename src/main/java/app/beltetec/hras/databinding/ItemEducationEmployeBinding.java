/*
 * Gives typed access to the views of one education list item: an inflater or an existing view tree
 * goes in, each required child is found by its resource ID, and each is kept in a final public
 * field. Both inflate overloads end in bind, the only place an instance is built, so a returned
 * object has every field set to a view from the tree. A layout that lacks any listed ID, or whose
 * root is not a ConstraintLayout, makes bind throw instead of producing a partly filled object.
 */
package app.beltetec.hras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.beltetec.hras.R;

import com.google.android.material.card.MaterialCardView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds view references only and adds no state or behaviour of its own, so any change to text,
 * images or listeners goes straight to the public fields.
 */
public final class ItemEducationEmployeBinding implements ViewBinding {
  /**
   * The inflated top-level view, handed out by getRoot; bind fills it by casting the view it was
   * given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cvInfo;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final ImageView imgEdit;

  /**
   * Typed as the CircleImageView library class, so the view under this ID must be of that class,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CircleImageView itemBgImageEducation;

  /**
   * The same object as rootView, because bind takes it from the cast root instead of searching for
   * it.
   */
  @NonNull
  public final ConstraintLayout mMainLayout;

  @NonNull
  public final TextView mTxtStatus;

  @NonNull
  public final TextView textView34;

  @NonNull
  public final TextView textView36;

  @NonNull
  public final TextView textView42;

  @NonNull
  public final TextView textView43;

  @NonNull
  public final TextView textView44;

  @NonNull
  public final TextView textView45;

  @NonNull
  public final TextView textView46;

  @NonNull
  public final TextView textView47;

  @NonNull
  public final TextView textView48;

  @NonNull
  public final TextView textView49;

  @NonNull
  public final TextView txtAlamat;

  @NonNull
  public final TextView txtIPK;

  @NonNull
  public final TextView txtJurusan;

  @NonNull
  public final TextView txtPerusahaan;

  @NonNull
  public final TextView txtRiwayatCatatanRequestEditProfil;

  @NonNull
  public final TextView txtRiwayatPeresponRequestEditProfil;

  @NonNull
  public final TextView txtRiwayatStatusRequestEditProfil;

  @NonNull
  public final TextView txtRiwayatTanggalPengajuanRequestEditProfil;

  @NonNull
  public final TextView txtTanggal;

  @NonNull
  public final TextView txtTingkat;

  /**
   * Typed as plain View, so the lookup accepts a child of any class under R.id.view.
   */
  @NonNull
  public final View view;

  /**
   * Private, so bind is the only path that creates an instance; it only stores its arguments, and
   * since many of them share the type TextView, a swapped pair would compile and silently bind the
   * wrong views.
   */
  private ItemEducationEmployeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cvInfo, @NonNull ImageView imageView12, @NonNull ImageView imgEdit,
      @NonNull CircleImageView itemBgImageEducation, @NonNull ConstraintLayout mMainLayout,
      @NonNull TextView mTxtStatus, @NonNull TextView textView34, @NonNull TextView textView36,
      @NonNull TextView textView42, @NonNull TextView textView43, @NonNull TextView textView44,
      @NonNull TextView textView45, @NonNull TextView textView46, @NonNull TextView textView47,
      @NonNull TextView textView48, @NonNull TextView textView49, @NonNull TextView txtAlamat,
      @NonNull TextView txtIPK, @NonNull TextView txtJurusan, @NonNull TextView txtPerusahaan,
      @NonNull TextView txtRiwayatCatatanRequestEditProfil,
      @NonNull TextView txtRiwayatPeresponRequestEditProfil,
      @NonNull TextView txtRiwayatStatusRequestEditProfil,
      @NonNull TextView txtRiwayatTanggalPengajuanRequestEditProfil,
      @NonNull TextView txtTanggal, @NonNull TextView txtTingkat, @NonNull View view) {
    this.rootView = rootView;
    this.cvInfo = cvInfo;
    this.imageView12 = imageView12;
    this.imgEdit = imgEdit;
    this.itemBgImageEducation = itemBgImageEducation;
    this.mMainLayout = mMainLayout;
    this.mTxtStatus = mTxtStatus;
    this.textView34 = textView34;
    this.textView36 = textView36;
    this.textView42 = textView42;
    this.textView43 = textView43;
    this.textView44 = textView44;
    this.textView45 = textView45;
    this.textView46 = textView46;
    this.textView47 = textView47;
    this.textView48 = textView48;
    this.textView49 = textView49;
    this.txtAlamat = txtAlamat;
    this.txtIPK = txtIPK;
    this.txtJurusan = txtJurusan;
    this.txtPerusahaan = txtPerusahaan;
    this.txtRiwayatCatatanRequestEditProfil = txtRiwayatCatatanRequestEditProfil;
    this.txtRiwayatPeresponRequestEditProfil = txtRiwayatPeresponRequestEditProfil;
    this.txtRiwayatStatusRequestEditProfil = txtRiwayatStatusRequestEditProfil;
    this.txtRiwayatTanggalPengajuanRequestEditProfil = txtRiwayatTanggalPengajuanRequestEditProfil;
    this.txtTanggal = txtTanggal;
    this.txtTingkat = txtTingkat;
    this.view = view;
  }

  /**
   * Returns the root to add to a hierarchy; it is the same object as mMainLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container
   * until it is added somewhere.
   */
  @NonNull
  public static ItemEducationEmployeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent, the addView
   * call throws NullPointerException.
   */
  @NonNull
  public static ItemEducationEmployeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because with true the inflater would return
    // parent rather than the item root; passing parent still lets it build layout params for that
    // container, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_education_employe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, or the cast at the mMainLayout step throws
   * ClassCastException once the four lookups before it have succeeded.
   */
  @NonNull
  public static ItemEducationEmployeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Every break out of this labeled block lands on the throw below with id holding the ID just
    // searched for; id is assigned before each break, which is why it may be read after the block,
    // and the label shares its name with the later String local because labels and variables are
    // separate namespaces in Java.
    missingId: {
      // The search covers the descendants of rootView, not rootView itself, and the generic result
      // is cast to the declared type on assignment, so an ID used by a view of another class
      // throws ClassCastException here rather than the missing-view message.
      id = R.id.cv_info;
      MaterialCardView cvInfo = ViewBindings.findChildViewById(rootView, id);
      if (cvInfo == null) {
        break missingId;
      }

      id = R.id.imageView12;
      ImageView imageView12 = ViewBindings.findChildViewById(rootView, id);
      if (imageView12 == null) {
        break missingId;
      }

      id = R.id.img_edit;
      ImageView imgEdit = ViewBindings.findChildViewById(rootView, id);
      if (imgEdit == null) {
        break missingId;
      }

      id = R.id.itemBgImageEducation;
      CircleImageView itemBgImageEducation = ViewBindings.findChildViewById(rootView, id);
      if (itemBgImageEducation == null) {
        break missingId;
      }

      // No lookup here: the layout is the root itself, and id is left as it was because a cast
      // cannot yield null.
      ConstraintLayout mMainLayout = (ConstraintLayout) rootView;

      id = R.id.mTxtStatus;
      TextView mTxtStatus = ViewBindings.findChildViewById(rootView, id);
      if (mTxtStatus == null) {
        break missingId;
      }

      id = R.id.textView34;
      TextView textView34 = ViewBindings.findChildViewById(rootView, id);
      if (textView34 == null) {
        break missingId;
      }

      id = R.id.textView36;
      TextView textView36 = ViewBindings.findChildViewById(rootView, id);
      if (textView36 == null) {
        break missingId;
      }

      id = R.id.textView42;
      TextView textView42 = ViewBindings.findChildViewById(rootView, id);
      if (textView42 == null) {
        break missingId;
      }

      id = R.id.textView43;
      TextView textView43 = ViewBindings.findChildViewById(rootView, id);
      if (textView43 == null) {
        break missingId;
      }

      id = R.id.textView44;
      TextView textView44 = ViewBindings.findChildViewById(rootView, id);
      if (textView44 == null) {
        break missingId;
      }

      id = R.id.textView45;
      TextView textView45 = ViewBindings.findChildViewById(rootView, id);
      if (textView45 == null) {
        break missingId;
      }

      id = R.id.textView46;
      TextView textView46 = ViewBindings.findChildViewById(rootView, id);
      if (textView46 == null) {
        break missingId;
      }

      id = R.id.textView47;
      TextView textView47 = ViewBindings.findChildViewById(rootView, id);
      if (textView47 == null) {
        break missingId;
      }

      id = R.id.textView48;
      TextView textView48 = ViewBindings.findChildViewById(rootView, id);
      if (textView48 == null) {
        break missingId;
      }

      id = R.id.textView49;
      TextView textView49 = ViewBindings.findChildViewById(rootView, id);
      if (textView49 == null) {
        break missingId;
      }

      id = R.id.txtAlamat;
      TextView txtAlamat = ViewBindings.findChildViewById(rootView, id);
      if (txtAlamat == null) {
        break missingId;
      }

      id = R.id.txtIPK;
      TextView txtIPK = ViewBindings.findChildViewById(rootView, id);
      if (txtIPK == null) {
        break missingId;
      }

      id = R.id.txtJurusan;
      TextView txtJurusan = ViewBindings.findChildViewById(rootView, id);
      if (txtJurusan == null) {
        break missingId;
      }

      id = R.id.txtPerusahaan;
      TextView txtPerusahaan = ViewBindings.findChildViewById(rootView, id);
      if (txtPerusahaan == null) {
        break missingId;
      }

      id = R.id.txtRiwayatCatatanRequestEditProfil;
      TextView txtRiwayatCatatanRequestEditProfil = ViewBindings.findChildViewById(rootView, id);
      if (txtRiwayatCatatanRequestEditProfil == null) {
        break missingId;
      }

      id = R.id.txtRiwayatPeresponRequestEditProfil;
      TextView txtRiwayatPeresponRequestEditProfil = ViewBindings.findChildViewById(rootView, id);
      if (txtRiwayatPeresponRequestEditProfil == null) {
        break missingId;
      }

      id = R.id.txtRiwayatStatusRequestEditProfil;
      TextView txtRiwayatStatusRequestEditProfil = ViewBindings.findChildViewById(rootView, id);
      if (txtRiwayatStatusRequestEditProfil == null) {
        break missingId;
      }

      id = R.id.txtRiwayatTanggalPengajuanRequestEditProfil;
      TextView txtRiwayatTanggalPengajuanRequestEditProfil = ViewBindings.findChildViewById(rootView, id);
      if (txtRiwayatTanggalPengajuanRequestEditProfil == null) {
        break missingId;
      }

      id = R.id.txtTanggal;
      TextView txtTanggal = ViewBindings.findChildViewById(rootView, id);
      if (txtTanggal == null) {
        break missingId;
      }

      id = R.id.txtTingkat;
      TextView txtTingkat = ViewBindings.findChildViewById(rootView, id);
      if (txtTingkat == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all twenty-six child lookups return non-null; the root is cast again for
      // the rootView argument, and every found view goes to the constructor in field order.
      return new ItemEducationEmployeBinding((ConstraintLayout) rootView, cvInfo, imageView12,
          imgEdit, itemBgImageEducation, mMainLayout, mTxtStatus, textView34, textView36,
          textView42, textView43, textView44, textView45, textView46, textView47, textView48,
          textView49, txtAlamat, txtIPK, txtJurusan, txtPerusahaan,
          txtRiwayatCatatanRequestEditProfil, txtRiwayatPeresponRequestEditProfil,
          txtRiwayatStatusRequestEditProfil, txtRiwayatTanggalPengajuanRequestEditProfil,
          txtTanggal, txtTingkat, view);
    }
    // getResourceName gives the full package:type/entry form; for example, if txtIPK and
    // txtTanggal are both absent, the checks stop at txtIPK, so only that name appears in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned; the layout has to declare every ID listed above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
