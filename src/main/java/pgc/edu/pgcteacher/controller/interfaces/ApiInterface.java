/*
 * Declares the Retrofit service the app uses to reach its backend, with one method per remote
 * operation. Each method is a POST whose full target address comes in at call time through the
 * @Url argument, not from the annotation. Two request styles sit side by side. Form-encoded
 * methods send each argument as a named key and repeat the app version, app name, device id and
 * user name in every call. Body methods hand one sender object to the converter installed on the
 * Retrofit instance and get one receiver object back. Every method returns an RxJava 2 Observable,
 * and all but saveAttendance wrap the decoded body in a Response.
 */
package pgc.edu.pgcteacher.controller.interfaces;

import io.reactivex.Observable;

import java.util.List;

import pgc.edu.pgcteacher.model.AddLeaveModel;
import pgc.edu.pgcteacher.model.ApprovalModel;
import pgc.edu.pgcteacher.model.Attendance_single_stu_receiver;
import pgc.edu.pgcteacher.model.Attendence_Report_Receiver;
import pgc.edu.pgcteacher.model.Attendence_Report_Sender;
import pgc.edu.pgcteacher.model.Attendence_single_stu_Sender;
import pgc.edu.pgcteacher.model.Attendencereceiver;
import pgc.edu.pgcteacher.model.Attendencesender;
import pgc.edu.pgcteacher.model.Campusdatareceiver;
import pgc.edu.pgcteacher.model.Campusdatasender;
import pgc.edu.pgcteacher.model.Campusdatasender_day;
import pgc.edu.pgcteacher.model.CampusesReceiverModel;
import pgc.edu.pgcteacher.model.Campuses_receiver;
import pgc.edu.pgcteacher.model.Campuses_sender;
import pgc.edu.pgcteacher.model.Check_sender;
import pgc.edu.pgcteacher.model.Count_receiver;
import pgc.edu.pgcteacher.model.Count_receiver_CMS;
import pgc.edu.pgcteacher.model.Count_sender;
import pgc.edu.pgcteacher.model.Dates_receiver;
import pgc.edu.pgcteacher.model.Dates_sender;
import pgc.edu.pgcteacher.model.Delete_receiver;
import pgc.edu.pgcteacher.model.Delete_receiver_CMS;
import pgc.edu.pgcteacher.model.Delete_sender;
import pgc.edu.pgcteacher.model.ExamDetailReportModel;
import pgc.edu.pgcteacher.model.ExamResultApprovalModel;
import pgc.edu.pgcteacher.model.ExamResultTeacherModel;
import pgc.edu.pgcteacher.model.ExamTypeModel_CMS;
import pgc.edu.pgcteacher.model.Exam_Report_Sender;
import pgc.edu.pgcteacher.model.Exam_Result_Sender;
import pgc.edu.pgcteacher.model.Exam_report_receiver;
import pgc.edu.pgcteacher.model.Exam_result_receiver;
import pgc.edu.pgcteacher.model.Exam_type_receiver;
import pgc.edu.pgcteacher.model.Exam_type_sender;
import pgc.edu.pgcteacher.model.LeaveTypesModel;
import pgc.edu.pgcteacher.model.LectureStudentAttendenceModel_CMS;
import pgc.edu.pgcteacher.model.LoginModelCMS;
import pgc.edu.pgcteacher.model.LogoutModel;
import pgc.edu.pgcteacher.model.Logout_receiver;
import pgc.edu.pgcteacher.model.Logout_sender;
import pgc.edu.pgcteacher.model.Mark_receiver;
import pgc.edu.pgcteacher.model.Mark_receiver_CMS;
import pgc.edu.pgcteacher.model.Mark_sender;
import pgc.edu.pgcteacher.model.MonthlyAttendenceSingleStudentModel;
import pgc.edu.pgcteacher.model.NewLoginPojo;
import pgc.edu.pgcteacher.model.Newlogin;
import pgc.edu.pgcteacher.model.P_ExamResultModel;
import pgc.edu.pgcteacher.model.P_SectionsReceiverModel;
import pgc.edu.pgcteacher.model.ProgramsReceiverModel;
import pgc.edu.pgcteacher.model.Programs_receiver;
import pgc.edu.pgcteacher.model.Programs_sender;
import pgc.edu.pgcteacher.model.Questionsreceiver;
import pgc.edu.pgcteacher.model.Roster_Sender;
import pgc.edu.pgcteacher.model.Roster_receiver;
import pgc.edu.pgcteacher.model.Save_receiver;
import pgc.edu.pgcteacher.model.Save_sender;
import pgc.edu.pgcteacher.model.Saveattandence_receiver;
import pgc.edu.pgcteacher.model.Saveattandence_sender;
import pgc.edu.pgcteacher.model.Sec_prog_receiver;
import pgc.edu.pgcteacher.model.Sec_prog_sender;
import pgc.edu.pgcteacher.model.SectionAttendenceApprovalModel;
import pgc.edu.pgcteacher.model.SectionStudentsAttendenceApprovalModel;
import pgc.edu.pgcteacher.model.SectionsReceiverModel_CMS;
import pgc.edu.pgcteacher.model.Sections_receiver;
import pgc.edu.pgcteacher.model.Sections_sender;
import pgc.edu.pgcteacher.model.Session_Receiver;
import pgc.edu.pgcteacher.model.StatusResultModel;
import pgc.edu.pgcteacher.model.StudentAttendanceScreenMonthModel_CMS;
import pgc.edu.pgcteacher.model.StudentAttendenceReceiverModel_CMS;
import pgc.edu.pgcteacher.model.StudentDetailsLeavesScreenModel;
import pgc.edu.pgcteacher.model.StudentLeavesStatusModel;
import pgc.edu.pgcteacher.model.SubjectsModel;
import pgc.edu.pgcteacher.model.SubjectsModel_CMS;
import pgc.edu.pgcteacher.model.Subjects_Receiver;
import pgc.edu.pgcteacher.model.Subjects_Sender;
import pgc.edu.pgcteacher.model.Subjects_Sender_ques;
import pgc.edu.pgcteacher.model.TeacherTimeTableModel;
import pgc.edu.pgcteacher.model.TimeTable_Receiver;
import pgc.edu.pgcteacher.model.TimeTable_Sender;
import pgc.edu.pgcteacher.model.User_check_receiver;
import pgc.edu.pgcteacher.model.User_check_sender;
import pgc.edu.pgcteacher.model.YearsReceiverModel;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface ApiInterface {


    @FormUrlEncoded
    @POST
    Observable<Response<List<LoginModelCMS>>> getLoginData(@Url String url1,
                                                           @Field("Application_Version") String Application_Version,
                                                           @Field("Application_Name") String Application_Name,
                                                           @Field("Device_Id") String Device_Id,
                                                           @Field("Device_Name") String Device_Name,
                                                           @Field("User_name") String User_name,
                                                           @Field("User_Password") String User_Password);


    @POST
    Observable<Response<NewLoginPojo>> getLoginDatanew(@Url String url1,
                                                       @Body Newlogin body);


    /**
     * Unlike every other method here, the result is a bare Observable<Object> with no Response
     * wrapper. The converter decodes the body into whatever generic structure it produces for
     * Object. With the RxJava 2 adapter, a non-2xx status arrives as an HttpException in onError
     * instead of as a Response to inspect. EnrollmentIDs is a single string, so several students
     * must already be combined into it by the caller; this method sends the value unchanged.
     */
    @FormUrlEncoded
    @POST
    Observable<Object> saveAttendance(@Url String url,
                                      @Field("Application_Version") String Application_Version,
                                      @Field("Application_Name") String Application_Name,
                                      @Field("Device_Id") String Device_Id,
                                      @Field("User_name") String User_name,
                                      @Field("Teacher_ID") String Teacher_ID,
                                      @Field("CampusID") String CampusID,
                                      @Field("Sections_ID") String Sections_ID,
                                      @Field("TimeTableID") String TimeTableID,
                                      @Field("EnrollmentIDs") String EnrollmentIDs
    );


    /**
     * Sends the same first eight keys as saveAttendance, minus EnrollmentIDs. These use CampusID
     * and Sections_ID, not the Campus_ID and Section_ID that the subject, exam and leave calls
     * send. Keys go out verbatim and case-sensitively, so copying a key spelling from another
     * method would change the request this endpoint receives.
     */
    @FormUrlEncoded
    @POST
    Observable<Response<List<StudentAttendenceReceiverModel_CMS>>> getAttendance(@Url String url1,
                                                                                 @Field("Application_Version") String Application_Version,
                                                                                 @Field("Application_Name") String Application_Name,
                                                                                 @Field("Device_Id") String Device_Id,
                                                                                 @Field("User_name") String User_name,
                                                                                 @Field("Teacher_ID") String Teacher_ID,
                                                                                 @Field("CampusID") String CampusID,
                                                                                 @Field("Sections_ID") String Sections_ID,
                                                                                 @Field("TimeTableID") String TimeTableID);


    /**
     * Carries only the four identity keys and no Teacher_ID. Since the list is wrapped in
     * Response, the caller can tell an HTTP failure, checked through the status code, from a
     * successful reply whose list is empty.
     */
    @FormUrlEncoded
    @POST
    Observable<Response<List<LogoutModel>>> logout(@Url String url1,
                                                   @Field("Application_Version") String Application_Version,
                                                   @Field("Application_Name") String Application_Name,
                                                   @Field("Device_Id") String Device_Id,
                                                   @Field("User_name") String User_name);


    /**
     * Body-style logout. Logout_sender is serialized whole, and one Logout_receiver comes back. It
     * has no form keys, so the spelling differences between the form methods do not apply to it.
     */
    @POST
    Observable<Response<Logout_receiver>> logoutems(@Url String url1,
                                                     @Body Logout_sender body);

    /**
     * Sends the identity keys plus Teacher_ID, the same key set as getLeaveStatus, get_years,
     * get_campuses, get_sections, getTeacherTimeTable and getCampusData. Only the URL and the
     * decoded type LeaveTypesModel tell it apart. Note that add_student_leave sends a leave type's
     * id and its name as two separate keys, LeaveTypeID and LeaveType.
     */
    @FormUrlEncoded
    @POST
    Observable<Response<List<LeaveTypesModel>>> get_leave_types(@Url String url1,
                                                                 @Field("Application_Version") String Application_Version,
                                                                 @Field("Application_Name") String Application_Name,
                                                                 @Field("Device_Id") String Device_Id,
                                                                 @Field("User_name") String User_name,
                                                                 @Field("Teacher_ID") String Teacher_ID);


    /**
     * Takes fourteen String arguments after the URL. A swapped pair, such as AdmissionFormID and
     * EnrollmentID, still compiles and would only show up in the server's reply, so call sites
     * must keep this exact order. DateFrom and DateTo are plain strings with no format enforced
     * here, so whatever format the caller writes is what gets sent. Campus and section go as
     * Campus_ID and Section_ID, the underscored spellings.
     */
    @FormUrlEncoded
    @POST
    Observable<Response<List<AddLeaveModel>>> add_student_leave(@Url String url1,

                                                                 @Field("Application_Version") String Application_Version,
                                                                 @Field("Application_Name") String Application_Name,
                                                                 @Field("Device_Id") String Device_Id,
                                                                 @Field("User_name") String User_name,
                                                                 @Field("Teacher_ID") String Teacher_ID,
                                                                 @Field("Campus_ID") String Campus_ID,
                                                                 @Field("Section_ID") String Section_ID,
                                                                 @Field("LeaveTypeID") String LeaveTypeID,
                                                                 @Field("LeaveType") String LeaveType,
                                                                 @Field("AdmissionFormID") String AdmissionFormID,
                                                                 @Field("EnrollmentID") String EnrollmentID,
                                                                 @Field("Remarks") String Remarks,
                                                                 @Field("DateFrom") String DateFrom,
                                                                 @Field("DateTo") String DateTo);


    /**
     * Has the same key set as get_leave_types, identity plus Teacher_ID, so nothing in the request
     * selects which leave records come back beyond the teacher and user. The list decodes into
     * StudentLeavesStatusModel.
     */
    @FormUrlEncoded
    @POST
    Observable<Response<List<StudentLeavesStatusModel>>> getLeaveStatus(@Url String url1,
                                                                        @Field("Application_Version") String Application_Version,
                                                                        @Field("Application_Name") String Application_Name,
                                                                        @Field("Device_Id") String Device_Id,
                                                                        @Field("User_name") String User_name,
                                                                        @Field("Teacher_ID") String Teacher_ID);


    /**
     * Filters by two extra keys, Campus_ID and Year_ID, in that argument order. Both are Strings,
     * so exchanging them at a call site is not caught by the compiler.
     */
    @FormUrlEncoded
    @POST
    Observable<Response<List<ProgramsReceiverModel>>> get_programs(@Url String url1,
                                                                   @Field("Application_Version") String Application_Version,
                                                                   @Field("Application_Name") String Application_Name,
                                                                   @Field("Device_Id") String Device_Id,
                                                                   @Field("User_name") String User_name,
                                                                   @Field("Teacher_ID") String Teacher_ID,
                                                                   @Field("Campus_ID") String Campus_ID,
                                                                   @Field("Year_ID") String Year_ID);




    /**
     * Sends the identity keys plus Teacher_ID only, with no campus or program filter. Each
     * YearsReceiverModel in the reply is decoded by the converter.
     */
    @FormUrlEncoded
    @POST
    Observable<Response<List<YearsReceiverModel>>> get_years(@Url String url1,
                                                             @Field("Application_Version") String Application_Version,
                                                             @Field("Application_Name") String Application_Name,
                                                             @Field("Device_Id") String Device_Id,
                                                             @Field("User_name") String User_name,
                                                             @Field("Teacher_ID") String Teacher_ID);


    /**
     * Has the same request shape as get_years, identity plus Teacher_ID. The list decodes into
     * CampusesReceiverModel.
     */
    @FormUrlEncoded
    @POST
    Observable<Response<List<CampusesReceiverModel>>> get_campuses(@Url String url1,
                                                                   @Field("Application_Version") String Application_Version,
                                                                   @Field("Application_Name") String Application_Name,
                                                                   @Field("Device_Id") String Device_Id,
                                                                   @Field("User_name") String User_name,
                                                                   @Field("Teacher_ID") String Teacher_ID);


    /**
     * Selects sections by Campus_ID and Class_Level_ID. It decodes into P_SectionsReceiverModel, a
     * different type from the SectionsReceiverModel_CMS returned by get_sections, so the two lists
     * cannot be used interchangeably.
     */
    @FormUrlEncoded
    @POST
    Observable<Response<List<P_SectionsReceiverModel>>> get_p_sections(@Url String url1,
                                                                       @Field("Application_Version") String Application_Version,
                                                                       @Field("Application_Name") String Application_Name,
                                                                       @Field("Device_Id") String Device_Id,
                                                                       @Field("User_name") String User_name,
                                                                       @Field("Teacher_ID") String Teacher_ID,
                                                                       @Field("Campus_ID") String Campus_ID,
                                                                       @Field("Class_Level_ID") String Class_Level_ID);


    /**
     * Needs no campus or class level, only identity plus Teacher_ID. Its SectionsReceiverModel_CMS
     * rows differ in type from those of get_p_sections.
     */
    @FormUrlEncoded
    @POST
    Observable<Response<List<SectionsReceiverModel_CMS>>> get_sections(@Url String url1,
                                                                       @Field("Application_Version") String Application_Version,
                                                                       @Field("Application_Name") String Application_Name,
                                                                       @Field("Device_Id") String Device_Id,
                                                                       @Field("User_name") String User_name,
                                                                       @Field("Teacher_ID") String Teacher_ID);


    /**
     * Takes the teacher-only key set shared with get_years and get_sections. The reply decodes
     * into TeacherTimeTableModel rows.
     */
    @FormUrlEncoded
    @POST
    Observable<Response<List<TeacherTimeTableModel>>> getTeacherTimeTable(@Url String url1,
                                                                       @Field("Application_Version") String Application_Version,
                                                                       @Field("Application_Name") String Application_Name,
                                                                       @Field("Device_Id") String Device_Id,
                                                                       @Field("User_name") String User_name,
                                                                       @Field("Teacher_ID") String Teacher_ID);


    /**
     * Filters by Campus_ID and then Section_ID. That is the same order as get_exam_type but the
     * reverse of the exam result calls, which take Section_ID before Campus_ID.
     */
    @FormUrlEncoded
    @POST
    Observable<Response<List<SubjectsModel_CMS>>> get_subjects(@Url String url1,
                                                               @Field("Application_Version") String Application_Version,
                                                               @Field("Application_Name") String Application_Name,
                                                               @Field("Device_Id") String Device_Id,
                                                               @Field("User_name") String User_name,
                                                               @Field("Teacher_ID") String Teacher_ID,
                                                               @Field("Campus_ID") String Campus_ID,
                                                               @Field("Section_ID") String Section_ID);


    /**
     * Keyed by Class_Level_ID with no campus, unlike get_subjects. It also decodes into
     * SubjectsModel rather than SubjectsModel_CMS.
     */
    @FormUrlEncoded
    @POST
    Observable<Response<List<SubjectsModel>>> get_psubjects(@Url String url1,
                                                            @Field("Application_Version") String Application_Version,
                                                            @Field("Application_Name") String Application_Name,
                                                            @Field("Device_Id") String Device_Id,
                                                            @Field("User_name") String User_name,
                                                            @Field("Teacher_ID") String Teacher_ID,
                                                            @Field("Class_Level_ID") String Class_Level_ID);




    /**
     * Takes arguments in the order Campus_ID, Section_ID. The exam result and report calls put
     * Section_ID first, so a call site copied between them would compile and silently send the two
     * values under each other's keys.
     */
    @FormUrlEncoded
    @POST
    Observable<Response<List<ExamTypeModel_CMS>>> get_exam_type(@Url String url1,
                                                                @Field("Application_Version") String Application_Version,
                                                                @Field("Application_Name") String Application_Name,
                                                                @Field("Device_Id") String Device_Id,
                                                                @Field("User_name") String User_name,
                                                                @Field("Teacher_ID") String Teacher_ID,
                                                                @Field("Campus_ID") String Campus_ID,
                                                                @Field("Section_ID") String Section_ID);


    @FormUrlEncoded
    @POST
    Observable<Response<List<ExamResultTeacherModel>>> get_exam_result(@Url String url1,
                                                                       @Field("Application_Version") String Application_Version,
                                                                       @Field("Application_Name") String Application_Name,
                                                                       @Field("Device_Id") String Device_Id,
                                                                       @Field("User_name") String User_name,
                                                                       @Field("Teacher_ID") String Teacher_ID,
                                                                       @Field("Section_ID") String Section_ID,
                                                                       @Field("Campus_ID") String Campus_ID,
                                                                       @Field("Exam_Type_ID") String Exam_Type_ID,
                                                                       @Field("Subject_ID") String Subject_ID);


    /**
     * Has a signature identical to get_exam_result. Which endpoint answers depends only on url1.
     * The reply decodes into ExamResultApprovalModel.
     */
    @FormUrlEncoded
    @POST
    Observable<Response<List<ExamResultApprovalModel>>> get_exam_result_data_for_approval(@Url String url1,
                                                                                          @Field("Application_Version") String Application_Version,
                                                                                          @Field("Application_Name") String Application_Name,
                                                                                          @Field("Device_Id") String Device_Id,
                                                                                          @Field("User_name") String User_name,
                                                                                          @Field("Teacher_ID") String Teacher_ID,
                                                                                          @Field("Section_ID") String Section_ID,
                                                                                          @Field("Campus_ID") String Campus_ID,
                                                                                          @Field("Exam_Type_ID") String Exam_Type_ID,
                                                                                          @Field("Subject_ID") String Subject_ID);



    /**
     * Decodes into P_ExamResultModel, the same type get_exam_result_data_for_edit returns, so the
     * code handling one reply can handle the other.
     */
    @FormUrlEncoded
    @POST
    Observable<Response<List<P_ExamResultModel>>> p_get_exam_result(@Url String url1,
                                                                    @Field("Application_Version") String Application_Version,
                                                                    @Field("Application_Name") String Application_Name,
                                                                    @Field("Device_Id") String Device_Id,
                                                                    @Field("User_name") String User_name,
                                                                    @Field("Teacher_ID") String Teacher_ID,
                                                                    @Field("Section_ID") String Section_ID,
                                                                    @Field("Campus_ID") String Campus_ID,
                                                                    @Field("Exam_Type_ID") String Exam_Type_ID,
                                                                    @Field("Subject_ID") String Subject_ID);


    /**
     * Matches p_get_exam_result in arguments and return type, so the two differ only in the URL
     * passed in. A wrong url1 is not caught by the compiler and would return data of the same
     * shape.
     */
    @FormUrlEncoded
    @POST
    Observable<Response<List<P_ExamResultModel>>> get_exam_result_data_for_edit(@Url String url1,
                                                                                @Field("Application_Version") String Application_Version,
                                                                                @Field("Application_Name") String Application_Name,
                                                                                @Field("Device_Id") String Device_Id,
                                                                                @Field("User_name") String User_name,
                                                                                @Field("Teacher_ID") String Teacher_ID,
                                                                                @Field("Section_ID") String Section_ID,
                                                                                @Field("Campus_ID") String Campus_ID,
                                                                                @Field("Exam_Type_ID") String Exam_Type_ID,
                                                                                @Field("Subject_ID") String Subject_ID);


    /**
     * Mixes both key spellings: CampusID and Sections_ID as in the attendance calls, but
     * Subject_ID as in the subject and exam calls. DateFrom and DateTo are free-form strings, so
     * the range is whatever the caller formats.
     */
    @FormUrlEncoded
    @POST
    Observable<Response<List<StudentAttendanceScreenMonthModel_CMS>>> get_attendence_report(@Url String url1,
                                                                                            @Field("Application_Version") String Application_Version,
                                                                                            @Field("Application_Name") String Application_Name,
                                                                                            @Field("Device_Id") String Device_Id,
                                                                                            @Field("User_name") String User_name,
                                                                                            @Field("Teacher_ID") String Teacher_ID,
                                                                                            @Field("CampusID") String CampusID,
                                                                                            @Field("Sections_ID") String Sections_ID,
                                                                                            @Field("Subject_ID") String Subject_ID,
                                                                                            @Field("DateFrom") String DateFrom,
                                                                                            @Field("DateTo") String DateTo);


    /**
     * Takes no date and no section, only identity plus Teacher_ID. The rows decode into
     * LectureStudentAttendenceModel_CMS.
     */
    @FormUrlEncoded
    @POST
    Observable<Response<List<LectureStudentAttendenceModel_CMS>>> getCampusData(@Url String url1,
                                                                                @Field("Application_Version") String Application_Version,
                                                                                @Field("Application_Name") String Application_Name,
                                                                                @Field("Device_Id") String Device_Id,
                                                                                @Field("User_name") String User_name,
                                                                                @Field("Teacher_ID") String Teacher_ID);


    /**
     * Identical to getCampusData except for the extra Date key. Both decode into
     * LectureStudentAttendenceModel_CMS, so code written for one reply works for the other. If
     * Date is null, Retrofit drops the key and the request carries the same keys as getCampusData.
     */
    @FormUrlEncoded
    @POST
    Observable<Response<List<LectureStudentAttendenceModel_CMS>>> getCampusData_by_day(@Url String url1,
                                                                                @Field("Application_Version") String Application_Version,
                                                                                @Field("Application_Name") String Application_Name,
                                                                                @Field("Device_Id") String Device_Id,
                                                                                @Field("User_name") String User_name,
                                                                                @Field("Teacher_ID") String Teacher_ID,
                                                                                @Field("Date") String Date);


    /**
     * Selects one student by Student_ID. There is no date or month key, so the request names no
     * period; any period in the reply is set on the server side.
     */
    @FormUrlEncoded
    @POST
    Observable<Response<List<MonthlyAttendenceSingleStudentModel>>> get_monthly_attendence_single_student(@Url String url1,
                                                                                                          @Field("Application_Version") String Application_Version,
                                                                                                          @Field("Application_Name") String Application_Name,
                                                                                                          @Field("Device_Id") String Device_Id,
                                                                                                          @Field("User_name") String User_name,
                                                                                                          @Field("Teacher_ID") String Teacher_ID,
                                                                                                          @Field("Student_ID") String Student_ID);


    /**
     * Sends the same keys as get_monthly_attendence_single_student, with Student_ID last. Only the
     * URL and the decoded StudentDetailsLeavesScreenModel differ.
     */
    @FormUrlEncoded
    @POST
    Observable<Response<List<StudentDetailsLeavesScreenModel>>> student_details(@Url String url1,
                                                                                @Field("Application_Version") String Application_Version,
                                                                                @Field("Application_Name") String Application_Name,
                                                                                @Field("Device_Id") String Device_Id,
                                                                                @Field("User_name") String User_name,
                                                                                @Field("Teacher_ID") String Teacher_ID,
                                                                                @Field("Student_ID") String Student_ID);


    /**
     * Sends CampusID with no underscore. The next method, getSectionStudentsAttendenceForApproval,
     * sends Campus_ID for the same kind of value, so each key must be kept as written for its own
     * endpoint.
     */
    @FormUrlEncoded
    @POST
    Observable<Response<List<SectionAttendenceApprovalModel>>> getSectionAttendenceForApproval(@Url String url1,
                                                                                               @Field("Application_Version") String Application_Version,
                                                                                               @Field("Application_Name") String Application_Name,
                                                                                               @Field("Device_Id") String Device_Id,
                                                                                               @Field("User_name") String User_name,
                                                                                               @Field("Teacher_ID") String Teacher_ID,
                                                                                               @Field("Date") String Date,
                                                                                               @Field("CampusID") String CampusID);

    /**
     * Narrows to one class section, timetable detail and date through Campus_ID, Class_Section_ID,
     * Time_Table_Detail_ID and Date. All of them are Strings in a row, so argument order at the
     * call site is not checked.
     */
    @FormUrlEncoded
    @POST
    Observable<Response<List<SectionStudentsAttendenceApprovalModel>>> getSectionStudentsAttendenceForApproval(@Url String url1,
                                                                                               @Field("Application_Version") String Application_Version,
                                                                                               @Field("Application_Name") String Application_Name,
                                                                                               @Field("Device_Id") String Device_Id,
                                                                                               @Field("User_name") String User_name,
                                                                                               @Field("Teacher_ID") String Teacher_ID,
                                                                                                @Field("Campus_ID") String Campus_ID,
                                                                                                @Field("Class_Section_ID") String Class_Section_ID,
                                                                                                @Field("Time_Table_Detail_ID") String Time_Table_Detail_ID,
                                                                               @Field("Date") String Date);


    /**
     * The plural keys EnrollmentIDs, AdmissionFormIDs, AttendanceIDs and Class_Section_IDs are
     * each one form value, sent exactly as the caller built it. Nothing here checks that they list
     * the same students or the same number of entries. It mixes CampusID and Sections_ID with the
     * singular Date, and replies with StatusResultModel rows as save_exam_result and
     * approve_exam_result do.
     */
    @FormUrlEncoded
    @POST
    Observable<Response<List<StatusResultModel>>> UpdateSectionStudentsAttendenceForApproval(@Url String url1,
                                                                                             @Field("Application_Version") String Application_Version,
                                                                                             @Field("Application_Name") String Application_Name,
                                                                                             @Field("Device_Id") String Device_Id,
                                                                                             @Field("User_name") String User_name,
                                                                                             @Field("Teacher_ID") String Teacher_ID,
                                                                                             @Field("CampusID") String CampusID,
                                                                                             @Field("Sections_ID") String Sections_ID,
                                                                                             @Field("TimeTableID") String TimeTableID,
                                                                                             @Field("EnrollmentIDs") String EnrollmentIDs,
                                                                                             @Field("AdmissionFormIDs") String AdmissionFormIDs,
                                                                                             @Field("AttendanceIDs") String AttendanceIDs,
                                                                                             @Field("Class_Section_IDs") String Class_Section_IDs,
                                                                                             @Field("Date") String Date);



    /**
     * Takes arguments in the order Section_ID, Subject_ID, Campus_ID, Exam_Type_ID, then
     * Report_Type, which differs from get_exam_result. Because every argument is a String, reusing
     * a get_exam_result call site here compiles but sends values under the wrong keys.
     */
    @FormUrlEncoded
    @POST
    Observable<Response<List<ExamDetailReportModel>>> get_exam_report(@Url String url1,
                                                                                      @Field("Application_Version") String Application_Version,
                                                                                      @Field("Application_Name") String Application_Name,
                                                                                      @Field("Device_Id") String Device_Id,
                                                                                      @Field("User_name") String User_name,
                                                                                      @Field("Teacher_ID") String Teacher_ID,
                                                                                      @Field("Section_ID") String Section_ID,
                                                                                      @Field("Subject_ID") String Subject_ID,
                                                                                      @Field("Campus_ID") String Campus_ID,
                                                                                      @Field("Exam_Type_ID") String Exam_Type_ID,
                                                                                      @Field("Report_Type") String Report_Type);


    /**
     * Takes nineteen String arguments after the URL, fourteen of them plural keys carrying one
     * string each. Several keys differ in case from similar keys elsewhere, such as subjectIDs,
     * Staffids, Class_section_ids and Class_level_ids. They are sent verbatim, so normalising
     * their spelling would change the request. The reply uses ApprovalModel, like
     * approve_student_leaves.
     */
    @FormUrlEncoded
    @POST
    Observable<Response<List<ApprovalModel>>> approve_student_attendence(@Url String url1,
                                                                         @Field("Application_Version") String Application_Version,
                                                                         @Field("Application_Name") String Application_Name,
                                                                         @Field("Device_Id") String Device_Id,
                                                                         @Field("User_name") String User_name,
                                                                         @Field("Teacher_ID") String Teacher_ID,
                                                                         @Field("SubjectNames") String SubjectNames,
                                                                         @Field("SectionNames") String SectionNames,
                                                                         @Field("SlotNames") String SlotNames,
                                                                         @Field("Sections_IDs") String Sections_IDs,
                                                                         @Field("SlotIDs") String SlotIDs,
                                                                         @Field("subjectIDs") String subjectIDs,
                                                                         @Field("Staffids") String Staffids,
                                                                         @Field("Class_section_ids") String Class_section_ids,
                                                                         @Field("CampIDs") String CampIDs,
                                                                         @Field("LocationIDs") String LocationIDs,
                                                                         @Field("Time_Table_Detail_IDs") String Time_Table_Detail_IDs,
                                                                         @Field("WeekDay_IDs") String WeekDay_IDs,
                                                                         @Field("Student_Attendance_master_Current_IDs") String Student_Attendance_master_Current_IDs,
                                                                         @Field("Class_level_ids") String Class_level_ids);


    /**
     * Sends four plural keys, Student_Leave_IDs, Enrollment_IDs, Date_Froms and Date_Tos, each as
     * one string built by the caller. The reply decodes into ApprovalModel, the same type
     * approve_student_attendence returns.
     */
    @FormUrlEncoded
    @POST
    Observable<Response<List<ApprovalModel>>> approve_student_leaves(@Url String url1,
                                                                      @Field("Application_Version") String Application_Version,
                                                                      @Field("Application_Name") String Application_Name,
                                                                      @Field("Device_Id") String Device_Id,
                                                                      @Field("User_name") String User_name,
                                                                      @Field("Teacher_ID") String Teacher_ID,
                                                                      @Field("Student_Leave_IDs") String Student_Leave_IDs,
                                                                      @Field("Enrollment_IDs") String Enrollment_IDs,
                                                                      @Field("Date_Froms") String Date_Froms,
                                                                      @Field("Date_Tos") String Date_Tos);



    /**
     * Form-encoded save. All rows travel inside the plural strings EnrollmentIDs,
     * AttendanceOptionIDs and ObtainedMarks, and Campus_ID comes last, after the marks.
     * save_exam_result_new sends the same kind of data as a list of Save_sender objects in one
     * body.
     */
    @FormUrlEncoded
    @POST
    Observable<Response<List<StatusResultModel>>> save_exam_result(@Url String url1,
                                                                    @Field("Application_Version") String Application_Version,
                                                                    @Field("Application_Name") String Application_Name,
                                                                    @Field("Device_Id") String Device_Id,
                                                                    @Field("User_name") String User_name,
                                                                    @Field("Teacher_ID") String Teacher_ID,
                                                                    @Field("Exam_Schedule_ID") String Exam_Schedule_ID,
                                                                    @Field("EnrollmentIDs") String EnrollmentIDs,
                                                                    @Field("AttendanceOptionIDs") String AttendanceOptionIDs,
                                                                    @Field("ObtainedMarks") String ObtainedMarks,
                                                                    @Field("Campus_ID") String Campus_ID);



    /**
     * Approves through plural string keys such as ExamResultIDs, Remarks, Dates, Enrollment_IDs
     * and ClassLevelIDs. Alongside them go singular Campus_ID, Class_Exam_ID, Campus_Name and
     * Class_Exam_Type. Fourteen Strings follow the URL, so argument order is the only guard
     * against sending a value under the wrong key.
     */
    @FormUrlEncoded
    @POST
    Observable<Response<List<StatusResultModel>>> approve_exam_result(@Url String url1,
                                                                   @Field("Application_Version") String Application_Version,
                                                                   @Field("Application_Name") String Application_Name,
                                                                   @Field("Device_Id") String Device_Id,
                                                                   @Field("User_name") String User_name,
                                                                   @Field("Teacher_ID") String Teacher_ID,
                                                                   @Field("Campus_ID") String Campus_ID,
                                                                   @Field("Class_Exam_ID") String Class_Exam_ID,
                                                                   @Field("Campus_Name") String Campus_Name,
                                                                   @Field("Class_Exam_Type") String Class_Exam_Type,
                                                                   @Field("ExamResultIDs") String ExamResultIDs,
                                                                   @Field("Remarks") String Remarks,
                                                                   @Field("Dates") String Dates,
                                                                   @Field("Enrollment_IDs") String Enrollment_IDs,
                                                                   @Field("ClassLevelIDs") String ClassLevelIDs);


    /**
     * The four question calls, delete_questions, questions_count, get_questions and
     * mark_questions, send Device_ID with a capital D. Every other form method sends Device_Id.
     * Form keys are sent verbatim and case-sensitively, so unifying them would change what these
     * endpoints receive.
     */
    @FormUrlEncoded
    @POST
    Observable<Response<List<Delete_receiver_CMS>>> delete_questions(@Url String url1,
                                                                 @Field("Application_Version") String Application_Version,
                                                                 @Field("Application_Name") String Application_Name,
                                                                 @Field("Device_ID") String Device_ID,
                                                                 @Field("User_name") String User_name,
                                                                 @Field("Teacher_ID") String Teacher_ID,
                                                                 @Field("Question_ID") String Question_ID);

    /**
     * Sends only identity plus Teacher_ID, with the Device_ID spelling. The counts decode into
     * Count_receiver_CMS rows.
     */
    @FormUrlEncoded
    @POST
    Observable<Response<List<Count_receiver_CMS>>> questions_count(@Url String url1,
                                                               @Field("Application_Version") String Application_Version,
                                                               @Field("Application_Name") String Application_Name,
                                                               @Field("Device_ID") String Device_ID,
                                                               @Field("User_name") String User_name,
                                                               @Field("Teacher_ID") String Teacher_ID);


    /**
     * Filters by Section_ID and then Subject_ID. It uses the Device_ID spelling shared by the
     * other question calls.
     */
    @FormUrlEncoded
    @POST
    Observable<Response<List<Questionsreceiver>>> get_questions(@Url String url1,
                                                                @Field("Application_Version") String Application_Version,
                                                                @Field("Application_Name") String Application_Name,
                                                                @Field("Device_ID") String Device_ID,
                                                                @Field("User_name") String User_name,
                                                                @Field("Teacher_ID") String Teacher_ID,
                                                                @Field("Section_ID") String Section_ID,
                                                                @Field("Subject_ID") String Subject_ID);


    /**
     * Links one Student_ID to one Question_ID per request, so marking several questions takes
     * several subscriptions. The reply decodes into Mark_receiver_CMS.
     */
    @FormUrlEncoded
    @POST
    Observable<Response<List<Mark_receiver_CMS>>> mark_questions(@Url String url1,
                                                                 @Field("Application_Version") String Application_Version,
                                                                 @Field("Application_Name") String Application_Name,
                                                                 @Field("Device_ID") String Device_ID,
                                                                 @Field("User_name") String User_name,
                                                                 @Field("Teacher_ID") String Teacher_ID,
                                                                 @Field("Student_ID") String Student_ID,
                                                                 @Field("Question_ID") String Question_ID);



    /**
     * Body-style session check. Check_sender is serialized whole and one Session_Receiver comes
     * back. The Response wrapper lets the caller read the HTTP status even when the body does not
     * decode.
     */
    @POST
    Observable<Response<Session_Receiver>> session_checker(@Url String url1,
                                                       @Body Check_sender body);


    /**
     * Shares Subjects_Receiver with get_subjects_ques. The two differ only in the sender type,
     * Subjects_Sender here, and in the URL passed in.
     */
    @POST
    Observable<Response<Subjects_Receiver>> get_subjects_new(@Url String url1,
                                                             @Body Subjects_Sender body);

    /**
     * Sends Subjects_Sender_ques but decodes into the same Subjects_Receiver as get_subjects_new,
     * so one handler can process either reply.
     */
    @POST
    Observable<Response<Subjects_Receiver>> get_subjects_ques(@Url String url1,
                                                             @Body Subjects_Sender_ques body);



    /**
     * Body-style programs lookup. Whatever filters Programs_sender holds are serialized by the
     * converter. One Programs_receiver comes back rather than a list.
     */
    @POST
    Observable<Response<Programs_receiver>> get_programs_new(@Url String url1,
                                                             @Body Programs_sender body);


    /**
     * Body-style campuses lookup, sending Campuses_sender and receiving one Campuses_receiver.
     */
    @POST
    Observable<Response<Campuses_receiver>> get_campuses_new(@Url String url1,
                                                             @Body Campuses_sender body);

    /**
     * Body-style sections lookup, sending Sections_sender and receiving one Sections_receiver.
     */
    @POST
    Observable<Response<Sections_receiver>> get_sections_new(@Url String url1,
                                                             @Body Sections_sender body);



    /**
     * Body-style timetable request. TimeTable_Sender goes out and one TimeTable_Receiver comes
     * back, instead of the list of TeacherTimeTableModel that getTeacherTimeTable returns.
     */
    @POST
    Observable<Response<TimeTable_Receiver>> getTeacherTimeTable_new(@Url String url1,
                                                                     @Body TimeTable_Sender body);


    /**
     * Body-style attendance fetch. Attendencesender is serialized whole, so its field names on the
     * wire come from that class, not from the CampusID-style keys of getAttendance.
     */
    @POST
    Observable<Response<Attendencereceiver>> getAttendancenew(@Url String url1,
                                                                                   @Body Attendencesender body);





    /**
     * Sends Sec_prog_sender and receives one Sec_prog_receiver, serialized and decoded by the
     * installed converter.
     */
    @POST
    Observable<Response<Sec_prog_receiver>> get_sec_prog(@Url String url1,
                                                             @Body Sec_prog_sender body);

    /**
     * Sends Dates_sender and receives one Dates_receiver.
     */
    @POST
    Observable<Response<Dates_receiver>> get_dates(@Url String url1,
                                                         @Body Dates_sender body);

    /**
     * Sends Roster_Sender and receives one Roster_receiver. Any list of students would sit inside
     * that object, not at the top level.
     */
    @POST
    Observable<Response<Roster_receiver>> get_student_roster(@Url String url1,
                                                         @Body Roster_Sender body);


    /**
     * Body-style attendance save. Unlike saveAttendance, the reply is wrapped in Response, so an
     * HTTP error status reaches onNext instead of failing the stream.
     */
    @POST
    Observable<Response<Saveattandence_receiver>> saveAttendancenew(@Url String url1,
                                                      @Body Saveattandence_sender body);

    /**
     * Body-style question count, sending Count_sender and receiving one Count_receiver, in place
     * of the Count_receiver_CMS list from questions_count.
     */
    @POST
    Observable<Response<Count_receiver>> questions_count_new(@Url String url1,
                                                                    @Body Count_sender body);




    /**
     * Body-style question delete. Delete_sender is serialized whole and one Delete_receiver comes
     * back.
     */
    @POST
    Observable<Response<Delete_receiver>> delete_questions_new(@Url String url1,
                                                             @Body Delete_sender body);

    /**
     * Body-style question marking, sending Mark_sender and receiving one Mark_receiver.
     */
    @POST
    Observable<Response<Mark_receiver>> mark_questions_new(@Url String url1,
                                                               @Body Mark_sender body);


    /**
     * The only method whose body is a List. The converter serializes the whole list as one request
     * body, so every Save_sender row goes out in a single request and one Save_receiver comes back
     * for the whole batch.
     */
    @POST
    Observable<Response<Save_receiver>> save_exam_result_new(@Url String url1,
                                                             @Body List<Save_sender> body);


    /**
     * Body-style exam types, sending Exam_type_sender and receiving one Exam_type_receiver.
     */
    @POST
    Observable<Response<Exam_type_receiver>> get_exam_type_new(@Url String url1,
                                                               @Body Exam_type_sender body);


    /**
     * Body-style exam result fetch, sending Exam_Result_Sender and receiving one
     * Exam_result_receiver. Field names and order come from the sender class, not from argument
     * order.
     */
    @POST
    Observable<Response<Exam_result_receiver>> get_exam_result_new(@Url String url1,
                                                                   @Body Exam_Result_Sender body);

    /**
     * Body-style exam report, sending Exam_Report_Sender and receiving one Exam_report_receiver.
     */
    @POST
    Observable<Response<Exam_report_receiver>> get_exam_report_new(@Url String url1,
                                                                   @Body Exam_Report_Sender body);

    /**
     * Body-style attendance report, sending Attendence_Report_Sender and receiving one
     * Attendence_Report_Receiver. Any date range travels inside the sender object.
     */
    @POST
    Observable<Response<Attendence_Report_Receiver>> get_attendence_report_new(@Url String url1,
                                                                   @Body Attendence_Report_Sender body);

    /**
     * Body-style single-student attendance, sending Attendence_single_stu_Sender and receiving one
     * Attendance_single_stu_receiver.
     */
    @POST
    Observable<Response<Attendance_single_stu_receiver>> get_monthly_attendence_single_student_new(@Url String url1,
                                                                                                 @Body Attendence_single_stu_Sender body);

    /**
     * Shares Campusdatareceiver with getCampusDatanew_day. The two differ only in the sender class
     * and the URL.
     */
    @POST
    Observable<Response<Campusdatareceiver>> getCampusDatanew(@Url String url1,
                                                                       @Body Campusdatasender body);

    /**
     * Sends Campusdatasender_day and decodes into the same Campusdatareceiver as getCampusDatanew,
     * so code that reads one reply reads the other.
     */
    @POST
    Observable<Response<Campusdatareceiver>> getCampusDatanew_day(@Url String url1,
                                                          @Body Campusdatasender_day body);


    /**
     * Body-style user check. User_check_sender is serialized whole, and one User_check_receiver
     * comes back wrapped in Response.
     */
    @POST
    Observable<Response<User_check_receiver>> check_user(@Url String url1,
                                                         @Body User_check_sender body);

}
