/*
 * Maps a response with the same shape as Logout_receiver: a data object holding Message and
 * Status, and a message object holding text, title and messageTypeId.
 */
package pgc.edu.pgcteacher.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Mark_receiver {
    @Expose
    @SerializedName("data")
    private Data data;
    @Expose
    @SerializedName("message")
    private Message message;

    public static class Data {
        @Expose
        @SerializedName("Message")
        private String Message;
        @Expose
        @SerializedName("Status")
        private String Status;

    }

    /**
     * All three message fields are strings, including messageTypeId, so a numeric JSON value is
     * read as its text.
     */
    public static class Message {
        @Expose
        @SerializedName("text")
        private String text;
        @Expose
        @SerializedName("title")
        private String title;
        @Expose
        @SerializedName("messageTypeId")
        private String messageTypeId;

    }
}
