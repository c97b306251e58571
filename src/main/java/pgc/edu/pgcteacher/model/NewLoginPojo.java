package pgc.edu.pgcteacher.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * EMS sign-in reply {"data": {"teacher", "teacherID", "sessionID", "userName"}, "message": {...}}.
 * A refused sign-in has no data, and message.text says why. TeacherInfo reads the data fields
 * directly: teacher is the user name signed in with, userName the teacher's full name.
 */
public class NewLoginPojo {
    @Expose
    @SerializedName("data")
    private Data data;
    @Expose
    @SerializedName("message")
    private Message message;

    public Data getData() {
        return data;
    }

    public Message getMessage() {
        return message;
    }

    public static class Data {
        String teacher;
        String teacherID;
        String sessionID;
        String userName;
    }

    public static class Message {
        @Expose
        @SerializedName("text")
        private String text;

        public String getText() {
            return text;
        }
    }
}
