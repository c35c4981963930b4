/*
 * Shows one person's extra profile details and lets them send a change request for them. The
 * details are height, weight, strengths, weaknesses, disease history, emergency contact, family
 * card number, two BPJS numbers and eyeglasses. After the view is built, getData fetches the
 * current record and fills both the EditText fields and their read-only TextView twins. initCard
 * then picks the screen mode from the returned status text: "Menunggu" shows the info card and
 * hides the edit button, and any other status switches to the read-only mode through iniEdit. The
 * edit button calls initRequest to switch to the editable mode. The request button runs
 * checkBeforeEdit, which validates every field and then calls postData. The eyeglasses answer
 * reaches postData through a shared preference written by the radio listener and by
 * checkEyeglasses, not by reading the radio group at submit time.
 */
package app.beltetec.hras.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import app.beltetec.hras.APIInterface.RegisterAPIInterface;
import app.beltetec.hras.ChangeProfileRequestActivity;
import app.beltetec.hras.R;
import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.model.DataChangeOther;
import app.beltetec.hras.model.ResponseRequestChangeOther;
import app.beltetec.hras.util.DefaultFormatter;
import app.beltetec.hras.util.MessageDialog;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.valdesekamdem.library.mdtoast.MDToast;

import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class OtherUpdateProfilFragment extends Fragment {
    private CardView cardInfo;
    private Button btnEdit, btnRequest;
    private EditText edtHeight, edtWeight, edtWeekness, edtStrengthness, edtDiseases, edtContactEmergency, edtPhoneContactEmergency, edtFamily, edtBpjs, edtBpjsKetenagakerjaan;
    /**
     * Read-only labels that mirror the editable fields, plus the request card texts. tv_status
     * keeps the last status string from the server, and onPause and getData feed it to initCard.
     */
    private TextView tvKelebihan, tvKekurangan, tvKK, tvBpjs, tvBpjsKetenagakerjaan, tvContactEmergency, tvDiseases, tvPhoneEmergency, tvDateRequest, tv_status,tv_eyeglasses;
    private RadioGroup rgEyes;
    private RadioButton rbYes, rbNo;
    LinearLayout container_layout;
    /**
     * Built once in onCreateView and made non-cancelable. getData and postData show it, and their
     * callbacks and onPause dismiss it.
     */
    SweetAlertDialog loading;
    private MessageDialog messageDialog;

    /**
     * The framework recreates fragments through this public no-argument constructor, so it must
     * stay even though it is empty.
     */
    public OtherUpdateProfilFragment() {
    }

    /**
     * Passes no arguments Bundle; all data is loaded from the server in getData.
     */
    public static OtherUpdateProfilFragment newInstance() {
        return new OtherUpdateProfilFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Re-applies the mode for the last loaded status. A screen paused in the editable mode
        // comes back read-only unless the status is "Menunggu", and any typed text stays in the
        // fields.
        initCard(tv_status.getText().toString());
        // Closes the progress dialog so it does not stay over a screen that is no longer in front.
        loading.dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_other_update_profil, container, false);
        cardInfo = view.findViewById(R.id.cvInfoRiwayatRequestEditProfil);
        btnEdit = view.findViewById(R.id.mBtnEdit);
        btnRequest = view.findViewById(R.id.mBtnRequest);
        edtHeight = view.findViewById(R.id.edtHeight);
        edtWeight = view.findViewById(R.id.edt_weight);
        edtWeekness = view.findViewById(R.id.edt_weekhness);
        edtStrengthness = view.findViewById(R.id.edt_strengthness);
        edtDiseases = view.findViewById(R.id.edt_diseases);
        edtContactEmergency = view.findViewById(R.id.edt_contact_emergency);
        edtPhoneContactEmergency = view.findViewById(R.id.edt_phone_emergency);
        edtFamily = view.findViewById(R.id.edt_family_card_number);
        rgEyes = view.findViewById(R.id.rg_eyes);
        rbYes = view.findViewById(R.id.rb_yes);
        rbNo = view.findViewById(R.id.rb_no);
        edtBpjs = view.findViewById(R.id.edt_bpjs);
        tv_eyeglasses = view.findViewById(R.id.tv_eyeglasses);
        edtBpjsKetenagakerjaan = view.findViewById(R.id.edt_bpjs_ketenagakerjaan);
        tv_status = view.findViewById(R.id.txtRiwayatStatusRequestEditProfil);
        tvDateRequest = view.findViewById(R.id.txtRiwayatTanggalPengajuanRequestEditProfil);
        tvBpjs = view.findViewById(R.id.tvBpjs);
        tvBpjsKetenagakerjaan = view.findViewById(R.id.tvBpjsKetenagakerjaan);
        tvKekurangan = view.findViewById(R.id.tvKekurangan);
        tvKelebihan = view.findViewById(R.id.tvKelebihan);
        tvContactEmergency = view.findViewById(R.id.tvEmergencyContactName);
        tvPhoneEmergency = view.findViewById(R.id.tvEmergencyContactPhone);
        tvKK = view.findViewById(R.id.tvKK);
        tvDiseases = view.findViewById(R.id.tvDiseases);
        container_layout = view.findViewById(R.id.container_layout);
        // Kept hidden until getData receives errCode 0. After a failed or rejected load the form
        // never appears.
        container_layout.setVisibility(View.GONE);
        // requireContext needs the fragment to be attached, which holds inside onCreateView.
        // setCancelable(false) stops the user from closing the dialog while a request runs.
        loading = new SweetAlertDialog(requireContext(), SweetAlertDialog.PROGRESS_TYPE);
        loading.getProgressHelper().setBarColor(getResources().getColor(R.color.color_black_white));
        loading.setTitleText(getResources().getString(R.string.loading));
        loading.setCancelable(false);
        messageDialog = new MessageDialog();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The listener is attached before getData. When checkEyeglasses calls setChecked while the
        // form is filled from the response, the listener runs too.
        rgEyes.setOnCheckedChangeListener(onCheckedChangeListener);
        getData();
        // Edit switches the same widgets to the editable mode. Request validates first and submits
        // only if every field passes.
        btnEdit.setOnClickListener(v -> initRequest());
        btnRequest.setOnClickListener(v -> checkBeforeEdit());

    }

    /**
     * Switches to the editable mode. The free-text fields replace their labels and the radio group
     * replaces the eyeglasses label. Height and weight have no label twin, so the same EditTexts
     * are enabled and given an underline background instead of being swapped.
     */
    private void initRequest() {
        cardInfo.setVisibility(View.GONE);
        btnEdit.setVisibility(View.GONE);
        tv_eyeglasses.setVisibility(View.GONE);
        btnRequest.setVisibility(View.VISIBLE);
        edtHeight.setEnabled(true);
        edtHeight.setBackgroundResource(R.drawable.abc_edit_text_material);
        edtWeight.setEnabled(true);
        edtWeight.setBackgroundResource(R.drawable.abc_edit_text_material);
        edtWeekness.setVisibility(View.VISIBLE);
        edtStrengthness.setVisibility(View.VISIBLE);
        edtDiseases.setVisibility(View.VISIBLE);
        edtContactEmergency.setVisibility(View.VISIBLE);
        edtPhoneContactEmergency.setVisibility(View.VISIBLE);
        edtBpjs.setVisibility(View.VISIBLE);
        edtBpjsKetenagakerjaan.setVisibility(View.VISIBLE);
        edtFamily.setVisibility(View.VISIBLE);
        tvKelebihan.setVisibility(View.GONE);
        tvKekurangan.setVisibility(View.GONE);
        tvDiseases.setVisibility(View.GONE);
        tvKK.setVisibility(View.GONE);
        tvContactEmergency.setVisibility(View.GONE);
        tvPhoneEmergency.setVisibility(View.GONE);
        tvBpjs.setVisibility(View.GONE);
        tvBpjsKetenagakerjaan.setVisibility(View.GONE);
        rgEyes.setVisibility(View.VISIBLE);
        rbYes.setVisibility(View.VISIBLE);
        rbNo.setVisibility(View.VISIBLE);
    }

    /**
     * The reverse of initRequest, giving the read-only mode. Height and weight are disabled and
     * lose their background so they read as plain text. The info card is hidden here as well, so
     * the "Menunggu" branch of initCard is the only place that shows it.
     */
    private void iniEdit() {
        btnEdit.setVisibility(View.VISIBLE);
        btnRequest.setVisibility(View.GONE);
        tv_eyeglasses.setVisibility(View.VISIBLE);
        edtHeight.setEnabled(false);
        edtWeight.setEnabled(false);
        edtHeight.setBackground(null);
        edtWeight.setBackground(null);
        edtWeekness.setVisibility(View.GONE);
        edtStrengthness.setVisibility(View.GONE);
        edtDiseases.setVisibility(View.GONE);
        edtContactEmergency.setVisibility(View.GONE);
        edtPhoneContactEmergency.setVisibility(View.GONE);
        edtBpjs.setVisibility(View.GONE);
        edtBpjsKetenagakerjaan.setVisibility(View.GONE);
        edtFamily.setVisibility(View.GONE);
        tvKelebihan.setVisibility(View.VISIBLE);
        tvKekurangan.setVisibility(View.VISIBLE);
        tvDiseases.setVisibility(View.VISIBLE);
        tvKK.setVisibility(View.VISIBLE);
        tvContactEmergency.setVisibility(View.VISIBLE);
        tvPhoneEmergency.setVisibility(View.VISIBLE);
        tvBpjs.setVisibility(View.VISIBLE);
        tvBpjsKetenagakerjaan.setVisibility(View.VISIBLE);
        rgEyes.setVisibility(View.GONE);
        rbYes.setVisibility(View.GONE);
        rbNo.setVisibility(View.GONE);
        cardInfo.setVisibility(View.GONE);
    }

    /**
     * This loads the current profile request and fills both the editable fields and the read-only
     * labels. The progress dialog is closed in both callbacks. A non-successful HTTP response
     * closes it and shows the generic loading error.
     */
    public void getData() {
        // Shown before the call is built. Each callback dismisses it.
        loading.show();
        try {
            // The stored auth token is read from default shared preferences and is an empty string
            // if none was saved. It is passed as the first argument of the API call.
            String token = PreferenceManager.getDefaultSharedPreferences(requireContext()).getString(getResources().getString(R.string.pref_token), "");
            // A new client is built for each call. The same AppConstants.TIMEOUT_REQUEST value, in
            // seconds, is used for connect, read and write.
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .build();
            RegisterAPIInterface service = new Retrofit.Builder().baseUrl(getResources().getString(R.string.base_url)).client(client).addConverterFactory(GsonConverterFactory.create()).build().create(RegisterAPIInterface.class);
            // enqueue returns at once. The callbacks below run later on the main thread, which is
            // how Retrofit delivers them on Android.
            service.mGetRequestOther(token).enqueue(new Callback<ResponseRequestChangeOther>() {
                @Override
                public void onResponse(@NonNull Call<ResponseRequestChangeOther> call, @NonNull Response<ResponseRequestChangeOther> response) {
                    // The dialog is dismissed before the isAdded check, so it closes even when the
                    // fragment has been detached.
                    loading.dismiss();
                    // The steps after this use requireContext and the views, which need the
                    // fragment to be attached.
                    if (!isAdded()) return;
                    if (response.isSuccessful()) {
                        // Only errCode 0 counts as success. Any other code shows the loading error
                        // and leaves the form hidden.
                        if (response.body().getErrCode() == 0) {
                            container_layout.setVisibility(View.VISIBLE);
                            DataChangeOther dataRequest = response.body().getData();
                            // Weight and height come back as non-string values, so String.valueOf
                            // turns them into text for the EditTexts.
                            edtWeight.setText(String.valueOf(dataRequest.getWeight()));
                            edtHeight.setText(String.valueOf(dataRequest.getHeight()));
                            // The editable fields get the raw values, so null or empty values
                            // leave them blank. Their labels below go through checkData and show
                            // "-" instead.
                            edtStrengthness.setText(dataRequest.getStrengthness());
                            edtWeekness.setText(dataRequest.getWeakness());
                            edtDiseases.setText(dataRequest.getDiseaseHistory());
                            edtPhoneContactEmergency.setText(dataRequest.getContactEmergencyPhone());
                            edtContactEmergency.setText(dataRequest.getContactEmergencyName());
                            edtFamily.setText(dataRequest.getNoKK());
                            edtBpjs.setText(dataRequest.getNoBpjsKesehatan());
                            edtBpjsKetenagakerjaan.setText(dataRequest.getNoBpjsKetenagakerjaan());
                            tvKelebihan.setText(checkData(dataRequest.getStrengthness()));
                            tvKekurangan.setText(checkData(dataRequest.getWeakness()));
                            tvDiseases.setText(checkData(dataRequest.getDiseaseHistory()));
                            tvPhoneEmergency.setText(checkData(dataRequest.getContactEmergencyPhone()));
                            tvContactEmergency.setText(checkData(dataRequest.getContactEmergencyName()));
                            tvKK.setText(checkData(dataRequest.getNoKK()));
                            tvBpjs.setText(checkData(dataRequest.getNoBpjsKesehatan()));
                            tvBpjsKetenagakerjaan.setText(checkData(dataRequest.getNoBpjsKetenagakerjaan()));
                            // Besides returning the label text, checkEyeglasses also sets the
                            // radio pair and the eyeglasses preference.
                            tv_eyeglasses.setText(checkEyeglasses(dataRequest.isUsingGlasses()));
                            // Storing the status in tv_status lets onPause re-apply the mode later
                            // without another request.
                            tv_status.setText(dataRequest.getStatus());

                            // A missing request date shows "-". Otherwise the date is reformatted
                            // for display by DefaultFormatter.
                            if (dataRequest.getRequestDate() != null)
                                tvDateRequest.setText(DefaultFormatter.changeFormatDate(dataRequest.getRequestDate()));
                            else
                                tvDateRequest.setText("-");


                            // Chosen after every field is filled, so whichever mode appears
                            // already shows the loaded values.
                            initCard(tv_status.getText().toString());
                        } else {
                            Log.i("cek", "error");
                            MDToast.makeText(requireContext(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                        }

                    } else {
                        MDToast.makeText(requireContext(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ResponseRequestChangeOther> call, @NonNull Throwable t) {
                    loading.dismiss();
                    if (!isAdded()) return;
                    // Only the transport failure is logged. The user sees the same generic loading
                    // error as for a bad response.
                    t.printStackTrace();
                    Log.i("cekError", "onFailure: " + t);
                    MDToast.makeText(requireContext(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();

                }
            });
        } catch (Exception e) {
            // Only exceptions thrown while building or enqueueing the call end up here, and they
            // are only printed.
            e.printStackTrace();
        }
    }

    /**
     * The match is an exact, case-sensitive comparison with "Menunggu". That status shows the info
     * card and hides the edit button. Any other text, including the empty string before the first
     * load, goes to iniEdit.
     */
    private void initCard(String status) {
        if (status.equals("Menunggu")) {
            cardInfo.setVisibility(View.VISIBLE);
            btnEdit.setVisibility(View.GONE);
        } else {
            iniEdit();
        }
    }


    /**
     * Turns null or "" into the "-" placeholder and returns anything else unchanged. For example,
     * null gives "-", "" gives "-", and " " stays " " because whitespace is not trimmed.
     */
    private String checkData(String data) {
        if (data == null || data.equals(""))
            return "-";
        else
            return data;
    }

    private void postData() {
        loading.show();
        try {
            // The eyeglasses answer is read from the preference, not from the radio group. It is
            // "1" or "0" once the listener or checkEyeglasses has run, and "" if neither ever
            // wrote it.
            String checkEyeglasses = PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_eyeglasses), "");
            // These two parts are fixed constants and do not come from any field on the form.
            RequestBody otherProfileID = RequestBody.create(MediaType.parse("text/plain"), "2");
            RequestBody marital = RequestBody.create(MediaType.parse("text/plain"), "1");
            // Height and weight are sent exactly as typed. Nothing here parses or range-checks
            // them as numbers.
            RequestBody height = RequestBody.create(MediaType.parse("text/plain"), edtHeight.getText().toString());
            RequestBody weight = RequestBody.create(MediaType.parse("text/plain"), edtWeight.getText().toString());
            RequestBody usingGlasses = RequestBody.create(MediaType.parse("text/plain"), checkEyeglasses);
            RequestBody strengthness = RequestBody.create(MediaType.parse("text/plain"), edtStrengthness.getText().toString());
            RequestBody weakness = RequestBody.create(MediaType.parse("text/plain"), edtWeekness.getText().toString());
            RequestBody diseaseHistory = RequestBody.create(MediaType.parse("text/plain"), edtDiseases.getText().toString());
            // Blood type has no input on this screen. It is always sent as the text "0.0", which
            // is what Double.toString(0.0) yields.
            RequestBody bloodType = RequestBody.create(MediaType.parse("text/plain"), Double.toString(0.0));
            RequestBody contactEmergencyName = RequestBody.create(MediaType.parse("text/plain"), edtContactEmergency.getText().toString());
            RequestBody contactEmergencyPhone = RequestBody.create(MediaType.parse("text/plain"), edtPhoneContactEmergency.getText().toString());
            RequestBody noKK = RequestBody.create(MediaType.parse("text/plain"), edtFamily.getText().toString());
            RequestBody bpjsKesehatan = RequestBody.create(MediaType.parse("text/plain"), edtBpjs.getText().toString());
            RequestBody bpjsKetenagakerjaan = RequestBody.create(MediaType.parse("text/plain"), edtBpjsKetenagakerjaan.getText().toString());
            String token = PreferenceManager.getDefaultSharedPreferences(requireContext()).getString(getResources().getString(R.string.pref_token), "");
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .build();
            RegisterAPIInterface service = new Retrofit.Builder().baseUrl(getResources().getString(R.string.base_url)).client(client).addConverterFactory(GsonConverterFactory.create()).build().create(RegisterAPIInterface.class);
            // The parts are passed by position, so this order must match the parameter order of
            // editOtherProfil in RegisterAPIInterface.
            service.editOtherProfil(token, otherProfileID, marital, height, weight, usingGlasses, strengthness, weakness, diseaseHistory, bloodType, contactEmergencyName, contactEmergencyPhone, noKK, bpjsKesehatan, bpjsKetenagakerjaan).enqueue(new Callback<ResponseRequestChangeOther>() {
                @Override
                public void onResponse(@NonNull Call<ResponseRequestChangeOther> call, @NonNull Response<ResponseRequestChangeOther> response) {
                    // On this path the dialog is dismissed inside each branch and not at the top
                    // of the callback.
                    if (response.isSuccessful()) {
                        loading.dismiss();
                        if (!isAdded()) return;
                        if (response.body().getErrCode() == 0) {
                            // After a successful submit, pref_dayoff_flag is set to "0" in the
                            // default shared preferences before the success dialog appears.
                            PreferenceManager.getDefaultSharedPreferences(requireContext()).edit().putString(getResources().getString(R.string.pref_dayoff_flag), "0").apply();
                            loading.dismiss();
                            // The confirm action opens ChangeProfileRequestActivity with CLEAR_TOP
                            // and NEW_TASK. If an instance is already on the stack, the activities
                            // above it are cleared and it is brought to the front.
                            messageDialog.successDialog(getResources().getString(R.string.title_sukses), null, getActivity(), () -> {
                                Intent intent = new Intent(requireContext(), ChangeProfileRequestActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                            });
                        } else {
                            // Both error paths dismiss the dialog and show the toast only while
                            // the fragment is attached. Any exception from those calls is
                            // swallowed.
                            try {
                                if (isAdded()) {
                                    loading.dismiss();
                                    MDToast.makeText(requireContext(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                                }
                            } catch (Exception e) {

                            }
                        }
                    } else {
                        try {
                            if (isAdded()) {
                                loading.dismiss();
                                MDToast.makeText(requireContext(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                            }
                        } catch (Exception e) {

                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ResponseRequestChangeOther> call, @NonNull Throwable t) {
                    try {
                        if (isAdded()) {
                            loading.dismiss();
                            MDToast.makeText(requireContext(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                        }
                    } catch (Exception e) {

                    }
                }
            });
        } catch (Exception e) {
            // The call was never enqueued, so no callback will close the dialog and it is
            // dismissed here. The toast needs an attached context. The stack trace is logged only
            // if the toast itself fails.
            loading.dismiss();
            try {
                MDToast.makeText(requireContext(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
            } catch (Exception ex) {
                e.printStackTrace();
                Log.i("cek", "onResponse: " + e);
            }
        }
    }

    /**
     * The listener gets the id of the newly checked button. A cleared check gives -1, which
     * matches neither case, so nothing happens. The preference is written only when that button
     * really is checked. For example, tapping "no" stores "0", gives rbNo the blue background and
     * gives rbYes the gray one.
     */
    private final RadioGroup.OnCheckedChangeListener onCheckedChangeListener = (group, checkedId) -> {
        switch (checkedId) {
            case R.id.rb_yes:
                if (rbYes.isChecked()) {
                    PreferenceManager.getDefaultSharedPreferences(getContext()).edit().putString(getResources().getString(R.string.pref_eyeglasses), "1").apply();
                }
                rbYes.setBackgroundResource(R.drawable.square_blue_light_blue);
                rbNo.setBackgroundResource(R.drawable.square_white_gray);
                break;
            case R.id.rb_no:
                if (rbNo.isChecked()) {
                    PreferenceManager.getDefaultSharedPreferences(getContext()).edit().putString(getResources().getString(R.string.pref_eyeglasses), "0").apply();
                }
                rbNo.setBackgroundResource(R.drawable.square_blue_light_blue);
                rbYes.setBackgroundResource(R.drawable.square_white_gray);
                break;
        }
    };

    /**
     * The label is returned and the radio pair is synced to the server value. The preference
     * written here is "1" or "0", the same values onCheckedChangeListener writes whenever a
     * setChecked call below actually changes the checked state.
     */
    private String checkEyeglasses(Boolean usingGlasses) {
        String tv_eyeglass;
        if (usingGlasses) {
            tv_eyeglass = requireContext().getResources().getString(R.string.string_yes);
            PreferenceManager.getDefaultSharedPreferences(getContext()).edit().putString(getResources().getString(R.string.pref_eyeglasses), "1").apply();
            // The other button is unchecked first and then this one is checked. The listener
            // therefore sees at most one change, for the button that ends up checked.
            rbNo.setChecked(false);
            rbYes.setChecked(true);
            // Backgrounds are set directly as well, because the listener does not run when the
            // button was already checked.
            rbYes.setBackgroundResource(R.drawable.square_blue_light_blue);
            rbNo.setBackgroundResource(R.drawable.square_white_gray);
        } else {
            tv_eyeglass = requireContext().getResources().getString(R.string.txt_no);
            PreferenceManager.getDefaultSharedPreferences(getContext()).edit().putString(getResources().getString(R.string.pref_eyeglasses), "0").apply();
            rbYes.setChecked(false);
            rbNo.setChecked(true);
            rbNo.setBackgroundResource(R.drawable.square_blue_light_blue);
            rbYes.setBackgroundResource(R.drawable.square_white_gray);
        }
        return tv_eyeglass;
    }

    private void checkBeforeEdit() {
        boolean cancel = false;
        View focusView = null;
        // Errors from an earlier attempt are cleared first, so only fields that fail this time
        // show a message.
        edtHeight.setError(null);
        edtWeight.setError(null);
        edtStrengthness.setError(null);
        edtWeekness.setError(null);
        edtDiseases.setError(null);
        edtContactEmergency.setError(null);
        edtPhoneContactEmergency.setError(null);
        edtBpjs.setError(null);
        edtBpjsKetenagakerjaan.setError(null);
        edtFamily.setError(null);
        String _height = edtHeight.getText().toString();
        String _weight = edtWeight.getText().toString();
        String _strengthness = edtStrengthness.getText().toString();
        String _weakness = edtWeekness.getText().toString();
        String _diseases = edtDiseases.getText().toString();
        String _contact_Emergency = edtContactEmergency.getText().toString();
        String _phone_emergency = edtPhoneContactEmergency.getText().toString();
        String _bpjs = edtBpjs.getText().toString();
        String _bpjsKetenagakerjaan = edtBpjsKetenagakerjaan.getText().toString();
        String _family = edtFamily.getText().toString();

        // Each field counts as missing when it is empty or exactly "-", which is the placeholder
        // that checkData shows. Every failing field gets its own error. focusView ends on the last
        // failing field in this order, so if the family card and diseases are both empty, focus
        // goes to diseases.
        if (TextUtils.isEmpty(_family) || _family.equals("-")) {
            edtFamily.setError(getResources().getString(R.string.title_isian_harus_diisi));
            focusView = edtFamily;
            cancel = true;
        }
        if (TextUtils.isEmpty(_bpjsKetenagakerjaan) || _bpjsKetenagakerjaan.equals("-")) {
            edtBpjsKetenagakerjaan.setError(getResources().getString(R.string.title_isian_harus_diisi));
            focusView = edtBpjsKetenagakerjaan;
            cancel = true;
        }
        if (TextUtils.isEmpty(_bpjs) || _bpjs.equals("-")) {
            edtBpjs.setError(getResources().getString(R.string.title_isian_harus_diisi));
            focusView = edtBpjs;
            cancel = true;
        }
        if (TextUtils.isEmpty(_contact_Emergency) || _contact_Emergency.equals("-")) {
            edtContactEmergency.setError(getResources().getString(R.string.title_isian_harus_diisi));
            focusView = edtContactEmergency;
            cancel = true;
        }
        if (TextUtils.isEmpty(_phone_emergency) || _phone_emergency.equals("-")) {
            edtPhoneContactEmergency.setError(getResources().getString(R.string.title_isian_harus_diisi));
            focusView = edtPhoneContactEmergency;
            cancel = true;
        }
        if (TextUtils.isEmpty(_height) || _height.equals("-")) {
            edtHeight.setError(getResources().getString(R.string.title_isian_harus_diisi));
            focusView = edtHeight;
            cancel = true;
        }
        if (TextUtils.isEmpty(_weight) || _weight.equals("-")) {
            edtWeight.setError(getResources().getString(R.string.title_isian_harus_diisi));
            focusView = edtWeight;
            cancel = true;
        }
        if (TextUtils.isEmpty(_strengthness) || _strengthness.equals("-")) {
            edtStrengthness.setError(getResources().getString(R.string.title_isian_harus_diisi));
            focusView = edtStrengthness;
            cancel = true;
        }
        if (TextUtils.isEmpty(_weakness) || _weakness.equals("-")) {
            edtWeekness.setError(getResources().getString(R.string.title_isian_harus_diisi));
            focusView = edtWeekness;
            cancel = true;
        }
        if (TextUtils.isEmpty(_diseases) || _diseases.equals("-")) {
            edtDiseases.setError(getResources().getString(R.string.title_isian_harus_diisi));
            focusView = edtDiseases;
            cancel = true;
        }
        if (cancel) {
            // cancel is true only when a check above set focusView, so focusView cannot be null
            // here.
            focusView.requestFocus();
        } else {
            // iniEdit runs right after the request is enqueued, so the form is back in the
            // read-only mode before the response arrives. The labels still show the values from
            // the last getData.
            postData();
            iniEdit();
        }
    }
}
