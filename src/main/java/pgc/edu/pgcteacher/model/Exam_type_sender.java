/*
 * Builds a request body for exam types that carries app and device details, a teacher ID and a
 * section course link ID.
 */
package pgc.edu.pgcteacher.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Exam_type_sender {
    @SerializedName("application_Version")
    @Expose
    private String application_Version;
    @Expose
    @SerializedName("application_Name")
    private String application_Name;
    @Expose
    @SerializedName("device_Id")
    private String device_Id;
    @Expose
    @SerializedName("Teacher_ID")
    private String Teacher_ID;

    /**
     * The five string arguments are assigned in parameter order. The fifth sets
     * SectionCourseLinkId, even though that field is declared after the constructor, which Java
     * allows.
     */
    public Exam_type_sender(String application_Version, String application_Name, String device_Id, String teacher_ID, String sectionCourseLinkId) {
        this.application_Version = application_Version;
        this.application_Name = application_Name;
        this.device_Id = device_Id;
        Teacher_ID = teacher_ID;
        SectionCourseLinkId = sectionCourseLinkId;
    }

    /**
     * The class has no getters, so other classes cannot read these private values except by
     * reflection, which is how Gson reads them.
     */
    @Expose
    @SerializedName("SectionCourseLinkId")
    private String SectionCourseLinkId;

}
