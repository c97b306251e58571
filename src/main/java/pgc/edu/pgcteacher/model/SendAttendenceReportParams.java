/*
 * Request parameters for an attendance report over a date range. The report is narrowed to one
 * subject, section, campus and teacher, and the user name, device ID and application name and
 * version are sent with it. Gson writes each field under the mixed-case key in its
 * @SerializedName, and the dates go out as the strings given, with no parsing or checks here. All
 * values are set in one constructor and can be changed one by one afterwards.
 */
package pgc.edu.pgcteacher.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SendAttendenceReportParams  {

    /**
     * The end date comes before the start date, both in the fields and in the constructor.
     */
    @SerializedName("dateTo")
    @Expose
    private String dateTo;
    @SerializedName("dateFrom")
    @Expose
    private String dateFrom;
    /**
     * Together with sections_ID and campus_ID, this sets which class's records the report covers.
     */
    @SerializedName("subject_ID")
    @Expose
    private String subject_ID;
    @SerializedName("sections_ID")
    @Expose
    private String sections_ID;
    @SerializedName("campus_ID")
    @Expose
    private String campus_ID;

    /**
     * The teacher ID and the login name travel as separate keys, "teacher_ID" and "user_name".
     */
    @SerializedName("teacher_ID")
    @Expose
    private String teacher_ID;

    @SerializedName("user_name")
    @Expose
    private String user_name;

    /**
     * The key spelling is "device_Id", with a lowercase d at the end, unlike "Device_ID" in
     * Sections_sender.
     */
    @SerializedName("device_Id")
    @Expose
    private String device_Id;
    @SerializedName("application_Name")
    @Expose
    private String application_Name;
    @SerializedName("application_Version")
    @Expose
    private String application_Version;

    /**
     * Arguments run dateTo, then dateFrom, then subject, section, campus, teacher, user, device,
     * name and version. Passing the dates as from-then-to sends a reversed range, because the
     * types give no guard.
     */
    public SendAttendenceReportParams(String dateTo, String dateFrom, String subject_ID, String sections_ID, String campus_ID, String teacher_ID, String user_name, String device_Id, String application_Name, String application_Version) {
        this.dateTo = dateTo;
        this.dateFrom = dateFrom;
        this.subject_ID = subject_ID;
        this.sections_ID = sections_ID;
        this.campus_ID = campus_ID;
        this.teacher_ID = teacher_ID;
        this.user_name = user_name;
        this.device_Id = device_Id;
        this.application_Name = application_Name;
        this.application_Version = application_Version;
    }

    public String getDateTo() {
        return dateTo;
    }

    public void setDateTo(String dateTo) {
        this.dateTo = dateTo;
    }

    public String getDateFrom() {
        return dateFrom;
    }

    public void setDateFrom(String dateFrom) {
        this.dateFrom = dateFrom;
    }

    public String getSubject_ID() {
        return subject_ID;
    }

    public void setSubject_ID(String subject_ID) {
        this.subject_ID = subject_ID;
    }

    public String getSections_ID() {
        return sections_ID;
    }

    public void setSections_ID(String sections_ID) {
        this.sections_ID = sections_ID;
    }

    public String getCampus_ID() {
        return campus_ID;
    }

    public void setCampus_ID(String campus_ID) {
        this.campus_ID = campus_ID;
    }

    public String getTeacher_ID() {
        return teacher_ID;
    }

    public void setTeacher_ID(String teacher_ID) {
        this.teacher_ID = teacher_ID;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getDevice_Id() {
        return device_Id;
    }

    public void setDevice_Id(String device_Id) {
        this.device_Id = device_Id;
    }

    public String getApplication_Name() {
        return application_Name;
    }

    public void setApplication_Name(String application_Name) {
        this.application_Name = application_Name;
    }

    public String getApplication_Version() {
        return application_Version;
    }

    public void setApplication_Version(String application_Version) {
        this.application_Version = application_Version;
    }
}
