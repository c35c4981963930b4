/*
 * Shows one reprimand record fetched from the server, lets the employee who issued it delete it,
 * and offers call, SMS, save-contact and chat shortcuts for the reprimanded employee. The record
 * ID reaches DetailTeguran in one of two ways: from a JSON DataReprimand in the "detail" extra, or
 * from any extra whose key contains "body". DetailTeguran fetches the full record and passes it to
 * ShowData, which fills the views and stores the ID in the id field. DeleteData later sends that
 * stored id, and the delete button stays hidden until ShowData has run. Each network call shows
 * the shared loading dialog and dismisses it on every outcome, while attachBaseContext applies the
 * saved language before onCreate runs.
 */
package app.beltetec.hras;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.ContactsContract;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;

import app.beltetec.hras.APIInterface.RegisterAPIInterface;
import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.model.DataReprimand;
import app.beltetec.hras.model.ResponseDetailReprimand;
import app.beltetec.hras.model.ResponseGeneral;
import app.beltetec.hras.util.ActionContact;
import app.beltetec.hras.util.BitmapImage;
import app.beltetec.hras.util.DefaultFormatter;
import app.beltetec.hras.util.GeneralUtil;
import app.beltetec.hras.util.MessageDialog;
import app.beltetec.hras.util.MyContextWrapper;
import app.beltetec.hras.util.TypefaceUtil;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class DetailTeguranKuActivity extends AppCompatActivity {
    public TextView txtTanggal;
    public TextView txtKategori;
    public TextView txtCreator;
    private CardView mLayoutImage;
    private CardView mLayoutImages;
    private ImageView mIconStatus,imgContact;
    private ImageView mImageView;
    private ScrollView scrollView;
    private MessageDialog messageDialog;
    /**
     * Progress dialog shared by DetailTeguran and DeleteData; it is built once in onCreate and
     * shown again for each request.
     */
    SweetAlertDialog loading;
    public TextView txtCatatan;
    private Button prosesDelete;
    public TextView txtOrganisasi,txtCompany,txtLevel;
    public TextView profil_nama;
    public TextView profil_role;
    public TextView profil_email;
    public TextView profil_phone;
    /**
     * Record parsed from the "detail" extra in onCreate; only its ID is used, to request the full
     * record from the server.
     */
    DataReprimand dataTeguran;
    /**
     * Reprimand ID taken from the last server response in ShowData and sent by DeleteData; it
     * stays null until a load succeeds. It is separate from the int parameter of DetailTeguran,
     * which shadows it.
     */
    private Long id;

    private ImageView profile_image;
    /**
     * Request code passed with the CALL_PHONE permission request made from the contact sheet.
     */
    private static final int REQUEST_PHONE_CALL = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyContextWrapper.refreshBahasa(this);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorAppBar)));
        TypefaceUtil.overrideFont(getApplicationContext(), "SERIF", "fonts/Avenir.otf");

        // The whole title is bolded, from index 0 to SS.length(), so a 15-character title gets a
        // span covering 0 to 15.
        SpannableStringBuilder SS = new SpannableStringBuilder(getResources().getString(R.string.detail_teguran));
        SS.setSpan (new StyleSpan(Typeface.BOLD), 0, SS.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        getSupportActionBar().setTitle(SS);

        setContentView(R.layout.activity_detail_teguran);

        if (getSupportActionBar() != null) {
            // On API 11 and above the up button also gets the white back drawable.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setHomeButtonEnabled(true);
                getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_white);
            }
            getSupportActionBar().setDisplayShowCustomEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }

        // Gson returns null for a null string, so an intent without a "detail" extra leaves
        // dataTeguran null and skips the first request below.
        dataTeguran = new Gson().fromJson(getIntent().getStringExtra("detail"), DataReprimand.class);

        txtTanggal      =    (TextView) findViewById(R.id.txtTanggal);
        txtKategori   =    (TextView) findViewById(R.id.txtKategori);
        txtCreator     =    (TextView) findViewById(R.id.txtCreator);
        txtCatatan     =    (TextView) findViewById(R.id.txtCatatan);
        mImageView      =    (ImageView) findViewById(R.id.mImageView);
        mLayoutImages = (CardView) findViewById(R.id.mLayoutImages);

        scrollView = findViewById(R.id.scrollView);
        // Hidden until DetailTeguran gets a successful response, so the empty layout is never
        // shown.
        scrollView.setVisibility(View.GONE);
        messageDialog = new MessageDialog();

        prosesDelete = (Button) findViewById(R.id.prosesDelete);
        // The delete button starts hidden; ShowData shows it to the letter's issuer.
        prosesDelete.setVisibility(View.GONE);
        loading = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        loading.getProgressHelper().setBarColor(getResources().getColor(R.color.color_black_white));
        loading.setTitleText(getResources().getString(R.string.loading));
        // Not cancelable, so the back key cannot hide the loader while a request runs; each
        // request path dismisses it itself.
        loading.setCancelable(false);

        imgContact = (ImageView) findViewById(R.id.imgContact);

        txtCompany = findViewById(R.id.txtCompany);
        profile_image = findViewById(R.id.profile_image);
        profil_nama     = findViewById(R.id.profil_nama);
        profil_role   = findViewById(R.id.profil_role);
        profil_email    = findViewById(R.id.profil_email);
        profil_phone   = findViewById(R.id.profil_phone);
        txtOrganisasi     = findViewById(R.id.txtOrganisasi);
        txtLevel    = findViewById(R.id.txtLevel);

        // The Long ID is narrowed with intValue, so 42L becomes 42, which DetailTeguran sends back
        // as the string "42".
        if(dataTeguran != null){
            DetailTeguran(dataTeguran.getReprimandID().intValue());

        }

        // Runs the extra scan on the launch intent too, so an ID under a key containing "body"
        // also triggers a load. An intent carrying both that key and "detail" sends two requests,
        // and ShowData runs for each response.
        onNewIntent(getIntent());
    }


    /**
     * Called for intents delivered to an existing instance and, from onCreate, for the launch
     * intent. Every extra whose key contains "body", in any letter case, is parsed as an int ID,
     * so a value of "42" loads record 42. A non-numeric or null value throws
     * NumberFormatException, which the empty catch swallows; that ends the scan, and later keys
     * are not tried.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        try {
            Bundle extras = intent.getExtras();

            if (extras != null) {
                for (String key : extras.keySet()) {
                    if(key.toLowerCase().contains("body")) {

                        DetailTeguran(Integer.parseInt(extras.get(key) + "") );

                    }
                }
            }
        }catch (Exception e){}

    }
    /**
     * The toolbar up button closes this screen; other items go to the default handling.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId())
        {
            case android.R.id.home:
                finish();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Shows a yes/no confirmation; the No button has a null listener, so it only closes the
     * dialog.
     */
    public void terimaCuti(View view) {
        new AlertDialog.Builder(this)
                .setTitle(getResources().getString(R.string.string_confirmation))
                .setMessage(getResources().getString(R.string.title_apakah_anda_yakin))
                .setPositiveButton(getResources().getString(R.string.string_yes), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .setNegativeButton(getResources().getString(R.string.txt_no), null).show();
    }

    /**
     * Same confirmation dialog as terimaCuti, with its own Yes listener.
     */
    public void tolakCuti(View view) {
        new AlertDialog.Builder(this)
                .setTitle(getResources().getString(R.string.string_confirmation))
                .setMessage(getResources().getString(R.string.title_apakah_anda_yakin))
                .setPositiveButton(getResources().getString(R.string.string_yes), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .setNegativeButton(getResources().getString(R.string.txt_no), null).show();
    }

    /**
     * Asks for confirmation through MessageDialog and runs DeleteData only from the confirm
     * callback.
     */
    public void prosesDelete(View view) {
        messageDialog.dialogConfirm(
                getResources().getString(R.string.string_confirmation),
                getResources().getString(R.string.title_apakah_anda_yakin),
                this,
                () -> DeleteData()
        );

    }

    /**
     * Deletes the record whose ID ShowData stored in the id field. Like DetailTeguran, it builds a
     * fresh OkHttp client and Retrofit instance for each call, with AppConstants.TIMEOUT_REQUEST
     * seconds for connect, read and write. It authenticates with the token saved in default
     * preferences.
     */
    public void DeleteData() {
        loading.show();

        try {
            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
            String token = sp.getString(getResources().getString(R.string.pref_token), "");
            // String.valueOf on a null Long gives "null", so this depends on ShowData having run
            // first; the delete button is hidden until then.
            String id_teguran =String.valueOf(id);
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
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

            // The argument order is ID then token, the reverse of getTeguranDetailReprimand.
            Call<ResponseGeneral> call = service.deleteTeguran(id_teguran, token);
            call.enqueue(new Callback<ResponseGeneral>() {
                @Override
                public void onResponse(Call<ResponseGeneral> call, Response<ResponseGeneral> response) {
                    // Success needs both a 2xx HTTP status and errCode 0 in the body; any other
                    // outcome dismisses the loader and shows a failure message.
                    if (response.isSuccessful()) {// Success
                        if (response.body().getErrCode() == 0L) { // No Problem

                            // Resets the stored pref_dayoff_flag to "0" after a successful delete.
                            sp.edit().putString(getResources().getString(R.string.pref_dayoff_flag), "0").apply();

                            loading.dismiss();
                            messageDialog.successDialog(
                                    getResources().getString(R.string.title_sukses),
                                    getResources().getString(R.string.title_berhasil_hapus_data),
                                    DetailTeguranKuActivity.this,
                                    () -> {
                                        // Runs from the success dialog's callback and returns to
                                        // WarningLetterActivity. CLEAR_TOP finishes this screen
                                        // and anything above an existing WarningLetterActivity in
                                        // the task.
                                        Intent intent = new Intent(DetailTeguranKuActivity.this, WarningLetterActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                                        startActivity(intent);
                                    }
                            );
                        } else {
                            loading.dismiss();
                            messageDialog.mShowMessageError(DetailTeguranKuActivity.this, getResources().getString(R.string.title_gagal), "");
                        }
                    } else {
                        loading.dismiss();
                        messageDialog.mShowMessageError(DetailTeguranKuActivity.this, getResources().getString(R.string.title_gagal), "");
                    }
                }

                @Override
                public void onFailure(Call<ResponseGeneral> call, Throwable t) {
                    loading.dismiss();
                    messageDialog.mShowMessageError(DetailTeguranKuActivity.this, getResources().getString(R.string.title_gagal), getResources().getString(R.string.loading_error));

                }
            });

        } catch (Exception e) {
            // Exceptions thrown while building the request land here, so the loader is still
            // dismissed.
            loading.dismiss();
            messageDialog.mShowMessageError(DetailTeguranKuActivity.this, getResources().getString(R.string.title_gagal), getResources().getString(R.string.loading_error));


        }

    }







    /**
     * Loads one reprimand by ID; on errCode 0 it reveals the scroll view and hands the data to
     * ShowData. Server-side errors show the body's errMessage, while HTTP errors and failures show
     * the generic loading_error text. The int id parameter shadows the field of the same name,
     * which is set only in ShowData.
     */
    public void DetailTeguran( int id) {
        loading.show();

        try {
            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
            String token = sp.getString(getResources().getString(R.string.pref_token), "");

            OkHttpClient okHttpClient = new OkHttpClient.Builder()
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

            // The token comes first here and the ID, as a decimal string, second.
            Call<ResponseDetailReprimand> call = service.getTeguranDetailReprimand(token, String.valueOf(id));
            call.enqueue(new Callback<ResponseDetailReprimand>() {
                @Override
                public void onResponse(Call<ResponseDetailReprimand> call, Response<ResponseDetailReprimand> response) {
                    if (response.isSuccessful()) {// Success
                        if (response.body().getErrCode() == 0L) { // No Problem
                            loading.dismiss();
                            // Retrofit delivers this callback on the Android main thread, so views
                            // are changed directly here.
                            scrollView.setVisibility(View.VISIBLE);
                            ShowData(response.body().getData());
                        } else {
                            loading.dismiss();
                            messageDialog.mShowMessageError(DetailTeguranKuActivity.this, getResources().getString(R.string.title_gagal), response.body().getErrMessage());
                        }
                    } else {
                        loading.dismiss();
                        messageDialog.mShowMessageError(DetailTeguranKuActivity.this, getResources().getString(R.string.title_gagal), getResources().getString(R.string.loading_error));
                    }
                }

                @Override
                public void onFailure(Call<ResponseDetailReprimand> call, Throwable t) {
                    loading.dismiss();
                    messageDialog.mShowMessageError(DetailTeguranKuActivity.this, getResources().getString(R.string.title_gagal), getResources().getString(R.string.loading_error));

                }
            });

        } catch (Exception e) {
            loading.dismiss();
            messageDialog.mShowMessageError(DetailTeguranKuActivity.this, getResources().getString(R.string.title_gagal), getResources().getString(R.string.loading_error));

        }

    }

    /**
     * Fills every view from one server record and wires its click handlers. It is called only from
     * DetailTeguran's success branch, so it runs again on each later successful load.
     */
    private void ShowData(DataReprimand data) {
        // Stores the ID that DeleteData will send.
        id = data.getReprimandID();
        String me = PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_employeeid), "");
        // Delete appears only when the issuer's employeeID, as a string, equals the
        // pref_employeeid saved for this user. Issuer 105 with saved "105" shows it, and saved "7"
        // hides it; a missing issuer also hides it.
        prosesDelete.setVisibility(data.getIssuer() != null && String.valueOf(data.getIssuer().getEmployeeID()).equals(me) ? View.VISIBLE : View.GONE);
        // Without a date the view keeps whatever text it already had.
        if(data.getDate() != null) {
            txtTanggal.setText(DefaultFormatter.changeFormatDate(data.getDate()));
        }

        // Organization and position are joined with a padded bar, as in "Finance  |  Staff". No
        // organization gives an empty line, even when a position exists.
        txtOrganisasi.setText(data.getOrganization() != null ? (data.getOrganization() +"  |  "+data.getEmployeePosition()) : "");
        txtKategori.setText(data.getReprimandCategory().getName());
        // The issuer name is first and last name joined by a space, or empty when no issuer is
        // set.
        txtCreator.setText(data.getIssuer() != null ? (data.getIssuer().getFirstName()+" "+data.getIssuer().getLastName()) : "");
        txtCatatan.setText(data.getNote());

        txtCompany.setText(data.getEmployeeCompanyName());
        txtLevel.setText(data.getEmployeeLevel());

        // image
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.diskCacheStrategy(DiskCacheStrategy.NONE);
        requestOptions.skipMemoryCache(true);
        if(data.getFilePath() != null) {

            // The file path is relative and is joined to base_url. A loading drawable shows as the
            // thumbnail while fetching, and no_picture replaces it on error.
            Glide.with(DetailTeguranKuActivity.this)
                    .load(getResources().getString(R.string.base_url) + data.getFilePath())
                    .thumbnail(Glide.with(getApplicationContext()).load(R.drawable.loooading_icon))
                    .apply(requestOptions)
                    .error(Glide.with(mImageView).load(R.drawable.no_picture)).into(mImageView);
            mImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getApplicationContext(), ZoomPhotoActivity.class);
                    // Passes the relative path, not the full URL, to the zoom screen.
                    intent.putExtra("image", data.getFilePath());
                    startActivity(intent);

                }
            });
        }else{
            // Hidden rather than left empty when the record has no file.
            mImageView.setVisibility(View.GONE);
        }

        // All employee fields, the contact sheet and the photo depend on a non-null employee;
        // without one these views keep their layout defaults.
        if (data.getEmployee() != null) {
            if (data.getEmployee().getFirstName() != null) {
                profil_nama.setText((data.getEmployee().getFirstName() + " "+data.getEmployee().getLastName()));
            }
            // Leader records get a star drawable at the end of the name; for others it is cleared
            // explicitly, since ShowData can run more than once on the same views.
            if (data.getEmployeeIsLeader()) {
                profil_nama.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.star_is_leasder), null);
            } else {
                profil_nama.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }

            // The NIK value goes into the view named profil_role.
            if (data.getEmployee().getNik() != null) {
                profil_role.setText(data.getEmployee().getNik());
            }
            if (data.getEmployee().getEmail() != null) {
                profil_email.setText(data.getEmployee().getEmail());
            }
            if (data.getEmployee().getPhone() != null) {
                profil_phone.setText(data.getEmployee().getPhone());
            }
            // The contact sheet is wired only when the phone is non-null and non-empty; otherwise
            // no listener is set on imgContact here.
            if(data.getEmployee().getPhone() != null && !data.getEmployee().getPhone().equals("")) {
                imgContact.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Each tap inflates a new bottom sheet; every action dismisses it first,
                        // then acts on the captured record's phone number.
                        final BottomSheetDialog bt = new BottomSheetDialog(DetailTeguranKuActivity.this, app.beltetec.hras.R.style.SheetDialog);
                        View sheetView = LayoutInflater.from(DetailTeguranKuActivity.this).inflate(app.beltetec.hras.R.layout.dialog_contact, null);
                        LinearLayout llClose = sheetView.findViewById(R.id.llClose);
                        llClose.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                bt.dismiss();
                            }
                        });
                        LinearLayout llCall = sheetView.findViewById(R.id.llCall);
                        llCall.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                bt.dismiss();
                                if (!data.getEmployee().getPhone().equals("") && data.getEmployee().getPhone() != null) {

                                    // Without CALL_PHONE granted, the tap only requests the
                                    // permission; the call happens on a later tap once it is
                                    // granted.
                                    if (ActivityCompat.checkSelfPermission(

                                            DetailTeguranKuActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                        ActivityCompat.requestPermissions(DetailTeguranKuActivity.this, new String[]{Manifest.permission.CALL_PHONE}, REQUEST_PHONE_CALL);
                                    } else {
                                        // ACTION_CALL dials the trimmed number directly. NEW_TASK
                                        // is needed because the start goes through the application
                                        // context, not this activity.
                                        Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + data.getEmployee().getPhone().trim()));
                                        callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        getApplicationContext().startActivity(callIntent);
                                    }
                                } else {
                                    MDToast.makeText(DetailTeguranKuActivity.this, getResources()
                                            .getString(R.string.title_telp_kosong), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                                }
                            }
                        });
                        LinearLayout llSend = sheetView.findViewById(R.id.llSend);
                        llSend.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                bt.dismiss();

                                if (!data.getEmployee().getPhone().equals("") && data.getEmployee().getPhone() != null) {
                                    // smsto: with ACTION_SENDTO opens a message composer addressed
                                    // to the trimmed number.
                                    Uri uri = Uri.parse("smsto:" + data.getEmployee().getPhone().trim());
                                    Intent intent = new Intent(android.content.Intent.ACTION_SENDTO, uri);

                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    getApplicationContext().startActivity(intent);
                                } else {
                                    MDToast.makeText(DetailTeguranKuActivity.this, getResources()
                                            .getString(R.string.title_telp_kosong), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                                }
                            }
                        });
                        LinearLayout llSave = sheetView.findViewById(R.id.llSave);
                        llSave.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                bt.dismiss();

                                if (!data.getEmployee().getPhone().equals("") && data.getEmployee().getPhone() != null) {
                                    String cName = data.getEmployee().getFirstName() + " " + data.getEmployee().getLastName();
                                    String cNumm = data.getEmployee().getPhone();

                                    // Opens the system insert-contact screen prefilled with the
                                    // employee's full name and untrimmed phone; request code 1 is
                                    // the same value as REQUEST_PHONE_CALL.
                                    Intent contactIntent = new Intent(ContactsContract.Intents.Insert.ACTION);
                                    contactIntent.setType(ContactsContract.RawContacts.CONTENT_TYPE);

                                    contactIntent
                                            .putExtra(ContactsContract.Intents.Insert.NAME, cName)
                                            .putExtra(ContactsContract.Intents.Insert.PHONE, cNumm);

                                    startActivityForResult(contactIntent, 1);
                                } else {
                                    MDToast.makeText(DetailTeguranKuActivity.this, getResources()
                                            .getString(R.string.title_telp_kosong), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                                }
                            }
                        });
                        LinearLayout llChat = sheetView.findViewById(R.id.llChat);
                        llChat.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                bt.dismiss();

                                if (!data.getEmployee().getPhone().equals("") && data.getEmployee().getPhone() != null) {
                                    // Hands the trimmed number and an empty message text to
                                    // ActionContact's chat helper.
                                    ActionContact.ChatWhatsApp(DetailTeguranKuActivity.this, data.getEmployee().getPhone().trim(), "");

                                } else {
                                    MDToast.makeText(DetailTeguranKuActivity.this, getResources()
                                            .getString(R.string.title_telp_kosong), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                                }

                            }
                        });
                        // The sheet header shows the employee's full name.
                        TextView txtNama = sheetView.findViewById(R.id.txtNama);
                        txtNama.setText(data.getEmployee().getFirstName() + " " + data.getEmployee().getLastName());

                        bt.setContentView(sheetView);
                        bt.show();
                    }
                });
            }

            // The photo comes from the record's employeePhotoUrl joined to base_url, falling back
            // to the profile drawable on error.
            if (data.getEmployeePhotoUrl() != null) {
                Glide.with(this)
                        .load(getResources().getString(R.string.base_url)+data.getEmployeePhotoUrl())
                        .apply(requestOptions)
                        .error(Glide.with(profile_image).load(R.drawable.profile))
                        .into(profile_image);
                profile_image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getApplicationContext(), ZoomPhotoActivity.class);
                        // The zoom screen receives the employee object's own photoUrl, a different
                        // field from the employeePhotoUrl loaded above.
                        intent.putExtra("image", data.getEmployee().getPhotoUrl());
                        startActivity(intent);
                    }
                });
            }else {
                // Without a photo URL, draws a 200 by 200 avatar from the reprimand ID and the
                // name passed through GeneralUtil.SplitName with 2.
                String names = data.getEmployee().getFirstName() + " " + data.getEmployee().getLastName();
                profile_image.setImageDrawable(BitmapImage.AvatarImage(String.valueOf(data.getReprimandID()), GeneralUtil.SplitName(names, 2), 200, 200));

            }


        }



    }



    /**
     * Repeats the language refresh from onCreate each time the screen returns to the foreground.
     */
    @Override
    public void onResume() {
        super.onResume();
        MyContextWrapper.refreshBahasa(this);
    }

    /**
     * Runs before onCreate, so the saved language is read through newBase's preferences. An empty
     * or unset value falls back to "en" before the wrapped context is attached.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(newBase);
        String language = sp.getString(newBase.getResources().getString(R.string.pref_bahasa), "");

        if (language.equals("") || language.equals(null)) {
            language = "en";
        }

        super.attachBaseContext(MyContextWrapper.changeLang(newBase, language));

    }


}
