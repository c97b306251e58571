// Stand-in for the app's two web services (EMS and CMS), written for this project: not the real back end.
package stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * The server's data: loaded from the seed file (stubs/server/seed.json, or system property stub.seed), then changed in
 * memory by the calls while the server runs. All ids are strings. Seed dates may be written "today", "today+3",
 * "today-10" or in any form {@link #parseDate} reads. Fields marked transient are links filled in by {@link #wire()}.
 */
public class Db {
    public static class Item { public String id; }
    public static class Teacher extends Item { public String username, password, name, role = "Teacher"; public boolean ems; }
    public static class Campus extends Item { public String name, city; }
    public static class Year extends Item { public String title; }
    /** A class level (campus_Prog / Class_Level_ID) of one campus and session year: "FSc Part I" of "Pre-Engineering". */
    public static class ClassLevel extends Item {
        public String campusId, yearId, name, program;
        public transient Campus campus;
        public String title() { return name + " " + program; }
    }
    public static class Section extends Item { public String campusId, classLevelId, name; public transient Campus campus; public transient ClassLevel level; }
    public static class Subject extends Item { public String name; }
    public static class Room extends Item { public String name; }
    /** A subject taught in a class level (ProgramCourseLink). */
    public static class Course extends Item { public String classLevelId, subjectId; public transient ClassLevel level; public transient Subject subject; }
    /** A teacher teaching a course to a section (SectionCourseLink). */
    public static class Link extends Item {
        public String teacherId, sectionId, courseId;
        public transient Teacher teacher; public transient Section section; public transient Course course; public transient Subject subject;
    }
    /** A weekly lecture (TimeTableID = Time_Table_Detail_ID); day "Monday".."Saturday", start/end "HH:mm". */
    public static class Slot extends Item {
        public String linkId, roomId, day, start, end, slotId;
        public transient Link link; public transient Room room; public transient Teacher teacher;
        public transient Section section; public transient Subject subject; public transient Campus campus;
        public DayOfWeek dow() { return DayOfWeek.valueOf(day.toUpperCase(Locale.ROOT)); }
    }
    /** id = Student_ID (roll number); enrollmentId is what attendance, leaves and results refer to. */
    public static class Student extends Item {
        public String admissionId, enrollmentId, name, fatherName, mobile, sectionId;
        public boolean struckOff;
        public transient Section section;
    }
    public static class ExamType extends Item { public String title, classLevelId; }
    /** A scheduled exam (ExamMaster / Exam_Schedule_ID) of one type, course and section; totalMarks null = not set yet. */
    public static class Exam extends Item {
        public String examTypeId, sectionId, courseId;
        public LocalDate date;
        public Integer totalMarks;
        public transient ExamType type; public transient Section section; public transient Course course;
    }
    /** One student's result in one exam (examDetailId = Exam_Result_ID); att "P", "A" or "L"; marks null = not entered. */
    public static class Result extends Item {
        public String examId, enrollmentId, att = "P", remark, approvedBy;
        public Double marks;
        public boolean approved;
        public LocalDate resultDate;
    }
    public static class LeaveType extends Item { public String title; }
    /** A student's leave; only an approved leave covering a date makes that date "L" in attendance. */
    public static class Leave extends Item {
        public String enrollmentId, typeId, remarks, approvedBy;
        public LocalDate from, to;
        public boolean approved;
        public boolean covers(LocalDate d) { return !d.isBefore(from) && !d.isAfter(to); }
    }
    public static class Question extends Item {
        public String enrollmentId, sectionId, subjectId, text, time = "09:00:00";
        public LocalDate date;
        public boolean read, deleted;
    }
    /** Attendance of one lecture on one date: the absent enrollment ids; seed records give weeksAgo instead of date. */
    public static class Attendance extends Item {
        public String timeTableId, teacherId;
        public LocalDate date;
        public Integer weeksAgo;
        public List<String> absent = new ArrayList<>();
        public boolean approved;
        public transient Slot slot;
    }

    public List<Teacher> teachers = new ArrayList<>();
    public List<Campus> campuses = new ArrayList<>();
    public List<Year> years = new ArrayList<>();
    public List<ClassLevel> levels = new ArrayList<>();
    public List<Section> sections = new ArrayList<>();
    public List<Subject> subjects = new ArrayList<>();
    public List<Room> rooms = new ArrayList<>();
    public List<Course> courses = new ArrayList<>();
    public List<Link> links = new ArrayList<>();
    public List<Slot> slots = new ArrayList<>();
    public List<Student> students = new ArrayList<>();
    public List<ExamType> examTypes = new ArrayList<>();
    public List<Exam> exams = new ArrayList<>();
    public List<Result> results = new ArrayList<>();
    public List<LeaveType> leaveTypes = new ArrayList<>();
    public List<Leave> leaves = new ArrayList<>();
    public List<Question> questions = new ArrayList<>();
    public List<Attendance> attendance = new ArrayList<>();
    /** Signed-in teachers: teacher id to session id. */
    public transient Map<String, String> sessions = new HashMap<>();
    private transient int seq = 100000;

    static final Gson SEED_GSON = new GsonBuilder().registerTypeAdapter(LocalDate.class,
            (JsonDeserializer<LocalDate>) (j, t, c) -> parseDate(j.getAsString())).create();

    public static Db load() { return load(Path.of(System.getProperty("stub.seed", "stubs/server/seed.json"))); }

    public static Db load(Path seed) {
        try {
            Db db = SEED_GSON.fromJson(Files.readString(seed, StandardCharsets.UTF_8), Db.class);
            db.wire();
            return db;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Fills the transient links and turns seed attendance weeksAgo into dates. */
    void wire() {
        sessions = new HashMap<>();
        seq = 100000;
        for (ClassLevel l : levels) l.campus = find(campuses, l.campusId);
        for (Section s : sections) { s.campus = find(campuses, s.campusId); s.level = find(levels, s.classLevelId); }
        for (Course c : courses) { c.level = find(levels, c.classLevelId); c.subject = find(subjects, c.subjectId); }
        for (Link l : links) {
            l.teacher = find(teachers, l.teacherId); l.section = find(sections, l.sectionId);
            l.course = find(courses, l.courseId); l.subject = l.course.subject;
        }
        for (Slot s : slots) {
            s.link = find(links, s.linkId); s.room = find(rooms, s.roomId); s.teacher = s.link.teacher;
            s.section = s.link.section; s.subject = s.link.subject; s.campus = s.section.campus;
        }
        for (Student s : students) s.section = find(sections, s.sectionId);
        for (Exam e : exams) { e.type = find(examTypes, e.examTypeId); e.section = find(sections, e.sectionId); e.course = find(courses, e.courseId); }
        for (Attendance a : attendance) {
            a.slot = slot(a.timeTableId);
            if (a.teacherId == null) a.teacherId = a.slot.teacher.id;
            if (a.date == null) {
                int back = (today().getDayOfWeek().getValue() - a.slot.dow().getValue() + 7) % 7;
                a.date = today().minusDays((back == 0 ? 7 : back) + 7L * ((a.weeksAgo == null ? 1 : a.weeksAgo) - 1));
            }
        }
    }

    // ---- look-ups ----
    public static <T extends Item> T find(Collection<T> items, String id) {
        if (id == null) return null;
        for (T t : items) if (id.equals(t.id)) return t;
        return null;
    }

    public String newId() { return String.valueOf(++seq); }

    public Teacher teacher(String id) { return find(teachers, id); }

    /** By user name, ignoring case and any "@domain" suffix. */
    public Teacher teacherByUser(String user) {
        if (user == null) return null;
        String u = user.contains("@") ? user.substring(0, user.indexOf('@')) : user;
        for (Teacher t : teachers) if (t.username.equalsIgnoreCase(u.trim())) return t;
        return null;
    }

    public Slot slot(String id) { return find(slots, id); }

    /** The teacher's lectures, Monday first, each day by start time. */
    public List<Slot> slots(String teacherId) {
        return slots.stream().filter(s -> s.teacher.id.equals(teacherId))
                .sorted(Comparator.comparing(Slot::dow).thenComparing(s -> s.start)).collect(Collectors.toList());
    }

    public List<Slot> slots(String teacherId, DayOfWeek day) {
        return slots(teacherId).stream().filter(s -> s.dow() == day).collect(Collectors.toList());
    }

    public List<Link> links(String teacherId) {
        return links.stream().filter(l -> l.teacherId.equals(teacherId)).collect(Collectors.toList());
    }

    /** Students of a section who are not struck off, by roll number. */
    public List<Student> students(String sectionId) {
        return allStudents(sectionId).stream().filter(s -> !s.struckOff).collect(Collectors.toList());
    }

    public List<Student> allStudents(String sectionId) {
        return students.stream().filter(s -> s.sectionId.equals(sectionId))
                .sorted(Comparator.comparing(s -> s.id)).collect(Collectors.toList());
    }

    /** By roll number, ignoring case. */
    public Student student(String rollNo) {
        for (Student s : students) if (rollNo != null && s.id.equalsIgnoreCase(rollNo.trim())) return s;
        return null;
    }

    public Student studentByEnrollment(String enrollmentId) {
        for (Student s : students) if (s.enrollmentId.equals(enrollmentId)) return s;
        return null;
    }

    // ---- attendance ----
    public Attendance record(String timeTableId, LocalDate date) {
        for (Attendance a : attendance) if (a.timeTableId.equals(timeTableId) && a.date.equals(date)) return a;
        return null;
    }

    /** Creates or replaces the record of (slot, date): absent set replaced, approval cleared. */
    public Attendance mark(Slot s, LocalDate date, String teacherId, Collection<String> absent) {
        Attendance a = record(s.id, date);
        if (a == null) {
            a = new Attendance();
            a.id = newId(); a.timeTableId = s.id; a.slot = s; a.date = date;
            attendance.add(a);
        }
        a.teacherId = teacherId;
        a.absent = new ArrayList<>(absent);
        a.approved = false;
        return a;
    }

    /** The approved leave of that enrollment covering the date, or null. */
    public Leave leaveOn(String enrollmentId, LocalDate d) {
        for (Leave l : leaves) if (l.approved && l.enrollmentId.equals(enrollmentId) && l.covers(d)) return l;
        return null;
    }

    /** "L" (approved leave that day), "A" (absent in the record) or "P". */
    public String status(Student st, Attendance rec) {
        if (leaveOn(st.enrollmentId, rec.date) != null) return "L";
        return rec.absent.contains(st.enrollmentId) ? "A" : "P";
    }

    // ---- dates ----
    public static LocalDate today() { return LocalDate.now(); }

    /** The first date from today on (today included) that falls on that weekday. */
    public static LocalDate next(DayOfWeek d) {
        return today().plusDays((d.getValue() - today().getDayOfWeek().getValue() + 7) % 7);
    }

    /** "Monday".."Sunday". */
    public static String dayName(DayOfWeek d) {
        return d.getDisplayName(java.time.format.TextStyle.FULL, Locale.ENGLISH);
    }

    public static DayOfWeek day(String name) { return DayOfWeek.valueOf(name.trim().toUpperCase(Locale.ROOT)); }

    /**
     * "today", "today+N", "today-N", or a date (time part after 'T' or ' ' ignored): year first = y-m-d (any of / -),
     * year last with '/' = M/d/yyyy, year last with '-' = dd-MM-yyyy.
     */
    public static LocalDate parseDate(String s) {
        if (s == null || s.isBlank()) return null;
        String t = s.trim();
        if (t.startsWith("today")) return today().plusDays(t.length() > 5 ? Long.parseLong(t.substring(5).replace("+", "")) : 0);
        t = t.split("[T ]")[0];
        String[] p = t.split("[/-]");
        if (p[0].length() == 4) return LocalDate.of(Integer.parseInt(p[0]), Integer.parseInt(p[1]), Integer.parseInt(p[2]));
        if (t.contains("/")) return LocalDate.of(Integer.parseInt(p[2]), Integer.parseInt(p[0]), Integer.parseInt(p[1]));
        return LocalDate.of(Integer.parseInt(p[2]), Integer.parseInt(p[1]), Integer.parseInt(p[0]));
    }
}
