/*
 * Describes one section a teacher works with: its course link, section ID and name, campus ID and
 * name, and subject ID and name. Gson fills it from JSON with lowercase keys through
 * @SerializedName. Besides the empty constructor, a five-argument constructor sets everything
 * except the subject fields, and a copying constructor builds it from SectionsReceiverModel_CMS.
 */
package pgc.edu.pgcteacher.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SectionsReceiverModel {

    @SerializedName("sectionCourseLinkId")
    @Expose
    private String sectionCourseLinkId;

    @SerializedName("sections_Name")
    @Expose
    private String sections_Name;
    @SerializedName("sections_ID")
    @Expose
    private String sections_ID;
    @SerializedName("campus_Name")
    @Expose
    private String campus_Name;
    @SerializedName("campus_ID")
    @Expose
    private String campus_ID;

    /**
     * The JSON keys are "subject_ID" and "subject_name", while the field names are capitalized.
     */
    @SerializedName("subject_ID")
    @Expose
    private String Subject_ID;
    @SerializedName("subject_name")
    @Expose
    private String Subject_Name;

    public String getSubject_ID() {
        return Subject_ID;
    }

    public void setSubject_ID(String subject_ID) {
        Subject_ID = subject_ID;
    }

    public String getSubject_Name() {
        return Subject_Name;
    }

    public void setSubject_Name(String subject_Name) {
        Subject_Name = subject_Name;
    }

    public String getSectionCourseLinkId() {
        return sectionCourseLinkId;
    }

    public void setSectionCourseLinkId(String sectionCourseLinkId) {
        this.sectionCourseLinkId = sectionCourseLinkId;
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

    public String getCampus_Name() {
        return campus_Name;
    }

    public void setCampus_Name(String campus_Name) {
        this.campus_Name = campus_Name;
    }

    public String getCampus_ID() {
        return campus_ID;
    }

    public void setCampus_ID(String campus_ID) {
        this.campus_ID = campus_ID;
    }

    public SectionsReceiverModel()
    {

    }
    /**
     * The first argument goes into sectionCourseLinkId, not sections_ID. Subject_ID and
     * Subject_Name stay null.
     */
    public SectionsReceiverModel(String secionID, String sectionName, String sId, String campusName, String cmId)
    {
        this.sectionCourseLinkId=secionID;
        this.sections_Name=sectionName;
        this.sections_ID=sId;
        this.campus_Name=campusName;
        this.campus_ID=cmId;

    }
    /**
     * Copies the campus, section and course-link values from the CMS model, reading some of them
     * directly through package access. Subject_ID and Subject_Name are not copied and stay null,
     * so callers that need them must set them afterwards.
     */
    public SectionsReceiverModel(SectionsReceiverModel_CMS cms)
    {
        this.campus_ID=cms.getCampus_ID();
        this.campus_Name=cms.Campus_Name;
        this.sections_ID=cms.Sections_ID;
        this.sections_Name=cms.Sections_Name;
        this.sectionCourseLinkId=cms.getSectionCourseLinkId();
    }
}
