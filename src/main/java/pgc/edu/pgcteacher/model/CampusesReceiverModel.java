/*
 * Holds a campus id and name read from the lower-camel keys campus_ID and campus_Name, plus
 * teacher id and name under teacher_ID and teacher_Name. Instances are built empty for Gson or the
 * setters, or through the constructor.
 */
package pgc.edu.pgcteacher.model;

import com.google.gson.annotations.SerializedName;

public class CampusesReceiverModel {
    public void setCampus_ID(String campus_ID) {
        Campus_ID = campus_ID;
    }

    public void setCampus_Name(String campus_Name) {
        Campus_Name = campus_Name;
    }
    @SerializedName("campus_ID")
    private String Campus_ID;
    @SerializedName("campus_Name")
    String Campus_Name;


    @SerializedName("teacher_ID")
    private String teacher_ID;
    @SerializedName("teacher_Name")
    String teacher_Name;



    public String getCampus_ID() {
        return Campus_ID;
    }

    public String getCampus_Name() {
        return Campus_Name;
    }

    /**
     * Assigns the campus id and name from the first two arguments.
     */
    public CampusesReceiverModel(String campus_ID, String campus_Name, String teacher_ID, String teacher_Name, String applicationName, String applicationVersion) {
        Campus_ID = campus_ID;
        Campus_Name = campus_Name;

    }

    public CampusesReceiverModel() {
    }
}
