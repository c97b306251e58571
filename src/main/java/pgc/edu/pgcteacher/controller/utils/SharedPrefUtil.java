package pgc.edu.pgcteacher.controller.utils;

import android.content.Context;

/**
 * Plain string values in the app's own SharedPreferences file; Login writes "Role".
 */
public class SharedPrefUtil {
    private static final String FILE = "pgc_teacher";

    public String getSharedPrefValue(Context context, String key) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE).getString(key, "");
    }

    public void setSharedPrefValue(Context context, String key, String value) {
        context.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit().putString(key, value).commit();
    }
}
