package pgc.edu.pgcteacher.controller.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Objects stored as Gson JSON in the SharedPreferences file of the given name, one file per name.
 * Puts take effect on commit, which writes synchronously so the next screen reads them at once.
 */
public class ComplexPreferences {
    private static final Gson GSON = new Gson();
    private final SharedPreferences preferences;
    private final SharedPreferences.Editor editor;

    private ComplexPreferences(Context context, String name, int mode) {
        preferences = context.getSharedPreferences(name, mode);
        editor = preferences.edit();
    }

    public static ComplexPreferences getComplexPreferences(Context context, String name, int mode) {
        return new ComplexPreferences(context, name, mode);
    }

    public void putObject(String key, Object value) {
        editor.putString(key, GSON.toJson(value));
    }

    public void removeObject(String key) {
        editor.remove(key);
    }

    public void commit() {
        editor.commit();
    }

    /**
     * Null when nothing is stored under key.
     */
    public <T> T getObject(String key, Class<T> cls) {
        String json = preferences.getString(key, null);
        return json == null ? null : GSON.fromJson(json, cls);
    }

    /**
     * Null when nothing is stored under key; otherwise a mutable ArrayList of real cls elements.
     */
    @SuppressWarnings("unchecked")
    public <T> List<T> getObjectsList(String key, Class<T> cls) {
        String json = preferences.getString(key, null);
        return json == null ? null : (List<T>) GSON.fromJson(json, TypeToken.getParameterized(ArrayList.class, cls).getType());
    }
}
