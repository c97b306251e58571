/*
 * Holds one student's identity and class placement (IDs, name, father's name, mobile, campus,
 * section, admission form and enrollment) as read from JSON by Gson. No constructor is declared,
 * so Gson uses the implicit one and sets the private fields directly by reflection, and every
 * field stays null until a setter or the parser fills it.
 */
package pgc.edu.pgcteacher.model;

import com.google.gson.annotations.SerializedName;

public class StudentDetailsLeavesScreenModel {
    /**
     * Each field keeps a JSON key identical to its Java name, and the annotation pins that key, so
     * renaming the Java field is harmless but editing the quoted string changes which JSON value
     * lands here.
     */
    @SerializedName("Student_ID")
    private String Student_ID;
    @SerializedName("Name")
    private String Name;
    @SerializedName("FatherName")
    private String FatherName;
    @SerializedName("Mobile")
    private String Mobile;
    /**
     * All IDs are Strings, so a numeric ID arrives unparsed and any comparison with a number must
     * parse it first.
     */
    @SerializedName("Campus_ID")
    private String Campus_ID;
    @SerializedName("Section_ID")
    private String Section_ID;
    @SerializedName("Section")
    private String Section;
    @SerializedName("Admission_Form_ID")
    private String Admission_Form_ID;
    @SerializedName("Enrollment_ID")
    private String Enrollment_ID;

    public void setCampus_ID(String campus_ID) {
        Campus_ID = campus_ID;
    }

    public void setSection_ID(String section_ID) {
        Section_ID = section_ID;
    }

    public void setSection(String section) {
        Section = section;
    }

    public void setAdmission_Form_ID(String admission_Form_ID) {
        Admission_Form_ID = admission_Form_ID;
    }
    public void setEnrollment_ID(String enrollment_ID) {
        Enrollment_ID = enrollment_ID;
    }
    public void setName(String name) {
        Name = name;
    }
    public void setFatherName(String fatherName) {
        FatherName = fatherName;
    }
    /**
     * Every setter is a plain assignment with no check, so null or empty input is stored as given.
     */
    public void setMobile(String mobile) {Mobile = mobile;}
    public void setStudent_ID(String student_ID) {
        Student_ID = student_ID;
    }

    public String getCampus_ID() {
        return Campus_ID;
    }

    public String getSection_ID() {
        return Section_ID;
    }

    public String getSection() {
        return Section;
    }

    public String getAdmission_Form_ID() {
        return Admission_Form_ID;
    }

    public String getEnrollment_ID() {
        return Enrollment_ID;
    }
    public String getName() {
        return Name;
    }
    public String getFatherName() {
        return FatherName;
    }
    public String getMobile() {
        return Mobile;
    }
    public String getStudent_ID() {
        return Student_ID;
    }

}
