/*
 * One student row of a section attendance approval, read by Gson from the keys Enrollment_ID,
 * Admission_Form_ID, Student_ID, Student_Name and Attendance_Option_ID, all kept as strings.
 * changed_fl is extra local state kept beside them.
 */
package pgc.edu.pgcteacher.model;

import com.google.gson.annotations.SerializedName;

public class SectionStudentsAttendenceApprovalModel {

    @SerializedName("Enrollment_ID")
    private String enrollmentID;

    @SerializedName("Admission_Form_ID")
    private String admissionFormID;

    @SerializedName("Student_ID")
    private String studentID;

    @SerializedName("Student_Name")
    private String studentName;

    @SerializedName("Attendance_Option_ID")
    private String attendanceOptionID;

    /**
     * With no annotation, Gson maps this to a key named changed_fl. The implicit no-argument
     * constructor runs this initialiser, so the flag is false unless that key is present. Setting
     * it to null makes getChanged_fl return null, which throws when unboxed.
     */
    private Boolean changed_fl = false;

    public Boolean getChanged_fl() {
        return changed_fl;
    }

    public void setChanged_fl(Boolean changed_fl) {
        this.changed_fl = changed_fl;
    }

    public String getEnrollmentID() {
        return enrollmentID;
    }

    public void setEnrollmentID(String enrollmentID) {
        this.enrollmentID = enrollmentID;
    }

    public String getAdmissionFormID() {
        return admissionFormID;
    }

    public void setAdmissionFormID(String admissionFormID) {
        this.admissionFormID = admissionFormID;
    }

    public String getStudentID() {
        return studentID;
    }

    public void setStudentID(String studentID) {
        this.studentID = studentID;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public String getAttendanceOptionID() {
        return attendanceOptionID;
    }

    public void setAttendanceOptionID(String attendanceOptionID) {
        this.attendanceOptionID = attendanceOptionID;
    }
}
