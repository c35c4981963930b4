/*
 * Binds the item_list_activity layout, a LinearLayout root holding two text views, into a holder
 * with final fields. The root doubles as cardLayout, so getRoot and cardLayout return the same
 * object. bind then checks the two text views in order and throws naming the first missing id.
 */
package app.beltetec.hras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.beltetec.hras.R;

public final class ItemListActivityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout cardLayout;

    @NonNull
    public final TextView mTxtHidden;

    @NonNull
    public final TextView mTxtName;

    /**
     * Private, so it is called only by bind, after both lookups have succeeded.
     */
    private ItemListActivityBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout cardLayout,
            @NonNull TextView mTxtHidden, @NonNull TextView mTxtName) {
        this.rootView = rootView;
        this.cardLayout = cardLayout;
        this.mTxtHidden = mTxtHidden;
        this.mTxtName = mTxtName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemListActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Only the layout params come from parent. The view is attached here rather than by the
     * inflater, and only when attachToParent is true.
     */
    @NonNull
    public static ItemListActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_list_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemListActivityBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        LinearLayout cardLayout = (LinearLayout) rootView;

        // cardLayout is cast before this block, so a root of the wrong type fails with
        // ClassCastException before any child lookup runs.
        int id;
        missingId: {
            id = R.id.mTxtHidden;
            TextView mTxtHidden = ViewBindings.findChildViewById(rootView, id);
            if (mTxtHidden == null) {
                break missingId;
            }

            id = R.id.mTxtName;
            TextView mTxtName = ViewBindings.findChildViewById(rootView, id);
            if (mTxtName == null) {
                break missingId;
            }

            return new ItemListActivityBinding((LinearLayout) rootView, cardLayout, mTxtHidden, mTxtName);
        }
        // id holds the lookup that failed: mTxtHidden if that view is absent, otherwise mTxtName.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
