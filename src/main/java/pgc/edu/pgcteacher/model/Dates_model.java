/*
 * Carries one row of exam scheduling data: a date plus the subject, exam type and section, each as
 * a display name and an ID, along with three more IDs. Every value is a String keyed in JSON by
 * the name in its annotation. The ten-argument constructor sets all fields at once, and the
 * setters change them one by one.
 */
package pgc.edu.pgcteacher.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Dates_model {

    /**
     * dated is kept as raw text; nothing here parses it or checks its format.
     */
    @SerializedName("dated")
    @Expose
    private String dated;
    @SerializedName("subject_Name")
    @Expose
    private String subject_Name;
    @SerializedName("subject_ID")
    @Expose
    private String subject_ID;
    @SerializedName("exam_Type")
    @Expose
    private String exam_Type;
    /**
     * The key is "examTypeId" in camel case while the neighbouring exam_Type uses an underscore,
     * so each field must keep its exact annotation to match the JSON.
     */
    @SerializedName("examTypeId")
    @Expose
    private String examTypeId;
    @SerializedName("sections_Name")
    @Expose
    private String sections_Name;
    @SerializedName("sections_ID")
    @Expose
    private String sections_ID;
    /**
     * Together with examTypeId above, programCourseLinkId and sectionCourseLinkId are the same
     * three values Dates_sender takes.
     */
    @SerializedName("programCourseLinkId")
    @Expose
    private String programCourseLinkId;
    @SerializedName("sectionCourseLinkId")
    @Expose
    private String sectionCourseLinkId;
    @SerializedName("examMasterId")
    @Expose
    private String examMasterId;

    /**
     * All parameters are Strings in field order, so swapping two arguments still compiles and
     * stores the values under the wrong keys.
     */
    public Dates_model(String dated, String subject_Name, String subject_ID, String exam_Type, String examTypeId, String sections_Name, String sections_ID, String programCourseLinkId, String sectionCourseLinkId, String examMasterId){
        this.dated = dated;
        this.subject_Name = subject_Name;
        this.subject_ID = subject_ID;
        this.exam_Type = exam_Type;
        this.examTypeId = examTypeId;
        this.sections_Name = sections_Name;
        this.sections_ID = sections_ID;
        this.programCourseLinkId = programCourseLinkId;
        this.sectionCourseLinkId = sectionCourseLinkId;
        this.examMasterId = examMasterId;
    }
    public String getDated() {
        return dated;
    }

    public void setDated(String dated) {
        this.dated = dated;
    }

    public String getSubject_Name() {
        return subject_Name;
    }

    public void setSubject_Name(String subject_Name) {
        this.subject_Name = subject_Name;
    }

    public String getSubject_ID() {
        return subject_ID;
    }

    public void setSubject_ID(String subject_ID) {
        this.subject_ID = subject_ID;
    }

    public String getExam_Type() {
        return exam_Type;
    }

    public void setExam_Type(String exam_Type) {
        this.exam_Type = exam_Type;
    }

    public String getExamTypeId() {
        return examTypeId;
    }

    public void setExamTypeId(String examTypeId) {
        this.examTypeId = examTypeId;
    }

    public String getSections_Name() {
        return sections_Name;
    }

    public void setSections_Name(String sections_Name) {
        this.sections_Name = sections_Name;
    }

    public String getSections_ID() {
        return sections_ID;
    }

    public void setSections_ID(String sections_ID) {
        this.sections_ID = sections_ID;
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

    public String getExamMasterId() {
        return examMasterId;
    }

    public void setExamMasterId(String examMasterId) {
        this.examMasterId = examMasterId;
    }


    }
