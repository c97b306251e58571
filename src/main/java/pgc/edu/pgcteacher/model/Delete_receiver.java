/*
 * Models a delete response with a lower-case "data" object holding status and message strings, and
 * a "message" object holding a title, a text and a message type ID.
 */
package pgc.edu.pgcteacher.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Delete_receiver {


    @SerializedName("data")
    @Expose
    private Data data;

    @SerializedName("message")
    @Expose
    private Message message;


    static public class Data {

        @SerializedName("Status")
        @Expose
        private String Status;

        @SerializedName("Message")
        @Expose
        private String Message;

    }

    /**
     * messageTypeId is kept as a String, not a number.
     */
    static public class Message {

        @SerializedName("title")
        @Expose
        private String title;

        @SerializedName("text")
        @Expose
        private String text;

        @SerializedName("messageTypeId")
        @Expose
        private String messageTypeId;

    }

}
