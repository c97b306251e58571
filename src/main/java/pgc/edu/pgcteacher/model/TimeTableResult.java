/*
 * Wraps a timetable response: Status, Message, Day and a list of TimeTableDate rows, each read by
 * Gson through its annotated key. Each row carries a registration number, course name and
 * abbreviation, section, teacher name, slot number, time text, day text and place name. The outer
 * class has only the implicit constructor, and its accessors are plain reads and assignments.
 */
package pgc.edu.pgcteacher.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TimeTableResult {

    @SerializedName("Status")
    private String status;
    @SerializedName("Message")
    private String message;
    /**
     * Starts as null and stays null when the response omits "TimeTableDate", so callers must
     * null-check before iterating. An empty JSON array yields an empty list instead.
     */
    @SerializedName("TimeTableDate")
    private List<TimeTableDate> timeTableDate = null;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<TimeTableDate> getTimeTableDate() {
        return timeTableDate;
    }

    public void setTimeTableDate(List<TimeTableDate> timeTableDate) {
        this.timeTableDate = timeTableDate;
    }

    public String getDay() {
        return Day;
    }

    public void setDay(String day) {
        Day = day;
    }

    /**
     * The declaration comes after its accessors, which does not change how Gson maps it.
     */
    @SerializedName("Day")
    private String Day;

    /**
     * The nested class is not static, so code creating a row with new needs an enclosing
     * TimeTableResult instance, as in outer.new TimeTableDate().
     */
    public class TimeTableDate {

        /**
         * Keys are upper case with underscores ("REG_NBR", "COURSE_ABBREV"), and the annotations
         * map them onto the lowercase-first field names. The quoted strings, not the field names,
         * must match the response.
         */
        @SerializedName("REG_NBR")
        private String rEGNBR;

        public String getREGNBR() {
            return rEGNBR;
        }

        public void setREGNBR(String rEGNBR) {
            this.rEGNBR = rEGNBR;
        }

        public String getCOURSEABBREV() {
            return cOURSEABBREV;
        }

        public void setCOURSEABBREV(String cOURSEABBREV) {
            this.cOURSEABBREV = cOURSEABBREV;
        }

        public String getSECTIONTXT() {
            return sECTIONTXT;
        }

        public void setSECTIONTXT(String sECTIONTXT) {
            this.sECTIONTXT = sECTIONTXT;
        }

        public String getTCHRNME() {
            return tCHRNME;
        }

        public void setTCHRNME(String tCHRNME) {
            this.tCHRNME = tCHRNME;
        }

        public Integer getSLOTNBR() {
            return sLOTNBR;
        }

        public void setSLOTNBR(Integer sLOTNBR) {
            this.sLOTNBR = sLOTNBR;
        }

        public String getTIMETXT() {
            return tIMETXT;
        }

        public void setTIMETXT(String tIMETXT) {
            this.tIMETXT = tIMETXT;
        }

        public String getDAYTXT() {
            return dAYTXT;
        }

        public void setDAYTXT(String dAYTXT) {
            this.dAYTXT = dAYTXT;
        }

        public String getPLACENME() {
            return pLACENME;
        }

        public void setPLACENME(String pLACENME) {
            this.pLACENME = pLACENME;
        }

        public String getCOURSENME() {
            return cOURSENME;
        }

        public void setCOURSENME(String cOURSENME) {
            this.cOURSENME = cOURSENME;
        }

        @SerializedName("COURSE_ABBREV")
        private String cOURSEABBREV;
        @SerializedName("SECTION_TXT")
        private String sECTIONTXT;
        @SerializedName("TCHR_NME")
        private String tCHRNME;
        /**
         * SLOT_NBR is the only numeric field in the row. As an Integer it is null when the key is
         * missing, and unboxing it to int then throws.
         */
        @SerializedName("SLOT_NBR")
        private Integer sLOTNBR;
        @SerializedName("TIME_TXT")
        private String tIMETXT;
        @SerializedName("DAY_TXT")
        private String dAYTXT;
        @SerializedName("PLACE_NME")
        private String pLACENME;
        @SerializedName("COURSE_NME")
        private String cOURSENME;

    }
}
