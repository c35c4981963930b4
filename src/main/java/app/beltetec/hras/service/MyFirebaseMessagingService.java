/*
 * Turns incoming push messages into high-priority notifications that open a detail screen for the
 * record the message names, with a bundled sound. The platform calls handleIntent, which runs the
 * base dispatch and then, for intents with extras, creates a notification channel whose id comes
 * from the bundle. onMessageReceived reads the data payload into a JSONObject for
 * handleDataMessage, and only if that read throws does it rebuild the fields from the raw map and
 * call handleErrorDataMessage. Both handlers pick a target activity from the click action
 * (sometimes also the title), put a Gson-serialized model holding the record id in the "detail"
 * extra, wake the screen, wrap the intent in a PendingIntent and post on the "Default" channel
 * under the record id. Message fields, resultIntent and alarmSound are instance fields that each
 * message overwrites, so a value can linger in a field that a later message does not set.
 */
package app.beltetec.hras.service;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import app.beltetec.hras.ChangeWorkScheduleActivity;
import app.beltetec.hras.DetailAktivitasActivity;
import app.beltetec.hras.DetailBreakActivity;
import app.beltetec.hras.DetailChangeWorkScheduleActivity;
import app.beltetec.hras.DetailClaimActivity;
import app.beltetec.hras.DetailClaimKuActivity;
import app.beltetec.hras.DetailCoachingActivity;
import app.beltetec.hras.DetailCoachingKuActivity;
import app.beltetec.hras.DetailCutiActivity;
import app.beltetec.hras.DetailCutiKuActivity;
import app.beltetec.hras.DetailInsuranceActivity;
import app.beltetec.hras.DetailLemburActivity;
import app.beltetec.hras.DetailLemburKuActivity;
import app.beltetec.hras.DetailLoanActivity;
import app.beltetec.hras.DetailLoanKuActivity;
import app.beltetec.hras.DetailNewsActivity;
import app.beltetec.hras.DetailPerjalananDinasActivity;
import app.beltetec.hras.DetailRequestAttendanceActivity;
import app.beltetec.hras.DetailRequestAttendanceKuActivity;
import app.beltetec.hras.DetailTaskActivity;
import app.beltetec.hras.DetailTaskDailyActivity;
import app.beltetec.hras.DetailTaskKuActivity;
import app.beltetec.hras.DetailTeguranKuActivity;
import app.beltetec.hras.DetailTrackingAsetKuActivity;
import app.beltetec.hras.DetailUpdateProfileActivity;
import app.beltetec.hras.R;
import app.beltetec.hras.SplashScreenActivity;
import app.beltetec.hras.TransferDetailActivity;
import app.beltetec.hras.model.AssetMyAssetList;
import app.beltetec.hras.model.ChangeShift;
import app.beltetec.hras.model.DataAktivitas;
import app.beltetec.hras.model.DataChangeRequestProfile;
import app.beltetec.hras.model.DataClaim;
import app.beltetec.hras.model.DataCoaching;
import app.beltetec.hras.model.DataCuti;
import app.beltetec.hras.model.DataGetInsuranceItem;
import app.beltetec.hras.model.DataLembur;
import app.beltetec.hras.model.DataLoan;
import app.beltetec.hras.model.DataNews;
import app.beltetec.hras.model.DataReprimand;
import app.beltetec.hras.model.DataRequestAttendance;
import app.beltetec.hras.model.DataTask;
import app.beltetec.hras.model.JsonNotif;
import app.beltetec.hras.model.JsonNotifString;
import app.beltetec.hras.model.ListDataBreak;
import app.beltetec.hras.util.NotificationUtils;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;

import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * The class simple name is 26 characters long. Lint flags tags over 23 characters, so
     * onMessageReceived, which logs with this tag, carries a LongLogTag suppression.
     */
    private static final String TAG = MyFirebaseMessagingService.class.getSimpleName();
    /**
     * handleDataMessage sets these for each message it handles. handleErrorDataMessage declares
     * parameters with the same names, which hide these fields, so that path leaves them unchanged.
     * idXendid is written only when the body is not an Integer. After an integer-body message it
     * still holds the previous string body, or null if there has been none.
     */
    private String mClickAction,idXendid,mTitle;
    /**
     * Serves as both the record id and the notification id in handleDataMessage. It is an Integer,
     * so a null would throw on unboxing in Long.valueOf and in notify, and that method's catch
     * would then drop the message.
     */
    private Integer mId;
    /**
     * Set to the service in the constructor and reset to it before each power-manager lookup if
     * found null. It is used only for getSystemService when waking the screen.
     */
    private Context context;
    /**
     * Every branch of each handler's dispatch assigns this, including the final
     * SplashScreenActivity fallback. That guarantees it is set before setAction and
     * PendingIntent.getActivity read it.
     */
    private Intent resultIntent;
    /**
     * Replaced with a new NotificationUtils on each showNotificationMessage call; no other method
     * in the class reads it.
     */
    private NotificationUtils notificationUtils;
    /**
     * URI of the raw notification resource, assigned in createNotificationChannel and again at the
     * start of onMessageReceived. Both handlers read it for the builder sound and the "Default"
     * channel sound, so it must be set before they run.
     */
    private Uri alarmSound;

    /**
     * Keeps the service itself as the context. System services are looked up through it only
     * later, while a message is being handled and the service is already running.
     */
    public MyFirebaseMessagingService() {
        context = this;
    }

    /**
     * Called by the platform for each delivered intent. super.handleIntent runs first, so the base
     * class's own message dispatch happens before the channel below is created. A null extras
     * bundle skips both the key logging and the channel step.
     */
    @Override
    public void handleIntent(@NonNull Intent intent) {
        super.handleIntent(intent);
        Log.d("FCM", "handleIntent");
        Bundle extras = intent.getExtras();

        // For data type message, log the extras and create the notificationChannel.
        if (extras != null) {
            Set<String> keys = extras.keySet();
            for (String key : keys) {
                Log.d("FCM", "Key: " + key + " Value: " + extras.get(key));
            }
        }

        if(extras == null) {
            // no data or no message
        } else {
            // The channel id comes from NotificationUtils.parseFCMDataFromBundle. The
            // notifications the handlers post use the fixed "Default" channel, not the channel
            // created from this id.
            String channelID = NotificationUtils.parseFCMDataFromBundle(extras).getChannelID();
            createNotificationChannel(channelID);
        }
    }

    /**
     * Performs two independent steps, each in its own try block so a failure in the first still
     * lets the second run. First it wakes the screen when it is off. Then, on API 26 and above, it
     * registers a high-importance channel with the given id, lights, vibration and the bundled
     * sound.
     */
    private void createNotificationChannel(String channelID) {
        try {
            if(context == null){
                context = this;
            }
            // When the screen is off, a full wake lock with ACQUIRE_CAUSES_WAKEUP turns it on and
            // a partial lock keeps the CPU running. Both are acquired with a 10000 ms timeout and
            // are not released explicitly, so they expire on their own after ten seconds.
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            boolean isScreenOn = pm.isScreenOn();
            Log.e("screen on........", "" + isScreenOn);
            if (isScreenOn == false) {
                PowerManager.WakeLock wl = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.ON_AFTER_RELEASE, "MyLock");
                wl.acquire(10000);
                PowerManager.WakeLock wl_cpu = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "MyCpuLock");
                wl_cpu.acquire(10000);
            }
        }catch (Exception ex){
            Log.v(MyFirebaseMessagingService.class.getSimpleName(),"Error Firebase Open Screen: createNotificationChannel(String channelID)" + ex.getMessage());
            ex.printStackTrace();
        }

        try{
            // Builds the resource URI from the package name and the numeric id of
            // R.raw.notification; onMessageReceived builds the same URI the same way.
            alarmSound = Uri.parse("android.resource://" + getApplicationContext().getPackageName() + "/" + R.raw.notification);
            // Channels exist only from API 26. Below that this block is skipped, and the sound
            // comes from setSound on each notification instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                NotificationManager mNotificationManager;
                AudioAttributes audioAttributes = new AudioAttributes.Builder()
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                        .build();
                // The user-visible name of the channel.
                CharSequence name = "mychannel";
                String description = "testing";
                int importance = NotificationManager.IMPORTANCE_HIGH;
                // Each distinct channelID from the bundle yields its own channel. All of them
                // share the fixed name and description given above.
                NotificationChannel mChannel = new NotificationChannel(channelID, name, importance);
                // Configure the notificationChannel.
                mChannel.setDescription(description);
                mChannel.enableLights(true);
                mChannel.enableVibration(true);
                // On API 26 and above the channel's sound, set here with notification usage
                // attributes, is what plays; the builder's setSound is not used there.
                mChannel.setSound(alarmSound, audioAttributes);
                mNotificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
                mNotificationManager.createNotificationChannel(mChannel);
            }
        }catch (Exception ex){
            Log.v(MyFirebaseMessagingService.class.getSimpleName(),"error notif"+ ex.getMessage());
            ex.printStackTrace();
        }

    }

    /**
     * Reads the data payload of a remote message. The notification part, if present, supplies only
     * the body text (pesan); title, click action and id all come from the data map. A payload with
     * no data entries produces no notification. Both handlers catch their own exceptions, so the
     * outer catch sees only failures in the logging and parsing steps here, and the message is
     * then dropped.
     */
    @SuppressLint("LongLogTag")
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        try {
            Log.d("onMessageReceived", "remote: " + remoteMessage);
            Log.e(TAG, "From: " + remoteMessage.getFrom());
            // alarmSound is refreshed here before either handler runs, because both read the field
            // when building the notification.
            alarmSound = Uri.parse("android.resource://" + getApplicationContext().getPackageName() + "/" + R.raw.notification);
            Log.e(TAG, "Alarm: " + alarmSound);
            Log.e(TAG, "Remote: " + remoteMessage.getData().toString());
            Log.e(TAG, "Remote: " + remoteMessage.getNotification());
            if (remoteMessage == null) {
                Log.e(TAG, "Remote: " + remoteMessage.getData().toString());
                return;
            }
            if (remoteMessage.getData().size() > 0) {
                Log.e(TAG, "DataOrder Payload: " + remoteMessage.getData().toString());

                try {
                    // pesan is null when the message has no notification part, and setContentText
                    // then receives null.
                    String pesan = remoteMessage.getNotification() != null ? remoteMessage.getNotification().getBody() : null;
                    // Map.toString produces {key=value, ...} text rather than quoted JSON, so
                    // success depends on how leniently JSONObject reads it. A purely numeric body
                    // may come out as an Integer, which handleDataMessage tests for. If this
                    // constructor throws, control goes to the catch below. Failures inside
                    // handleDataMessage do not reach that catch, because the method catches its
                    // own exceptions.
                    JSONObject jsonData = new JSONObject(remoteMessage.getData().toString());
                    handleDataMessage(jsonData, pesan);
                } catch (Exception e) {
                    e.printStackTrace();
                    // In the fallback the JSONObject is built directly from the map, so every
                    // value is a String. The getString calls run in the order body, click_action,
                    // title, and the first missing key throws, leaving that field and every later
                    // one empty. Example: a map with body but no click_action yields isi set and
                    // clickAction and judulPesan empty, so the message opens SplashScreenActivity.
                    String pesan = remoteMessage.getNotification() != null ? remoteMessage.getNotification().getBody() : null;
                    String isi="", clickAction="", judulPesan="";
                    Map<String, String> dataMap = remoteMessage.getData();
                    JSONObject object = new JSONObject(dataMap);
                    try {
                        isi = object.getString("body");
                        clickAction = object.getString("click_action");
                        judulPesan = object.getString("title");
                    } catch (JSONException ex) {
                        ex.printStackTrace();
                    }

                    // The arguments map as body to mId, click_action to mClickAction and title to
                    // mTitle, matching the fields in handleDataMessage.
                    handleErrorDataMessage(isi,clickAction,judulPesan,pesan);
                    // The original parse error is logged only after the fallback handler has
                    // already posted its notification.
                    Log.e("ErrorFCM",e.getMessage());
                }
            }else{
                // With no data entries this method posts nothing, even when the message has a
                // notification part.
                Log.e("Error","Testing");
            }
        } catch (Exception e2) {
            Log.e("ErrorFCM2",e2.getMessage());
        }
    }

    /**
     * Builds and posts the notification for a payload that parsed as JSON. It normalises the
     * payload into a JsonNotif, stores click action, title and id in fields, chooses the target
     * screen, wakes the screen and posts. Everything sits in one try block. Any exception, such as
     * a missing "body", a null click action or a null title reaching the insurance tests, ends the
     * method with nothing posted.
     */
    private void handleDataMessage(JSONObject json, String pesan) {
        PendingIntent pendingIntent;
        try {
            Gson gson = new Gson();
            JsonNotif item = new JsonNotif();
            // json.get throws when "body" is absent. An Integer body is read straight into
            // JsonNotif as the record id. Any other type is read through JsonNotifString and
            // copied field by field into the same JsonNotif shape.
            if(json.get("body") instanceof Integer){
                item = gson.fromJson(json.toString(), JsonNotif.class);
            }else {
                JsonNotifString itemX = gson.fromJson(json.toString(), JsonNotifString.class);

                // For a non-integer body the id is fixed at 19, and the raw body string goes to
                // idXendid. Only the ProcessReimbursement and ProcessLoan branches read idXendid.
                item.setBody(19);
                item.setIcon(itemX.getIcon());
                item.setSound(itemX.getSound());
                item.setTitle(itemX.getTitle());
                item.setClickAction(itemX.getClickAction());
                item.setShowInForeground(itemX.getShowInForeground());
                idXendid = itemX.getBody();
            }
            // mClickAction holds click_action, which picks the screen, mTitle holds title, which
            // becomes the notification title, and mId holds body, which is the record id.
            mClickAction = item.getClickAction();
            mTitle = item.getTitle();
            mId = item.getBody();

            // Branches are tried top to bottom and the first match wins. Each test is either a
            // whole-string case-insensitive match or a case-sensitive substring match, so
            // "article" matches only when it is the entire action, while "NewArticle" matches by
            // substring. Example: body 42 with click_action "RequestLoan" passes every earlier
            // test and opens DetailLoanActivity with a DataLoan whose loan id is 42.
            if(mClickAction.equalsIgnoreCase("Article") || mClickAction.contains("Article")){
                resultIntent = new Intent(getApplicationContext(), DetailNewsActivity.class);

                DataNews detail = new DataNews();
                detail.setArticleID(Long.valueOf(mId));

                Gson gsonDetail = new Gson();
                String detailJson = gsonDetail.toJson(detail);
                resultIntent.putExtra("detail", detailJson);
            }else if(mClickAction.equalsIgnoreCase("Activity") || mClickAction.contains("Activity")){
                resultIntent = new Intent(getApplicationContext(), DetailAktivitasActivity.class);

                DataAktivitas detail = new DataAktivitas();
                detail.setActivityID(Long.valueOf(mId));

                Gson gsonDetail = new Gson();
                String detailJson = gsonDetail.toJson(detail);
                resultIntent.putExtra("detail", detailJson);
            }else if(mClickAction.equalsIgnoreCase("Break") || mClickAction.contains("Break")){
                resultIntent = new Intent(getApplicationContext(), DetailBreakActivity.class);

                ListDataBreak detail = new ListDataBreak();
                detail.setBreakInOutID(mId);

                Gson gsonDetail = new Gson();
                String detailJson = gsonDetail.toJson(detail);
                resultIntent.putExtra("detail", detailJson);
            }else if(mClickAction.equalsIgnoreCase("ConfirmInsurance") || mClickAction.contains("ConfirmInsurance") || mTitle.equalsIgnoreCase("ConfirmInsurance") || mTitle.contains("ConfirmInsurance")){
                resultIntent = new Intent(getApplicationContext(), DetailInsuranceActivity.class);

                DataGetInsuranceItem detail = new DataGetInsuranceItem();
                detail.setInsuranceID(Integer.valueOf(mId));

                Gson gsonDetail = new Gson();
                String detailJson = gsonDetail.toJson(detail);
                resultIntent.putExtra("detail", detailJson);
            }else if(mClickAction.equalsIgnoreCase("CancelInsurance") || mClickAction.contains("CancelInsurance")  || mTitle.equalsIgnoreCase("CancelInsurance") || mTitle.contains("CancelInsurance")){
                resultIntent = new Intent(getApplicationContext(), DetailInsuranceActivity.class);

                DataGetInsuranceItem detail = new DataGetInsuranceItem();
                detail.setInsuranceID(Integer.valueOf(mId));

                Gson gsonDetail = new Gson();
                String detailJson = gsonDetail.toJson(detail);
                resultIntent.putExtra("detail", detailJson);
            }else if(mClickAction.equalsIgnoreCase("RequestInsurance") || mClickAction.contains("RequestInsurance")  || mTitle.equalsIgnoreCase("RequestInsurance") || mTitle.contains("RequestInsurance")){
                resultIntent = new Intent(getApplicationContext(), DetailInsuranceActivity.class);

                DataGetInsuranceItem detail = new DataGetInsuranceItem();
                detail.setInsuranceID(Integer.valueOf(mId));

                Gson gsonDetail = new Gson();
                String detailJson = gsonDetail.toJson(detail);
                resultIntent.putExtra("detail", detailJson);
            }else if(mClickAction.equalsIgnoreCase("ConfirmInsurance") || mClickAction.contains("ConfirmInsurance")  || mTitle.equalsIgnoreCase("ConfirmInsurance") || mTitle.contains("ConfirmInsurance")){
                resultIntent = new Intent(getApplicationContext(), DetailInsuranceActivity.class);

                DataGetInsuranceItem detail = new DataGetInsuranceItem();
                detail.setInsuranceID(Integer.valueOf(mId));

                Gson gsonDetail = new Gson();
                String detailJson = gsonDetail.toJson(detail);
                resultIntent.putExtra("detail", detailJson);
            }else if(mClickAction.equalsIgnoreCase("HandoverAsset") || mClickAction.contains("HandoverAsset")){
                resultIntent = new Intent(getApplicationContext(), DetailTrackingAsetKuActivity.class);

                AssetMyAssetList detail = new AssetMyAssetList();
                detail.setAssetID(Long.valueOf(mId));

                Gson gsonDetail = new Gson();
                String detailJson = gsonDetail.toJson(detail);
                resultIntent.putExtra("detail", detailJson);
            }else if(mClickAction.equalsIgnoreCase("AssetTracking") || mClickAction.contains("AssetTracking")){
                resultIntent = new Intent(getApplicationContext(), DetailTrackingAsetKuActivity.class);

                AssetMyAssetList detail = new AssetMyAssetList();
                detail.setAssetID(Long.valueOf(mId));

                Gson gsonDetail = new Gson();
                String detailJson = gsonDetail.toJson(detail);
                resultIntent.putExtra("detail", detailJson);
            }else if(mClickAction.equalsIgnoreCase("RejectAsset") || mClickAction.contains("RejectAsset")){
                resultIntent = new Intent(getApplicationContext(), DetailTrackingAsetKuActivity.class);

                AssetMyAssetList detail = new AssetMyAssetList();
                detail.setAssetID(Long.valueOf(mId));

                Gson gsonDetail = new Gson();
                String detailJson = gsonDetail.toJson(detail);
                resultIntent.putExtra("detail", detailJson);
            }else if(mClickAction.equalsIgnoreCase("Asset") || mClickAction.contains("Asset")){
                resultIntent = new Intent(getApplicationContext(), DetailTrackingAsetKuActivity.class);

                AssetMyAssetList detail = new AssetMyAssetList();
                detail.setAssetID(Long.valueOf(mId));

                Gson gsonDetail = new Gson();
                String detailJson = gsonDetail.toJson(detail);
                resultIntent.putExtra("detail", detailJson);
            }else if(mClickAction.equalsIgnoreCase("RequestDayOff") || mClickAction.contains("RequestDayOff")){
                resultIntent = new Intent(getApplicationContext(), DetailCutiActivity.class);

                DataCuti detail = new DataCuti();
                detail.setDayOffID(Long.valueOf(mId));

                Gson gsonDetail = new Gson();
                String detailJson = gsonDetail.toJson(detail);
                resultIntent.putExtra("detail", detailJson);
            }else if(mClickAction.equalsIgnoreCase("ApproveDayOff") || mClickAction.contains("ApproveDayOff")){
                DataCuti detail = new DataCuti();
                detail.setDayOffID(Long.valueOf(mId));
                resultIntent = new Intent(getApplicationContext(), DetailCutiKuActivity.class);
                Gson gsonDetail = new Gson();
                String detailJson = gsonDetail.toJson(detail);
                resultIntent.putExtra("detail", detailJson);
            }else if(mClickAction.equalsIgnoreCase("RequestLoan") || mClickAction.contains("RequestLoan")){
                resultIntent = new Intent(getApplicationContext(), DetailLoanActivity.class);

                DataLoan detail = new DataLoan();
                detail.setLoanID(Long.valueOf(mId));

                Gson gsonDetail = new Gson();
                String detailJson = gsonDetail.toJson(detail);
                resultIntent.putExtra("detail", detailJson);
            }else if(mClickAction.equalsIgnoreCase("ApproveLoan") || mClickAction.contains("ApproveLoan")){
                resultIntent = new Intent(getApplicationContext(), DetailLoanKuActivity.class);

                DataLoan detail = new DataLoan();
                detail.setLoanID(Long.valueOf(mId));

                Gson gsonDetail = new Gson();
                String detailJson = gsonDetail.toJson(detail);
                resultIntent.putExtra("detail", detailJson);
            }else if(mClickAction.equalsIgnoreCase("RequestOvertime") || mClickAction.contains("RequestOvertime")){
                resultIntent = new Intent(getApplicationContext(), DetailLemburActivity.class);

                DataLembur detail = new DataLembur();
                detail.setOvertimeID(Long.valueOf(mId));

                Gson gsonDetail = new Gson();
                String detailJson = gsonDetail.toJson(detail);
                resultIntent.putExtra("detail", detailJson);
            }else if(mClickAction.equalsIgnoreCase("ApproveOvertime") || mClickAction.contains("ApproveOvertime")){
                resultIntent = new Intent(getApplicationContext(), DetailLemburKuActivity.class);

                DataLembur detail = new DataLembur();
                detail.setOvertimeID(Long.valueOf(mId));

                Gson gsonDetail = new Gson();
                String detailJson = gsonDetail.toJson(detail);
                resultIntent.putExtra("detail", detailJson);
            }else if(mClickAction.equalsIgnoreCase("RequestReimbursement") || mClickAction.contains("RequestReimbursement")){
                resultIntent = new Intent(getApplicationContext(), DetailClaimActivity.class);

                DataClaim detail = new DataClaim();
                detail.setReimbursementID(Long.valueOf(mId));

                Gson gsonDetail = new Gson();
                String detailJson = gsonDetail.toJson(detail);
                resultIntent.putExtra("detail", detailJson);
            }else if(mClickAction.equalsIgnoreCase("ApproveReimbursement") || mClickAction.contains("ApproveReimbursement")){
                resultIntent = new Intent(getApplicationContext(), DetailClaimKuActivity.class);

                DataClaim detail = new DataClaim();
                detail.setReimbursementID(Long.valueOf(mId));

                Gson gsonDetail = new Gson();
                String detailJson = gsonDetail.toJson(detail);
                resultIntent.putExtra("detail", detailJson);
            }else if(mClickAction.equalsIgnoreCase("Reprimand") || mClickAction.contains("Reprimand")){
                resultIntent = new Intent(getApplicationContext(), DetailTeguranKuActivity.class);

                DataReprimand detail = new DataReprimand();
                detail.setReprimandID(Long.valueOf(mId));

                Gson gsonDetail = new Gson();
                String detailJson = gsonDetail.toJson(detail);
                resultIntent.putExtra("detail", detailJson);
            }else if(mClickAction.equalsIgnoreCase("RequestAttendance") || mClickAction.contains("RequestAttendance")){
                resultIntent = new Intent(getApplicationContext(), DetailRequestAttendanceActivity.class);

                DataRequestAttendance detail = new DataRequestAttendance();
                detail.setAttendanceID(Integer.valueOf(mId));

                Gson gsonDetail = new Gson();
                String detailJson = gsonDetail.toJson(detail);
                resultIntent.putExtra("detail", detailJson);
            }else if(mClickAction.equalsIgnoreCase("ApproveAttendance") || mClickAction.contains("ApproveAttendance")){
                resultIntent = new Intent(getApplicationContext(), DetailRequestAttendanceKuActivity.class);

                DataRequestAttendance detail = new DataRequestAttendance();
                detail.setAttendanceID(Integer.valueOf(mId));

                Gson gsonDetail = new Gson();
                String detailJson = gsonDetail.toJson(detail);
                resultIntent.putExtra("detail", detailJson);
            }else if(mClickAction.equalsIgnoreCase("NewTask") || mClickAction.contains("NewTask") || mClickAction.contains("Newtask")){
                resultIntent = new Intent(getApplicationContext(), DetailTaskKuActivity.class);

                DataTask detail = new DataTask();
                detail.setTaskHeaderID(Integer.valueOf(mId));

                Gson gsonDetail = new Gson();
                String detailJson = gsonDetail.toJson(detail);
                resultIntent.putExtra("detail", detailJson);
            }else if(mClickAction.equalsIgnoreCase("TaskFinish") || mClickAction.contains("TaskFinish")){
                resultIntent = new Intent(getApplicationContext(), DetailTaskActivity.class);

                DataTask detail = new DataTask();
                detail.setTaskHeaderID(Integer.valueOf(mId));

                Gson gsonDetail = new Gson();
                String detailJson = gsonDetail.toJson(detail);
                resultIntent.putExtra("detail", detailJson);
            }else if(mClickAction.equalsIgnoreCase("Schedule") || mClickAction.contains("Schedule")){
                resultIntent = new Intent(getApplicationContext(), DetailTaskDailyActivity.class);

                DataTask detail = new DataTask();
                detail.setTaskHeaderID(Integer.valueOf(mId));

                Gson gsonDetail = new Gson();
                String detailJson = gsonDetail.toJson(detail);
                resultIntent.putExtra("detail", detailJson);
            }else if(mClickAction.equalsIgnoreCase("ProcessReimbursement") || mClickAction.contains("ProcessReimbursement")){
                // Transfer screens get the raw string body from idXendid rather than a JSON model.
                // Example: body "T-7" with click_action "ProcessLoan" puts "T-7" in the extra and
                // posts under id 19. An Integer-body message does not update idXendid.
                resultIntent = new Intent(getApplicationContext(), TransferDetailActivity.class);
                resultIntent.putExtra("detail", idXendid);
            }else if(mClickAction.equalsIgnoreCase("ProcessLoan") || mClickAction.contains("ProcessLoan")){
                resultIntent = new Intent(getApplicationContext(), TransferDetailActivity.class);
                resultIntent.putExtra("detail", idXendid);
            }else if(mClickAction.equalsIgnoreCase("RequestChangeProfile") || mClickAction.contains("RequestChangeProfile")){
                resultIntent = new Intent(getApplicationContext(), DetailUpdateProfileActivity.class);

                DataChangeRequestProfile detail = new DataChangeRequestProfile();
                detail.setRequestChangeProfileDataID(mId);

                Gson gsonDetail = new Gson();
                String detailJson = gsonDetail.toJson(detail);
                resultIntent.putExtra("detail", detailJson);
            }else if(mClickAction.equalsIgnoreCase("RequestCoaching") || mClickAction.contains("RequestCoaching")){
                resultIntent = new Intent(getApplicationContext(), DetailCoachingKuActivity.class);

                DataCoaching detail = new DataCoaching();
                detail.setMySkillID(mId);

                Gson gsonDetail = new Gson();
                String detailJson = gsonDetail.toJson(detail);
                resultIntent.putExtra("detail", detailJson);
            }else if(mClickAction.equalsIgnoreCase("FinishCoaching") || mClickAction.contains("FinishCoaching")){
                resultIntent = new Intent(getApplicationContext(), DetailCoachingActivity.class);

                DataCoaching detail = new DataCoaching();
                detail.setMySkillID(mId);

                Gson gsonDetail = new Gson();
                String detailJson = gsonDetail.toJson(detail);
                resultIntent.putExtra("detail", detailJson);
            }else if(mClickAction.equalsIgnoreCase("UpdateWP") || mClickAction.contains("UpdateWP")){
                // UpdateWP and RequestChangeShift both open DetailChangeWorkScheduleActivity with
                // a ChangeShift carrying the id.
                resultIntent = new Intent(getApplicationContext(), DetailChangeWorkScheduleActivity.class);
                ChangeShift changeShift = new ChangeShift();
                changeShift.setChangeShiftID(mId);

                Gson gsonDetail = new Gson();
                String detailJson = gsonDetail.toJson(changeShift);
                resultIntent.putExtra("detail", detailJson);
            }else if(mClickAction.equalsIgnoreCase("GenerateWP") || mClickAction.contains("GenerateWP")){
                // GenerateWP passes the id as a plain decimal string, such as "42", rather than a
                // JSON object.
                resultIntent = new Intent(getApplicationContext(), ChangeWorkScheduleActivity.class);

                resultIntent.putExtra("detail", String.valueOf(mId));
            }else if(mClickAction.equalsIgnoreCase("RequestChangeShift") || mClickAction.contains("RequestChangeShift")){
                resultIntent = new Intent(getApplicationContext(), DetailChangeWorkScheduleActivity.class);
                ChangeShift changeShift = new ChangeShift();
                changeShift.setChangeShiftID(mId);

                Gson gsonDetail = new Gson();
                String detailJson = gsonDetail.toJson(changeShift);
                resultIntent.putExtra("detail", detailJson);
            }else if(mClickAction.equalsIgnoreCase("RequestOfficialTravel") || mClickAction.contains("RequestOfficialTravel")){
                // mId is an Integer object, so Java overload resolution picks putExtra(String,
                // Serializable) over the int overload. The receiving screen therefore sees a
                // Serializable extra, not an int extra.
                resultIntent = new Intent(getApplicationContext(), DetailPerjalananDinasActivity.class);
                resultIntent.putExtra("detail", mId);
            }else if(mClickAction.equalsIgnoreCase("ApproveOfficialTravel") || mClickAction.contains("ApproveOfficialTravel")){
                resultIntent = new Intent(getApplicationContext(), DetailPerjalananDinasActivity.class);
                resultIntent.putExtra("detail", mId);
            }else{
                // Unmatched or empty actions open SplashScreenActivity with no "detail" extra.
                resultIntent = new Intent(getApplicationContext(), SplashScreenActivity.class);
            }

            // Wake the screen if it is off.
            try {
                // Uses the same wake-lock sequence as createNotificationChannel. A failure here is
                // logged and the notification is still posted.
                if(context == null){
                    context = this;
                }
                PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
                boolean isScreenOn = pm.isScreenOn();
                Log.e("screen on........", "" + isScreenOn);
                if (isScreenOn == false) {
                    PowerManager.WakeLock wl = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.ON_AFTER_RELEASE, "MyLock");
                    wl.acquire(10000);
                    PowerManager.WakeLock wl_cpu = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "MyCpuLock");
                    wl_cpu.acquire(10000);
                }

            }catch (Exception ex){
                Log.v(MyFirebaseMessagingService.class.getSimpleName(),"Error Firebase Open Screen: handleDataMessage(JSONObject json, String pesan) " + ex.getMessage());
                ex.printStackTrace();
            }

            // PendingIntent matching ignores extras, and every request here uses request code 0.
            // Without a distinct action, FLAG_UPDATE_CURRENT would rewrite the extras of an older
            // notification that targets the same activity. Putting the id in the action keeps one
            // PendingIntent per id; for example, id 42 gets "dummy_action_42".
            resultIntent.setAction("dummy_action_" + mId);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // From API 31 every PendingIntent must declare its mutability, so FLAG_MUTABLE is
                // added there. FLAG_ONE_SHOT lets the intent be sent once, and FLAG_UPDATE_CURRENT
                // replaces the extras of a matching existing PendingIntent.
                pendingIntent = PendingIntent.getActivity(this, 0, resultIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
            } else {
                pendingIntent = PendingIntent.getActivity(this, 0, resultIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
            }

            // Notifications always go on the fixed "Default" channel. setPriority and setSound on
            // the builder take effect only below API 26, where channels do not exist.
            final String CHANNEL_ID = "Default";
            NotificationCompat.Builder notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentTitle(mTitle)
                    .setContentText(pesan)/*Body*/
                    .setAutoCancel(true)
                    .setSound(alarmSound)
                    .setPriority(Notification.PRIORITY_HIGH)
                    .setContentIntent(pendingIntent);

            NotificationManager notificationManager = (NotificationManager)
                    getSystemService(Context.NOTIFICATION_SERVICE);
            // On API 26 and above a notification is not shown on a channel that does not exist, so
            // the channel is created before notify. Creating an existing channel again is allowed
            // and does not change the sound and importance it was first created with.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                String CHANNEL_NA_DES = "Default channel";
                NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, CHANNEL_NA_DES, NotificationManager.IMPORTANCE_HIGH);
                notificationChannel.enableLights(true);
                notificationChannel.enableVibration(true);
                AudioAttributes audioAttributes = new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION).build();
                notificationChannel.setSound(alarmSound, audioAttributes);
                notificationManager.createNotificationChannel(notificationChannel);
            }
            // The record id is the notification id, so a later message with the same id replaces
            // this notification while different ids stack. Example: ids 42 and 43 give two
            // notifications, but two string-body messages both use 19 and the second replaces the
            // first.
            notificationManager.notify(mId, notification.build());
            Log.e("Test", "Handle");
        } catch (Exception e) {
            e.toString();
            e.printStackTrace();
            Log.e("Error ", "handleDataMessage");
        }

    }

    /**
     * Plays the bundled notification sound once through a Ringtone. The URI names the resource by
     * type and entry name instead of numeric id, and it resolves to the same raw resource.
     * getRingtone returns null when the URI cannot be opened; play then throws, and the catch only
     * prints the trace.
     */
    public void playNotificationSound() {
        try {
            Uri alarmSound = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + getApplicationContext().getPackageName() + "/raw/notification");
            Ringtone r = RingtoneManager.getRingtone(getApplicationContext(), alarmSound);
            r.play();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Showing notification with text only
     */
    private void showNotificationMessage(Context context, String title, String message, String timeStamp, Intent intent) {
        // Shows a text-only notification through NotificationUtils. setFlags replaces the intent's
        // flags rather than adding to them, using NEW_TASK and CLEAR_TASK, so a tap starts the
        // target in a fresh task and clears what that task held.
        notificationUtils = new NotificationUtils(context);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        notificationUtils.showNotificationMessage(title, message, timeStamp, intent);
    }

    /**
     * Fallback builder used when the data map could not be read as JSON. From onMessageReceived
     * the three strings are never null, only possibly empty, while pesan may be null. Compared
     * with handleDataMessage, it parses the id itself, gives the transfer screens the raw body,
     * tests HandoverAsset before the insurance cases and matches RequestChangeProfile exactly or
     * by a phrase in the title. Any exception means nothing is posted.
     */
    @SuppressLint("LongLogTag")
    private void handleErrorDataMessage(String mId, String mClickAction, String mTitle, String pesan) {
        // Default id used when the body is not a decimal int. "57" gives 57, while "", "abc" or a
        // value beyond int range such as "99999999999" keeps 19. The result serves as both the
        // record id and the notification id.
        Integer itemId = 19;
        PendingIntent pendingIntent;
        try {
            try {
                itemId = Integer.parseInt(mId);
            } catch (NumberFormatException ex) {
                // keep the default id
            }

            // One Gson instance serves every branch here, whereas handleDataMessage makes a new
            // one per branch.
            Gson gsonDetail = new Gson();

            // Follows the same first-match order and matching rules as handleDataMessage, except
            // where noted below. Example: body "57" with click_action "ApproveOvertime" opens
            // DetailLemburKuActivity with overtime id 57.
            if(mClickAction.equalsIgnoreCase("Article") || mClickAction.contains("Article")){
                resultIntent = new Intent(getApplicationContext(), DetailNewsActivity.class);

                DataNews detail = new DataNews();
                detail.setArticleID(Long.valueOf(itemId));

                String detailJson = gsonDetail.toJson(detail);
                resultIntent.putExtra("detail", detailJson);
            }else if(mClickAction.equalsIgnoreCase("Activity") || mClickAction.contains("Activity")){
                resultIntent = new Intent(getApplicationContext(), DetailAktivitasActivity.class);

                DataAktivitas detail = new DataAktivitas();
                detail.setActivityID(Long.valueOf(itemId));

                String detailJson = gsonDetail.toJson(detail);
                resultIntent.putExtra("detail", detailJson);
            }else if(mClickAction.equalsIgnoreCase("Break") || mClickAction.contains("Break")){
                resultIntent = new Intent(getApplicationContext(), DetailBreakActivity.class);

                ListDataBreak detail = new ListDataBreak();
                detail.setBreakInOutID(itemId);

                String detailJson = gsonDetail.toJson(detail);
                resultIntent.putExtra("detail", detailJson);
            }else if(mClickAction.equalsIgnoreCase("HandoverAsset") || mClickAction.contains("HandoverAsset")){
                resultIntent = new Intent(getApplicationContext(), DetailTrackingAsetKuActivity.class);

                AssetMyAssetList detail = new AssetMyAssetList();
                detail.setAssetID(Long.valueOf(itemId));

                String detailJson = gsonDetail.toJson(detail);
                resultIntent.putExtra("detail", detailJson);
            }else if(mClickAction.equalsIgnoreCase("ConfirmInsurance") || mClickAction.contains("ConfirmInsurance") || mTitle.equalsIgnoreCase("ConfirmInsurance") || mTitle.contains("ConfirmInsurance")){
                resultIntent = new Intent(getApplicationContext(), DetailInsuranceActivity.class);

                DataGetInsuranceItem detail = new DataGetInsuranceItem();
                detail.setInsuranceID(itemId);

                String detailJson = gsonDetail.toJson(detail);
                resultIntent.putExtra("detail", detailJson);
            }else if(mClickAction.equalsIgnoreCase("CancelInsurance") || mClickAction.contains("CancelInsurance") || mTitle.equalsIgnoreCase("CancelInsurance") || mTitle.contains("CancelInsurance")){
                resultIntent = new Intent(getApplicationContext(), DetailInsuranceActivity.class);

                DataGetInsuranceItem detail = new DataGetInsuranceItem();
                detail.setInsuranceID(itemId);

                String detailJson = gsonDetail.toJson(detail);
                resultIntent.putExtra("detail", detailJson);
            }else if(mClickAction.equalsIgnoreCase("RequestInsurance") || mClickAction.contains("RequestInsurance") || mTitle.equalsIgnoreCase("RequestInsurance") || mTitle.contains("RequestInsurance")){
                resultIntent = new Intent(getApplicationContext(), DetailInsuranceActivity.class);

                DataGetInsuranceItem detail = new DataGetInsuranceItem();
                detail.setInsuranceID(itemId);

                String detailJson = gsonDetail.toJson(detail);
                resultIntent.putExtra("detail", detailJson);
            }else if(mClickAction.equalsIgnoreCase("AssetTracking") || mClickAction.contains("AssetTracking")){
                resultIntent = new Intent(getApplicationContext(), DetailTrackingAsetKuActivity.class);

                AssetMyAssetList detail = new AssetMyAssetList();
                detail.setAssetID(Long.valueOf(itemId));

                String detailJson = gsonDetail.toJson(detail);
                resultIntent.putExtra("detail", detailJson);
            }else if(mClickAction.equalsIgnoreCase("RejectAsset") || mClickAction.contains("RejectAsset")){
                resultIntent = new Intent(getApplicationContext(), DetailTrackingAsetKuActivity.class);

                AssetMyAssetList detail = new AssetMyAssetList();
                detail.setAssetID(Long.valueOf(itemId));

                String detailJson = gsonDetail.toJson(detail);
                resultIntent.putExtra("detail", detailJson);
            } else if(mClickAction.equalsIgnoreCase("Asset") || mClickAction.contains("Asset")){
                resultIntent = new Intent(getApplicationContext(), DetailTrackingAsetKuActivity.class);

                AssetMyAssetList detail = new AssetMyAssetList();
                detail.setAssetID(Long.valueOf(itemId));

                String detailJson = gsonDetail.toJson(detail);
                resultIntent.putExtra("detail", detailJson);
            }else if(mClickAction.equalsIgnoreCase("RequestDayOff") || mClickAction.contains("RequestDayOff")){
                resultIntent = new Intent(getApplicationContext(), DetailCutiActivity.class);

                DataCuti detail = new DataCuti();
                detail.setDayOffID(Long.valueOf(itemId));

                String detailJson = gsonDetail.toJson(detail);
                resultIntent.putExtra("detail", detailJson);
            }else if(mClickAction.equalsIgnoreCase("ApproveDayOff") || mClickAction.contains("ApproveDayOff")){
                resultIntent = new Intent(getApplicationContext(), DetailCutiKuActivity.class);

                DataCuti detail = new DataCuti();
                detail.setDayOffID(Long.valueOf(itemId));

                String detailJson = gsonDetail.toJson(detail);
                resultIntent.putExtra("detail", detailJson);
            }else if(mClickAction.equalsIgnoreCase("RequestLoan") || mClickAction.contains("RequestLoan")){
                resultIntent = new Intent(getApplicationContext(), DetailLoanActivity.class);

                DataLoan detail = new DataLoan();
                detail.setLoanID(Long.valueOf(itemId));

                String detailJson = gsonDetail.toJson(detail);
                resultIntent.putExtra("detail", detailJson);
            }else if(mClickAction.equalsIgnoreCase("ApproveLoan") || mClickAction.contains("ApproveLoan")){
                resultIntent = new Intent(getApplicationContext(), DetailLoanKuActivity.class);

                DataLoan detail = new DataLoan();
                detail.setLoanID(Long.valueOf(itemId));

                String detailJson = gsonDetail.toJson(detail);
                resultIntent.putExtra("detail", detailJson);
            }else if(mClickAction.equalsIgnoreCase("RequestOvertime") || mClickAction.contains("RequestOvertime")){
                resultIntent = new Intent(getApplicationContext(), DetailLemburActivity.class);

                DataLembur detail = new DataLembur();
                detail.setOvertimeID(Long.valueOf(itemId));

                String detailJson = gsonDetail.toJson(detail);
                resultIntent.putExtra("detail", detailJson);
            }else if(mClickAction.equalsIgnoreCase("ApproveOvertime") || mClickAction.contains("ApproveOvertime")){
                resultIntent = new Intent(getApplicationContext(), DetailLemburKuActivity.class);

                DataLembur detail = new DataLembur();
                detail.setOvertimeID(Long.valueOf(itemId));

                String detailJson = gsonDetail.toJson(detail);
                resultIntent.putExtra("detail", detailJson);
            }else if(mClickAction.equalsIgnoreCase("RequestReimbursement") || mClickAction.contains("RequestReimbursement")){
                resultIntent = new Intent(getApplicationContext(), DetailClaimActivity.class);

                DataClaim detail = new DataClaim();
                detail.setReimbursementID(Long.valueOf(itemId));

                String detailJson = gsonDetail.toJson(detail);
                resultIntent.putExtra("detail", detailJson);
            }else if(mClickAction.equalsIgnoreCase("ApproveReimbursement") || mClickAction.contains("ApproveReimbursement")){
                resultIntent = new Intent(getApplicationContext(), DetailClaimKuActivity.class);

                DataClaim detail = new DataClaim();
                detail.setReimbursementID(Long.valueOf(itemId));

                String detailJson = gsonDetail.toJson(detail);
                resultIntent.putExtra("detail", detailJson);
            }else if(mClickAction.equalsIgnoreCase("Reprimand") || mClickAction.contains("Reprimand")){
                resultIntent = new Intent(getApplicationContext(), DetailTeguranKuActivity.class);

                DataReprimand detail = new DataReprimand();
                detail.setReprimandID(Long.valueOf(itemId));

                String detailJson = gsonDetail.toJson(detail);
                resultIntent.putExtra("detail", detailJson);
            }else if(mClickAction.equalsIgnoreCase("RequestAttendance") || mClickAction.contains("RequestAttendance")){
                resultIntent = new Intent(getApplicationContext(), DetailRequestAttendanceActivity.class);

                DataRequestAttendance detail = new DataRequestAttendance();
                detail.setAttendanceID(itemId);

                String detailJson = gsonDetail.toJson(detail);
                resultIntent.putExtra("detail", detailJson);
            }else if(mClickAction.equalsIgnoreCase("ApproveAttendance") || mClickAction.contains("ApproveAttendance")){
                resultIntent = new Intent(getApplicationContext(), DetailRequestAttendanceKuActivity.class);

                DataRequestAttendance detail = new DataRequestAttendance();
                detail.setAttendanceID(itemId);

                String detailJson = gsonDetail.toJson(detail);
                resultIntent.putExtra("detail", detailJson);
            }else if(mClickAction.equalsIgnoreCase("NewTask") || mClickAction.contains("NewTask") || mClickAction.contains("Newtask")){
                resultIntent = new Intent(getApplicationContext(), DetailTaskKuActivity.class);

                DataTask detail = new DataTask();
                detail.setTaskHeaderID(Integer.valueOf(itemId));

                String detailJson = gsonDetail.toJson(detail);
                resultIntent.putExtra("detail", detailJson);
            }else if(mClickAction.equalsIgnoreCase("TaskFinish") || mClickAction.contains("TaskFinish")){
                resultIntent = new Intent(getApplicationContext(), DetailTaskActivity.class);

                DataTask detail = new DataTask();
                detail.setTaskHeaderID(Integer.valueOf(itemId));

                String detailJson = gsonDetail.toJson(detail);
                resultIntent.putExtra("detail", detailJson);
            }else if(mClickAction.equalsIgnoreCase("Schedule") || mClickAction.contains("Schedule")){
                resultIntent = new Intent(getApplicationContext(), DetailTaskDailyActivity.class);

                DataTask detail = new DataTask();
                detail.setTaskHeaderID(Integer.valueOf(itemId));

                String detailJson = gsonDetail.toJson(detail);
                resultIntent.putExtra("detail", detailJson);
            }else if(mClickAction.equalsIgnoreCase("ProcessReimbursement") || mClickAction.contains("ProcessReimbursement")){
                resultIntent = new Intent(getApplicationContext(), TransferDetailActivity.class);
                // The transfer screens receive the original body string, not itemId. Body "T-7"
                // passes "T-7" even though the notification id falls back to 19.
                resultIntent.putExtra("detail", mId);
            }else if(mClickAction.equalsIgnoreCase("ProcessLoan") || mClickAction.contains("ProcessLoan")){
                resultIntent = new Intent(getApplicationContext(), TransferDetailActivity.class);
                resultIntent.putExtra("detail", mId);
            }else if(mClickAction.equalsIgnoreCase("RequestChangeProfile") || mTitle.contains("Pengajuan Ubah Profil")){
                resultIntent = new Intent(getApplicationContext(), DetailUpdateProfileActivity.class);

                DataChangeRequestProfile detail = new DataChangeRequestProfile();
                detail.setRequestChangeProfileDataID(itemId);

                String detailJson = gsonDetail.toJson(detail);
                resultIntent.putExtra("detail", detailJson);
            }else if(mClickAction.equalsIgnoreCase("RequestCoaching") || mClickAction.contains("RequestCoaching")){
                resultIntent = new Intent(getApplicationContext(), DetailCoachingKuActivity.class);

                DataCoaching detail = new DataCoaching();
                detail.setMySkillID(itemId);

                String detailJson = gsonDetail.toJson(detail);
                resultIntent.putExtra("detail", detailJson);
            }else if(mClickAction.equalsIgnoreCase("FinishCoaching") || mClickAction.contains("FinishCoaching")){
                resultIntent = new Intent(getApplicationContext(), DetailCoachingActivity.class);

                DataCoaching detail = new DataCoaching();
                detail.setMySkillID(itemId);

                String detailJson = gsonDetail.toJson(detail);
                resultIntent.putExtra("detail", detailJson);
            }else if(mClickAction.equalsIgnoreCase("UpdateWP") || mClickAction.contains("UpdateWP")){
                resultIntent = new Intent(getApplicationContext(), DetailChangeWorkScheduleActivity.class);
                ChangeShift changeShift = new ChangeShift();
                changeShift.setChangeShiftID(itemId);

                String detailJson = gsonDetail.toJson(changeShift);
                resultIntent.putExtra("detail", detailJson);
            }else if(mClickAction.equalsIgnoreCase("GenerateWP") || mClickAction.contains("GenerateWP")){
                resultIntent = new Intent(getApplicationContext(), ChangeWorkScheduleActivity.class);

                // Plain decimal string of itemId, for example "19" when the body did not parse.
                resultIntent.putExtra("detail", String.valueOf(itemId));
            }else if(mClickAction.equalsIgnoreCase("RequestChangeShift") || mClickAction.contains("RequestChangeShift")){
                resultIntent = new Intent(getApplicationContext(), DetailChangeWorkScheduleActivity.class);
                ChangeShift changeShift = new ChangeShift();
                changeShift.setChangeShiftID(itemId);

                String detailJson = gsonDetail.toJson(changeShift);
                resultIntent.putExtra("detail", detailJson);
            }else if(mClickAction.equalsIgnoreCase("RequestOfficialTravel") || mClickAction.contains("RequestOfficialTravel")){
                resultIntent = new Intent(getApplicationContext(), DetailPerjalananDinasActivity.class);
                // itemId is an Integer, so this also resolves to the Serializable putExtra
                // overload, as in handleDataMessage.
                resultIntent.putExtra("detail", itemId);
            }else if(mClickAction.equalsIgnoreCase("ApproveOfficialTravel") || mClickAction.contains("ApproveOfficialTravel")){
                resultIntent = new Intent(getApplicationContext(), DetailPerjalananDinasActivity.class);
                resultIntent.putExtra("detail", itemId);
            }else{
                // Also reached when the action is empty because click_action was missing from the
                // map.
                resultIntent = new Intent(getApplicationContext(), SplashScreenActivity.class);
            }

            // Wake the screen if it is off.
            try {
                // Wake failures are logged in their own catch and do not prevent the notification
                // from being posted.
                if(context == null){
                    context = this;
                }
                PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
                boolean isScreenOn = pm.isScreenOn();
                Log.e("screen on........", "" + isScreenOn);
                if (isScreenOn == false) {
                    PowerManager.WakeLock wl = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.ON_AFTER_RELEASE, "MyLock");
                    wl.acquire(10000);
                    PowerManager.WakeLock wl_cpu = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "MyCpuLock");
                    wl_cpu.acquire(10000);
                }

            }catch (Exception ex){
                Log.v(MyFirebaseMessagingService.class.getSimpleName(),"Error Firebase Open Screen: private void handleErrorDataMessage(String mId, String mTitle, String mMessage, String pesan) " + ex.getMessage());
                ex.printStackTrace();
            }

            // Gives each itemId its own action, for the same reason as in handleDataMessage. Every
            // body that failed to parse shares "dummy_action_19".
            resultIntent.setAction("dummy_action_" + itemId);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                pendingIntent = PendingIntent.getActivity(this, 0, resultIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
            } else {
                pendingIntent = PendingIntent.getActivity(this, 0, resultIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
            }

            final String CHANNEL_ID = "Default";
            NotificationCompat.Builder notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentTitle(mTitle)
                    .setContentText(pesan)/*Body*/
                    .setAutoCancel(true)
                    .setSound(alarmSound)
                    .setPriority(Notification.PRIORITY_HIGH)
                    .setContentIntent(pendingIntent);


            NotificationManager notificationManager = (NotificationManager)
                    getSystemService(Context.NOTIFICATION_SERVICE);
            // This channel setup also sets the sonification content type, unlike the
            // handleDataMessage version. Both use the "Default" id, so whichever creates the
            // channel first on a device fixes its sound and attributes.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                String CHANNEL_NA_DES = "Default channel";
                NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, CHANNEL_NA_DES, NotificationManager.IMPORTANCE_HIGH);
                AudioAttributes audioAttributes = new AudioAttributes.Builder()
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                        .build();
                notificationChannel.enableLights(true);
                notificationChannel.enableVibration(true);
                notificationChannel.setSound(alarmSound, audioAttributes);
                notificationManager.createNotificationChannel(notificationChannel);
            }
            // Posts under itemId, so fallback notifications with the same id replace each other,
            // including every one that fell back to 19.
            notificationManager.notify(itemId, notification.build());
            Log.e("Test", "ErrorHandle");

        } catch (Exception e) {
            e.printStackTrace();
            Log.e("Error","handleErrorDataMessage");
        }
    }
}
