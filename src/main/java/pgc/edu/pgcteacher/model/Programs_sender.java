/*
 * Request body of seven strings naming the app build, device, user, teacher, session and campus,
 * filled once through the constructor and turned into JSON by Gson under the keys in each
 * @SerializedName.
 */
package pgc.edu.pgcteacher.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Programs_sender {

    @SerializedName("Application_Version")
    @Expose
    private String Application_Version;

    @SerializedName("Application_Name")
    @Expose
    private String Application_Name;

    @SerializedName("Device_Id")
    @Expose
    private String Device_Id;

    @SerializedName("User_name")
    @Expose
    private String User_name;

    @SerializedName("Teacher_ID")
    @Expose
    private String Teacher_ID;

    @SerializedName("SessionId")
    @Expose
    private String SessionId;

    @SerializedName("Campus_ID")
    @Expose
    private String Campus_ID;

    /**
     * Each argument goes to the field of the same name; with no getters or setters, the values can
     * be read back only through serialization.
     */
    public Programs_sender(String application_Version, String application_Name, String device_Id, String user_name, String teacher_ID, String sessionId, String campus_ID) {
        Application_Version = application_Version;
        Application_Name = application_Name;
        Device_Id = device_Id;
        User_name = user_name;
        Teacher_ID = teacher_ID;
        SessionId = sessionId;
        Campus_ID = campus_ID;
    }
}
