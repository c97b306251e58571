/*
 * One selectable row for sending SMS: a serial number, a program, a shift, a checkbox state and
 * two radio choices named All and Absent. The flags are boxed Booleans, so they read as null until
 * set.
 */
package pgc.edu.pgcteacher.model;

public class SmsModel {

    private String Sr;
    private String Program;
    private String Shift;
    /**
     * Because it is a Boolean object, reading an unset flag into a boolean throws a
     * NullPointerException; the same holds for AllRadio and AbsentRadio.
     */
    private Boolean checkbox;
    private Boolean AllRadio;
    private Boolean AbsentRadio;

    public String getSr() {
        return Sr;
    }

    public void setSr(String sr) {
        Sr = sr;
    }

    public String getProgram() {
        return Program;
    }

    public void setProgram(String program) {
        Program = program;
    }

    public String getShift() {
        return Shift;
    }

    public void setShift(String shift) {
        Shift = shift;
    }

    public Boolean getCheckbox() {
        return checkbox;
    }

    public void setCheckbox(Boolean checkbox) {
        this.checkbox = checkbox;
    }


    public Boolean getAllRadio() {
        return AllRadio;
    }

    public void setAllRadio(Boolean allRadio) {
        AllRadio = allRadio;
    }

    public Boolean getAbsentRadio() {
        return AbsentRadio;
    }

    public void setAbsentRadio(Boolean absentRadio) {
        AbsentRadio = absentRadio;
    }


}
