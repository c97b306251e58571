/*
 * Holds the same section data as SectionsReceiverModel in the shape of a JSON source whose keys
 * are capitalized ("Campus_ID", "Sections_Name" and so on). SectionsReceiverModel's copying
 * constructor turns it into that class, reading the package-private fields directly. The two
 * course-link fields have no @SerializedName, so Gson maps them by their field names.
 */
package pgc.edu.pgcteacher.model;

import com.google.gson.annotations.SerializedName;

public class SectionsReceiverModel_CMS {
    /**
     * Only Campus_ID is private; the other annotated fields are package-private, which lets
     * SectionsReceiverModel read them without getters.
     */
    @SerializedName("Campus_ID")
    private String Campus_ID;
    @SerializedName("Campus_Name")
    String Campus_Name;
    @SerializedName("Sections_ID")
    String Sections_ID;
    @SerializedName("Sections_Name")
    String Sections_Name;
    @SerializedName("Subject_ID")
    String Subject_ID;
    @SerializedName("Subject_Name")
    String Subject_Name;

    public SectionsReceiverModel_CMS() {
    }

    public void setCampus_ID(String campus_ID) {
        Campus_ID = campus_ID;
    }

    public void setCampus_Name(String campus_Name) {
        Campus_Name = campus_Name;
    }

    public void setSections_ID(String sections_ID) {
        Sections_ID = sections_ID;
    }

    public void setSections_Name(String sections_Name) {
        Sections_Name = sections_Name;
    }

    public void setSubject_ID(String subject_ID) {
        Subject_ID = subject_ID;
    }

    public void setSubject_Name(String subject_Name) {
        Subject_Name = subject_Name;
    }


    public String getCampus_ID() {
        return Campus_ID;
    }

    public String getCampus_Name() {
        return Campus_Name;
    }

    public String getSections_ID() {
        return Sections_ID;
    }

    public String getSections_Name() {
        return Sections_Name;
    }

    public String getSubject_ID() {
        return Subject_ID;
    }

    public String getSubject_Name() {
        return Subject_Name;
    }

    /**
     * With no annotation, Gson reads and writes this under the key "sectionCourseLinkId".
     */
    private String sectionCourseLinkId;

    public String getSectionCourseLinkId() {
        return sectionCourseLinkId;
    }

    public void setSectionCourseLinkId(String sectionCourseLinkId) {
        this.sectionCourseLinkId = sectionCourseLinkId;
    }

    public String getProgramCourseLinkId() {
        return programCourseLinkId;
    }

    public void setProgramCourseLinkId(String programCourseLinkId) {
        this.programCourseLinkId = programCourseLinkId;
    }

    /**
     * This is never copied into SectionsReceiverModel, so it is lost on conversion.
     */
    private String programCourseLinkId;

    /**
     * Sets six fields in argument order and leaves both course-link fields null, so converting
     * this object gives a SectionsReceiverModel with a null course link.
     */
    public SectionsReceiverModel_CMS(String campus_ID, String campus_Name, String sections_ID,String sectionname,String Subject_Id,String Subject_Name)
    {
        this.Campus_ID=campus_ID;
        this.Campus_Name=campus_Name;
        this.Sections_ID=sections_ID;
        this.Sections_Name=sectionname;
        this.Subject_ID=Subject_Id;
        this.Subject_Name=Subject_Name;
    }

}
