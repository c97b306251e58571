/*
 * Holds the same six student attendance values as StudentAttendenceReceiverModel, but without Gson
 * annotations and without the shouldAbsent flag. Gson therefore maps it by field names such as
 * "Admission_ID".
 */
package pgc.edu.pgcteacher.model;

public class StudentAttendenceReceiverModel_CMS {

    /**
     * Package-private fields, readable directly by other classes in this package as well as
     * through the getters.
     */
    String Admission_ID;
    String Enrollment_ID;
    String StudentName;
    String StudentID;
    String Absent_ID;
    String TimeTableID;

    public void setAdmission_ID(String admission_ID) {
        Admission_ID = admission_ID;
    }

    public void setEnrollment_ID(String enrollment_ID) {
        Enrollment_ID = enrollment_ID;
    }

    public void setStudentName(String studentName) {
        StudentName = studentName;
    }

    public void setStudentID(String studentID) {
        StudentID = studentID;
    }

    public void setAbsent_ID(String absent_ID) {
        Absent_ID = absent_ID;
    }

    public void setTimeTableID(String timeTableID) {
        TimeTableID = timeTableID;
    }

    public String getAdmission_ID() {
        return Admission_ID;
    }

    public String getEnrollment_ID() {
        return Enrollment_ID;
    }

    public String getStudentName() {
        return StudentName;
    }

    public String getStudentID() {
        return StudentID;
    }

    public String getAbsent_ID() {
        return Absent_ID;
    }

    public String getTimeTableID() {
        return TimeTableID;
    }

    /**
     * Its argument order matches StudentAttendenceReceiverModel's constructor, so the same six
     * values can be passed to either class in the same order.
     */
    public StudentAttendenceReceiverModel_CMS(String admission_ID, String enrollment_ID, String studentName, String studentID, String absent_ID, String timeTableID) {
        Admission_ID = admission_ID;
        Enrollment_ID = enrollment_ID;
        StudentName = studentName;
        StudentID = studentID;
        Absent_ID = absent_ID;
        TimeTableID = timeTableID;
    }
}
