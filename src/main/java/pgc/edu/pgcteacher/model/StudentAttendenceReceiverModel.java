/*
 * Student entry in an attendance list from the server: admission, enrollment and student IDs, the
 * student's name, an absence ID, a timetable ID and a shouldAbsent flag. Gson fills it from the
 * mixed-case keys in @SerializedName. Several values have two accessor names that reach the same
 * field.
 */
package pgc.edu.pgcteacher.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StudentAttendenceReceiverModel {

    @SerializedName("admission_ID")
    @Expose
    private String Admission_ID;
    @SerializedName("enrollment_ID")
    @Expose
    private String Enrollment_ID;
    @SerializedName("studentName")
    @Expose
    private String StudentName;
    @SerializedName("studentID")
    @Expose
    private String StudentID;
    @SerializedName("absent_ID")
    @Expose
    private String Absent_ID;
    @SerializedName("timeTableID")
    @Expose
    private String TimeTableID;
    /**
     * A boxed Boolean, so it is null when the JSON has no "shouldAbsent" key; unboxing it then
     * throws a NullPointerException.
     */
    @SerializedName("shouldAbsent")
    @Expose
    private Boolean shouldAbsent;

    public String getAdmission_ID() {
        return Admission_ID;
    }

    public void setAdmission_ID(String admission_ID) {
        Admission_ID = admission_ID;
    }

    public void setEnrollment_ID(String enrollment_ID) {
        Enrollment_ID = enrollment_ID;
    }

    public String getAbsent_ID() {
        return Absent_ID;
    }

    public void setAbsent_ID(String absent_ID) {
        Absent_ID = absent_ID;
    }

    public Boolean getShouldAbsent() {
        return shouldAbsent;
    }

    public void setShouldAbsent(Boolean shouldAbsent) {
        this.shouldAbsent = shouldAbsent;
    }

    /**
     * Same field as getAdmission_ID and setAdmission_ID; setEnrollmentID and setAbsentID likewise
     * write the same fields as setEnrollment_ID and setAbsent_ID.
     */
    public String getAdmissionID() {
        return Admission_ID;
    }

    public void setAdmissionID(String admissionID) {
        Admission_ID = admissionID;
    }

    public String getEnrollment_ID() {
        return Enrollment_ID;
    }

    public void setEnrollmentID(String enrollmentID) {
        Enrollment_ID = enrollmentID;
    }

    public String getStudentID() {
        return StudentID;
    }

    public void setStudentID(String studentID) {
        StudentID = studentID;
    }

    public String getStudentName() {
        return StudentName;
    }

    public void setStudentName(String studentName) {
        StudentName = studentName;
    }

    public String getTimeTableID() {
        return TimeTableID;
    }

    public void setTimeTableID(String timeTableID) {
        TimeTableID = timeTableID;
    }

    public String getAbsentID() {
        return Absent_ID;
    }

    public void setAbsentID(String absent_ID) {
        Absent_ID = absent_ID;
    }

    /**
     * Sets six values in the order admission, enrollment, name, student ID, absence, timetable. It
     * does not touch shouldAbsent, so that flag stays null when objects are built here.
     */
    public StudentAttendenceReceiverModel(String admission_ID, String enrollment_ID, String studentName, String studentID, String absent_ID, String timeTableID) {
        Admission_ID = admission_ID;
        Enrollment_ID = enrollment_ID;
        StudentName = studentName;
        StudentID = studentID;
        Absent_ID = absent_ID;
        TimeTableID = timeTableID;
    }
}
