/*
 * Inflates or wraps the activity_asset_new layout and binds fourteen child views beneath a
 * ConstraintLayout root. The child views are nine Chip views, a ChipGroup, a HorizontalScrollView,
 * an AppBarLayout, a TabLayout and a ViewPager. Data flows one way: inflate produces the view
 * tree, bind finds each child by ID in a fixed order, and the private constructor stores the
 * results in final public fields. A tree missing any of those IDs never yields an instance,
 * because bind throws naming the first missing one. getRoot hands back the root for the caller to
 * display.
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
 * The binding class for the layout activity_asset_new.xml
 */
public final class ActivityAssetNewBinding implements ViewBinding {
    /**
     * Private root reference, returned by getRoot. bind casts its argument to ConstraintLayout, so
     * a root of another class makes bind throw ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Chip chipCompany;

    @NonNull
    public final Chip chipCreator;

    @NonNull
    public final Chip chipEmployeeName;

    @NonNull
    public final ChipGroup chipGroupStatus;

    @NonNull
    public final Chip chipKategori;

    @NonNull
    public final Chip chipNama;

    @NonNull
    public final Chip chipOrganization;

    @NonNull
    public final Chip chipStatus;

    @NonNull
    public final Chip chipTanggal;

    @NonNull
    public final Chip chipTime;

    @NonNull
    public final HorizontalScrollView hsv;

    @NonNull
    public final AppBarLayout materialupAppbar;

    @NonNull
    public final TabLayout materialupTabs;

    @NonNull
    public final ViewPager materialupViewpager;

    /**
     * Private, so the sole route in is bind, which passes non-null values for all fifteen
     * parameters and the root.
     */
    private ActivityAssetNewBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull Chip chipCompany,
            @NonNull Chip chipCreator,
            @NonNull Chip chipEmployeeName,
            @NonNull ChipGroup chipGroupStatus,
            @NonNull Chip chipKategori,
            @NonNull Chip chipNama,
            @NonNull Chip chipOrganization,
            @NonNull Chip chipStatus,
            @NonNull Chip chipTanggal,
            @NonNull Chip chipTime,
            @NonNull HorizontalScrollView hsv,
            @NonNull AppBarLayout materialupAppbar,
            @NonNull TabLayout materialupTabs,
            @NonNull ViewPager materialupViewpager
    ) {
        this.rootView = rootView;
        this.chipCompany = chipCompany;
        this.chipCreator = chipCreator;
        this.chipEmployeeName = chipEmployeeName;
        this.chipGroupStatus = chipGroupStatus;
        this.chipKategori = chipKategori;
        this.chipNama = chipNama;
        this.chipOrganization = chipOrganization;
        this.chipStatus = chipStatus;
        this.chipTanggal = chipTanggal;
        this.chipTime = chipTime;
        this.hsv = hsv;
        this.materialupAppbar = materialupAppbar;
        this.materialupTabs = materialupTabs;
        this.materialupViewpager = materialupViewpager;
    }

    /**
     * Returns the view that was originally passed to bind, already typed as ConstraintLayout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAssetNewBinding inflate(
            @NonNull LayoutInflater inflater
    ) {
        // Inflates without a parent and without attaching. The root therefore carries no layout
        // parameters taken from a container until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAssetNewBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot is always false at this call, so parent only supplies layout parameters for
        // the root. Actual attachment is done by addView when attachToParent is true, and in that
        // case parent must not be null.
        View root = inflater.inflate(R.layout.activity_asset_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Inflated views go through the same ID checks as views passed to bind directly, so both
        // paths fail the same way on an incomplete layout.
        return bind(root);
    }

    @NonNull
    public static ActivityAssetNewBinding bind(@NonNull View rootView) {
        int id;
        // id is set immediately before each search, so when a break leaves this block, id holds
        // the ID of the view that came back null. Searches stop at the first miss and run in the
        // written order, which is roughly alphabetical by field.
        missingId: {
            id = R.id.chipCompany;
            // findChildViewById looks among the descendants of rootView, not rootView itself. The
            // expected class is taken from the variable's declared type, so a view with the right
            // ID but a different class throws ClassCastException here.
            Chip chipCompany = ViewBindings.findChildViewById(rootView, id);
            if (chipCompany == null) {
                break missingId;
            }

            id = R.id.chipCreator;
            Chip chipCreator = ViewBindings.findChildViewById(rootView, id);
            if (chipCreator == null) {
                break missingId;
            }

            id = R.id.chipEmployeeName;
            Chip chipEmployeeName = ViewBindings.findChildViewById(rootView, id);
            if (chipEmployeeName == null) {
                break missingId;
            }

            id = R.id.chipGroupStatus;
            ChipGroup chipGroupStatus = ViewBindings.findChildViewById(rootView, id);
            if (chipGroupStatus == null) {
                break missingId;
            }

            id = R.id.chipKategori;
            Chip chipKategori = ViewBindings.findChildViewById(rootView, id);
            if (chipKategori == null) {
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

            // Example of order mattering: if both chipTime and hsv are missing, this check breaks
            // first with id equal to R.id.chipTime. hsv is never searched, and the error names
            // only chipTime.
            id = R.id.chipTime;
            Chip chipTime = ViewBindings.findChildViewById(rootView, id);
            if (chipTime == null) {
                break missingId;
            }

            id = R.id.hsv;
            HorizontalScrollView hsv = ViewBindings.findChildViewById(rootView, id);
            if (hsv == null) {
                break missingId;
            }

            // These three IDs use underscores, while the fields are camel case, for example
            // materialup_tabs is stored in materialupTabs.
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

            // Reached only after all fourteen lookups have found their view.
            return new ActivityAssetNewBinding((ConstraintLayout) rootView, chipCompany, chipCreator,
                    chipEmployeeName, chipGroupStatus, chipKategori, chipNama, chipOrganization,
                    chipStatus, chipTanggal, chipTime, hsv, materialupAppbar, materialupTabs,
                    materialupViewpager);
        }
        // getResourceName gives the full package:id/name form of the ID that failed, and that name
        // is appended to the fixed message of the NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
