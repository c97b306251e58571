/*
 * Exercises the section attendance screens through the phone helper. Tests pick a date on
 * SectionAttendenceActivity, view that day's marked lectures, approve some or all of them, then
 * open one lecture's students in SectionStudentsAttendenceActivity and save its toggles. The
 * records that pending returns are read again after the app's calls, so the tests expect the
 * server side to change these same objects. In the offline test, saves go to the
 * unsaved_attendence_update queue, and starting Dashboard with the network back sends that queue.
 */
package pgc.edu.pgcteacher.attendance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.List;

import pgc.edu.pgcteacher.R;
import pgc.edu.pgcteacher.model.Section_attendence_offline;
import pgc.edu.pgcteacher.view.activities.Dashboard;
import pgc.edu.pgcteacher.view.activities.SectionAttendenceActivity;
import pgc.edu.pgcteacher.view.activities.SectionStudentsAttendenceActivity;
import stub.server.Db;

/** The marked lectures of a campus and date, approving them, and editing one lecture's students. */
public class SectionApprovalTest extends AttendanceTestBase {
    /** The seeded, not yet approved record of a lecture. */
    private Db.Attendance pending(String timeTableId) {
        // Returns the first record for this timetable id that is still unapproved, so a test works
        // on a record that an earlier approval has not touched.
        for (Db.Attendance a : server.db.attendance) if (a.timeTableId.equals(timeTableId) && !a.approved) return a;
        // Failing here with the id stops a test before it runs against a missing record.
        throw new AssertionError(timeTableId);
    }

    private void openLecture(Db.Attendance a) {
        LocalDate d = a.date;
        // The Date extra is year/month/day without padding, so 5 March 2027 becomes "2027/3/5".
        // The section id goes into both Class_Section_ID and Section_ID.
        phone.start(SectionStudentsAttendenceActivity.class, new Intent(RuntimeEnvironment.getApplication(), SectionStudentsAttendenceActivity.class)
                .putExtra("Campus_ID", a.slot.campus.id).putExtra("Class_Section_ID", a.slot.section.id)
                .putExtra("Time_Table_Detail_ID", a.slot.id).putExtra("Section_ID", a.slot.section.id)
                .putExtra("Date", d.getYear() + "/" + d.getMonthValue() + "/" + d.getDayOfMonth()));
    }

    @Test
    public void approvedLecturesLeaveTheListAndItsStudentsUpdate() {
        Db.Attendance first = pending("101"), second = pending("102");   // North Campus, same day
        signIn(EMS_USER, EMS_PASSWORD);
        phone.start(SectionAttendenceActivity.class);
        ((DatePicker) phone.view("date")).updateDate(first.date.getYear(), first.date.getMonthValue() - 1, first.date.getDayOfMonth());
        // The picker line above subtracts one from the month because DatePicker months count from
        // zero; view then loads the lectures of that date.
        phone.click("view");
        // The seed has four unapproved lectures for this campus and date, one row each.
        assertEquals(4, rows());
        assertEquals(View.GONE, phone.current().findViewById(R.id.loader).getVisibility());    // the overlay goes once the replies are in
        assertEquals("1", text("sr"));
        // Ticks only row 0, the lecture of record 101, so approving must leave 102 unapproved.
        phone.click("approve_single_checkbox", 0);
        phone.click("Approve_btn");
        // The expected toast text ends with a space and is compared exactly.
        assertEquals("Saved ", phone.toast());
        assertTrue(first.approved);
        assertFalse(second.approved);
        // The approved row is dropped from the list, so 4 rows become 3.
        assertEquals(3, rows());
        phone.click("view_students_btn", 0);                      // now the 09:00 lecture
        assertTrue(phone.current() instanceof SectionStudentsAttendenceActivity);
        assertEquals("1", text("sr"));
        // Row 1 starts toggled on, so after row 0 is toggled too, saving sends both students as
        // absent in row order.
        assertTrue(((ToggleButton) phone.view("toggle", 1)).isChecked());    // PGC2202 absent
        phone.click("toggle", 0);
        phone.click("update_btn");
        assertEquals(List.of("82201", "82202"), second.absent);
    }

    /** Approving every lecture of the date empties the list rather than leaving the approved rows. */
    @Test
    public void approvingEveryLectureEmptiesTheList() {
        Db.Attendance first = pending("101");
        signIn(EMS_USER, EMS_PASSWORD);
        phone.start(SectionAttendenceActivity.class);
        ((DatePicker) phone.view("date")).updateDate(first.date.getYear(), first.date.getMonthValue() - 1, first.date.getDayOfMonth());
        phone.click("view");
        // Select-all ticks every row, so the approval below covers the whole date.
        phone.click("approve_all_checkbox");
        phone.click("Approve_btn");
        assertEquals(0, rows());
    }

    @Test
    public void offlineEditsKeepOnlineTogglesAndQueueEachLecture() {
        Db.Attendance morning = pending("101"), afternoon = pending("103");   // one section, two lectures
        signIn(EMS_USER, EMS_PASSWORD);
        openLecture(morning);
        phone.click("toggle", 0);                                  // online edit, kept on the phone
        openLecture(afternoon);
        // The network goes off only after both lectures have been opened online.
        phone.network(false);
        // Reopened offline, row 0 must still show the toggle that was set online but never saved.
        openLecture(morning);
        assertTrue(((ToggleButton) phone.view("toggle", 0)).isChecked());
        phone.click("update_btn");
        assertTrue(ShadowToast.showedToast("Saved to offline attendance list."));
        openLecture(afternoon);
        phone.click("update_btn");
        // Each offline update is queued as its own entry, in the order it was saved.
        List<Section_attendence_offline> queue = stored("unsaved_attendence_update", "lis_rem", Section_attendence_offline.class);
        assertEquals(2, queue.size());
        // The attendance ids are stored as array text, and only its first element is checked.
        assertTrue(queue.get(0).getAttendanceIDs().startsWith("[\"3\""));
        assertEquals(List.of(), morning.absent);                   // nothing reached the server
        // Changing the server value after queueing shows that sending the queue writes it back.
        afternoon.absent = List.of();                              // changed meanwhile: the queued update restores it

        phone.network(true);
        phone.start(Dashboard.class);                              // sends the queue, front first
        // Both lectures end up with the same absentee, and the afternoon's change is overwritten.
        assertEquals(List.of("82101"), morning.absent);
        assertEquals(List.of("82101"), afternoon.absent);
        assertTrue(stored("unsaved_attendence_update", "lis_rem", Section_attendence_offline.class).isEmpty());
    }

    private int rows() {
        // Counts adapter items, not laid-out views, so rows that are off screen are counted too.
        return ((RecyclerView) phone.view("LeaveStatusRecycler")).getAdapter().getItemCount();
    }
}
