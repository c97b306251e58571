/*
 * Holds one timetable lecture entry read from JSON: a lecture number, campus, class program, room,
 * section, slot, subject, timetable ID, a colour name and a start-end time string. Gson fills the
 * private fields through their @SerializedName keys, and the getters and setters pass each value
 * through unchanged. Every value is a string, so any numeric use of the IDs or the lecture number
 * needs parsing by the caller.
 */
package pgc.edu.pgcteacher.model;

import com.google.gson.annotations.SerializedName;

public class LectureStudentAttendenceModel_CMS {
    public String getLectureNo() {
        return LectureNo;
    }

    public void setLectureNo(String lectureNo) {
        LectureNo = lectureNo;
    }

    /**
     * Accessors are interleaved with the field declarations. Java resolves fields regardless of
     * where they are declared, so moving them changes nothing.
     */
    @SerializedName("LectureNo")
    private String LectureNo;
    @SerializedName("CampusID")
    private String CampusID;
    @SerializedName("CampusName")
    private String CampusName;
    /**
     * Several keys differ from the field names; for example, Class_Prog_ID fills ClassProgID and
     * Room_Name fills RoomName. Renaming a field is harmless only while its annotation keeps the
     * same key.
     */
    @SerializedName("Class_Prog_ID")
    private String ClassProgID;
    @SerializedName("Class_Prog_Name")
    private String ClassProgName;

    public String getColorName() {
        return ColorName;
    }

    public void setColorName(String colorName) {
        ColorName = colorName;
    }

    /**
     * ColorName carries whatever string the source sends, and nothing here maps it to a colour
     * value.
     */
    @SerializedName("ColorName")
    private String ColorName;
    @SerializedName("Room_ID")
    private String RoomID;
    @SerializedName("Room_Name")
    private String RoomName;
    @SerializedName("Sections_ID")
    private String SectionsID;
    @SerializedName("Sections_Name")
    private String SectionsName;
    @SerializedName("Slot_ID")
    private String SlotID;

    public String getTimeStartEnd() {
        return TimeStartEnd;
    }

    public void setTimeStartEnd(String timeStartEnd) {
        TimeStartEnd = timeStartEnd;
    }

    /**
     * The start and end times arrive joined in one string, and this class neither splits nor
     * parses them.
     */
    @SerializedName("TimeStartEnd")
    private String TimeStartEnd;
    @SerializedName("Subject_ID")
    private String SubjectID;
    @SerializedName("Subject_Name")
    private String SubjectName;
    /**
     * No constructor is declared, so the implicit no-argument constructor leaves every field null
     * until Gson or the setters fill it.
     */
    @SerializedName("TimeTableID")
    private String TimeTableID;

    public String getCampusID() {
        return CampusID;
    }

    public void setCampusID(String campusID) {
        CampusID = campusID;
    }

    public String getCampusName() {
        return CampusName;
    }

    public void setCampusName(String campusName) {
        CampusName = campusName;
    }

    public String getClassProgID() {
        return ClassProgID;
    }

    public void setClassProgID(String classProgID) {
        ClassProgID = classProgID;
    }

    public String getClassProgName() {
        return ClassProgName;
    }

    public void setClassProgName(String classProgName) {
        ClassProgName = classProgName;
    }

    public String getRoomID() {
        return RoomID;
    }

    public void setRoomID(String roomID) {
        RoomID = roomID;
    }

    public String getRoomName() {
        return RoomName;
    }

    public void setRoomName(String roomName) {
        RoomName = roomName;
    }

    public String getSectionsID() {
        return SectionsID;
    }

    public void setSectionsID(String sectionsID) {
        SectionsID = sectionsID;
    }

    public String getSectionsName() {
        return SectionsName;
    }

    public void setSectionsName(String sectionsName) {
        SectionsName = sectionsName;
    }

    public String getSlotID() {
        return SlotID;
    }

    public void setSlotID(String slotID) {
        SlotID = slotID;
    }

    public String getSubjectID() {
        return SubjectID;
    }

    public void setSubjectID(String subjectID) {
        SubjectID = subjectID;
    }

    public String getSubjectName() {
        return SubjectName;
    }

    public void setSubjectName(String subjectName) {
        SubjectName = subjectName;
    }

    public String getTimeTableID() {
        return TimeTableID;
    }

    public void setTimeTableID(String timeTableID) {
        TimeTableID = timeTableID;
    }
}
