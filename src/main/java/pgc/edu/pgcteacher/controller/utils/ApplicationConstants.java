/*
 * Plain String constants with no logic. Application_Version and Device_IMEI go into the CMS
 * sign-in and logout calls and the session check.
 */
package pgc.edu.pgcteacher.controller.utils;

/**
 * Values sent with every request and the texts of the common Toasts.
 */
public class ApplicationConstants {
    public static final String Application_Version = "1.0";
    public static final String Device_IMEI = "000000000000000";
    public static final String NO_DATA_FOUND = "No Data Found";
    /**
     * Login shows CONNECTION_FAILURE when no network is connected, TIME_OUT when a call errors,
     * and Try_AGAIN when a sign-in is refused without a message.
     */
    public static final String CONNECTION_FAILURE = "No internet connection";
    public static final String Try_AGAIN = "Something went wrong, please try again";
    public static final String TIME_OUT = "Request failed, please try again";
    public static final String RATE_APP_URL = "market://details?id=pgc.edu.pgcteacher";
    public static final String SHARE_APP_URL = "https://play.google.com/store/apps/details?id=pgc.edu.pgcteacher";
}
