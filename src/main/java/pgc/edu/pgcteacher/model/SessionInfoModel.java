/*
 * Plain holder for the signed-in teacher's session: user name, teacher ID, application version and
 * name, and device ID. It also holds the campus, section and timetable currently in use. It has no
 * Gson annotations, and its fields can be filled all at once through the full constructor or one
 * by one through the setters.
 */
package pgc.edu.pgcteacher.model;

public class SessionInfoModel {
    /**
     * The fields are package-private, so other classes in this package can read them without the
     * getters.
     */
    String Username;
    String Teacher_id;
    String Application_Version;
    String Application_Name;
    String Device_Id;
    String CampusID;
    String Sections_ID;
    String TimeTableID;


    public String getUsername() {
        return Username;
    }

    public String getTeacher_id() {
        return Teacher_id;
    }

    public String getApplication_Version() {
        return Application_Version;
    }

    public String getApplication_Name() {
        return Application_Name;
    }

    public String getDevice_Id() {
        return Device_Id;
    }

    public String getCampusID() {
        return CampusID;
    }

    public String getSections_ID() {
        return Sections_ID;
    }

    public String getTimeTableID() {
        return TimeTableID;
    }

    public void setUsername(String username) {
        Username = username;
    }

    public void setTeacher_id(String teacher_id) {
        Teacher_id = teacher_id;
    }

    public void setApplication_Version(String application_Version) {
        Application_Version = application_Version;
    }

    public void setApplication_Name(String application_Name) {
        Application_Name = application_Name;
    }

    public void setDevice_Id(String device_Id) {
        Device_Id = device_Id;
    }

    public void setCampusID(String campusID) {
        CampusID = campusID;
    }

    public void setSections_ID(String sections_ID) {
        Sections_ID = sections_ID;
    }

    public void setTimeTableID(String timeTableID) {
        TimeTableID = timeTableID;
    }

    /**
     * Application_Version comes before Application_Name here, the reverse of the Sections_sender
     * constructor, so values copied between the two must be matched by name and not by position.
     */
    public SessionInfoModel(String username, String teacher_id, String application_Version, String application_Name, String device_Id, String campusID, String sections_ID, String timeTableID) {
        Username = username;
        Teacher_id = teacher_id;
        Application_Version = application_Version;
        Application_Name = application_Name;
        Device_Id = device_Id;
        CampusID = campusID;
        Sections_ID = sections_ID;
        TimeTableID = timeTableID;
    }

    /**
     * Leaves every field null until its setter is called.
     */
    public SessionInfoModel() {
    }
}
