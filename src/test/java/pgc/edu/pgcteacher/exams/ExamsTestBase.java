package pgc.edu.pgcteacher.exams;

import android.widget.EditText;

import org.robolectric.annotation.Config;

import pgc.edu.pgcteacher.ServerTestBase;
import stub.server.Db;

/** A tall screen shows every row of a section. */
@Config(qualifiers = "h1200dp")
public abstract class ExamsTestBase extends ServerTestBase {
    protected EditText marks(int row) {
        return (EditText) phone.view("marks", row);
    }

    /** The stored result of a student (by enrollment id) in an exam schedule. */
    protected Db.Result result(String examId, String enrollmentId) {
        for (Db.Result r : server.db.results) if (r.examId.equals(examId) && r.enrollmentId.equals(enrollmentId)) return r;
        return null;
    }
}
