package pgc.edu.pgcteacher.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * EMS reply {"data": {"ems": true|false, ...}, "message": {...}} to check_user: ems is true when the
 * user is an EMS teacher; Login signs anyone else in through the CMS.
 */
public class User_check_receiver {
    @Expose
    @SerializedName("data")
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        @Expose
        @SerializedName("ems")
        private Boolean ems;

        public Boolean getEms() {
            return ems;
        }
    }
}
