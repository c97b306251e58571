/*
 * Pairs a program-course link id with a section-course link id. Gson serialises them under the
 * camel-case keys programCourseLinkId and sectionCourseLinkId; both are set in the constructor and
 * can be changed through setters.
 */
package pgc.edu.pgcteacher.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Sec_prog_model {

    @SerializedName("programCourseLinkId")
    @Expose
    private String programCourseLinkId;

    @SerializedName("sectionCourseLinkId")
    @Expose
    private String sectionCourseLinkId;

    /**
     * The program link comes first. Both are strings, so the compiler does not catch a swap.
     */
    public Sec_prog_model(String programCourseLinkId, String sectionCourseLinkId) {
        this.programCourseLinkId = programCourseLinkId;
        this.sectionCourseLinkId = sectionCourseLinkId;
    }

    public String getProgramCourseLinkId() {
        return programCourseLinkId;
    }

    public void setProgramCourseLinkId(String programCourseLinkId) {
        this.programCourseLinkId = programCourseLinkId;
    }

    public String getSectionCourseLinkId() {
        return sectionCourseLinkId;
    }

    public void setSectionCourseLinkId(String sectionCourseLinkId) {
        this.sectionCourseLinkId = sectionCourseLinkId;
    }
}
