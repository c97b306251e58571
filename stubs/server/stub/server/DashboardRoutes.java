// Stand-in for the app's two web services (EMS and CMS), written for this project: not the real back end.
package stub.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stub.server.Reply.*;

/**
 * Home screen calls: the weekly timetable and the unread-question count. The day's lectures, their students and the
 * attendance upload are in {@link AttendanceRoutes} (the attendance screens call the same names).
 */
final class DashboardRoutes {
    private DashboardRoutes() {}

    static void register(Map<String, Route> m, Db db) {
        m.put("get_teacher_timetable", r -> ems(timetable(db, r.f("Teacher_ID"), true)));
        m.put("TeacherPortalGetTimeTable.ashx", r -> timetable(db, r.f("Teacher_ID"), false));
        m.put("question_count", r -> ems(List.of(row("questionCount", unread(db, r.f("Teacher_ID"))))));
        m.put("questions_count.ashx", r -> List.of(row("Data", row("count", unread(db, r.f("Teacher_ID"))),
                "Meta", row("Message", "Success", "Status", "900"))));
    }

    /**
     * The teacher's week, Monday first, each day's lectures together and by start time. EMS times "HH:mm:ss"; CMS
     * Slot_Time "HH:mm-HH:mm". No lectures: one empty row (the app's "No Data Found").
     */
    static List<Object> timetable(Db db, String teacherId, boolean ems) {
        List<Object> rows = new ArrayList<>();
        for (Db.Slot s : db.slots(teacherId)) {
            String label = s.subject.name + "  " + s.section.name + "  " + s.room.name, slot = s.start + "-" + s.end;
            rows.add(ems ? row("timeTableID", s.id, "teacher_ID", s.teacher.id, "teacher_Name", s.teacher.name,
                    "dayName", s.day, "slotTimingId", s.slotId, "timeStart", s.start + ":00", "timeEnd", s.end + ":00",
                    "subject_ID", s.subject.id, "subject_Name", s.subject.name, "roomId", s.room.id, "roomName", s.room.name,
                    "classId", s.section.id, "className", s.section.name, "campus_Prog_ID", s.section.level.id,
                    "sections_ID", s.section.id, "sections_Name", s.section.name, "campusID", s.campus.id,
                    "campusName", s.campus.name, "Class_Subject_Location", label, "Slot_Time", slot)
                    : row("title", s.day, "Slot_Time", slot, "Class_Subject_Location", label, "Time_Table_Detail_id", s.id));
        }
        return orSentinel(rows);
    }

    /** Questions not read and not deleted, asked in a section and subject the teacher teaches. */
    static long unread(Db db, String teacherId) {
        return db.questions.stream().filter(q -> !q.read && !q.deleted && db.links(teacherId).stream()
                .anyMatch(l -> l.sectionId.equals(q.sectionId) && l.subject.id.equals(q.subjectId))).count();
    }
}
