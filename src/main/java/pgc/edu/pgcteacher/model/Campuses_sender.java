/*
 * Request body with app version, name, device id, user name and teacher id. It is set once through
 * the constructor and written by Gson under capitalised keys.
 */
package pgc.edu.pgcteacher.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Campuses_sender {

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

    /**
     * Positional String arguments; the order must be version, name, device, user, teacher.
     */
    public Campuses_sender(String application_Version, String application_Name, String device_Id, String user_name, String teacher_ID) {
        Application_Version = application_Version;
        Application_Name = application_Name;
        Device_Id = device_Id;
        User_name = user_name;
        Teacher_ID = teacher_ID;
    }
}
