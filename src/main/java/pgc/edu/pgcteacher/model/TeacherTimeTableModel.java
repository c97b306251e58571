/*
 * Describes one timetable slot for a teacher: the day, the slot timing and start and end times,
 * the subject, room, class, campus program, section and campus. Gson fills the annotated fields
 * from JSON. Four further fields (a detail ID, a title, a slot time and a class-subject-location
 * text) carry no annotations and start null until a caller sets them. The class has only the
 * implicit constructor, and each accessor is a plain read or assignment.
 */
package pgc.edu.pgcteacher.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TeacherTimeTableModel {


    /**
     * The annotated keys follow the response's naming, and several differ from the Java names:
     * "teacher_ID" maps to teacherID and "campus_Prog_ID" maps to campusProgID. Renaming a field
     * is safe, but the quoted key must stay as the response sends it.
     */
    @SerializedName("timeTableID")
    @Expose
    private String timeTableID;
    @SerializedName("teacher_ID")
    @Expose
    private String teacherID;
    @SerializedName("teacher_Name")
    @Expose
    private String teacherName;
    @SerializedName("dayName")
    @Expose
    private String dayName;
    /**
     * Times and IDs are all Strings, so timeStart and timeEnd are kept exactly as received with no
     * parsing or order check.
     */
    @SerializedName("slotTimingId")
    @Expose
    private String slotTimingId;
    @SerializedName("timeStart")
    @Expose
    private String timeStart;
    @SerializedName("timeEnd")
    @Expose
    private String timeEnd;
    @SerializedName("subject_ID")
    @Expose
    private String subjectID;
    @SerializedName("subject_Name")
    @Expose
    private String subjectName;
    @SerializedName("roomId")
    @Expose
    private String roomId;
    @SerializedName("roomName")
    @Expose
    private String roomName;
    @SerializedName("classId")
    @Expose
    private String classId;
    @SerializedName("className")
    @Expose
    private String className;
    @SerializedName("campus_Prog_ID")
    @Expose
    private String campusProgID;


    @SerializedName("sections_ID")
    @Expose
    private String sectionsID;
    @SerializedName("sections_Name")
    @Expose
    private String sectionsName;
    /**
     * The campus keys "campusID" and "campusName" have no underscore, unlike "sections_ID" and
     * "campus_Prog_ID". Each key must match the response exactly.
     */
    @SerializedName("campusID")
    @Expose
    private String campusID;
    @SerializedName("campusName")
    @Expose
    private String campusName;

    public String getTime_Table_Detail_id() {
        return Time_Table_Detail_id;
    }

    public void setTime_Table_Detail_id(String time_Table_Detail_id) {
        Time_Table_Detail_id = time_Table_Detail_id;
    }

    private String Time_Table_Detail_id;

    /**
     * title has no JSON annotation, so it is normally filled by a setter after parsing rather than
     * by the response.
     */
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    private String title;

    public String getSlot_Time() {
        return Slot_Time;
    }

    public void setSlot_Time(String slot_Time) {
        Slot_Time = slot_Time;
    }

    /**
     * Like title, Class_Subject_Location and Slot_Time are plain unannotated fields. They keep
     * whatever String a caller assigns, and nothing here derives them from the parsed fields.
     */
    public String getClass_Subject_Location() {
        return Class_Subject_Location;
    }

    public void setClass_Subject_Location(String class_Subject_Location) {
        Class_Subject_Location = class_Subject_Location;
    }

    private String Class_Subject_Location;

    /**
     * The declaration comes after its accessors. Field order in the class body does not affect
     * access or Gson mapping.
     */
    private String Slot_Time;
    /**
     * @return The timeTableID
     */
    public String getTimeTableID() {
        return timeTableID;
    }

    /**
     * @return The teacherID
     */
    public String getTeacherID() {
        return teacherID;
    }

    /**
     * @return The teacherName
     */
    public String getTeacherName() {
        return teacherName;
    }

    /**
     * @return The dayName
     */
    public String getDayName() {
        return dayName;
    }

    /**
     * @return The timeStart
     */
    public String getTimeStart() {
        return timeStart;
    }

    /**
     * @return The timeEnd
     */
    public String getTimeEnd() {
        return timeEnd;
    }

    /**
     * @return The subjectID
     */
    public String getSubjectID() {
        return subjectID;
    }

    /**
     * @return The subjectName
     */
    public String getSubjectName() {
        return subjectName;
    }

    /**
     * @return The roomId
     */
    public String getRoomId() {
        return roomId;
    }

    /**
     * @return The roomName
     */
    public String getRoomName() {
        return roomName;
    }

    /**
     * @return The classId
     */
    public String getClassId() {
        return classId;
    }

    /**
     * @return The className
     */
    public String getClassName() {
        return className;
    }

    /**
     * @param timeTableID The timeTableID
     */
    public void setTimeTableID(String timeTableID) {
        this.timeTableID = timeTableID;
    }

    /**
     * @param teacherID The teacherID
     */
    public void setTeacherID(String teacherID) {
        this.teacherID = teacherID;
    }

    /**
     * @param teacherName The teacherName
     */
    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    /**
     * @param dayName The dayName
     */
    public void setDayName(String dayName) {
        this.dayName = dayName;
    }

    /**
     * @return The slotTimingId
     */
    public String getSlotTimingId() {
        return slotTimingId;
    }

    /**
     * @param slotTimingId The slotTimingId
     */
    public void setSlotTimingId(String slotTimingId) {
        this.slotTimingId = slotTimingId;
    }

    /**
     * @param timeStart The timeStart
     */
    public void setTimeStart(String timeStart) {
        this.timeStart = timeStart;
    }

    /**
     * @param timeEnd The timeEnd
     */
    public void setTimeEnd(String timeEnd) {
        this.timeEnd = timeEnd;
    }

    /**
     * @param subjectID The subjectID
     */
    public void setSubjectID(String subjectID) {
        this.subjectID = subjectID;
    }

    /**
     * @param subjectName The subjectName
     */
    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    /**
     * @param roomId The roomId
     */
    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    /**
     * @param roomName The roomName
     */
    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    /**
     * @param classId The classId
     */
    public void setClassId(String classId) {
        this.classId = classId;
    }

    /**
     * @param className The className
     */
    public void setClassName(String className) {
        this.className = className;
    }

    /**
     * @return The campusID
     */
    public String getCampusID() {
        return campusID;
    }

    /**
     * @param campusID The campusID
     */
    public void setCampusID(String campusID) {
        this.campusID = campusID;
    }

    /**
     * @return The campusName
     */
    public String getCampusName() {
        return campusName;
    }

    /**
     * @param campusName The campusName
     */
    public void setCampusName(String campusName) {
        this.campusName = campusName;
    }

    /**
     * @return The campusProgID
     */
    public String getCampusProgID() {
        return campusProgID;
    }

    /**
     * @param campusProgID The campus_Prog_ID
     */
    public void setCampusProgID(String campusProgID) {
        this.campusProgID = campusProgID;
    }

    /**
     * @return The sectionsID
     */
    public String getSectionsID() {
        return sectionsID;
    }

    /**
     * @param sectionsID The sections_ID
     */
    public void setSectionsID(String sectionsID) {
        this.sectionsID = sectionsID;
    }

    /**
     * @return The sectionsName
     */
    public String getSectionsName() {
        return sectionsName;
    }

    /**
     * @param sectionsName The sections_Name
     */
    public void setSectionsName(String sectionsName) {
        this.sectionsName = sectionsName;
    }

}
