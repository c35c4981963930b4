/*
 * Shows a full-screen dialog where the user enters a note and then approves or rejects an asset
 * request. Either button first checks that the note is filled in, then asks for confirmation; only
 * a confirmed choice reaches mApproveAsset, with 1 for approve and 0 for reject. mApproveAsset
 * reads the process ID and token from the default shared preferences and sends them with the
 * status and note through Retrofit, showing a blocking progress dialog meanwhile. On success it
 * resets pref_dayoff_flag to "0". After the user confirms the success dialog, it either exits the
 * app or restarts AssetNewActivity.
 */
package app.beltetec.hras.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.beltetec.hras.APIInterface.RegisterAPIInterface;
import app.beltetec.hras.AssetNewActivity;
import app.beltetec.hras.R;
import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.model.ResponseGeneral;
import app.beltetec.hras.util.MessageDialog;
import app.beltetec.hras.util.Validation;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.valdesekamdem.library.mdtoast.MDToast;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApproveAssetFragment extends DialogFragment implements View.OnClickListener {
    private ImageView imgClose;
    private static final String TAG = CreateCutiFragment.class.getSimpleName();
    private DateFormat sdf, mViewSdf;
    private String mStartDate = "", mEndDate = "";
    private Button btnUpdate,btnDel;
    EditText mEdtNote;
    private MessageDialog messageDialog;
    SweetAlertDialog loading;

    /**
     * Builds the dialog window: no title bar, a white background and full-screen size. The
     * RelativeLayout is only placeholder content, since DialogFragment later installs the view
     * from onCreateView as the dialog's content.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // the content
        final RelativeLayout root = new RelativeLayout(getActivity());
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        final Dialog dialog = new Dialog(getActivity());

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // The window layout is set after setContentView so the dialog covers the whole screen
        // instead of wrapping its content.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Both buttons and the close icon use this fragment as their listener, and onClick tells
        // them apart by view ID.
        View view = inflater.inflate(R.layout.dialog_approve_asset, container, false);
        imgClose = (ImageView)view.findViewById(R.id.imgClose);
        mEdtNote = (EditText) view.findViewById(R.id.mEdtNote);
        btnUpdate = (Button) view.findViewById(R.id.btnUpdate);
        btnDel = (Button) view.findViewById(R.id.btnDel);
        btnUpdate.setOnClickListener(this);
        btnDel.setOnClickListener(this);

        sdf = new SimpleDateFormat("yyyy-MM-dd");
        mViewSdf = new SimpleDateFormat("dd MMMM yyyy");

        // Not cancelable, so the user cannot dismiss it by hand. Every path through mApproveAsset
        // hides it.
        loading = new SweetAlertDialog(getActivity(), SweetAlertDialog.PROGRESS_TYPE);
        loading.getProgressHelper().setBarColor(Color.parseColor("#071f4b"));
        loading.setTitleText(getResources().getString(R.string.loading));
        loading.setCancelable(false);

        messageDialog = new MessageDialog();
        imgClose.setOnClickListener(this);

        WindowManager window = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        int width = window.getDefaultDisplay().getWidth();
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();

        lp.copyFrom(getActivity().getWindow().getAttributes());
        lp.width = width - 30 ;

        // This applies to the host activity's window, not the dialog's: the keyboard is hidden
        // whenever that window gains focus.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        return view;
    }

    /**
     * Opens the system image picker with request code 1000. The result comes back through the
     * fragment's onActivityResult.
     */
    void startGallery() {
        Intent pickIntent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(pickIntent, 1000);
    }

    /**
     * The status is sent as its decimal string, so approve sends "1" and reject sends "0".
     */
    public void mApproveAsset(int status){
        loading.show();
        try {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
            // The process ID must be stored under pref_dayoff_idProses before this dialog is used.
            // If nothing is stored, an empty string is sent.
            String idProses = prefs.getString(getResources().getString(R.string.pref_dayoff_idProses), "");

            // Each field goes as a separate text/plain request body, in the order ApproveAset
            // takes its parameters.
            RequestBody pIdProses = RequestBody.create(MediaType.parse("text/plain"), idProses);
            RequestBody pAction = RequestBody.create(MediaType.parse("text/plain"), Integer.toString(status));
            RequestBody pTxtNote = RequestBody.create(MediaType.parse("text/plain"), Validation.mGetText(mEdtNote));

            SharedPreferences prefs1 = PreferenceManager.getDefaultSharedPreferences(getActivity());
            // The token is passed unchanged; if it is absent, an empty string is sent.
            String token = prefs1.getString(getResources().getString(R.string.pref_token), "");

            // A new client and Retrofit instance are built on every call, with connect, read and
            // write timeouts each set to AppConstants.TIMEOUT_REQUEST seconds.
            final OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .build();
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            RegisterAPIInterface service = retrofit.create(RegisterAPIInterface.class);

            // enqueue runs the request in the background and delivers callbacks on the main
            // thread, so the callbacks can update dialogs and views directly.
            service.ApproveAset(token,pIdProses,pAction,pTxtNote).enqueue(new Callback<ResponseGeneral>() {
                @Override
                public void onResponse(Call<ResponseGeneral> call, Response<ResponseGeneral> response) {
                    // Success needs both a successful HTTP status and an errCode of 0 in the body.
                    // Any other outcome hides the progress dialog and shows the loading_error
                    // toast.
                    if (response.isSuccessful()) {
                        if (response.body().getErrCode() == 0) {
                            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
                            SharedPreferences.Editor editor = prefs.edit();
                            // Resets the same key that a row tap in AttandanceLateAdapter sets to
                            // "1".
                            editor.putString(getResources().getString(R.string.pref_dayoff_flag),"0").apply();
                            loading.dismiss();
                            final SweetAlertDialog pDialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.SUCCESS_TYPE);
                            pDialog.setTitleText(getResources().getString(R.string.title_sukses))
                                    .setContentText("")
                                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog sDialog) {
                                            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
                                            String notif = prefs.getString(getResources().getString(R.string.pref_dayoff_notif), "");
                                            // If pref_dayoff_notif is "1", the whole app closes.
                                            // Otherwise the current activity finishes and
                                            // AssetNewActivity starts with NEW_TASK and CLEAR_TOP,
                                            // so an existing instance in the task has the
                                            // activities above it removed.
                                            if (notif.equals("1")){
                                                closeApplication();
                                            }else{
                                                getActivity().finish();
                                                Intent i = new Intent(getActivity(), AssetNewActivity.class);
                                                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                startActivity(i);
                                            }
                                        }
                                    });
                            pDialog.show();

                            // The confirm button is looked up and recolored only after show(),
                            // once the dialog has built its views.
                            Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
                            btn.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                            btn.setTextColor(getResources().getColor(R.color.colorWhite));
                        } else {
                            loading.hide();
                            try {
                                // Wrapped so that a failure to show the toast does not escape the
                                // callback.
                                MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                            }catch (Exception e){}
                        }
                    } else {
                        loading.hide();
                        try {
                            MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                        }catch (Exception e){}
                    }
                }

                @Override
                public void onFailure(Call<ResponseGeneral> call, Throwable t) {
                    // Network errors and failures to process the response arrive here instead of
                    // in onResponse. They get the same hide-and-toast handling.
                    loading.hide();
                    try {
                        MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                    }catch (Exception e){}
                }
            });
        }catch (Exception ex){
            // Catches exceptions thrown while building or enqueuing the request, such as a
            // base_url that Retrofit rejects. Failures after enqueue go to onFailure instead.
            loading.hide();
            try {
                MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
            }catch (Exception e){}
        }
    }

    /**
     * Approve and reject both require a non-empty note. The status is only carried forward to the
     * confirmation dialog's yes handler.
     */
    private void mAttemptApproveAsset(final int status) {
        // Reset errors.
        mEdtNote.setError(null);

        boolean cancel = false;
        View focusView = null;

        // The note is required.
        if (TextUtils.isEmpty(mEdtNote.getText().toString())) {
            mEdtNote.setError(getResources().getString(R.string.title_isian_harus_diisi));
            focusView = mEdtNote;
            cancel = true;
        }

        if (cancel) {
            // There was an error; focus the field with the error.
            focusView.requestFocus();
        } else {
            // Ask for confirmation before sending the request.
            new AlertDialog.Builder(getActivity())
                    .setTitle(getResources().getString(R.string.string_confirmation))
                    .setMessage(getResources().getString(R.string.title_apakah_anda_yakin))
                    .setPositiveButton(getResources().getString(R.string.string_yes),
                            new DialogInterface.OnClickListener() {
                                // Only the yes button sends the request. The no button has a null
                                // listener, so it just closes the confirmation.
                                public void onClick(DialogInterface dialog, int which) {
                                    mApproveAsset(status);
                                }
                            })
                    .setNegativeButton(getResources().getString(R.string.txt_no), null)
                    .show();

        }
    }

    /**
     * Has the same effect as btnUpdate: it validates, confirms, then sends status 1. The unused
     * View parameter matches the signature of a layout onClick handler.
     */
    public void terimaCuti(View view) {
        mAttemptApproveAsset(1);
    }

    /**
     * Has the same effect as btnDel, sending status 0 after validation and confirmation.
     */
    public void tolakCuti(View view) {
        mAttemptApproveAsset(0);
    }

    @Override
    public void onClick(View v) {
        // The close icon only dismisses the dialog and sends nothing.
        if (v.getId() == R.id.btnUpdate) {
            mAttemptApproveAsset(1);
        } else if (v.getId() == R.id.btnDel) {
            mAttemptApproveAsset(0);
        } else if (v.getId() == R.id.imgClose) {
            dismiss();
        }
    }

    /**
     * finishAffinity finishes the host activity and the activities below it in the task with the
     * same affinity. System.exit(0) then ends the process.
     */
    private void closeApplication() {
        getActivity().finishAffinity();
        System.exit(0);
    }
}
