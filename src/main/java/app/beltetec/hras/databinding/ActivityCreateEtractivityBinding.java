/*
 * Binds the views of R.layout.activity_create_etractivity to typed fields, with a ScrollView as
 * root. inflate builds the tree and passes its root to bind. bind looks up nine required
 * descendants in order and either constructs the binding or throws on the first id it cannot find.
 * Because the constructor is private and only bind calls it, each field of an instance holds a
 * view from the same tree.
 */
package app.beltetec.hras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.beltetec.hras.R;

public final class ActivityCreateEtractivityBinding implements ViewBinding {
    /**
     * The ScrollView at the top of the tree, cast from the argument of bind and returned by
     * getRoot.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final Button btnCreateETR;

    @NonNull
    public final AutoCompleteTextView edtEmployeeName;

    @NonNull
    public final EditText edtNote;

    @NonNull
    public final RadioButton rbNegatif;

    @NonNull
    public final RadioButton rbPositif;

    @NonNull
    public final RadioGroup rgPenilaian;

    @NonNull
    public final TextView textView68;

    @NonNull
    public final TextView textView69;

    @NonNull
    public final TextView textView70;

    /**
     * Called only from bind once each of its nine lookups has succeeded, with views in field
     * order.
     */
    private ActivityCreateEtractivityBinding(@NonNull ScrollView rootView, @NonNull Button btnCreateETR,
            @NonNull AutoCompleteTextView edtEmployeeName, @NonNull EditText edtNote,
            @NonNull RadioButton rbNegatif, @NonNull RadioButton rbPositif, @NonNull RadioGroup rgPenilaian,
            @NonNull TextView textView68, @NonNull TextView textView69, @NonNull TextView textView70) {
        this.rootView = rootView;
        this.btnCreateETR = btnCreateETR;
        this.edtEmployeeName = edtEmployeeName;
        this.edtNote = edtNote;
        this.rbNegatif = rbNegatif;
        this.rbPositif = rbPositif;
        this.rgPenilaian = rgPenilaian;
        this.textView68 = textView68;
        this.textView69 = textView69;
        this.textView70 = textView70;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Equivalent to inflate(inflater, null, false); the caller must then attach getRoot() to a
     * container itself.
     */
    @NonNull
    public static ActivityCreateEtractivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null if attachToParent is true, since addView is called on it without a
     * check.
     */
    @NonNull
    public static ActivityCreateEtractivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the inflater returns the ScrollView itself rather than
        // parent, which bind then casts.
        View root = inflater.inflate(R.layout.activity_create_etractivity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView has to be a ScrollView, or the cast at the end throws ClassCastException. A
     * ScrollView holds a single direct child, so every lookup searches that child's subtree.
     */
    @NonNull
    public static ActivityCreateEtractivityBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // If both btnCreateETR and textView70 are missing, the message names btnCreateETR,
            // since it is checked first.
            id = R.id.btnCreateETR;
            // Returns null when no descendant carries the id, and never matches rootView itself.
            Button btnCreateETR = ViewBindings.findChildViewById(rootView, id);
            if (btnCreateETR == null) {
                break missingId;
            }

            id = R.id.edtEmployeeName;
            AutoCompleteTextView edtEmployeeName = ViewBindings.findChildViewById(rootView, id);
            if (edtEmployeeName == null) {
                break missingId;
            }

            id = R.id.edtNote;
            EditText edtNote = ViewBindings.findChildViewById(rootView, id);
            if (edtNote == null) {
                break missingId;
            }

            id = R.id.rbNegatif;
            RadioButton rbNegatif = ViewBindings.findChildViewById(rootView, id);
            if (rbNegatif == null) {
                break missingId;
            }

            id = R.id.rbPositif;
            RadioButton rbPositif = ViewBindings.findChildViewById(rootView, id);
            if (rbPositif == null) {
                break missingId;
            }

            id = R.id.rgPenilaian;
            RadioGroup rgPenilaian = ViewBindings.findChildViewById(rootView, id);
            if (rgPenilaian == null) {
                break missingId;
            }

            id = R.id.textView68;
            TextView textView68 = ViewBindings.findChildViewById(rootView, id);
            if (textView68 == null) {
                break missingId;
            }

            id = R.id.textView69;
            TextView textView69 = ViewBindings.findChildViewById(rootView, id);
            if (textView69 == null) {
                break missingId;
            }

            id = R.id.textView70;
            TextView textView70 = ViewBindings.findChildViewById(rootView, id);
            if (textView70 == null) {
                break missingId;
            }

            // Runs only when none of the nine lookups broke out of the block.
            return new ActivityCreateEtractivityBinding((ScrollView) rootView, btnCreateETR, edtEmployeeName,
                    edtNote, rbNegatif, rbPositif, rgPenilaian, textView68, textView69, textView70);
        }
        // The resource name, such as "app.beltetec.hras:id/rgPenilaian", is the only detail the
        // exception carries.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null guarantees that callers receive either a complete
        // binding or an exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
