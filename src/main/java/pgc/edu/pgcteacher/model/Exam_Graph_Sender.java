/*
 * Builds a request body carrying app and device details, a user name, a teacher ID, and arrays of
 * sections and exams. Gson serializes it under the keys named in @SerializedName.
 */
package pgc.edu.pgcteacher.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Exam_Graph_Sender {
    /**
     * These keys start with a capital letter, unlike the lowercase-first keys in
     * Exam_Report_Sender and Exam_type_sender. Each request therefore keeps its own spelling.
     */
    @SerializedName("Application_Version")
    @Expose
    private String Application_Version;
    @SerializedName("Application_Name")
    @Expose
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
    @SerializedName("Sections")
    private String Sections[];
    @Expose
    @SerializedName("Exams")
    private String Exams[];

    /**
     * The arrays are stored by reference, so changing them after construction changes what gets
     * serialized. Gson writes them as JSON arrays, and with its default settings a null field is
     * left out.
     */
    public Exam_Graph_Sender(String application_Version, String application_Name, String device_Id, String user_name, String teacher_ID,String sections[],String exams []) {
        Application_Version = application_Version;
        Application_Name = application_Name;
        Device_Id = device_Id;
        User_name = user_name;
        Teacher_ID = teacher_ID;
        Sections = sections;
        Exams = exams;
    }
}
