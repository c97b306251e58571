/*
 * Server status reply, read by Gson from the keys "Code", "Message" and "TeacherID". Code is kept
 * as a String, so checks against it are text comparisons.
 */
package pgc.edu.pgcteacher.model;

import com.google.gson.annotations.SerializedName;

public class StatusResultModel {
    @SerializedName("Code")
    private String Code;
    @SerializedName("Message")
    private String Message;
    @SerializedName("TeacherID")
    private String TeacherID;

    public void setCode(String code) {
        Code = code;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public void setTeacherID(String teacherID) {
        TeacherID = teacherID;
    }

    public String getCode() {
        return Code;
    }

    public String getMessage() {
        return Message;
    }

    public String getTeacherID() {
        return TeacherID;
    }

}
