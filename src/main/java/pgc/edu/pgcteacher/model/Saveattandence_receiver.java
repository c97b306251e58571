package pgc.edu.pgcteacher.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * EMS reply {"data": ..., "message": {"title", "text", "messageTypeId"}} to an attendance upload;
 * only the message is read.
 */
public class Saveattandence_receiver {
    @Expose
    @SerializedName("message")
    private Message message;

    public Message getMessage() {
        return message;
    }

    public static class Message {
        @Expose
        @SerializedName("messageTypeId")
        private String messageTypeId;

        public String getMessageTypeId() {
            return messageTypeId;
        }
    }
}
