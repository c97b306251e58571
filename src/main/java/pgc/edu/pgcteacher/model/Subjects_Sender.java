/*
 * Request body naming the application, the device, the teacher and a section-course link. Gson
 * writes it to JSON through the @Expose and @SerializedName keys. It has no getters or setters.
 */
package pgc.edu.pgcteacher.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Subjects_Sender {
    /**
     * The constructor is the only place these fields are set, so a value cannot be changed after
     * creation. All five arguments are Strings in the order version, name, device, teacher, link.
     */
    public Subjects_Sender(String application_Version, String application_Name, String device_Id, String teacher_ID, String sectionCourseLinkId) {
        this.application_Version = application_Version;
        this.application_Name = application_Name;
        this.device_Id = device_Id;
        Teacher_ID = teacher_ID;
        SectionCourseLinkId = sectionCourseLinkId;

    }

    @Expose
    @SerializedName("application_Version")
    private String application_Version;
    @Expose
    @SerializedName("application_Name")
    private String application_Name;
    @Expose
    @SerializedName("device_Id")
    private String device_Id;
    /**
     * The key casing is mixed: "application_Version" and "device_Id" start lowercase while
     * "Teacher_ID" and "SectionCourseLinkId" start uppercase. Gson writes each key exactly as
     * annotated.
     */
    @Expose
    @SerializedName("Teacher_ID")
    private String Teacher_ID;
    @Expose
    @SerializedName("SectionCourseLinkId")
    private String SectionCourseLinkId;


}
