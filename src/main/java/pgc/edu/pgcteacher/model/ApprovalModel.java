/*
 * Mirrors AddLeaveModel's Code, Message and TeacherID fields under the same JSON keys, with an
 * explicit no-argument constructor and plain accessors.
 */
package pgc.edu.pgcteacher.model;

import com.google.gson.annotations.SerializedName;

public class ApprovalModel
{

    /**
     * Leaves all three fields null for Gson or the setters to fill.
     */
    public ApprovalModel() {

    }

    public void setCode(String code) {
        Code = code;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public void setTeacherID(String teacherID) {
        TeacherID = teacherID;
    }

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
