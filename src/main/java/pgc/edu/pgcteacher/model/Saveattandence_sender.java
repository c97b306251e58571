/*
 * Request body for saving attendance: app and device details, the teacher id, one timetable id and
 * a list of Enrollment entries, each wrapping a single enrollment id. Gson turns the list into an
 * array of objects keyed EnrollmentId. Remaining_list holds the same Enrollment list type, so a
 * list built for one can be handed to the other.
 */
package pgc.edu.pgcteacher.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Saveattandence_sender {

    /**
     * These first three keys start in lower case, unlike the capitalised Application_Version,
     * Application_Name and Device_Id keys sent by Programs_sender and Roster_Sender. The receiver
     * sees these exact spellings.
     */
    @SerializedName("application_Version")
    @Expose
    private String application_Version;

    @SerializedName("application_Name")
    @Expose
    private String application_Name;

    @SerializedName("device_Id")
    @Expose
    private String device_Id;

    @SerializedName("Teacher_ID")
    @Expose
    private String Teacher_ID;



    public String getTeacher_ID() {
        return Teacher_ID;
    }

    public void setTeacher_ID(String teacher_ID) {
        Teacher_ID = teacher_ID;
    }

    @SerializedName("TimeTableId")
    @Expose
    private String TimeTableId;

    /**
     * The field and the nested class are both named Enrollment; in a type position such as
     * List<Enrollment>, Java resolves the name to the class, and the methods below spell it out in
     * full.
     */
    @SerializedName("Enrollment")
    @Expose

    private List<Enrollment> Enrollment;

    /**
     * The list is stored as passed, not copied, so later changes the caller makes to it show up in
     * what is serialised.
     */
    public Saveattandence_sender(String application_Version, String application_Name, String device_Id, String teacher_ID, String timeTableId, List<pgc.edu.pgcteacher.model.Saveattandence_sender.Enrollment> enrollment) {
        this.application_Version = application_Version;
        this.application_Name = application_Name;
        this.device_Id = device_Id;
        Teacher_ID = teacher_ID;
        TimeTableId = timeTableId;
        Enrollment = enrollment;
    }

    public List<pgc.edu.pgcteacher.model.Saveattandence_sender.Enrollment> getEnrollment() {
        return Enrollment;
    }

    public void setEnrollment(List<pgc.edu.pgcteacher.model.Saveattandence_sender.Enrollment> enrollment) {
        Enrollment = enrollment;
    }

    public String getTimeTableId() {
        return TimeTableId;
    }

    public void setTimeTableId(String timeTableId) {
        TimeTableId = timeTableId;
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

    /**
     * Static nested class, so an entry is created without an outer instance, as new
     * Saveattandence_sender.Enrollment(id).
     */
    public static class Enrollment{
        @SerializedName("EnrollmentId")
        @Expose
        private String EnrollmentId;

        public Enrollment(String enrollmentId) {
            EnrollmentId = enrollmentId;
        }

        /**
         * Leaves the id null; with Gson's default settings a null EnrollmentId is left out, giving
         * an empty {} object in the array.
         */
        public Enrollment() {
            EnrollmentId = null;
        }

        public String getEnrollmentId() {
            return EnrollmentId;
        }

        public void setEnrollmentId(String enrollmentId) {
            EnrollmentId = enrollmentId;
        }
    }

}
