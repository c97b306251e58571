/*
 * Drives the student leave form against the test server: it opens the form by explicit intent
 * after an EMS sign-in, looks a student up by id, picks a leave type and a date range, and checks
 * the leave rows that the server's database gains. The helpers share the phone and server of the
 * base class. find has to run before save, since Save is shown only after a student has been found
 * and is hidden again after an unknown id.
 */
package pgc.edu.pgcteacher.leaves;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.DatePicker;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;

import pgc.edu.pgcteacher.R;
import pgc.edu.pgcteacher.ServerTestBase;
import pgc.edu.pgcteacher.view.activities.AddStudentLeaveActvity;
import stub.server.Db;

public class AddLeaveTest extends ServerTestBase {
    private void open() {
        signIn(EMS_USER, EMS_PASSWORD);
        phone.start(AddStudentLeaveActvity.class, new Intent(RuntimeEnvironment.getApplication(), AddStudentLeaveActvity.class));
    }

    private void find(String studentId) {
        phone.type("student_id", studentId);
        phone.click("submit");
    }

    /**
     * Both pickers are set in January 2030 because DatePicker months count from 0. For example,
     * dates(5, 7) gives 5 to 7 January, which is the three days the success toast reports.
     */
    private void dates(int fromDay, int toDay) {
        ((DatePicker) phone.view("datefrom")).updateDate(2030, 0, fromDay);
        ((DatePicker) phone.view("dateto")).updateDate(2030, 0, toDay);
    }

    private boolean saveShown() {
        return phone.current().findViewById(R.id.save).getVisibility() == View.VISIBLE;
    }

    private Db.Leave lastLeave() {
        return server.db.leaves.get(server.db.leaves.size() - 1);
    }

    @Test
    public void emptyAndUnknownIdsAreRefusedAndAFoundStudentGetsTheLeave() {
        open();
        phone.click("submit");
        assertEquals("Please Enter Student Id ", phone.toast());
        assertFalse(server.calls.contains("TeacherPortalGetStudentInfo.ashx"));
        find("PGC2105");
        assertTrue(saveShown());
        find("PGC9999");
        assertEquals("Invalid Student", phone.toast());
        assertFalse(saveShown());                    // Save no longer records the leave for PGC2105
        find("PGC2106");
        phone.pick("leave_options", 1);
        dates(5, 7);
        phone.type("remarks", "Cousin's wedding");
        // The count is read just before Save, so the later check proves that exactly one leave row
        // was added.
        int before = server.db.leaves.size();
        phone.click("save");
        assertEquals("Casual Leave of 3 day(s) added for Zainab Malik, waiting for approval", phone.toast());
        assertEquals(before + 1, server.db.leaves.size());
        assertEquals("82106", lastLeave().enrollmentId);
        assertEquals(LocalDate.of(2030, 1, 5), lastLeave().from);
        assertFalse(lastLeave().approved);
    }

    @Test
    public void saveSendsTheServersTypeIdAndShowsItsRefusals() {
        // The three leave types get ids that differ from their list positions. Picking option 2
        // must therefore send the server's id 9 rather than a position.
        String[] ids = {"7", "8", "9"};
        for (int i = 0; i < ids.length; i++) server.db.leaveTypes.get(i).id = ids[i];
        open();
        find("PGC2105");
        phone.pick("leave_options", 2);
        // The range 9 to 8 January is refused with a toast and leaves the row count unchanged.
        // Swapping it to 8 to 9 then saves.
        dates(9, 8);
        int before = server.db.leaves.size();
        phone.click("save");
        assertEquals("Date To is before Date From", phone.toast());
        assertEquals(before, server.db.leaves.size());
        dates(8, 9);
        phone.click("save");
        assertEquals("9", lastLeave().typeId);
    }
}
