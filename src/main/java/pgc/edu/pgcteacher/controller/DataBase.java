package pgc.edu.pgcteacher.controller;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import pgc.edu.pgcteacher.view.todoDao.TodoDao;

/**
 * The local store of to-do notes, one table of Todo rows, queried on the calling (main) thread.
 */
public class DataBase extends SQLiteOpenHelper {
    private static DataBase instance;
    private final Context context;
    private final TodoDao dao = new TodoDao(this);

    private DataBase(Context context) {
        super(context, "todo.db", null, 1);
        this.context = context;
    }

    /**
     * One instance per application; a new application (as in each test) gets a new one.
     */
    public static synchronized DataBase getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new DataBase(context.getApplicationContext());
        }
        return instance;
    }

    public TodoDao getDao() {
        return dao;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE todo (id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, description TEXT,"
                + " start_time TEXT, start_date TEXT, u_name TEXT, selected INTEGER NOT NULL DEFAULT 0)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
