/*
 * Builds a request body from an exam type ID, a program course link ID and a section course link
 * ID, serialised under the capitalised keys "ExamTypeId", "ProgramCourseLinkId" and
 * "SectionCourseLinkId".
 */
package pgc.edu.pgcteacher.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Dates_sender {

    /**
     * The arguments are positional Strings, so passing them in another order still compiles and
     * sends each ID under the wrong key; null or empty values are not checked.
     */
    public Dates_sender(String ExamTypeId, String ProgramCourseLinkId, String SectionCourseLinkId){
        this.ExamTypeId = ExamTypeId;
        this.ProgramCourseLinkId = ProgramCourseLinkId;
        this.SectionCourseLinkId = SectionCourseLinkId;
    }

    @SerializedName("ExamTypeId")
    @Expose
    private String ExamTypeId;

    @SerializedName("ProgramCourseLinkId")
    @Expose
    private String ProgramCourseLinkId;

    @SerializedName("SectionCourseLinkId")
    @Expose
    private String SectionCourseLinkId;

    public String getExamTypeId() {
        return ExamTypeId;
    }

    public void setExamTypeId(String ExamTypeId) {
        this.ExamTypeId = ExamTypeId;
    }

    public String getProgramCourseLinkId() {
        return ProgramCourseLinkId;
    }

    public void setProgramCourseLinkId(String ProgramCourseLinkId) {
        this.ProgramCourseLinkId = ProgramCourseLinkId;
    }

    public String getSectionCourseLinkId() {
        return SectionCourseLinkId;
    }

    public void setSectionCourseLinkId(String SectionCourseLinkId) {
        this.SectionCourseLinkId = SectionCourseLinkId;
    }

}
