package pgc.edu.pgcteacher.controller.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import pgc.edu.pgcteacher.controller.interfaces.ApiInterface;
import pgc.edu.pgcteacher.model.Logout_sender;
import pgc.edu.pgcteacher.model.TeacherInfo;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit interface of both back ends. EMS calls use JSON bodies and names like
 * "get_teacher_timetable", CMS calls form fields and "*.ashx" names; both go to the one base URL,
 * which the system property pgc.baseUrl can override (tests point it at their own server).
 */
public class ApiUtils {
    public static String BASE_URL = System.getProperty("pgc.baseUrl", "http://127.0.0.1:8080/");

    /**
     * A new interface on every call, so a changed BASE_URL takes effect at once. The Gson is a
     * plain one: several models have no @Expose.
     */
    public static ApiInterface getApiInterface() {
        return new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .build()
                .create(ApiInterface.class);
    }

    public static ApiInterface getApiInterfaceCMS() {
        return getApiInterface();
    }

    /**
     * Clears the stored profile and the singleton's teacher before returning, so the Login screen
     * the caller starts next opens signed out; then tells the teacher's back end, without waiting
     * for or reading its reply.
     */
    public static void logout(Context context) {
        ComplexPreferences preferences = ComplexPreferences.getComplexPreferences(context, "teacher_info", Context.MODE_PRIVATE);
        TeacherInfo teacher = preferences.getObject("teacher", TeacherInfo.class);
        if (teacher == null) {
            teacher = AppSingleton.getTeacherInfo();
        }
        preferences.removeObject("teacher");
        preferences.commit();
        AppSingleton.setTeacherInfo(null);
        if (teacher == null) {
            return;
        }
        Observable<?> call = Boolean.FALSE.equals(teacher.getEMS())
                ? getApiInterfaceCMS().logout("TeacherPortalLogout.ashx", ApplicationConstants.Application_Version, "Teacher Portal",
                ApplicationConstants.Device_IMEI, teacher.getTeacherUsername() + "@college.example")
                : getApiInterface().logoutems("logout", new Logout_sender(teacher.getTeacherId()));
        call.subscribeOn(Schedulers.io()).subscribe(reply -> { }, error -> { });
    }
}
