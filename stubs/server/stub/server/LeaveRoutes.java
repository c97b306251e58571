// Stand-in for the app's two web services (EMS and CMS), written for this project: not the real back end.
package stub.server;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static stub.server.Reply.*;

/**
 * Student leaves (form calls on the EMS base): leave types, student look-up, add a leave (pending), the pending leaves
 * of the teacher's sections and their approval. An approved leave is what attendance shows as "L" ({@link Db#leaveOn}).
 */
final class LeaveRoutes {
    private LeaveRoutes() {}

    static final DateTimeFormatter DMY = DateTimeFormatter.ofPattern("dd-MM-yyyy");

    static void register(Map<String, Route> m, Db db) {
        m.put("TeacherPortalGetLeaveType.ashx", r -> db.leaveTypes.stream().sorted(Comparator.comparing(t -> Integer.valueOf(t.id)))
                .map(t -> row("Leave_Type_ID", t.id, "Title", t.title)).collect(Collectors.toList()));
        m.put("TeacherPortalGetStudentInfo.ashx", r -> {
            Db.Student st = db.student(r.f("Student_ID"));
            if (st == null) return sentinel();
            return List.of(row("Student_ID", st.id, "Name", st.name, "FatherName", st.fatherName, "Mobile", st.mobile,
                    "Campus_ID", st.section.campusId, "Section_ID", st.sectionId, "Section", st.section.name,
                    "Admission_Form_ID", st.admissionId, "Enrollment_ID", st.enrollmentId));
        });
        m.put("TeacherPortalAddLeave.ashx", r -> {
            String teacher = r.f("Teacher_ID");
            Db.Student st = db.studentByEnrollment(r.f("EnrollmentID"));
            if (st == null) return status("916", "No such student", teacher);
            Db.LeaveType type = Db.find(db.leaveTypes, r.f("LeaveTypeID"));
            if (type == null) return status("917", "Choose a leave type", teacher);
            LocalDate from = r.date("DateFrom"), to = r.date("DateTo");
            if (from == null || to == null) return status("917", "Enter both dates", teacher);
            if (to.isBefore(from)) return status("917", "Date To is before Date From", teacher);
            for (Db.Leave l : db.leaves)
                if (l.enrollmentId.equals(st.enrollmentId) && !l.from.isAfter(to) && !l.to.isBefore(from))
                    return status("917", st.name + " already has a leave from " + l.from.format(DMY) + " to " + l.to.format(DMY), teacher);
            Db.Leave l = new Db.Leave();
            l.id = db.newId(); l.enrollmentId = st.enrollmentId; l.typeId = type.id; l.from = from; l.to = to;
            l.remarks = r.f("Remarks") == null ? "" : r.f("Remarks").trim();
            db.leaves.add(l);
            return status("900", type.title + " of " + days(l) + " day(s) added for " + st.name + ", waiting for approval", teacher);
        });
        m.put("TeacherPortalGetLeaveApproval.ashx", r -> {
            List<String> sections = db.links(r.f("Teacher_ID")).stream().map(l -> l.sectionId).collect(Collectors.toList());
            List<Object> rows = new ArrayList<>();
            for (Db.Leave l : db.leaves) {
                Db.Student st = db.studentByEnrollment(l.enrollmentId);
                if (l.approved || !sections.contains(st.sectionId)) continue;
                rows.add(row("Student_Leave_ID", l.id, "Enrollment_ID", st.enrollmentId, "Student_ID", st.id, "Name_Eng", st.name,
                        "Father_Name_Eng", st.fatherName, "Campus", st.section.campus.name, "Section", st.section.name,
                        "ProgramClass", st.section.level.title(), "LeaveType", Db.find(db.leaveTypes, l.typeId).title,
                        "LeaveDays", String.valueOf(days(l)), "FromDate", l.from.format(DMY), "ToDate", l.to.format(DMY),
                        "Remarks", l.remarks == null ? "" : l.remarks));
            }
            return orSentinel(rows);
        });
        m.put("TeacherPortalLeaveApproval.ashx", r -> {
            List<String> ids = r.list("Student_Leave_IDs");
            if (ids.isEmpty()) return status("917", "No leaves selected", r.f("Teacher_ID"));
            int done = 0;
            for (String id : ids) {
                Db.Leave l = Db.find(db.leaves, id);
                if (l == null || l.approved) continue;
                l.approved = true;
                l.approvedBy = r.f("Teacher_ID");
                done++;
            }
            return done == 0 ? status("916", "No pending leaves among those selected", r.f("Teacher_ID"))
                    : status("900", done + " leave(s) approved", r.f("Teacher_ID"));
        });
    }

    static long days(Db.Leave l) { return ChronoUnit.DAYS.between(l.from, l.to) + 1; }
}
