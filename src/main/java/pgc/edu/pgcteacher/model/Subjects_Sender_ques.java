/*
 * Request body carrying application version, name, device, user name, teacher, campus and section.
 * It is written to JSON by Gson and has no accessors, so the constructor fixes every value.
 */
package pgc.edu.pgcteacher.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Subjects_Sender_ques {
    /**
     * The seven String parameters must follow the order version, name, device, user, teacher,
     * campus, section. A swap compiles without error.
     */
    public Subjects_Sender_ques(String applicationVersion, String applicationName, String deviceId, String userName, String teacherID, String campusID, String sectionsID) {
        this.applicationVersion = applicationVersion;
        this.applicationName = applicationName;
        this.deviceId = deviceId;
        this.userName = userName;
        this.teacherID = teacherID;
        this.campusID = campusID;
        this.sectionsID = sectionsID;
    }

    /**
     * The keys here start with a capital ("Application_Version") while Subjects_Sender uses
     * "application_Version". The two request classes therefore produce differently cased JSON and
     * cannot stand in for each other.
     */
    @Expose
    @SerializedName("Application_Version")
    private String applicationVersion;
    @Expose
    @SerializedName("Application_Name")
    private String applicationName;
    @Expose
    @SerializedName("Device_Id")
    private String deviceId;
    @Expose
    @SerializedName("User_name")
    private String userName;
    @Expose
    @SerializedName("Teacher_ID")
    private String teacherID;
    @Expose
    @SerializedName("Campus_ID")
    private String campusID;
    @Expose
    @SerializedName("Sections_ID")
    private String sectionsID;


}
