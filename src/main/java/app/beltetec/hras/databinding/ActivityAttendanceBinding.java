/*
 * Inflates or wraps the activity_attendance layout and holds five typed child views under a
 * RelativeLayout root. The child views are a Material FloatingActionButton, a FloatingActionMenu,
 * a ListView, a SwipeRefreshLayout and a TextView. Both inflate overloads funnel into bind, which
 * finds each child by ID and either passes all of them to the private constructor or throws naming
 * the first absent ID. The fields are final and non-null once an instance exists.
 */
package app.beltetec.hras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.beltetec.hras.R;

import com.github.clans.fab.FloatingActionMenu;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * The binding class for the layout activity_attendance.xml
 */
public final class ActivityAttendanceBinding implements ViewBinding {
    /**
     * bind casts its argument to RelativeLayout, so a layout whose root is another class fails
     * there with ClassCastException. getRoot returns this reference.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FloatingActionButton fab;

    @NonNull
    public final FloatingActionMenu materialDesignAndroidFloatingActionMenu;

    /**
     * Although named recyclerView, the view stored here is looked up and typed as a ListView.
     */
    @NonNull
    public final ListView recyclerView;

    @NonNull
    public final SwipeRefreshLayout swiperefresh;

    @NonNull
    public final TextView txtEmptyList;

    /**
     * Private; bind calls it only after all five lookups have returned non-null views.
     */
    private ActivityAttendanceBinding(
            @NonNull RelativeLayout rootView,
            @NonNull FloatingActionButton fab,
            @NonNull FloatingActionMenu materialDesignAndroidFloatingActionMenu,
            @NonNull ListView recyclerView,
            @NonNull SwipeRefreshLayout swiperefresh,
            @NonNull TextView txtEmptyList
    ) {
        this.rootView = rootView;
        this.fab = fab;
        this.materialDesignAndroidFloatingActionMenu = materialDesignAndroidFloatingActionMenu;
        this.recyclerView = recyclerView;
        this.swiperefresh = swiperefresh;
        this.txtEmptyList = txtEmptyList;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAttendanceBinding inflate(
            @NonNull LayoutInflater inflater
    ) {
        // Uses no parent and does not attach, so the root has no container-derived layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAttendanceBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot is passed as false, so parent only shapes the root's layout parameters.
        // Attaching is done by the addView below, which requires a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_attendance, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAttendanceBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup writes its ID to id first, so at a break id names the missing view. Lookups
        // stop at the first miss, so later IDs are never checked.
        missingId: {
            id = R.id.fab;
            FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
            if (fab == null) {
                break missingId;
            }

            id = R.id.material_design_android_floating_action_menu;
            // findChildViewById infers the expected class from this declaration. A view with this
            // ID that is not a FloatingActionMenu throws ClassCastException rather than returning
            // null.
            FloatingActionMenu materialDesignAndroidFloatingActionMenu = ViewBindings.findChildViewById(rootView, id);
            if (materialDesignAndroidFloatingActionMenu == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            ListView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.swiperefresh;
            SwipeRefreshLayout swiperefresh = ViewBindings.findChildViewById(rootView, id);
            if (swiperefresh == null) {
                break missingId;
            }

            id = R.id.txtEmptyList;
            TextView txtEmptyList = ViewBindings.findChildViewById(rootView, id);
            if (txtEmptyList == null) {
                break missingId;
            }

            return new ActivityAttendanceBinding((RelativeLayout) rootView, fab,
                    materialDesignAndroidFloatingActionMenu, recyclerView, swiperefresh,
                    txtEmptyList);
        }
        // Example: if the layout lacks txtEmptyList, the first four lookups succeed, id ends as
        // R.id.txtEmptyList, and the message ends with that ID's full package:id/txtEmptyList
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
