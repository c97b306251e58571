/*
 * Request body for an attendance report query. It combines app identification (version, name,
 * device id, user name) with teacher, campus, section and subject ids and a DateFrom to DateTo
 * range. The ten-argument constructor sets every field in declaration order, and each field has a
 * plain getter and setter.
 */
package pgc.edu.pgcteacher.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Attendence_Report_Sender {
    @Expose
    @SerializedName("Application_Version")
    private String Application_Version;

    @Expose
    @SerializedName("Application_Name")
    private String Application_Name;

    @Expose
    @SerializedName("Device_Id")
    private String Device_Id;

    @Expose
    @SerializedName("User_name")
    private String User_name;
    @Expose
    @SerializedName("Teacher_ID")
    private String Teacher_ID;
    @Expose
    @SerializedName("Campus_ID")
    private String Campus_ID;

    /**
     * The JSON key, not the field name, defines the payload: renaming the field changes nothing
     * sent, but editing the SerializedName value does.
     */
    @Expose
    @SerializedName("Sections_ID")
    private String  Sections_ID;
    @Expose
    @SerializedName("Subject_ID")
    private String Subject_ID;
    /**
     * Dates are held as plain Strings with no parsing or range check, so their format and order
     * are whatever the caller passes.
     */
    @Expose
    @SerializedName("DateFrom")
    private String DateFrom;
    @Expose
    @SerializedName("DateTo")
    private String DateTo;

    /**
     * Ten String parameters of the same type: swapping two compiles silently, so arguments must
     * follow the declaration order.
     */
    public Attendence_Report_Sender(String application_Version, String application_Name, String device_Id, String user_name, String teacher_ID, String campus_ID, String sections_ID, String subject_ID, String dateFrom, String dateTo) {
        Application_Version = application_Version;
        Application_Name = application_Name;
        Device_Id = device_Id;
        User_name = user_name;
        Teacher_ID = teacher_ID;
        Campus_ID = campus_ID;
        Sections_ID = sections_ID;
        Subject_ID = subject_ID;
        DateFrom = dateFrom;
        DateTo = dateTo;
    }

    public String getApplication_Version() {
        return Application_Version;
    }

    public void setApplication_Version(String application_Version) {
        Application_Version = application_Version;
    }

    public String getApplication_Name() {
        return Application_Name;
    }

    public void setApplication_Name(String application_Name) {
        Application_Name = application_Name;
    }

    public String getDevice_Id() {
        return Device_Id;
    }

    public void setDevice_Id(String device_Id) {
        Device_Id = device_Id;
    }

    public String getUser_name() {
        return User_name;
    }

    public void setUser_name(String user_name) {
        User_name = user_name;
    }

    public String getTeacher_ID() {
        return Teacher_ID;
    }

    public void setTeacher_ID(String teacher_ID) {
        Teacher_ID = teacher_ID;
    }

    public String getCampus_ID() {
        return Campus_ID;
    }

    public void setCampus_ID(String campus_ID) {
        Campus_ID = campus_ID;
    }

    public String getSections_ID() {
        return Sections_ID;
    }

    public void setSections_ID(String sections_ID) {
        Sections_ID = sections_ID;
    }

    public String getSubject_ID() {
        return Subject_ID;
    }

    public void setSubject_ID(String subject_ID) {
        Subject_ID = subject_ID;
    }

    public String getDateFrom() {
        return DateFrom;
    }

    public void setDateFrom(String dateFrom) {
        DateFrom = dateFrom;
    }

    public String getDateTo() {
        return DateTo;
    }

    public void setDateTo(String dateTo) {
        DateTo = dateTo;
    }
}
