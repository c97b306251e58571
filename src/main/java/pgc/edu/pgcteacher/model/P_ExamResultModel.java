/*
 * Holds one student's result row for an exam schedule: enrollment and student IDs, name, obtained
 * and total marks, and struck-off, approval and attendance-option statuses. It also carries a
 * Boolean changed_fl, and nothing in the class carries JSON annotations.
 */
package pgc.edu.pgcteacher.model;

public class P_ExamResultModel {
    /**
     * All nine fields are package-private, so code in this package can bypass the setters. Under
     * Gson's default naming, the JSON keys would have to equal these field names exactly.
     */
    String Exam_Schedule_ID ,Enrollment_ID ,Student_ID ,Student_Name ,ObtainedMarks ,StruckOffStatus ,ApprovalStatus ,AttendanceOption ,TotalMarks ;
    /**
     * This flag starts false on every new instance, and the class changes it only in
     * setChanged_fl. A null passed there is stored and throws if later unboxed.
     */
    Boolean changed_fl =false;

    public Boolean getChanged_fl() {
        return changed_fl;
    }

    public void setChanged_fl(Boolean changed_fl) {
        this.changed_fl = changed_fl;
    }

    public String getExam_Schedule_ID() {
        return Exam_Schedule_ID;
    }

    public void setExam_Schedule_ID(String exam_Schedule_ID) {
        Exam_Schedule_ID = exam_Schedule_ID;
    }

    public String getTotalMarks() {
        return TotalMarks;
    }

    public void setTotalMarks(String totalMarks) {
        TotalMarks = totalMarks;
    }

    public String getEnrollment_ID() {
        return Enrollment_ID;
    }

    public void setEnrollment_ID(String enrollment_ID) {
        Enrollment_ID = enrollment_ID;
    }

    public String getStudent_ID() {
        return Student_ID;
    }

    public void setStudent_ID(String student_ID) {
        Student_ID = student_ID;
    }

    public String getStudent_Name() {
        return Student_Name;
    }

    public void setStudent_Name(String student_Name) {
        Student_Name = student_Name;
    }

    public String getObtainedMarks() {
        return ObtainedMarks;
    }

    /**
     * Obtained and total marks are both strings, so comparing them, for example 45 against 50,
     * requires parsing each first.
     */
    public void setObtainedMarks(String obtainedMarks) {
        ObtainedMarks = obtainedMarks;
    }

    public String getStruckOffStatus() {
        return StruckOffStatus;
    }

    public void setStruckOffStatus(String struckOffStatus) {
        StruckOffStatus = struckOffStatus;
    }

    public String getApprovalStatus() {
        return ApprovalStatus;
    }

    public void setApprovalStatus(String approvalStatus) {
        ApprovalStatus = approvalStatus;
    }

    public String getAttendanceOption() {
        return AttendanceOption;
    }

    public void setAttendanceOption(String attendanceOption) {
        AttendanceOption = attendanceOption;
    }
}
