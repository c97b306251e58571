// Stand-in for the app's two web services (EMS and CMS), written for this project: not the real back end.
package stub.server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static stub.server.Reply.*;

/**
 * The student roster of one section and subject. The app asks for it under the marks-entry name
 * ({@link ExamRoutes#MARKS}) with a JSON body (Roster_Sender), so this wraps that route: JSON body → roster, form
 * body → marks. Register after {@link ExamRoutes}.
 */
final class RosterRoutes {
    private RosterRoutes() {}

    static void register(Map<String, Route> m, Db db) {
        Route marks = m.get(ExamRoutes.MARKS);
        m.put(ExamRoutes.MARKS, r -> r.body.isJsonObject() ? ems(roster(db, r.f("Sections_ID"), r.f("Subject_ID"))) : marks.handle(r));
    }

    /**
     * Each student of the section: attendance percentage in the subject's lectures so far (present / (present + absent),
     * approved leaves not counted) and the subject's past exams as label, "obtained/total" pairs, oldest first.
     */
    static List<Object> roster(Db db, String sectionId, String subjectId) {
        List<Db.Attendance> recs = new ArrayList<>();
        for (Db.Attendance a : db.attendance)
            if (a.slot.section.id.equals(sectionId) && a.slot.subject.id.equals(subjectId) && !a.date.isAfter(Db.today())) recs.add(a);
        List<Db.Exam> past = new ArrayList<>();
        for (Db.Exam e : db.exams)
            if (e.sectionId.equals(sectionId) && e.course.subjectId.equals(subjectId) && !e.date.isAfter(Db.today())) past.add(e);
        past.sort(Comparator.comparing(e -> e.date));
        List<Object> rows = new ArrayList<>();
        for (Db.Student st : db.students(sectionId)) {
            int[] pal = new int[3];
            for (Db.Attendance a : recs) pal["PAL".indexOf(db.status(st, a))]++;
            List<String> pairs = new ArrayList<>();
            for (Db.Exam e : past) {
                Db.Result res = ExamRoutes.result(db, e, st, false);
                pairs.add(e.type.title + " " + e.date.format(ExamRoutes.ISO));
                pairs.add((res == null || res.marks == null ? "-" : res.att.equals("A") ? "Abs" : ExamRoutes.fmt(res.marks))
                        + "/" + (e.totalMarks == null ? "-" : e.totalMarks));
            }
            rows.add(row("Student_ID", st.id, "Student_Name", st.name, "Percentage", AttendanceRoutes.pct(pal[0], pal[1]), "Past", pairs));
        }
        return orSentinel(rows);
    }
}
