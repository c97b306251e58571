package pgc.edu.pgcteacher.model;

import com.google.gson.annotations.SerializedName;

/**
 * One month of one student's attendance (EMS). A lone row with no rollNo means the roll number is
 * unknown. monthStartDate ends with the year after its last "-"; percentage is a number as text.
 */
public class Single_Stu {
    public Single_Stu() {
    }

    @SerializedName("rollNo")
    private String rollNo;
    @SerializedName("month")
    private String month;
    @SerializedName("monthStartDate")
    private String monthStartDate;
    @SerializedName("presentCount")
    private Integer presentCount;
    @SerializedName("absentCount")
    private Integer absentCount;
    @SerializedName("leaveCount")
    private Integer leaveCount;
    @SerializedName("percentage")
    private String percentage;

    public String getRollNo() {
        return rollNo;
    }

    public String getMonth() {
        return month;
    }

    public String getMonthStartDate() {
        return monthStartDate;
    }

    public Integer getPresentCount() {
        return presentCount;
    }

    public Integer getAbsentCount() {
        return absentCount;
    }

    public Integer getLeaveCount() {
        return leaveCount;
    }

    public String getPercentage() {
        return percentage;
    }
}
