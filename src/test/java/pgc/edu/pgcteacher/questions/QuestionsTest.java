/*
 * Walks the Questions screen for an EMS and a CMS teacher, marking a question read and then
 * deleting it. It checks both the database flags and the endpoint names the app called, which
 * differ by account type (mark_read versus Mark_Read.ashx). rows counts the adapter's items, so it
 * reflects deletions without a reload.
 */
package pgc.edu.pgcteacher.questions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import pgc.edu.pgcteacher.ServerTestBase;
import pgc.edu.pgcteacher.view.activities.Questions;
import stub.server.Db;

public class QuestionsTest extends ServerTestBase {
    private int rows() {
        return ((RecyclerView) phone.view("gird_recycler")).getAdapter().getItemCount();
    }

    private Db.Question question(String id) {
        return Db.find(server.db.questions, id);
    }

    @Test
    public void emsTeacherReadsThenDeletesAQuestion() {
        signIn(EMS_USER, EMS_PASSWORD);
        phone.click("question");
        phone.click("submit");                       // FSc-I A, Physics: 301 (unread, newest) and 302 (read)
        assertTrue(phone.current() instanceof Questions);
        assertEquals(2, rows());
        phone.click("mark", 0);
        assertEquals(question("301").text, text("question", 2));
        assertTrue(question("301").read);
        phone.click("delete", 0);
        assertTrue(question("301").deleted);
        assertEquals(1, rows());
        assertTrue(server.calls.contains("mark_read") && server.calls.contains("delete_question"));
    }

    @Test
    public void cmsTeacherReadsAndDeletesUntilNoQuestionIsLeft() {
        signIn(CMS_USER, CMS_PASSWORD);
        phone.click("question");
        phone.click("submit");                       // FSc-I M, Biology: 304 (unread) and 306 (read: Delete shown at once)
        assertEquals(2, rows());
        phone.click("mark", 0);
        assertTrue(question("304").read);
        phone.click("delete", 0);
        // Deleting row 0 twice removes 304 and then 306, because 306 moves up to row 0 after the
        // first deletion.
        phone.click("delete", 0);
        assertTrue(question("304").deleted && question("306").deleted);
        assertTrue(server.calls.contains("Mark_Read.ashx") && server.calls.contains("Delete_Question.ashx"));
        // Earlier toasts are cleared so that phone.toast() can only return the one shown for the
        // empty reload.
        ShadowToast.reset();
        phone.click("submit");
        assertEquals(0, rows());
        assertEquals("No Data Found", phone.toast());
    }
}
