/*
 * Holds one student's editable exam entry with every value as a String, plus a changed_fl flag
 * that starts false in both constructors. The no-arg constructor sets only that flag and leaves
 * every other field null, while the three-argument one fills a default row. The fields have
 * package access, so classes in the same package can bypass the accessors.
 */
package pgc.edu.pgcteacher.model;

public class ExamResultTeacherModel
{


    public ExamResultTeacherModel(){
        changed_fl =false;
    }

    /**
     * changed_fl is a boxed Boolean that the class never updates by itself; it becomes true only
     * when a caller passes true to setChanged_fl, and null can be stored the same way.
     */
    Boolean changed_fl;
    public Boolean getChanged_fl() {
        return changed_fl;
    }

    public void setChanged_fl(Boolean changed_fl) {
        this.changed_fl = changed_fl;
    }

    /**
     * For ("S1", name, "72") the row gets TotalMarks "100", empty schedule and enrollment IDs, and
     * "0" for struck-off, approval and attendance option; ObtainedMarks is not parsed, so it may
     * hold any text, even null.
     */
    public ExamResultTeacherModel( String Student_ID,String Student_Name,String ObtainedMarks ){



        this.Exam_Schedule_ID = "";
        this.TotalMarks =  "100" ;
        this.Enrollment_ID = "";
        this.Student_ID = Student_ID;
        this.Student_Name = Student_Name;
        this.ObtainedMarks = ObtainedMarks;
        this.StruckOffStatus ="0";
        this.ApprovalStatus ="0";
        this.AttendanceOption ="0";
        changed_fl = false;

    }



    String Exam_Schedule_ID;

    String TotalMarks;

    String Enrollment_ID;

    String Student_ID;

    String Student_Name;

    String ObtainedMarks;

    String StruckOffStatus;

    String ApprovalStatus;


    String AttendanceOption;

    public String getExam_Schedule_ID() {
        return Exam_Schedule_ID;
    }

    public void setExam_Schedule_ID(String Exam_Schedule_ID) {
        this.Exam_Schedule_ID = Exam_Schedule_ID;
    }

    public String getTotalMarks() {
        return TotalMarks;
    }

    public void setTotalMarks(String Total_Marks) {
        this.TotalMarks = Total_Marks;
    }

    public String getEnrollment_ID() {
        return Enrollment_ID;
    }

    public void setEnrollment_ID(String Enrollment_ID) {
        this.Enrollment_ID = Enrollment_ID;
    }

    public String getStudent_ID() {
        return Student_ID;
    }

    public void setStudent_ID(String Student_ID) {
        this.Student_ID = Student_ID;
    }

    public String getStudent_Name() {
        return Student_Name;
    }

    public void setStudent_Name(String Student_Name) {
        this.Student_Name = Student_Name;
    }

    public String getObtainedMarks() {
        return ObtainedMarks;
    }

    public void setObtainedMarks(String ObtainedMarks) {
        this.ObtainedMarks = ObtainedMarks;
    }

    public String getStruckOffStatus() {
        return StruckOffStatus;
    }

    public void setStruckOffStatus(String StruckOffStatus) {
        this.StruckOffStatus = StruckOffStatus;
    }

    public String getApprovalStatus() {
        return ApprovalStatus;
    }

    public void setApprovalStatus(String ApprovalStatus) {
        this.ApprovalStatus = ApprovalStatus;
    }


    public String getAttendanceOption() {
        return AttendanceOption;
    }

    public void setAttendanceOption(String AttendanceOption) {
        this.AttendanceOption = AttendanceOption;
    }
}
