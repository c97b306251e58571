/*
 * Request body naming a subject, an exam type and a section by id, turned into JSON by Gson under
 * the keys Subject_ID, ExamTypeId and Sections_ID.
 */
package pgc.edu.pgcteacher.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Sec_prog_sender {

    @SerializedName("Subject_ID")
    @Expose
    private String Subject_ID;

    @SerializedName("ExamTypeId")
    @Expose
    private String ExamTypeId;

    @SerializedName("Sections_ID")
    @Expose
    private String Sections_ID;

    /**
     * Takes the subject id, then the exam type id, then the section id. All three are strings, so
     * arguments passed in the wrong order still compile.
     */
    public Sec_prog_sender(String subject_ID, String examTypeId, String sections_ID) {
        Subject_ID = subject_ID;
        ExamTypeId = examTypeId;
        Sections_ID = sections_ID;
    }

    public String getSubject_ID() {
        return Subject_ID;
    }

    public void setSubject_ID(String subject_ID) {
        Subject_ID = subject_ID;
    }

    public String getExamTypeId() {
        return ExamTypeId;
    }

    public void setExamTypeId(String examTypeId) {
        ExamTypeId = examTypeId;
    }

    public String getSections_ID() {
        return Sections_ID;
    }

    public void setSections_ID(String sections_ID) {
        Sections_ID = sections_ID;
    }
}
