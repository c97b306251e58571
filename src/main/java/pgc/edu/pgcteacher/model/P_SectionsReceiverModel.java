/*
 * Maps one section from JSON, reading Sections_ID and a lowercase title key into strings.
 */
package pgc.edu.pgcteacher.model;

import com.google.gson.annotations.SerializedName;

public class P_SectionsReceiverModel {
    public String getSections_ID() {
        return Sections_ID;
    }

    public void setSections_ID(String sections_ID) {
        Sections_ID = sections_ID;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @SerializedName("Sections_ID")
    private  String Sections_ID;
    /**
     * The key is lowercase title, so a response sending Title leaves this field null. The field
     * itself has package access.
     */
    @SerializedName("title")
    String title;
}
