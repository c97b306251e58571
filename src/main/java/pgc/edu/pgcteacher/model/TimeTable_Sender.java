/*
 * Request body naming the application, device, user and teacher for a timetable call. Gson writes
 * it through its annotated keys, and it has no accessors.
 */
package pgc.edu.pgcteacher.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TimeTable_Sender {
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

    /**
     * Five String parameters in the order version, name, device, user, teacher. The constructor is
     * the only place the values are set.
     */
    public TimeTable_Sender(String applicationVersion, String applicationName, String deviceId, String userName, String teacherID) {
        this.applicationVersion = applicationVersion;
        this.applicationName = applicationName;
        this.deviceId = deviceId;
        this.userName = userName;
        this.teacherID = teacherID;
    }

}
