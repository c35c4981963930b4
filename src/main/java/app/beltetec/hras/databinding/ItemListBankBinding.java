/*
 * Binds the item_list_bank layout, a ConstraintLayout root with a text view and a plain view, into
 * final fields. The root is cast and stored twice, as rootView and clBank, so both refer to one
 * object. bind looks up the two children in order and throws with the name of the first missing
 * id. inflate builds the tree and delegates to bind.
 */
package app.beltetec.hras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.beltetec.hras.R;

public final class ItemListBankBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clBank;

    @NonNull
    public final TextView txtBankName;

    @NonNull
    public final View view7;

    private ItemListBankBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clBank,
            @NonNull TextView txtBankName, @NonNull View view7) {
        this.rootView = rootView;
        this.clBank = clBank;
        this.txtBankName = txtBankName;
        this.view7 = view7;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemListBankBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemListBankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_list_bank, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemListBankBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        ConstraintLayout clBank = (ConstraintLayout) rootView;

        // The root cast above happens before any lookup, so a root of the wrong type throws
        // ClassCastException even when both children are present.
        int id;
        missingId: {
            id = R.id.txtBankName;
            TextView txtBankName = ViewBindings.findChildViewById(rootView, id);
            if (txtBankName == null) {
                break missingId;
            }

            id = R.id.view7;
            // Declared as a plain View, so any view type under this id passes; only absence fails.
            View view7 = ViewBindings.findChildViewById(rootView, id);
            if (view7 == null) {
                break missingId;
            }

            return new ItemListBankBinding((ConstraintLayout) rootView, clBank, txtBankName, view7);
        }
        // Reached by break only. For example, a missing txtBankName stops the search there, and
        // view7 is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
