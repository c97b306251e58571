/*
 * Models a delete response using capitalised keys: "Meta" carries a status and a message, and
 * "Data" carries only a message string.
 */
package pgc.edu.pgcteacher.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Delete_receiver_CMS {

    @SerializedName("Data")
    @Expose
    private Data Data;

    @SerializedName("Meta")
    @Expose
    private Meta Meta;

    static public class Meta {

        @SerializedName("Status")
        @Expose
        private String Status;

        @SerializedName("Message")
        @Expose
        private String Message;

    }

    /**
     * Unlike Delete_receiver.Data, this Data has no Status key.
     */
    static public class Data {

        @SerializedName("Message")
        @Expose
        private String Message;

    }


}
