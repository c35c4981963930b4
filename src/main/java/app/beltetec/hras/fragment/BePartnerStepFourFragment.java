/*
 * Shows a step in a back-and-forth sequence of screens: day counts, the latest reprimand and a
 * membership history list, all fetched for one employee, plus two free-text fields. onViewCreated
 * binds the views, wires the RecyclerView to dataList and starts the request. The asynchronous
 * callback then fills the views, refills dataList and stores the fetched counts in default
 * SharedPreferences. Back and next clicks go to the host through OnStepFourListener, which
 * onAttach requires; before advancing, next writes the two text fields and a reprimand-dependent
 * value to the same preferences. Click listeners are live only between onResume and onPause.
 */
package app.beltetec.hras.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.beltetec.hras.APIInterface.RegisterAPIInterface;
import app.beltetec.hras.DetailMutasiActivity;
import app.beltetec.hras.R;
import app.beltetec.hras.RecyclerTouchListener;
import app.beltetec.hras.adapter.MutasiPenilaianAdapter;
import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.model.DataInformations;
import app.beltetec.hras.model.DataMembership;
import app.beltetec.hras.model.ResponseInformations;
import app.beltetec.hras.util.DefaultFormatter;

import com.google.gson.Gson;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link BePartnerStepFourFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class BePartnerStepFourFragment extends Fragment implements View.OnClickListener{
    /**
     * Bundle keys shared by newInstance, which writes the arguments, and onCreate, which reads
     * them back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private Button backBT, nextBT;
    private TextView txtSuratIjin, txtSuratKeterangan, txtSuratDokter, txtCutiTahunan, txtTotalSP, txtEmptySP, txtEmptyMutasi;
    private EditText txtPenghargaan, txtHubungan;
    private ConstraintLayout clSP;
    private String mParam1;
    private String mParam2;

    /**
     * The host context, set in onAttach and cleared in onDetach, so it is null whenever the
     * fragment is detached.
     */
    private OnStepFourListener mListener;

    public BePartnerStepFourFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment BePartnerStepFourFragment.
     */
    public static BePartnerStepFourFragment newInstance(String param1, String param2) {
        // Arguments go into a Bundle rather than fields, so the framework restores them when it
        // recreates the fragment through the empty constructor.
        BePartnerStepFourFragment fragment = new BePartnerStepFourFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the fragment was built with the bare constructor, there are no arguments and both
        // params stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    /**
     * Not attached to container here, because the fragment manager adds the returned view itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_be_partner_step_four, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Every view, including those whose fields are declared further down, is looked up here,
        // after the view exists and before the request is started.
        this.backBT                 = view.findViewById(R.id.backBT);
        this.nextBT                 = view.findViewById(R.id.nextBT);
        this.txtSuratIjin           = view.findViewById(R.id.txtSuratIjin);
        this.txtSuratKeterangan     = view.findViewById(R.id.txtSuratKeterangan);
        this.txtSuratDokter         = view.findViewById(R.id.txtSuratDokter);
        this.txtCutiTahunan         = view.findViewById(R.id.txtCutiTahunan);
        this.txtTotalSP             = view.findViewById(R.id.txtTotalSP);
        this.txtHubungan            = view.findViewById(R.id.txtHubungan);
        this.txtPenghargaan         = view.findViewById(R.id.txtPenghargaan);
        this.txtEmptySP             = view.findViewById(R.id.txtEmptySP);
        this.txtEmptyMutasi         = view.findViewById(R.id.txtEmptyMutasi);
        this.rvMutasi               = view.findViewById(R.id.rvMutasi);
        // Keeps the list out of nested scrolling, so it does not send its scroll events to a
        // scrolling parent.
        this.rvMutasi.setNestedScrollingEnabled(false);

        this.txtTanggalLast         = view.findViewById(R.id.txtTanggalLast);
        this.txtKategoriLast        = view.findViewById(R.id.txtKategoriLast);
        this.txtCreatorLast         = view.findViewById(R.id.txtCreatorLast);
        this.txtCatatanLast         = view.findViewById(R.id.txtCatatanLast);

        this.clSP                   = view.findViewById(R.id.clSP);

        // The adapter holds this same dataList instance, which the callback changes in place
        // before notifying, so the field must never be reassigned.
        cAdapter = new MutasiPenilaianAdapter(dataList, getActivity());

        // Tells the RecyclerView that changes in its contents do not change its own size, which
        // saves layout passes on updates.
        rvMutasi.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        rvMutasi.setLayoutManager(mLayoutManager);
        rvMutasi.setItemAnimator(new DefaultItemAnimator());

        RecyclerView.ItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        RecyclerView.ItemDecoration dividerItemDecoration2 = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);

        Drawable verticalDivider = ContextCompat.getDrawable(getActivity(), R.drawable.divider);
        ((DividerItemDecoration) dividerItemDecoration2).setDrawable(verticalDivider);

        rvMutasi.setAdapter(cAdapter);

        // A tap opens DetailMutasiActivity with the tapped entry serialized to JSON under the
        // "detail" extra; a long press does nothing.
        rvMutasi.addOnItemTouchListener(new RecyclerTouchListener(getActivity(),
                rvMutasi, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, final int position) {
                // The position indexes dataList directly, which works because the adapter displays
                // that same list.
                DataMembership dataMembership = dataList.get(position);
                Intent intent = new Intent(getActivity(), DetailMutasiActivity.class);
                intent.putExtra("detail", new Gson().toJson(dataMembership));
                startActivity(intent);
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));

        // Runs on every view creation, so the data is fetched again each time the user returns to
        // this step.
        mGetOInformation();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Listeners are attached here and removed in onPause, so button taps are handled only
        // while the fragment is resumed.
        this.backBT.setOnClickListener(this);
        this.nextBT.setOnClickListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        this.backBT.setOnClickListener(null);
        this.nextBT.setOnClickListener(null);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id; any other id falls through the switch and is
        // ignored.
        switch (v.getId()){
            case R.id.nextBT:
                CheckNext();
                break;
            case R.id.backBT:
                // The host may already be gone after onDetach, hence the null check before calling
                // back.
                if (null != mListener) {
                    mListener.onBackPressed(this);
                }
                break;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attachment fails with a RuntimeException when the host does not implement
        // OnStepFourListener, which makes implementing it a precondition for using this fragment.
        if (context instanceof OnStepFourListener) {
            mListener = (OnStepFourListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }

    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clears the host and button references once the fragment leaves its activity.
        mListener = null;
        this.backBT = null;
        this.nextBT = null;
    }

    /**
     * Clears any error shown on the two input fields, saves the step's inputs to preferences while
     * a host is attached, and then asks the host to advance.
     */
    private void CheckNext(){
        this.txtHubungan.setError(null);
        this.txtPenghargaan.setError(null);

        String mHubungan = this.txtHubungan.getText().toString();
        String mPenghargan = this.txtPenghargaan.getText().toString();

        if (this.mListener != null) {
            SavePreference();
        }
        mListener.onNextPressed(this);
    }

    /** Menyimpan field-field inputan ke dalam preference */
    private void SavePreference(){
        // Each value is written through its own editor with apply, which commits to memory at once
        // and to disk in the background; keys come from string resources.
        final SharedPreferences preference = PreferenceManager.getDefaultSharedPreferences(getContext());

        preference.edit().putString(getResources().getString(R.string.pref_form_5_b1), this.txtHubungan.getText().toString()).apply();
        preference.edit().putString(getResources().getString(R.string.pref_form_5_b2), this.txtPenghargaan.getText().toString()).apply();
        // Stores the text of txtEmptySP when isExist is true and an empty string otherwise.
        preference.edit().putString(getResources().getString(R.string.pref_form_5_b3),
                isExist? txtEmptySP.getText().toString(): "").apply();
    }

    /**
     * Implemented by the host activity, which decides what happens on next and back; both calls
     * receive this fragment so the host can tell which step sent them.
     */
    public interface OnStepFourListener {
        void onNextPressed(Fragment callingFragment);
        void onBackPressed(Fragment callingFragment);
    }

    private TextView txtTanggalLast, txtKategoriLast, txtCreatorLast, txtCatatanLast;
    private MutasiPenilaianAdapter cAdapter;
    /**
     * Starts false and is set to true by the callback when the response carries a reprimand; the
     * fragment never sets it back.
     */
    private Boolean isExist = false;
    private RecyclerView rvMutasi;

    /**
     * Backing list for the adapter and the tap handler, refilled from the response's membership
     * history.
     */
    private List<DataMembership> dataList = new ArrayList<>();

    /**
     * Sends the stored token and an employeeId body to getInformation and fills the screen from
     * the reply. Missing preferences default to empty strings. A new OkHttp client and Retrofit
     * instance are built on each call, using AppConstants.TIMEOUT_REQUEST seconds for connect,
     * read and write.
     */
    private void mGetOInformation(){
        try {
            final String token = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_token), "");
            final String employeeId = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_employeeid_view), "");

            Map<String, String> body = new HashMap<>();
            body.put("employeeId", employeeId);

            OkHttpClient.Builder httpClient = new OkHttpClient.Builder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS);

            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(httpClient.build())
                    .build();

            RegisterAPIInterface apiService = retrofit.create(RegisterAPIInterface.class);

            // The token is passed as the first argument alongside the body map whose only key is
            // employeeId.
            Call<ResponseInformations> call = apiService.getInformation(token, body);

            // enqueue returns at once; on Android, Retrofit delivers onResponse and onFailure on
            // the main thread, so views can be touched inside them.
            call.enqueue(new Callback<ResponseInformations>() {
                public void onResponse(@NonNull Call<ResponseInformations> call, @NonNull Response<ResponseInformations> response) {
                    try {
                        // Only an errCode of 0 is handled, and any other code changes nothing. A
                        // null body or null data throws here and is caught below, which shows the
                        // error toast.
                        if (response.body().getErrCode() == 0) {
                            DecimalFormat df = new DecimalFormat("#,###,###");
                            //isi informasi

                            if (isAdded()){
                                // Null counts show as zero. Example: a getSuratIjin() of 3 shows
                                // "3 " followed by the title_hari text, and null shows "0 "
                                // followed by the same text.
                                txtSuratIjin.setText(response.body().getData().getSuratIjin() != null ? response.body().getData().getSuratIjin()+" "+getResources().getString(R.string.title_hari): "0 "+getResources().getString(R.string.title_hari));
                                txtSuratKeterangan.setText(response.body().getData().getSuratKeterangan() != null ? response.body().getData().getSuratKeterangan()+" "+getResources().getString(R.string.title_hari): "0 "+getResources().getString(R.string.title_hari));
                                txtSuratDokter.setText(response.body().getData().getSuratDokter() != null ? response.body().getData().getSuratDokter()+" "+getResources().getString(R.string.title_hari): "0 "+getResources().getString(R.string.title_hari));
                                txtCutiTahunan.setText(response.body().getData().getCutiTahunan() != null ? response.body().getData().getCutiTahunan()+" "+getResources().getString(R.string.title_hari): "0 "+getResources().getString(R.string.title_hari));

                                // With a reprimand, the empty label is hidden, its date is
                                // reformatted without the hour, the card clSP is shown and isExist
                                // is set.
                                if (response.body().getData().getReprimand() != null){
                                    txtEmptySP.setVisibility(View.GONE);
                                    txtTanggalLast.setText(DefaultFormatter.changeFormatDateWithOutHour(response.body().getData().getReprimand().getDate()));
                                    txtKategoriLast.setText(response.body().getData().getReprimand().getReprimandCategoryName());
                                    txtCreatorLast.setText(response.body().getData().getReprimand().getIssuer());
                                    txtCatatanLast.setText(response.body().getData().getReprimand().getCatatan());
                                    clSP.setVisibility(View.VISIBLE);
                                    isExist = true;
                                } else {
                                    // Without a reprimand, the card is hidden and the empty label
                                    // shows the title_tidak_ada_data text in square brackets.
                                    clSP.setVisibility(View.GONE);
                                    String strempty = "["+getResources().getString(R.string.title_tidak_ada_data)+"]";
                                    txtEmptySP.setText(strempty);
                                    txtEmptySP.setVisibility(View.VISIBLE);
                                }

                                String strempty = "["+getResources().getString(R.string.title_tidak_ada_data)+"]";
                                // The history empty label appears both when the list is null and
                                // when it has no entries.
                                if (response.body().getData().getMembershipHistory() != null){
                                    if (response.body().getData().getMembershipHistory().size() > 0){
                                        txtEmptyMutasi.setVisibility(View.GONE);
                                    } else {
                                        txtEmptyMutasi.setText(strempty);
                                        txtEmptyMutasi.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    txtEmptyMutasi.setText(strempty);
                                    txtEmptyMutasi.setVisibility(View.VISIBLE);
                                }

                                // The view is created again when the user comes back to this
                                // step, so the history replaces the list's contents.
                                dataList.clear();
                                // A null history leaves dataList empty after the clear above.
                                if (response.body().getData().getMembershipHistory() != null) {
                                    dataList.addAll(response.body().getData().getMembershipHistory());
                                }
                                // Redraws every row, because the whole list was replaced rather
                                // than changed item by item.
                                cAdapter.notifyDataSetChanged();
                            }

                            // Sits outside the isAdded check, so it runs whenever errCode is 0; if
                            // getContext or getResources fails because the fragment is detached,
                            // the catch below takes over.
                            SavePreference(response.body().getData());
                        }
                    } catch (Exception ex){
                        // The toast is wrapped in its own try because getActivity or getResources
                        // can fail once the fragment is detached, and that failure is dropped.
                        try {
                            MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                        } catch (Exception e){

                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ResponseInformations> call, @NonNull Throwable t) {
                    try {
                        MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                    } catch (Exception ex){

                    }
                }
            });
        } catch (Exception e){
            try {
                MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
            } catch (Exception ex){

            }
        }
    }

    /**
     * Overload used by the callback, storing seven of the fetched fields as strings. A null field
     * becomes an empty string, and otherwise String.valueOf renders the value, so a getCutiHaid()
     * of 2 is stored as "2".
     */
    private void SavePreference(DataInformations data){
        final SharedPreferences preference = PreferenceManager.getDefaultSharedPreferences(getContext());

        preference.edit().putString(getResources().getString(R.string.pref_form_5_acutihaid), String.valueOf(data.getCutiHaid() != null ? data.getCutiHaid() : "")).apply();
        preference.edit().putString(getResources().getString(R.string.pref_form_5_acutitahunan), String.valueOf(data.getCutiTahunan() != null ? data.getCutiTahunan() : "")).apply();
        preference.edit().putString(getResources().getString(R.string.pref_form_5_adispensasi), String.valueOf(data.getDispensasi() != null ? data.getDispensasi() : "")).apply();
        preference.edit().putString(getResources().getString(R.string.pref_form_5_amangkir), String.valueOf(data.getMangkir() != null ? data.getMangkir() : "")).apply();
        preference.edit().putString(getResources().getString(R.string.pref_form_5_asuratdokter), String.valueOf(data.getSuratDokter() != null ? data.getSuratDokter() : "")).apply();
        preference.edit().putString(getResources().getString(R.string.pref_form_5_asuratijin), String.valueOf(data.getSuratIjin() != null ? data.getSuratIjin() : "")).apply();
        preference.edit().putString(getResources().getString(R.string.pref_form_5_asuratketerangan), String.valueOf(data.getSuratKeterangan() != null ? data.getSuratKeterangan() : "")).apply();
    }
}
