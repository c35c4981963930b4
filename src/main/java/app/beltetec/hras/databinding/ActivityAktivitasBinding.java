/*
 * Inflates or wraps the activity_aktivitas layout and keeps a ConstraintLayout root plus ten typed
 * child references. The child references are five Chip views, a ChipGroup, a HorizontalScrollView,
 * an AppBarLayout, a TabLayout and a ViewPager. Both inflate overloads inflate the layout and then
 * call bind. bind resolves every child by ID and either passes them all to the private constructor
 * or throws on the first ID it cannot find. The resulting object is immutable, and each field is
 * guaranteed non-null once construction has returned.
 */
package app.beltetec.hras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import app.beltetec.hras.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.tabs.TabLayout;

/**
 * The binding class for the layout activity_aktivitas.xml
 */
public final class ActivityAktivitasBinding implements ViewBinding {
    /**
     * Held privately and returned by getRoot. bind casts its argument to ConstraintLayout, so
     * handing it a root of another class fails with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Chip chipCompany;

    @NonNull
    public final ChipGroup chipGroupStatus;

    @NonNull
    public final Chip chipNama;

    @NonNull
    public final Chip chipOrganization;

    @NonNull
    public final Chip chipStatus;

    @NonNull
    public final Chip chipTanggal;

    @NonNull
    public final HorizontalScrollView hsv;

    @NonNull
    public final AppBarLayout materialupAppbar;

    @NonNull
    public final TabLayout materialupTabs;

    @NonNull
    public final ViewPager materialupViewpager;

    /**
     * Private constructor, reachable only from bind after all ten lookups have succeeded, which is
     * what makes the NonNull annotations on the fields hold.
     */
    private ActivityAktivitasBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull Chip chipCompany,
            @NonNull ChipGroup chipGroupStatus,
            @NonNull Chip chipNama,
            @NonNull Chip chipOrganization,
            @NonNull Chip chipStatus,
            @NonNull Chip chipTanggal,
            @NonNull HorizontalScrollView hsv,
            @NonNull AppBarLayout materialupAppbar,
            @NonNull TabLayout materialupTabs,
            @NonNull ViewPager materialupViewpager
    ) {
        this.rootView = rootView;
        this.chipCompany = chipCompany;
        this.chipGroupStatus = chipGroupStatus;
        this.chipNama = chipNama;
        this.chipOrganization = chipOrganization;
        this.chipStatus = chipStatus;
        this.chipTanggal = chipTanggal;
        this.hsv = hsv;
        this.materialupAppbar = materialupAppbar;
        this.materialupTabs = materialupTabs;
        this.materialupViewpager = materialupViewpager;
    }

    /**
     * Gives back the same view that bind received, typed as ConstraintLayout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAktivitasBinding inflate(
            @NonNull LayoutInflater inflater
    ) {
        // Shorthand for inflating with no parent and without attaching. The returned root has no
        // parent-derived layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAktivitasBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot is fixed at false, so LayoutInflater only borrows parent to build the
        // root's layout parameters. The optional attaching happens in the next step through
        // addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_aktivitas, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAktivitasBinding bind(@NonNull View rootView) {
        int id;
        // id is overwritten before each search, so at any break it names the view just looked for.
        // A missing view stops the chain immediately, and views checked later are never looked up.
        missingId: {
            id = R.id.chipCompany;
            // The type parameter of findChildViewById comes from this declaration, so a view with
            // this ID but another class raises ClassCastException on assignment. The search covers
            // rootView's descendants, not rootView itself.
            Chip chipCompany = ViewBindings.findChildViewById(rootView, id);
            if (chipCompany == null) {
                break missingId;
            }

            id = R.id.chipGroupStatus;
            ChipGroup chipGroupStatus = ViewBindings.findChildViewById(rootView, id);
            if (chipGroupStatus == null) {
                break missingId;
            }

            id = R.id.chipNama;
            Chip chipNama = ViewBindings.findChildViewById(rootView, id);
            if (chipNama == null) {
                break missingId;
            }

            id = R.id.chipOrganization;
            Chip chipOrganization = ViewBindings.findChildViewById(rootView, id);
            if (chipOrganization == null) {
                break missingId;
            }

            id = R.id.chipStatus;
            Chip chipStatus = ViewBindings.findChildViewById(rootView, id);
            if (chipStatus == null) {
                break missingId;
            }

            id = R.id.chipTanggal;
            Chip chipTanggal = ViewBindings.findChildViewById(rootView, id);
            if (chipTanggal == null) {
                break missingId;
            }

            id = R.id.hsv;
            HorizontalScrollView hsv = ViewBindings.findChildViewById(rootView, id);
            if (hsv == null) {
                break missingId;
            }

            // The resource IDs for the app bar, tabs and pager use underscores, while their fields
            // use camel case, for example materialup_appbar is stored in materialupAppbar.
            id = R.id.materialup_appbar;
            AppBarLayout materialupAppbar = ViewBindings.findChildViewById(rootView, id);
            if (materialupAppbar == null) {
                break missingId;
            }

            id = R.id.materialup_tabs;
            TabLayout materialupTabs = ViewBindings.findChildViewById(rootView, id);
            if (materialupTabs == null) {
                break missingId;
            }

            id = R.id.materialup_viewpager;
            ViewPager materialupViewpager = ViewBindings.findChildViewById(rootView, id);
            if (materialupViewpager == null) {
                break missingId;
            }

            // Reached only once all ten lookups have returned a view.
            return new ActivityAktivitasBinding((ConstraintLayout) rootView, chipCompany,
                    chipGroupStatus, chipNama, chipOrganization, chipStatus, chipTanggal, hsv,
                    materialupAppbar, materialupTabs, materialupViewpager);
        }
        // Example: if only the pager is absent, the first nine lookups succeed and the tenth
        // breaks with id equal to R.id.materialup_viewpager. The message then ends with that ID's
        // full name in package:id/materialup_viewpager form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
