/*
 * Holds one month's attendance summary for a student: the date range, the period and running
 * percentages, and the absent and leave counts, all kept as Strings. Callers build it through the
 * seven-argument constructor, which routes each value through its setter. Gson can also fill it
 * from JSON keys such as "Start_Date". Because there is no no-args constructor, Gson creates such
 * instances without running the constructor.
 */
package pgc.edu.pgcteacher.model;

import com.google.gson.annotations.SerializedName;

public class StudentLeavesModel {

    /**
     * Percentages and counts are Strings, not numbers, so "85.5" or "3" is kept exactly as
     * received and any arithmetic or sorting must parse it first.
     */
    @SerializedName("Month")
    private String Month;
    @SerializedName("Start_Date")
    private String Start_Date;
    @SerializedName("End_Date")
    private String End_Date;
    @SerializedName("Percentage")
    private String Percentage;
    @SerializedName("Running_Percentage")
    private String Running_Percentage;
    @SerializedName("Absent_Count")
    private String Absent_Count;
    @SerializedName("Leave_Count")
    private String Leave_Count;

    /**
     * The arguments are seven Strings in a fixed order: month, start date, end date, percentage,
     * running percentage, absent count, leave count. Swapping two of them still compiles and
     * silently puts data in the wrong field.
     */
    public StudentLeavesModel(String month,String startDate,String endDate,String percentage,String runningpercentage,String absntcount,String leavecount){
        // The constructor goes through the setters rather than the fields, so any logic added to a
        // setter also applies at construction.
        setMonth(month);
        setStart_Date(startDate);
        setEnd_Date(endDate);
        setPercentage(percentage);
        setRunning_Percentage(runningpercentage);
        setAbsent_Count(absntcount);
        setLeave_Count(leavecount);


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
}
