/*
 * Opens ExamResultApprovalActivity directly, picks a campus and a subject, views one exam's
 * results and approves them, then checks the toasts and the approved flags on the stored results.
 * The first test then opens marks entry for the same section to confirm that an approved mark is
 * still shown but can no longer be edited. The second test checks that approving a row leaves its
 * existing remark unchanged.
 */
package pgc.edu.pgcteacher.exams;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import pgc.edu.pgcteacher.view.activities.ExamResultActivity;
import pgc.edu.pgcteacher.view.activities.ExamResultApprovalActivity;
import stub.server.Db;

/** Approving results (the screen nothing starts, opened from an explicit intent). */
public class ExamApprovalTest extends ExamsTestBase {
    @Test
    public void approvedRowsLeaveTheListAndAreLockedInMarksEntry() {
        signIn(CMS_USER, CMS_PASSWORD);
        phone.start(ExamResultApprovalActivity.class);     // opens on Canal Campus: FSc-I M, Biology, Chemistry
        phone.pick("campusSpinner", 1);                     // North Campus: FSc-I A, Physics, Mathematics, English
        phone.pick("subjectSpinner", 1);
        phone.click("view");                                // Monthly Test, Mathematics: exam 87
        assertEquals("PGC2101", text("Student_id", 0));
        assertEquals("21", text("marks", 0));
        // Approving with nothing ticked only shows a toast.
        phone.click("approve");
        assertEquals("No Records Approved", phone.toast());
        // The single checkbox ticks every row, and the approval still needs the positive button of
        // the dialog.
        phone.click("checkbox");
        phone.click("approve");
        phone.button("positive");
        assertEquals("6 result(s) approved", phone.toast());
        for (Db.Result r : server.db.results) if (r.examId.equals("87")) assertTrue(r.approved);
        // Viewing again finds nothing, because approved results no longer appear.
        phone.click("view");
        assertEquals("No Data Found", phone.toast());

        phone.start(ExamResultActivity.class);
        phone.pick("sectionSpinner", 1);                    // FSc-I A, Monthly Test, Mathematics
        phone.click("submit");
        assertEquals("21", marks(0).getText().toString());
        assertFalse(marks(0).isEnabled());
    }

    @Test
    public void existingRemarkIsShownAndKept() {
        // Set before sign-in, so the loaded row already carries the remark.
        result("87", "82101").remark = "Keep it up";
        signIn(EMS_USER, EMS_PASSWORD);
        phone.start(ExamResultApprovalActivity.class);
        phone.pick("subjectSpinner", 1);
        phone.click("view");
        assertEquals("Keep it up", text("remarks", 0));
        // Ticks only the first two rows, and the first row's remark must survive approval.
        phone.click("maincheckbox", 0);
        phone.click("maincheckbox", 1);
        phone.click("approve");
        phone.button("positive");
        assertEquals("Keep it up", result("87", "82101").remark);
        assertTrue(result("87", "82102").approved);
    }
}
