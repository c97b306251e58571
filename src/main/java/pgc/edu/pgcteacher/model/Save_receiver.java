package pgc.edu.pgcteacher.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * EMS reply {"data": ..., "message": {"title", "text", "messageTypeId"}} to saving exam results;
 * only the message text is read.
 */
public class Save_receiver {
    @Expose
    @SerializedName("message")
    private Message message;

    public Message getMessage() {
        return message;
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
