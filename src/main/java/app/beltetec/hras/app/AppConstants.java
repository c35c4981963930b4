package app.beltetec.hras.app;

/**
 * App-wide flags and limits. Most fields are public and non-final, so any code can reassign them
 * and every screen sees the change.
 */
public class AppConstants {

    public static final Boolean REQUEST_ATTENDANCE = true;                  //Flag get data feature Attendance

    /**
     * These permission flags start false and stay false until code sets them at runtime.
     */
    public static boolean CanApproveVoid = false;                  //Flag if user can approve void
    public static boolean AllowMock = false;                          //AllowMock Location
    public static boolean AllowVerification = false;                          //Allow Verification Location

    public static int TIMEOUT_REQUEST = 60;                         //timeout to server default 60 second
    public static int TIMEOUT_REQUEST_5MENIT = 300;                         //timeout to server 300 second
    public static int TIMEOUT_REQUEST_EWA = 120;                         //timeout to server 120 second

    public static int SIZE_MARKER = 40;
    public static int SIZE_NUMBER = 10;

    public static int SIZE_COMPRESS_1 = 28;
    public static int SIZE_COMPRESS_2 = 50;
    public static int SIZE_COMPRESS_3 = 70;

    public static int PREF_IGNORED = 100;   //flag Pref ignored
    public static int GPS_REQUEST = 155; //flag for request enable GPS

    public static int addMaxdaysApproveLoan = 180;   //flag for max days loan request apporve,
    public static int addMaxdays1Year = 365;    //flag for 1 year,
    /**
     * Despite the name, this holds 30, a count of days.
     */
    public static int addMaxdays30Year = 30;    //flag for 30 days
    public static int addMaxdaysManual = 30;    //flag for 30 days manual

    public static int addMindaysZero = 0;    //flag for Min Days Zero

    public static int addMindays1Day = 1;   //flag for Min 1 day

    public static int addMindaysCuti = -7;   //flag for days back a leave may start
    public static int addMaxdaysCuti = 7;   //flag for days ahead a short leave may start
    public static int addMindaysLembur = -3;   //flag for days back an overtime may be
    public static int addMaxdaysLembur = 0;   //flag for days ahead an overtime may be
    public static int addMindaysReimburse = -30;   //flag for days back a receipt may be
    public static int addMaxdaysReimburse = 0;   //flag for days ahead a receipt may be

    public static int addLemburOption = 10;   //flag for Max overtime option

    /**
     * These flags are strings, so they must be compared with equals, not as numbers.
     */
    public static String LOAD_DATA_FLAG = "109";
    public static String FILTER_BACK_FLAG = "1";   //flagging for back screen
    public static String REQUEST_EWA_BACK_FLAG = "4";   //flagging for back screen "Request Ewa"
    public static String BACK_FLAG = "3";       //flagging for back screen

    /**
     * Each ID must stay unique. Posting a notification with an ID that is already shown replaces
     * that notification.
     */
    public static final int NOTIFICATION_ABSEN_IN_ID = 1;
    public static final int NOTIFICATION_ABSEN_OUT_ID = 2;
    public static final int NOTIFICATION_BREAK_START_ID = 3;
    public static final int NOTIFICATION_BREAK_END_ID = 4;
    public static final int NOTIFICATION_GENERAL = 5;

    public static String NOWACS = "080000000000";

    // Keys for location data
    public static final String LOCATION_LATITUDE = "LATITUDE";
    public static final String LOCATION_LONGITUDE = "LONGITUDE";
    public static final String LOCATION_ADDRESS = "LOCATION_ADDRESS";

    public static int RANGE_DISTANCE_BOUNDS = 100;
    /**
     * Stored as text, unlike the int RANGE_DISTANCE_BOUNDS, so callers must parse it.
     */
    public static String RANGE_DISTANCE_NULL = "40";

    // Lottie Loop and speed setting
    public static boolean LOTTIE_LOOP_DIALOG_ERROR = true;
    /**
     * Lottie plays at 1.0 for normal speed, so .6f plays at 60 percent.
     */
    public static float SPEED_LOTTIE_DIALOG_ERROR = .6f;

    public static boolean LOTTIE_LOOP_DIALOG_WARNING = true;
    public static float SPEED_LOTTIE_DIALOG_WARNING = .6f;

    public static boolean LOTTIE_LOOP_DIALOG_SUCCESS = true;
    public static float SPEED_LOTTIE_DIALOG_SUCCESS = .6f;

    public static boolean LOTTIE_LOOP_DIALOG_CONFIRM = true;
    public static float SPEED_LOTTIE_DIALOG_CONFIRM = 1.0f;

    // Logout Permission
    public static String LogoutPermission = "12";


    //Constanta Simasjiwa

    public static String CIN_SIMASJIWA = "YOUR_SIMASJIWA_CIN";
    public static String TOKEN_SIMASJIWA = "YOUR_SIMASJIWA_TOKEN";
    public static String TRXID_SIMASJIWA = "YOUR_SIMASJIWA_TRXID";


    public static String BAHASA_INDONESIA = "Indonesia";
    public static String BAHASA_ENGLISH = "English";
}
