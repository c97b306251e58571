/*
 * Request body with app version, name, device id, session id and teacher id. Each is a public
 * field that Gson writes under a lower-camel key. The getters and setters add no logic, and
 * callers may also assign the public fields directly.
 */
package pgc.edu.pgcteacher.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Campusdatasender {

    /**
     * Public and annotated, so Gson writes whatever value was last assigned, directly or through a
     * setter.
     */
    @Expose
    @SerializedName("application_Version")
    public String application_Version;
    @Expose
    @SerializedName("application_Name")
    public String application_Name;
    @Expose
    @SerializedName("device_Id")
    public String device_Id;
    @Expose
    @SerializedName("session_Id")
    public String session_Id;
    @Expose
    @SerializedName("teacher_ID")
    public String teacher_ID;

    /**
     * All five parameters share their field names, hence the this. qualifiers. Without one, the
     * parameter would be assigned to itself and the field left null.
     */
    public Campusdatasender(String application_Version, String application_Name, String device_Id, String session_Id, String teacher_ID) {
        this.application_Version = application_Version;
        this.application_Name = application_Name;
        this.device_Id = device_Id;
        this.session_Id = session_Id;
        this.teacher_ID = teacher_ID;
    }

    public String getTeacher_ID() {
        return teacher_ID;
    }

    public void setTeacher_ID(String teacher_ID) {
        this.teacher_ID = teacher_ID;
    }

    public String getSession_Id() {
        return session_Id;
    }

    public void setSession_Id(String session_Id) {
        this.session_Id = session_Id;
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
