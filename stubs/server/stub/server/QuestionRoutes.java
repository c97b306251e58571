// Stand-in for the app's two web services (EMS and CMS), written for this project: not the real back end.
package stub.server;

import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static stub.server.Reply.*;

/**
 * Student questions: the list of one section and subject (always the CMS call), mark as read and delete on both
 * back ends. The unread counts of the home screen ({@link DashboardRoutes}) follow the same {@link Db#questions}.
 */
final class QuestionRoutes {
    private QuestionRoutes() {}

    static void register(Map<String, Route> m, Db db) {
        m.put("GetQuestions.ashx", r -> {
            List<Object> rows = db.questions.stream()
                    .filter(q -> !q.deleted && q.sectionId.equals(r.f("Section_ID")) && q.subjectId.equals(r.f("Subject_ID")))
                    .sorted(Comparator.comparing((Db.Question q) -> q.date + " " + q.time).reversed())
                    .map(q -> {
                        Db.Student st = db.studentByEnrollment(q.enrollmentId);
                        return row("Question_id", q.id, "Student_id", st.id, "Student_Name", st.name,
                                "Section", Db.find(db.sections, q.sectionId).name, "Question", q.text,
                                "Date", q.date.format(ExamRoutes.ISO) + " " + q.time, "Mark", q.read);
                    }).collect(Collectors.toList());
            return List.of(row("Meta", row("Status", "900", "Message", rows.size() + " question(s)"), "Data", rows));
        });
        m.put("Mark_Read.ashx", r -> cms(change(db, r, true)));
        m.put("Delete_Question.ashx", r -> cms(change(db, r, false)));
        m.put("mark_read", r -> emsReply(change(db, r, true)));
        m.put("delete_question", r -> emsReply(change(db, r, false)));
    }

    /** Marks the question read, or deletes it; returns the message, or null for an unknown (or already deleted) question. */
    private static String change(Db db, Req r, boolean read) {
        Db.Question q = Db.find(db.questions, r.f("Question_ID"));
        if (q == null || q.deleted) return null;
        if (read) q.read = true; else q.deleted = true;
        return read ? "Question marked as read" : "Question deleted";
    }

    private static List<Object> cms(String msg) {
        return List.of(row("Data", row("Message", msg == null ? "No such question" : msg),
                "Meta", row("Status", msg == null ? "916" : "900", "Message", msg == null ? "No Record Found" : "Success")));
    }

    private static Map<String, Object> emsReply(String msg) {
        String text = msg == null ? "No such question" : msg;
        return ems(row("Status", msg == null ? "0" : "1", "Message", text), "Question", text, msg == null ? REFUSED : OK);
    }
}
