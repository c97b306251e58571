/*
 * Holds one month of attendance figures for a single student: class, name, lecture and present
 * counts, the month with its start and end dates, attendance and running percentages, and absent
 * and leave counts. Gson fills it through the @SerializedName keys, while three constructors build
 * it directly with all, some or fixed values. Every figure is kept as a string, so any arithmetic
 * needs parsing by the caller.
 */
package pgc.edu.pgcteacher.model;

import com.google.gson.annotations.SerializedName;

// For Student Attendence

public class MonthlyAttendenceSingleStudentModel {
    /**
     * The JSON key Class fills the field named part, which is reached through getPart and setPart.
     */
    @SerializedName("Class")
    private String part;
    @SerializedName("Name")
    private String Name;
    @SerializedName("TotalLecture")
    private String TotalLecture;
    @SerializedName("Present_count")
    private String Present_count;

    public MonthlyAttendenceSingleStudentModel() {
    }

    public void setPart(String part) {
        this.part = part;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setTotalLecture(String totalLecture) {
        TotalLecture = totalLecture;
    }

    public void setPresent_count(String present_count) {
        Present_count = present_count;
    }

    public String getPart() {

        return part;
    }

    public String getName() {
        return Name;
    }

    public String getTotalLecture() {
        return TotalLecture;
    }

    public String getPresent_count() {
        return Present_count;
    }

    /**
     * Arguments are assigned one-to-one in parameter order. All eleven are strings, so swapping
     * two of them still compiles and silently puts each value in the wrong field.
     */
    public MonthlyAttendenceSingleStudentModel(String part, String name, String totalLecture, String present_count, String month, String start_Date, String end_Date, String percentage, String running_Percentage, String absent_Count, String leave_Count) {
        this.part = part;
        Name = name;
        TotalLecture = totalLecture;
        Present_count = present_count;
        Month = month;
        Start_Date = start_Date;
        End_Date = end_Date;
        Percentage = percentage;
        Running_Percentage = running_Percentage;
        Absent_Count = absent_Count;
        Leave_Count = leave_Count;
    }

    /**
     * Only month and name come from the caller, and every other field gets a fixed value. For
     * example, part becomes Part 1, TotalLecture 100, Present_count 40 and Leave_Count 0, and
     * fixed strings fill the start and end dates.
     */
    public MonthlyAttendenceSingleStudentModel(String month, String name) {
        this.part = "Part 1";
        this.Name = name;
        this.TotalLecture = "100";
        this.Present_count = "40";
        this.Month = month;
        this.Start_Date = "20/09/19";
        this.End_Date = "20/10/19";
        this.Percentage = "20";
        this.Running_Percentage = "100";
        this.Absent_Count = "20";
        this.Leave_Count = "0";
    }

    /**
     * Sets only the seven monthly figures, through the setters, and leaves part, Name,
     * TotalLecture and Present_count null.
     */
    public MonthlyAttendenceSingleStudentModel(String month, String start_Date, String end_Date, String percentage, String running_Percentage, String absent_Count, String leave_Count) {
        setMonth(month);
        setStart_Date(start_Date);
        setEnd_Date(end_Date);
        setPercentage(percentage);
        setRunning_Percentage(running_Percentage);
        setAbsent_Count(absent_Count);
        setLeave_Count(leave_Count);
    }

    public String getMonth() {
        return Month;
    }

    public void setMonth(String month) {
        Month = month;
    }

    public String getStart_Date() {
        return Start_Date;
    }

    public void setStart_Date(String start_Date) {
        Start_Date = start_Date;
    }

    public String getEnd_Date() {

        return End_Date;
    }

    public void setEnd_Date(String end_Date) {
        End_Date = end_Date;
    }

    public String getPercentage() {
        return Percentage;
    }

    public void setPercentage(String percentage) {
        Percentage = percentage;
    }

    public String getRunning_Percentage() {
        return Running_Percentage;
    }

    public void setRunning_Percentage(String running_Percentage) {
        Running_Percentage = running_Percentage;
    }

    public String getAbsent_Count() {
        return Absent_Count;
    }

    public void setAbsent_Count(String absent_Count) {
        Absent_Count = absent_Count;
    }

    public String getLeave_Count() {
        return Leave_Count;
    }

    public void setLeave_Count(String leave_Count) {
        Leave_Count = leave_Count;
    }

    /**
     * These fields are declared after the methods that use them, which Java permits. Several keys
     * differ from the field names, such as Month_Start_Date for Start_Date and Month_End_Date for
     * End_Date.
     */
    @SerializedName("Month")
    private String Month;
    @SerializedName("Month_Start_Date")
    private String Start_Date;
    @SerializedName("Month_End_Date")
    private String End_Date;
    /**
     * The key Attendance_Percentage fills Percentage and is stored as received. A value like 85.5
     * stays the text "85.5" and is neither rounded nor checked against a 0 to 100 range.
     */
    @SerializedName("Attendance_Percentage")
    private String Percentage;
    @SerializedName("Running_Percentage")
    private String Running_Percentage;
    @SerializedName("Absent_Count")
    private String Absent_Count;
    @SerializedName("Leave_Count")
    private String Leave_Count;
}
