/*
 * Pairs a device id with a teacher id for a Gson request body, under the keys device_Id and
 * Teacher_ID.
 */
package pgc.edu.pgcteacher.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Check_sender {

    public String getDevice_Id() {
        return Device_Id;
    }

    public void setDevice_Id(String device_Id) {
        Device_Id = device_Id;
    }

    public String getTeacher_ID() {
        return Teacher_ID;
    }

    public void setTeacher_ID(String teacher_ID) {
        Teacher_ID = teacher_ID;
    }


    @Expose
    @SerializedName("device_Id")
    private String Device_Id;

    @Expose
    @SerializedName("Teacher_ID")
    private String Teacher_ID;

/**
 * The teacher id comes first, unlike the field order, so callers pass teacher then device.
 */
public Check_sender(String teacher_ID,String device_Id){
    Device_Id = device_Id;
    Teacher_ID  = teacher_ID;
}


}
