/*
 * Maps one leave type from JSON, reading Leave_Type_ID and Title from keys of the same names.
 */
package pgc.edu.pgcteacher.model;

import com.google.gson.annotations.SerializedName;

public class LeaveTypesModel {
    public LeaveTypesModel() {

    }



    @SerializedName("Leave_Type_ID")
    private String Leave_Type_ID;
    @SerializedName("Title")
    String Title;

    public void setLeave_Type_ID(String leave_Type_ID) {
        Leave_Type_ID = leave_Type_ID;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getLeave_Type_ID() {

        return Leave_Type_ID;
    }

    public String getTitle() {
        return Title;
    }


}
