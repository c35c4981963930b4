/*
 * Wraps an inflated activity_detail_task layout, holding its root ConstraintLayout and 44 child
 * views as public final fields. Among them are a MaterialButton, a HorizontalBarChart, a
 * RecyclerView, a TableLayout, a TableRow, a CircleImageView and a plain View. Both inflate
 * overloads create the view tree and pass it to bind. bind looks up each child by id in a fixed
 * order and, only if every one is found, passes them in one call to the private constructor. A
 * single absent child makes bind throw rather than return a partly filled binding, so every field
 * can be read without a null check.
 */
package app.beltetec.hras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.beltetec.hras.R;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.google.android.material.button.MaterialButton;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds nothing but view references, all final, so one instance stays tied to the tree it was
 * bound to. Calling bind again on the same tree yields a second object pointing at the same views.
 */
public final class ActivityDetailTaskBinding implements ViewBinding {
  /**
   * Exposed through getRoot; typed as ConstraintLayout because bind casts the tree's top view to
   * that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as MaterialButton, so callers get Material button methods without a cast.
   */
  @NonNull
  public final MaterialButton btnHapus;

  /**
   * HorizontalBarChart comes from the MPAndroidChart library, so chart data and styling go through
   * that library's API on this reference.
   */
  @NonNull
  public final HorizontalBarChart chart1;

  @NonNull
  public final ImageView imgContact;

  @NonNull
  public final ImageView imgTipe;

  @NonNull
  public final LinearLayout llDetail;

  @NonNull
  public final LinearLayout llFilterTanggal;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final CardView mLayoutChart;

  @NonNull
  public final CardView mLayoutImage;

  @NonNull
  public final CardView mLayoutImages;

  @NonNull
  public final CardView mLayoutImages1;

  @NonNull
  public final TextView mTxtNote;

  @NonNull
  public final TextView profilEmail;

  @NonNull
  public final TextView profilNama;

  @NonNull
  public final TextView profilPhone;

  @NonNull
  public final TextView profilRole;

  /**
   * Looked up with R.id.profile_image, the same id constant used by the struktur binding. Each
   * search is confined to the rootView passed to bind, so the two bindings do not collide.
   */
  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlName;

  @NonNull
  public final RelativeLayout rlProfil;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TableLayout tbLast;

  @NonNull
  public final TableRow trExpiredDate;

  @NonNull
  public final TextView txtCatatan;

  @NonNull
  public final TextView txtCompany;

  @NonNull
  public final TextView txtCreator;

  @NonNull
  public final TextView txtCutoff;

  @NonNull
  public final TextView txtExpiredPerformance;

  @NonNull
  public final TextView txtFinishPerformance;

  @NonNull
  public final TextView txtLevel;

  @NonNull
  public final TextView txtOngoingPerformance;

  @NonNull
  public final TextView txtOrganisasi;

  @NonNull
  public final TextView txtPerformance;

  @NonNull
  public final TextView txtProgress;

  @NonNull
  public final TextView txtRange;

  @NonNull
  public final TextView txtSum;

  @NonNull
  public final TextView txtTanggal;

  @NonNull
  public final TextView txtTanggalKadaluarsa;

  @NonNull
  public final TextView txtTipe;

  @NonNull
  public final TextView txtTotalBelumSelesai;

  @NonNull
  public final TextView txtTotalExpired;

  @NonNull
  public final TextView txtTotalSelesai;

  /**
   * Declared as a plain View, so only View methods such as visibility are available without a
   * cast.
   */
  @NonNull
  public final View vw1;

  /**
   * The parameter order here must match the argument order in bind exactly. Many neighbours share
   * the type TextView, so a swap would still compile and put a reference in the wrong field.
   */
  private ActivityDetailTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnHapus, @NonNull HorizontalBarChart chart1,
      @NonNull ImageView imgContact, @NonNull ImageView imgTipe, @NonNull LinearLayout llDetail,
      @NonNull LinearLayout llFilterTanggal, @NonNull LinearLayout llItem,
      @NonNull CardView mLayoutChart, @NonNull CardView mLayoutImage,
      @NonNull CardView mLayoutImages, @NonNull CardView mLayoutImages1, @NonNull TextView mTxtNote,
      @NonNull TextView profilEmail, @NonNull TextView profilNama, @NonNull TextView profilPhone,
      @NonNull TextView profilRole, @NonNull CircleImageView profileImage,
      @NonNull ProgressBar progress, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlName, @NonNull RelativeLayout rlProfil,
      @NonNull ScrollView scrollView, @NonNull TableLayout tbLast,
      @NonNull TableRow trExpiredDate, @NonNull TextView txtCatatan,
      @NonNull TextView txtCompany, @NonNull TextView txtCreator, @NonNull TextView txtCutoff,
      @NonNull TextView txtExpiredPerformance, @NonNull TextView txtFinishPerformance,
      @NonNull TextView txtLevel, @NonNull TextView txtOngoingPerformance,
      @NonNull TextView txtOrganisasi, @NonNull TextView txtPerformance,
      @NonNull TextView txtProgress, @NonNull TextView txtRange, @NonNull TextView txtSum,
      @NonNull TextView txtTanggal, @NonNull TextView txtTanggalKadaluarsa,
      @NonNull TextView txtTipe, @NonNull TextView txtTotalBelumSelesai,
      @NonNull TextView txtTotalExpired, @NonNull TextView txtTotalSelesai, @NonNull View vw1) {
    // Each field is assigned once here and never again, since all are final.
    this.rootView = rootView;
    this.btnHapus = btnHapus;
    this.chart1 = chart1;
    this.imgContact = imgContact;
    this.imgTipe = imgTipe;
    this.llDetail = llDetail;
    this.llFilterTanggal = llFilterTanggal;
    this.llItem = llItem;
    this.mLayoutChart = mLayoutChart;
    this.mLayoutImage = mLayoutImage;
    this.mLayoutImages = mLayoutImages;
    this.mLayoutImages1 = mLayoutImages1;
    this.mTxtNote = mTxtNote;
    this.profilEmail = profilEmail;
    this.profilNama = profilNama;
    this.profilPhone = profilPhone;
    this.profilRole = profilRole;
    this.profileImage = profileImage;
    this.progress = progress;
    this.recyclerView = recyclerView;
    this.rlName = rlName;
    this.rlProfil = rlProfil;
    this.scrollView = scrollView;
    this.tbLast = tbLast;
    this.trExpiredDate = trExpiredDate;
    this.txtCatatan = txtCatatan;
    this.txtCompany = txtCompany;
    this.txtCreator = txtCreator;
    this.txtCutoff = txtCutoff;
    this.txtExpiredPerformance = txtExpiredPerformance;
    this.txtFinishPerformance = txtFinishPerformance;
    this.txtLevel = txtLevel;
    this.txtOngoingPerformance = txtOngoingPerformance;
    this.txtOrganisasi = txtOrganisasi;
    this.txtPerformance = txtPerformance;
    this.txtProgress = txtProgress;
    this.txtRange = txtRange;
    this.txtSum = txtSum;
    this.txtTanggal = txtTanggal;
    this.txtTanggalKadaluarsa = txtTanggalKadaluarsa;
    this.txtTipe = txtTipe;
    this.txtTotalBelumSelesai = txtTotalBelumSelesai;
    this.txtTotalExpired = txtTotalExpired;
    this.txtTotalSelesai = txtTotalSelesai;
    this.vw1 = vw1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the rootView field exactly as given to bind, typed as ConstraintLayout so callers
    // need no cast.
    return rootView;
  }

  @NonNull
  public static ActivityDetailTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes from the XML have no container to be turned
    // into layout params, so they take effect only once the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false in every case. With true, the inflater would return the
    // parent instead of the layout's root, and bind needs the root to cast it and search its
    // children. Passing parent still gives the root layout params that suit that container.
    View root = inflater.inflate(R.layout.activity_detail_task, parent, false);
    // Attaching is done by hand after inflation. When attachToParent is true, parent must be
    // non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // If a child is absent, bind throws here after the root may already have been added to parent,
    // since addView runs first.
    return bind(root);
  }

  @NonNull
  public static ActivityDetailTaskBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block gives failures a single exit: every null check breaks to the code after
    // the block. The only normal way out is the return, so the throw below runs only when some
    // lookup came back empty.
    missingId: {
      id = R.id.btnHapus;
      // findChildViewById is generic and its result is assigned to the declared type. If the view
      // with this id is not a MaterialButton, the assignment throws ClassCastException instead of
      // the missing-view error.
      MaterialButton btnHapus = ViewBindings.findChildViewById(rootView, id);
      if (btnHapus == null) {
        break missingId;
      }

      id = R.id.chart1;
      HorizontalBarChart chart1 = ViewBindings.findChildViewById(rootView, id);
      if (chart1 == null) {
        break missingId;
      }

      id = R.id.imgContact;
      ImageView imgContact = ViewBindings.findChildViewById(rootView, id);
      if (imgContact == null) {
        break missingId;
      }

      id = R.id.imgTipe;
      ImageView imgTipe = ViewBindings.findChildViewById(rootView, id);
      if (imgTipe == null) {
        break missingId;
      }

      id = R.id.llDetail;
      LinearLayout llDetail = ViewBindings.findChildViewById(rootView, id);
      if (llDetail == null) {
        break missingId;
      }

      id = R.id.llFilterTanggal;
      LinearLayout llFilterTanggal = ViewBindings.findChildViewById(rootView, id);
      if (llFilterTanggal == null) {
        break missingId;
      }

      id = R.id.llItem;
      LinearLayout llItem = ViewBindings.findChildViewById(rootView, id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.mLayoutChart;
      CardView mLayoutChart = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutChart == null) {
        break missingId;
      }

      id = R.id.mLayoutImage;
      CardView mLayoutImage = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutImage == null) {
        break missingId;
      }

      id = R.id.mLayoutImages;
      CardView mLayoutImages = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutImages == null) {
        break missingId;
      }

      id = R.id.mLayoutImages1;
      CardView mLayoutImages1 = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutImages1 == null) {
        break missingId;
      }

      id = R.id.mTxtNote;
      TextView mTxtNote = ViewBindings.findChildViewById(rootView, id);
      if (mTxtNote == null) {
        break missingId;
      }

      // Layout ids with underscores, such as profil_email, are read through R.id under that exact
      // name and stored in a camel-case field. Renaming the id in the layout means changing it
      // here too.
      id = R.id.profil_email;
      TextView profilEmail = ViewBindings.findChildViewById(rootView, id);
      if (profilEmail == null) {
        break missingId;
      }

      id = R.id.profil_nama;
      TextView profilNama = ViewBindings.findChildViewById(rootView, id);
      if (profilNama == null) {
        break missingId;
      }

      id = R.id.profil_phone;
      TextView profilPhone = ViewBindings.findChildViewById(rootView, id);
      if (profilPhone == null) {
        break missingId;
      }

      id = R.id.profil_role;
      TextView profilRole = ViewBindings.findChildViewById(rootView, id);
      if (profilRole == null) {
        break missingId;
      }

      id = R.id.profile_image;
      CircleImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // recyclerView is another id shared with the struktur layout. The lookup returns the first
      // match below rootView, so if the id occurred twice in this layout only one view would be
      // bound.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rlName;
      RelativeLayout rlName = ViewBindings.findChildViewById(rootView, id);
      if (rlName == null) {
        break missingId;
      }

      id = R.id.rlProfil;
      RelativeLayout rlProfil = ViewBindings.findChildViewById(rootView, id);
      if (rlProfil == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tbLast;
      TableLayout tbLast = ViewBindings.findChildViewById(rootView, id);
      if (tbLast == null) {
        break missingId;
      }

      id = R.id.trExpiredDate;
      TableRow trExpiredDate = ViewBindings.findChildViewById(rootView, id);
      if (trExpiredDate == null) {
        break missingId;
      }

      id = R.id.txtCatatan;
      TextView txtCatatan = ViewBindings.findChildViewById(rootView, id);
      if (txtCatatan == null) {
        break missingId;
      }

      id = R.id.txtCompany;
      TextView txtCompany = ViewBindings.findChildViewById(rootView, id);
      if (txtCompany == null) {
        break missingId;
      }

      id = R.id.txtCreator;
      TextView txtCreator = ViewBindings.findChildViewById(rootView, id);
      if (txtCreator == null) {
        break missingId;
      }

      id = R.id.txtCutoff;
      TextView txtCutoff = ViewBindings.findChildViewById(rootView, id);
      if (txtCutoff == null) {
        break missingId;
      }

      id = R.id.txtExpiredPerformance;
      TextView txtExpiredPerformance = ViewBindings.findChildViewById(rootView, id);
      if (txtExpiredPerformance == null) {
        break missingId;
      }

      id = R.id.txtFinishPerformance;
      TextView txtFinishPerformance = ViewBindings.findChildViewById(rootView, id);
      if (txtFinishPerformance == null) {
        break missingId;
      }

      id = R.id.txtLevel;
      TextView txtLevel = ViewBindings.findChildViewById(rootView, id);
      if (txtLevel == null) {
        break missingId;
      }

      id = R.id.txtOngoingPerformance;
      TextView txtOngoingPerformance = ViewBindings.findChildViewById(rootView, id);
      if (txtOngoingPerformance == null) {
        break missingId;
      }

      id = R.id.txtOrganisasi;
      TextView txtOrganisasi = ViewBindings.findChildViewById(rootView, id);
      if (txtOrganisasi == null) {
        break missingId;
      }

      id = R.id.txtPerformance;
      TextView txtPerformance = ViewBindings.findChildViewById(rootView, id);
      if (txtPerformance == null) {
        break missingId;
      }

      id = R.id.txtProgress;
      TextView txtProgress = ViewBindings.findChildViewById(rootView, id);
      if (txtProgress == null) {
        break missingId;
      }

      id = R.id.txtRange;
      TextView txtRange = ViewBindings.findChildViewById(rootView, id);
      if (txtRange == null) {
        break missingId;
      }

      id = R.id.txtSum;
      TextView txtSum = ViewBindings.findChildViewById(rootView, id);
      if (txtSum == null) {
        break missingId;
      }

      id = R.id.txtTanggal;
      TextView txtTanggal = ViewBindings.findChildViewById(rootView, id);
      if (txtTanggal == null) {
        break missingId;
      }

      id = R.id.txtTanggalKadaluarsa;
      TextView txtTanggalKadaluarsa = ViewBindings.findChildViewById(rootView, id);
      if (txtTanggalKadaluarsa == null) {
        break missingId;
      }

      id = R.id.txtTipe;
      TextView txtTipe = ViewBindings.findChildViewById(rootView, id);
      if (txtTipe == null) {
        break missingId;
      }

      id = R.id.txtTotalBelumSelesai;
      TextView txtTotalBelumSelesai = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalBelumSelesai == null) {
        break missingId;
      }

      id = R.id.txtTotalExpired;
      TextView txtTotalExpired = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalExpired == null) {
        break missingId;
      }

      id = R.id.txtTotalSelesai;
      TextView txtTotalSelesai = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalSelesai == null) {
        break missingId;
      }

      // Last lookup. vw1 accepts any View subclass, so unlike the others it cannot fail by type,
      // only by absence.
      id = R.id.vw1;
      View vw1 = ViewBindings.findChildViewById(rootView, id);
      if (vw1 == null) {
        break missingId;
      }

      // Reached only after all 44 lookups found a view. The cast on rootView throws
      // ClassCastException if bind was handed a tree whose top view is not a ConstraintLayout.
      return new ActivityDetailTaskBinding((ConstraintLayout) rootView, btnHapus, chart1,
          imgContact, imgTipe, llDetail, llFilterTanggal, llItem, mLayoutChart, mLayoutImage,
          mLayoutImages, mLayoutImages1, mTxtNote, profilEmail, profilNama, profilPhone, profilRole,
          profileImage, progress, recyclerView, rlName, rlProfil, scrollView, tbLast, trExpiredDate,
          txtCatatan, txtCompany, txtCreator, txtCutoff, txtExpiredPerformance, txtFinishPerformance,
          txtLevel, txtOngoingPerformance, txtOrganisasi, txtPerformance, txtProgress, txtRange,
          txtSum, txtTanggal, txtTanggalKadaluarsa, txtTipe, txtTotalBelumSelesai, txtTotalExpired,
          txtTotalSelesai, vw1);
    }
    // getResourceName turns the failing id into a readable name in package:type/entry form. For
    // example, if txtSum were absent, the 36 lookups before it would succeed and the message would
    // end in id/txtSum.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
