/*
 * Holds a Code, Message and TeacherID triple that Gson maps to and from JSON keys of the same
 * names, with plain setters and getters and no validation.
 */
package pgc.edu.pgcteacher.model;

import com.google.gson.annotations.SerializedName;

public class AddLeaveModel
{

    public void setCode(String code) {
        Code = code;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public void setTeacherID(String teacherID) {
        TeacherID = teacherID;
    }

    /**
     * Each field stays null when the JSON lacks its key.
     */
    @SerializedName("Code")
    private String Code;

    @SerializedName("Message")
    private String Message;

    @SerializedName("TeacherID")
    private String TeacherID;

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
