/*
 * Holds one exam type as an ID and a title in plain strings. It has no @SerializedName
 * annotations, so under Gson's default naming the JSON keys would be the field names themselves,
 * Exam_Type_ID and Title.
 */
package pgc.edu.pgcteacher.model;

public class ExamTypeModel_CMS {
    private String  Exam_Type_ID,Title;
    public ExamTypeModel_CMS() {
    }

    public String getExam_Type_ID() {
        return Exam_Type_ID;
    }

    public void setExam_Type_ID(String exam_Type_ID) {
        Exam_Type_ID = exam_Type_ID;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }
}
