/*
 * Request body carrying app version, name and device with a session id and a timetable id, all
 * marked @Expose. Its JSON keys mix cases (Device_ID, session_Id, timeTableId), and because keys
 * are case-sensitive each spelling is part of the payload.
 */
package pgc.edu.pgcteacher.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Attendencesender {
    @Expose
    @SerializedName("Application_Version")
    private String Application_Version;

    @Expose
    @SerializedName("Application_Name")
    private String Application_Name;
    @Expose
    @SerializedName("Device_ID")
    private String Device_ID;
    /**
     * session_Id and timeTableId are assigned with this. in the constructor because their
     * parameters share the field names.
     */
    @Expose
    @SerializedName("session_Id")
    private String session_Id;
    @Expose
    @SerializedName("timeTableId")
    private String timeTableId;

    /**
     * Five positional Strings in the order version, name, device, session, timetable; a swap
     * compiles silently.
     */
    public Attendencesender(String application_Version, String application_Name, String device_ID, String session_Id, String timeTableId) {
        Application_Version = application_Version;
        Application_Name = application_Name;
        Device_ID = device_ID;
        this.session_Id = session_Id;
        this.timeTableId = timeTableId;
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

    public String getDevice_ID() {
        return Device_ID;
    }

    public void setDevice_ID(String device_ID) {
        Device_ID = device_ID;
    }

    public String getSession_Id() {
        return session_Id;
    }

    public void setSession_Id(String session_Id) {
        this.session_Id = session_Id;
    }

    public String getTimeTableId() {
        return timeTableId;
    }

    public void setTimeTableId(String timeTableId) {
        this.timeTableId = timeTableId;
    }
}
