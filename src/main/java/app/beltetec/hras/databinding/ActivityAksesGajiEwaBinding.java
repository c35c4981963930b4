/*
 * Inflates or wraps the activity_akses_gaji_ewa layout and holds typed references to nine of its
 * views under a CoordinatorLayout root. Both inflate overloads end in bind. bind looks up each
 * view by ID once and passes all of them to the private constructor, so each public field is
 * assigned once and stays fixed. Callers get an instance only through inflate or bind, then read
 * the fields or call getRoot. If the layout lacks any of the looked-up IDs, bind throws rather
 * than returning a partly filled object.
 */
package app.beltetec.hras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.beltetec.hras.R;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

/**
 * The binding class for the layout activity_akses_gaji_ewa.xml
 */
public final class ActivityAksesGajiEwaBinding implements ViewBinding {
    /**
     * Root of the hierarchy, kept private and exposed through getRoot. bind casts the view it is
     * given to CoordinatorLayout, so a root of any other class fails there with
     * ClassCastException.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final ChipGroup chipGroupStatus;

    @NonNull
    public final Chip chipStatus;

    @NonNull
    public final ExtendedFloatingActionButton fab;

    @NonNull
    public final HorizontalScrollView hsv;

    @NonNull
    public final ImageView imgWarning;

    @NonNull
    public final RelativeLayout relativeLayout2;

    @NonNull
    public final RecyclerView rvAksesGaji;

    @NonNull
    public final SwipeRefreshLayout swiperefresh;

    @NonNull
    public final TextView textNoInternet;

    /**
     * Private, so instances come only from bind, which has already rejected a null for every
     * argument before calling this.
     */
    private ActivityAksesGajiEwaBinding(
            @NonNull CoordinatorLayout rootView,
            @NonNull ChipGroup chipGroupStatus,
            @NonNull Chip chipStatus,
            @NonNull ExtendedFloatingActionButton fab,
            @NonNull HorizontalScrollView hsv,
            @NonNull ImageView imgWarning,
            @NonNull RelativeLayout relativeLayout2,
            @NonNull RecyclerView rvAksesGaji,
            @NonNull SwipeRefreshLayout swiperefresh,
            @NonNull TextView textNoInternet
    ) {
        this.rootView = rootView;
        this.chipGroupStatus = chipGroupStatus;
        this.chipStatus = chipStatus;
        this.fab = fab;
        this.hsv = hsv;
        this.imgWarning = imgWarning;
        this.relativeLayout2 = relativeLayout2;
        this.rvAksesGaji = rvAksesGaji;
        this.swiperefresh = swiperefresh;
        this.textNoInternet = textNoInternet;
    }

    /**
     * Returns the exact view that was handed to bind, narrowed to CoordinatorLayout so callers
     * need no cast.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAksesGajiEwaBinding inflate(
            @NonNull LayoutInflater inflater
    ) {
        // Uses no parent and no attaching, so the root gets no layout parameters from a container
        // and is left detached for the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAksesGajiEwaBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot is always false here. LayoutInflater can still use parent to build layout
        // parameters for the root, while attaching is left to the explicit addView step. If
        // attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.activity_akses_gaji_ewa, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAksesGajiEwaBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its ID in id before searching. When a search returns null, the break
        // leaves id holding the ID that was not found. Lookups run in the order written and stop
        // at the first miss, so only the first absent view is reported.
        missingId: {
            id = R.id.chipGroupStatus;
            // findChildViewById searches the views below rootView, not rootView itself. Its result
            // type is inferred from the declared variable, so a view that has this ID but a
            // different class fails here with ClassCastException instead of yielding null.
            ChipGroup chipGroupStatus = ViewBindings.findChildViewById(rootView, id);
            if (chipGroupStatus == null) {
                break missingId;
            }

            id = R.id.chipStatus;
            Chip chipStatus = ViewBindings.findChildViewById(rootView, id);
            if (chipStatus == null) {
                break missingId;
            }

            id = R.id.fab;
            ExtendedFloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
            if (fab == null) {
                break missingId;
            }

            id = R.id.hsv;
            HorizontalScrollView hsv = ViewBindings.findChildViewById(rootView, id);
            if (hsv == null) {
                break missingId;
            }

            id = R.id.imgWarning;
            ImageView imgWarning = ViewBindings.findChildViewById(rootView, id);
            if (imgWarning == null) {
                break missingId;
            }

            id = R.id.relativeLayout2;
            RelativeLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout2 == null) {
                break missingId;
            }

            id = R.id.rvAksesGaji;
            RecyclerView rvAksesGaji = ViewBindings.findChildViewById(rootView, id);
            if (rvAksesGaji == null) {
                break missingId;
            }

            id = R.id.swiperefresh;
            SwipeRefreshLayout swiperefresh = ViewBindings.findChildViewById(rootView, id);
            if (swiperefresh == null) {
                break missingId;
            }

            id = R.id.textNoInternet;
            TextView textNoInternet = ViewBindings.findChildViewById(rootView, id);
            if (textNoInternet == null) {
                break missingId;
            }

            // Reached only when all nine lookups found a view.
            return new ActivityAksesGajiEwaBinding((CoordinatorLayout) rootView, chipGroupStatus,
                    chipStatus, fab, hsv, imgWarning, relativeLayout2, rvAksesGaji, swiperefresh,
                    textNoInternet);
        }
        // Example: if the layout has no view with ID chipStatus, the break after the second lookup
        // leaves id equal to R.id.chipStatus. getResourceName turns that into its full
        // package:id/chipStatus form, and the exception message is "Missing required view with ID:
        // " followed by that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
