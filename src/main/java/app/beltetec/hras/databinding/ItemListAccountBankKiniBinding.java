/*
 * Binds the item_list_account_bank_kini layout, whose root is a MaterialCardView, to an image view
 * and three text views held in final fields. inflate builds the tree and passes it to bind. bind
 * finds each child by id in a fixed order and throws naming the first absent one; otherwise it
 * constructs the holder.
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

import com.google.android.material.card.MaterialCardView;

/**
 * Holds no state beyond the view references, and once bind returns, every field is non-null.
 */
public final class ItemListAccountBankKiniBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final ImageView imageView11;

    @NonNull
    public final TextView txtBankName;

    @NonNull
    public final TextView txtHolderAccountName;

    @NonNull
    public final TextView txtNoRek;

    private ItemListAccountBankKiniBinding(@NonNull MaterialCardView rootView, @NonNull ImageView imageView11,
            @NonNull TextView txtBankName, @NonNull TextView txtHolderAccountName, @NonNull TextView txtNoRek) {
        this.rootView = rootView;
        this.imageView11 = imageView11;
        this.txtBankName = txtBankName;
        this.txtHolderAccountName = txtHolderAccountName;
        this.txtNoRek = txtNoRek;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemListAccountBankKiniBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent, since the view is inflated with attachToRoot
     * false and then added with parent.addView.
     */
    @NonNull
    public static ItemListAccountBankKiniBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_list_account_bank_kini, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a MaterialCardView. The cast in the return statement throws
     * ClassCastException otherwise, but only after all four children have been found.
     */
    @NonNull
    public static ItemListAccountBankKiniBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.imageView11;
            ImageView imageView11 = ViewBindings.findChildViewById(rootView, id);
            if (imageView11 == null) {
                break missingId;
            }

            id = R.id.txtBankName;
            TextView txtBankName = ViewBindings.findChildViewById(rootView, id);
            if (txtBankName == null) {
                break missingId;
            }

            id = R.id.txtHolderAccountName;
            TextView txtHolderAccountName = ViewBindings.findChildViewById(rootView, id);
            if (txtHolderAccountName == null) {
                break missingId;
            }

            id = R.id.txtNoRek;
            TextView txtNoRek = ViewBindings.findChildViewById(rootView, id);
            if (txtNoRek == null) {
                break missingId;
            }

            return new ItemListAccountBankKiniBinding((MaterialCardView) rootView, imageView11, txtBankName,
                    txtHolderAccountName, txtNoRek);
        }
        // Reached only through a break, with id holding the lookup that returned null. For
        // example, it holds txtNoRek when the first three lookups succeeded.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
