/*
 * Drives the attendance report screens against the stub back-end and checks what they show for
 * seeded sections. Each test first clears a section's records and writes its own marks per date
 * through the server's Db. It then signs in, picks dates through the date dialog, and reads the
 * result from views, toasts or the chart's data sets. The expected numbers follow from section
 * sizes the assertions reveal: six students in section 21 and five in section 23.
 */
package pgc.edu.pgcteacher.attendance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.time.format.TextStyle;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import pgc.edu.pgcteacher.view.activities.MonthlyAttendenceSingleStuActivity;
import pgc.edu.pgcteacher.view.activities.StdAttendanceMonthActivity;
import pgc.edu.pgcteacher.view.activities.StudentAttendanceWeekActivity;
import pgc.edu.pgcteacher.view.activities.StudentAttendenceReportActivity;
import stub.server.Db;

/** The report screen's range checks and chart, the range grid, the week grid and one student's months. */
public class AttendanceReportTest extends AttendanceTestBase {
    /**
     * Read once when the class loads, so every test derives its dates from the same day.
     */
    private static final LocalDate TODAY = Db.today();

    /** Replaces a section's records with one record per date (of that section's first lecture of the subject). */
    private void only(String linkId, LocalDate d, List<String> absent) {
        // Takes the first slot whose link id matches, and Optional.get throws
        // NoSuchElementException if none does. The record is marked under that slot's own teacher.
        Db.Slot s = server.db.slots.stream().filter(x -> x.linkId.equals(linkId)).findFirst().get();
        server.db.mark(s, d, s.teacher.id, absent);
    }

    private void clear(String sectionId) {
        // Removing every record of the section first leaves only the dates a test then marks, so
        // the counts per day are exact.
        server.db.attendance.removeIf(a -> a.slot.section.id.equals(sectionId));
    }

    private void openReport(String user, String password) {
        signIn(user, password);
        phone.click("attandence_report");
        assertTrue(phone.screen(), phone.current() instanceof StudentAttendenceReportActivity);
    }

    private void pick(String field, LocalDate d) {
        phone.click(field);
        // Passes the 1-based month that LocalDate gives.
        phone.date(d.getYear(), d.getMonthValue(), d.getDayOfMonth());
    }

    private Set<String> chartLine(String label) {
        Set<String> points = new HashSet<>();
        // Collects each point of the labelled data set as day:present, casting the float
        // coordinates to int; as a set, it ignores order and duplicate points.
        for (ILineDataSet set : ((LineChart) phone.view("chart")).getData().getDataSets())
            if (set.getLabel().equals(label))
                for (int i = 0; i < set.getEntryCount(); i++)
                    points.add((int) set.getEntryForIndex(i).getX() + ":" + (int) set.getEntryForIndex(i).getY());
        return points;
    }

    @Test
    public void rangeChecksRefuseReversedAndOverMonthRanges() {
        // Using last year keeps both ranges wholly in the past.
        int y = TODAY.getYear() - 1;
        openReport(EMS_USER, EMS_PASSWORD);
        pick("datefrom", LocalDate.of(y, 1, 15));
        pick("dateto", LocalDate.of(y, 2, 16));                   // 33 days: over, even when the app's two clock reads differ by some ms
        phone.click("view_btn");
        assertEquals("Dates difference shouldn't be more than month", phone.toast());
        pick("datefrom", LocalDate.of(y, 3, 10));
        pick("dateto", LocalDate.of(y, 3, 5));
        phone.click("view_btn");
        assertEquals("From-Date should be less than To-Date", phone.toast());
        // The second pair of date fields feeds the chart, which is requested by choosing a section
        // rather than by the view button.
        pick("datefrom1", LocalDate.of(y, 1, 15));
        pick("dateto1", LocalDate.of(y, 2, 16));
        phone.click("section", 0);
        assertEquals("Dates difference shouldn't be more than month", phone.toast());
        assertTrue(phone.current() instanceof StudentAttendenceReportActivity);
    }

    @Test
    public void emsChartPlotsPresentStudentsPerDay() {
        LocalDate d1 = TODAY.minusDays(3), d2 = TODAY.minusDays(1);
        clear("21");
        // Two of six students absent on d1 gives 4 present, and nobody absent on d2 gives 6.
        only("61", d1, List.of("82101", "82103"));
        only("61", d2, List.of());
        openReport(EMS_USER, EMS_PASSWORD);
        pick("datefrom1", d1);
        pick("dateto1", d2);
        phone.click("section", 0);                                 // FSc-I A Physics
        assertEquals(Set.of(d1.getDayOfMonth() + ":4", d2.getDayOfMonth() + ":6"), chartLine("FSc-I A"));
    }

    @Test
    public void cmsChartRefusesOverMonthRangeAndPlotsPresentStudentsPerDayEvenForOneStudent() {
        LocalDate d1 = TODAY.minusDays(4), d2 = TODAY.minusDays(2);
        clear("23");
        only("63", d1, List.of("82301"));
        // One absence gives 4 present on d1 and three absences give 2 on d2, so the section holds
        // five students.
        only("63", d2, List.of("82301", "82302", "82303"));
        openReport(CMS_USER, CMS_PASSWORD);
        pick("datefrom1", LocalDate.of(TODAY.getYear() - 1, 1, 15));
        pick("dateto1", LocalDate.of(TODAY.getYear() - 1, 2, 16));
        phone.click("section", 0);
        assertEquals("Dates difference shouldn't be more than month", phone.toast());
        pick("datefrom1", d1);
        pick("dateto1", d2);
        phone.click("section", 0);                                 // FSc-I M Biology
        assertEquals(Set.of(d1.getDayOfMonth() + ":4", d2.getDayOfMonth() + ":2"), chartLine("FSc-I M"));
        // With every student but PGC2304 removed, both expected points drop to 1, so the plotted
        // counts follow the current roster rather than the earlier plot.
        server.db.students.removeIf(s -> s.sectionId.equals("23") && !s.id.equals("PGC2304"));   // a section of one student
        pick("datefrom1", d1);
        phone.click("section", 0);
        assertEquals(Set.of(d1.getDayOfMonth() + ":1", d2.getDayOfMonth() + ":1"), chartLine("FSc-I M"));
    }

    @Test
    public void rangeGridShowsEachStudentsMarksAndCountsOnTap() {
        clear("21");
        // Student 82101 is absent two days ago, and the mark on the next line adds a second
        // absence today, hence the first row's absent count of 2.
        only("61", TODAY.minusDays(2), List.of("82101"));
        server.db.mark(today("1001").get(0), TODAY, "1001", List.of("82101"));   // PGC2102 is on leave today
        openReport(EMS_USER, EMS_PASSWORD);
        // Only the start date is picked; the leave mark read below shows that the range reaches
        // today.
        pick("datefrom", TODAY.minusDays(2));
        phone.click("view_btn");
        assertTrue(phone.screen(), phone.current() instanceof StdAttendanceMonthActivity);
        assertEquals("6", text("total_students", 0));
        assertEquals(2, ((LinearLayout) phone.view("gridLinears")).getChildCount());
        assertEquals("2", text("absent_cnt", 0));
        // The second row's cells read P for two days ago and L for today.
        LinearLayout cells = (LinearLayout) phone.view("tvLinears", 1);
        assertEquals("P", ((TextView) cells.getChildAt(0)).getText().toString());
        assertEquals("L", ((TextView) cells.getChildAt(1)).getText().toString());
        // Tapping that row shows its own totals: no absences and one leave.
        phone.click("whole_line", 1);
        assertEquals("0", text("abs_count", 0));
        assertEquals("1", text("leave_count", 0));
    }

    @Test
    public void weekGridHeadsEachColumnWithTheDayOfItsDate() {
        LocalDate d1 = TODAY.minusDays(3), d2 = TODAY.minusDays(1);
        clear("21");
        only("61", d1, List.of("82101"));
        only("61", d2, List.of());
        signIn(EMS_USER, EMS_PASSWORD);
        // The dates go into the intent unpadded, while the column heads are checked as two-digit
        // days.
        phone.start(StudentAttendanceWeekActivity.class, new Intent(RuntimeEnvironment.getApplication(), StudentAttendanceWeekActivity.class)
                .putExtra("days", "3").putExtra("Username", EMS_USER).putExtra("Teacher_id", "1001").putExtra("CampusID", "1")
                .putExtra("Sections_ID", "21").putExtra("Subject_ID", "31").putExtra("Campus_name", "North Campus")
                .putExtra("Sections_name", "FSc-I A").putExtra("Subject_name", "Physics")
                .putExtra("DateFrom", d1.getYear() + "-" + d1.getMonthValue() + "-" + d1.getDayOfMonth())
                .putExtra("DateTo", d2.getYear() + "-" + d2.getMonthValue() + "-" + d2.getDayOfMonth()));
        assertEquals(String.format("%02d", d1.getDayOfMonth()), text("date_1", 0));
        // The day between d1 and d2 has no record, and the second column is headed with d2.
        assertEquals(String.format("%02d", d2.getDayOfMonth()), text("date_2", 0));
        assertEquals("6", text("total_students", 0));
        // 82101 was absent on d1 and present on d2, giving A and then P for the first student.
        assertEquals("A", text("day1", 0));
        assertEquals("P", text("day2", 0));
    }

    @Test
    public void studentLookupRefusesAnEmptyRollAndShowsMonths() {
        // Days 10 and 11 keep both of last month's marks inside one month and away from its ends.
        LocalDate m2 = TODAY.minusMonths(2).withDayOfMonth(10), m1 = TODAY.minusMonths(1).withDayOfMonth(10);
        clear("21");
        only("61", m2, List.of());
        only("61", m1, List.of("82101"));
        only("61", m1.plusDays(1), List.of());
        openReport(EMS_USER, EMS_PASSWORD);
        phone.click("search_stu");
        phone.click("submit_btn");
        assertTrue(phone.current() instanceof MonthlyAttendenceSingleStuActivity);
        assertEquals("Please enter roll number", phone.toast());
        // A lower-case roll number is accepted.
        phone.type("std_id", "pgc2101");
        phone.click("submit");
        assertEquals(m1.getMonth().getDisplayName(TextStyle.FULL, Locale.ENGLISH), text("month", 1));
        assertEquals(String.valueOf(m1.getYear()), text("year", 1));
        // Last month had two lectures with one absence, giving 50. The running 75 equals the mean
        // of the earlier month's 100 and this month's 50.
        assertEquals("50", text("percentage", 1));
        assertEquals("75", text("running_percentage", 1));
        assertEquals("1", text("absent_count", 1));
    }
}
