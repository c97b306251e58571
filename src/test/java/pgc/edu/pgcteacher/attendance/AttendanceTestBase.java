package pgc.edu.pgcteacher.attendance;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.widget.ToggleButton;

import java.time.DayOfWeek;
import java.util.List;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import pgc.edu.pgcteacher.ServerTestBase;
import pgc.edu.pgcteacher.controller.utils.ComplexPreferences;
import stub.server.Db;

/** Today's lectures for the seeded teachers on any weekday and the app's stored lists. */
public abstract class AttendanceTestBase extends ServerTestBase {
    @Before
    public void lecturesToday() {
        // The seed has no Sunday lectures: on a Sunday, Monday's move to today.
        if (Db.today().getDayOfWeek() == DayOfWeek.SUNDAY)
            for (Db.Slot s : server.db.slots) if (s.day.equals("Monday")) s.day = "Sunday";
    }

    /** Today's lectures of a teacher in the order the grid shows them. */
    protected List<Db.Slot> today(String teacherId) {
        return server.db.slots(teacherId, Db.today().getDayOfWeek());
    }

    protected static <T> List<T> stored(String file, String key, Class<T> cls) {
        return ComplexPreferences.getComplexPreferences(RuntimeEnvironment.getApplication(), file, Context.MODE_PRIVATE).getObjectsList(key, cls);
    }

    /** The resource a view's background was loaded from. */
    protected int background(View v) {
        return shadowOf(v.getBackground()).getCreatedFromResId();
    }

    /** Signs in and opens today's lectures from the Dashboard card. */
    protected void openGrid(String user, String password) {
        signIn(user, password);
        phone.click("std_attandence");
    }

    /** The attendance toggle of one student on the marking screen (its id is position + 100). */
    protected ToggleButton toggle(int position) {
        return phone.current().findViewById(100 + position);
    }

    protected void tapToggle(int position) {
        toggle(position).performClick();
        phone.settle();
    }
}
