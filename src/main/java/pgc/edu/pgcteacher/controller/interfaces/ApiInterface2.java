/*
 * Declares the Retrofit contract that a teacher-side client uses to talk to its server. It covers
 * login and logout; loading campuses, sections, subjects, years, programs, exam types and
 * timetables; reading and saving exam results and lecture attendance; attendance and exam reports;
 * student leaves and rosters; and approving results, attendance and leaves. Every method is a POST
 * with no fixed path, so each call's endpoint comes entirely from its @Url argument. Many
 * operations exist in two shapes: a form-encoded method whose String parameters each become one
 * named form field, and a method that sends one request object as the body and reads back one
 * receiver object. The interface holds no state; the only ordering comes from the IDs a call
 * needs, such as Teacher_ID, Campus_ID or Section_ID.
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
import pgc.edu.pgcteacher.model.ExamDetailReportModel;
import pgc.edu.pgcteacher.model.ExamResultApprovalModel;
import pgc.edu.pgcteacher.model.ExamResultTeacherModel;
import pgc.edu.pgcteacher.model.ExamTypeModel;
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
import pgc.edu.pgcteacher.model.MonthlyAttendenceSingleStudentModel;
import pgc.edu.pgcteacher.model.NewLoginPojo;
import pgc.edu.pgcteacher.model.Newlogin;
import pgc.edu.pgcteacher.model.P_ExamResultModel;
import pgc.edu.pgcteacher.model.P_SectionsReceiverModel;
import pgc.edu.pgcteacher.model.ProgramsReceiverModel;
import pgc.edu.pgcteacher.model.Programs_receiver;
import pgc.edu.pgcteacher.model.Programs_sender;
import pgc.edu.pgcteacher.model.Questions;
import pgc.edu.pgcteacher.model.Questions_model;
import pgc.edu.pgcteacher.model.Roster_Sender;
import pgc.edu.pgcteacher.model.Roster_receiver;
import pgc.edu.pgcteacher.model.Saveattandence_receiver;
import pgc.edu.pgcteacher.model.Saveattandence_sender;
import pgc.edu.pgcteacher.model.SectionAttendenceApprovalModel;
import pgc.edu.pgcteacher.model.SectionStudentsAttendenceApprovalModel;
import pgc.edu.pgcteacher.model.SectionsReceiverModel;
import pgc.edu.pgcteacher.model.Sections_receiver;
import pgc.edu.pgcteacher.model.Sections_sender;
import pgc.edu.pgcteacher.model.StatusResultModel;
import pgc.edu.pgcteacher.model.StudentAttendanceScreenMonthModel;
import pgc.edu.pgcteacher.model.StudentAttendenceReceiverModel_CMS;
import pgc.edu.pgcteacher.model.StudentDetailsLeavesScreenModel;
import pgc.edu.pgcteacher.model.StudentLeavesStatusModel;
import pgc.edu.pgcteacher.model.SubjectsModel;
import pgc.edu.pgcteacher.model.Subjects_Receiver;
import pgc.edu.pgcteacher.model.Subjects_Sender;
import pgc.edu.pgcteacher.model.TeacherTimeTableModel;
import pgc.edu.pgcteacher.model.TimeTable_Receiver;
import pgc.edu.pgcteacher.model.TimeTable_Sender;
import pgc.edu.pgcteacher.model.YearsReceiverModel;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface ApiInterface2 {

    /**
     * Sends six form fields in declaration order, for example
     * Application_Version=..&Application_Name=..&Device_Id=..&Device_Name=..&User_name=..&User_Password=..,
     * and expects a reply that converts to a list of LoginModelCMS. Device_Name and User_Password
     * appear in no other method here. Because the result is wrapped in Response, a non-2xx reply
     * still arrives through onNext, with body() null and the server text in errorBody(). Callers
     * must check isSuccessful() before reading the list; only transport or conversion failures
     * reach onError.
     */
    @FormUrlEncoded
    @POST
    Observable<Response<List<LoginModelCMS>>> getLoginData(@Url String url,
                                                           @Field("Application_Version") String applicationVersion,
                                                           @Field("Application_Name") String applicationName,
                                                           @Field("Device_Id") String deviceId,
                                                           @Field("Device_Name") String devicename,
                                                           @Field("User_name") String username,
                                                           @Field("User_Password") String password
    );
    /**
     * Body form of login: the whole Newlogin object is serialized by the converter the Retrofit
     * instance was built with, and no form fields are sent. The reply converts into one
     * NewLoginPojo rather than a list. As with every Response-wrapped method, body() is null when
     * the status is not 2xx.
     */
    @POST
    Observable<Response<NewLoginPojo>> getLoginDatanew(@Url String url,
                                                           @Body Newlogin body
    );

    /**
     * Sends only Application_Version, Application_Name, Device_Id and User_name. That is the login
     * field set without Device_Name and User_Password, and with no Teacher_ID. The reply converts
     * to a list of LogoutModel.
     */
    @FormUrlEncoded
    @POST
    Observable<Response<List<LogoutModel>>> logout(@Url String url, @Field("Application_Version") String applicationVersion,
                                                   @Field("Application_Name") String applicationName,
                                                   @Field("Device_Id") String deviceId,
                                                   @Field("User_name") String username);

    @FormUrlEncoded
    @POST
    Observable<Response<List<CampusesReceiverModel>>> get_campuses(@Url String url, @Field("Application_Version") String applicationVersion,
                                                                    @Field("Application_Name") String applicationName,
                                                                    @Field("Device_Id") String deviceId,
                                                                    @Field("User_name") String username,
                                                                    @Field("Teacher_ID") String teacherId);
    /**
     * Body form of the campus lookup: a Campuses_sender is serialized by the configured converter,
     * and the reply is one Campuses_receiver object instead of a list of CampusesReceiverModel.
     */
    @POST
    Observable<Response<Campuses_receiver>> get_campuses_new(@Url String url,
                                                             @Body Campuses_sender body);

    /**
     * The form body is field-for-field identical to get_campuses. What comes back therefore
     * depends only on the URL passed, and the reply must convert to SectionsReceiverModel items
     * for this Observable to emit rather than fail in onError.
     */
    @FormUrlEncoded
    @POST
    Observable<Response<List<SectionsReceiverModel>>> get_sections(@Url String url, @Field("Application_Version") String applicationVersion,
                                                                    @Field("Application_Name") String applicationName,
                                                                    @Field("Device_Id") String deviceId,
                                                                    @Field("User_name") String username,
                                                                    @Field("Teacher_ID") String teacherId);
    /**
     * Body form of the section lookup: a Sections_sender goes out as the serialized body, and a
     * single Sections_receiver comes back.
     */
    @POST
    Observable<Response<Sections_receiver>> get_sections_new(@Url String url,
                                                                @Body Sections_sender body);

    /**
     * Narrows subjects by Campus_ID and Section_ID after the five common fields. The keys here
     * carry underscores, while the attendance methods use CampusID and Sections_ID for similar
     * values. Each method's keys must be kept exactly as written, because the server matches them
     * by name.
     */
    @FormUrlEncoded
    @POST
    Observable<Response<List<SubjectsModel>>> get_subjects(@Url String url, @Field("Application_Version") String applicationVersion,
                                                           @Field("Application_Name") String applicationName,
                                                           @Field("Device_Id") String deviceId,
                                                           @Field("User_name") String username,
                                                           @Field("Teacher_ID") String teacherId,
                                                           @Field("Campus_ID") String campusId,
                                                           @Field("Section_ID")String sectionId);

    /**
     * Body form of the subject lookup: a Subjects_Sender is serialized as the body, and a single
     * Subjects_Receiver replaces the SubjectsModel list.
     */
    @POST
    Observable<Response<Subjects_Receiver>> get_subjects_new(@Url String url,
                                                             @Body Subjects_Sender body);

    /**
     * Sends the same five common fields as get_campuses and get_sections, and converts the reply
     * to YearsReceiverModel items. This interface has no body-object form of the year lookup.
     */
    @FormUrlEncoded
    @POST
    Observable<Response<List<YearsReceiverModel>>> get_years(@Url String url, @Field("Application_Version") String applicationVersion,
                                                           @Field("Application_Name") String applicationName,
                                                           @Field("Device_Id") String deviceId,
                                                           @Field("User_name") String username,
                                                           @Field("Teacher_ID") String teacherId);

    /**
     * Adds Campus_ID and Year_ID to the five common fields. Year_ID is the last parameter, so a
     * year argument placed in the campusId slot would be sent as Campus_ID; the compiler cannot
     * catch this because every argument is a String.
     */
    @FormUrlEncoded
    @POST
    Observable<Response<List<ProgramsReceiverModel>>> get_programs(@Url String url, @Field("Application_Version") String applicationVersion,
                                                                   @Field("Application_Name") String applicationName,
                                                                   @Field("Device_Id") String deviceId,
                                                                   @Field("User_name") String username,
                                                                   @Field("Teacher_ID") String teacherId,
                                                                   @Field("Campus_ID") String campusId,
                                                                   @Field("Year_ID")String year_ID
                                                                   );
    /**
     * Body form of the program lookup: a Programs_sender goes out as the body, and one
     * Programs_receiver comes back.
     */
    @POST
    Observable<Response<Programs_receiver>> get_programs_new(@Url String url,
                                                             @Body Programs_sender body);

    /**
     * Narrows sections by Campus_ID and Class_Level_ID instead of by section. The reply converts
     * to P_SectionsReceiverModel, a different element type from get_sections.
     */
    @FormUrlEncoded
    @POST
    Observable<Response<List<P_SectionsReceiverModel>>> get_p_sections(@Url String url, @Field("Application_Version") String applicationVersion,
                                                                    @Field("Application_Name") String applicationName,
                                                                    @Field("Device_Id") String deviceId,
                                                                    @Field("User_name") String username,
                                                                    @Field("Teacher_ID") String teacherId,
                                                                    @Field("Campus_ID") String campusId,
                                                                    @Field("Class_Level_ID") String classLevelID);

    /**
     * Narrows subjects by Class_Level_ID alone, sending neither Campus_ID nor Section_ID. It still
     * converts into the same SubjectsModel element type as get_subjects, so both calls yield lists
     * of one type.
     */
    @FormUrlEncoded
    @POST
    Observable<Response<List<SubjectsModel>>> get_psubjects(@Url String url, @Field("Application_Version") String applicationVersion,
                                                            @Field("Application_Name") String applicationName,
                                                            @Field("Device_Id") String deviceId,
                                                            @Field("User_name") String username,
                                                            @Field("Teacher_ID") String teacherId,
                                                            @Field("Class_Level_ID") String classLevelId);


    /**
     * Sends Campus_ID and Section_ID after the five common fields. The reply converts to
     * ExamTypeModel items.
     */
    @FormUrlEncoded
    @POST
    Observable<Response<List<ExamTypeModel>>> get_exam_type(@Url String url, @Field("Application_Version") String applicationVersion,
                                                            @Field("Application_Name") String applicationName,
                                                            @Field("Device_Id") String deviceId,
                                                            @Field("User_name") String username,
                                                            @Field("Teacher_ID") String teacherId,
                                                            @Field("Campus_ID") String campusId,
                                                            @Field("Section_ID") String sectionId);
    /**
     * Body form of the exam-type lookup: an Exam_type_sender is serialized, and one
     * Exam_type_receiver is returned.
     */
    @POST
    Observable<Response<Exam_type_receiver>> get_exam_type_new(@Url String url,
                                                               @Body Exam_type_sender body);

    /**
     * Parameter order here is Section_ID, Subject_ID, Campus_ID, Exam_Type_ID, Report_Type.
     * get_exam_result uses Section_ID, Campus_ID, Exam_Type_ID, Subject_ID instead. A caller who
     * reuses one argument list for both would send, for example, the subject ID under Campus_ID
     * without any compile error. Report_Type is passed through unchanged; its accepted values are
     * decided by the server.
     */
    @FormUrlEncoded
    @POST
    Observable<Response<List<ExamDetailReportModel>>> get_exam_report(@Url String url,
                                                                      @Field("Application_Version") String applicationVersion,
                                                                      @Field("Application_Name") String applicationName,
                                                                      @Field("Device_Id") String deviceId,
                                                                      @Field("User_name") String username,
                                                                      @Field("Teacher_ID") String teacherId,
                                                                      @Field("Section_ID") String sectionId,
                                                                      @Field("Subject_ID") String subjectId,
                                                                      @Field("Campus_ID") String campusId,
                                                                      @Field("Exam_Type_ID") String examTypeId,
                                                                      @Field("Report_Type") String reportType);

    /**
     * Body form of the exam report: an Exam_Report_Sender is serialized as the body, and one
     * Exam_report_receiver is returned.
     */
    @POST
    Observable<Response<Exam_report_receiver>> get_exam_report_new(@Url String url, @Body Exam_Report_Sender body);

    /**
     * Fetches results with Section_ID, Campus_ID, Exam_Type_ID and Subject_ID, in that order,
     * after the five common fields. The reply converts to ExamResultTeacherModel items.
     */
    @FormUrlEncoded
    @POST
    Observable<Response<List<ExamResultTeacherModel>>> get_exam_result(@Url String url,
                                                                      @Field("Application_Version") String applicationVersion,
                                                                      @Field("Application_Name") String applicationName,
                                                                      @Field("Device_Id") String deviceId,
                                                                      @Field("User_name") String username,
                                                                      @Field("Teacher_ID") String teacherId,
                                                                      @Field("Section_ID") String sectionId,
                                                                      @Field("Campus_ID") String campusId,
                                                                      @Field("Exam_Type_ID") String examTypeId,
                                                                      @Field("Subject_ID") String subjectId);
    /**
     * Body form of the exam-result fetch: an Exam_Result_Sender goes out, and one
     * Exam_result_receiver comes back.
     */
    @POST
    Observable<Response<Exam_result_receiver>> get_exam_result_new(@Url String url, @Body Exam_Result_Sender body);


    /**
     * Sends the same ten fields, in the same order, as get_exam_result. Only the URL and the reply
     * element type, ExamResultApprovalModel, differ.
     */
    @FormUrlEncoded
    @POST
    Observable<Response<List<ExamResultApprovalModel>>> get_exam_result_data_for_approval(@Url String url,
                                                                                          @Field("Application_Version") String applicationVersion,
                                                                                          @Field("Application_Name") String applicationName,
                                                                                          @Field("Device_Id") String deviceId,
                                                                                          @Field("User_name") String username,
                                                                                          @Field("Teacher_ID") String teacherId,
                                                                                          @Field("Section_ID") String sectionId,
                                                                                          @Field("Campus_ID") String campusId,
                                                                                          @Field("Exam_Type_ID") String examTypeId,
                                                                                          @Field("Subject_ID") String subjectId);

    /**
     * Sends the same ten fields as get_exam_result_data_for_approval, but converts the reply to
     * P_ExamResultModel items.
     */
    @FormUrlEncoded
    @POST
    Observable<Response<List<P_ExamResultModel>>> get_exam_result_data_for_edit(@Url String url,
                                                                                          @Field("Application_Version") String applicationVersion,
                                                                                          @Field("Application_Name") String applicationName,
                                                                                          @Field("Device_Id") String deviceId,
                                                                                          @Field("User_name") String username,
                                                                                          @Field("Teacher_ID") String teacherId,
                                                                                          @Field("Section_ID") String sectionId,
                                                                                          @Field("Campus_ID") String campusId,
                                                                                          @Field("Exam_Type_ID") String examTypeId,
                                                                                          @Field("Subject_ID") String subjectId);

    /**
     * Its fields, their order and its return type are identical to get_exam_result_data_for_edit.
     * The two methods differ only in the URL the caller supplies, so the endpoint alone decides
     * which data comes back.
     */
    @FormUrlEncoded
    @POST
    Observable<Response<List<P_ExamResultModel>>> p_get_exam_result(@Url String url,
                                                                          @Field("Application_Version") String applicationVersion,
                                                                          @Field("Application_Name") String applicationName,
                                                                          @Field("Device_Id") String deviceId,
                                                                          @Field("User_name") String username,
                                                                          @Field("Teacher_ID") String teacherId,
                                                                          @Field("Section_ID") String sectionId,
                                                                          @Field("Campus_ID") String campusId,
                                                                          @Field("Exam_Type_ID") String examTypeId,
                                                                          @Field("Subject_ID") String subjectId);

    /**
     * ExamResultIDs, Remarks, Dates, Enrollment_IDs and ClassLevelIDs each carry values for many
     * rows, yet each is a single String. The caller must pack the per-row values into one string
     * in the format the server parses; this interface sends each string as given, with no joining,
     * splitting or length check. These key spellings are exact: Enrollment_IDs has an underscore
     * here, while save_exam_result uses EnrollmentIDs.
     */
    @FormUrlEncoded
    @POST
    Observable<Response<List<StatusResultModel>>> approve_exam_result(@Url String url,
                                                                          @Field("Application_Version") String applicationVersion,
                                                                          @Field("Application_Name") String applicationName,
                                                                          @Field("Device_Id") String deviceId,
                                                                          @Field("User_name") String username,
                                                                          @Field("Teacher_ID") String teacherId,
                                                                          @Field("Campus_ID") String campusId,
                                                                          @Field("Class_Exam_ID") String classExamId,
                                                                          @Field("Campus_Name") String campusName,
                                                                          @Field("Class_Exam_Type") String classExamType,
                                                                          @Field("ExamResultIDs") String examResultIDs,
                                                                          @Field("Remarks") String remarks,
                                                                          @Field("Dates") String dates,
                                                                          @Field("Enrollment_IDs") String enrollmentIDs,
                                                                          @Field("ClassLevelIDs") String ClassLevelIDs
    );

    /**
     * Saves results for one Exam_Schedule_ID. EnrollmentIDs, AttendanceOptionIDs and ObtainedMarks
     * are each one packed string covering every student in the batch, and Campus_ID is the last
     * parameter. The reply uses the same StatusResultModel list type as approve_exam_result.
     */
    @FormUrlEncoded
    @POST
    Observable<Response<List<StatusResultModel>>> save_exam_result(@Url String url,
                                                                   @Field("Application_Version") String applicationVersion,
                                                                   @Field("Application_Name") String applicationName,
                                                                   @Field("Device_Id") String deviceId,
                                                                   @Field("User_name") String username,
                                                                   @Field("Teacher_ID") String teacherId,
                                                                   @Field("Exam_Schedule_ID") String examScheduleID,
                                                                   @Field("EnrollmentIDs") String enrollmentIDs,
                                                                   @Field("AttendanceOptionIDs") String attendanceOptionIDs,
                                                                   @Field("ObtainedMarks") String obtainedMarks,
                                                                   @Field("Campus_ID") String campus_ID
    );
    /**
     * Sends only the five common fields. The reply converts to LectureStudentAttendenceModel_CMS
     * items, so no campus or section filter is present in the request.
     */
    @FormUrlEncoded
    @POST
    Observable<Response<List<LectureStudentAttendenceModel_CMS>>> getCampusData(@Url String url,
                                                                          @Field("Application_Version") String applicationVersion,
                                                                          @Field("Application_Name") String applicationName,
                                                                          @Field("Device_Id") String deviceId,
                                                                          @Field("User_name") String username,
                                                                          @Field("Teacher_ID") String teacherId);

    /**
     * Body form of the getCampusData call: a Campusdatasender is serialized, and one
     * Campusdatareceiver is returned.
     */
    @POST
    Observable<Response<Campusdatareceiver>> getCampusDatanew(@Url String url, @Body Campusdatasender body);

    /**
     * Takes a different sender type, Campusdatasender_day, but returns the same Campusdatareceiver
     * type as getCampusDatanew. Both replies can therefore be handled by the same code path.
     */
    @POST
    Observable<Response<Campusdatareceiver>> getCampusDatanew_day(@Url String url, @Body Campusdatasender_day body);


    /**
     * Loads attendance for one section and timetable slot using the keys CampusID, Sections_ID and
     * TimeTableID. These differ from the Campus_ID and Section_ID keys used by the exam methods,
     * so the keys cannot be unified without the server matching them. The reply converts to
     * StudentAttendenceReceiverModel_CMS items.
     */
    @FormUrlEncoded
    @POST
    Observable<Response<List<StudentAttendenceReceiverModel_CMS>>> getAttendance(@Url String url,
                                                                                 @Field("Application_Version") String applicationVersion,
                                                                                 @Field("Application_Name") String applicationName,
                                                                                 @Field("Device_Id") String deviceId,
                                                                                 @Field("User_name") String username,
                                                                                 @Field("Teacher_ID") String teacherId,
                                                                                 @Field("CampusID") String campusId,
                                                                                 @Field("Sections_ID") String sectionsId,
                                                                                 @Field("TimeTableID") String timeTableId
    );

    /**
     * Body form of the attendance fetch: an Attendencesender is serialized, and one
     * Attendencereceiver is returned.
     */
    @POST
    Observable<Response<Attendencereceiver>> getAttendancenew(@Url String url, @Body Attendencesender body);


    /**
     * Body form of the attendance save: a Saveattandence_sender goes out, and one
     * Saveattandence_receiver wrapped in Response comes back.
     */
    @POST
    Observable<Response<Saveattandence_receiver>> saveAttendancenew(@Url String url, @Body Saveattandence_sender body);
    /**
     * Uses the same keys as getAttendance plus EnrollmentIDs, a single packed string of student
     * IDs. The result is Observable<Object> without a Response wrapper. With the RxJava adapter, a
     * non-2xx status therefore arrives in onError as an HttpException, unlike the Response-wrapped
     * methods. A successful body is converted to whatever Object the configured converter
     * produces, so there are no typed fields to read.
     */
    @FormUrlEncoded
    @POST
    Observable<Object> saveAttendance(@Url String url,
                                      @Field("Application_Version") String applicationVersion,
                                      @Field("Application_Name") String applicationName,
                                                          @Field("Device_Id") String deviceId,
                                                          @Field("User_name") String username,
                                                          @Field("Teacher_ID") String teacherId,
                                                          @Field("CampusID") String campusId,
                                                          @Field("Sections_ID") String sectionsId,
                                                          @Field("TimeTableID") String timeTableId,
                                                          @Field("EnrollmentIDs") String enrollmentIds
    );


    /**
     * Requests a report over a date range sent as DateFrom and DateTo strings. No date format is
     * enforced here, so the caller must send what the server parses. It keeps CampusID and
     * Sections_ID without or with underscores as in getAttendance, but Subject_ID uses an
     * underscore. The reply converts to StudentAttendanceScreenMonthModel items.
     */
    @FormUrlEncoded
    @POST
    Observable<Response<List<StudentAttendanceScreenMonthModel>>> get_attendence_report(@Url String url,
                                                                      @Field("Application_Version") String applicationVersion,
                                                                      @Field("Application_Name") String applicationName,
                                                                      @Field("Device_Id") String deviceId,
                                                                      @Field("User_name") String username,
                                                                      @Field("Teacher_ID") String teacherId,
                                                                      @Field("CampusID") String campusId,
                                                                      @Field("Sections_ID") String sectionId,
                                                                      @Field("Subject_ID") String subjectId,
                                                                      @Field("DateFrom") String fromDate,
                                                                      @Field("DateTo") String toDate);
    /**
     * Body form of the attendance report: an Attendence_Report_Sender is serialized, and one
     * Attendence_Report_Receiver is returned.
     */
    @POST
    Observable<Response<Attendence_Report_Receiver>> get_attendence_report_new(@Url String url, @Body Attendence_Report_Sender body);


    /**
     * Sends the five common fields only. The reply converts to TeacherTimeTableModel items.
     */
    @FormUrlEncoded
    @POST
    Observable<Response<List<TeacherTimeTableModel>>> getTeacherTimeTable(@Url String url,
                                                                          @Field("Application_Version") String applicationVersion,
                                                                          @Field("Application_Name") String applicationName,
                                                                          @Field("Device_Id") String deviceId,
                                                                          @Field("User_name") String username,
                                                                          @Field("Teacher_ID") String teacherId);
    /**
     * Body form of the timetable fetch: a TimeTable_Sender goes out, and one TimeTable_Receiver
     * comes back.
     */
    @POST
    Observable<Response<TimeTable_Receiver>> getTeacherTimeTable_new(@Url String url, @Body TimeTable_Sender body);


    /**
     * Records one leave. The request carries both LeaveTypeID and the LeaveType text, single
     * AdmissionFormID and EnrollmentID values, Remarks, and a DateFrom–DateTo range. Unlike the
     * attendance methods, the campus and section keys here are Campus_ID and Section_ID. The reply
     * converts to AddLeaveModel items.
     */
    @FormUrlEncoded
    @POST
    Observable<Response<List<AddLeaveModel>>> add_student_leave(@Url String url,
                                                                @Field("Application_Version") String applicationVersion,
                                                                @Field("Application_Name") String applicationName,
                                                                @Field("Device_Id") String deviceId,
                                                                @Field("User_name") String username,
                                                                @Field("Teacher_ID") String teacherId,
                                                                @Field("Campus_ID") String campusId,
                                                                @Field("Section_ID") String sectionId,
                                                                @Field("LeaveTypeID") String leaveTypeId,
                                                                @Field("LeaveType") String leaveType,
                                                                @Field("AdmissionFormID") String admissionFormId,
                                                                @Field("EnrollmentID") String enrollmentId,
                                                                @Field("Remarks") String remarks,
                                                                @Field("DateFrom") String dateFrom,
                                                                @Field("DateTo") String dateTo);

    /**
     * Sends the five common fields. The reply converts to LeaveTypesModel items.
     */
    @FormUrlEncoded
    @POST
    Observable<Response<List<LeaveTypesModel>>> get_leave_types(@Url String url,
                                                                @Field("Application_Version") String applicationVersion,
                                                                @Field("Application_Name") String applicationName,
                                                                @Field("Device_Id") String deviceId,
                                                                @Field("User_name") String username,
                                                                @Field("Teacher_ID") String teacherId);

    /**
     * Adds Student_ID to the five common fields. The reply converts to
     * StudentDetailsLeavesScreenModel items.
     */
    @FormUrlEncoded
    @POST
    Observable<Response<List<StudentDetailsLeavesScreenModel>>> student_details(@Url String url,
                                                                       @Field("Application_Version") String applicationVersion,
                                                                       @Field("Application_Name") String applicationName,
                                                                       @Field("Device_Id") String deviceId,
                                                                       @Field("User_name") String username,
                                                                       @Field("Teacher_ID") String teacherId,
                                                                       @Field("Student_ID") String StudentId);

    /**
     * Sends only the five common fields, with no student, campus or date filter. Any scoping of
     * the StudentLeavesStatusModel list happens on the server.
     */
    @FormUrlEncoded
    @POST
    Observable<Response<List<StudentLeavesStatusModel>>> getLeaveStatus(@Url String url,
                                                                  @Field("Application_Version") String applicationVersion,
                                                                  @Field("Application_Name") String applicationName,
                                                                  @Field("Device_Id") String deviceId,
                                                                  @Field("User_name") String username,
                                                                  @Field("Teacher_ID") String teacherId);

    /**
     * This six-argument get_questions overload returns Questions_model items. Java chooses between
     * the two overloads by argument count: six Strings bind here and ten bind to the next method.
     * Because the return types differ, the caller's variable type must match the overload it
     * calls.
     */
    @FormUrlEncoded
    @POST
    Observable<Response<List<Questions_model>>> get_questions(@Url String url,
                                                        @Field("Application_Version") String applicationVersion,
                                                        @Field("Application_Name") String applicationName,
                                                        @Field("Device_Id") String deviceId,
                                                        @Field("User_name") String username,
                                                        @Field("Teacher_ID") String teacherId);

    /**
     * Ten-argument overload of get_questions. It adds Section_ID, Campus_ID, Exam_Type_ID and
     * Subject_ID, in the same order as get_exam_result, and converts the reply to Questions items.
     * Retrofit parses each Method separately, so the shared name causes no conflict.
     */
    @FormUrlEncoded
    @POST
    Observable<Response<List<Questions>>> get_questions(@Url String url,
                                                        @Field("Application_Version") String applicationVersion,
                                                        @Field("Application_Name") String applicationName,
                                                        @Field("Device_Id") String deviceId,
                                                        @Field("User_name") String username,
                                                        @Field("Teacher_ID") String teacherId,
                                                        @Field("Section_ID") String sectionId,
                                                        @Field("Campus_ID") String campusId,
                                                        @Field("Exam_Type_ID") String examTypeId,
                                                        @Field("Subject_ID") String subjectId);

    /**
     * Adds Student_ID to the five common fields. The reply converts to
     * MonthlyAttendenceSingleStudentModel items.
     */
    @FormUrlEncoded
    @POST
    Observable<Response<List<MonthlyAttendenceSingleStudentModel>>> get_monthly_attendence_single_student(@Url String url,
                                                                          @Field("Application_Version") String applicationVersion,
                                                                          @Field("Application_Name") String applicationName,
                                                                          @Field("Device_Id") String deviceId,
                                                                          @Field("User_name") String username,
                                                                          @Field("Teacher_ID") String teacherId,
                                                                          @Field("Student_ID") String studentId);

    /**
     * Body form of the single-student attendance fetch: an Attendence_single_stu_Sender is
     * serialized, and one Attendance_single_stu_receiver is returned.
     */
    @POST
    Observable<Response<Attendance_single_stu_receiver>> get_monthly_attendence_single_student_new(@Url String url, @Body Attendence_single_stu_Sender body);

    /**
     * After the five common fields, fourteen packed strings follow, each naming one attribute of
     * the slots being approved. The keys keep their exact mixed spellings, such as subjectIDs,
     * Staffids, Class_section_ids and Student_Attendance_master_Current_IDs. Java names do not
     * always echo them: sectionIDs maps to Sections_IDs and classSectionsIDs maps to
     * Class_section_ids. This interface passes every string through untouched.
     */
    @FormUrlEncoded
    @POST
    Observable<Response<List<ApprovalModel>>> approve_student_attendence(@Url String url,
                                                    @Field("Application_Version") String applicationVersion,
                                                    @Field("Application_Name") String applicationName,
                                                    @Field("Device_Id") String deviceId,
                                                    @Field("User_name") String username,
                                                    @Field("Teacher_ID") String teacherId,
                                                    @Field("SubjectNames") String subjectNames,
                                                    @Field("SectionNames") String sectionNames,
                                                    @Field("SlotNames") String slotNames,
                                                    @Field("Sections_IDs") String sectionIDs,
                                                    @Field("SlotIDs") String slotIDs,
                                                    @Field("subjectIDs") String subjectIDs,
                                                    @Field("Staffids") String staffids,
                                                    @Field("Class_section_ids") String classSectionsIDs,
                                                    @Field("CampIDs") String campIDs,
                                                    @Field("LocationIDs") String locationIDs,
                                                    @Field("Time_Table_Detail_IDs") String timeTableDetailIDs,
                                                    @Field("WeekDay_IDs") String weekdayIDs,
                                                    @Field("Student_Attendance_master_Current_IDs") String studentAttendanceMasterCurrentIds,
                                                    @Field("Class_level_ids") String classLevelIds
                                                    );


    /**
     * Approves leaves through four packed strings: Student_Leave_IDs, Enrollment_IDs, Date_Froms
     * and Date_Tos. The reply uses the same ApprovalModel list type as approve_student_attendence.
     */
    @FormUrlEncoded
    @POST
    Observable<Response<List<ApprovalModel>>> approve_student_leaves(@Url String url,
                                                                      @Field("Application_Version") String applicationVersion,
                                                                      @Field("Application_Name") String applicationName,
                                                                      @Field("Device_Id") String deviceId,
                                                                      @Field("User_name") String username,
                                                                      @Field("Teacher_ID") String teacherId,
                                                                      @Field("Student_Leave_IDs") String studentLeaveIds,
                                                                      @Field("Enrollment_IDs") String enrollmentIds,
                                                                      @Field("Date_Froms") String DateFroms, @Field("Date_Tos") String dateTos
    );

    /**
     * Roster lookup exists only in body form here. A Roster_Sender is serialized, and one
     * Roster_receiver is returned.
     */
    @POST
    Observable<Response<Roster_receiver>> get_student_roster(@Url String url, @Body Roster_Sender body);

    /**
     * Lists sections awaiting attendance approval for one Date and CampusID. The Date value is
     * sent as a plain string in whatever format the caller supplies.
     */
    @FormUrlEncoded
    @POST
    Observable<Response<List<SectionAttendenceApprovalModel>>> getSectionAttendenceForApproval(@Url String url,
                                                                       @Field("Application_Version") String applicationVersion,
                                                                       @Field("Application_Name") String applicationName,
                                                                       @Field("Device_Id") String deviceId,
                                                                       @Field("User_name") String username,
                                                                       @Field("Teacher_ID") String teacherId,
                                                                       @Field("Date") String date,
                                                                       @Field("CampusID") String campusId);
    /**
     * Fetches the student rows for one section and slot. This method uses Campus_ID, while
     * getSectionAttendenceForApproval just above uses CampusID, so the two approval steps need
     * different keys for the same kind of value. The parameter named timeTableId is sent as
     * Time_Table_Detail_ID.
     */
    @FormUrlEncoded
    @POST
    Observable<Response<List<SectionStudentsAttendenceApprovalModel>>> getSectionStudentsAttendenceForApproval(@Url String url,
                                                                                       @Field("Application_Version") String applicationVersion,
                                                                                       @Field("Application_Name") String applicationName,
                                                                                       @Field("Device_Id") String deviceId,
                                                                                       @Field("User_name") String username,
                                                                                       @Field("Teacher_ID") String teacherId,
                                                                                       @Field("Campus_ID") String campusId,
                                                                                       @Field("Class_Section_ID") String classSectionId,
                                                                                       @Field("Time_Table_Detail_ID") String timeTableId,
                                                                                       @Field("Date") String date);

    /**
     * Reuses saveAttendance's first nine keys and adds packed AdmissionFormIDs, AttendanceIDs and
     * Class_Section_IDs plus a Date. The doubled parentheses around "Date" are only a
     * parenthesized expression, so the key is Date. Unlike saveAttendance, the reply is wrapped in
     * Response, so a non-2xx status arrives through onNext with a null body.
     */
    @FormUrlEncoded
    @POST
    Observable<Response<List<StatusResultModel>>> UpdateSectionStudentsAttendenceForApproval(@Url String url,
                                                                                             @Field("Application_Version") String applicationVersion,
                                                                                             @Field("Application_Name") String applicationName,
                                                                                             @Field("Device_Id") String deviceId,
                                                                                             @Field("User_name") String username,
                                                                                             @Field("Teacher_ID") String teacherId,
                                                                                             @Field("CampusID") String campusId,
                                                                                             @Field("Sections_ID") String sectionsId,
                                                                                             @Field("TimeTableID") String timeTableId,
                                                                                             @Field("EnrollmentIDs") String enrollmentIds,
                                                                                             @Field("AdmissionFormIDs") String AdmissionFormIDs,
                                                                                             @Field("AttendanceIDs") String AttendanceIDs,
                                                                                             @Field("Class_Section_IDs") String Class_Section_IDs,
                                                                                             @Field(("Date")) String date
    );
}
