/*
 * Turns the item_track_record layout into one object of typed view references. Both inflate
 * overloads build the view tree unattached, optionally add it to a parent, and pass its root to
 * bind. bind looks up twenty-three required children by id in a fixed order and hands them to the
 * private constructor. The root must be a ConstraintLayout, and it fills two fields: the private
 * rootView returned by getRoot and the public mMainLayout. The binding holds no state beyond these
 * references, each set once in the constructor.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.beltetec.hras.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemTrackRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final ImageView imgTrackRecord;

  @NonNull
  public final LinearLayout llDetail;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final CardView mLayoutImages;

  /**
   * Filled without an id lookup: bind casts the root view itself, so this field and getRoot()
   * return the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout mMainLayout;

  /**
   * Bound from the id profile_image, not from an id named profileImage.
   */
  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final TextView textView108;

  @NonNull
  public final TextView textView110;

  @NonNull
  public final TextView textView111;

  @NonNull
  public final TextView textView112;

  @NonNull
  public final TextView textView120;

  @NonNull
  public final TextView textView121;

  @NonNull
  public final TextView textView125;

  @NonNull
  public final TextView textView126;

  @NonNull
  public final TextView txtCompanyName;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtEmployeeName;

  @NonNull
  public final TextView txtLevel;

  @NonNull
  public final TextView txtNilai;

  @NonNull
  public final TextView txtNote;

  @NonNull
  public final TextView txtOrganisasi;

  @NonNull
  public final TextView txtPembuat;

  @NonNull
  public final View vw1;

  /**
   * Private, so every instance comes from bind, which calls it only after each lookup returned a
   * non-null view.
   */
  private ItemTrackRecordBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline5,
      @NonNull ImageView imgTrackRecord, @NonNull LinearLayout llDetail,
      @NonNull LinearLayout llItem, @NonNull CardView mLayoutImages,
      @NonNull ConstraintLayout mMainLayout, @NonNull CircleImageView profileImage,
      @NonNull TextView textView108, @NonNull TextView textView110, @NonNull TextView textView111,
      @NonNull TextView textView112, @NonNull TextView textView120, @NonNull TextView textView121,
      @NonNull TextView textView125, @NonNull TextView textView126, @NonNull TextView txtCompanyName,
      @NonNull TextView txtDate, @NonNull TextView txtEmployeeName, @NonNull TextView txtLevel,
      @NonNull TextView txtNilai, @NonNull TextView txtNote, @NonNull TextView txtOrganisasi,
      @NonNull TextView txtPembuat, @NonNull View vw1) {
    this.rootView = rootView;
    this.guideline5 = guideline5;
    this.imgTrackRecord = imgTrackRecord;
    this.llDetail = llDetail;
    this.llItem = llItem;
    this.mLayoutImages = mLayoutImages;
    this.mMainLayout = mMainLayout;
    this.profileImage = profileImage;
    this.textView108 = textView108;
    this.textView110 = textView110;
    this.textView111 = textView111;
    this.textView112 = textView112;
    this.textView120 = textView120;
    this.textView121 = textView121;
    this.textView125 = textView125;
    this.textView126 = textView126;
    this.txtCompanyName = txtCompanyName;
    this.txtDate = txtDate;
    this.txtEmployeeName = txtEmployeeName;
    this.txtLevel = txtLevel;
    this.txtNilai = txtNilai;
    this.txtNote = txtNote;
    this.txtOrganisasi = txtOrganisasi;
    this.txtPembuat = txtPembuat;
    this.vw1 = vw1;
  }

  /**
   * Returns the root stored by the constructor; no view is looked up or created here.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrackRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached; the
    // caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrackRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, because LayoutInflater would then
    // return the parent instead of the layout root, and bind needs the root; the parent, when
    // given, still supplies layout params.
    View root = inflater.inflate(R.layout.item_track_record, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree already built from this layout, not only ones from inflate; it throws
   * NullPointerException for the first missing id, and a found view or root of an unexpected type
   * raises ClassCastException.
   */
  @NonNull
  public static ItemTrackRecordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup and changes only at the next one, so a null result that breaks
    // out leaves id holding exactly the id that was not found. Only the first gap is reported:
    // with both txtDate and vw1 absent, the txtDate lookup fails first and the message names
    // txtDate.
    missingId: {
      id = R.id.guideline5;
      Guideline guideline5 = ViewBindings.findChildViewById(rootView, id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.imgTrackRecord;
      ImageView imgTrackRecord = ViewBindings.findChildViewById(rootView, id);
      if (imgTrackRecord == null) {
        break missingId;
      }

      id = R.id.llDetail;
      LinearLayout llDetail = ViewBindings.findChildViewById(rootView, id);
      if (llDetail == null) {
        break missingId;
      }

      id = R.id.llItem;
      LinearLayout llItem = ViewBindings.findChildViewById(rootView, id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.mLayoutImages;
      CardView mLayoutImages = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutImages == null) {
        break missingId;
      }

      // This cast runs only after the first five lookups pass, so a missing guideline5 is reported
      // as a missing view before a root that is not a ConstraintLayout can throw.
      ConstraintLayout mMainLayout = (ConstraintLayout) rootView;

      id = R.id.profile_image;
      CircleImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.textView108;
      TextView textView108 = ViewBindings.findChildViewById(rootView, id);
      if (textView108 == null) {
        break missingId;
      }

      id = R.id.textView110;
      TextView textView110 = ViewBindings.findChildViewById(rootView, id);
      if (textView110 == null) {
        break missingId;
      }

      id = R.id.textView111;
      TextView textView111 = ViewBindings.findChildViewById(rootView, id);
      if (textView111 == null) {
        break missingId;
      }

      id = R.id.textView112;
      TextView textView112 = ViewBindings.findChildViewById(rootView, id);
      if (textView112 == null) {
        break missingId;
      }

      id = R.id.textView120;
      TextView textView120 = ViewBindings.findChildViewById(rootView, id);
      if (textView120 == null) {
        break missingId;
      }

      id = R.id.textView121;
      TextView textView121 = ViewBindings.findChildViewById(rootView, id);
      if (textView121 == null) {
        break missingId;
      }

      id = R.id.textView125;
      TextView textView125 = ViewBindings.findChildViewById(rootView, id);
      if (textView125 == null) {
        break missingId;
      }

      id = R.id.textView126;
      TextView textView126 = ViewBindings.findChildViewById(rootView, id);
      if (textView126 == null) {
        break missingId;
      }

      id = R.id.txtCompanyName;
      TextView txtCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (txtCompanyName == null) {
        break missingId;
      }

      id = R.id.txtDate;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtEmployeeName;
      TextView txtEmployeeName = ViewBindings.findChildViewById(rootView, id);
      if (txtEmployeeName == null) {
        break missingId;
      }

      id = R.id.txtLevel;
      TextView txtLevel = ViewBindings.findChildViewById(rootView, id);
      if (txtLevel == null) {
        break missingId;
      }

      id = R.id.txtNilai;
      TextView txtNilai = ViewBindings.findChildViewById(rootView, id);
      if (txtNilai == null) {
        break missingId;
      }

      id = R.id.txtNote;
      TextView txtNote = ViewBindings.findChildViewById(rootView, id);
      if (txtNote == null) {
        break missingId;
      }

      id = R.id.txtOrganisasi;
      TextView txtOrganisasi = ViewBindings.findChildViewById(rootView, id);
      if (txtOrganisasi == null) {
        break missingId;
      }

      id = R.id.txtPembuat;
      TextView txtPembuat = ViewBindings.findChildViewById(rootView, id);
      if (txtPembuat == null) {
        break missingId;
      }

      id = R.id.vw1;
      // vw1 is typed only as View, so a view of any class with this id is accepted.
      View vw1 = ViewBindings.findChildViewById(rootView, id);
      if (vw1 == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups found a view; the root is cast once more here
      // for the rootView parameter.
      return new ItemTrackRecordBinding((ConstraintLayout) rootView, guideline5, imgTrackRecord,
          llDetail, llItem, mLayoutImages, mMainLayout, profileImage, textView108, textView110,
          textView111, textView112, textView120, textView121, textView125, textView126,
          txtCompanyName, txtDate, txtEmployeeName, txtLevel, txtNilai, txtNote, txtOrganisasi,
          txtPembuat, vw1);
    }
    // Reached only through a break. The id is turned into its resource name so the message names
    // the view, for example "app.beltetec.hras:id/txtNote".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
