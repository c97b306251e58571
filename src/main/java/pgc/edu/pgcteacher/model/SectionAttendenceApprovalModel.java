/*
 * Holds one row of a section attendance approval list as Gson reads it from JSON. A row covers
 * section, city, class and location names, subject and staff, several ids, section count and
 * strength, the current attendance master id, program titles, type, weekday, slot and a start–end
 * time string. Every server field is a String matched to its exact JSON key, ids and counts
 * included. The extra checkbox flag has no annotation and is local state that defaults to false,
 * read and written through getCheckbox and setCheckbox.
 */
package pgc.edu.pgcteacher.model;

import com.google.gson.annotations.SerializedName;

public class SectionAttendenceApprovalModel {

    @SerializedName("Title")
    private String title;

    @SerializedName("CityName")
    private String cityName;

    @SerializedName("ClassTitle")
    private String classTitle;

    @SerializedName("Location_Name")
    private String locationName;

    /**
     * The JSON key is spelled SectionTittle and must match exactly for the value to be read;
     * renaming the Java field is harmless while the annotation stays.
     */
    @SerializedName("SectionTittle")
    private String sectionTittle;

    @SerializedName("Subject_ID")
    private String subjectID;

    @SerializedName("SubjectTitle")
    private String subjectTitle;

    @SerializedName("Staff_ID")
    private String staffID;

    @SerializedName("StaffName")
    private String staffName;

    @SerializedName("Campus_ID")
    private String campusID;

    @SerializedName("Class_Level_ID")
    private String classLevelID;

    @SerializedName("Class_section_id")
    private String classSectionId;

    @SerializedName("Sections_ID")
    private String sectionsID;

    /**
     * Count and strength arrive as strings, so arithmetic on them needs parsing first, e.g.
     * Integer.parseInt(getSectionStrength()), which throws NumberFormatException for null or
     * non-numeric text.
     */
    @SerializedName("Section_count")
    private String sectionCount;

    /**
     * Kept as the server's string; nothing here checks that it is present.
     */
    @SerializedName("Time_Table_Detail_ID")
    private String timeTableDetailID;

    @SerializedName("Section_Strength")
    private String sectionStrength;

    @SerializedName("Student_Attendance_Master_Current_ID")
    private String studentAttendanceMasterCurrentID;

    @SerializedName("Location_ID")
    private String locationID;

    @SerializedName("ProgTitle")
    private String progTitle;

    /**
     * Key spelled ClassProgramTtitle, which must match exactly, like SectionTittle.
     */
    @SerializedName("ClassProgramTtitle")
    private String classProgramTtitle;

    @SerializedName("Program_Detail_ID")
    private String programDetailID;

    @SerializedName("Type")
    private String type;

    @SerializedName("WeekDay_ID")
    private String weekDayID;

    @SerializedName("Slot_ID")
    private String slotID;

    /**
     * Start and end arrive together in one string; nothing here splits them.
     */
    @SerializedName("TimeStartEnd")
    private String timeStartEnd;

    /**
     * With no annotation, Gson maps this to a JSON key named checkbox. The class has only the
     * implicit no-argument constructor, so Gson runs this initialiser and the flag stays false
     * unless the JSON has that key.
     */
    private Boolean checkbox = false;




    public String getStaffName() {
        return staffName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getClassTitle() {
        return classTitle;
    }

    public void setClassTitle(String classTitle) {
        this.classTitle = classTitle;
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public String getSectionTittle() {
        return sectionTittle;
    }

    public void setSectionTittle(String sectionTittle) {
        this.sectionTittle = sectionTittle;
    }

    public String getSubjectID() {
        return subjectID;
    }

    public void setSubjectID(String subjectID) {
        this.subjectID = subjectID;
    }

    public String getSubjectTitle() {
        return subjectTitle;
    }

    public void setSubjectTitle(String subjectTitle) {
        this.subjectTitle = subjectTitle;
    }

    public String getStaffID() {
        return staffID;
    }

    public void setStaffID(String staffID) {
        this.staffID = staffID;
    }

    public void setStaffName(String staffName) {
        this.staffName = staffName;
    }

    public String getTimeTableDetailID() {
        return timeTableDetailID;
    }

    public void setTimeTableDetailID(String timeTableDetailID) {
        this.timeTableDetailID = timeTableDetailID;
    }

    public String getCampusID() {
        return campusID;
    }

    public void setCampusID(String campusID) {
        this.campusID = campusID;
    }

    public String getClassLevelID() {
        return classLevelID;
    }

    public void setClassLevelID(String classLevelID) {
        this.classLevelID = classLevelID;
    }

    public String getClassSectionId() {
        return classSectionId;
    }

    public void setClassSectionId(String classSectionId) {
        this.classSectionId = classSectionId;
    }

    public String getSectionsID() {
        return sectionsID;
    }

    public void setSectionsID(String sectionsID) {
        this.sectionsID = sectionsID;
    }

    public String getSectionCount() {
        return sectionCount;
    }

    public void setSectionCount(String sectionCount) {
        this.sectionCount = sectionCount;
    }

    public String getSectionStrength() {
        return sectionStrength;
    }

    public void setSectionStrength(String sectionStrength) {
        this.sectionStrength = sectionStrength;
    }

    public String getStudentAttendanceMasterCurrentID() {
        return studentAttendanceMasterCurrentID;
    }

    public void setStudentAttendanceMasterCurrentID(String studentAttendanceMasterCurrentID) {
        this.studentAttendanceMasterCurrentID = studentAttendanceMasterCurrentID;
    }

    public String getLocationID() {
        return locationID;
    }

    public void setLocationID(String locationID) {
        this.locationID = locationID;
    }

    public String getProgTitle() {
        return progTitle;
    }

    public void setProgTitle(String progTitle) {
        this.progTitle = progTitle;
    }

    public String getClassProgramTtitle() {
        return classProgramTtitle;
    }

    public void setClassProgramTtitle(String classProgramTtitle) {
        this.classProgramTtitle = classProgramTtitle;
    }

    public String getProgramDetailID() {
        return programDetailID;
    }

    public void setProgramDetailID(String programDetailID) {
        this.programDetailID = programDetailID;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getWeekDayID() {
        return weekDayID;
    }

    public void setWeekDayID(String weekDayID) {
        this.weekDayID = weekDayID;
    }

    public String getSlotID() {
        return slotID;
    }

    public void setSlotID(String slotID) {
        this.slotID = slotID;
    }

    public String getTimeStartEnd() {
        return timeStartEnd;
    }

    public void setTimeStartEnd(String timeStartEnd) {
        this.timeStartEnd = timeStartEnd;
    }


    /**
     * Returns a Boolean that setCheckbox can make null; unboxing a null in a condition throws
     * NullPointerException, so pass only true or false.
     */
    public Boolean getCheckbox() {
        return checkbox;
    }

    public void setCheckbox(Boolean checkbox) {
        this.checkbox = checkbox;
    }
}
