/*
 * Shows one employee's profile fetched from the server and offers call, SMS, WhatsApp and
 * save-contact actions on that employee's phone number. onCreateView binds the widgets and hides
 * the content, then onActivityCreated runs checkProfile. On its first pass checkProfile reads a
 * token and two employee IDs from the default SharedPreferences and requests the profile for the
 * ID stored under pref_employeeid_view. The response sets isAllow, fills dataSummary and marks
 * existLoad, so later passes on a recreated view replay the stored outcome without another
 * request. The contact bottom sheet and chatWhatsApp are reached only through click listeners that
 * this rendering installs.
 */
package app.beltetec.hras.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import app.beltetec.hras.APIInterface.RegisterAPIInterface;
import app.beltetec.hras.R;
import app.beltetec.hras.ZoomPhotoActivity;
import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.model.ResponseDataEmployeeID;
import app.beltetec.hras.model.ResponseDataEmployeeIDData;
import app.beltetec.hras.util.BitmapImage;
import app.beltetec.hras.util.GeneralUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.valdesekamdem.library.mdtoast.MDToast;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * State lives in instance fields, so dataSummary, isAllow and existLoad outlive the view when the
 * framework destroys and recreates only the view while keeping this instance. The widget fields,
 * by contrast, are replaced on every onCreateView, and their texts and listeners are written again
 * by checkProfile.
 */
public class ProfilFragmentActivity extends Fragment {

    /**
     * Factory with no arguments. Nothing is put into a Bundle, so all input comes from
     * SharedPreferences when checkProfile runs.
     */
    public static ProfilFragmentActivity newInstance() {
        return new ProfilFragmentActivity();
    }

    /**
     * Holds the data of the last allowed response. It starts as an empty object and is replaced in
     * onResponse only when access is allowed and the fragment is added. The cached branch of
     * checkProfile renders from it without a new request.
     */
    private ResponseDataEmployeeIDData dataSummary = new ResponseDataEmployeeIDData();

    private TextView profil_nama, txtNotes, txtID, txtDob, txtNIK, txtJatah, txtJoinDate, txtJabatan, txtEmail, txtPhone, txtAddress, txtRekening, txtCompany, txtOrganisasi, txtLevel, txtExpiredDate;
    private ImageView imgWarning, imgContact;
    private TextView textNoInternet;
    private CircleImageView profile_image;
    private CardView cardLayout;

    private ProgressBar loading;

    private ScrollView sv1;

    /**
     * Display format for the three dates, yielding a two-digit day, the full month name in the
     * default locale and a four-digit year. It is created anew on each render.
     */
    private DateFormat mViewSdf;

    /**
     * Whether the viewed profile may be shown. The allowed checks in onResponse set it to true and
     * the denied path sets it to false. The cached branch of checkProfile uses it to choose
     * between the profile and the no-access message.
     */
    private boolean isAllow = false;

    /**
     * Used only as a "loaded" flag: checkProfile sends a request only while the list is empty.
     * Each completed allowed or denied outcome appends "Reload", and the string itself is never
     * read. A failed or non-2xx request appends nothing, so the next checkProfile call sends the
     * request again.
     */
    private List<String> existLoad = new ArrayList<>();

    /**
     * Request code for the CALL_PHONE permission prompt. ActivityCompat.requestPermissions is
     * given the activity, so the result goes to the host activity's onRequestPermissionsResult,
     * not to this fragment.
     */
    private static final int REQUEST_PHONE_CALL = 1;

    private DateFormat sdf;

    /**
     * Adds nothing to the superclass. All setup waits for onCreateView and onActivityCreated.
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * EmployeeID1 is read from pref_employeeid and EmployeeID2 from pref_employeeid_view. Only
     * EmployeeID2 is sent to the server. When the two strings are equal, isAllow is granted
     * whatever the server's viewProfile flag says.
     */
    private String EmployeeID1, EmployeeID2;

    /**
     * Inflates fragment_profile and caches each widget in a field. The scroll content and the
     * warning icon start hidden, so only the spinner and the blank no-internet area can show until
     * checkProfile decides what to display.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself. Attaching it here as well would add it twice.
        final View rootView = inflater.inflate(R.layout.fragment_profile, container, false);

        txtRekening = (TextView) rootView.findViewById(R.id.txtRekening);
        txtJatah = (TextView) rootView.findViewById(R.id.txtJatah);
        txtNotes = (TextView) rootView.findViewById(R.id.txtNotes);
        txtID = (TextView) rootView.findViewById(R.id.txtID);
        txtDob = (TextView) rootView.findViewById(R.id.txtDob);
        profil_nama = (TextView) rootView.findViewById(R.id.profil_nama);
        txtJabatan = (TextView) rootView.findViewById(R.id.txtJabatan);
        txtEmail = (TextView) rootView.findViewById(R.id.txtEmail);
        txtPhone = (TextView) rootView.findViewById(R.id.txtPhone);
        txtAddress = (TextView) rootView.findViewById(R.id.txtAddress);
        txtNIK = (TextView) rootView.findViewById(R.id.txtNIK);
        profile_image = (CircleImageView) rootView.findViewById(R.id.profile_image);
        cardLayout = (CardView) rootView.findViewById(R.id.cardLayout);
        imgContact = (ImageView) rootView.findViewById(R.id.imgContact);
        txtCompany = (TextView) rootView.findViewById(R.id.txtCompany);
        txtOrganisasi = (TextView) rootView.findViewById(R.id.txtOrganisasi);
        txtLevel = (TextView) rootView.findViewById(R.id.txtLevel);
        txtJoinDate = (TextView) rootView.findViewById(R.id.txtJoinDate);
        txtExpiredDate = (TextView) rootView.findViewById(R.id.txtExpiredDate);
        imgWarning = (ImageView) rootView.findViewById(R.id.imgWarning);
        imgWarning.setVisibility(View.GONE);
        textNoInternet = (TextView) rootView.findViewById(R.id.textNoInternet);
        sv1 = (ScrollView) rootView.findViewById(R.id.sv1);
        sv1.setVisibility(View.GONE);
        loading = (ProgressBar) rootView.findViewById(R.id.loading);
        // Tints the spinner's indeterminate drawable with colorPrimary in MULTIPLY mode. This
        // multiplies each pixel's color by the primary color, so white parts take that color and
        // dark parts stay dark.
        loading.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.colorPrimary), android.graphics.PorterDuff.Mode.MULTIPLY);

        return rootView;
    }

    /**
     * Calls checkProfile once the fragment is attached and its view fields are bound. This is the
     * only call to checkProfile in this class, so each newly created view leads to either a
     * request or a replay, depending on whether existLoad is empty.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        checkProfile();
    }

    /**
     * Opens a chat in the com.whatsapp package with a preset "Hello" body. It sends an
     * ACTION_SENDTO intent with an smsto: URI built from the number in international form.
     */
    public void chatWhatsApp(String number) {
        try {
            String phoneNumber;
            // Puts a local number into international form with the +62 prefix. A leading 0 is
            // dropped, so "0812345" becomes "+62812345". Any other number only gets the prefix, so
            // "812345" also becomes "+62812345".
            if (number.substring(0, 1).equals("0")) {
                phoneNumber = "+62" + number.substring(1);
            } else {
                phoneNumber = "+62" + number;
            }

            Uri uri = Uri.parse("smsto:" + phoneNumber);
            Intent i = new Intent(Intent.ACTION_SENDTO, uri);
            i.putExtra("sms_body", "Hello");
            // setPackage limits resolution to that one package. If nothing there handles the
            // intent, startActivity throws ActivityNotFoundException, and the catch below turns
            // that into the warning toast.
            i.setPackage("com.whatsapp");
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getActivity().startActivity(i);
        } catch (Exception e) {
            MDToast.makeText(getActivity(), "Tidak terinstall WA", MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
        }
    }

    /**
     * Decides what the profile screen shows. With existLoad empty it shows the spinner and
     * requests the profile asynchronously. Otherwise it redraws at once from dataSummary and
     * isAllow. The whole body sits in a try whose catch discards the exception, so a failure part
     * way through keeps whatever visibility and texts were already set.
     */
    public void checkProfile() {
        try {
            // Both guards are needed because getResources, getActivity and the view fields are
            // used below. A call while detached does nothing at all.
            if (getActivity() != null) {
                if (isAdded()) {
                    // No completed outcome yet, so the content and both warning views are hidden
                    // and only the spinner is visible while the request is in flight.
                    if (existLoad.size() <= 0) {
                        sv1.setVisibility(View.GONE);
                        loading.setVisibility(View.VISIBLE);
                        textNoInternet.setVisibility(View.GONE);
                        imgWarning.setVisibility(View.GONE);

                        try {
                            // The token and both IDs fall back to an empty string when the key is
                            // absent, and the request is still sent with those values. getActivity
                            // and getContext are the same attached context here, so all three
                            // reads use the same default preferences file.
                            SharedPreferences sppref = PreferenceManager.getDefaultSharedPreferences(getActivity());
                            String token = sppref.getString(getResources().getString(R.string.pref_token), "");

                            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getContext());
                            EmployeeID1 = sp.getString(getResources().getString(R.string.pref_employeeid), "");

                            SharedPreferences sppref2 = PreferenceManager.getDefaultSharedPreferences(getActivity());
                            EmployeeID2 = sppref2.getString(getResources().getString(R.string.pref_employeeid_view), "");

                            // A new OkHttp client and Retrofit instance are built for every
                            // request. AppConstants.TIMEOUT_REQUEST is applied in seconds to
                            // connect, read and write alike, so a stalled server is given up on
                            // after that many seconds per phase.
                            OkHttpClient okClient = new OkHttpClient.Builder()
                                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                                    .build();

                            Retrofit retrofit =
                                    new Retrofit.Builder()
                                            .baseUrl(getResources().getString(R.string.base_url))
                                            .client(okClient)
                                            .addConverterFactory(GsonConverterFactory.create())
                                            .build();

                            RegisterAPIInterface apiService =
                                    retrofit.create(RegisterAPIInterface.class);

                            final String finalToken = token;
                            // Only the viewed ID, EmployeeID2, goes to the server, together with
                            // the token. enqueue runs the call off the main thread, and on Android
                            // Retrofit delivers both callbacks on the main thread, which is why
                            // they touch views directly. They check getActivity and isAdded again
                            // because the fragment may have detached in the meantime.
                            Call<ResponseDataEmployeeID> call = apiService.getEmployeeID(finalToken, EmployeeID2);
                            call.enqueue(new Callback<ResponseDataEmployeeID>() {
                                @Override
                                public void onResponse(Call<ResponseDataEmployeeID> call, Response<ResponseDataEmployeeID> response) {
                                    // Only a 2xx status leads to rendering or the no-access
                                    // message. Any other status goes to the error branch at the
                                    // end of this method.
                                    if (response.isSuccessful()) {
                                        // If the activity is gone, the response is dropped without
                                        // touching any view, and the spinner state stays as it
                                        // was.
                                        if (getActivity() != null) {
                                            // Access rule: a null viewProfile allows viewing, as
                                            // does a true one. A false value leaves isAllow
                                            // unchanged, so the next check on the two IDs decides.
                                            if (response.body().getData().getViewProfile() != null) {
                                                if (response.body().getData().getViewProfile()) {
                                                    isAllow = true;
                                                }
                                            } else {
                                                isAllow = true;
                                            }

                                            // Equal IDs grant access whatever viewProfile says.
                                            // For example, with both preferences holding "42", the
                                            // profile is shown even when the server sends
                                            // viewProfile false. Two empty strings also count as
                                            // equal.
                                            if (EmployeeID1.equals(EmployeeID2)) {
                                                isAllow = true;
                                            }

                                            // If isAllow is true but the fragment is no longer
                                            // added, nothing is rendered and existLoad stays
                                            // empty. A later checkProfile then requests again.
                                            if (isAllow) {
                                                if (isAdded()) {
                                                    sv1.setVisibility(View.VISIBLE);
                                                    loading.setVisibility(View.GONE);
                                                    textNoInternet.setVisibility(View.GONE);
                                                    imgWarning.setVisibility(View.GONE);

                                                    // Marks the load as done before rendering. From here
                                                    // on, checkProfile takes the cached branch for this
                                                    // fragment instance.
                                                    existLoad.add("Reload");

                                                    // Stores the response data for the cached branch,
                                                    // which renders the same fields from it on a
                                                    // recreated view.
                                                    dataSummary = response.body().getData();

                                                    String company = dataSummary.getEmployeeCompanyName();
                                                    // Joins organisation name and position with two
                                                    // spaces, a bar and two spaces, for example "Finance
                                                    // |  Staff".
                                                    String organisasi = dataSummary.getOrganization().getName() + "  |  " + dataSummary.getEmployeePosition();

                                                    String fullname, job_title, email, phone, address, nik, photo_url, dob, join_date, expired_date, ID, notes, jatah_cuti, rekening, level;
                                                    // Each field falls back when null: "-" for name,
                                                    // title, contact fields, photo and the three dates,
                                                    // "" for notes, leave, level and bank. The "-"
                                                    // values also act as markers, since the date, photo
                                                    // and phone steps below skip any field equal to "-".
                                                    if (dataSummary.getFirstName() == null) {
                                                        fullname = "-";
                                                    } else {
                                                        fullname = dataSummary.getFirstName() + " " + dataSummary.getLastName();
                                                    }
                                                    if (dataSummary.getGender() == null) {
                                                        job_title = "-";
                                                    } else {
                                                        job_title = dataSummary.getGender();
                                                    }
                                                    if (dataSummary.getEmail() == null) {
                                                        email = "-";
                                                    } else {
                                                        email = dataSummary.getEmail();
                                                    }
                                                    if (dataSummary.getPhone() == null) {
                                                        phone = "-";
                                                    } else {
                                                        phone = dataSummary.getPhone();
                                                    }
                                                    if (dataSummary.getAddress() == null) {
                                                        address = "-";
                                                    } else {
                                                        address = dataSummary.getAddress();
                                                    }
                                                    if (dataSummary.getNik() == null) {
                                                        nik = "-";
                                                    } else {
                                                        nik = dataSummary.getNik();
                                                    }
                                                    if (dataSummary.getPhotoUrl() == null) {
                                                        photo_url = "-";
                                                    } else {
                                                        photo_url = dataSummary.getPhotoUrl();
                                                    }
                                                    if (dataSummary.getDob() == null) {
                                                        dob = "-";
                                                    } else {
                                                        dob = dataSummary.getDob();
                                                    }
                                                    if (dataSummary.getJoinDate() == null) {
                                                        join_date = "-";
                                                    } else {
                                                        join_date = dataSummary.getJoinDate();
                                                    }
                                                    if (dataSummary.getContractExpiredDate() == null) {
                                                        expired_date = "-";
                                                    } else {
                                                        expired_date = dataSummary.getContractExpiredDate();
                                                    }
                                                    if (dataSummary.getEmployeeID().toString() == null) {
                                                        ID = "-";
                                                    } else {
                                                        ID = dataSummary.getEmployeeID().toString();
                                                    }
                                                    if (dataSummary.getNotes() == null) {
                                                        notes = "";
                                                    } else {
                                                        notes = dataSummary.getNotes();
                                                    }
                                                    if (dataSummary.getSisaCuti() == null) {
                                                        jatah_cuti = "";
                                                    } else {
                                                        // Remaining leave gets a space and the title_hari
                                                        // text appended, so a value of 12 is shown as "12"
                                                        // followed by a space and that text.
                                                        jatah_cuti = dataSummary.getSisaCuti() + " " + getResources().getString(R.string.title_hari);
                                                    }
                                                    if (dataSummary.getEmployeeLevel() == null) {
                                                        level = "";
                                                    } else {
                                                        level = dataSummary.getEmployeeLevel();
                                                    }
                                                    // Bank details appear only when name, number and
                                                    // account name are all present; otherwise the field
                                                    // is cleared to "". The result spans two lines,
                                                    // "Name - Number" plus two trailing spaces, then the
                                                    // account name.
                                                    if (dataSummary.getBankName() == null || dataSummary.getBankNumber() == null || dataSummary.getBankAccountName() == null) {
                                                        rekening = "";
                                                    } else {
                                                        rekening = dataSummary.getBankName() + " - " + dataSummary.getBankNumber() +
                                                                "  " +
                                                                "\n" + dataSummary.getBankAccountName();
                                                    }

                                                    // Writes the prepared strings into the widgets. The
                                                    // ID line below gets an "ID:" prefix with no space,
                                                    // so employee 42 shows as "ID:42".
                                                    profil_nama.setText(fullname);
                                                    txtJabatan.setText(job_title);
                                                    txtEmail.setText(email);
                                                    txtPhone.setText(phone);
                                                    txtAddress.setText(address);
                                                    txtNIK.setText(nik);

                                                    // ID
                                                    txtID.setText("ID:" + ID);

                                                    // Note
                                                    txtNotes.setText(notes);
                                                    // Jatah Cuti
                                                    txtJatah.setText(jatah_cuti);
                                                    // Rekening
                                                    txtRekening.setText(rekening);
                                                    // Company
                                                    txtCompany.setText(company);
                                                    // Organisasi
                                                    txtOrganisasi.setText(organisasi);

                                                    // Level
                                                    txtLevel.setText(level);

                                                    // Join date is parsed with the pattern
                                                    // yyyy-MM-dd'T'HH:mm:ss and shown as dd MMMM yyyy
                                                    // after the title_bergabung_sejak label. Parsing and
                                                    // formatting both use the default time zone, so the
                                                    // calendar day is kept. Text after the seconds, such
                                                    // as fractional seconds, is ignored because
                                                    // DateFormat.parse(String) need not consume the
                                                    // whole string. A value without the T and time
                                                    // throws ParseException, and the empty catch leaves
                                                    // that TextView's text unchanged.
                                                    try {
                                                        if (!join_date.equals("-")) {
                                                            sdf = new SimpleDateFormat("yyyy-MM-dd");
                                                            mViewSdf = new SimpleDateFormat("dd MMMM yyyy");
                                                            Date mDate = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(join_date);
                                                            long timeInMilliseconds = mDate.getTime();
                                                            txtJoinDate.setText(getResources().getString(R.string.title_bergabung_sejak) + " " + mViewSdf.format(timeInMilliseconds));
                                                        }
                                                    } catch (Exception e) {

                                                    }

                                                    // Same conversion for the contract end date, shown
                                                    // without a label. Each date has its own try, so one
                                                    // unparsable value does not stop the others.
                                                    try {
                                                        if (!expired_date.equals("-")) {
                                                            sdf = new SimpleDateFormat("yyyy-MM-dd");
                                                            mViewSdf = new SimpleDateFormat("dd MMMM yyyy");
                                                            Date mDate = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(expired_date);
                                                            long timeInMilliseconds = mDate.getTime();
                                                            txtExpiredDate.setText(mViewSdf.format(timeInMilliseconds));
                                                        }
                                                    } catch (Exception e) {

                                                    }

                                                    // Same conversion for the date of birth, also shown
                                                    // without a label.
                                                    try {
                                                        if (!dob.equals("-")) {
                                                            sdf = new SimpleDateFormat("yyyy-MM-dd");
                                                            mViewSdf = new SimpleDateFormat("dd MMMM yyyy");
                                                            Date mDate = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(dob);
                                                            long timeInMilliseconds = mDate.getTime();
                                                            txtDob.setText(mViewSdf.format(timeInMilliseconds));
                                                        }
                                                    } catch (Exception e) {

                                                    }

                                                    // A photo equal to "-" or exactly equal to the
                                                    // base_url resource is treated as absent, and the
                                                    // generated avatar below is drawn instead.
                                                    final String url = photo_url;
                                                    if (!url.equals("-") && !url.equals(getContext().getResources().getString(R.string.base_url))) {
                                                        RequestOptions options = new RequestOptions();
                                                        // Both disk and memory caching are switched off, so
                                                        // every render downloads the image again and a
                                                        // changed picture at the same URL is shown. The
                                                        // profile drawable is used while loading and when
                                                        // the load fails.
                                                        options.diskCacheStrategy(DiskCacheStrategy.NONE);
                                                        options.skipMemoryCache(true);
                                                        Glide.with(getContext())
                                                                .load(url)
                                                                .apply(options.placeholder(R.drawable.profile).error(R.drawable.profile))
                                                                .into(profile_image);

                                                        // Tapping the photo opens ZoomPhotoActivity with the
                                                        // URL in the "image" extra. This listener is set
                                                        // only on this path, so no tap handler is installed
                                                        // here for the generated avatar.
                                                        profile_image.setOnClickListener(new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View v) {
                                                                Intent intent = new Intent(getActivity(), ZoomPhotoActivity.class);
                                                                intent.putExtra("image", url);
                                                                startActivity(intent);
                                                            }
                                                        });
                                                    } else {
                                                        // The fallback avatar is built by
                                                        // BitmapImage.AvatarImage at 200 by 200. Its inputs
                                                        // are the employee ID as a string and
                                                        // GeneralUtil.SplitName applied to the full name
                                                        // with 2.
                                                        Drawable drawable = BitmapImage.AvatarImage(String.valueOf(dataSummary.getEmployeeID()), GeneralUtil.SplitName(dataSummary.getFirstName() + " " + dataSummary.getLastName(), 2), 200, 200);

                                                        profile_image.setImageDrawable(drawable);
                                                    }

                                                    // Leaders get the star_is_leasder drawable at the
                                                    // right end of the name. Everyone else has all four
                                                    // compound drawables cleared.
                                                    if (dataSummary.getEmployeeIsLeader()) {
                                                        profil_nama.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.star_is_leasder), null);
                                                    } else {
                                                        profil_nama.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                                                    }

                                                    // The contact sheet is offered only for a real
                                                    // number. A null phone was already turned into "-",
                                                    // so it reaches the else branch, which hides the
                                                    // contact icon.
                                                    if (!phone.equals("") && !phone.equals("-") && phone != null) {
                                                        final String phoneCopy = phone;
                                                        final String nameCopy = fullname;
                                                        imgContact.setOnClickListener(new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View v) {
                                                                // A fresh bottom sheet is built on every tap,
                                                                // inflating dialog_contact without a parent. Each
                                                                // action row dismisses the sheet first and then acts
                                                                // on phoneCopy and nameCopy, the values captured
                                                                // when the listener was installed.
                                                                final BottomSheetDialog bt = new BottomSheetDialog(getActivity(),
                                                                        R.style.SheetDialog);
                                                                View v1 = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_contact, null);

                                                                LinearLayout llClose = (LinearLayout) v1.findViewById(R.id.llClose);
                                                                llClose.setOnClickListener(new View.OnClickListener() {
                                                                    @Override
                                                                    public void onClick(View v) {
                                                                        bt.dismiss();
                                                                    }
                                                                });

                                                                LinearLayout llCall = (LinearLayout) v1.findViewById(R.id.llCall);
                                                                llCall.setOnClickListener(new View.OnClickListener() {
                                                                    @Override
                                                                    public void onClick(View v) {
                                                                        bt.dismiss();
                                                                        if (!phoneCopy.equals("") && phoneCopy != null) {
                                                                            // Without CALL_PHONE, the tap only asks for the
                                                                            // permission and places no call, so the user has to
                                                                            // tap Call again after granting it. With the
                                                                            // permission, ACTION_CALL dials at once without
                                                                            // stopping at the dialer.
                                                                            if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                                                                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CALL_PHONE}, REQUEST_PHONE_CALL);
                                                                            } else {
                                                                                // The call is started from the application context,
                                                                                // which is not an activity. FLAG_ACTIVITY_NEW_TASK
                                                                                // is therefore needed, or startActivity rejects the
                                                                                // launch.
                                                                                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneCopy.trim()));
                                                                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                                                getActivity().getApplicationContext().startActivity(intent);
                                                                            }
                                                                        } else {
                                                                            MDToast.makeText(getActivity(), getActivity().getResources().getString(R.string.title_telp_kosong), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                                                                        }
                                                                    }
                                                                });

                                                                LinearLayout llSend = (LinearLayout) v1.findViewById(R.id.llSend);
                                                                llSend.setOnClickListener(new View.OnClickListener() {
                                                                    @Override
                                                                    public void onClick(View v) {
                                                                        bt.dismiss();
                                                                        if (!phoneCopy.equals("") && phoneCopy != null) {
                                                                            // smsto: with no package set lets the device pick
                                                                            // its messaging app. Compare chatWhatsApp, which pins
                                                                            // the intent to WhatsApp.
                                                                            Uri uri = Uri.parse("smsto:" + phoneCopy.trim());
                                                                            Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
                                                                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                                            getActivity().getApplicationContext().startActivity(intent);
                                                                        } else {
                                                                            MDToast.makeText(getActivity(), getActivity().getResources().getString(R.string.title_telp_kosong), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                                                                        }
                                                                    }
                                                                });

                                                                LinearLayout llSave = (LinearLayout) v1.findViewById(R.id.llSave);
                                                                llSave.setOnClickListener(new View.OnClickListener() {
                                                                    @Override
                                                                    public void onClick(View v) {
                                                                        bt.dismiss();
                                                                        if (!phoneCopy.equals("") && phoneCopy != null) {
                                                                            String name = nameCopy;
                                                                            String phone = phoneCopy;
                                                                            // Opens the system insert-contact screen prefilled
                                                                            // with the shown name and the untrimmed phone.
                                                                            // startActivityForResult is called on the activity,
                                                                            // so request code 1 and its result go to the host
                                                                            // activity.
                                                                            Intent intent = new Intent(ContactsContract.Intents.Insert.ACTION);
                                                                            intent.setType(ContactsContract.RawContacts.CONTENT_TYPE);
                                                                            intent
                                                                                    .putExtra(ContactsContract.Intents.Insert.NAME, name)
                                                                                    .putExtra(ContactsContract.Intents.Insert.PHONE, phone);
                                                                            getActivity().startActivityForResult(intent, 1);
                                                                        } else {
                                                                            MDToast.makeText(getActivity(), getActivity().getResources().getString(R.string.title_telp_kosong), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                                                                        }
                                                                    }
                                                                });

                                                                LinearLayout llChat = (LinearLayout) v1.findViewById(R.id.llChat);
                                                                llChat.setOnClickListener(new View.OnClickListener() {
                                                                    @Override
                                                                    public void onClick(View v) {
                                                                        bt.dismiss();
                                                                        if (!phoneCopy.equals("") && phoneCopy != null) {
                                                                            // The chat action goes through chatWhatsApp, which
                                                                            // opens WhatsApp, with the number already trimmed.
                                                                            chatWhatsApp(phoneCopy.trim());
                                                                        } else {
                                                                            MDToast.makeText(getActivity(), getActivity().getResources().getString(R.string.title_telp_kosong), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                                                                        }
                                                                    }
                                                                });

                                                                // The sheet header repeats the name as shown on the
                                                                // profile, including the "-" fallback.
                                                                TextView txtNama = (TextView) v1.findViewById(R.id.txtNama);
                                                                txtNama.setText(nameCopy);

                                                                // The inflated layout is set as content before
                                                                // show(), so the sheet opens fully wired.
                                                                bt.setContentView(v1);
                                                                bt.show();
                                                            }
                                                        });
                                                    } else {
                                                        // The icon stays hidden for the rest of this view's
                                                        // life; nothing in this class makes it visible
                                                        // again.
                                                        imgContact.setVisibility(View.GONE);
                                                    }
                                                }
                                            } else {
                                                // Denied outcome: the spinner is hidden and
                                                // existLoad is marked, so later passes replay this
                                                // result. The no-access text and the
                                                // ic_no_permission icon are shown while sv1 stays
                                                // hidden.
                                                if (isAdded()) {
                                                    isAllow = false;
                                                    loading.setVisibility(View.GONE);
                                                    existLoad.add("Reload");

                                                    textNoInternet.setVisibility(View.VISIBLE);
                                                    textNoInternet.setText(getResources().getString(R.string.title_tidak_ada_hak_akses));
                                                    imgWarning.setVisibility(View.VISIBLE);
                                                    imgWarning.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_no_permission));
                                                }
                                            }
                                        }
                                    } else {
                                        // Non-2xx status: only the spinner is hidden and an error
                                        // toast is shown. sv1 and the warning stay hidden and
                                        // existLoad stays empty, so the screen is blank until
                                        // checkProfile runs again. Toast failures are swallowed so
                                        // they cannot escape the callback.
                                        if (isAdded()) {
                                            loading.setVisibility(View.GONE);
                                            try {
                                                MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                                            } catch (Exception e) {

                                            }
                                        }
                                    }
                                }

                                @Override
                                public void onFailure(Call<ResponseDataEmployeeID> call, Throwable t) {
                                    // Retrofit calls this for network errors, timeouts and
                                    // failures while reading the response. It is handled the same
                                    // way as a non-2xx status, again leaving existLoad empty so a
                                    // later pass retries.
                                    if (isAdded()) {
                                        loading.setVisibility(View.GONE);
                                        try {
                                            MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                                        } catch (Exception e) {

                                        }
                                    }
                                }
                            });
                        } catch (Exception e) {
                            // Catches failures while setting up the request, for example a
                            // base_url that Retrofit.Builder.baseUrl rejects because it is
                            // malformed or does not end in "/". The spinner is hidden, the error
                            // toast shown, and existLoad stays empty.
                            if (isAdded()) {
                                loading.setVisibility(View.GONE);
                                MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                            }
                        }
                    } else {
                        // Cached branch, reached once existLoad is non-empty, as when the view is
                        // recreated while this instance is kept. No request is made and the last
                        // outcome is replayed into the new widgets.
                        if (isAdded()) {
                            // The denied replay appends another "Reload" each time. Only the size
                            // of the list is checked, so this does not change later behaviour.
                            if (!isAllow) {
                                loading.setVisibility(View.GONE);
                                existLoad.add("Reload");

                                textNoInternet.setVisibility(View.VISIBLE);
                                textNoInternet.setText(getResources().getString(R.string.title_tidak_ada_hak_akses));
                                imgWarning.setVisibility(View.VISIBLE);
                                imgWarning.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_no_permission));
                            } else {
                                // Allowed replay: renders dataSummary the same way onResponse
                                // does, with the same fallbacks, date conversions, photo rule,
                                // leader star and contact sheet. A change to one copy of this
                                // rendering has to be made in the other as well, or a recreated
                                // view will differ from the first one.
                                sv1.setVisibility(View.VISIBLE);
                                loading.setVisibility(View.GONE);
                                textNoInternet.setVisibility(View.GONE);
                                imgWarning.setVisibility(View.GONE);

                                String fullname, job_title, email, phone, address, nik, photo_url, dob, join_date, expired_date, ID, notes, jatah_cuti, rekening, level;
                                if (dataSummary.getFirstName() == null) {
                                    fullname = "-";
                                } else {
                                    fullname = dataSummary.getFirstName() + " " + dataSummary.getLastName();
                                }
                                if (dataSummary.getGender() == null) {
                                    job_title = "-";
                                } else {
                                    job_title = dataSummary.getGender();
                                }
                                if (dataSummary.getEmail() == null) {
                                    email = "-";
                                } else {
                                    email = dataSummary.getEmail();
                                }
                                if (dataSummary.getPhone() == null) {
                                    phone = "-";
                                } else {
                                    phone = dataSummary.getPhone();
                                }
                                if (dataSummary.getAddress() == null) {
                                    address = "-";
                                } else {
                                    address = dataSummary.getAddress();
                                }
                                if (dataSummary.getNik() == null) {
                                    nik = "-";
                                } else {
                                    nik = dataSummary.getNik();
                                }
                                if (dataSummary.getPhotoUrl() == null) {
                                    photo_url = "-";
                                } else {
                                    photo_url = dataSummary.getPhotoUrl();
                                }
                                if (dataSummary.getDob() == null) {
                                    dob = "-";
                                } else {
                                    dob = dataSummary.getDob();
                                }
                                if (dataSummary.getJoinDate() == null) {
                                    join_date = "-";
                                } else {
                                    join_date = dataSummary.getJoinDate();
                                }
                                if (dataSummary.getContractExpiredDate() == null) {
                                    expired_date = "-";
                                } else {
                                    expired_date = dataSummary.getContractExpiredDate();
                                }
                                if (dataSummary.getEmployeeID().toString() == null) {
                                    ID = "-";
                                } else {
                                    ID = dataSummary.getEmployeeID().toString();
                                }
                                if (dataSummary.getNotes() == null) {
                                    notes = "";
                                } else {
                                    notes = dataSummary.getNotes();
                                }
                                if (dataSummary.getSisaCuti() == null) {
                                    jatah_cuti = "";
                                } else {
                                    jatah_cuti = dataSummary.getSisaCuti() + " " + getResources().getString(R.string.title_hari);
                                }
                                if (dataSummary.getEmployeeLevel() == null) {
                                    level = "";
                                } else {
                                    level = dataSummary.getEmployeeLevel();
                                }
                                if (dataSummary.getBankName() == null || dataSummary.getBankNumber() == null || dataSummary.getBankAccountName() == null) {
                                    rekening = "";
                                } else {
                                    rekening = dataSummary.getBankName() + " - " + dataSummary.getBankNumber() +
                                            "  " +
                                            "\n" + dataSummary.getBankAccountName();
                                }

                                // Company and organisation are computed after the other fields
                                // here, unlike in onResponse. The result is the same because
                                // nothing in between changes dataSummary.
                                String company = dataSummary.getEmployeeCompanyName();
                                String organisasi = dataSummary.getOrganization().getName() + "  |  " + dataSummary.getEmployeePosition();

                                profil_nama.setText(fullname);
                                txtJabatan.setText(job_title);
                                txtEmail.setText(email);
                                txtPhone.setText(phone);
                                txtAddress.setText(address);
                                txtNIK.setText(nik);

                                // ID
                                txtID.setText("ID:" + ID);

                                // Note
                                txtNotes.setText(notes);
                                // Jatah Cuti
                                txtJatah.setText(jatah_cuti);
                                // Rekening
                                txtRekening.setText(rekening);
                                // Company
                                txtCompany.setText(company);
                                // Organisasi
                                txtOrganisasi.setText(organisasi);

                                // Level
                                txtLevel.setText(level);

                                // Dates are parsed again from the cached strings on every replay,
                                // with the same input pattern, display pattern and empty catches
                                // as in onResponse.
                                try {
                                    if (!join_date.equals("-")) {
                                        sdf = new SimpleDateFormat("yyyy-MM-dd");
                                        mViewSdf = new SimpleDateFormat("dd MMMM yyyy");
                                        Date mDate = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(join_date);
                                        long timeInMilliseconds = mDate.getTime();
                                        txtJoinDate.setText(getResources().getString(R.string.title_bergabung_sejak) + " " + mViewSdf.format(timeInMilliseconds));
                                    }
                                } catch (Exception e) {

                                }

                                try {
                                    if (!expired_date.equals("-")) {
                                        sdf = new SimpleDateFormat("yyyy-MM-dd");
                                        mViewSdf = new SimpleDateFormat("dd MMMM yyyy");
                                        Date mDate = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(expired_date);
                                        long timeInMilliseconds = mDate.getTime();
                                        txtExpiredDate.setText(mViewSdf.format(timeInMilliseconds));
                                    }
                                } catch (Exception e) {

                                }

                                try {
                                    if (!dob.equals("-")) {
                                        sdf = new SimpleDateFormat("yyyy-MM-dd");
                                        mViewSdf = new SimpleDateFormat("dd MMMM yyyy");
                                        Date mDate = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(dob);
                                        long timeInMilliseconds = mDate.getTime();
                                        txtDob.setText(mViewSdf.format(timeInMilliseconds));
                                    }
                                } catch (Exception e) {

                                }

                                // The photo is downloaded again on replay because Glide's disk and
                                // memory caches are skipped.
                                final String url = photo_url;
                                if (!url.equals("-") && !url.equals(getContext().getResources().getString(R.string.base_url))) {
                                    RequestOptions options = new RequestOptions();
                                    options.diskCacheStrategy(DiskCacheStrategy.NONE);
                                    options.skipMemoryCache(true);
                                    Glide.with(getContext())
                                            .load(url)
                                            .apply(options.placeholder(R.drawable.profile).error(R.drawable.profile))
                                            .into(profile_image);

                                    profile_image.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Intent intent = new Intent(getActivity(), ZoomPhotoActivity.class);
                                            intent.putExtra("image", url);
                                            startActivity(intent);
                                        }
                                    });
                                } else {
                                    // Same generated avatar as in onResponse, from the cached
                                    // employee ID and name.
                                    Drawable drawable = BitmapImage.AvatarImage(String.valueOf(dataSummary.getEmployeeID()), GeneralUtil.SplitName(dataSummary.getFirstName() + " " + dataSummary.getLastName(), 2), 200, 200);

                                    profile_image.setImageDrawable(drawable);
                                }

                                // Leader star applied again, because the recreated name view
                                // starts without compound drawables from this code.
                                if (dataSummary.getEmployeeIsLeader()) {
                                    profil_nama.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.star_is_leasder), null);
                                } else {
                                    profil_nama.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                                }

                                // The contact listener is installed on the new imgContact, since
                                // the one from the earlier view is gone with that view.
                                if (!phone.equals("") && !phone.equals("-") && phone != null) {
                                    final String phoneCopy = phone;
                                    final String nameCopy = fullname;
                                    imgContact.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            final BottomSheetDialog bt = new BottomSheetDialog(getActivity(),
                                                    R.style.SheetDialog);
                                            View v1 = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_contact, null);

                                            LinearLayout llClose = (LinearLayout) v1.findViewById(R.id.llClose);
                                            llClose.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    bt.dismiss();
                                                }
                                            });

                                            LinearLayout llCall = (LinearLayout) v1.findViewById(R.id.llCall);
                                            llCall.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    bt.dismiss();
                                                    if (!phoneCopy.equals("") && phoneCopy != null) {
                                                        // Same permission flow as the first render: without
                                                        // CALL_PHONE the tap only requests it and another
                                                        // tap is needed to call.
                                                        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                                            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CALL_PHONE}, REQUEST_PHONE_CALL);
                                                        } else {
                                                            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneCopy.trim()));
                                                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                            getActivity().getApplicationContext().startActivity(intent);
                                                        }
                                                    } else {
                                                        MDToast.makeText(getActivity(), getActivity().getResources().getString(R.string.title_telp_kosong), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                                                    }
                                                }
                                            });

                                            LinearLayout llSend = (LinearLayout) v1.findViewById(R.id.llSend);
                                            llSend.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    bt.dismiss();
                                                    if (!phoneCopy.equals("") && phoneCopy != null) {
                                                        Uri uri = Uri.parse("smsto:" + phoneCopy.trim());
                                                        Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
                                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                        getActivity().getApplicationContext().startActivity(intent);
                                                    } else {
                                                        MDToast.makeText(getActivity(), getActivity().getResources().getString(R.string.title_telp_kosong), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                                                    }
                                                }
                                            });

                                            LinearLayout llSave = (LinearLayout) v1.findViewById(R.id.llSave);
                                            llSave.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    bt.dismiss();
                                                    if (!phoneCopy.equals("") && phoneCopy != null) {
                                                        String name = nameCopy;
                                                        String phone = phoneCopy;
                                                        // Same insert-contact request as the first render,
                                                        // with request code 1 delivered to the host
                                                        // activity.
                                                        Intent intent = new Intent(ContactsContract.Intents.Insert.ACTION);
                                                        intent.setType(ContactsContract.RawContacts.CONTENT_TYPE);
                                                        intent
                                                                .putExtra(ContactsContract.Intents.Insert.NAME, name)
                                                                .putExtra(ContactsContract.Intents.Insert.PHONE, phone);
                                                        getActivity().startActivityForResult(intent, 1);
                                                    } else {
                                                        MDToast.makeText(getActivity(), getActivity().getResources().getString(R.string.title_telp_kosong), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                                                    }
                                                }
                                            });

                                            LinearLayout llChat = (LinearLayout) v1.findViewById(R.id.llChat);
                                            llChat.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    bt.dismiss();
                                                    if (!phoneCopy.equals("") && phoneCopy != null) {
                                                        // Chat goes through chatWhatsApp with the trimmed
                                                        // number, which adds the +62 prefix there.
                                                        chatWhatsApp(phoneCopy.trim());
                                                    } else {
                                                        MDToast.makeText(getActivity(), getActivity().getResources().getString(R.string.title_telp_kosong), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                                                    }
                                                }
                                            });

                                            TextView txtNama = (TextView) v1.findViewById(R.id.txtNama);
                                            txtNama.setText(nameCopy);

                                            bt.setContentView(v1);
                                            bt.show();
                                        }
                                    });
                                } else {
                                    // No real number in the cached data, so the contact icon on
                                    // the recreated view is hidden.
                                    imgContact.setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {

        }
    }
}
