/*
 * Maps a logout response made of two objects: a data object holding Message and Status, and a
 * message object holding text, title and messageTypeId.
 */
package pgc.edu.pgcteacher.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Logout_receiver {
    @Expose
    @SerializedName("data")
    private Data data;
    /**
     * The outer key is lowercase message while the key inside data is Message, and Gson treats
     * these as different keys.
     */
    @Expose
    @SerializedName("message")
    private Message message;

    /**
     * Neither nested class has accessors, so their private fields are reachable only by
     * reflection, which is how Gson reads them.
     */
    public static class Data {
        @Expose
        @SerializedName("Message")
        private String Message;
        @Expose
        @SerializedName("Status")
        private String Status;

    }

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
