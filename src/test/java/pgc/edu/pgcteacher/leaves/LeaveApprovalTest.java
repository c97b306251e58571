/*
 * Checks that a pending leave listed on the section leaves screen is approved only once its row is
 * ticked. It also checks that the approval makes the server count the student as on leave today.
 */
package pgc.edu.pgcteacher.leaves;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import pgc.edu.pgcteacher.ServerTestBase;
import pgc.edu.pgcteacher.view.activities.SectionLeavesActivity;
import stub.server.Db;

public class LeaveApprovalTest extends ServerTestBase {
    @Test
    public void tickedPendingLeaveIsApprovedAndCountsAsLeave() {
        signIn(EMS_USER, EMS_PASSWORD);
        phone.start(SectionLeavesActivity.class, new Intent(RuntimeEnvironment.getApplication(), SectionLeavesActivity.class));
        assertEquals("Iqra Shah", text("name"));   // leave 204, FSc-I A
        assertEquals("1", text("sr"));
        phone.click("approve_btn");
        assertEquals("No leaves selected", phone.toast());
        Db.Leave leave = Db.find(server.db.leaves, "204");
        assertFalse(leave.approved);
        // Row 0 is leave 204. Ticking its check box is what gives the approve button something to
        // send, while an unticked list only shows a toast.
        phone.click("maincheckbox", 0);
        phone.click("approve_btn");
        assertEquals("1 leave(s) approved", phone.toast());
        assertTrue(leave.approved);
        assertNotNull(server.db.leaveOn("82104", Db.today()));
    }
}
