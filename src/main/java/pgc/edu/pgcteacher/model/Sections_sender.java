/*
 * Request body that identifies the teacher, the device and the application name and version when
 * sections are asked for. Gson writes the four fields under capitalized keys such as "Teacher_ID".
 * It has only one constructor, and that constructor takes all four values.
 */
package pgc.edu.pgcteacher.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Sections_sender {

    @SerializedName("Teacher_ID")
    @Expose
    private String Teacher_ID;
    @SerializedName("Device_ID")
    @Expose
    private String Device_ID;
    @SerializedName("Application_Name")
    @Expose
    private String Application_Name;
    @SerializedName("Application_Version")
    @Expose
    private String Application_Version;

    public String getTeacher_ID() {
        return Teacher_ID;
    }

    public void setTeacher_ID(String teacher_ID) {
        Teacher_ID = teacher_ID;
    }

    public String getDevice_ID() {
        return Device_ID;
    }

    public void setDevice_ID(String device_ID) {
        Device_ID = device_ID;
    }

    public String getApplication_Name() {
        return Application_Name;
    }

    public void setApplication_Name(String application_Name) {
        Application_Name = application_Name;
    }

    public String getApplication_Version() {
        return Application_Version;
    }

    public void setApplication_Version(String application_Version) {
        Application_Version = application_Version;
    }


    /**
     * Stores the values unchecked. With Gson's default settings a null value is left out of the
     * JSON rather than sent as null.
     */
    public Sections_sender(String teacher_ID, String device_ID, String application_Name, String application_Version) {
        Teacher_ID = teacher_ID;
        Device_ID = device_ID;
        Application_Name = application_Name;
        Application_Version = application_Version;
    }
}
