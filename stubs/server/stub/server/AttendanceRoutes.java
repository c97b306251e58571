// Stand-in for the app's two web services (EMS and CMS), written for this project: not the real back end.
package stub.server;

import com.google.gson.JsonElement;

import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;

import static stub.server.Db.today;
import static stub.server.Reply.*;

/**
 * Attendance: a day's lectures with their colour, the students of a lecture, saving, the teacher's sections and
 * campuses, the range report, one student's months, and the approval calls. A save always lands on the server's today.
 */
final class AttendanceRoutes {
    private AttendanceRoutes() {}

    static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd"), DMY = DateTimeFormatter.ofPattern("dd-MM-yyyy");

    static void register(Map<String, Route> m, Db db) {
        // E1 / C1: lectures of Day (EMS; next such date, today included) or Date (CMS); neither = today.
        m.put("get_class_attendance", r -> ems(lectures(db, r.f("teacher_ID"),
                r.f("Day") == null ? today() : Db.next(Db.day(r.f("Day"))), true)));
        m.put("TeacherPortalGetCampus.ashx", r -> lectures(db, r.f("Teacher_ID"), r.date("Date") == null ? today() : r.date("Date"), false));
        // E2 / C2: students of a lecture with today's marks.
        m.put("get_attendance_lecture", r -> ems(students(db, r.f("timeTableId"), true)));
        m.put("TeacherPortalGetStudent.ashx", r -> students(db, r.f("TimeTableID"), false));
        // E3 / C3: save today's absentees (EMS: Enrollment [{EnrollmentId}]; CMS: EnrollmentIDs joined).
        m.put("submit_attendance", r -> {
            List<String> absent = new ArrayList<>();
            for (JsonElement e : Req.arr(r.el("Enrollment")))
                if (e.isJsonObject() && e.getAsJsonObject().has("EnrollmentId")) absent.add(e.getAsJsonObject().get("EnrollmentId").getAsString());
            String err = save(db, r.f("TimeTableId"), r.f("Teacher_ID"), absent), text = err == null ? "Attendance saved" : err;
            return ems(row("Status", err == null ? "1" : "0", "Message", text), "Attendance", text, text);
        });
        m.put("TeacherPortalSaveAttendance.ashx", r -> {
            String err = save(db, r.f("TimeTableID"), r.f("Teacher_ID"), r.list("EnrollmentIDs"));
            return err == null ? status("902", "Saved", r.f("Teacher_ID")) : status("917", err, r.f("Teacher_ID"));
        });
        // E4 (also E1-E3 of the exam/question/roster screens) and C8 / E31: one row per course the teacher teaches.
        Route emsSections = r -> ems(orSentinel(db.links(r.f("Teacher_ID")).stream().map(l -> row("sectionCourseLinkId", l.id,
                "sections_Name", l.section.name, "sections_ID", l.section.id, "campus_Name", l.section.campus.name,
                "campus_ID", l.section.campus.id, "subject_ID", l.subject.id, "subject_name", l.subject.name)).collect(Collectors.toList())));
        for (String n : List.of("get_section", "get_exam_sectionEx", "get_section_question")) m.put(n, emsSections);
        m.put("TeacherPortalGetSection.ashx", r -> orSentinel(db.links(r.f("Teacher_ID")).stream().map(l -> row(
                "Campus_ID", l.section.campus.id, "Campus_Name", l.section.campus.name, "Sections_ID", l.section.id,
                "Sections_Name", l.section.name, "Subject_ID", l.subject.id, "Subject_Name", l.subject.name,
                "sectionCourseLinkId", l.id, "programCourseLinkId", l.courseId)).collect(Collectors.toList())));
        // E6: campuses the teacher teaches at.
        m.put("get_campuses", r -> {
            Db.Teacher t = db.teacher(r.f("Teacher_ID"));
            Map<String, Object> rows = new LinkedHashMap<>();
            for (Db.Link l : db.links(r.f("Teacher_ID")))
                rows.putIfAbsent(l.section.campusId, row("campus_ID", l.section.campus.id, "campus_Name", l.section.campus.name,
                        "teacher_ID", t.id, "teacher_Name", t.name));
            return ems(orSentinel(rows.values()));
        });
        // E5 / C9: section x subject report over a date range; E7 / C10: one student's months.
        m.put("get_attendance_report", r -> ems(report(db, r, true)));
        m.put("TeacherPortalGetAttendanceReport.ashx", r -> report(db, r, false));
        m.put("student_attendance_monthly_single", r -> ems(monthly(db, r.f("Student_ID"), true)));
        m.put("TeacherPortalGetAttendanceMonthly.ashx", r -> monthly(db, r.f("Student_ID"), false));
        // C4: marked, not yet approved lectures of a campus on a date.
        m.put("TeacherPortalGetAttenAprSection.ashx", r -> {
            LocalDate d = r.date("Date");
            String campus = r.f("CampusID", "Campus_ID");
            return orSentinel(db.attendance.stream().filter(a -> !a.approved && a.date.equals(d) && a.slot.campus.id.equals(campus))
                    .sorted(Comparator.comparing(a -> a.slot.start)).map(a -> approvalRow(db, a)).collect(Collectors.toList()));
        });
        // C5: approve the ticked records.
        m.put("TeacherPortalAttenMultipleSectionApprove.ashx", r -> {
            int n = 0;
            for (String id : r.list("Student_Attendance_master_Current_IDs")) {
                Db.Attendance a = Db.find(db.attendance, id);
                if (a != null && !a.approved) { a.approved = true; n++; }
            }
            return n > 0 ? status("902", "Saved", r.f("Teacher_ID")) : status("916", "No Record Found", r.f("Teacher_ID"));
        });
        // C6: students of one record, "3" absent / "1" present.
        m.put("TeacherPortalGetAttenAprData.ashx", r -> {
            Db.Attendance a = db.record(r.f("Time_Table_Detail_ID"), r.date("Date"));
            if (a == null) return sentinel();
            return db.students(a.slot.section.id).stream().map(s -> row("Enrollment_ID", s.enrollmentId, "Admission_Form_ID", s.admissionId,
                    "Student_ID", s.id, "Student_Name", s.name, "Attendance_Option_ID", a.absent.contains(s.enrollmentId) ? "3" : "1"))
                    .collect(Collectors.toList());
        });
        // C7: rewrite one record's absentees from the approver's list (created if missing; approval kept).
        m.put("TeacherPortalAttenAprUpdate.ashx", r -> {
            Db.Slot s = db.slot(r.f("TimeTableID"));
            LocalDate d = r.date("Date");
            List<String> ens = r.list("EnrollmentIDs"), opts = r.list("AttendanceIDs");
            if (s == null || d == null) return status("916", "No Record Found", r.f("Teacher_ID"));
            if (ens.size() != opts.size()) return status("907", "Wrong input String", r.f("Teacher_ID"));
            Db.Attendance a = db.record(s.id, d);
            if (a == null) a = db.mark(s, d, s.teacher.id, List.of());
            List<String> absent = new ArrayList<>();
            for (int i = 0; i < ens.size(); i++) if ("3".equals(opts.get(i))) absent.add(ens.get(i));
            a.absent = absent;
            return status("900", "Attendance updated for " + s.subject.name + " " + s.section.name, r.f("Teacher_ID"));
        });
    }

    /** Colour of a lecture on a date: "light" not marked; marked: EMS "grey", CMS "dark"; approved: EMS "dark", CMS "grey". */
    static String colour(Db.Attendance a, boolean ems) {
        return a == null ? "light" : a.approved == ems ? "dark" : "grey";
    }

    /** EMS keys are the CMS keys with a lower-case first letter. */
    static Map<String, Object> lower(Map<String, Object> cms) {
        Map<String, Object> m = new LinkedHashMap<>();
        cms.forEach((k, v) -> m.put(Character.toLowerCase(k.charAt(0)) + k.substring(1), v));
        return m;
    }

    static List<Object> lectures(Db db, String teacherId, LocalDate date, boolean ems) {
        List<Object> rows = new ArrayList<>();
        List<Db.Slot> day = db.slots(teacherId, date.getDayOfWeek());
        for (int i = 0; i < day.size(); i++) {
            Db.Slot s = day.get(i);
            Map<String, Object> r = row("LectureNo", String.valueOf(i + 1), "CampusID", s.campus.id, "CampusName", s.campus.name,
                    "Class_Prog_ID", s.section.level.id, "Class_Prog_Name", s.section.level.title(),
                    "ColorName", colour(db.record(s.id, date), ems), "Room_ID", s.room.id, "Room_Name", s.room.name,
                    "Sections_ID", s.section.id, "Sections_Name", s.section.name, "Slot_ID", s.slotId,
                    "TimeStartEnd", s.start + "-" + s.end, "Subject_ID", s.subject.id, "Subject_Name", s.subject.name, "TimeTableID", s.id);
            rows.add(ems ? lower(r) : r);
        }
        return orSentinel(rows);
    }

    /** Students of the lecture's section with today's marks; EMS also lists the struck-off ones, flagged shouldAbsent. */
    static List<Object> students(Db db, String timeTableId, boolean ems) {
        Db.Slot s = db.slot(timeTableId);
        List<Object> rows = new ArrayList<>();
        if (s == null) return rows;
        Db.Attendance a = db.record(s.id, today());
        for (Db.Student st : ems ? db.allStudents(s.section.id) : db.students(s.section.id)) {
            Map<String, Object> r = row("Admission_ID", st.admissionId, "Enrollment_ID", st.enrollmentId, "StudentName", st.name,
                    "StudentID", st.id, "Absent_ID", a != null && a.absent.contains(st.enrollmentId) ? "A" : "P", "TimeTableID", s.id);
            if (ems) { r = lower(r); r.put("shouldAbsent", st.struckOff); }
            rows.add(r);
        }
        return rows;
    }

    /** Records today's absentees of the teacher's lecture; returns the refusal text, or null when saved. */
    static String save(Db db, String timeTableId, String teacherId, List<String> absent) {
        Db.Slot s = db.slot(timeTableId);
        if (s == null) return "Lecture not found";
        if (!s.teacher.id.equals(teacherId)) return "This lecture is not yours";
        Db.Attendance a = db.record(s.id, today());
        if (a != null && a.approved) return "Attendance already approved";
        List<String> ids = db.students(s.section.id).stream().map(st -> st.enrollmentId).collect(Collectors.toList());
        db.mark(s, today(), teacherId, absent.stream().filter(ids::contains).distinct().collect(Collectors.toList()));
        return null;
    }

    /**
     * Each student of the section with one status per date in [DateFrom, DateTo] that has a record of that section and
     * subject (same dates for every student): "L" approved leave, else "A" absent in any lecture that day, else "P".
     */
    static Object report(Db db, Req r, boolean ems) {
        Db.Section sec = Db.find(db.sections, r.f("Sections_ID"));
        String subject = r.f("Subject_ID");
        LocalDate from = r.date("DateFrom"), to = r.date("DateTo");
        TreeMap<LocalDate, List<Db.Attendance>> byDate = new TreeMap<>();
        if (sec != null && from != null && to != null)
            for (Db.Attendance a : db.attendance)
                if (a.slot.section == sec && (subject == null || a.slot.subject.id.equals(subject)) && !a.date.isBefore(from) && !a.date.isAfter(to))
                    byDate.computeIfAbsent(a.date, d -> new ArrayList<>()).add(a);
        List<Object> rows = new ArrayList<>();
        if (byDate.isEmpty()) return sentinel();
        for (Db.Student st : db.students(sec.id)) {
            List<Object> days = new ArrayList<>();
            byDate.forEach((d, recs) -> {
                String code = db.leaveOn(st.enrollmentId, d) != null ? "L" : recs.stream().anyMatch(a -> a.absent.contains(st.enrollmentId)) ? "A" : "P";
                days.add(ems ? row("attendance_Date", d.format(ISO), "attendance_Status", code)
                        : row("Attendance_Date", d.format(DMY), "Attendance_Status", "(" + code + ")"));
            });
            rows.add(ems ? row("studentName", st.name, "program_Class", sec.level.title(), "studentID", st.id, "days_data", days)
                    : row("Student_Name", st.name, "ProgramClassName", sec.level.title(), "Student_ID", st.id, "Attendance_Data", days));
        }
        return rows;
    }

    /** One row per month with records of the student's section, oldest first; percentage = present / (present + absent). */
    static Object monthly(Db db, String rollNo, boolean ems) {
        Db.Student st = db.student(rollNo);
        if (st == null) return sentinel();
        TreeMap<YearMonth, int[]> months = new TreeMap<>();       // present, absent, leave
        for (Db.Attendance a : db.attendance)
            if (a.slot.section.id.equals(st.sectionId))
                months.computeIfAbsent(YearMonth.from(a.date), k -> new int[3])["PAL".indexOf(db.status(st, a))]++;
        List<Object> rows = new ArrayList<>();
        int p = 0, ab = 0;
        for (Map.Entry<YearMonth, int[]> e : months.entrySet()) {
            int[] c = e.getValue();
            p += c[0]; ab += c[1];
            String name = e.getKey().getMonth().getDisplayName(TextStyle.FULL, Locale.ENGLISH), start = e.getKey().atDay(1).format(DMY),
                    end = e.getKey().atEndOfMonth().format(DMY), total = String.valueOf(c[0] + c[1] + c[2]);
            rows.add(ems ? row("rollNo", st.id, "studentName", st.name, "month", name, "monthStartDate", start, "monthEndDate", end,
                    "totalLecture", total, "presentCount", c[0], "absentCount", c[1], "leaveCount", c[2], "percentage", pct(c[0], c[1]))
                    : row("Class", st.section.level.title() + " " + st.section.name, "Name", st.name, "TotalLecture", total,
                    "Present_count", String.valueOf(c[0]), "Month", name, "Month_Start_Date", start, "Month_End_Date", end,
                    "Attendance_Percentage", pct(c[0], c[1]), "Running_Percentage", pct(p, ab),
                    "Absent_Count", String.valueOf(c[1]), "Leave_Count", String.valueOf(c[2])));
        }
        return rows;
    }

    static String pct(int present, int absent) {
        return present + absent == 0 ? "0" : String.format(Locale.ROOT, "%.2f", present * 100.0 / (present + absent));
    }

    static Map<String, Object> approvalRow(Db db, Db.Attendance a) {
        Db.Slot s = a.slot;
        return row("Title", s.subject.name + " " + s.section.name, "CityName", s.campus.city, "ClassTitle", s.section.level.name,
                "Location_Name", s.room.name, "SectionTittle", s.section.name, "Subject_ID", s.subject.id, "SubjectTitle", s.subject.name,
                "Staff_ID", s.teacher.id, "StaffName", s.teacher.name, "Campus_ID", s.campus.id, "Class_Level_ID", s.section.level.id,
                "Class_section_id", s.section.id, "Sections_ID", s.section.id, "Section_count", "1",
                "Time_Table_Detail_ID", s.id, "Section_Strength", String.valueOf(db.students(s.section.id).size()),
                "Student_Attendance_Master_Current_ID", a.id, "Location_ID", s.room.id, "ProgTitle", s.section.level.program,
                "ClassProgramTtitle", s.section.level.title(), "Program_Detail_ID", s.section.level.id, "Type", "Lecture",
                "WeekDay_ID", String.valueOf(s.dow().getValue()), "Slot_ID", s.slotId, "TimeStartEnd", s.start + "-" + s.end);
    }
}
