/*
 * Pairs an exam type ID and title, read from "examTypeId" and "examType", with campus, section,
 * teacher and program-class details. The constructor sets the ID, the title and programClass to
 * "", and the other fields start as "" from their initializers.
 */
package pgc.edu.pgcteacher.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ExamTypeModel {
    @SerializedName("examTypeId")
    @Expose
    private  String Exam_Type_ID;

    @SerializedName("examType")
    @Expose
    private String Title;

    /**
     * This class has no no-arg constructor, so if Gson builds it, Gson allocates the object
     * without running these initializers, and keys absent from the JSON stay null instead of "".
     */
    @SerializedName("campus_ID")
    @Expose
    private String campusID="";
    @SerializedName("campus_Name")
    @Expose
    private String campusName="";
    @SerializedName("sections_ID")
    @Expose
    private String sectionsID="";
    @SerializedName("sections_Name")
    @Expose
    private String sectionsName="";

    @SerializedName("teacher_ID")
    @Expose
    private String teacherID="";

    @SerializedName("teacher_Name")
    @Expose
    private String teacherName="";

    public ExamTypeModel(String Exam_Type_ID,String Title){
        this.Exam_Type_ID=Exam_Type_ID;
        this.Title=Title;
        this.programClass ="";
    }

    public String getExam_Type_ID() {
        return Exam_Type_ID;
    }

    public void setExam_Type_ID(String Exam_Type_ID) {
        this.Exam_Type_ID = Exam_Type_ID;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        this.Title = title;
    }


    @SerializedName("program_Class")
    @Expose
    private String programClass;


}
