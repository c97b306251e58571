/*
 * Holds one attendance entry: teacher info and id, a student list kept as one string, the campus,
 * section and timetable ids, and an Enrollment list of the same type Saveattandence_sender sends.
 * key identifies the entry and is either set directly or built from the three ids by setKey().
 */
package pgc.edu.pgcteacher.model;

import java.util.List;

public class Remaining_list {

    String t_info;
    String tid;
    String list_of_students;

    String CampusID;
    String Sections_ID;
    String TimeTableID;


    public List<Saveattandence_sender.Enrollment> getEnrollment() {
        return Enrollment;
    }

    public void setEnrollment(List<Saveattandence_sender.Enrollment> enrollment) {
        Enrollment = enrollment;
    }

    public String getList_of_students() {
        return list_of_students;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    /**
     * Joins the three ids with no separator, so campus "1", section "23" and timetable "4" give
     * "1234", the same key as "12", "3", "4". A null id is appended as the text "null", so set all
     * three before calling.
     */
    public void setKey() {
        this.key = CampusID+Sections_ID+TimeTableID;
    }

    public void setList_of_students(String list_of_students) {
        this.list_of_students = list_of_students;
    }

    String key;

    public List<Saveattandence_sender.Enrollment> Enrollment;


    public String getT_info() {
        return t_info;
    }

    public void setT_info(String t_info) {
        this.t_info = t_info;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getCampusID() {
        return CampusID;
    }

    public void setCampusID(String campusID) {
        CampusID = campusID;
    }

    public String getSections_ID() {
        return Sections_ID;
    }

    public void setSections_ID(String sections_ID) {
        Sections_ID = sections_ID;
    }

    public String getTimeTableID() {
        return TimeTableID;
    }

    public void setTimeTableID(String timeTableID) {
        TimeTableID = timeTableID;
    }






}
