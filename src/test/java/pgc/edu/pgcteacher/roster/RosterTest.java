/*
 * Checks the roster screen for both account types against the server's database. The EMS list must
 * match the section's students in order and be filtered by a case-insensitive name search. The CMS
 * rows must show attendance and exam marks taken from the stored records. shownNames reads the
 * adapter's current, filtered list.
 */
package pgc.edu.pgcteacher.roster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;

import pgc.edu.pgcteacher.ServerTestBase;
import pgc.edu.pgcteacher.model.RosterModel;
import pgc.edu.pgcteacher.view.adapters.RosterAdapter;
import stub.server.Db;

public class RosterTest extends ServerTestBase {
    private List<String> shownNames() {
        RosterAdapter a = (RosterAdapter) ((RecyclerView) phone.view("gird_recycler")).getAdapter();
        return a.getnewlist().stream().map(RosterModel::getStudent_Name).collect(Collectors.toList());
    }

    @Test
    public void emsRosterComesFromTheServerAndSearchFiltersIt() {
        signIn(EMS_USER, EMS_PASSWORD);
        phone.click("roster");
        phone.click("submit");                       // FSc-I A, Physics
        assertEquals(server.db.students("21").stream().map(s -> s.name).collect(Collectors.toList()), shownNames());
        assertTrue(server.calls.contains("TeacherPortalGetExamDataForSave.ashx"));
        phone.type("search", "RAZA");
        assertEquals(List.of("Ali Raza"), shownNames());
        phone.type("search", "");
        assertEquals(6, shownNames().size());
    }

    @Test
    public void cmsRosterShowsAttendanceAndMarksFromTheRecords() {
        // Student 82301 is marked absent in every attendance record of section 23 and subject 34,
        // so the roster must show 0.00 percent. Exam 85's mark for the same student is set to 19,
        // so the row must show 19/25.
        for (Db.Attendance a : server.db.attendance)
            if (a.slot.section.id.equals("23") && a.slot.subject.id.equals("34")) a.absent.add("82301");
        server.db.results.stream().filter(r -> r.examId.equals("85") && r.enrollmentId.equals("82301")).forEach(r -> r.marks = 19.0);
        signIn(CMS_USER, CMS_PASSWORD);
        phone.click("roster");
        phone.click("submit");                       // FSc-I M, Biology: first row Ayesha Khan (82301)
        assertEquals("PGC2301", text("s_id"));
        assertEquals("0.00", text("percentage"));
        assertTrue(text("exam").startsWith("Monthly Test"));
        assertEquals("19/25", text("marks"));
    }
}
