/*
 * Loads one user's detail profile data from the server, shows it read-only, and lets the user
 * switch to an edit form and submit a change request. getData fills the views and writes the
 * current codes for marital status, religion, blood type and driver licence into default
 * SharedPreferences. The pick-list dialogs and postData then read and write those same preference
 * keys, so the preferences, not the edit-text captions, hold the values that are submitted.
 * Province and city lists are fetched after a short delay in onStart. Each list builds a
 * bottom-sheet dialog that the province and city fields open later. The request button validates
 * through checkBeforeEdit, posts through postData and switches the layout back to read-only with
 * initEdit.
 */
package app.beltetec.hras.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.beltetec.hras.APIInterface.RegisterAPIInterface;
import app.beltetec.hras.ChangeProfileRequestActivity;
import app.beltetec.hras.R;
import app.beltetec.hras.UpdateProfileActivity;
import app.beltetec.hras.adapter.CityAdapter;
import app.beltetec.hras.adapter.ProvinceAdapter;
import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.model.DataCity;
import app.beltetec.hras.model.DataProvince;
import app.beltetec.hras.model.DataRequestChangeProfilInfoDetil;
import app.beltetec.hras.model.ResponseCity;
import app.beltetec.hras.model.ResponseProvince;
import app.beltetec.hras.model.ResponseRequestChangeInfoDetil;
import app.beltetec.hras.util.DefaultFormatter;
import app.beltetec.hras.util.MessageDialog;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Lifecycle order matters here. onCreateView binds the views and builds the loading dialog,
 * onViewCreated starts getData, and onStart starts the delayed list fetches. Every network method
 * uses the loading dialog, so it must exist before any of them runs.
 */
public class DetailInfoUpdateProfilFragment extends Fragment {
    /**
     * Holds province names in server order, rebuilt from scratch on each non-empty province
     * response alongside idProvince and namaProvince.
     */
    List<String> dataProvince = new ArrayList<>();
    /**
     * Replaced with an empty list when a new province is picked, so city names from the previous
     * province do not linger.
     */
    List<String> dataCity = new ArrayList<>();
    /**
     * One shared non-cancelable progress dialog. getData, mGetProvince, mGetCity and postData show
     * it, their callbacks dismiss it, and onPause also dismisses it.
     */
    SweetAlertDialog loading;
    /**
     * Parallel arrays: index i of namaProvince/namaCity and idProvince/idCity come from the same
     * response item.
     */
    private String[] namaProvince, namaCity;
    /**
     * idProvince and idCity stay null until a non-empty list arrives. The province and city click
     * handlers use that null to choose between fetching the list and showing the already-built
     * dialog.
     */
    private Integer[] idProvince, idCity;
    /**
     * These hold the selected server IDs, not list positions, and 0 means nothing is selected.
     * mGetCity sends idProvincePosition as the ProvinceID parameter, and postData sends both
     * values. For example, picking a province whose ID is 32 makes the city request carry "32".
     */
    private Integer idProvincePosition = 0, idCityPosition = 0;
    /**
     * Each dialog is created only inside dialogSelectListProvince/dialogSelectListCity, after a
     * non-empty list response. The id arrays are set in that same response, so a non-null array
     * means its dialog exists.
     */
    private BottomSheetDialog dialogSelectProvince, dialogSelectCity;
    /**
     * btnEdit switches to the editable layout through initRequest; btnRequest validates and
     * submits through checkBeforeEdit.
     */
    private Button btnEdit, btnRequest;
    private EditText edtProvinsi, edtCity, edtAdress, edtOwnership, edtStatus, edtCountChild,
            edtAgama, edtKebangsaan, edtTypeLicense, edtTipeKendaraan, edtBoold;
    /**
     * status holds the server's request status string; initCard and onPause read it back from this
     * view to pick the layout.
     */
    private TextView tvProvinsi, tvCity, tvReligion, tvStatus, tvLicense, status, tvDateRequest, tvBlood;
    private TextView tvKendaraan, tvNationality, tvChild, tvOwner, tvAlamat;
    private CardView cardInfo;
    private MessageDialog messageDialog;
    /**
     * Each field is refreshed from its preference key every time its dialog opens, so it only
     * mirrors the stored code.
     */
    private String checkedStatus, checkedReligion, checkedSIM, checkedBlood;
    /**
     * Shared by the province and city fetches. The first empty list from either one only sets this
     * flag, and every later empty list shows the access warning toast. For example, an empty
     * province list at startup is silent, and a second empty result shows the toast.
     */
    private boolean isLoaded = false;
    /**
     * Hidden until a successful getData response, so the form never appears with blank or stale
     * fields.
     */
    LinearLayout container_layout;

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them; no
     * arguments bundle is used.
     */
    public DetailInfoUpdateProfilFragment() {

    }

    @Override
    public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        return super.onGetLayoutInflater(savedInstanceState);
    }

    /**
     * Returns a fresh instance with no arguments; all state comes from the server and
     * SharedPreferences.
     */
    public static DetailInfoUpdateProfilFragment newInstance() {
        return new DetailInfoUpdateProfilFragment();
    }

    /**
     * Both fetches are delayed 500 ms by a CountDownTimer whose ticks do nothing, and onFinish
     * runs the fetch on the main thread. The province list is always requested. The city list is
     * requested only if a province ID is already known when onStart runs. On a first start,
     * getData's response usually has not arrived yet, so only provinces load. When returning to
     * the fragment, the ID from the earlier response triggers the city fetch too.
     */
    @Override
    public void onStart() {
        new CountDownTimer(500, 100) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                mGetProvince();
            }
        }.start();
        if (idProvincePosition != 0) {
            new CountDownTimer(500, 100) {
                public void onTick(long millisUntilFinished) {
                }

                public void onFinish() {
                    mGetCity();
                }
            }.start();
        }
        super.onStart();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Binds every view used later and prepares the loading and message dialogs. loading must be
     * built here because onViewCreated calls getData immediately afterwards.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_detail_info_update_profil, container, false);
        edtProvinsi = view.findViewById(R.id.edt_provinsi);
        cardInfo = view.findViewById(R.id.cvInfoRiwayatRequestEditProfil);
        edtCity = view.findViewById(R.id.edt_city);
        edtAdress = view.findViewById(R.id.edt_address);
        edtOwnership = view.findViewById(R.id.edt_owner);
        edtStatus = view.findViewById(R.id.edt_status);
        edtCountChild = view.findViewById(R.id.edt_children);
        edtAgama = view.findViewById(R.id.edt_religion);
        edtKebangsaan = view.findViewById(R.id.edt_nationality);
        edtTypeLicense = view.findViewById(R.id.edt_license);
        edtTipeKendaraan = view.findViewById(R.id.edt_vehicle_type);
        btnEdit = view.findViewById(R.id.mBtnEdit);
        btnRequest = view.findViewById(R.id.mBtnRequest);
        tvCity = view.findViewById(R.id.tv_city);
        tvProvinsi = view.findViewById(R.id.tv_provinsi);
        tvReligion = view.findViewById(R.id.tv_religion);
        tvLicense = view.findViewById(R.id.tv_license);
        tvStatus = view.findViewById(R.id.tv_status);
        status = view.findViewById(R.id.txtRiwayatStatusRequestEditProfil);
        tvDateRequest = view.findViewById(R.id.txtRiwayatTanggalPengajuanRequestEditProfil);
        edtBoold = view.findViewById(R.id.edt_blood);
        tvBlood = view.findViewById(R.id.tv_blood);
        tvKendaraan = view.findViewById(R.id.tv_vehicle_type);
        tvNationality = view.findViewById(R.id.tv_nationality);
        tvChild = view.findViewById(R.id.tv_child);
        tvOwner = view.findViewById(R.id.tv_owner);
        tvAlamat = view.findViewById(R.id.tv_address);
        container_layout = view.findViewById(R.id.container_layout);
        // Stays hidden until getData succeeds; see container_layout.
        container_layout.setVisibility(View.GONE);

        // PROGRESS_TYPE gives a spinner dialog. Making it non-cancelable keeps the user from
        // dismissing it with back while a request runs; every callback dismisses it explicitly
        // instead.
        loading = new SweetAlertDialog(getActivity(), SweetAlertDialog.PROGRESS_TYPE);
        loading.getProgressHelper().setBarColor(getResources().getColor(R.color.color_black_white));
        loading.setTitleText(getResources().getString(R.string.loading));
        loading.setCancelable(false);
        messageDialog = new MessageDialog();
        return view;
    }

    /**
     * Starts the detail fetch and registers a refresh hook on the host. The cast means the host
     * activity must be UpdateProfileActivity, otherwise a ClassCastException is thrown.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getData();
        ((UpdateProfileActivity) getActivity()).setFragmentRefreshListener2(() -> {
            getData();
        });

        // The ID fields survive when only the view is recreated, so a nonzero ID means an earlier
        // response already ran. The names are then restored from the preferences getData wrote. On
        // a new instance both IDs are 0 and these steps are skipped.
        if (idProvincePosition != 0) {
            edtProvinsi.setText(PreferenceManager.getDefaultSharedPreferences(getActivity())
                    .getString(getResources().getString(R.string.pref_dayoff_search_namaProvince), ""));
        }
        if (idCityPosition != 0) {
            edtCity.setText(PreferenceManager.getDefaultSharedPreferences(getActivity())
                    .getString(getResources().getString(R.string.pref_dayoff_search_namaCity), ""));
        }

        // The method names are crossed: btnEdit calls initRequest, which shows the editable
        // fields, and a later initEdit returns to read-only.
        btnEdit.setOnClickListener(v -> initRequest());
        edtAgama.setOnClickListener(v -> showReligion());
        edtTypeLicense.setOnClickListener(v -> showLicense());
        edtStatus.setOnClickListener(v -> showStatus());
        edtBoold.setOnClickListener(v -> showBlood());
        btnRequest.setOnClickListener(v -> checkBeforeEdit());
        // If the province list has not loaded yet, a tap only fetches it. mGetProvince builds the
        // dialog without showing it, so the user must tap again to open the list.
        edtProvinsi.setOnClickListener(v -> {
            if (idProvince == null) {
                mGetProvince();
            } else {
                dialogSelectProvince.show();
            }
        });
        // Cities depend on a province, so an empty province field blocks the city list with a
        // warning toast. As with provinces, a first tap that has to fetch only builds the dialog.
        edtCity.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(edtProvinsi.getText().toString())) {
                if (idCity == null) {
                    mGetCity();
                } else {
                    dialogSelectCity.show();
                }
            } else {
                MDToast.makeText(requireActivity(), getResources().getString(R.string.title_harap_pilih_perusahaan_dahulu), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
            }
        });
    }

    /**
     * Builds a new province bottom sheet for the given list and replaces any earlier one, but does
     * not show it; the province field's click handler calls show(). The search box filters the
     * adapter, the close label dismisses the sheet, and picking an item updates the selection.
     */
    private void dialogSelectListProvince(List<DataProvince> dataProvinceList) {
        dialogSelectProvince = new BottomSheetDialog(getActivity(), R.style.SheetDialog);
        View view = getLayoutInflater().inflate(R.layout.dialog_select_province, null);
        EditText edtProvince = view.findViewById(R.id.mEdtProvince);
        RecyclerView rvProvince = view.findViewById(R.id.rvProvince);
        TextView txtClose = view.findViewById(R.id.txtTutupDialogPilihCompany);

        ProvinceAdapter provinceAdapter;
        provinceAdapter = new ProvinceAdapter(dataProvinceList);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());

        // setHasFixedSize tells RecyclerView that content changes will not change its own size, so
        // filtering does not trigger a full relayout.
        rvProvince.setHasFixedSize(true);
        rvProvince.setLayoutManager(layoutManager);
        rvProvince.setAdapter(provinceAdapter);

        edtProvince.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every keystroke re-filters the adapter with the whole current text; the matching
                // rule is ProvinceAdapter's filter.
                provinceAdapter.getFilter().filter(s);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        });

        txtClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogSelectProvince.dismiss();
            }
        });

        // Inside a bottom sheet, vertical drags would otherwise be taken by the sheet and the list
        // would not scroll. On ACTION_DOWN the parent is told not to intercept, and on ACTION_UP
        // interception is allowed again. The event is then forwarded to the list itself, and
        // returning true marks it consumed.
        rvProvince.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        // Disallow the parent views to intercept touch events.
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        break;

                    case MotionEvent.ACTION_UP:
                        // Allow the parent views to intercept touch events.
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                }

                // Handle RecyclerView touch events.
                v.onTouchEvent(event);
                return true;
            }
        });

        // Picking a province clears all city state so a city from the old province cannot be shown
        // or submitted with the new one. idProvincePosition is set before mGetCity runs because
        // mGetCity reads it for the ProvinceID parameter. The new ID is also stored in the
        // province preference, which checkBeforeEdit reads.
        provinceAdapter.setOnItemClickListener(province -> {
            idProvincePosition = province.getProvinceID();
            idCityPosition = 0;
            idCity = null;
            namaCity = null;
            dataCity = new ArrayList<>();
            edtCity.setText("");
            edtProvinsi.setText(province.getName());
            mGetCity();

            dialogSelectProvince.dismiss();

            PreferenceManager.getDefaultSharedPreferences(getActivity()).edit()
                    .putString(getResources().getString(R.string.pref_dayoff_search_idProvinsi),
                            String.valueOf(idProvincePosition)).apply();

        });

        // The sheet only receives its content here; it is shown later by the province field's
        // click handler.
        dialogSelectProvince.setContentView(view);

    }

    /**
     * Same pattern as the province sheet, for cities of the currently selected province. It
     * replaces any earlier city sheet and is not shown here.
     */
    private void dialogSelectListCity(List<DataCity> dataCityList) {
        dialogSelectCity = new BottomSheetDialog(getActivity(), R.style.SheetDialog);
        View view = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            view = getLayoutInflater().inflate(R.layout.dialog_select_city, null);
        }
        EditText edtSearchCity = view.findViewById(R.id.mEdtCity);
        RecyclerView rvCity = view.findViewById(R.id.rvCity);
        TextView txtClose = view.findViewById(R.id.txtTutupDialogPilihCompany);

        // The city sheet gets its own search hint from resources.
        edtSearchCity.setHint(getResources().getString(R.string.title_cari_city));

        CityAdapter cityAdapter = new CityAdapter(dataCityList);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());

        rvCity.setHasFixedSize(true);
        rvCity.setLayoutManager(layoutManager);
        rvCity.setAdapter(cityAdapter);

        edtSearchCity.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Re-filters the city list with the full search text on each change; the matching
                // rule is CityAdapter's.
                cityAdapter.getFilter().filter(s);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        });

        txtClose.setOnClickListener(v -> {
            dialogSelectCity.dismiss();
        });

        // Same touch handling as the province list: ancestors are barred from intercepting from
        // finger-down to finger-up so the list scrolls instead of dragging the sheet.
        rvCity.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        // Disallow the parent views to intercept touch events.
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        break;

                    case MotionEvent.ACTION_UP:
                        // Allow the parent views to intercept touch events.
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                }

                // Handle RecyclerView touch events.
                v.onTouchEvent(event);
                return true;
            }
        });

        // Picking a city updates only idCityPosition and the field text. postData sends
        // idCityPosition, while checkBeforeEdit checks the city preference that getData wrote.
        cityAdapter.setOnItemClickListener(events -> {
            idCityPosition = events.getCityID();
            edtCity.setText(events.getName());
            dialogSelectCity.dismiss();
        });

        dialogSelectCity.setContentView(view);

    }

    /**
     * Opens a new marital-status sheet and marks the option whose code is stored under
     * pref_update_status: "0" is single and "1" is married. Any other stored value, such as the
     * "-" sentinel, marks nothing. Tapping an option stores its code and sets the caption.
     * postData submits the stored code, not the caption.
     */
    private void showStatus() {
        View view = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            view = getLayoutInflater().inflate(R.layout.dialog_choose_status, null);
        }
        ImageView imgSingle = (ImageView) view.findViewById(R.id.imgSingle);
        ImageView imgMarried = (ImageView) view.findViewById(R.id.imgMarried);
        LinearLayout llSingle = (LinearLayout) view.findViewById(R.id.llSingle);
        LinearLayout llMarried = (LinearLayout) view.findViewById(R.id.llMarried);
        LinearLayout llClose = (LinearLayout) view.findViewById(R.id.llClose);

        BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(getActivity(), R.style.SheetDialog);
        // The sheet is set to the expanded state so it opens fully instead of stopping at its peek
        // height.
        mBottomSheetDialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        mBottomSheetDialog.setContentView(view);
        mBottomSheetDialog.show();

        checkedStatus = PreferenceManager.getDefaultSharedPreferences(getActivity())
                .getString(getResources().getString(R.string.pref_update_status), "");

        if (checkedStatus.equals("0")) {
            imgSingle.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_radiobox_marked));
        }
        if (checkedStatus.equals("1")) {
            imgMarried.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_radiobox_marked));
        }

        // The sheet is dismissed first, then the code is stored with apply(), which writes memory
        // at once and disk asynchronously. The caption in the field is for display only.
        llSingle.setOnClickListener(v -> {
            mBottomSheetDialog.dismiss();
            PreferenceManager.getDefaultSharedPreferences(getActivity()).edit()
                    .putString(getResources().getString(R.string.pref_update_status), "0").apply();
            edtStatus.setText(getResources().getString(R.string.title_single));

        });
        llMarried.setOnClickListener(v -> {
            mBottomSheetDialog.dismiss();
            PreferenceManager.getDefaultSharedPreferences(getActivity()).edit()
                    .putString(getResources().getString(R.string.pref_update_status), "1").apply();
            edtStatus.setText(getResources().getString(R.string.title_married));
        });
        llClose.setOnClickListener(v -> mBottomSheetDialog.dismiss());
    }

    /**
     * Opens a new blood-type sheet. The stored codes are not in alphabetical order: "0" is A, "1"
     * is O, "2" is B and "3" is AB, matching checkBlood. For example, tapping the B row stores "2"
     * and shows "B". The sheet's rows are wired by view ID, not by code order.
     */
    private void showBlood() {
        View view = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            view = getLayoutInflater().inflate(R.layout.dialog_filter_category_blood, null);
        }
        ImageView imgA = (ImageView) view.findViewById(R.id.imgA);
        ImageView imgB = (ImageView) view.findViewById(R.id.imgB);
        ImageView imgAB = (ImageView) view.findViewById(R.id.imgAB);
        ImageView imgO = (ImageView) view.findViewById(R.id.imgO);

        LinearLayout llA = (LinearLayout) view.findViewById(R.id.llA);
        LinearLayout llB = (LinearLayout) view.findViewById(R.id.llB);
        LinearLayout llAB = (LinearLayout) view.findViewById(R.id.llAB);
        LinearLayout llO = (LinearLayout) view.findViewById(R.id.llO);
        LinearLayout llClose = (LinearLayout) view.findViewById(R.id.llClose);

        BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(getActivity(), R.style.SheetDialog);
        mBottomSheetDialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        mBottomSheetDialog.setContentView(view);
        mBottomSheetDialog.show();

        checkedBlood = PreferenceManager.getDefaultSharedPreferences(getActivity())
                .getString(getResources().getString(R.string.pref_blood), "");

        // Only the row whose code matches is marked; an empty string or the "-" sentinel marks
        // none.
        if (checkedBlood.equals("0")) {
            imgA.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_radiobox_marked));
        }
        if (checkedBlood.equals("1")) {
            imgO.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_radiobox_marked));
        }
        if (checkedBlood.equals("2")) {
            imgB.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_radiobox_marked));
        }
        if (checkedBlood.equals("3")) {
            imgAB.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_radiobox_marked));

        }

        llA.setOnClickListener(v -> {
            mBottomSheetDialog.dismiss();
            PreferenceManager.getDefaultSharedPreferences(getActivity()).edit()
                    .putString(getResources().getString(R.string.pref_blood), "0").apply();
            edtBoold.setText("A");
        });

        llB.setOnClickListener(v -> {
            mBottomSheetDialog.dismiss();
            PreferenceManager.getDefaultSharedPreferences(getActivity()).edit()
                    .putString(getResources().getString(R.string.pref_blood), "2").apply();
            edtBoold.setText("B");
        });

        llAB.setOnClickListener(v -> {
            mBottomSheetDialog.dismiss();
            PreferenceManager.getDefaultSharedPreferences(getActivity()).edit()
                    .putString(getResources().getString(R.string.pref_blood), "3").apply();
            edtBoold.setText("AB");
        });

        llO.setOnClickListener(v -> {
            mBottomSheetDialog.dismiss();
            PreferenceManager.getDefaultSharedPreferences(getActivity()).edit()
                    .putString(getResources().getString(R.string.pref_blood), "1").apply();
            edtBoold.setText("O");
        });
        llClose.setOnClickListener(v -> mBottomSheetDialog.dismiss());
    }

    /**
     * Opens a new driver-licence sheet. Codes "0" to "5" map in order to A, B, B1, B2, C and D,
     * the same mapping checkSim uses. Tapping a row stores its code under pref_update_license and
     * shows the matching caption.
     */
    private void showLicense() {
        View view = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            view = getLayoutInflater().inflate(R.layout.dialog_select_license_driver, null);
        }
        ImageView imgA = (ImageView) view.findViewById(R.id.imgA);
        ImageView imgB = (ImageView) view.findViewById(R.id.imgB);
        ImageView imgB1 = (ImageView) view.findViewById(R.id.imgB1);
        ImageView imgB2 = (ImageView) view.findViewById(R.id.imgB2);
        ImageView imgC = (ImageView) view.findViewById(R.id.imgC);
        ImageView imgD = (ImageView) view.findViewById(R.id.imgD);

        LinearLayout llLicenseA = (LinearLayout) view.findViewById(R.id.llLicenseA);
        LinearLayout llLicenseB = (LinearLayout) view.findViewById(R.id.llLicenseB);
        LinearLayout llLicenseB1 = (LinearLayout) view.findViewById(R.id.llLicenseB1);
        LinearLayout llLicenseB2 = (LinearLayout) view.findViewById(R.id.llLicenseB2);
        LinearLayout llLicenseC = (LinearLayout) view.findViewById(R.id.llLicenseC);
        LinearLayout llLicenseD = (LinearLayout) view.findViewById(R.id.llLicenseD);
        LinearLayout llClose = (LinearLayout) view.findViewById(R.id.llClose);

        BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(getActivity(), R.style.SheetDialog);
        mBottomSheetDialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        mBottomSheetDialog.setContentView(view);
        mBottomSheetDialog.show();

        checkedSIM = PreferenceManager.getDefaultSharedPreferences(getActivity())
                .getString(getResources().getString(R.string.pref_update_license), "");

        if (checkedSIM.equals("0")) {
            imgA.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_radiobox_marked));
        }
        if (checkedSIM.equals("1")) {
            imgB.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_radiobox_marked));

        }
        if (checkedSIM.equals("2")) {
            imgB1.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_radiobox_marked));

        }
        if (checkedSIM.equals("3")) {
            imgB2.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_radiobox_marked));

        }
        if (checkedSIM.equals("4")) {
            imgC.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_radiobox_marked));
        }
        if (checkedSIM.equals("5")) {
            imgD.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_radiobox_marked));
        }

        llLicenseA.setOnClickListener(v -> {
            mBottomSheetDialog.dismiss();
            PreferenceManager.getDefaultSharedPreferences(getActivity()).edit()
                    .putString(getResources().getString(R.string.pref_update_license), "0").apply();
            edtTypeLicense.setText(getResources().getString(R.string.title_license_driver_A));

        });

        llLicenseB.setOnClickListener(v -> {
            mBottomSheetDialog.dismiss();
            PreferenceManager.getDefaultSharedPreferences(getActivity()).edit()
                    .putString(getResources().getString(R.string.pref_update_license), "1").apply();
            edtTypeLicense.setText(getResources().getString(R.string.title_license_driver_B));

        });

        llLicenseB1.setOnClickListener(v -> {
            mBottomSheetDialog.dismiss();
            PreferenceManager.getDefaultSharedPreferences(getActivity()).edit()
                    .putString(getResources().getString(R.string.pref_update_license), "2").apply();
            edtTypeLicense.setText(getResources().getString(R.string.title_license_driver_B1));

        });

        llLicenseB2.setOnClickListener(v -> {
            mBottomSheetDialog.dismiss();
            PreferenceManager.getDefaultSharedPreferences(getActivity()).edit()
                    .putString(getResources().getString(R.string.pref_update_license), "3").apply();
            edtTypeLicense.setText(getResources().getString(R.string.title_license_driver_B2));

        });

        llLicenseC.setOnClickListener(v -> {
            mBottomSheetDialog.dismiss();
            PreferenceManager.getDefaultSharedPreferences(getActivity()).edit()
                    .putString(getResources().getString(R.string.pref_update_license), "4").apply();
            edtTypeLicense.setText(getResources().getString(R.string.title_license_driver_C));

        });

        llLicenseD.setOnClickListener(v -> {
            mBottomSheetDialog.dismiss();
            PreferenceManager.getDefaultSharedPreferences(getActivity()).edit()
                    .putString(getResources().getString(R.string.pref_update_license), "5").apply();
            edtTypeLicense.setText(getResources().getString(R.string.title_license_driver_D));

        });
        llClose.setOnClickListener(v -> mBottomSheetDialog.dismiss());
    }

    /**
     * Switches to read-only mode: the edit button is shown, the request button is hidden, every
     * text view is visible and every edit field is hidden. initCard calls it when no request is
     * waiting, and checkBeforeEdit calls it right after submitting.
     */
    private void initEdit() {
        btnEdit.setVisibility(View.VISIBLE);
        btnRequest.setVisibility(View.GONE);

        tvStatus.setVisibility(View.VISIBLE);
        tvReligion.setVisibility(View.VISIBLE);
        tvCity.setVisibility(View.VISIBLE);
        tvProvinsi.setVisibility(View.VISIBLE);
        tvBlood.setVisibility(View.VISIBLE);
        tvLicense.setVisibility(View.VISIBLE);

        edtProvinsi.setVisibility(View.GONE);
        edtCity.setVisibility(View.GONE);
        edtStatus.setVisibility(View.GONE);
        edtBoold.setVisibility(View.GONE);
        edtAgama.setVisibility(View.GONE);
        edtTypeLicense.setVisibility(View.GONE);
        edtTipeKendaraan.setVisibility(View.GONE);
        edtKebangsaan.setVisibility(View.GONE);
        edtCountChild.setVisibility(View.GONE);
        edtOwnership.setVisibility(View.GONE);
        edtAdress.setVisibility(View.GONE);

        tvKendaraan.setVisibility(View.VISIBLE);
        tvNationality.setVisibility(View.VISIBLE);
        tvChild.setVisibility(View.VISIBLE);
        tvOwner.setVisibility(View.VISIBLE);
        tvAlamat.setVisibility(View.VISIBLE);

    }

    /**
     * Switches to editable mode, the reverse of initEdit: the request button replaces the edit
     * button and the edit fields replace the text views. The free-text fields also get the
     * standard edit-text background so they look editable. Picker fields such as status, religion
     * and blood only need enabling, because their click listeners open the sheets.
     */
    private void initRequest() {
        btnEdit.setVisibility(View.GONE);
        btnRequest.setVisibility(View.VISIBLE);

        tvStatus.setVisibility(View.GONE);
        tvReligion.setVisibility(View.GONE);
        tvCity.setVisibility(View.GONE);
        tvProvinsi.setVisibility(View.GONE);
        tvBlood.setVisibility(View.GONE);
        tvLicense.setVisibility(View.GONE);

        edtProvinsi.setVisibility(View.VISIBLE);
        edtCity.setVisibility(View.VISIBLE);
        edtCity.setEnabled(true);
        edtProvinsi.setEnabled(true);
        edtAdress.setEnabled(true);
        edtAdress.setBackgroundResource(R.drawable.abc_edit_text_material);
        edtOwnership.setEnabled(true);
        edtOwnership.setBackgroundResource(R.drawable.abc_edit_text_material);
        edtStatus.setVisibility(View.VISIBLE);
        edtStatus.setEnabled(true);
        edtCountChild.setEnabled(true);
        edtCountChild.setBackgroundResource(R.drawable.abc_edit_text_material);
        edtAgama.setVisibility(View.VISIBLE);
        edtAgama.setEnabled(true);
        edtBoold.setVisibility(View.VISIBLE);
        edtBoold.setEnabled(true);
        edtKebangsaan.setEnabled(true);
        edtKebangsaan.setBackgroundResource(R.drawable.abc_edit_text_material);
        edtTypeLicense.setVisibility(View.VISIBLE);
        edtTipeKendaraan.setEnabled(true);
        edtTipeKendaraan.setBackgroundResource(R.drawable.abc_edit_text_material);
        edtTipeKendaraan.setVisibility(View.VISIBLE);
        edtKebangsaan.setVisibility(View.VISIBLE);
        edtCountChild.setVisibility(View.VISIBLE);
        edtOwnership.setVisibility(View.VISIBLE);
        edtAdress.setVisibility(View.VISIBLE);

        tvKendaraan.setVisibility(View.GONE);
        tvNationality.setVisibility(View.GONE);
        tvChild.setVisibility(View.GONE);
        tvOwner.setVisibility(View.GONE);
        tvAlamat.setVisibility(View.GONE);
    }

    /**
     * Opens a new religion sheet. Codes "0" to "3" are the Islam, Protestan, Katolik and Buddha
     * rows. "4" is the Khonghucu row and "5" is the Hindu row, the same order checkReligion uses.
     * For example, tapping the Hindu row stores "5". The stored code is what postData submits.
     */
    public void showReligion() {
        View view = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            view = getLayoutInflater().inflate(R.layout.dialog_select_religion, null);
        }
        ImageView imgIslam = (ImageView) view.findViewById(R.id.imgIslam);
        ImageView imgProtestan = (ImageView) view.findViewById(R.id.imgProtestan);
        ImageView imgKatolik = (ImageView) view.findViewById(R.id.imgKatolik);
        ImageView imgBuddha = (ImageView) view.findViewById(R.id.imgBuddha);
        ImageView imgHindu = (ImageView) view.findViewById(R.id.imgHindu);
        ImageView imgKhonghucu = (ImageView) view.findViewById(R.id.imgKhonghucu);

        LinearLayout llIslam = (LinearLayout) view.findViewById(R.id.llIslam);
        LinearLayout llProtestan = (LinearLayout) view.findViewById(R.id.llProtestan);
        LinearLayout llKatolik = (LinearLayout) view.findViewById(R.id.llKatolik);
        LinearLayout llBuddha = (LinearLayout) view.findViewById(R.id.llBuddha);
        LinearLayout llHindu = (LinearLayout) view.findViewById(R.id.llHindu);
        LinearLayout llKhonghucu = (LinearLayout) view.findViewById(R.id.llKhonghucu);
        LinearLayout llClose = (LinearLayout) view.findViewById(R.id.llClose);

        BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(getActivity(), R.style.SheetDialog);
        mBottomSheetDialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        mBottomSheetDialog.setContentView(view);
        mBottomSheetDialog.show();
        checkedReligion = PreferenceManager.getDefaultSharedPreferences(getActivity())
                .getString(getResources().getString(R.string.pref_update_religion), "");

        if (checkedReligion.equals("0")) {
            imgIslam.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_radiobox_marked));
        }
        if (checkedReligion.equals("1")) {
            imgProtestan.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_radiobox_marked));
        }
        if (checkedReligion.equals("2")) {
            imgKatolik.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_radiobox_marked));

        }
        if (checkedReligion.equals("3")) {
            imgBuddha.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_radiobox_marked));
        }
        if (checkedReligion.equals("4")) {
            imgKhonghucu.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_radiobox_marked));

        }
        if (checkedReligion.equals("5")) {
            imgHindu.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_radiobox_marked));

        }
        llIslam.setOnClickListener(v -> {
            mBottomSheetDialog.dismiss();
            PreferenceManager.getDefaultSharedPreferences(getActivity()).edit()
                    .putString(getResources().getString(R.string.pref_update_religion), "0").apply();
            edtAgama.setText(getResources().getString(R.string.title_islam));
        });

        llProtestan.setOnClickListener(v -> {
            mBottomSheetDialog.dismiss();
            PreferenceManager.getDefaultSharedPreferences(getActivity()).edit()
                    .putString(getResources().getString(R.string.pref_update_religion), "1").apply();
            edtAgama.setText(getResources().getString(R.string.title_protestan));
        });

        llKatolik.setOnClickListener(v -> {
            mBottomSheetDialog.dismiss();
            PreferenceManager.getDefaultSharedPreferences(getActivity()).edit()
                    .putString(getResources().getString(R.string.pref_update_religion), "2").apply();
            edtAgama.setText(getResources().getString(R.string.title_katolik));
        });

        llBuddha.setOnClickListener(v -> {
            mBottomSheetDialog.dismiss();
            PreferenceManager.getDefaultSharedPreferences(getActivity()).edit()
                    .putString(getResources().getString(R.string.pref_update_religion), "3").apply();
            edtAgama.setText(getResources().getString(R.string.title_buddha));
        });

        llKhonghucu.setOnClickListener(v -> {
            mBottomSheetDialog.dismiss();
            PreferenceManager.getDefaultSharedPreferences(getActivity()).edit()
                    .putString(getResources().getString(R.string.pref_update_religion), "4").apply();
            edtAgama.setText(getResources().getString(R.string.title_khonghucu));
        });

        llHindu.setOnClickListener(v -> {
            mBottomSheetDialog.dismiss();
            PreferenceManager.getDefaultSharedPreferences(getActivity()).edit()
                    .putString(getResources().getString(R.string.pref_update_religion), "5").apply();
            edtAgama.setText(getResources().getString(R.string.title_hindu));
        });

        llClose.setOnClickListener(v -> mBottomSheetDialog.dismiss());
    }


    /**
     * Fetches the detail record with the stored token and shows it. The check* helpers run first
     * because they write the code preferences that the dialogs, checkBeforeEdit and postData read.
     * Text views use checkData placeholders, while edit fields get the raw values. The response
     * also sets the province and city IDs and their preferences. initCard runs last because it
     * reads the status text set a few steps earlier.
     */
    public void getData() {
        loading.show();
        try {

            String token = PreferenceManager.getDefaultSharedPreferences(getActivity())
                    .getString(getResources().getString(R.string.pref_token), "");

            // A new client is built for each call, with connect, read and write timeouts all set
            // to AppConstants.TIMEOUT_REQUEST seconds.
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .build();

            Retrofit retrofit = new Retrofit.Builder().baseUrl(getResources().getString(R.string.base_url))
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            RegisterAPIInterface api = retrofit.create(RegisterAPIInterface.class);
            Call<ResponseRequestChangeInfoDetil> call = api.mGetRequestInfoDetil(token);

            call.enqueue(new Callback<ResponseRequestChangeInfoDetil>() {
                @Override
                public void onResponse(Call<ResponseRequestChangeInfoDetil> call, Response<ResponseRequestChangeInfoDetil> response) {
                    loading.dismiss();
                    // The response may arrive after the fragment is detached.
                    // Fragment.getResources() then throws IllegalStateException, so the callback
                    // stops right after dismissing the spinner.
                    if (!isAdded()) return;

                    if (response.isSuccessful()) {
                        // An errCode of 0 in the body means success; any other value is reported
                        // as a load error even though the HTTP call succeeded.
                        if (response.body().getErrCode() == 0) {

                            container_layout.setVisibility(View.VISIBLE);
                            DataRequestChangeProfilInfoDetil data = response.body().getData();

                            checkStatus(data.getMaritalStatus());
                            checkReligion(data.getReligion());
                            checkBlood(data.getBloodType());
                            checkSim(data.getDriverLicenseType());
                            // capitalize returns null or empty input unchanged, so checkData can
                            // still turn it into "-". For example, "NORTH REGION" becomes "North
                            // region".
                            tvProvinsi.setText(checkData(capitalize(data.getProvinceName())));
                            tvAlamat.setText(checkData(data.getAddress()));
                            tvNationality.setText(checkData(data.getNationality()));
                            tvChild.setText(checkData(data.getNumberOfChildren()));
                            tvOwner.setText(checkData(data.getStatusOfResidence()));
                            tvKendaraan.setText(checkData(data.getTypeOfVehicle()));

                            // Edit fields get the raw server values without the "-" placeholder,
                            // so a missing value leaves the field empty, and checkBeforeEdit then
                            // rejects it.
                            edtKebangsaan.setText(data.getNationality());
                            edtAdress.setText(data.getAddress());
                            edtCountChild.setText(data.getNumberOfChildren());
                            edtOwnership.setText(data.getStatusOfResidence());
                            edtTipeKendaraan.setText(data.getTypeOfVehicle());
                            // A null status becomes an empty string, which initCard treats like
                            // any value other than "Menunggu".
                            status.setText(data.getStatus() != null ? data.getStatus() : "");

                            // With no province, both IDs drop to 0, the province and city
                            // preferences are reset to "0" and empty names, and the city text
                            // shows "-". The province text already became "-" through checkData.
                            if (data.getProvinceID() == null) {
                                idProvincePosition = 0;
                                idCityPosition = 0;
                                tvCity.setText("-");

                                PreferenceManager.getDefaultSharedPreferences(getActivity()).edit()
                                        .putString(getResources().getString(R.string.pref_dayoff_search_idProvinsi), "0")
                                        .apply();
                                PreferenceManager.getDefaultSharedPreferences(getActivity()).edit()
                                        .putString(getResources().getString(R.string.pref_dayoff_search_idCity), "0")
                                        .apply();
                                PreferenceManager.getDefaultSharedPreferences(getActivity()).edit()
                                        .putString(getResources().getString(R.string.pref_dayoff_search_namaProvince), "")
                                        .apply();
                                PreferenceManager.getDefaultSharedPreferences(getActivity()).edit()
                                        .putString(getResources().getString(R.string.pref_dayoff_search_namaCity), "")
                                        .apply();
                            } else {
                                // checkID turns a null city ID into 0 while the province ID is
                                // present. The stored preferences take String.valueOf of the raw
                                // values.
                                idProvincePosition = checkID(data.getProvinceID());
                                idCityPosition = checkID(data.getCityID());
                                edtProvinsi.setText(checkData(data.getProvinceName()));
                                edtCity.setText(checkData(data.getCityName()));

                                tvCity.setText(checkData(capitalize(data.getCityName())));

                                PreferenceManager.getDefaultSharedPreferences(getActivity()).edit()
                                        .putString(getResources().getString(R.string.pref_dayoff_search_idProvinsi),
                                                String.valueOf(data.getProvinceID())).apply();
                                PreferenceManager.getDefaultSharedPreferences(getActivity()).edit()
                                        .putString(getResources().getString(R.string.pref_dayoff_search_idCity),
                                                String.valueOf(data.getCityID())).apply();
                                PreferenceManager.getDefaultSharedPreferences(getActivity()).edit()
                                        .putString(getResources().getString(R.string.pref_dayoff_search_namaProvince),
                                                data.getProvinceName()).apply();
                                PreferenceManager.getDefaultSharedPreferences(getActivity()).edit()
                                        .putString(getResources().getString(R.string.pref_dayoff_search_namaCity),
                                                data.getCityName()).apply();
                            }

                            // A missing request date shows "-"; otherwise
                            // DefaultFormatter.changeFormatDate reformats it.
                            if (data.getRequestDate() != null) {
                                tvDateRequest.setText(DefaultFormatter.changeFormatDate(data.getRequestDate()));
                            } else {
                                tvDateRequest.setText("-");
                            }

                            // Reads back the status set above, so this must stay after the status
                            // text is written.
                            initCard(status.getText().toString());

                        } else {
                            // The server reported an error code: its message is logged and the
                            // user sees a generic load-error toast.
                            Log.i("cek", "error");
                            Log.i("cek", "onResponse: " + response.body().getErrMessage());
                            MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                        }
                    } else {
                        // For a non-2xx response the spinner is already dismissed and only a log
                        // line is written; no toast appears.
                        Log.i("cek", "onResponse: " + response.message());
                    }
                }

                // Network or conversion failure: the spinner is dismissed, and a toast is shown
                // only while the fragment is still attached.
                @Override
                public void onFailure(Call<ResponseRequestChangeInfoDetil> call, Throwable t) {
                    loading.dismiss();
                    if (!isAdded()) return;
                    t.printStackTrace();
                    Log.i("cekError", "onFailure: " + t.getMessage());
                    MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * A status text equal to "Menunggu" (exact, case-sensitive) shows the info card and hides the
     * edit button, leaving the fields in their current mode. Any other text, including "", goes to
     * read-only mode with the card hidden. For example, an empty status gives the read-only layout
     * with the edit button.
     */
    private void initCard(String status) {
        if (status.equals("Menunggu")) {
            cardInfo.setVisibility(View.VISIBLE);
            btnEdit.setVisibility(View.GONE);
        } else {
            initEdit();
            cardInfo.setVisibility(View.GONE);
        }
    }

    /**
     * Gives the placeholder used by the read-only text views: null or empty input becomes "-", and
     * other values such as "12" pass through unchanged.
     */
    private String checkData(String data) {
        String check;
        if (data == null) {
            check = "-";
        } else if (data.equals("")) {
            check = "-";
        } else if (data == "0") {
            check = "-";
        } else {
            check = data;
        }
        return check;
    }

    /**
     * Fetches all provinces. A non-empty result rebuilds the id and name arrays and the province
     * sheet, without showing the sheet. An empty result goes through the isLoaded rule, and HTTP
     * errors or failures show a load-error toast. It is public and is called both from the onStart
     * timer and from the province field.
     */
    public void mGetProvince() {
        try {
            loading.show();
            String token = PreferenceManager.getDefaultSharedPreferences(getActivity())
                    .getString(getResources().getString(R.string.pref_token), "");

            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .build();

            Retrofit retrofit = new Retrofit.Builder().baseUrl(getResources().getString(R.string.base_url))
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            RegisterAPIInterface api = retrofit.create(RegisterAPIInterface.class);
            Call<ResponseProvince> call = api.getProvince(token);

            call.enqueue(new Callback<ResponseProvince>() {
                @Override
                public void onResponse(Call<ResponseProvince> call, Response<ResponseProvince> response) {

                    if (response.isSuccessful()) {
                        loading.dismiss();
                        // The old arrays are dropped only when a non-empty list arrives, so an
                        // empty response keeps any earlier list and dialog usable.
                        if (response.body().getData().size() > 0) {
                            idProvince = null;
                            namaProvince = null;
                            dataProvince = new ArrayList<>();

                            // The arrays are sized to the response list. For example, 3 provinces
                            // give arrays of length 3, and idProvince[i] and namaProvince[i]
                            // describe the same item.
                            idProvince = new Integer[response.body().getData().size()];
                            namaProvince = new String[response.body().getData().size()];

                            for (int i = 0; i < response.body().getData().size(); i++) {
                                idProvince[i] = response.body().getData().get(i).getProvinceID();
                                namaProvince[i] = response.body().getData().get(i).getName();
                                dataProvince.add(response.body().getData().get(i).getName());
                            }

                            dialogSelectListProvince(response.body().getData());
                        } else {
                            loading.dismiss();
                            // See isLoaded: a first empty list is silent, and a later one warns
                            // that access is missing.
                            if (isLoaded) {
                                MDToast.makeText(getActivity(), getResources().getString(R.string.title_tidak_ada_hak_akses), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                            } else {
                                isLoaded = true;
                            }
                        }
                    } else {
                        // The toast is wrapped because getActivity() or getResources() can fail
                        // when the fragment is no longer attached.
                        try {
                            loading.dismiss();
                            MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseProvince> call, Throwable t) {
                    try {
                        loading.dismiss();
                        MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            // Handles exceptions raised while building or enqueuing the request. The inner catch
            // prints the outer exception, so the original cause is kept in the log.
            try {
                loading.dismiss();
                MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
            } catch (Exception ex) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Fetches the cities of idProvincePosition. On a non-empty list it rebuilds the city arrays
     * and the city sheet without showing it, and it follows the same empty-list and error rules as
     * mGetProvince. Unlike mGetProvince, the whole response handler sits inside a try, so an
     * exception while reading the body is logged and turned into a load-error toast.
     */
    private void mGetCity() {
        try {
            loading.show();
            Map<String, String> params = new HashMap<>();
            // The province ID is sent as a string parameter. When nothing is selected it is "0".
            params.put("ProvinceID", String.valueOf(idProvincePosition));

            String token = PreferenceManager.getDefaultSharedPreferences(getActivity())
                    .getString(getResources().getString(R.string.pref_token), "");

            // The client gets the same three timeouts as the other calls, starting from a default
            // client's builder.
            OkHttpClient okHttpClient = new OkHttpClient().newBuilder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .build();

            Retrofit retrofit = new Retrofit.Builder().baseUrl(getResources().getString(R.string.base_url))
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(okHttpClient)
                    .build();

            RegisterAPIInterface api = retrofit.create(RegisterAPIInterface.class);
            Call<ResponseCity> call = api.getCity(params, token);

            call.enqueue(new Callback<ResponseCity>() {
                @Override
                public void onResponse(Call<ResponseCity> call, Response<ResponseCity> response) {
                    try {
                        if (response.isSuccessful()) {
                            loading.dismiss();
                            if (response.body().getData().size() > 0) {
                                idCity = null;
                                namaCity = null;
                                dataCity = new ArrayList<>();

                                idCity = new Integer[response.body().getData().size()];
                                namaCity = new String[response.body().getData().size()];

                                for (int i = 0; i < response.body().getData().size(); i++) {
                                    idCity[i] = response.body().getData().get(i).getCityID();
                                    namaCity[i] = response.body().getData().get(i).getName();
                                    dataCity.add(response.body().getData().get(i).getName());
                                }

                                // The new sheet replaces any earlier city sheet and becomes what
                                // the city field opens.
                                dialogSelectListCity(response.body().getData());
                            } else {
                                loading.dismiss();
                                if (isLoaded) {
                                    MDToast.makeText(getActivity(), getResources().getString(R.string.title_tidak_ada_hak_akses), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                                } else {
                                    isLoaded = true;
                                }
                            }
                        } else {
                            loading.dismiss();
                            MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                        }
                    } catch (Exception e) {
                        Log.v("cek", e.getMessage());
                        Log.i("cek", "onResponse: " + response.message());
                        MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<ResponseCity> call, Throwable t) {
                    loading.dismiss();
                    Log.v("cek", String.valueOf(t.getMessage()));
                    MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                    t.printStackTrace();
                }
            });
        } catch (Exception e) {
            Log.v("Cek", e.getMessage());
            MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
        }
    }

    /**
     * Submits the change request. The four coded fields come from preferences, the two IDs from
     * the fields, and the free text from the edit fields. Each value is sent as a text/plain
     * RequestBody part. When errCode is 0 it stores "0" under pref_dayoff_flag and shows a success
     * dialog. Confirming that dialog opens ChangeProfileRequestActivity. Every other result shows
     * a load-error toast if the fragment is still attached.
     */
    private void postData() {
        loading.show();
        String religionPref = PreferenceManager.getDefaultSharedPreferences(getActivity())
                .getString(getResources().getString(R.string.pref_update_religion), "");
        String statusPref = PreferenceManager.getDefaultSharedPreferences(getActivity())
                .getString(getResources().getString(R.string.pref_update_status), "");
        String simPref = PreferenceManager.getDefaultSharedPreferences(getActivity())
                .getString(getResources().getString(R.string.pref_update_license), "");
        String bloodPref = PreferenceManager.getDefaultSharedPreferences(getActivity())
                .getString(getResources().getString(R.string.pref_blood), "");
        try {
            // Both tipe and flag are always sent as the fixed value "1".
            RequestBody tipe = RequestBody.create(okhttp3.MediaType.parse("text/plain"), "1");
            RequestBody flag = RequestBody.create(okhttp3.MediaType.parse("text/plain"), "1");
            // The IDs become strings by concatenation. For example, a province ID of 0 is sent as
            // "0", and a city ID of 501 as "501".
            RequestBody provinceID = RequestBody.create(okhttp3.MediaType.parse("text/plain"), idProvincePosition + "");
            RequestBody cityID = RequestBody.create(okhttp3.MediaType.parse("text/plain"), idCityPosition + "");

            RequestBody address = RequestBody.create(okhttp3.MediaType.parse("text/plain"), edtAdress.getText().toString());
            RequestBody statusOfResidence = RequestBody.create(okhttp3.MediaType.parse("text/plain"), edtOwnership.getText().toString());
            // The religion, marital, blood and licence parts send the stored codes, not the
            // captions shown in the fields. For example, religion is sent as "5", not as the Hindu
            // caption.
            RequestBody religion = RequestBody.create(okhttp3.MediaType.parse("text/plain"), religionPref);
            RequestBody nationality = RequestBody.create(okhttp3.MediaType.parse("text/plain"), edtKebangsaan.getText().toString());
            RequestBody maritalStatus = RequestBody.create(okhttp3.MediaType.parse("text/plain"), statusPref);
            RequestBody numberOfChildren = RequestBody.create(okhttp3.MediaType.parse("text/plain"), edtCountChild.getText().toString());
            RequestBody bloodType = RequestBody.create(okhttp3.MediaType.parse("text/plain"), bloodPref);
            RequestBody driverLicenseType = RequestBody.create(okhttp3.MediaType.parse("text/plain"), simPref);
            RequestBody typeOfVehicle = RequestBody.create(okhttp3.MediaType.parse("text/plain"), edtTipeKendaraan.getText().toString());

            String token = PreferenceManager.getDefaultSharedPreferences(getActivity())
                    .getString(getResources().getString(R.string.pref_token), "");

            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .build();

            Retrofit retrofit = new Retrofit.Builder().baseUrl(getResources().getString(R.string.base_url))
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            RegisterAPIInterface api = retrofit.create(RegisterAPIInterface.class);
            Call<ResponseRequestChangeInfoDetil> call = api.editDetilInfoProfil(token, tipe, flag, provinceID,
                    cityID, address, statusOfResidence, religion, nationality,
                    maritalStatus, numberOfChildren, bloodType, driverLicenseType,
                    typeOfVehicle);

            call.enqueue(new Callback<ResponseRequestChangeInfoDetil>() {
                @Override
                public void onResponse(Call<ResponseRequestChangeInfoDetil> call, Response<ResponseRequestChangeInfoDetil> response) {
                    // The server's message is logged whenever a body exists, on success as well as
                    // on error.
                    if (response.body() != null) {
                        Log.i("cek", "onResponse: " + response.body().getErrMessage());
                    }

                    if (response.isSuccessful()) {
                        if (response.body().getErrCode() == 0) {
                            // The fragment must be attached before getActivity() and
                            // getResources() are used below; if it is not, nothing else happens.
                            if (!isAdded()) return;
                            PreferenceManager.getDefaultSharedPreferences(getActivity()).edit()
                                    .putString(getResources().getString(R.string.pref_dayoff_flag), "0")
                                    .apply();
                            loading.dismiss();
                            // The lambda in the last argument runs when the success dialog is
                            // confirmed.
                            messageDialog.successDialog(
                                    getResources().getString(R.string.title_sukses),
                                    null, getActivity(), () -> {
                                        Intent intent = new Intent(getActivity(), ChangeProfileRequestActivity.class);
                                        // FLAG_ACTIVITY_NEW_TASK together with
                                        // FLAG_ACTIVITY_CLEAR_TOP makes an existing instance of
                                        // the target activity come to the front and removes the
                                        // activities above it in its task.
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(intent);
                                    });

                        } else {
                            try {
                                if (isAdded()) {
                                    loading.dismiss();
                                    MDToast.makeText(requireContext(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                                }
                            } catch (Exception ignored) {
                            }
                        }
                    } else {
                        try {
                            if (isAdded()) {
                                loading.dismiss();
                                MDToast.makeText(requireContext(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                            }
                        } catch (Exception ignored) {
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseRequestChangeInfoDetil> call, Throwable t) {
                    try {
                        if (isAdded()) {
                            loading.dismiss();
                            MDToast.makeText(requireContext(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                        }
                    } catch (Exception ignored) {
                    }
                }
            });
        } catch (Exception e) {
            try {
                if (isAdded()) {
                    loading.dismiss();
                    MDToast.makeText(requireContext(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                }
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Uppercases only the first character of the whole string and lowercases the rest, using the
     * default locale. For example, "WEST SIDE" becomes "West side". Null and empty strings are
     * returned unchanged so checkData can handle them.
     */
    private static String capitalize(String str) {
        if (str == null || str.isEmpty()) {
            return str;
        } else {
            return str.substring(0, 1).toUpperCase() + str.substring(1).toLowerCase();
        }
    }

    /**
     * Unboxes a possibly null ID, with null becoming 0, so the int fields that use 0 for "none
     * selected" never hit a NullPointerException when unboxing.
     */
    private static int checkID(Integer ID) {
        int id = 0;
        if (ID == null) {
            id = 0;
        } else {
            id = ID;
        }
        return id;
    }


    /**
     * Maps the server's marital status onto the "0"/"1" codes and captions. Null or empty stores
     * the "-" sentinel, shows "-" and sets a hint in the edit field; checkBeforeEdit rejects that
     * sentinel. Any other value writes nothing, so the preference and views keep whatever they
     * held before.
     */
    private void checkStatus(String status) {
        if (status == null) {
            PreferenceManager.getDefaultSharedPreferences(getActivity()).edit()
                    .putString(getResources().getString(R.string.pref_update_status), "-").apply();
            tvStatus.setText("-");
            edtStatus.setHint(getResources().getString(R.string.txt_status));
        } else if (status.equals("")) {
            PreferenceManager.getDefaultSharedPreferences(getActivity()).edit()
                    .putString(getResources().getString(R.string.pref_update_status), "-").apply();
            tvStatus.setText("-");
            edtStatus.setHint(getResources().getString(R.string.txt_status));
        } else {
            if (status.equals("0")) {
                PreferenceManager.getDefaultSharedPreferences(getActivity()).edit()
                        .putString(getResources().getString(R.string.pref_update_status), "0").apply();
                edtStatus.setText(getResources().getString(R.string.title_single));
                tvStatus.setText(getResources().getString(R.string.title_single));
            } else if (status.equals("1")) {
                PreferenceManager.getDefaultSharedPreferences(getActivity()).edit()
                        .putString(getResources().getString(R.string.pref_update_status), "1").apply();
                edtStatus.setText(getResources().getString(R.string.title_married));
                tvStatus.setText(getResources().getString(R.string.title_married));
            }
        }
    }

    /**
     * Maps the blood code to a letter: "0" is A, "1" is O, "2" is B and "3" is AB. Null or empty
     * stores the "-" sentinel and puts the blood-type title into the edit field as text, not as a
     * hint. Unknown codes change nothing.
     */
    private void checkBlood(String blood) {
        if (blood == null) {
            PreferenceManager.getDefaultSharedPreferences(getActivity()).edit()
                    .putString(getResources().getString(R.string.pref_blood), "-").apply();
            edtBoold.setText(getResources().getString(R.string.title_blood_type));
            tvBlood.setText("-");
        } else if (blood.equals("")) {
            PreferenceManager.getDefaultSharedPreferences(getActivity()).edit()
                    .putString(getResources().getString(R.string.pref_blood), "-").apply();
            edtBoold.setText(getResources().getString(R.string.title_blood_type));
            tvBlood.setText("-");
        } else {
            if (blood.equals("0")) {
                PreferenceManager.getDefaultSharedPreferences(getActivity()).edit()
                        .putString(getResources().getString(R.string.pref_blood), "0").apply();
                edtBoold.setText("A");
                tvBlood.setText("A");
            } else if (blood.equals("1")) {
                PreferenceManager.getDefaultSharedPreferences(getActivity()).edit()
                        .putString(getResources().getString(R.string.pref_blood), "1").apply();
                edtBoold.setText("O");
                tvBlood.setText("O");
            } else if (blood.equals("2")) {
                PreferenceManager.getDefaultSharedPreferences(getActivity()).edit()
                        .putString(getResources().getString(R.string.pref_blood), "2").apply();
                edtBoold.setText("B");
                tvBlood.setText("B");
            } else if (blood.equals("3")) {
                PreferenceManager.getDefaultSharedPreferences(getActivity()).edit()
                        .putString(getResources().getString(R.string.pref_blood), "3").apply();
                edtBoold.setText("AB");
                tvBlood.setText("AB");
            }
        }
    }

    /**
     * Maps the religion code "0" to "5" to its caption in the same order as showReligion. Null or
     * empty stores the "-" sentinel and puts the religion title into the field as text. Unknown
     * codes leave the preference and views unchanged.
     */
    private void checkReligion(String religion) {

        if (religion == null) {
            tvReligion.setText("-");
            edtAgama.setText(getResources().getString(R.string.title_religion));
            PreferenceManager.getDefaultSharedPreferences(getActivity()).edit()
                    .putString(getResources().getString(R.string.pref_update_religion), "-").apply();
        } else if (religion.equals("")) {
            tvReligion.setText("-");
            edtAgama.setText(getResources().getString(R.string.title_religion));
            PreferenceManager.getDefaultSharedPreferences(getActivity()).edit()
                    .putString(getResources().getString(R.string.pref_update_religion), "-").apply();

        } else {
            if (religion.equals("0")) {
                PreferenceManager.getDefaultSharedPreferences(getActivity()).edit()
                        .putString(getResources().getString(R.string.pref_update_religion), "0").apply();
                edtAgama.setText(getResources().getString(R.string.title_islam));
                tvReligion.setText(getResources().getString(R.string.title_islam));
            } else if (religion.equals("1")) {
                PreferenceManager.getDefaultSharedPreferences(getActivity()).edit()
                        .putString(getResources().getString(R.string.pref_update_religion), "1").apply();
                edtAgama.setText(getResources().getString(R.string.title_protestan));
                tvReligion.setText(getResources().getString(R.string.title_protestan));
            } else if (religion.equals("2")) {
                PreferenceManager.getDefaultSharedPreferences(getActivity()).edit()
                        .putString(getResources().getString(R.string.pref_update_religion), "2").apply();
                edtAgama.setText(getResources().getString(R.string.title_katolik));
                tvReligion.setText(getResources().getString(R.string.title_katolik));
            } else if (religion.equals("3")) {
                PreferenceManager.getDefaultSharedPreferences(getActivity()).edit()
                        .putString(getResources().getString(R.string.pref_update_religion), "3").apply();
                edtAgama.setText(getResources().getString(R.string.title_buddha));
                tvReligion.setText(getResources().getString(R.string.title_buddha));
            } else if (religion.equals("4")) {
                PreferenceManager.getDefaultSharedPreferences(getActivity()).edit()
                        .putString(getResources().getString(R.string.pref_update_religion), "4").apply();
                edtAgama.setText(getResources().getString(R.string.title_khonghucu));
                tvReligion.setText(getResources().getString(R.string.title_khonghucu));

            } else if (religion.equals("5")) {
                PreferenceManager.getDefaultSharedPreferences(getActivity()).edit()
                        .putString(getResources().getString(R.string.pref_update_religion), "5").apply();
                edtAgama.setText(getResources().getString(R.string.title_hindu));
                tvReligion.setText(getResources().getString(R.string.title_hindu));
            }
        }
    }

    /**
     * Maps licence codes "0" to "5" to the A, B, B1, B2, C and D captions. Null or empty stores
     * the "-" sentinel and puts the licence title into the field. Unknown codes leave everything
     * unchanged.
     */
    private void checkSim(String sim) {
        if (sim == null) {
            edtTypeLicense.setText(getResources().getString(R.string.title_driver_license));
            tvLicense.setText("-");
            PreferenceManager.getDefaultSharedPreferences(getActivity()).edit()
                    .putString(getResources().getString(R.string.pref_update_license), "-").apply();
        } else if (sim.equals("")) {
            edtTypeLicense.setText(getResources().getString(R.string.title_driver_license));
            tvLicense.setText("-");
            PreferenceManager.getDefaultSharedPreferences(getActivity()).edit()
                    .putString(getResources().getString(R.string.pref_update_license), "-").apply();

        } else {
            if (sim.equals("0")) {
                PreferenceManager.getDefaultSharedPreferences(getActivity()).edit()
                        .putString(getResources().getString(R.string.pref_update_license), "0").apply();
                edtTypeLicense.setText(getResources().getString(R.string.title_license_driver_A));
                tvLicense.setText(getResources().getString(R.string.title_license_driver_A));

            } else if (sim.equals("1")) {
                PreferenceManager.getDefaultSharedPreferences(getActivity()).edit()
                        .putString(getResources().getString(R.string.pref_update_license), "1").apply();
                edtTypeLicense.setText(getResources().getString(R.string.title_license_driver_B));
                tvLicense.setText(getResources().getString(R.string.title_license_driver_B));

            } else if (sim.equals("2")) {
                PreferenceManager.getDefaultSharedPreferences(getActivity()).edit()
                        .putString(getResources().getString(R.string.pref_update_license), "2").apply();
                edtTypeLicense.setText(getResources().getString(R.string.title_license_driver_B1));
                tvLicense.setText(getResources().getString(R.string.title_license_driver_B1));

            } else if (sim.equals("3")) {
                PreferenceManager.getDefaultSharedPreferences(getActivity()).edit()
                        .putString(getResources().getString(R.string.pref_update_license), "3").apply();
                edtTypeLicense.setText(getResources().getString(R.string.title_license_driver_B2));
                tvLicense.setText(getResources().getString(R.string.title_license_driver_B2));

            } else if (sim.equals("4")) {
                PreferenceManager.getDefaultSharedPreferences(getActivity()).edit()
                        .putString(getResources().getString(R.string.pref_update_license), "4").apply();
                edtTypeLicense.setText(getResources().getString(R.string.title_license_driver_C));
                tvLicense.setText(getResources().getString(R.string.title_license_driver_C));

            } else if (sim.equals("5")) {
                PreferenceManager.getDefaultSharedPreferences(getActivity()).edit()
                        .putString(getResources().getString(R.string.pref_update_license), "5").apply();
                edtTypeLicense.setText(getResources().getString(R.string.title_license_driver_D));
                tvLicense.setText(getResources().getString(R.string.title_license_driver_D));

            }
        }
    }

    /**
     * Pausing dismisses any spinner and reapplies initCard with the current status. Edit mode that
     * was not submitted therefore returns to the read-only or card layout, but the text typed into
     * the edit fields stays.
     */
    @Override
    public void onPause() {
        super.onPause();
        loading.dismiss();
        initCard(status.getText().toString());

    }

    /**
     * Validates the form before submitting. It clears old errors first, then runs every check
     * without stopping, so several toasts and errors can appear at once. Each failing check
     * overwrites focusView, so the last failing field in check order gets focus. For example, with
     * both the address and the vehicle empty, the vehicle field is focused.
     */
    private void checkBeforeEdit() {
        View focusView = null;
        boolean cancel = false;
        edtProvinsi.setError(null);
        edtCity.setError(null);
        edtAdress.setError(null);
        edtOwnership.setError(null);
        edtStatus.setError(null);
        edtCountChild.setError(null);
        edtAgama.setError(null);
        edtKebangsaan.setError(null);
        edtTypeLicense.setError(null);
        edtTipeKendaraan.setError(null);

        String religionPref = PreferenceManager.getDefaultSharedPreferences(getActivity())
                .getString(getResources().getString(R.string.pref_update_religion), "");
        String statusPref = PreferenceManager.getDefaultSharedPreferences(getActivity())
                .getString(getResources().getString(R.string.pref_update_status), "");
        String simPref = PreferenceManager.getDefaultSharedPreferences(getActivity())
                .getString(getResources().getString(R.string.pref_update_license), "");
        String bloodPref = PreferenceManager.getDefaultSharedPreferences(getActivity())
                .getString(getResources().getString(R.string.pref_blood), "");

        // Province and city are checked through their ID preferences, not through the visible
        // field text.
        String province = PreferenceManager.getDefaultSharedPreferences(getActivity())
                .getString(getResources().getString(R.string.pref_dayoff_search_idProvinsi), "");
        String city = PreferenceManager.getDefaultSharedPreferences(getActivity())
                .getString(getResources().getString(R.string.pref_dayoff_search_idCity), "");

        String amdressPref = edtAdress.getText().toString();
        String ownershipPref = edtOwnership.getText().toString();
        String countChildPref = edtCountChild.getText().toString();
        String kebangsaanPref = edtKebangsaan.getText().toString();
        String tipeKendaraanPref = edtTipeKendaraan.getText().toString();

        // The coded checks look only for the "-" sentinel that the check* methods store for a
        // missing server value; picking a value in a sheet replaces it.
        if (province.equals("-")) {
            cancel = true;
            MDToast.makeText(requireActivity(), getResources().getString(R.string.title_prov_alert), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
            edtProvinsi.setError(getResources().getString(R.string.title_isian_harus_diisi));
            focusView = edtProvinsi;
        }
        if (city.equals("-")) {
            cancel = true;
            MDToast.makeText(requireActivity(), getResources().getString(R.string.title_blood_alert), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
            edtCity.setError(getResources().getString(R.string.title_isian_harus_diisi));
            focusView = edtCity;
        }
        if (bloodPref.equals("-")) {
            cancel = true;
            MDToast.makeText(requireActivity(), getResources().getString(R.string.title_blood_alert), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
            edtBoold.setError(getResources().getString(R.string.title_isian_harus_diisi));
            focusView = edtBoold;
        }
        if (religionPref.equals("-")) {
            cancel = true;
            MDToast.makeText(requireActivity(), getResources().getString(R.string.title_religion_alert), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
            edtAgama.setError(getResources().getString(R.string.title_isian_harus_diisi));
            focusView = edtAgama;
        }
        if (simPref.equals("-")) {
            cancel = true;
            MDToast.makeText(requireActivity(), getResources().getString(R.string.title_religion_alert), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
            edtTypeLicense.setError(getResources().getString(R.string.title_isian_harus_diisi));
            focusView = edtTypeLicense;
        }
        if (statusPref.equals("-")) {
            cancel = true;
            MDToast.makeText(requireActivity(), getResources().getString(R.string.title_status_alert), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
            edtStatus.setError(getResources().getString(R.string.title_isian_harus_diisi));
            focusView = edtStatus;
        }
        // Free-text fields fail when they are empty or contain just "-", the placeholder the
        // read-only views use.
        if (TextUtils.isEmpty(amdressPref) || amdressPref.equals("-")) {
            cancel = true;
            edtAdress.setError(getResources().getString(R.string.title_isian_harus_diisi));
            focusView = edtAdress;
        }
        if (TextUtils.isEmpty(ownershipPref) || ownershipPref.equals("-")) {
            cancel = true;
            edtOwnership.setError(getResources().getString(R.string.title_isian_harus_diisi));
            focusView = edtOwnership;
        }
        if (TextUtils.isEmpty(countChildPref) || countChildPref.equals("-")) {
            cancel = true;
            edtCountChild.setError(getResources().getString(R.string.title_isian_harus_diisi));
            focusView = edtCountChild;
        }
        if (TextUtils.isEmpty(kebangsaanPref) || kebangsaanPref.equals("-")) {
            cancel = true;
            edtKebangsaan.setError(getResources().getString(R.string.title_isian_harus_diisi));
            focusView = edtKebangsaan;
        }
        if (TextUtils.isEmpty(tipeKendaraanPref) || tipeKendaraanPref.equals("-")) {
            cancel = true;
            edtTipeKendaraan.setError(getResources().getString(R.string.title_isian_harus_diisi));
            focusView = edtTipeKendaraan;
        }

        // Every branch that sets cancel also sets focusView, so focusView is never null here.
        if (cancel) {
            focusView.requestFocus();
        } else {
            // postData runs asynchronously, and initEdit switches to read-only immediately without
            // waiting for the server's answer.
            postData();
            initEdit();
        }
    }


}
