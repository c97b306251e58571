/*
 * Holds a parsed response with a Data part carrying one integer count and a Meta part carrying
 * message and status strings, keyed by the capitalised JSON names "Data" and "Meta".
 */
package pgc.edu.pgcteacher.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Count_receiver_CMS {

    @SerializedName("Data")
    @Expose
    private Data Data;
    @SerializedName("Meta")
    @Expose
    private Meta Meta;

    public Data getData() {
        return Data;
    }

    public void setData(Data Data) {
        this.Data = Data;
    }

    public Meta getMeta() {
        return Meta;
    }

    public void setMeta(Meta Meta) {
        this.Meta = Meta;
    }

    public static class Data {
        @SerializedName("count")
        @Expose
        private int count;

        public int getCount() {
            return count;
        }

        /**
         * count is a primitive int, so a response without the "count" key leaves it at 0 rather
         * than null, which looks the same as a real zero.
         */
        public void setCount(int count) {
            this.count = count;
        }
    }

    public static class Meta {

        @SerializedName("Message")
        @Expose
        private String Message;
        @SerializedName("Status")
        @Expose
        private String Status;
    }
}
