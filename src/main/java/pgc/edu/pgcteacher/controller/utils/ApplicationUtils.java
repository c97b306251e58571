package pgc.edu.pgcteacher.controller.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.WindowManager;

import com.google.gson.Gson;

import java.util.ArrayList;

import io.reactivex.schedulers.Schedulers;
import pgc.edu.pgcteacher.model.Check_sender;
import pgc.edu.pgcteacher.model.TeacherInfo;

public class ApplicationUtils {

    /**
     * Same test as the Activity.isNetworkAvailable extension: true only when an active network is
     * connected.
     */
    public static boolean isNetworkConnected(Context context) {
        Object manager = context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager instanceof ConnectivityManager ? ((ConnectivityManager) manager).getActiveNetworkInfo() : null;
        return info != null && info.isConnected();
    }

    /**
     * Returned unshown. Most callers never dismiss it and show their loader view instead, so even
     * when shown it neither dims nor takes touches or keys from the screen behind it.
     */
    public static ProgressDialog getProgressDialogCustom(Context context, String message) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(message);
        dialog.setCancelable(true);
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        return dialog;
    }

    /**
     * Sends session_checker for the signed-in teacher; the reply is not read.
     */
    public static void session_check() {
        TeacherInfo teacher = AppSingleton.getTeacherInfo();
        if (teacher == null) {
            return;
        }
        ApiUtils.getApiInterface().session_checker("session_checker", new Check_sender(teacher.getTeacherId(), ApplicationConstants.Device_IMEI))
                .subscribeOn(Schedulers.io()).subscribe(reply -> { }, error -> { });
    }

    /**
     * Joins the ids as a JSON array text, ["id1","id2"], the form of the app's other joined fields.
     */
    public static String listToString(ArrayList<String> list) {
        return new Gson().toJson(list);
    }
}
