/*
 * Checks two ways into the exam report, the home card for EMS and the option strip for CMS, and
 * also the older ExamReport screen with its expandable groups. column reads one field from every
 * adapter row by index, so each expected list follows the report's row order. The expected grades
 * show how each stored mark out of 25 is graded, with a 0 mark shown as Abs, and the name search
 * is checked in both upper and lower case.
 */
package pgc.edu.pgcteacher.exams;

import static org.junit.Assert.assertEquals;

import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import pgc.edu.pgcteacher.view.activities.ExamReport;

/** The exam report of the saved marks, with its name search, and the old report's fixed groups. */
public class ExamReportTest extends ExamsTestBase {
    private List<String> column(String id) {
        List<String> out = new ArrayList<>();
        // The adapter count is used, so every row is read, and the tall screen of the base class
        // keeps those rows laid out.
        int n = ((RecyclerView) phone.view("gird_recycler")).getAdapter().getItemCount();
        for (int i = 0; i < n; i++) out.add(text(id, i));
        return out;
    }

    @Test
    public void emsReportGradesTheSavedMarksAndSearchesByName() {
        result("81", "82106").marks = 23.0;                 // 92 %
        signIn(EMS_USER, EMS_PASSWORD);
        phone.click("exam_report");                         // FSc-I A, Physics, Monthly Test: exam 81
        phone.click("view_btn");
        assertEquals(List.of("Ali Raza", "Fatima Noor", "Hamza Tariq", "Iqra Shah", "Usman Ghani", "Zainab Malik"), column("Student_nm"));
        // Out of 25, 21 is 84% and graded A, 18 is 72% and B, 12 is 48% and F, while 24 and 23 are
        // both A+.
        assertEquals(List.of("21", "18", "0", "12", "24", "23"), column("o_marks"));
        assertEquals(List.of("A", "B", "Abs", "F", "A+", "A+"), column("grade"));
        assertEquals("25", text("t_marks", 0));
        // The search ignores case, so upper-case RAZA still finds Ali Raza.
        phone.type("search", "RAZA");
        assertEquals(List.of("Ali Raza"), column("Student_nm"));
    }

    @Test
    public void cmsReportGradesTheSavedMarksAndSearchesByName() {
        signIn(CMS_USER, CMS_PASSWORD);
        RecyclerView strip = (RecyclerView) phone.view("usersList");
        // Position 4 is scrolled into view first, so its view holder exists to be clicked.
        strip.scrollToPosition(4);
        phone.settle();
        strip.findViewHolderForAdapterPosition(4).itemView.performClick();   // the option strip's Exam Report
        phone.settle();                                     // FSc-I M, Biology, Monthly Test: exam 85
        phone.click("view_btn");
        assertEquals(List.of("21", "18", "0", "12", "24"), column("o_marks"));
        assertEquals(List.of("A", "B", "Abs", "F", "A+"), column("grade"));
        // Lower-case khan matches Ayesha Khan, the only row left.
        phone.type("search", "khan");
        assertEquals(List.of("Ayesha Khan"), column("Student_nm"));
    }

    @Test
    public void oldReportShowsItsGroups() {
        signIn(CMS_USER, CMS_PASSWORD);
        phone.start(ExamReport.class);
        phone.click("exam_report_view");
        ExpandableListView groups = (ExpandableListView) phone.view("show_classes");
        // Expanding group 1 adds its child rows to the views read below, in list order between the
        // group headers.
        groups.expandGroup(1);
        phone.settle();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < groups.getChildCount(); i++) rows.add(((TextView) groups.getChildAt(i)).getText().toString());
        assertEquals(List.of("ENGlSH", "URDU", "Fail :: 05", "Pass :: 10", "PHYSICS"), rows);
    }
}
