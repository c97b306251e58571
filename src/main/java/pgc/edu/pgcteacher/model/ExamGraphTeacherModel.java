/*
 * Groups a section name, an exam type and a percentage under an ID, all as Strings set only
 * through the constructor.
 */
package pgc.edu.pgcteacher.model;

public class ExamGraphTeacherModel
{
    String id;
    String Section_name;
    String Exam_type;
    String Percentage;

    public ExamGraphTeacherModel(String id, String section_name,
                                 String exam_type, String percentage) {
        this.id = id;
        Section_name = section_name;
        Exam_type = exam_type;
        Percentage = percentage;
    }

}
