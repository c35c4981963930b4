/*
 * Inflates dialog_out_fragment as a dialog fragment and hides the hosting activity's soft keyboard
 * on creation. onClick satisfies View.OnClickListener but has an empty body, and no listener is
 * registered here, so the layout has no click handling in this code.
 */
package app.beltetec.hras.fragment;

import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import app.beltetec.hras.R;

public class CreateOutFragment extends DialogFragment implements View.OnClickListener {
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_out_fragment, container, false);
        int width = ((WindowManager)getActivity().getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay().getWidth();
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(getActivity().getWindow().getAttributes());
        lp.width = width - 30;
        // This sets the activity's window, not the dialog's.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        return v;
    }

    @Override
    public void onClick(View view) {

    }
}
