/*
 * Holds one student's mark on an exam schedule under lower-camel JSON keys, with both marks stored
 * as ints. One constructor takes every value as text and parses the two mark fields. The other
 * builds a row from only the student ID, name and obtained marks and fills the rest with fixed
 * values.
 */
package pgc.edu.pgcteacher.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ExamReportTeacherModel_new {

    /**
     * Integer.parseInt turns "80" into 80, but "", "80.5" or null throw NumberFormatException, so
     * both mark strings must be whole numbers before this is called.
     */
    public ExamReportTeacherModel_new( String Exam_Schedule_ID,String TotalMarks,String  Enrollment_ID,String Student_ID,String Student_Name,String ObtainedMarks,String Grade){
        this.Exam_Schedule_ID = Exam_Schedule_ID;
        this.TotalMarks = Integer.parseInt(TotalMarks) ;
        this.Enrollment_ID = Enrollment_ID;
        this.Student_ID = Student_ID;
        this.Student_Name = Student_Name;
        this.ObtainedMarks = Integer.parseInt(ObtainedMarks);
        this.Grade = Grade;
    }
    /**
     * Sets the total to 100, the grade to "B" and both IDs to "" whatever the marks are, so an
     * input of "72" gives a row of 72 out of 100 graded B. ObtainedMarks still goes through
     * Integer.parseInt and throws on text that is not a whole number.
     */
    public ExamReportTeacherModel_new( String Student_ID,String Student_Name,String ObtainedMarks ){
        this.Exam_Schedule_ID = "";
        this.TotalMarks = 100 ;
        this.Enrollment_ID = "";
        this.Student_ID = Student_ID;
        this.Student_Name = Student_Name;
        this.ObtainedMarks = Integer.parseInt(ObtainedMarks);
        this.Grade = "B";
    }

    @SerializedName("exam_Schedule_ID")
    @Expose
    private String Exam_Schedule_ID;

    /**
     * totalMarks and obtainedMarks are primitive ints, so a JSON response missing either key
     * leaves that field at 0.
     */
    @SerializedName("totalMarks")
    @Expose
    private int TotalMarks;

    @SerializedName("enrollment_ID")
    @Expose
    private String Enrollment_ID;

    @SerializedName("student_ID")
    @Expose
    private String Student_ID;

    @SerializedName("student_Name")
    @Expose
    private String Student_Name;

    @SerializedName("obtainedMarks")
    @Expose
    private int ObtainedMarks;
    @SerializedName("grade")
    @Expose
    private String Grade;


    public String getExam_Schedule_ID() {
        return Exam_Schedule_ID;
    }

    public void setExam_Schedule_ID(String Exam_Schedule_ID) {
        this.Exam_Schedule_ID = Exam_Schedule_ID;
    }

    public int getObtainedMarks() {
        return ObtainedMarks;
    }

    public void setObtainedMarks(int Obtained_Marks) {
        this.ObtainedMarks = Obtained_Marks;
    }

    public int getTotalMarks() {
        return TotalMarks;
    }

    public void setTotalMarks(int Total_Marks) {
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


    public String getGrade() {
        return Grade;
    }

    public void setGrade(String Grade) {
        this.Grade = Grade;
    }
}
