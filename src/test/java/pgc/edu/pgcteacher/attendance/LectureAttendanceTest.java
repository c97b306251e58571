/*
 * Exercises the lecture attendance flow end to end against the stub back-end: the day's lecture
 * grid and its banner colours, the marking screen's toggles and counts, saving with the network on
 * or off, reopening a marked lecture, and the update screen. Tests seed records through
 * server.db.mark and drive the screens through the phone driver. They check the result on the
 * server, in the app's stored preference lists, or in the drawable a banner was loaded from. A
 * checked toggle stands for an absent student, as the saved absentee lists show.
 */
package pgc.edu.pgcteacher.attendance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import pgc.edu.pgcteacher.R;
import pgc.edu.pgcteacher.controller.utils.ApplicationConstants;
import pgc.edu.pgcteacher.model.LectureStudentAttendenceModel;
import pgc.edu.pgcteacher.model.LectureStudentAttendenceModel_CMS;
import pgc.edu.pgcteacher.model.Remaining_list;
import pgc.edu.pgcteacher.view.activities.StudentAttendenceActivity;
import pgc.edu.pgcteacher.view.activities.StudentAttendenceMarkActivity;
import pgc.edu.pgcteacher.view.activities.StudentAttendenceUpdateActivity;
import stub.server.Db;

/** Today's lectures, marking, saving online and offline, updating and the read-only view. */
public class LectureAttendanceTest extends AttendanceTestBase {

    @Test
    public void emsGridShowsTodaysLecturesColouredByState() {
        List<Db.Slot> slots = today("1001");
        // Slot 0 stays unmarked, slot 1 is marked and approved, and slot 2 is only marked, so the
        // three banners show the three states.
        server.db.mark(slots.get(1), Db.today(), "1001", List.of()).approved = true;
        server.db.mark(slots.get(2), Db.today(), "1001", List.of());
        openGrid(EMS_USER, EMS_PASSWORD);
        assertTrue(phone.screen(), phone.current() instanceof StudentAttendenceActivity);
        assertEquals(slots.get(0).subject.name, text("subject_name", 0));
        assertEquals(R.drawable.btn_border_top_unmarked, background(phone.view("lecture_banner", 0)));
        assertEquals(R.drawable.btn_border_top_approved, background(phone.view("lecture_banner", 1)));
        assertEquals(R.drawable.btn_border_top_marked, background(phone.view("lecture_banner", 2)));
    }

    @Test
    public void cmsGridSwapsColoursAndShowsTheCacheOffline() {
        List<Db.Slot> slots = today("1002");
        server.db.mark(slots.get(1), Db.today(), "1002", List.of()).approved = true;
        server.db.mark(slots.get(2), Db.today(), "1002", List.of());
        openGrid(CMS_USER, CMS_PASSWORD);
        assertEquals(R.drawable.btn_border_top_approved, background(phone.view("lecture_banner", 1)));
        assertEquals(R.drawable.btn_border_top_marked, background(phone.view("lecture_banner", 2)));
        phone.network(false);
        // Restarting the grid with the network off shows the failure toast. The third tile still
        // carries its subject and marked colour from the list cached during the online visit.
        phone.start(StudentAttendenceActivity.class);
        assertEquals(ApplicationConstants.CONNECTION_FAILURE, phone.toast());
        assertEquals(slots.get(2).subject.name, text("subject_name", 2));
        assertEquals(R.drawable.btn_border_top_marked, background(phone.view("lecture_banner", 2)));
    }

    @Test
    public void emsMarkAndSaveThenReloadShowsTheAbsentees() {
        Db.Slot slot = today("1001").get(1);      // section ICS-II B: PGC2205 is struck off
        openGrid(EMS_USER, EMS_PASSWORD);
        phone.click("lec_rl", 1);
        assertTrue(phone.current() instanceof StudentAttendenceMarkActivity);
        assertEquals(View.GONE, toggle(4).getVisibility());      // the struck-off student has no toggle
        assertTrue(phone.screen().contains("Struck off"));
        // Counts start at four present and one absent, with the struck-off student counted as
        // absent; tapping the first toggle moves them to 3 and 2.
        assertEquals("4", text("present_count", 0));
        assertEquals("1", text("abs_count", 0));
        tapToggle(0);
        assertEquals("3", text("present_count", 0));
        assertEquals("2", text("abs_count", 0));
        phone.click("Save_btn");
        assertTrue(phone.screen(), phone.screen().contains("Total Absent : 2"));
        // Confirms the save dialog.
        phone.button("positive");
        assertEquals("Attendance saved", phone.toast());
        assertTrue(phone.current() instanceof StudentAttendenceActivity);
        // Only the tapped student reaches the server as absent; the struck-off student is not
        // sent.
        assertEquals(List.of("82201"), server.db.record(slot.id, Db.today()).absent);
        assertEquals(R.drawable.btn_border_top_marked, background(phone.view("lecture_banner", 1)));
        phone.click("lec_rl", 1);
        // A reopened marked lecture offers Update and shows the saved marks.
        assertEquals("Update", text("Save_btn", 0));
        assertTrue(toggle(0).isChecked());
        assertFalse(toggle(2).isChecked());
    }

    @Test
    public void cmsMarkedLectureReopensThroughApprovalDataAndUpdates() {
        Db.Slot slot = today("1002").get(0);      // section FSc-I M
        openGrid(CMS_USER, CMS_PASSWORD);
        phone.click("lec_rl", 0);
        tapToggle(1);
        phone.click("Save_btn");
        phone.button("positive");
        assertTrue(phone.current() instanceof StudentAttendenceActivity);
        // Tapping the second toggle sent 82302 as the only absentee.
        assertEquals(List.of("82302"), server.db.record(slot.id, Db.today()).absent);
        assertEquals(R.drawable.btn_border_top_marked, background(phone.view("lecture_banner", 0)));
        phone.click("lec_rl", 0);                  // a marked CMS tile opens on the first tap
        // The reopen fetched the approval data endpoint, and the saved mark came back checked.
        assertTrue(server.calls.contains("TeacherPortalGetAttenAprData.ashx"));
        assertTrue(toggle(1).isChecked());
        tapToggle(1);
        tapToggle(2);
        phone.click("Save_btn");
        phone.button("positive");
        // Clearing the second student and marking the third replaces the record's absentees rather
        // than adding to them.
        assertEquals(List.of("82303"), server.db.record(slot.id, Db.today()).absent);
    }

    @Test
    public void offlineSaveQueuesTheMarksAndGreysTheTile() {
        Db.Slot slot = today("1001").get(1);
        openGrid(EMS_USER, EMS_PASSWORD);
        phone.click("lec_rl", 1);
        // The network goes off after the marking screen has loaded, so only the save runs offline.
        phone.network(false);
        tapToggle(0);
        phone.click("Save_btn");
        phone.button("positive");
        assertTrue(phone.current() instanceof StudentAttendenceActivity);
        // Nothing reaches the server. Instead, one queued entry holds the lecture's timetable id
        // and the section's students, starting with the first student.
        assertNull(server.db.record(slot.id, Db.today()));
        List<Remaining_list> queue = stored("unsaved_attendence", "lis_rem", Remaining_list.class);
        assertEquals(1, queue.size());
        assertEquals(slot.id, queue.get(0).getTimeTableID());
        assertEquals(server.db.students(slot.section.id).get(0).enrollmentId, queue.get(0).getEnrollment().get(0).getEnrollmentId());
        assertEquals(R.drawable.btn_border_top_offline, background(phone.view("lecture_banner", 1)));
    }

    @Test
    public void approvedLectureOpensReadOnly() {
        server.db.mark(today("1001").get(0), Db.today(), "1001", List.of("82101")).approved = true;
        openGrid(EMS_USER, EMS_PASSWORD);
        phone.click("lec_rl", 0);
        // Approval hides the save button as INVISIBLE, which keeps its space, and the first toggle
        // shows its saved absence but cannot be changed.
        assertEquals(View.INVISIBLE, phone.current().findViewById(R.id.Save_btn).getVisibility());
        assertTrue(toggle(0).isChecked());
        assertFalse(toggle(0).isEnabled());
    }

    @Test
    public void updateScreenFromIntentQueuesOfflineUnderTheWeekdayList() {
        Db.Slot slot = today("1001").get(0);
        server.db.mark(slot, Db.today(), "1001", List.of("82101"));
        openGrid(EMS_USER, EMS_PASSWORD);
        updateOffline(slot, EMS_USER);
        // The queued update greys the first lecture in the list cached under today's weekday name.
        assertEquals("greyo", stored("lec_attendence", "lectures" + Db.dayName(Db.today().getDayOfWeek()),
                LectureStudentAttendenceModel.class).get(0).getColorName());
    }

    @Test
    public void cmsUpdateScreenQueuesOfflineAndGreysTheCachedCmsLecture() {
        Db.Slot slot = today("1002").get(0);
        server.db.mark(slot, Db.today(), "1002", List.of());
        openGrid(CMS_USER, CMS_PASSWORD);
        updateOffline(slot, CMS_USER);
        // The same cached list is read here with the CMS model class.
        assertEquals("greyo", stored("lec_attendence", "lectures" + Db.dayName(Db.today().getDayOfWeek()),
                LectureStudentAttendenceModel_CMS.class).get(0).getColorName());
    }

    private void updateOffline(Db.Slot slot, String user) {
        // Opens the update screen directly, with an intent built from the slot that carries the
        // extras the screen reads.
        Intent in = new Intent(RuntimeEnvironment.getApplication(), StudentAttendenceUpdateActivity.class)
                .putExtra("username", user).putExtra("color", "grey").putExtra("CampusID", slot.campus.id)
                .putExtra("LectureNo", "0" + slot.day).putExtra("Class_Prog_Name", slot.section.level.title())
                .putExtra("Subject_Name", slot.subject.name).putExtra("Sections_ID", slot.section.id)
                .putExtra("CampusName", slot.campus.name).putExtra("TimeTableID", slot.id).putExtra("SectionName", slot.section.name);
        phone.start(StudentAttendenceUpdateActivity.class, in);
        // The Update label shows that the screen loaded the existing mark before the network went
        // off.
        assertEquals("Update", text("Save_btn", 0));
        phone.network(false);
        tapToggle(2);
        phone.click("Save_btn");
        phone.button("positive");
        assertTrue(phone.current() instanceof StudentAttendenceActivity);
        // Saving offline returns to the grid and leaves exactly one entry in the unsaved queue.
        assertEquals(1, stored("unsaved_attendence", "lis_rem", Remaining_list.class).size());
    }
}
