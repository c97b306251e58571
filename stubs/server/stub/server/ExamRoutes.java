// Stand-in for the app's two web services (EMS and CMS), written for this project: not the real back end.
package stub.server;

import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import static stub.server.Reply.*;

/**
 * Exam calls: the selection chains (teacher's sections are in {@link AttendanceRoutes}; the principal's chain campus,
 * year, class level, section), exam types, subjects and exam dates; marks entry load and save (EMS JSON and CMS form);
 * approval; the per-student report. Marks, attendance and approvals live in {@link Db#results}; an exam's sheet is
 * created (one result per student of the section) the first time it is loaded for entry.
 */
final class ExamRoutes {
    private ExamRoutes() {}

    /** Marks-entry load (form body); RosterRoutes answers the same name when the body is JSON. */
    static final String MARKS = "TeacherPortalGetExamDataForSave.ashx";
    static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd");

    static void register(Map<String, Route> m, Db db) {
        // ---- EMS selection chain (JSON), keyed by the teaching link (sectionCourseLinkId) ----
        m.put("get_exam_typeEx", r -> {
            Db.Link l = Db.find(db.links, r.f("SectionCourseLinkId"));
            List<Object> rows = new ArrayList<>();
            if (l != null) for (Db.ExamType t : types(db, l.section))
                rows.add(row("examTypeId", t.id, "examType", t.title, "campus_ID", l.section.campus.id, "campus_Name", l.section.campus.name,
                        "sections_ID", l.section.id, "sections_Name", l.section.name, "teacher_ID", l.teacher.id,
                        "teacher_Name", l.teacher.name, "program_Class", l.section.level.title()));
            return ems(rows);
        });
        m.put("get_subjectsEx", r -> {
            Db.Link l = Db.find(db.links, r.f("SectionCourseLinkId"));
            return ems(l == null ? sentinel() : subjects(db, l.teacherId, l.sectionId));
        });
        m.put("get_subjects", r -> ems(subjects(db, r.f("Teacher_ID"), r.f("Sections_ID", "Section_ID"))));
        m.put("get_exam_master", r -> {
            Db.Link l = Db.find(db.links, r.f("SectionCourseLinkId"));
            List<Object> rows = new ArrayList<>();
            if (l != null) for (Db.Exam e : exams(db, l.sectionId, r.f("ProgramCourseLinkId"), r.f("ExamTypeId")))
                rows.add(row("examMasterId", e.id, "dated", e.date.format(ISO) + "T00:00:00", "programCourseLinkId", e.courseId,
                        "sectionCourseLinkId", l.id, "examTypeId", e.examTypeId, "exam_Type", e.type.title,
                        "subject_ID", e.course.subject.id, "subject_Name", e.course.subject.name,
                        "sections_ID", e.section.id, "sections_Name", e.section.name));
            return ems(orSentinel(rows));
        });
        m.put("get_section_program_link", r -> ems(orSentinel(db.links.stream()
                .filter(l -> l.sectionId.equals(r.f("Sections_ID")) && l.subject.id.equals(r.f("Subject_ID")))
                .map(l -> row("programCourseLinkId", l.courseId, "sectionCourseLinkId", l.id)).collect(Collectors.toList()))));

        // ---- CMS chain (form): subjects and exam types of the teacher's section ----
        m.put("TeacherPortalGetSubject.ashx", r -> orSentinel(db.links(r.f("Teacher_ID")).stream()
                .filter(l -> l.sectionId.equals(r.f("Section_ID")))
                .map(l -> row("Subject_ID", Integer.valueOf(l.subject.id), "Subject_Name", l.subject.name)).collect(Collectors.toList())));
        m.put("TeacherPortalGetExamType.ashx", r -> orSentinel(types(db, Db.find(db.sections, r.f("Section_ID"))).stream()
                .map(t -> row("Exam_Type_ID", t.id, "Title", t.title)).collect(Collectors.toList())));

        // ---- principal's chain (form, EMS base): campuses of the teacher's sections → years → class levels → all sections ----
        m.put("TeacherPortalListCampus.ashx", r -> {
            Db.Teacher t = db.teacher(r.f("Teacher_ID"));
            return orSentinel(db.links(r.f("Teacher_ID")).stream().map(l -> l.section.campus).distinct()
                    .map(c -> row("campus_ID", c.id, "campus_Name", c.name, "teacher_ID", t.id, "teacher_Name", t.name)).collect(Collectors.toList()));
        });
        m.put("TeacherPortalGetSessionYear.ashx", r -> {
            List<String> campuses = db.links(r.f("Teacher_ID")).stream().map(l -> l.section.campusId).collect(Collectors.toList());
            return orSentinel(db.years.stream().filter(y -> db.levels.stream().anyMatch(l -> l.yearId.equals(y.id) && campuses.contains(l.campusId)))
                    .sorted(Comparator.comparing((Db.Year y) -> y.title).reversed())
                    .map(y -> row("Year_ID", y.id, "Title", y.title)).collect(Collectors.toList()));
        });
        m.put("TeacherPortalGetPrograms.ashx", r -> orSentinel(db.levels.stream()
                .filter(l -> l.campusId.equals(r.f("Campus_ID")) && l.yearId.equals(r.f("Year_ID")))
                .map(l -> row("campus_Prog_ID", l.id, "campus_Prog_Name", l.title())).collect(Collectors.toList())));
        m.put("TeacherPortalGetPrinSection.ashx", r -> orSentinel(db.sections.stream()
                .filter(s -> s.campusId.equals(r.f("Campus_ID")) && s.classLevelId.equals(r.f("Class_Level_ID")))
                .map(s -> row("Sections_ID", s.id, "title", s.name)).collect(Collectors.toList())));
        m.put("TeacherPortalGetPrinSubject.ashx", r -> orSentinel(db.courses.stream()
                .filter(c -> c.classLevelId.equals(r.f("Class_Level_ID")))
                .map(c -> row("subject_ID", c.subject.id, "subject_Name", c.subject.name, "programCourseLinkId", c.id,
                        "campus_Prog_ID", c.level.id, "campus_Prog_Name", c.level.title(), "campus_ID", c.level.campus.id,
                        "campus_Name", c.level.campus.name)).collect(Collectors.toList())));

        // ---- marks entry ----
        m.put("get_exam_dataEx", r -> {
            Db.Exam e = Db.find(db.exams, r.f("ExamMasterId"));
            List<Object> rows = new ArrayList<>();
            if (e != null) for (Db.Student st : db.allStudents(e.sectionId)) {
                Db.Result res = result(db, e, st, true);
                rows.add(row("examMasterId", e.id, "examDetailId", res.id, "admission_ID", st.admissionId, "enrollment_ID", st.enrollmentId,
                        "studentID", st.id, "studentName", st.name, "attendanceStatusId", res.att, "absent_ID", res.att,
                        "totalMarks", e.totalMarks,    // left out when not set (the app reads 0)
                        "obtainedMarks", res.marks == null ? 0 : (int) Math.round(res.marks), "dated", e.date.format(ISO) + "T00:00:00",
                        "isApproved", res.approved, "shouldAbsent", st.struckOff));
            }
            return ems(orSentinel(rows));
        });
        m.put("submit_exam", r -> {
            List<String> refused = new ArrayList<>();
            int saved = 0;
            for (var el : Req.arr(r.body)) {
                var o = el.getAsJsonObject();
                Db.Result res = Db.find(db.results, Req.str(o.get("examDetailId")));
                String why = save(db, res, Req.str(o.get("AttendanceOptionIDs")), Req.str(o.get("ObtainedMarks")));
                if (why == null) saved++; else refused.add(why);
            }
            String msg = saved + " result(s) saved" + (refused.isEmpty() ? "" : "; not saved: " + String.join(", ", refused));
            return ems(row("Status", refused.isEmpty() ? "1" : "0", "Message", msg), "Save Result", msg, refused.isEmpty() ? OK : REFUSED);
        });
        m.put(MARKS, r -> {
            Db.Exam e = exam(db, r);
            List<Object> rows = new ArrayList<>();
            if (e != null) for (Db.Student st : db.allStudents(e.sectionId)) {
                Db.Result res = result(db, e, st, true);
                rows.add(row("Exam_Schedule_ID", e.id, "TotalMarks", e.totalMarks == null ? "" : e.totalMarks.toString(),
                        "Enrollment_ID", st.enrollmentId, "Student_ID", st.id, "Student_Name", st.name,
                        "ObtainedMarks", res.marks == null ? "" : fmt(res.marks), "StruckOffStatus", st.struckOff ? "StruckOff;" : "",
                        "ApprovalStatus", res.approved ? "1" : "0", "AttendanceOption", String.valueOf("PAL".indexOf(res.att) + 1)));
            }
            return orSentinel(rows);
        });
        m.put("TeacherPortalSaveExamData.ashx", r -> {
            Db.Exam e = Db.find(db.exams, r.f("Exam_Schedule_ID"));
            if (e == null) return status("916", "No such exam schedule", r.f("Teacher_ID"));
            List<String> ids = r.list("EnrollmentIDs"), att = r.list("AttendanceOptionIDs"), marks = r.list("ObtainedMarks");
            if (ids.isEmpty()) return status("917", "No records to save", r.f("Teacher_ID"));
            List<String> refused = new ArrayList<>();
            int saved = 0;
            for (int i = 0; i < ids.size(); i++) {
                Db.Student st = db.studentByEnrollment(ids.get(i));
                String code = i < att.size() ? att.get(i) : "1";       // 1 present, 2 absent, 3 leave
                String why = st == null || !st.sectionId.equals(e.sectionId) ? ids.get(i) + " (not in this section)"
                        : save(db, result(db, e, st, true), code.matches("[123]") ? String.valueOf("PAL".charAt(code.charAt(0) - '1')) : code,
                        i < marks.size() ? marks.get(i) : "0");
                if (why == null) saved++; else refused.add(why);
            }
            return refused.isEmpty() ? status("900", "Result saved for " + saved + " student(s)", r.f("Teacher_ID"))
                    : status("917", saved + " saved; not saved: " + String.join(", ", refused), r.f("Teacher_ID"));
        });

        // ---- approval: entered, not yet approved results of the exam; approving locks them ----
        m.put("TeacherPortalGetExamDataForApproval.ashx", r -> {
            Db.Exam e = exam(db, r);
            List<Object> rows = new ArrayList<>();
            if (e != null) for (Db.Student st : db.allStudents(e.sectionId)) {
                Db.Result res = result(db, e, st, false);
                if (res == null || res.approved || res.marks == null) continue;
                rows.add(row("Exam_Result_ID", res.id, "Enrollment_ID", st.enrollmentId, "Student_ID", st.id, "StudentName", st.name,
                        "Campus_ID", e.section.campus.id, "CampusTitle", e.section.campus.name, "Program_Detail_ID", e.section.level.id,
                        "Class_Level_ID", e.section.level.id, "Class_Program_title", e.section.level.title(), "Sectionstitle", e.section.name,
                        "Std_Teacher_Remarks", res.remark == null ? "" : res.remark, "Obtained_Marks", fmt(res.marks),
                        "TSubjectMarks", e.totalMarks == null ? "" : e.totalMarks.toString(), "SubjectTitle", e.course.subject.name,
                        "Exam_ResultDate", res.resultDate == null ? "" : res.resultDate.format(ISO)));
            }
            return orSentinel(rows);
        });
        m.put("TeacherPortalExamApproval.ashx", r -> {
            List<String> ids = r.list("ExamResultIDs"), remarks = r.list("Remarks");
            if (ids.isEmpty()) return status("917", "No results selected", r.f("Teacher_ID"));
            int done = 0;
            for (int i = 0; i < ids.size(); i++) {
                Db.Result res = Db.find(db.results, ids.get(i));
                if (res == null || res.approved) continue;
                String rem = i < remarks.size() ? remarks.get(i) : null;
                if (rem != null && !rem.isBlank() && !rem.equals("null")) res.remark = rem;
                res.approved = true;
                res.approvedBy = r.f("Teacher_ID");
                done++;
            }
            return done == 0 ? status("916", "No unapproved results among those selected", r.f("Teacher_ID"))
                    : status("900", done + " result(s) approved", r.f("Teacher_ID"));
        });

        // ---- reports: latest exam of the type for the section and subject, computed from the saved marks ----
        m.put("get_exam_report", r -> {
            Db.Link l = Db.find(db.links, r.f("SectionCourseLinkId"));
            Db.Exam e = l == null ? null : latest(exams(db, l.sectionId, r.f("ProgramCourseLinkId"), r.f("Exam_Type_ID")));
            List<Object> rows = new ArrayList<>();
            if (e != null) for (Db.Student st : db.students(e.sectionId)) {
                Db.Result res = result(db, e, st, false);
                rows.add(row("exam_Schedule_ID", e.id, "student_ID", st.id, "student_Name", st.name, "enrollment_ID", st.enrollmentId,
                        "totalMarks", e.totalMarks == null ? 0 : e.totalMarks,
                        "obtainedMarks", res == null || res.marks == null ? 0 : (int) Math.round(res.marks), "grade", grade(res, e.totalMarks)));
            }
            return ems(orSentinel(rows));
        });
        m.put("TeacherPortalGetExamReport.ashx", r -> {
            Db.Exam e = exam(db, r);
            if (e == null) return sentinel();
            List<Object> rows = new ArrayList<>();
            // the requested subject first, then the section's other subjects with an exam of the same type; the overall
            // grade is over the subjects with marks entered, leave not counted
            List<Db.Exam> all = new ArrayList<>(List.of(e));
            db.courses.stream().filter(c -> c.classLevelId.equals(e.section.classLevelId) && c != e.course)
                    .map(c -> latest(exams(db, e.sectionId, c.id, e.examTypeId))).filter(Objects::nonNull).forEach(all::add);
            for (Db.Student st : db.students(e.sectionId)) {
                List<Map<String, Object>> detail = new ArrayList<>();
                double got = 0, max = 0;
                for (Db.Exam x : all) {
                    Db.Result res = result(db, x, st, false);
                    if (res != null && res.marks != null && x.totalMarks != null && !res.att.equals("L")) { got += res.marks; max += x.totalMarks; }
                    detail.add(row("Subject", x.course.subject.name, "Total_Marks", x.totalMarks == null ? "" : x.totalMarks.toString(),
                            "Obtained_Marks", res == null || res.marks == null ? "" : fmt(res.marks), "Grade", grade(res, x.totalMarks),
                            "Attendance", res == null ? "" : res.att.equals("P") ? "Present" : res.att.equals("A") ? "Absent" : "Leave",
                            "Remarks", res == null || res.remark == null ? "" : res.remark));
                }
                String overall = max == 0 ? "-" : band(got * 100 / max);
                detail.forEach(d -> d.put("OverAllGrade", overall));
                rows.add(row("Admission_Form_ID", st.admissionId, "StudentName", st.name, "Student_ID", st.id, "Detail_Data", detail));
            }
            return orSentinel(rows);
        });
    }

    // ---- helpers ----

    static List<Db.ExamType> types(Db db, Db.Section s) {
        return s == null ? List.of() : db.examTypes.stream().filter(t -> t.classLevelId.equals(s.classLevelId)).collect(Collectors.toList());
    }

    /** EMS subject rows: the courses the teacher teaches in the section. */
    static List<Object> subjects(Db db, String teacherId, String sectionId) {
        return orSentinel(db.links(teacherId).stream().filter(l -> l.sectionId.equals(sectionId))
                .map(l -> row("subject_ID", l.subject.id, "subject_Name", l.subject.name, "programCourseLinkId", l.courseId,
                        "teacher_ID", l.teacher.id, "sections_ID", l.section.id, "sections_Name", l.section.name,
                        "campus_Prog_ID", l.section.level.id, "campus_Prog_Name", l.section.level.title(),
                        "campus_ID", l.section.campus.id, "campus_Name", l.section.campus.name, "teacher_Name", l.teacher.name))
                .collect(Collectors.toList()));
    }

    /** Exams of a section, course and exam type, newest first. */
    static List<Db.Exam> exams(Db db, String sectionId, String courseId, String typeId) {
        return db.exams.stream().filter(e -> e.sectionId.equals(sectionId) && e.courseId.equals(courseId) && e.examTypeId.equals(typeId))
                .sorted(Comparator.comparing((Db.Exam e) -> e.date).reversed()).collect(Collectors.toList());
    }

    static Db.Exam latest(List<Db.Exam> exams) { return exams.isEmpty() ? null : exams.get(0); }

    /** The latest exam for the form fields Section_ID, Subject_ID and Exam_Type_ID (CMS calls carry no date). */
    static Db.Exam exam(Db db, Req r) {
        Db.Section s = Db.find(db.sections, r.f("Section_ID"));
        if (s == null) return null;
        Db.Course c = db.courses.stream().filter(x -> x.classLevelId.equals(s.classLevelId) && x.subjectId.equals(r.f("Subject_ID")))
                .findFirst().orElse(null);
        return c == null ? null : latest(exams(db, s.id, c.id, r.f("Exam_Type_ID")));
    }

    /** The student's result in the exam; with create, a new one (present, or on leave if an approved leave covers the exam date). */
    static Db.Result result(Db db, Db.Exam e, Db.Student st, boolean create) {
        for (Db.Result x : db.results) if (x.examId.equals(e.id) && x.enrollmentId.equals(st.enrollmentId)) return x;
        if (!create) return null;
        Db.Result x = new Db.Result();
        x.id = db.newId(); x.examId = e.id; x.enrollmentId = st.enrollmentId;
        x.att = db.leaveOn(st.enrollmentId, e.date) != null ? "L" : "P";
        db.results.add(x);
        return x;
    }

    /** Stores attendance letter and marks (0 unless present); returns why it was refused, or null when saved. */
    static String save(Db db, Db.Result res, String att, String marks) {
        if (res == null) return "unknown result";
        Db.Student st = db.studentByEnrollment(res.enrollmentId);
        Db.Exam e = Db.find(db.exams, res.examId);
        if (res.approved) return st.id + " (approved)";
        if (st.struckOff) return st.id + " (struck off)";
        if (att == null || att.length() != 1 || !"PAL".contains(att)) return st.id + " (attendance " + att + ")";
        double v;
        try { v = att.equals("P") ? (marks == null || marks.isBlank() ? 0 : Double.parseDouble(marks.trim())) : 0; }
        catch (NumberFormatException ex) { return st.id + " (marks " + marks + ")"; }
        if (v < 0 || v > (e.totalMarks == null ? 0 : e.totalMarks))
            return st.id + (e.totalMarks == null ? " (total marks not set)" : " (marks must be 0 to " + e.totalMarks + ")");
        res.att = att;
        res.marks = v;
        res.resultDate = Db.today();
        return null;
    }

    /** "Abs" absent, "Leave", "-" when not entered or no total, else the letter of the percentage. */
    static String grade(Db.Result res, Integer total) {
        if (res == null || res.marks == null || total == null || total == 0) return "-";
        if (res.att.equals("A")) return "Abs";
        if (res.att.equals("L")) return "Leave";
        return band(res.marks * 100 / total);
    }

    static String band(double pct) {
        return pct >= 90 ? "A+" : pct >= 80 ? "A" : pct >= 70 ? "B" : pct >= 60 ? "C" : pct >= 50 ? "D" : "F";
    }

    /** 21.0 → "21", 12.5 → "12.5". */
    static String fmt(double v) { return v == Math.rint(v) ? String.valueOf((long) v) : String.valueOf(v); }
}
