/*
 * Holds one question record as Gson reads it from JSON, each field matched to the key in its
 * @SerializedName; Questionsreceiver collects these in its Data list. Getters and setters pass
 * every field through unchanged, with no checks or conversion.
 */
package pgc.edu.pgcteacher.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Ques_model_CMS {

    /**
     * A primitive boolean, so a record whose JSON lacks the Mark key reads as false rather than
     * null.
     */
    @SerializedName("Mark")
    @Expose
    private boolean Mark;

    /**
     * Kept as the raw string from JSON; no date parsing is done here.
     */
    @SerializedName("Date")
    @Expose
    private String Date;

    @SerializedName("Student_Name")
    @Expose
    private String Student_Name;

    @SerializedName("Student_id")
    @Expose
    private String Student_id;

    @SerializedName("Section")
    @Expose
    private String Section;

    @SerializedName("Question")
    @Expose
    private String Question;

    @SerializedName("Question_id")
    @Expose
    private String Question_id;

    public boolean isMark() {
        return Mark;
    }

    public void setMark(boolean mark) {
        Mark = mark;
    }

    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }

    public String getStudent_Name() {
        return Student_Name;
    }

    public void setStudent_Name(String student_Name) {
        Student_Name = student_Name;
    }

    public String getStudent_id() {
        return Student_id;
    }

    public void setStudent_id(String student_id) {
        Student_id = student_id;
    }

    public String getSection() {
        return Section;
    }

    public void setSection(String section) {
        Section = section;
    }

    public String getQuestion() {
        return Question;
    }

    public void setQuestion(String question) {
        Question = question;
    }

    public String getQuestion_id() {
        return Question_id;
    }

    public void setQuestion_id(String question_id) {
        Question_id = question_id;
    }
}
