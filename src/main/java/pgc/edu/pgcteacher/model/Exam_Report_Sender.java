/*
 * Builds a request body for an exam report that names the app, the device, the exam type and two
 * course links. Gson serializes the fields under the annotated keys, and getters and setters
 * expose each field unchanged.
 */
package pgc.edu.pgcteacher.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Exam_Report_Sender {
    @SerializedName("application_Version")
    @Expose
    private String applicationVersion;
    @SerializedName("application_Name")
    @Expose
    private String applicationName;
    @Expose
    @SerializedName("device_Id")
    private String deviceId;
    @Expose
    @SerializedName("Exam_Type_ID")
    private String examTypeID;
    @Expose
    @SerializedName("SectionCourseLinkId")
    private String sectionCourseLinkId;
    @Expose
    @SerializedName("ProgramCourseLinkId")
    private String programCourseLinkId;

    /**
     * All six parameters are strings, so passing them in the wrong order still compiles. The
     * expected order is version, name, device, exam type, section course link, then program course
     * link.
     */
    public Exam_Report_Sender(String applicationVersion, String applicationName, String deviceId, String examTypeID, String sectionCourseLinkId, String programCourseLinkId) {
        this.applicationVersion = applicationVersion;
        this.applicationName = applicationName;
        this.deviceId = deviceId;
        this.examTypeID = examTypeID;
        this.sectionCourseLinkId = sectionCourseLinkId;
        this.programCourseLinkId = programCourseLinkId;
    }

    /**
     * The setters let a caller adjust any field after construction and before serialization. None
     * of them validates its input.
     */
    public String getApplicationVersion() {
        return applicationVersion;
    }

    public void setApplicationVersion(String applicationVersion) {
        this.applicationVersion = applicationVersion;
    }

    public String getApplicationName() {
        return applicationName;
    }

    public void setApplicationName(String applicationName) {
        this.applicationName = applicationName;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getExamTypeID() {
        return examTypeID;
    }

    public void setExamTypeID(String examTypeID) {
        this.examTypeID = examTypeID;
    }

    public String getSectionCourseLinkId() {
        return sectionCourseLinkId;
    }

    public void setSectionCourseLinkId(String sectionCourseLinkId) {
        this.sectionCourseLinkId = sectionCourseLinkId;
    }

    public String getProgramCourseLinkId() {
        return programCourseLinkId;
    }

    public void setProgramCourseLinkId(String programCourseLinkId) {
        this.programCourseLinkId = programCourseLinkId;
    }
}
