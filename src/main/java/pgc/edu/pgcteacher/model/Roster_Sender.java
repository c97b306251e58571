/*
 * Request body that Gson serialises to ask for a roster: app version and name, device id, user
 * name, teacher id, and campus, section and subject ids, each under the JSON key in its
 * @SerializedName. Values are set only in the constructor; with no getters or setters, they are
 * read back only through serialization.
 */
package pgc.edu.pgcteacher.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Roster_Sender {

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

    @SerializedName("Campus_ID")
    @Expose
    private String Campus_ID;

    @SerializedName("Sections_ID")
    @Expose
    private String Sections_ID;

    @SerializedName("Subject_ID")
    @Expose
    private String Subject_ID;

    /**
     * The eight arguments must come in this order. All are strings, so swapping two still
     * compiles.
     */
    public Roster_Sender(String application_Version, String application_Name, String device_Id, String user_name, String teacher_ID, String campus_ID, String sections_ID, String subject_ID) {
        Application_Version = application_Version;
        Application_Name = application_Name;
        Device_Id = device_Id;
        User_name = user_name;
        Teacher_ID = teacher_ID;
        Campus_ID = campus_ID;
        Sections_ID = sections_ID;
        Subject_ID = subject_ID;
    }
}
