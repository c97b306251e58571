/*
 * A Gson-filled data holder. Each SerializedName maps a camel-case key of the EMS reply onto a
 * capitalised field. Only LectureNo and ColorName have setters, so only the slot number and its
 * colour can change after parsing.
 */
package pgc.edu.pgcteacher.model;

import com.google.gson.annotations.SerializedName;

/**
 * One lecture slot of the day with its attendance colour (EMS keys), the EMS twin of
 * LectureStudentAttendenceModel_CMS. All values are Strings. ColorName: "light" unmarked,
 * "grey" marked, "dark" approved, "greyo" saved offline (set on this device only).
 */
public class LectureStudentAttendenceModel {
    /**
     * Gson builds the object through this no-argument constructor and then fills the fields by
     * reflection. A key missing from the JSON leaves its field null, so every getter may return
     * null.
     */
    public LectureStudentAttendenceModel() {
    }

    /**
     * Parsing follows the SerializedName values, not the Java names. Renaming a field leaves
     * parsing unchanged, but editing a key string stops that key from being read.
     */
    @SerializedName("lectureNo")
    private String LectureNo;
    @SerializedName("campusID")
    private String CampusID;
    @SerializedName("campusName")
    private String CampusName;
    @SerializedName("class_Prog_Name")
    private String ClassProgName;
    @SerializedName("colorName")
    private String ColorName;
    @SerializedName("room_Name")
    private String RoomName;
    @SerializedName("sections_ID")
    private String SectionsID;
    @SerializedName("sections_Name")
    private String SectionsName;
    @SerializedName("timeStartEnd")
    private String TimeStartEnd;
    @SerializedName("subject_Name")
    private String SubjectName;
    @SerializedName("timeTableID")
    private String TimeTableID;

    public String getLectureNo() {
        return LectureNo;
    }

    public void setLectureNo(String lectureNo) {
        LectureNo = lectureNo;
    }

    public String getCampusID() {
        return CampusID;
    }

    public String getCampusName() {
        return CampusName;
    }

    public String getClassProgName() {
        return ClassProgName;
    }

    public String getColorName() {
        return ColorName;
    }

    /**
     * Any string is kept as given, because nothing here checks it against the four colour values
     * listed above.
     */
    public void setColorName(String colorName) {
        ColorName = colorName;
    }

    public String getRoomName() {
        return RoomName;
    }

    public String getSectionsID() {
        return SectionsID;
    }

    public String getSectionsName() {
        return SectionsName;
    }

    public String getTimeStartEnd() {
        return TimeStartEnd;
    }

    public String getSubjectName() {
        return SubjectName;
    }

    /**
     * Like every field here, the id is text, so compare it with equals rather than ==.
     */
    public String getTimeTableID() {
        return TimeTableID;
    }
}
