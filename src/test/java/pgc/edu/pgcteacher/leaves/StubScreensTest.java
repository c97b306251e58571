/*
 * Opens four screens in turn by explicit intent after an EMS sign-in and checks the lists that
 * each builds in its own code. Two fill a fixed number of rows, and two leave their list without
 * an adapter.
 */
package pgc.edu.pgcteacher.leaves;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import pgc.edu.pgcteacher.ServerTestBase;
import pgc.edu.pgcteacher.view.activities.SendSmsActivity;
import pgc.edu.pgcteacher.view.activities.SrudentLeaveStatusActivity;
import pgc.edu.pgcteacher.view.activities.StudentLeavesActivity;
import pgc.edu.pgcteacher.view.activities.StudentLeavesDetailsActivity;

/** Screens without server calls, each opened from an explicit intent, show what their code builds. */
public class StubScreensTest extends ServerTestBase {
    /**
     * Starts the screen and returns the adapter of the RecyclerView with the given id name, or
     * null when the screen sets none.
     */
    private RecyclerView.Adapter<?> open(Class<? extends Activity> screen, String list) {
        phone.start(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
        return ((RecyclerView) phone.view(list)).getAdapter();
    }

    @Test
    public void screensShowTheirBuiltRows() {
        signIn(EMS_USER, EMS_PASSWORD);
        assertEquals(100, open(SendSmsActivity.class, "sndSmsRecycler").getItemCount());
        assertEquals("BSCS", text("program"));
        assertEquals(50, open(StudentLeavesActivity.class, "std_leaves_r_view").getItemCount());
        assertEquals("September", text("month"));
        // The two status screens share the list id LeaveStatusRecycler, and neither sets an
        // adapter on it.
        assertNull(open(StudentLeavesDetailsActivity.class, "LeaveStatusRecycler"));
        assertNull(open(SrudentLeaveStatusActivity.class, "LeaveStatusRecycler"));
    }
}
