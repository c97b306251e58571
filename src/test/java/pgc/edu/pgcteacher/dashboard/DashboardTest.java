/*
 * Signs in as the EMS or CMS teacher and checks the home screen, the two timetable screens, the
 * unread question counts, the offline attendance queue, the daily caches, the to-do notes and the
 * menu. Many results depend on today's weekday and the time, so clock and notSunday move the JVM
 * default time zone before sign-in, and the Before/After pair restores the zone and locale that a
 * test may change. Expected rows are built from server.db with label, and rows reads what each
 * RecyclerView has laid out, adding a mark where the current-lecture image shows. Queue, cache and
 * to-do state is read straight from the ComplexPreferences files and the DataBase DAO.
 */
package pgc.edu.pgcteacher.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import io.reactivex.plugins.RxJavaPlugins;

import pgc.edu.pgcteacher.R;
import pgc.edu.pgcteacher.ServerTestBase;
import pgc.edu.pgcteacher.controller.DataBase;
import pgc.edu.pgcteacher.controller.utils.ApplicationConstants;
import pgc.edu.pgcteacher.controller.utils.ApplicationUtils;
import pgc.edu.pgcteacher.controller.utils.ComplexPreferences;
import pgc.edu.pgcteacher.model.LectureStudentAttendenceModel;
import pgc.edu.pgcteacher.model.LectureStudentAttendenceModel_CMS;
import pgc.edu.pgcteacher.model.Remaining_list;
import pgc.edu.pgcteacher.model.Saveattandence_sender;
import pgc.edu.pgcteacher.model.StudentAttendenceModel;
import pgc.edu.pgcteacher.model.Todo;
import pgc.edu.pgcteacher.view.activities.Dashboard;
import pgc.edu.pgcteacher.view.activities.Login;
import pgc.edu.pgcteacher.view.activities.Questions;
import pgc.edu.pgcteacher.view.activities.StudentAttendenceReportActivity;
import pgc.edu.pgcteacher.view.activities.TeacherTimeTableActivity;
import pgc.edu.pgcteacher.view.activities.TimeTableNew;
import stub.server.Db;

/** The jobs of the home screen, the weekly timetables and the to-do notes, against the replacement server. */
public class DashboardTest extends ServerTestBase {
    /**
     * Teacher ids of the two users: EMS_ID selects the slots and queue entries of EMS_USER, and
     * CMS_ID those of CMS_USER.
     */
    private static final String EMS_ID = "1001", CMS_ID = "1002";
    /**
     * Saved before each test, because clock, notSunday and the language test change these defaults
     * for the whole process.
     */
    private TimeZone zone;
    private Locale locale;

    @Before
    public void keepZoneAndLocale() {
        zone = TimeZone.getDefault();
        locale = Locale.getDefault();
    }

    @After
    public void restoreZoneAndLocale() {
        // JUnit runs @After even when a test fails, so later tests always start with the saved
        // defaults.
        TimeZone.setDefault(zone);
        Locale.setDefault(locale);
    }

    @Test
    public void emsHomeShowsHeaderAndTodaysLecturesWithTheCurrentOneMarked() {
        // At 13:20 only the 1 pm lecture (13:00-13:45) is running, so only the third row should
        // carry the mark.
        clock(13, 20);
        signIn(EMS_USER, EMS_PASSWORD);
        Date now = new Date();
        assertEquals(EMS_USER, text(R.id.name));
        assertEquals("Ayesha Siddiqui", text(R.id.email));
        // SimpleDateFormat uses the default locale and the zone that clock has just set, so it
        // matches what the app shows.
        assertEquals(new SimpleDateFormat("EEEE").format(now), text(R.id.dayname));
        assertEquals(new SimpleDateFormat("EEE dd MMM yyyy").format(now), text(R.id.date));
        // Today is read after clock, because the new zone can make today a different weekday.
        List<Db.Slot> today = server.db.slots(EMS_ID, LocalDate.now().getDayOfWeek());
        assertEquals(List.of("08:00 am - 08:45 am |" + label(today.get(0)), "09:00 am - 09:45 am |" + label(today.get(1)),
                "01:00 pm - 01:45 pm |" + label(today.get(2)) + " *"), rows(R.id.dashboardRecycler));

        // At 9:20 in the evening the 9:00 am lecture is not the current one.
        clock(21, 20);
        phone.start(Dashboard.class);
        // Read again because the evening zone can fall on another weekday than the earlier one.
        today = server.db.slots(EMS_ID, LocalDate.now().getDayOfWeek());
        assertEquals(List.of("08:00 am - 08:45 am |" + label(today.get(0)), "09:00 am - 09:45 am |" + label(today.get(1)),
                "01:00 pm - 01:45 pm |" + label(today.get(2))), rows(R.id.dashboardRecycler));
    }

    @Test
    public void cmsHomeMarksTheLectureOfTheTwelveOClockHour() {
        // 12:20 lies inside the 12:00-12:45 lecture, the third CMS row.
        clock(12, 20);
        signIn(CMS_USER, CMS_PASSWORD);
        assertEquals("Bilal Ahmed", text(R.id.name));
        assertEquals(CMS_USER, text(R.id.email));
        List<Db.Slot> today = server.db.slots(CMS_ID, LocalDate.now().getDayOfWeek());
        assertEquals(List.of("08:00 am - 08:45 am |" + label(today.get(0)), "10:00 am - 10:45 am |" + label(today.get(1)),
                "12:00 pm - 12:45 pm |" + label(today.get(2)) + " *"), rows(R.id.dashboardRecycler));
    }

    /** A phone in another language finds today's lectures under their English day name. */
    @Test
    public void todaysLecturesShowOnAPhoneInAnotherLanguage() {
        // Today is kept off Sunday, and the count is compared with the rows shown on both the home
        // screen and the timetable screen.
        notSunday();
        Locale.setDefault(Locale.FRENCH);
        signIn(CMS_USER, CMS_PASSWORD);
        int lectures = server.db.slots(CMS_ID, LocalDate.now().getDayOfWeek()).size();
        assertEquals(lectures, rows(R.id.dashboardRecycler).size());
        phone.click("viewtimetable");
        assertEquals(lectures, rows(R.id.dashboardRecycler).size());
    }

    @Test
    public void teacherWithNoLecturesTodaySeesNoDataFound() {
        notSunday();
        DayOfWeek today = LocalDate.now().getDayOfWeek();
        // Removes every CMS slot for today, so the sign-in fetch finds no lectures.
        server.db.slots.removeIf(s -> s.teacher.id.equals(CMS_ID) && s.dow() == today);
        signIn(CMS_USER, CMS_PASSWORD);
        // With no lectures, the list is hidden or gone rather than shown empty.
        assertEquals("No Data Found", phone.toast());
        assertNotEquals(View.VISIBLE, phone.current().findViewById(R.id.dashboardRecycler).getVisibility());
    }

    /** The last day of a lecture keeps its own lecture, not the day before it (Dashboard and TimeTableNew, EMS). */
    @Test
    public void aLastDayOfOneLectureKeepsItsOwnLecture() {
        // 10:50 falls between lectures, so the kept 08:00 row on the home screen carries no mark.
        clock(10, 50);
        DayOfWeek today = LocalDate.now().getDayOfWeek();
        Db.Slot kept = server.db.slots(EMS_ID, today).get(0);
        // DayOfWeek compares in Monday-to-Sunday order, so every EMS slot from today onward is
        // dropped except the kept one, and earlier days stay whole.
        server.db.slots.removeIf(s -> s.teacher.id.equals(EMS_ID) && s.dow().compareTo(today) >= 0 && s != kept);
        signIn(EMS_USER, EMS_PASSWORD);
        assertEquals(List.of("08:00 am - 08:45 am |" + label(kept)), rows(R.id.dashboardRecycler));

        phone.click("viewtimetable1");
        assertTrue(phone.current() instanceof TimeTableNew);
        // TimeTableNew writes times as HH:mm-HH:mm, and on this screen the kept lecture shows the
        // mark.
        assertEquals(List.of("08:00-08:45|" + label(kept) + " *"), rows(R.id.dashboardRecycler));
        // Monday has no earlier day. On other days, the day before must still show all three of
        // its lectures.
        if (today != DayOfWeek.MONDAY) {
            DayOfWeek before = today.minus(1);
            phone.click(Db.dayName(before).toLowerCase());
            assertEquals(3, rows(R.id.dashboardRecycler).size());
        }
    }

    /** Also in TimeTableNew's CMS copy: Saturday is last and has one lecture. */
    @Test
    public void weekdayButtonShowsThatDaysLectures() {
        List<Db.Slot> saturday = server.db.slots(CMS_ID, DayOfWeek.SATURDAY);
        // subList(1, 3) covers the second and third Saturday slots, so one Saturday lecture is
        // left.
        server.db.slots.removeAll(saturday.subList(1, 3));
        signIn(CMS_USER, CMS_PASSWORD);
        phone.click("viewtimetable");
        phone.click("saturday");
        assertEquals("Saturday", text(R.id.dayname));
        assertEquals(List.of("08:00-08:45|" + label(saturday.get(0)) + " *"), rows(R.id.dashboardRecycler));
        phone.click("wednesday");
        List<Db.Slot> wednesday = server.db.slots(CMS_ID, DayOfWeek.WEDNESDAY);
        // On this screen every Wednesday row is expected to carry the mark.
        assertEquals(List.of("08:00-08:45|" + label(wednesday.get(0)) + " *", "10:00-10:45|" + label(wednesday.get(1)) + " *",
                "12:00-12:45|" + label(wednesday.get(2)) + " *"), rows(R.id.dashboardRecycler));
    }

    @Test
    public void cardAndStripItemOpenTheirScreens() {
        signIn(EMS_USER, EMS_PASSWORD);
        phone.click("question");
        assertTrue(phone.current() instanceof Questions);

        phone.start(Dashboard.class);
        RecyclerView strip = (RecyclerView) phone.view("usersList");
        // Position 1 of the option strip should open the student attendance report.
        strip.findViewHolderForAdapterPosition(1).itemView.performClick();
        phone.settle();
        assertTrue(phone.current() instanceof StudentAttendenceReportActivity);
    }

    @Test
    public void unreadQuestionCountShowsOnCardAndStrip() {
        signIn(EMS_USER, EMS_PASSWORD);
        // Two questions are unread at first, shown both on the card and on the strip.
        assertEquals("2", text(R.id.qCount));
        assertEquals("2", text(R.id.count));

        // Marking question 304 read is expected to bring the count down to one at the next
        // sign-in.
        Db.find(server.db.questions, "304").read = true;
        phone.menu("menu_log_out");
        phone.button("positive");
        signIn(CMS_USER, CMS_PASSWORD);
        assertEquals("1", text(R.id.qCount));
        assertEquals("1", text(R.id.count));
        // The count comes from the questions_count.ashx call, checked by name among the recorded
        // calls.
        assertTrue(server.calls.contains("questions_count.ashx"));
    }

    @Test
    public void attendanceQueuedOfflineIsUploadedOneByOne() {
        Db.Slot first = server.db.slot("101"), second = server.db.slot("102");
        String absent1 = server.db.students(first.section.id).get(0).enrollmentId;
        // Two EMS entries, the first with one absentee, are stored before sign-in, so they are
        // sent once Dashboard starts.
        queue(entry(first, EMS_USER, EMS_ID, List.of(absent1)), entry(second, EMS_USER, EMS_ID, List.of()));
        signIn(EMS_USER, EMS_PASSWORD);
        assertEquals(List.of(absent1), server.db.record("101", Db.today()).absent);
        assertEquals(List.of(), server.db.record("102", Db.today()).absent);
        assertEquals("Attendance saved", phone.toast());
        assertTrue(queued().isEmpty());

        // A failed reply keeps the entry for the next time, and does not crash the app.
        List<Throwable> crashes = new ArrayList<>();
        // Errors that reach RxJava's global handler are collected here instead of being rethrown,
        // and none are expected.
        RxJavaPlugins.setErrorHandler(crashes::add);
        // From now on every submit throws, so the newly queued entry must stay in the queue.
        server.routes.put("submit_attendance", r -> { throw new IllegalStateException("server down"); });
        queue(entry(first, EMS_USER, EMS_ID, List.of()));
        phone.start(Dashboard.class);
        // Setting the handler to null puts back RxJava's default before the asserts run.
        RxJavaPlugins.setErrorHandler(null);
        assertEquals(List.of(), crashes);
        assertEquals(1, queued().size());

        phone.menu("menu_log_out");
        phone.button("positive");
        Db.Slot cms = server.db.slot("104");
        String absent2 = server.db.students(cms.section.id).get(1).enrollmentId;
        // A CMS entry with the second student of its section as absentee, sent after the CMS
        // sign-in.
        queue(entry(cms, CMS_USER, CMS_ID, List.of(absent2)));
        signIn(CMS_USER, CMS_PASSWORD);
        assertEquals(List.of(absent2), server.db.record("104", Db.today()).absent);
        assertTrue(queued().isEmpty());
    }

    /** The absent state is kept in the student cache and the EMS lecture numbers in the lecture cache. */
    @Test
    public void sevenDaysOfLecturesAndStudentsAreCachedWithWhoIsAbsent() {
        notSunday();
        String day = Db.dayName(LocalDate.now().getDayOfWeek());
        Db.Slot ems = server.db.slots(EMS_ID, LocalDate.now().getDayOfWeek()).get(1);    // ICS-II B: PGC2205 is struck off
        List<Db.Student> students = server.db.allStudents(ems.section.id);
        // Marks the first of all students absent before sign-in, so the cache built at sign-in
        // should hold that state.
        server.db.mark(ems, Db.today(), EMS_ID, List.of(students.get(0).enrollmentId));
        signIn(EMS_USER, EMS_PASSWORD);
        for (String d : List.of("Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"))
            assertEquals(d, 3, prefs("lec_attendence").getObjectsList("lectures" + d, LectureStudentAttendenceModel.class).size());
        // After the loop has checked three cached lectures for each day from Monday to Saturday,
        // today's EMS list must number its lectures 0, 1 and 2 in order.
        List<LectureStudentAttendenceModel> lectures = prefs("lec_attendence").getObjectsList("lectures" + day, LectureStudentAttendenceModel.class);
        assertEquals(List.of("0", "1", "2"), List.of(lectures.get(0).getLectureNo(), lectures.get(1).getLectureNo(), lectures.get(2).getLectureNo()));
        // The student cache key ends with the lecture number and then the day name, here lecture 1
        // of today.
        List<StudentAttendenceModel> cached = cachedStudents(ems, "1" + day);
        assertEquals(students.size(), cached.size());
        // Index 0, marked absent, and index 4, flagged shouldAbsent, both read true, while index
        // 2, left present, reads false.
        assertTrue(cached.get(0).getStatus());
        assertTrue(cached.get(4).getStatus() && cached.get(4).isShouldAbsent());
        assertFalse(cached.get(2).getStatus());

        phone.menu("menu_log_out");
        phone.button("positive");
        Db.Slot cms = server.db.slots(CMS_ID, LocalDate.now().getDayOfWeek()).get(1);
        server.db.mark(cms, Db.today(), CMS_ID, List.of(server.db.students(cms.section.id).get(2).enrollmentId));
        signIn(CMS_USER, CMS_PASSWORD);
        List<LectureStudentAttendenceModel_CMS> cmsLectures = prefs("lec_attendence").getObjectsList("lectures" + day, LectureStudentAttendenceModel_CMS.class);
        // Each CMS lecture entry carries its timetable id, here matched to the second of today's
        // CMS slots.
        assertEquals(cms.id, cmsLectures.get(1).getTimeTableID());
        // The CMS key uses 2 for the second lecture of the day, where the EMS key above used 1.
        List<StudentAttendenceModel> cmsCached = cachedStudents(cms, "2" + day);
        assertFalse(cmsCached.get(0).getStatus());
        assertTrue(cmsCached.get(2).getStatus());
    }

    @Test
    public void todoNotesAreAddedEditedTickedAndSwipedAway() throws Exception {
        signIn(EMS_USER, EMS_PASSWORD);
        phone.click("addTodoNote");
        phone.type("description", "Bring the lab manuals");
        Dialog note = pickDateAndTime();
        note.findViewById(R.id.btn_Done).performClick();
        phone.settle();
        // Without a title the note is refused with a toast, and nothing is stored.
        assertEquals("Please Enter Title", phone.toast());
        assertTrue(todos().isEmpty());
        ((TextView) note.findViewById(R.id.title)).setText("Physics lab");
        // Done is pressed again on the same dialog, which stays open after the refusal.
        note.findViewById(R.id.btn_Done).performClick();
        phone.settle();
        assertEquals("Physics lab", text(R.id.todoTitle));

        // The edit dialog shows the date and time where they were entered, and saves them so.
        ((RecyclerView) phone.view("recyclerview")).getChildAt(0).performClick();
        phone.settle();
        // For 5 March 2027 at 09:05 the fields read 3/5/2027 and 9:05, with the month before the
        // day and no padding on month, day or hour.
        assertEquals("3/5/2027", text("selectDate"));
        assertEquals("9:05", text("startTime"));
        phone.type("title", "Physics lab 2");
        phone.click("btn_Done");
        Todo saved = todos().get(0);
        assertEquals("Physics lab 2", saved.getTitle());
        assertEquals("3/5/2027", saved.getStartDate());
        assertEquals("9:05", saved.getStartTime());

        // Each tap flips the tapped row, whichever row was bound or tapped before.
        phone.click("addTodoNote");
        phone.type("title", "Marks");
        phone.type("description", "Enter test marks");
        pickDateAndTime().findViewById(R.id.btn_Done).performClick();
        phone.settle();
        phone.click("slectLayout", 0);
        phone.click("slectLayout", 1);
        assertTrue(todos().get(0).isSelected() && todos().get(1).isSelected());
        phone.click("slectLayout", 0);
        assertFalse(todos().get(0).isSelected());

        // The swiped note is removed both from the database and from the adapter, leaving Physics
        // lab 2.
        phone.swipe("recyclerview", 0, ItemTouchHelper.LEFT);
        assertEquals(1, todos().size());
        assertEquals("Physics lab 2", todos().get(0).getTitle());
        assertEquals(1, ((RecyclerView) phone.view("recyclerview")).getAdapter().getItemCount());
    }

    @Test
    public void menuRatesSharesAndLogsOutAndBackLeavesTheApp() {
        signIn(CMS_USER, CMS_PASSWORD);
        phone.menu("menu_rate_app");
        phone.menu("menu_share");
        // Outgoing intents are recorded in launch order, the rate intent first and the share
        // intent second.
        assertEquals(Intent.ACTION_VIEW, phone.external.get(0).getAction());
        assertEquals(ApplicationConstants.RATE_APP_URL, phone.external.get(0).getDataString());
        // The share intent travels inside the chooser as its EXTRA_INTENT.
        Intent share = phone.external.get(1).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER, phone.external.get(1).getAction());
        assertEquals(ApplicationConstants.SHARE_APP_URL, share.getStringExtra(Intent.EXTRA_TEXT));

        phone.click("viewtimetable1");
        phone.menu("menu_log_out");
        // Declining the log-out dialog leaves TimeTableNew open.
        phone.button("negative");
        assertTrue(phone.current() instanceof TimeTableNew);
        phone.menu("menu_log_out");
        phone.button("positive");
        assertTrue(phone.current() instanceof Login);
        // Confirming log-out clears the stored teacher object.
        assertNull(prefs("teacher_info").getObject("teacher", Object.class));
        phone.back();
        assertNull(phone.current());   // no signed-out Dashboard left under Login

        // After signing in again, back also leaves the app instead of returning to Login.
        signIn(CMS_USER, CMS_PASSWORD);
        phone.back();
        assertNull(phone.current());
    }

    @Test
    public void oldTimetableOpensFromAnExplicitIntent() {
        signIn(EMS_USER, EMS_PASSWORD);
        phone.start(TeacherTimeTableActivity.class, new Intent(RuntimeEnvironment.getApplication(), TeacherTimeTableActivity.class));
        // The header joins the user and the name as "user (name)".
        assertEquals(EMS_USER + " (Ayesha Siddiqui)", text(R.id.u_name));
        RecyclerView days = (RecyclerView) phone.view("days");
        // Six day entries with Monday first, so position 1 is Tuesday.
        assertEquals(6, days.getAdapter().getItemCount());
        List<Db.Slot> monday = server.db.slots(EMS_ID, DayOfWeek.MONDAY);
        // This older screen shows times with seconds and only the room name as its label.
        assertEquals("08:00:00 -- 08:45:00|" + monday.get(0).room.name + " *", rows(R.id.timeTableData).get(0));
        assertEquals(3, rows(R.id.timeTableData).size());
        days.findViewHolderForAdapterPosition(1).itemView.performClick();      // TUESDAY
        phone.settle();
        List<Db.Slot> tuesday = server.db.slots(EMS_ID, DayOfWeek.TUESDAY);
        // Tuesday's third row is the 13:00 lecture, and startsWith leaves its mark unchecked.
        assertTrue(rows(R.id.timeTableData).get(2).startsWith("13:00:00 -- 13:45:00|" + tuesday.get(2).room.name));
    }

    // ---- helpers ----

    /** The text of the first shown view with that id. */
    private String text(int id) {
        // Turns the resource id back into its entry name, because the view lookup takes names.
        return ((TextView) phone.view(phone.current().getResources().getResourceEntryName(id))).getText().toString();
    }

    private static String label(Db.Slot s) {
        // Subject, section and room are joined by two spaces, as the rows show them.
        return s.subject.name + "  " + s.section.name + "  " + s.room.name;
    }

    /** The shown rows of a timetable list: "time|label", with " *" where the current-lecture mark shows. */
    private List<String> rows(int listId) {
        RecyclerView list = phone.current().findViewById(listId);
        // A hidden list fails here, so an empty result always means a visible list with no rows.
        assertEquals(View.VISIBLE, list.getVisibility());
        List<String> out = new ArrayList<>();
        // Only laid-out children are read, so rows outside the screen would be missed.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            out.add(((TextView) row.findViewById(R.id.Time)).getText() + "|" + ((TextView) row.findViewById(R.id.location)).getText()
                    + (row.findViewById(R.id.active_img).getVisibility() == View.VISIBLE ? " *" : ""));
        }
        return out;
    }

    private static ComplexPreferences prefs(String name) {
        // Opens the preference file by the same name the app uses, in private mode.
        return ComplexPreferences.getComplexPreferences(RuntimeEnvironment.getApplication(), name, Context.MODE_PRIVATE);
    }

    private static List<StudentAttendenceModel> cachedStudents(Db.Slot s, String lectureAndDay) {
        // The key joins campus, section and slot ids and then the lecture-and-day suffix, so
        // campus C, section S, slot T and "1Monday" give lectures_attendCST1Monday.
        return prefs("attendence_details").getObjectsList("lectures_attend" + s.campus.id + s.section.id + s.id + lectureAndDay,
                StudentAttendenceModel.class);
    }

    /** A queue entry as the mark screen writes it when offline. */
    private static Remaining_list entry(Db.Slot s, String user, String teacherId, List<String> absent) {
        Remaining_list r = new Remaining_list();
        List<Saveattandence_sender.Enrollment> enrollment = new ArrayList<>();
        // Absentees are stored twice, as Enrollment objects and as the listToString text of their
        // ids.
        for (String id : absent) enrollment.add(new Saveattandence_sender.Enrollment(id));
        r.setList_of_students(ApplicationUtils.listToString(new ArrayList<>(absent)));
        r.setCampusID(s.campus.id);
        r.setSections_ID(s.section.id);
        // T_info is the user name followed by a fixed domain.
        r.setT_info(user + "@school.example");
        r.setTid(teacherId);
        r.setEnrollment(enrollment);
        r.setTimeTableID(s.id);
        // setKey is called only after every other field has been set.
        r.setKey();
        return r;
    }

    private static void queue(Remaining_list... entries) {
        ComplexPreferences p = prefs("unsaved_attendence");
        // Replaces the whole queue under lis_rem with these entries, so anything queued earlier is
        // dropped.
        p.putObject("lis_rem", List.of(entries));
        p.commit();
    }

    private static List<Remaining_list> queued() {
        return prefs("unsaved_attendence").getObjectsList("lis_rem", Remaining_list.class);
    }

    private static List<Todo> todos() {
        // Always reads EMS_USER's notes, matching the to-do test, which signs in as the EMS user.
        return DataBase.getInstance(RuntimeEnvironment.getApplication()).getDao().getAllTodos(EMS_USER);
    }

    /** In the open note dialog, which it returns: 5 March 2027 from the date picker, 09:05 from the time picker. */
    private Dialog pickDateAndTime() {
        // The note dialog is taken before any picker opens, because getLatestDialog would
        // afterwards return the picker.
        Dialog note = ShadowDialog.getLatestDialog();
        phone.click("selectDate");
        phone.date(2027, 3, 5);
        note.findViewById(R.id.startTime).performClick();
        phone.settle();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // Sets 09:05 and presses the positive button, so the note's time field is filled.
        picker.updateTime(9, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        phone.settle();
        return note;
    }

    /**
     * Moves the default time zone (the app's and the server's clock) so that the local time reads hour:minute,
     * on a day other than Sunday when an offset within 18 hours allows; otherwise the Monday lectures move to Sunday.
     */
    private void clock(int hour, int minute) {
        LocalDateTime utc = LocalDateTime.now(ZoneOffset.UTC);
        // Minutes to add to UTC for the wanted time. For 13:20 wanted at 22:00 UTC, floorMod(800 -
        // 1320, 1440) is 920, and the next line makes it -520, so the offset always lies between
        // -719 and 720.
        int base = Math.floorMod(hour * 60 + minute - (utc.getHour() * 60 + utc.getMinute()), 1440);
        if (base > 720) base -= 1440;
        // Tries the nearest offset first, then one a day earlier and one a day later, and takes
        // the first that is within 18 hours and does not make today a Sunday.
        for (int offset : new int[]{base, base - 1440, base + 1440})
            if (Math.abs(offset) <= 18 * 60 && utc.plusMinutes(offset).getDayOfWeek() != DayOfWeek.SUNDAY) {
                zone(offset);
                return;
            }
        // When every candidate is out of range or lands on Sunday, the nearest offset is kept and
        // Monday's lectures are moved to Sunday instead.
        zone(base);
        for (Db.Slot s : server.db.slots) if (s.day.equals("Monday")) s.day = "Sunday";
    }

    /** Moves the default time zone, if need be, so that today is not a Sunday (the app skips its cache on Sundays). */
    private void notSunday() {
        LocalDateTime utc = LocalDateTime.now(ZoneOffset.UTC);
        // Tries 0, then ±6, ±12 and ±18 hours. For any UTC hour on a Sunday, one of -6, +6, -12 or
        // +12 already reaches Saturday or Monday, so a zone is always set.
        for (int hours : new int[]{0, -6, 6, -12, 12, -18, 18})
            if (utc.plusHours(hours).getDayOfWeek() != DayOfWeek.SUNDAY) {
                zone(hours * 60);
                return;
            }
    }

    private static void zone(int offsetMinutes) {
        int m = Math.abs(offsetMinutes);
        // Builds a custom GMT id, so -520 minutes gives 8 hours 40 minutes and the id GMT-08:40.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%s%02d:%02d", offsetMinutes < 0 ? "-" : "+", m / 60, m % 60)));
    }
}
