/*
 * Maps the item_info_product layout onto final typed fields: a MaterialCardView root containing a
 * MaterialButton, an ImageView and three TextViews. Inflation always finishes in bind, which
 * checks the required children in a fixed order and throws on the first absent one. As a result,
 * the private constructor only ever receives non-null views.
 */
package app.beltetec.hras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.beltetec.hras.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class ItemInfoProductBinding implements ViewBinding {
  /**
   * Unlike the other item bindings here, the root is a MaterialCardView, and getRoot returns that
   * type.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btnBeli;

  @NonNull
  public final ImageView imgInsurance;

  /**
   * Aliases rootView; bind assigns both from the same cast of the root.
   */
  @NonNull
  public final MaterialCardView mMainLayout;

  @NonNull
  public final TextView mTxtAmount;

  @NonNull
  public final TextView mTxtAmountPremi;

  @NonNull
  public final TextView mTxtProductName;

  private ItemInfoProductBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton btnBeli, @NonNull ImageView imgInsurance,
      @NonNull MaterialCardView mMainLayout, @NonNull TextView mTxtAmount,
      @NonNull TextView mTxtAmountPremi, @NonNull TextView mTxtProductName) {
    this.rootView = rootView;
    this.btnBeli = btnBeli;
    this.imgInsurance = imgInsurance;
    this.mMainLayout = mMainLayout;
    this.mTxtAmount = mTxtAmount;
    this.mTxtAmountPremi = mTxtAmountPremi;
    this.mTxtProductName = mTxtProductName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInfoProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInfoProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; attachToParent alone decides whether it is added to
    // parent, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.item_info_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInfoProductBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by ID.
    int id;
    missingId: {
      id = R.id.btnBeli;
      // The generic lookup result is assigned to a MaterialButton, so a view of another class
      // under this ID throws ClassCastException here rather than reaching the error path.
      MaterialButton btnBeli = ViewBindings.findChildViewById(rootView, id);
      if (btnBeli == null) {
        break missingId;
      }

      id = R.id.imgInsurance;
      ImageView imgInsurance = ViewBindings.findChildViewById(rootView, id);
      if (imgInsurance == null) {
        break missingId;
      }

      // The root serves as mMainLayout without a lookup; a root that is not a MaterialCardView
      // fails this cast.
      MaterialCardView mMainLayout = (MaterialCardView) rootView;

      id = R.id.mTxtAmount;
      TextView mTxtAmount = ViewBindings.findChildViewById(rootView, id);
      if (mTxtAmount == null) {
        break missingId;
      }

      id = R.id.mTxtAmountPremi;
      TextView mTxtAmountPremi = ViewBindings.findChildViewById(rootView, id);
      if (mTxtAmountPremi == null) {
        break missingId;
      }

      id = R.id.mTxtProductName;
      TextView mTxtProductName = ViewBindings.findChildViewById(rootView, id);
      if (mTxtProductName == null) {
        break missingId;
      }

      return new ItemInfoProductBinding((MaterialCardView) rootView, btnBeli, imgInsurance,
          mMainLayout, mTxtAmount, mTxtAmountPremi, mTxtProductName);
    }
    // Only reached through a break, so id names exactly the lookup that returned null, e.g.
    // mTxtAmountPremi when btnBeli, imgInsurance and mTxtAmount were all found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
