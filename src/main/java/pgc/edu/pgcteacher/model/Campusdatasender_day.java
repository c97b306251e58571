/*
 * Adds a Day field to the same five public fields as Campusdatasender, written under the
 * capitalised key Day while the other keys stay lower-camel. It does not extend Campusdatasender;
 * the shared fields are declared again, so editing one class leaves the other unchanged.
 */
package pgc.edu.pgcteacher.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Campusdatasender_day {

    @Expose
    @SerializedName("application_Version")
    public String application_Version;
    @Expose
    @SerializedName("application_Name")
    public String application_Name;
    @Expose
    @SerializedName("device_Id")
    public String device_Id;
    @Expose
    @SerializedName("session_Id")
    public String session_Id;
    @Expose
    @SerializedName("teacher_ID")
    public String teacher_ID;
    /**
     * Day is the only capitalised field, so its parameter day differs in case and needs no this.
     * qualifier.
     */
    @Expose
    @SerializedName("Day")
    public String Day;

    /**
     * Six positional Strings with Day last; the first five follow the same order as
     * Campusdatasender's constructor.
     */
    public Campusdatasender_day(String application_Version, String application_Name, String device_Id, String session_Id, String teacher_ID, String day) {
        this.application_Version = application_Version;
        this.application_Name = application_Name;
        this.device_Id = device_Id;
        this.session_Id = session_Id;
        this.teacher_ID = teacher_ID;
        Day = day;
    }

    public String getDay() {
        return Day;
    }

    public void setDay(String day) {
        Day = day;
    }

    public String getTeacher_ID() {
        return teacher_ID;
    }

    public void setTeacher_ID(String teacher_ID) {
        this.teacher_ID = teacher_ID;
    }

    public String getSession_Id() {
        return session_Id;
    }

    public void setSession_Id(String session_Id) {
        this.session_Id = session_Id;
    }

    public String getDevice_Id() {
        return device_Id;
    }

    public void setDevice_Id(String device_Id) {
        this.device_Id = device_Id;
    }

    public String getApplication_Name() {
        return application_Name;
    }

    public void setApplication_Name(String application_Name) {
        this.application_Name = application_Name;
    }

    public String getApplication_Version() {
        return application_Version;
    }

    public void setApplication_Version(String application_Version) {
        this.application_Version = application_Version;
    }
}
