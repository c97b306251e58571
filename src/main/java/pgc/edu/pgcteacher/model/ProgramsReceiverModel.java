/*
 * Maps one program entry from JSON into an ID string and a name string.
 */
package pgc.edu.pgcteacher.model;

import com.google.gson.annotations.SerializedName;

public class ProgramsReceiverModel {
    public String getClass_Level_ID() {
        return Class_Level_ID;
    }

    public void setClass_Level_ID(String class_Level_ID) {
        Class_Level_ID = class_Level_ID;
    }

    public String getProgram_Name() {
        return Program_Name;
    }

    public void setProgram_Name(String program_Name) {
        Program_Name = program_Name;
    }

    /**
     * The JSON key campus_Prog_ID fills Class_Level_ID and campus_Prog_Name fills Program_Name. As
     * a result, getClass_Level_ID returns the campus_Prog_ID value.
     */
    @SerializedName("campus_Prog_ID")
    private  String Class_Level_ID;
    @SerializedName("campus_Prog_Name")
    String Program_Name;
}
