/*
 * Drives a fingerprint-gated attendance check-in: startAuth registers this object as the
 * FingerprintManager callback, and a successful scan finishes the current activity and opens
 * CheckinActivity with the isFragment flag. The location side of check-in reads the fused last
 * location in getMaps, rejects fixes flagged as mock, and falls back to one network-provider
 * update when no fix is cached. insideRadius then compares the position with the offices in
 * dataCompanies before mHandOver posts the coordinates with the stored token. Latitude, longitude,
 * dataCompanies and isFragment are shared across these callbacks, so dataCompanies must be filled
 * by startAuth or mGetCompanies before any radius check runs.
 */
package app.beltetec.hras;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import app.beltetec.hras.APIInterface.RegisterAPIInterface;
import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.model.DataCompany;
import app.beltetec.hras.model.ResponseCheckIn;
import app.beltetec.hras.model.ResponseDataCompany;
import app.beltetec.hras.util.GetLocation;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class FingerprintHandler extends FingerprintManager.AuthenticationCallback {
    /**
     * Replaced on each startAuth call and cancelled by stopFingerAuth; it stays null until
     * startAuth has run once.
     */
    private CancellationSignal cancellationSignal;
    private Context context;
    private static final String TAG = FingerprintHandler.class.getSimpleName();
    /**
     * Set by startAuth; after a check-in or a declined retry, true routes through HomeActivity
     * before finishing, while false only finishes the activity.
     */
    boolean isFragment=false;
    /**
     * Coordinates that mHandOver sends; insideRadius reads the pair 0,0 as "no fix yet" and then
     * tries GetLocation's last known location.
     */
    private double latitude = 0, longitude = 0;
    private FusedLocationProviderClient mFusedLocationClient;
    /**
     * Main and loading layouts; each path that ends a check-in attempt without success makes the
     * main one visible and hides the loading one.
     */
    RelativeLayout mLayoutMains, mLayoutLoading;
    TextView mTxShow;
    Location myLocation;
    /**
     * Offices checked by insideRadius; an empty list makes every radius check return false.
     */
    private List<DataCompany> dataCompanies;
    LocationCallback mLocationCallback;
    private LocationManager manager;

    /**
     * The context must be an Activity, because update, the dialogs, the location listeners and the
     * success paths all cast it.
     */
    public FingerprintHandler(Context mContext) {
        context = mContext;
    }

    /**
     * When the fingerprint permission is missing, the method returns before storing fragment and
     * dt, so they keep their earlier values, and the new signal is never handed to the manager.
     */
    public void startAuth(FingerprintManager manager, FingerprintManager.CryptoObject cryptoObject, boolean fragment,List<DataCompany> dt) {

        cancellationSignal = new CancellationSignal();
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.USE_FINGERPRINT) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        isFragment=fragment;
        dataCompanies=dt;
        manager.authenticate(cryptoObject, cancellationSignal, 0, this, null);
    }


    @Override
    public void onAuthenticationError(int errMsgId, CharSequence errString) {
        // The platform sends this error once authentication has stopped; update shows its text in
        // the errorText view.
        this.update("Kesalahan otentikasi sidik jari\n" + errString);
    }

    @Override
    public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
        // errString and helpString come from the platform; scanning continues after a help
        // message.
        this.update("Bantuan Autentikasi Sidik Jari\n" + helpString);
    }

    @Override
    public void onAuthenticationFailed() {
        // Called for a finger that was read but not recognised; the sensor keeps listening, so
        // only the shown text changes.
        this.update("Otentikasi Sidik Jari gagal.");
    }

    @Override
    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
        ((Activity)context).finish();
        // The current activity finishes before CheckinActivity starts, and isFragment travels with
        // the intent so the next screen gets the same flag.
        Intent i=new Intent(context, CheckinActivity.class);
        i.putExtra("isFragment",isFragment);
        context.startActivity(i);
    }

    /**
     * Writes into R.id.errorText of the hosting activity. Any exception, such as a missing view,
     * is swallowed so an auth callback cannot throw, and a null message leaves the text as it was.
     */
    private void update(String message){
        try{
            TextView textView = (TextView)((Activity)context).findViewById(R.id.errorText);

            if(message!=null){
                textView.setText(message);
            }
        }catch (Exception ed){

        }


    }
    /**
     * The confirm button routes by type: 0 opens system settings, 1 launches the Google Maps app
     * with ACTION_VIEW, and 2 opens developer settings. Any other type only closes the dialog, and
     * the catch swallows a failed launch, such as the null launch intent returned when Maps is not
     * installed.
     */
    private void mShowDialog(String message,int type){
        new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE)
                .setTitleText(context.getResources().getString(R.string.string_fingerprint))
                .setContentText(message)
                .setConfirmText(context.getResources().getString(R.string.string_yes))
                .showCancelButton(true)
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.cancel();

                        try{
                            sDialog.cancel();

                            if(type==0){
                                ((Activity)context).startActivityForResult(new Intent(Settings.ACTION_SETTINGS), 0);
                            }else if(type==1){

                                PackageManager manager = context.getPackageManager();
                                Intent openMaps = manager.getLaunchIntentForPackage("com.google.android.apps.maps");
                                openMaps.setAction(Intent.ACTION_VIEW);
                                context.startActivity(openMaps);
                            }else if(type==2){
                                context.startActivity(new Intent(android.provider.Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS));

                            }

                        }catch (Exception e){

                        }
                    }
                })
                .show();
    }
    // Get last location
    void getMaps(){
        // If neither the fine nor the coarse location permission is granted, nothing happens here
        // and no dialog or message is shown.
        try {
            mFusedLocationClient = LocationServices.getFusedLocationProviderClient(context);
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            }else {
                mFusedLocationClient.getLastLocation()
                        .addOnSuccessListener((Activity) context, new OnSuccessListener<Location>() {
                            @Override
                            public void onSuccess(Location location) {
                                // A null location is tolerated: extras stay null, the mock flag
                                // stays false, and control reaches the network fallback below.
                                boolean isMockSettingsON = false;
                                Bundle b = null;
                                if(location!=null){

                                    b = location.getExtras();
                                }
                                if (b != null)
                                    isMockSettingsON = b.getBoolean("mockLocation", false);
                                    // This branch runs whether or not extras existed, because the
                                    // unbraced if above guards only the getBoolean call.
                                    if(isMockSettingsON){
                                        mLayoutMains.setVisibility(View.VISIBLE);
                                        mLayoutLoading.setVisibility(View.GONE);
                                        // A fix from a mock provider stops the check-in, and
                                        // dialog type 2 offers developer settings, where mock
                                        // location apps are chosen.
                                        mShowDialog("Anda menggunakan lokasi palsu, silahkan matikan lokasi palsu anda",2);
                                    }else{
                                        if (location != null) {
                                            mTxShow.setText("Mendapatkan lokasi");
                                            latitude = location.getLatitude();
                                            longitude = location.getLongitude();
                                            // Inside any office radius the coordinates are posted;
                                            // otherwise dialog type 1 offers to open Maps.
                                            if (insideRadius()){
                                                mHandOver();
                                            }else{
                                                mShowDialog("Jarak anda terlalu jauh dengan kantor",1);
                                            }

                                        }else{
                                            getLastLocation();
                                        }

                                    }
                            }


                        });
                // Each getLastLocation call starts its own task; these failure listeners only log
                // and change no views.
                mFusedLocationClient.getLastLocation()
                        .addOnFailureListener((Activity) context, new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception e) {
                                Log.e(TAG, e.getMessage());
                            }
                        });
                mFusedLocationClient.getLastLocation()
                        .addOnFailureListener((Activity) context, new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception e) {
                                Log.e(TAG, e.getMessage());
                            }
                        });
                mFusedLocationClient.getLastLocation()
                        .addOnFailureListener((Activity) context, new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception e) {
                                Log.e(TAG, e.getMessage());
                            }
                        });
            }

        }catch (Exception e){
            Log.e(TAG, e.getMessage());
        }
    }

    /**
     * Fallback for when the fused client returns no cached fix. It asks the network provider for
     * one update and then runs the same radius check and hand-over as getMaps, and the null Looper
     * delivers the callback on the calling thread's looper.
     */
    private void getLastLocation() {
        //Get LocationManager object from System Service LOCATION_SERVICE
        LocationManager locationManager = (LocationManager)context.getSystemService(Context.LOCATION_SERVICE);

        //Create a location listener
        LocationListener listener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                latitude=location.getLatitude();
                longitude=location.getLongitude();
                mTxShow.setText("Mendapatkan lokasi");
                if (insideRadius()){
                    mHandOver();
                }else{
                    mShowDialog("Jarak anda terlalu jauh dengan kantor",1);
                }

            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {

            }

            @Override
            public void onProviderEnabled(String provider) {

            }

            @Override
            public void onProviderDisabled(String provider) {
            }
        };

        //Request a single location update from the network provider
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // Without permission no update is requested, so no listener callback will arrive.
            return;
        }
        locationManager.requestSingleUpdate(LocationManager.NETWORK_PROVIDER,listener,null);
    }

    /**
     * Returns true when the current position is strictly closer than the stored radius to at least
     * one office; distanceTo measures in metres, so radius is compared as metres. Example: with
     * radius 100 and offices at 150 m and 80 m, the second gives true, and the loop still checks
     * every office.
     */
    public boolean insideRadius(){
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // The radius preference must hold an integer string, because parseInt throws on anything
        // else, including the empty default.
        int radius = Integer.parseInt(preferences.getString(context.getResources().getString(R.string.pref_radius),""));
        myLocation = GetLocation.getLastKnownLocation(context);
        // When no fix was stored, this tries GetLocation's last known location; if that step
        // throws, for example on a null result, the coordinates stay at 0,0.
        if (latitude == 0 && longitude == 0) {
            try {
                latitude = myLocation.getLatitude();
                longitude = myLocation.getLongitude();
            } catch (Exception e) {

            }
        }
        Location you = new Location("");
        you.setLatitude(latitude);
        you.setLongitude(longitude);
        boolean inside=false;
        for (int i=0;i<dataCompanies.size();i++){
            Location office = new Location("");
            // Office coordinates arrive as strings and must parse as doubles, or the exception
            // leaves insideRadius.
            office.setLatitude(Double.parseDouble(dataCompanies.get(i).getLatitude()));
            office.setLongitude(Double.parseDouble(dataCompanies.get(i).getLongitude()));
            float distance = you.distanceTo(office);
            Log.e(TAG, "Lokasi saat ini = "+latitude+" --- "+longitude);
            Log.e(TAG, "Lokasi kantor satt ini = "+dataCompanies.get(i).getLatitude()+" --- "+dataCompanies.get(i).getLongitude());
            Log.e(TAG, "Jarak "+distance);
            if (distance < radius ) {
                inside=true;
            }
        }
        return inside;

    }

    /**
     * Posts latitude and longitude as text/plain parts together with the stored token. A new
     * OkHttp client and Retrofit instance are built on every call, with the connect, read and
     * write timeouts all set to AppConstants.TIMEOUT_REQUEST seconds.
     */
    public void mHandOver(){
        RequestBody mBody= RequestBody.create(MediaType.parse("text/plain"), Double.toString(latitude));
        RequestBody mBodyL= RequestBody.create(MediaType.parse("text/plain"), Double.toString(longitude));
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        String token = preferences.getString(context.getResources().getString(R.string.pref_token),"");

        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS).build();

        Retrofit mRetrofit = new Retrofit.Builder()
                .baseUrl(context.getResources().getString(R.string.base_url))
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClient)
                .build();

        RegisterAPIInterface mApiInterface = mRetrofit.create(RegisterAPIInterface.class);
        mApiInterface.CheckIn(token,mBody,mBodyL).enqueue(new Callback<ResponseCheckIn>() {
            @Override
            public void onResponse(Call<ResponseCheckIn> call, Response<ResponseCheckIn> response) {

                try {
                    if(response.isSuccessful()){
                        // Only errCode 0 counts as success: it shows a toast, then finishes, first
                        // opening HomeActivity when isFragment is true.
                        if (response.body().getErrCode()==0){

                            Toast.makeText(context,context.getResources().getString(R.string.absen_success), Toast.LENGTH_SHORT).show();
                            if (!isFragment) {
                                ((Activity)context).finish();
                            }else {
                                Intent i=new Intent(context, HomeActivity.class);
                                context.startActivity(i);
                                ((Activity)context).finish();
                            }


                        }else{
                            // The server rejected the check-in: the main layout comes back and the
                            // toast shows the server's errMessage.
                            mLayoutMains.setVisibility(View.VISIBLE);
                            mLayoutLoading.setVisibility(View.GONE);
                            Toast.makeText(context,response.body().getErrMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }else{
                        mLayoutMains.setVisibility(View.VISIBLE);
                        mLayoutLoading.setVisibility(View.GONE);
                        Toast.makeText(context,response.body().getErrMessage(), Toast.LENGTH_SHORT).show();
                    }
                }catch (Exception e){
                    // Any exception while reading the response, such as a null body, ends in the
                    // generic loading_error toast.
                    mLayoutMains.setVisibility(View.VISIBLE);
                    mLayoutLoading.setVisibility(View.GONE);
                    Toast.makeText(context,context.getResources().getString(R.string.loading_error), Toast.LENGTH_SHORT).show();

                }

            }

            @Override
            public void onFailure(Call<ResponseCheckIn> call, Throwable t) {
                // Network or conversion failure: the main layout is restored with the generic
                // error toast.
                mLayoutMains.setVisibility(View.VISIBLE);
                mLayoutLoading.setVisibility(View.GONE);
                Toast.makeText(context,context.getResources().getString(R.string.loading_error), Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Loads the office list with the stored token, whose literal default is sent when none is
     * stored. On errCode 0 it stores the list and continues with getMaps; any other code, HTTP
     * error, exception or network failure opens showMessageDialog, whose confirm button calls this
     * method again.
     */
    private void mGetCompanies(){
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        String token = preferences.getString(context.getResources().getString(R.string.pref_token),"tes");
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS).build();

        Retrofit mRetrofit = new Retrofit.Builder()
                .baseUrl(context.getResources().getString(R.string.base_url))
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClient)
                .build();

        RegisterAPIInterface mApiInterface = mRetrofit.create(RegisterAPIInterface.class);
        mApiInterface.getCompany(token).enqueue(new Callback<ResponseDataCompany>() {
            @Override
            public void onResponse(Call<ResponseDataCompany> call, Response<ResponseDataCompany> response) {

                try {
                    if(response.isSuccessful()){
                        if (response.body().getErrCode()==0){
                            Log.e(TAG, response.toString());
                            // Replaces whatever list startAuth stored, so later radius checks use
                            // the server's offices.
                            dataCompanies = response.body().getData();
                            getMaps();
                        }else{
                            showMessageDialog();
                        }
                    }else{
                        showMessageDialog();
                    }
                }catch (Exception e){
                    showMessageDialog();

                }

            }

            @Override
            public void onFailure(Call<ResponseDataCompany> call, Throwable t) {
                showMessageDialog();
            }
        });

    }

    /**
     * Retry prompt: No closes the screen, going to HomeActivity first when isFragment is true, and
     * Yes repeats mGetCompanies, so retries go on until the user declines.
     */
    void showMessageDialog(){

        new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE)
                .setTitleText(context.getResources().getString(R.string.string_confirmation))
                .setContentText(context.getResources().getString(R.string.refresh_again))
                .setCancelText(context.getResources().getString(R.string.txt_no))
                .setConfirmText(context.getResources().getString(R.string.string_yes))
                .showCancelButton(true)
                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.cancel();
                        if (!isFragment) {
                            ((Activity)context).finish();
                        }else {
                            Intent i=new Intent(context, HomeActivity.class);
                            context.startActivity(i);
                            ((Activity)context).finish();
                        }
                    }
                })
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.cancel();
                        mGetCompanies();

                    }
                })
                .show();
    }

    /**
     * Cancels a scan in progress; it does nothing before startAuth has run or once the signal is
     * already cancelled.
     */
    public void stopFingerAuth(){
        if (cancellationSignal!=null && !cancellationSignal.isCanceled()){
            cancellationSignal.cancel();
        }
    }
}
