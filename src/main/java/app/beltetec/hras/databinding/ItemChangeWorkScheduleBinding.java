/*
 * Typed references to the views of the item_change_work_schedule layout, found by id once, so
 * callers need no repeated lookups. Control enters through either inflate overload, which inflates
 * the layout and passes its root to bind. bind can also be called directly on a view that is
 * already inflated. bind looks up each required child in a fixed order and stops at the first one
 * that is missing, throwing with that id's resource name. Only when all lookups succeed does it
 * call the private constructor, which just stores them. The root serves as both rootView and
 * mMainLayout, so the layout's root must be a ConstraintLayout.
 */
package app.beltetec.hras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.beltetec.hras.R;

import com.google.android.material.card.MaterialCardView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemChangeWorkScheduleBinding implements ViewBinding {
  /**
   * getRoot returns this field. bind passes the same cast root object for both this field and
   * mMainLayout, so the two always refer to one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The seven Guideline fields, 10 to 13 and 7 to 9, are each found by an id with the same name.
   * Nothing in this class reads them after storing them.
   */
  @NonNull
  public final Guideline guideline10;

  @NonNull
  public final Guideline guideline11;

  @NonNull
  public final Guideline guideline12;

  @NonNull
  public final Guideline guideline13;

  @NonNull
  public final Guideline guideline7;

  @NonNull
  public final Guideline guideline8;

  @NonNull
  public final Guideline guideline9;

  /**
   * Found by id imgArrow. A view under that id that is not an ImageView would fail at the
   * assignment in bind with a ClassCastException, not the missing-view exception.
   */
  @NonNull
  public final ImageView imgArrow;

  /**
   * A MaterialCardView from the Material Components library, found by id layoutCardView like the
   * other fields.
   */
  @NonNull
  public final MaterialCardView layoutCardView;

  /**
   * llArrow, llDetail, llIcon and llItem are LinearLayout containers found by ids that match their
   * names.
   */
  @NonNull
  public final LinearLayout llArrow;

  @NonNull
  public final LinearLayout llDetail;

  @NonNull
  public final LinearLayout llIcon;

  @NonNull
  public final LinearLayout llItem;

  /**
   * The seven llItem… rows, paired Awal and Baru rows plus llItemTipePengajuan, are looked up one
   * after another in bind. A missing row fails binding just as a missing text field does.
   */
  @NonNull
  public final LinearLayout llItemJamMasukAwal;

  @NonNull
  public final LinearLayout llItemJamMasukBaru;

  @NonNull
  public final LinearLayout llItemJamPulangAwal;

  @NonNull
  public final LinearLayout llItemJamPulangBaru;

  @NonNull
  public final LinearLayout llItemTanggalAwal;

  @NonNull
  public final LinearLayout llItemTanggalBaru;

  @NonNull
  public final LinearLayout llItemTipePengajuan;

  /**
   * Found by id mIconStatus. It is the last lookup before the root cast, so its failure is the
   * last chance to report a missing id before a wrong root type could surface.
   */
  @NonNull
  public final ImageView mIconStatus;

  /**
   * Not looked up by id. bind sets it by casting rootView itself, because the child search does
   * not match the root.
   */
  @NonNull
  public final ConstraintLayout mMainLayout;

  /**
   * A CircleImageView from the hdodenhof library. It is looked up under the snake-case id
   * profile_image, so here the field name and the id spelling differ.
   */
  @NonNull
  public final CircleImageView profileImage;

  /**
   * The fourteen numbered text views, textView117 through textView178, are found by ids spelled
   * exactly like their field names.
   */
  @NonNull
  public final TextView textView117;

  @NonNull
  public final TextView textView118;

  @NonNull
  public final TextView textView127;

  @NonNull
  public final TextView textView128;

  @NonNull
  public final TextView textView137;

  @NonNull
  public final TextView textView138;

  @NonNull
  public final TextView textView147;

  @NonNull
  public final TextView textView148;

  @NonNull
  public final TextView textView157;

  @NonNull
  public final TextView textView158;

  @NonNull
  public final TextView textView167;

  @NonNull
  public final TextView textView168;

  @NonNull
  public final TextView textView177;

  @NonNull
  public final TextView textView178;

  /**
   * The txt… text views are looked up in name order after the numbered ones. Any one of them
   * missing stops bind before the constructor runs.
   */
  @NonNull
  public final TextView txtCompany;

  @NonNull
  public final TextView txtEmployeeName;

  @NonNull
  public final TextView txtJamMasukAwal;

  @NonNull
  public final TextView txtJamMasukBaru;

  @NonNull
  public final TextView txtJamPulangAwal;

  @NonNull
  public final TextView txtJamPulangBaru;

  @NonNull
  public final TextView txtLevel;

  @NonNull
  public final TextView txtOrganisasi;

  @NonNull
  public final TextView txtTanggalAwal;

  @NonNull
  public final TextView txtTanggalBaru;

  @NonNull
  public final TextView txtTipePengajuan;

  /**
   * Typed as a plain View, so any kind of view under id vw1 satisfies the lookup.
   */
  @NonNull
  public final View vw1;

  /**
   * Private, so instances come only from bind. No checks are made here, because bind has already
   * ensured each argument is non-null before calling.
   */
  private ItemChangeWorkScheduleBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline10, @NonNull Guideline guideline11, @NonNull Guideline guideline12,
      @NonNull Guideline guideline13, @NonNull Guideline guideline7, @NonNull Guideline guideline8,
      @NonNull Guideline guideline9, @NonNull ImageView imgArrow, @NonNull MaterialCardView layoutCardView,
      @NonNull LinearLayout llArrow, @NonNull LinearLayout llDetail, @NonNull LinearLayout llIcon,
      @NonNull LinearLayout llItem, @NonNull LinearLayout llItemJamMasukAwal,
      @NonNull LinearLayout llItemJamMasukBaru, @NonNull LinearLayout llItemJamPulangAwal,
      @NonNull LinearLayout llItemJamPulangBaru, @NonNull LinearLayout llItemTanggalAwal,
      @NonNull LinearLayout llItemTanggalBaru, @NonNull LinearLayout llItemTipePengajuan,
      @NonNull ImageView mIconStatus, @NonNull ConstraintLayout mMainLayout,
      @NonNull CircleImageView profileImage, @NonNull TextView textView117,
      @NonNull TextView textView118, @NonNull TextView textView127, @NonNull TextView textView128,
      @NonNull TextView textView137, @NonNull TextView textView138, @NonNull TextView textView147,
      @NonNull TextView textView148, @NonNull TextView textView157, @NonNull TextView textView158,
      @NonNull TextView textView167, @NonNull TextView textView168, @NonNull TextView textView177,
      @NonNull TextView textView178, @NonNull TextView txtCompany, @NonNull TextView txtEmployeeName,
      @NonNull TextView txtJamMasukAwal, @NonNull TextView txtJamMasukBaru,
      @NonNull TextView txtJamPulangAwal, @NonNull TextView txtJamPulangBaru,
      @NonNull TextView txtLevel, @NonNull TextView txtOrganisasi, @NonNull TextView txtTanggalAwal,
      @NonNull TextView txtTanggalBaru, @NonNull TextView txtTipePengajuan, @NonNull View vw1) {
    this.rootView = rootView;
    this.guideline10 = guideline10;
    this.guideline11 = guideline11;
    this.guideline12 = guideline12;
    this.guideline13 = guideline13;
    this.guideline7 = guideline7;
    this.guideline8 = guideline8;
    this.guideline9 = guideline9;
    this.imgArrow = imgArrow;
    this.layoutCardView = layoutCardView;
    this.llArrow = llArrow;
    this.llDetail = llDetail;
    this.llIcon = llIcon;
    this.llItem = llItem;
    this.llItemJamMasukAwal = llItemJamMasukAwal;
    this.llItemJamMasukBaru = llItemJamMasukBaru;
    this.llItemJamPulangAwal = llItemJamPulangAwal;
    this.llItemJamPulangBaru = llItemJamPulangBaru;
    this.llItemTanggalAwal = llItemTanggalAwal;
    this.llItemTanggalBaru = llItemTanggalBaru;
    this.llItemTipePengajuan = llItemTipePengajuan;
    this.mIconStatus = mIconStatus;
    this.mMainLayout = mMainLayout;
    this.profileImage = profileImage;
    this.textView117 = textView117;
    this.textView118 = textView118;
    this.textView127 = textView127;
    this.textView128 = textView128;
    this.textView137 = textView137;
    this.textView138 = textView138;
    this.textView147 = textView147;
    this.textView148 = textView148;
    this.textView157 = textView157;
    this.textView158 = textView158;
    this.textView167 = textView167;
    this.textView168 = textView168;
    this.textView177 = textView177;
    this.textView178 = textView178;
    this.txtCompany = txtCompany;
    this.txtEmployeeName = txtEmployeeName;
    this.txtJamMasukAwal = txtJamMasukAwal;
    this.txtJamMasukBaru = txtJamMasukBaru;
    this.txtJamPulangAwal = txtJamPulangAwal;
    this.txtJamPulangBaru = txtJamPulangBaru;
    this.txtLevel = txtLevel;
    this.txtOrganisasi = txtOrganisasi;
    this.txtTanggalAwal = txtTanggalAwal;
    this.txtTanggalBaru = txtTanggalBaru;
    this.txtTipePengajuan = txtTipePengajuan;
    this.vw1 = vw1;
  }

  /**
   * Fulfils the ViewBinding contract. It returns the root that bind received, narrowed to
   * ConstraintLayout by the cast made there.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater ignores the layout params declared on the XML root. Callers
   * that need those params should use the three-argument overload with a parent.
   */
  @NonNull
  public static ItemChangeWorkScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is allowed only when attachToParent is false. With true, the addView call needs
   * a non-null parent.
   */
  @NonNull
  public static ItemChangeWorkScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so parent only supplies layout params. If attach
    // were true, inflate would return the parent instead of the layout's root, and bind would then
    // search the wrong view.
    View root = inflater.inflate(R.layout.item_change_work_schedule, parent, false);
    if (attachToParent) {
      // Attaching separately keeps root as the layout's own root. addView appends it as the
      // parent's last child.
      parent.addView(root);
    }
    // Binding happens after any attachment, so the returned object refers to views that are
    // already in the parent's hierarchy.
    return bind(root);
  }

  /**
   * rootView must be the layout's root ConstraintLayout. If it is some other type, a
   * ClassCastException comes from the cast partway through. That only happens when the earlier
   * lookups all succeed; otherwise the missing-view exception is thrown first.
   */
  @NonNull
  public static ItemChangeWorkScheduleBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      // id is set before each lookup so that, on break, it names the lookup that failed. For
      // example, if guideline10 is found but guideline11 is not, id holds R.id.guideline11 when
      // the exception is built.
      id = R.id.guideline10;
      // ViewBindings.findChildViewById searches the descendants of rootView but not rootView
      // itself. The inferred generic type comes from the assignment target.
      Guideline guideline10 = ViewBindings.findChildViewById(rootView, id);
      if (guideline10 == null) {
        break missingId;
      }

      id = R.id.guideline11;
      Guideline guideline11 = ViewBindings.findChildViewById(rootView, id);
      if (guideline11 == null) {
        break missingId;
      }

      id = R.id.guideline12;
      Guideline guideline12 = ViewBindings.findChildViewById(rootView, id);
      if (guideline12 == null) {
        break missingId;
      }

      id = R.id.guideline13;
      Guideline guideline13 = ViewBindings.findChildViewById(rootView, id);
      if (guideline13 == null) {
        break missingId;
      }

      // The lookups run in string order of the field names, so guideline13 comes before
      // guideline7. This order decides which id is reported when several are missing.
      id = R.id.guideline7;
      Guideline guideline7 = ViewBindings.findChildViewById(rootView, id);
      if (guideline7 == null) {
        break missingId;
      }

      id = R.id.guideline8;
      Guideline guideline8 = ViewBindings.findChildViewById(rootView, id);
      if (guideline8 == null) {
        break missingId;
      }

      id = R.id.guideline9;
      Guideline guideline9 = ViewBindings.findChildViewById(rootView, id);
      if (guideline9 == null) {
        break missingId;
      }

      // If both imgArrow and vw1 were missing, the message would name only imgArrow, since the
      // block exits at the first failure.
      id = R.id.imgArrow;
      ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.layoutCardView;
      MaterialCardView layoutCardView = ViewBindings.findChildViewById(rootView, id);
      if (layoutCardView == null) {
        break missingId;
      }

      id = R.id.llArrow;
      LinearLayout llArrow = ViewBindings.findChildViewById(rootView, id);
      if (llArrow == null) {
        break missingId;
      }

      id = R.id.llDetail;
      LinearLayout llDetail = ViewBindings.findChildViewById(rootView, id);
      if (llDetail == null) {
        break missingId;
      }

      id = R.id.llIcon;
      LinearLayout llIcon = ViewBindings.findChildViewById(rootView, id);
      if (llIcon == null) {
        break missingId;
      }

      // Each lookup walks the hierarchy again from rootView. About fifty searches run per bind,
      // which is why the result is kept as fields.
      id = R.id.llItem;
      LinearLayout llItem = ViewBindings.findChildViewById(rootView, id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.llItemJamMasukAwal;
      LinearLayout llItemJamMasukAwal = ViewBindings.findChildViewById(rootView, id);
      if (llItemJamMasukAwal == null) {
        break missingId;
      }

      id = R.id.llItemJamMasukBaru;
      LinearLayout llItemJamMasukBaru = ViewBindings.findChildViewById(rootView, id);
      if (llItemJamMasukBaru == null) {
        break missingId;
      }

      id = R.id.llItemJamPulangAwal;
      LinearLayout llItemJamPulangAwal = ViewBindings.findChildViewById(rootView, id);
      if (llItemJamPulangAwal == null) {
        break missingId;
      }

      id = R.id.llItemJamPulangBaru;
      LinearLayout llItemJamPulangBaru = ViewBindings.findChildViewById(rootView, id);
      if (llItemJamPulangBaru == null) {
        break missingId;
      }

      id = R.id.llItemTanggalAwal;
      LinearLayout llItemTanggalAwal = ViewBindings.findChildViewById(rootView, id);
      if (llItemTanggalAwal == null) {
        break missingId;
      }

      id = R.id.llItemTanggalBaru;
      LinearLayout llItemTanggalBaru = ViewBindings.findChildViewById(rootView, id);
      if (llItemTanggalBaru == null) {
        break missingId;
      }

      id = R.id.llItemTipePengajuan;
      LinearLayout llItemTipePengajuan = ViewBindings.findChildViewById(rootView, id);
      if (llItemTipePengajuan == null) {
        break missingId;
      }

      id = R.id.mIconStatus;
      ImageView mIconStatus = ViewBindings.findChildViewById(rootView, id);
      if (mIconStatus == null) {
        break missingId;
      }

      // There is no lookup and no null check here. rootView is non-null by contract, and the cast
      // throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout mMainLayout = (ConstraintLayout) rootView;

      // The resource name differs from the field name, so the message for a missing view would
      // show profile_image.
      id = R.id.profile_image;
      CircleImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      // The numbered text views are checked in ascending order, 117 through 178, each with the
      // same break-on-null rule.
      id = R.id.textView117;
      TextView textView117 = ViewBindings.findChildViewById(rootView, id);
      if (textView117 == null) {
        break missingId;
      }

      id = R.id.textView118;
      TextView textView118 = ViewBindings.findChildViewById(rootView, id);
      if (textView118 == null) {
        break missingId;
      }

      id = R.id.textView127;
      TextView textView127 = ViewBindings.findChildViewById(rootView, id);
      if (textView127 == null) {
        break missingId;
      }

      id = R.id.textView128;
      TextView textView128 = ViewBindings.findChildViewById(rootView, id);
      if (textView128 == null) {
        break missingId;
      }

      id = R.id.textView137;
      TextView textView137 = ViewBindings.findChildViewById(rootView, id);
      if (textView137 == null) {
        break missingId;
      }

      id = R.id.textView138;
      TextView textView138 = ViewBindings.findChildViewById(rootView, id);
      if (textView138 == null) {
        break missingId;
      }

      id = R.id.textView147;
      TextView textView147 = ViewBindings.findChildViewById(rootView, id);
      if (textView147 == null) {
        break missingId;
      }

      id = R.id.textView148;
      TextView textView148 = ViewBindings.findChildViewById(rootView, id);
      if (textView148 == null) {
        break missingId;
      }

      id = R.id.textView157;
      TextView textView157 = ViewBindings.findChildViewById(rootView, id);
      if (textView157 == null) {
        break missingId;
      }

      id = R.id.textView158;
      TextView textView158 = ViewBindings.findChildViewById(rootView, id);
      if (textView158 == null) {
        break missingId;
      }

      id = R.id.textView167;
      TextView textView167 = ViewBindings.findChildViewById(rootView, id);
      if (textView167 == null) {
        break missingId;
      }

      id = R.id.textView168;
      TextView textView168 = ViewBindings.findChildViewById(rootView, id);
      if (textView168 == null) {
        break missingId;
      }

      id = R.id.textView177;
      TextView textView177 = ViewBindings.findChildViewById(rootView, id);
      if (textView177 == null) {
        break missingId;
      }

      id = R.id.textView178;
      TextView textView178 = ViewBindings.findChildViewById(rootView, id);
      if (textView178 == null) {
        break missingId;
      }

      // From here on, the txt… fields are checked in their name order, txtCompany first.
      id = R.id.txtCompany;
      TextView txtCompany = ViewBindings.findChildViewById(rootView, id);
      if (txtCompany == null) {
        break missingId;
      }

      id = R.id.txtEmployeeName;
      TextView txtEmployeeName = ViewBindings.findChildViewById(rootView, id);
      if (txtEmployeeName == null) {
        break missingId;
      }

      id = R.id.txtJamMasukAwal;
      TextView txtJamMasukAwal = ViewBindings.findChildViewById(rootView, id);
      if (txtJamMasukAwal == null) {
        break missingId;
      }

      id = R.id.txtJamMasukBaru;
      TextView txtJamMasukBaru = ViewBindings.findChildViewById(rootView, id);
      if (txtJamMasukBaru == null) {
        break missingId;
      }

      id = R.id.txtJamPulangAwal;
      TextView txtJamPulangAwal = ViewBindings.findChildViewById(rootView, id);
      if (txtJamPulangAwal == null) {
        break missingId;
      }

      id = R.id.txtJamPulangBaru;
      TextView txtJamPulangBaru = ViewBindings.findChildViewById(rootView, id);
      if (txtJamPulangBaru == null) {
        break missingId;
      }

      id = R.id.txtLevel;
      TextView txtLevel = ViewBindings.findChildViewById(rootView, id);
      if (txtLevel == null) {
        break missingId;
      }

      id = R.id.txtOrganisasi;
      TextView txtOrganisasi = ViewBindings.findChildViewById(rootView, id);
      if (txtOrganisasi == null) {
        break missingId;
      }

      id = R.id.txtTanggalAwal;
      TextView txtTanggalAwal = ViewBindings.findChildViewById(rootView, id);
      if (txtTanggalAwal == null) {
        break missingId;
      }

      id = R.id.txtTanggalBaru;
      TextView txtTanggalBaru = ViewBindings.findChildViewById(rootView, id);
      if (txtTanggalBaru == null) {
        break missingId;
      }

      id = R.id.txtTipePengajuan;
      TextView txtTipePengajuan = ViewBindings.findChildViewById(rootView, id);
      if (txtTipePengajuan == null) {
        break missingId;
      }

      // This is the last lookup. Passing it means every required view was found.
      id = R.id.vw1;
      View vw1 = ViewBindings.findChildViewById(rootView, id);
      if (vw1 == null) {
        break missingId;
      }

      // Reached only after all lookups succeed. rootView is cast here and again for mMainLayout,
      // so both constructor slots receive the same object.
      return new ItemChangeWorkScheduleBinding((ConstraintLayout) rootView, guideline10,
          guideline11, guideline12, guideline13, guideline7, guideline8, guideline9, imgArrow,
          layoutCardView, llArrow, llDetail, llIcon, llItem, llItemJamMasukAwal, llItemJamMasukBaru,
          llItemJamPulangAwal, llItemJamPulangBaru, llItemTanggalAwal, llItemTanggalBaru,
          llItemTipePengajuan, mIconStatus, mMainLayout, profileImage, textView117, textView118,
          textView127, textView128, textView137, textView138, textView147, textView148,
          textView157, textView158, textView167, textView168, textView177, textView178, txtCompany,
          txtEmployeeName, txtJamMasukAwal, txtJamMasukBaru, txtJamPulangAwal, txtJamPulangBaru,
          txtLevel, txtOrganisasi, txtTanggalAwal, txtTanggalBaru, txtTipePengajuan, vw1);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException with the resource name appended, for
    // example one ending in id/vw1 when only vw1 is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
