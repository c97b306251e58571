package pgc.edu.pgcteacher.exams;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;

import pgc.edu.pgcteacher.view.activities.ExamResultActivity;
import stub.server.Db;

/** Marks entry from the Dashboard card, EMS (with exam dates) and CMS. */
public class MarksEntryTest extends ExamsTestBase {
    @Test
    public void emsMarksAreCheckedSavedAndLoadAgain() {
        signIn(EMS_USER, EMS_PASSWORD);
        phone.click("exam_result");
        phone.pick("examSpinner", 1);                 // FSc-I A, Physics, Mid Term: exam 82, total 75
        phone.click("submit");
        assertEquals("Marks / 75", text("marks_label", 0));
        phone.click("save");                          // nothing edited: the bind's attendance pick is no change
        assertEquals("No Records Saved", phone.toast());
        phone.type("marks", "80");
        assertEquals("Marks should be between 0 and 75.0", phone.toast());
        assertEquals("", marks(0).getText().toString());
        marks(0).setText("60");
        marks(1).setText("12.5");                     // decimals are accepted; EMS keeps whole marks
        phone.click("save");
        phone.button("positive");
        assertEquals("Success", phone.toast());
        assertEquals(60.0, result("82", "82101").marks, 0);
        assertEquals(13.0, result("82", "82102").marks, 0);

        phone.pick("examSpinner", 1);                 // the screen restarted
        phone.click("submit");
        assertEquals("60", marks(0).getText().toString());
        assertEquals("13", marks(1).getText().toString());
    }

    @Test
    public void cmsMarksAreCheckedSavedAndLoadAgain() {
        signIn(CMS_USER, CMS_PASSWORD);
        phone.click("exam_result");                   // FSc-I M, Monthly Test, Biology: exam 85, total 25
        phone.click("submit");
        assertEquals("21", marks(0).getText().toString());
        phone.click("save");
        assertEquals("No Records Saved", phone.toast());
        phone.type("marks", "30");
        assertEquals("Marks should be between 0 and 25.0", phone.toast());
        phone.type("marks", "22.5");
        phone.click("save");
        phone.button("positive");
        assertEquals("Result saved for 1 student(s)", phone.toast());
        assertEquals(22.5, result("85", "82301").marks, 0);

        phone.click("submit");
        assertEquals("22.5", marks(0).getText().toString());
    }

    @Test
    public void cmsScheduleWithoutTotalSavesNothing() {
        Db.find(server.db.exams, "86").totalMarks = null;
        signIn(CMS_USER, CMS_PASSWORD);
        phone.click("exam_result");
        phone.click("submit");                        // exam 85
        phone.type("marks", "20");
        phone.pick("examSpinner", 1);                 // Mid Term: exam 86, now without a total
        phone.click("submit");
        assertEquals("Total Marks not added yet", phone.toast());
        phone.click("save");                          // exam 85's edited row is not sent under 86
        assertEquals("No Records Saved", phone.toast());
    }

    @Test
    public void approvedAndStruckOffRowsAreReadOnly() {
        signIn(EMS_USER, EMS_PASSWORD);
        phone.click("exam_result");                   // exam 81 is approved
        phone.click("submit");
        assertEquals("21", marks(0).getText().toString());
        assertFalse(marks(0).isEnabled());
        phone.pick("sectionSpinner", 1);              // ICS-II B, Monthly Test: PGC2205 is struck off
        phone.click("submit");
        assertEquals("PGC2205", text("Student_id", 4));
        assertTrue(marks(3).isEnabled());
        assertFalse(marks(4).isEnabled());
    }

    @Test
    public void scheduleWithoutTotalShowsNoList() {
        signIn(EMS_USER, EMS_PASSWORD);
        phone.click("exam_result");
        phone.pick("sectionSpinner", 1);
        phone.pick("examSpinner", 1);                 // ICS-II B, Mid Term: exam 84 has no total
        phone.click("submit");
        assertEquals("Total Marks not added yet", phone.toast());
        assertEquals(View.GONE, phone.current().findViewById(pgc.edu.pgcteacher.R.id.gird_recycler).getVisibility());
        phone.click("save");
        assertEquals("No Records Saved", phone.toast());
        assertTrue(phone.current() instanceof ExamResultActivity);
    }
}
