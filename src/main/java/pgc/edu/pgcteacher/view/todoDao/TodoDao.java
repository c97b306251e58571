package pgc.edu.pgcteacher.view.todoDao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

import pgc.edu.pgcteacher.model.Todo;

/**
 * Reads and writes the todo table of DataBase; update and delete find the row by the id insert
 * gave the note.
 */
public class TodoDao {
    private final SQLiteOpenHelper helper;

    public TodoDao(SQLiteOpenHelper helper) {
        this.helper = helper;
    }

    public void insert(Todo todo) {
        // SQLite's insert returns the new rowid, or -1 on failure, and that value becomes the
        // object's id either way.
        todo.setId(helper.getWritableDatabase().insert("todo", null, values(todo)));
    }

    public void update(Todo todo) {
        helper.getWritableDatabase().update("todo", values(todo), "id = ?", new String[]{String.valueOf(todo.getId())});
    }

    public void delete(Todo todo) {
        helper.getWritableDatabase().delete("todo", "id = ?", new String[]{String.valueOf(todo.getId())});
    }

    /**
     * The notes of one user, newest first.
     */
    public ArrayList<Todo> getAllTodos(String username) {
        ArrayList<Todo> todos = new ArrayList<>();
        // Try-with-resources closes the cursor even when a column lookup throws. Ordering by id
        // descending gives newest first as long as ids grow with each insert.
        try (Cursor c = helper.getReadableDatabase().query("todo", null, "u_name = ?", new String[]{username}, null, null, "id DESC")) {
            while (c.moveToNext()) {
                Todo todo = new Todo(c.getString(c.getColumnIndexOrThrow("title")), c.getString(c.getColumnIndexOrThrow("description")),
                        c.getString(c.getColumnIndexOrThrow("start_date")), c.getString(c.getColumnIndexOrThrow("start_time")), username);
                todo.setId(c.getLong(c.getColumnIndexOrThrow("id")));
                // The flag is stored as 1 or 0 by values, and any nonzero value reads back as
                // true.
                todo.setSelected(c.getInt(c.getColumnIndexOrThrow("selected")) != 0);
                todos.add(todo);
            }
        }
        return todos;
    }

    private static ContentValues values(Todo todo) {
        ContentValues values = new ContentValues();
        values.put("title", todo.getTitle());
        values.put("description", todo.getDescription());
        values.put("start_time", todo.getStartTime());
        values.put("start_date", todo.getStartDate());
        values.put("u_name", todo.getU_name());
        values.put("selected", todo.isSelected() ? 1 : 0);
        return values;
    }
}
