package pgc.edu.pgcteacher.exams;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import pgc.edu.pgcteacher.view.activities.P_ExamResultActivity;
import stub.server.Db;

/** The principal's marks entry (nothing starts it; opened from an explicit intent). */
public class PrincipalMarksTest extends ExamsTestBase {
    @Test
    public void principalCorrectsAMarkOfAnySection() {
        signIn(EMS_USER, EMS_PASSWORD);
        phone.start(P_ExamResultActivity.class);            // North Campus, 2026-2027, FSc Part I, FSc-I A, Monthly Test
        phone.pick("subjectSpinner", 1);                    // Mathematics, not this teacher's subject: exam 87
        phone.click("view");
        assertEquals("Marks / 25", text("marks_label", 0));
        assertEquals("21", marks(0).getText().toString());
        phone.type("marks", "23");
        phone.click("save_at");
        phone.button("positive");
        assertEquals("Result saved for 1 student(s)", phone.toast());
        assertEquals(23.0, result("87", "82101").marks, 0);
        phone.pick("subjectSpinner", 1);                    // the screen restarted
        phone.click("view");
        assertEquals("23", marks(0).getText().toString());

        Db.find(server.db.exams, "87").totalMarks = null;
        phone.click("view");
        assertEquals("Total Marks not added yet", phone.toast());
        phone.click("save_at");
        assertEquals("No Records Saved", phone.toast());
        assertTrue(phone.current() instanceof P_ExamResultActivity);
    }
}
