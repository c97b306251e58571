/*
 * Request body identifying the app, device, user and teacher together with one Student_ID, all set
 * once through the constructor.
 */
package pgc.edu.pgcteacher.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Attendence_single_stu_Sender {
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
    @SerializedName("Student_ID")
    private String Student_ID;

    /**
     * With no accessors, the fields are written only here and read only by Gson's reflection when
     * serializing.
     */
    public Attendence_single_stu_Sender(String application_Version, String application_Name, String device_Id, String user_name, String teacher_ID, String student_ID) {
        Application_Version = application_Version;
        Application_Name = application_Name;
        Device_Id = device_Id;
        User_name = user_name;
        Teacher_ID = teacher_ID;
        Student_ID = student_ID;
    }
}
