/*
 * Gson model for one year entry, reading the JSON keys Year_ID and Title into its two string
 * fields through SerializedName, with plain getters and setters for each.
 */
package pgc.edu.pgcteacher.model;

import com.google.gson.annotations.SerializedName;

public class YearsReceiverModel {
    @SerializedName("Year_ID")
    private String Year_ID;
    @SerializedName("Title")
    String Title;

    public String getYear_ID() {
        return Year_ID;
    }

    public void setYear_ID(String year_ID) {
        Year_ID = year_ID;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }
}
