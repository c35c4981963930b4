/*
 * Shows a dialog, which the user cannot cancel, that asks them to update the app, set up from the
 * fragment's "action", "version" and "datenow" arguments. When "action" is "force", one button
 * opens the app's store listing and there is no way to close the dialog. Any other value shows two
 * buttons, and both store an update flag "1" and the given date in the default shared preferences.
 * One of them then opens the store and the other dismisses the dialog. The store is opened through
 * a market: URI first, and a web URL is used if no app handles that.
 */
package app.beltetec.hras.fragment;

import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.beltetec.hras.R;

public class UpdateAppFragment extends DialogFragment {
    public UpdateAppFragment(){

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.dialog_update_app, container, false);
        // Back presses and taps outside the dialog do nothing, so in force mode the user can only
        // leave by going to the store.
        this.setCancelable(false);

        // The caller must set an arguments Bundle before showing the dialog, because a null bundle
        // throws NullPointerException on the next line. A missing key reads as "", which never
        // equals "force", so the dialog falls into two-button mode.
        Bundle mArgs = getArguments();
        final String action = mArgs.getString("action", "");
        final String version = mArgs.getString("version", "");
        final String dateNow = mArgs.getString("datenow", "");

        TextView tvTitle = (TextView) view.findViewById(R.id.titleDialog);
        TextView tvMessage = (TextView) view.findViewById(R.id.messageDialog);
        LinearLayout lyTwoBtn = (LinearLayout)view.findViewById(R.id.layoutTwoButton);
        LinearLayout lyMoreBtn = (LinearLayout)view.findViewById(R.id.layoutSingleButton);
        Button btnNo = (Button)view.findViewById(R.id.btnNoDialog);
        Button btnYes = (Button)view.findViewById(R.id.btnYesDialog);
        Button btnMore = (Button)view.findViewById(R.id.btnOkDialog);

        // The match is exact and case-sensitive, so "Force" or "" both get the two-button layout.
        if (action.equals("force")){
            // Show tombol single ke update
            lyMoreBtn.setVisibility(View.VISIBLE);
            btnMore.setText("Update");
        } else {
            // Show tombol update now dan update later
            lyTwoBtn.setVisibility(View.VISIBLE);
            // The labels are crossed with the field names: btnYes reads "update later" and only
            // dismisses, while btnNo reads "update now" and opens the store.
            btnYes.setText(getResources().getString(R.string.text_button_update_later));
            btnNo.setText(getResources().getString(R.string.text_button_update_now));
        }

        // The message is text_update_1 + " " + version + " " + text_update_2, so version "2.1"
        // gives "<text1> 2.1 <text2>". An empty version leaves two adjacent spaces.
        tvMessage.setText(getResources().getString(R.string.text_update_1) + " " + version + " " + getResources().getString(R.string.text_update_2));
        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each value is written through its own edit()/apply(), and apply() commits
                // asynchronously. The keys come from string resources, so those resources must
                // stay in step with whatever code reads these preferences.
                PreferenceManager.getDefaultSharedPreferences(getActivity()).edit().putString(getResources().getString(R.string.pref_update_application), "1").apply();
                PreferenceManager.getDefaultSharedPreferences(getActivity()).edit().putString(getResources().getString(R.string.pref_count_date_application), dateNow).apply();

                final String appPackageName = getActivity().getPackageName();
                try  {
                    // Without an installed app for market: URIs, ActivityNotFoundException is
                    // caught and the http listing is opened instead. If that fails too, the second
                    // startActivity throws and nothing catches it.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                } catch (android.content.ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
                }
            }
        });

        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PreferenceManager.getDefaultSharedPreferences(getActivity()).edit().putString(getResources().getString(R.string.pref_update_application), "1").apply();
                PreferenceManager.getDefaultSharedPreferences(getActivity()).edit().putString(getResources().getString(R.string.pref_count_date_application), dateNow).apply();
                dismiss();
            }
        });

        btnMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the two-button path, this path records no preferences and leaves the
                // dialog open after the store opens.
                final String appPackageName = getActivity().getPackageName();
                try  {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                } catch (android.content.ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
                }
            }
        });

        // get screen size for width calculation
        WindowManager wm =(WindowManager)getActivity().getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        // Display.getWidth() gives the full display width in pixels.
        int width  = display.getWidth();

        // setting dialog view attributes
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = getActivity().getWindow();
        lp.copyFrom(window.getAttributes());
        // The width is reduced by 15, so a 1080 px display gives 1065, applied to a copy of the
        // host activity's window attributes.
        lp.width = width - 15;

        // This acts on the host activity's window, not on the dialog's own window, and keeps the
        // soft keyboard hidden.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        return view;
    }

}
