/*
 * Describes one subject a teacher is linked to: the teacher, the program-course link, the subject,
 * the section, the campus program and the campus, each as an ID and name pair in String form. It
 * is built either by Gson from JSON or by the eleven-argument constructor. All eleven fields carry
 * both @SerializedName and @Expose, so they are included both when Gson parses and when it writes.
 * Because a constructor with arguments exists and no no-args one does, Gson creates instances
 * without calling that constructor, so any logic placed in it would not run on parsed data.
 */
package pgc.edu.pgcteacher.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubjectsModel {

    @SerializedName("teacher_ID")
    @Expose
    private String teacher_ID;
    /**
     * programCourseLinkId is the one key with no underscore. Each key here equals its Java field
     * name, so the annotations mainly pin the keys against future field renames.
     */
    @SerializedName("programCourseLinkId")
    @Expose
    private String programCourseLinkId;
    @SerializedName("subject_Name")
    @Expose
    private String subject_Name;
    @SerializedName("subject_ID")
    @Expose
    private String subject_ID;

    /**
     * Section, campus program and campus each come as a name and ID pair. Keeping the two fields
     * of a pair from the same source record keeps the displayed name consistent with the ID used
     * in requests.
     */
    @SerializedName("sections_Name")
    @Expose
    private String sections_Name;
    @SerializedName("sections_ID")
    @Expose
    private String sections_ID;
    @SerializedName("campus_Prog_Name")
    @Expose
    private String campus_Prog_Name;
    @SerializedName("campus_Prog_ID")
    @Expose
    private String campus_Prog_ID;
    @SerializedName("campus_Name")
    @Expose
    private String campus_Name;
    @SerializedName("campus_ID")
    @Expose
    private String campus_ID;
    @SerializedName("teacher_Name")
    @Expose
    private String teacher_Name;

    /**
     * Takes eleven Strings in the same order as the fields: teacher ID, link ID, subject name,
     * subject ID, section name, section ID, campus program name and ID, campus name and ID,
     * teacher name. Because every parameter is a String, a swapped pair compiles without error.
     * Null arguments are stored as given.
     */
    public SubjectsModel(String teacher_ID, String programCourseLinkId, String subject_Name, String subject_ID, String sections_Name, String sections_ID, String campus_Prog_Name, String campus_Prog_ID, String campus_Name, String campus_ID, String teacher_Name) {
        this.teacher_ID = teacher_ID;
        this.programCourseLinkId = programCourseLinkId;
        this.subject_Name = subject_Name;
        this.subject_ID = subject_ID;
        this.sections_Name = sections_Name;
        this.sections_ID = sections_ID;
        this.campus_Prog_Name = campus_Prog_Name;
        this.campus_Prog_ID = campus_Prog_ID;
        this.campus_Name = campus_Name;
        this.campus_ID = campus_ID;
        this.teacher_Name = teacher_Name;
    }

    /**
     * @return The teacher_ID
     */
    public String getTeacher_ID() {
        return teacher_ID;
    }

    /**
     * @param teacher_ID The teacher_ID
     */
    public void setTeacher_ID(String teacher_ID) {
        this.teacher_ID = teacher_ID;
    }

    /**
     * @return The programCourseLinkId
     */
    public String getProgramCourseLinkId() {
        return programCourseLinkId;
    }

    /**
     * @param programCourseLinkId The programCourseLinkId
     */
    public void setProgramCourseLinkId(String programCourseLinkId) {
        this.programCourseLinkId = programCourseLinkId;
    }

    /**
     * @return The subject_Name
     */
    public String getSubject_Name() {
        return subject_Name;
    }

    /**
     * @param subject_Name The subject_Name
     */
    public void setSubject_Name(String subject_Name) {
        this.subject_Name = subject_Name;
    }

    /**
     * @return The subject_ID
     */
    public String getSubject_ID() {
        return subject_ID;
    }

    /**
     * @param subject_ID The subject_ID
     */
    public void setSubject_ID(String subject_ID) {
        this.subject_ID = subject_ID;
    }


    /**
     * @return The sections_Name
     */
    public String getSections_Name() {
        return sections_Name;
    }

    /**
     * @param sections_Name The sections_Name
     */
    public void setSections_Name(String sections_Name) {
        this.sections_Name = sections_Name;
    }

    /**
     * @return The sections_ID
     */
    public String getSections_ID() {
        return sections_ID;
    }

    /**
     * @param sections_ID The sections_ID
     */
    public void setSections_ID(String sections_ID) {
        this.sections_ID = sections_ID;
    }

    /**
     * @return The campus_Prog_Name
     */
    public String getCampus_Prog_Name() {
        return campus_Prog_Name;
    }

    /**
     * @param campus_Prog_Name The campus_Prog_Name
     */
    public void setCampus_Prog_Name(String campus_Prog_Name) {
        this.campus_Prog_Name = campus_Prog_Name;
    }

    /**
     * @return The campus_Prog_ID
     */
    public String getCampus_Prog_ID() {
        return campus_Prog_ID;
    }

    /**
     * @param campus_Prog_ID The campus_Prog_ID
     */
    public void setCampus_Prog_ID(String campus_Prog_ID) {
        this.campus_Prog_ID = campus_Prog_ID;
    }

    /**
     * @return The campus_Name
     */
    public String getCampus_Name() {
        return campus_Name;
    }

    /**
     * @param campus_Name The campus_Name
     */
    public void setCampus_Name(String campus_Name) {
        this.campus_Name = campus_Name;
    }

    /**
     * @return The campus_ID
     */
    public String getCampus_ID() {
        return campus_ID;
    }

    /**
     * @param campus_ID The campus_ID
     */
    public void setCampus_ID(String campus_ID) {
        this.campus_ID = campus_ID;
    }

    /**
     * @return The teacher_Name
     */
    public String getTeacher_Name() {
        return teacher_Name;
    }

    /**
     * @param teacher_Name The teacher_Name
     */
    public void setTeacher_Name(String teacher_Name) {
        this.teacher_Name = teacher_Name;
    }

}
