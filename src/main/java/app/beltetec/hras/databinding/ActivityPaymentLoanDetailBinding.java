/*
 * Binds the activity_payment_loan_detail layout. inflate loads it, using parent only for layout
 * params, then bind looks up seven views by id: a RelativeLayout, a RecyclerView, a CardView,
 * another RelativeLayout, a ScrollView, a TableLayout and a TextView. It passes them to the
 * private constructor along with the ConstraintLayout root. The first absent id stops the lookups
 * and raises an exception naming it, so an instance always holds all seven views.
 */
package app.beltetec.hras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.beltetec.hras.R;

public final class ActivityPaymentLoanDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout layoutTenant;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as CardView, unlike rlNoData, which is a RelativeLayout; code using it gets CardView
   * methods.
   */
  @NonNull
  public final CardView rlDetail;

  @NonNull
  public final RelativeLayout rlNoData;

  /**
   * The field keeps the exact spelling of R.id.scroolview1, and the lookup in bind depends on that
   * id name.
   */
  @NonNull
  public final ScrollView scroolview1;

  @NonNull
  public final TableLayout t11;

  @NonNull
  public final TextView textNoInternet;

  private ActivityPaymentLoanDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout layoutTenant, @NonNull RecyclerView recyclerView,
      @NonNull CardView rlDetail, @NonNull RelativeLayout rlNoData,
      @NonNull ScrollView scroolview1, @NonNull TableLayout t11,
      @NonNull TextView textNoInternet) {
    this.rootView = rootView;
    this.layoutTenant = layoutTenant;
    this.recyclerView = recyclerView;
    this.rlDetail = rlDetail;
    this.rlNoData = rlNoData;
    this.scroolview1 = scroolview1;
    this.t11 = t11;
    this.textNoInternet = textNoInternet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentLoanDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentLoanDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; the explicit addView below runs only when
    // attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_payment_loan_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentLoanDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before each lookup, so on a break it names the failing view; for example, with
    // layoutTenant and recyclerView present but rlDetail missing, id is R.id.rlDetail and the last
    // four lookups never run.
    missingId: {
      id = R.id.layoutTenant;
      RelativeLayout layoutTenant = ViewBindings.findChildViewById(rootView, id);
      if (layoutTenant == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The lookup takes its type from the variable, so a view under this id that is not a
      // CardView throws ClassCastException instead of yielding null.
      id = R.id.rlDetail;
      CardView rlDetail = ViewBindings.findChildViewById(rootView, id);
      if (rlDetail == null) {
        break missingId;
      }

      id = R.id.rlNoData;
      RelativeLayout rlNoData = ViewBindings.findChildViewById(rootView, id);
      if (rlNoData == null) {
        break missingId;
      }

      id = R.id.scroolview1;
      ScrollView scroolview1 = ViewBindings.findChildViewById(rootView, id);
      if (scroolview1 == null) {
        break missingId;
      }

      id = R.id.t11;
      TableLayout t11 = ViewBindings.findChildViewById(rootView, id);
      if (t11 == null) {
        break missingId;
      }

      id = R.id.textNoInternet;
      TextView textNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (textNoInternet == null) {
        break missingId;
      }

      // Reached only when all seven children were found; the cast requires the top view to be a
      // ConstraintLayout.
      return new ActivityPaymentLoanDetailBinding((ConstraintLayout) rootView, layoutTenant,
          recyclerView, rlDetail, rlNoData, scroolview1, t11, textNoInternet);
    }
    // The resource name in the message, ending in id/rlDetail in the example above, says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
