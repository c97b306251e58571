/*
 * Shows a day's timetabled lectures as RecyclerView rows and, when a row is clicked, opens
 * StudentAttendenceMarkActivity for that lecture. The constructor reads the logged-in teacher from
 * AppSingleton once, and every click combines it with the row's model to fill the intent extras.
 * Each row's colour name picks both the banner drawable and the "color" extra passed to the next
 * screen. The day name given to the constructor is appended to the lecture number extra. Binding
 * reads the list by position, so the list must stay in step with the adapter's item count.
 */
package pgc.edu.pgcteacher.view.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import pgc.edu.pgcteacher.R;
import pgc.edu.pgcteacher.controller.utils.AppSingleton;
import pgc.edu.pgcteacher.controller.utils.ApplicationConstants;
import pgc.edu.pgcteacher.model.LectureStudentAttendenceModel_CMS;
import pgc.edu.pgcteacher.model.SectionStudentsAttendenceApprovalModel;
import pgc.edu.pgcteacher.model.SessionInfoModel;
import pgc.edu.pgcteacher.model.TeacherInfo;
import pgc.edu.pgcteacher.view.activities.StudentAttendenceMarkActivity;

public class student_attendence_adapter_cms extends RecyclerView.Adapter<student_attendence_adapter_cms.ViewHolder> {
    public List<LectureStudentAttendenceModel_CMS> list;
    public Context context;
    public String key;
    public List<SectionStudentsAttendenceApprovalModel> lis;
    public TeacherInfo teacherInfo;
    /**
     * Suffix appended to the lecture number extra on every click; an empty string leaves the
     * number exactly as displayed.
     */
    String day_name = "";

    /**
     * The teacher is read here and not on each click, so the click handlers never see a teacher
     * set after this adapter was built.
     */
    public student_attendence_adapter_cms(Context context, List<LectureStudentAttendenceModel_CMS> list, String day_name) {
        this.context = context;
        this.list = list;
        this.teacherInfo = AppSingleton.getTeacherInfo();
        this.day_name = day_name;
    }

    @NonNull
    @Override
    public student_attendence_adapter_cms.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflated with attachToRoot false because RecyclerView attaches the row itself; viewType
        // is ignored, so every row uses the same layout.
        View view = LayoutInflater.from(context).inflate(R.layout.std_attendence_custom, parent, false);

        return new student_attendence_adapter_cms.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final student_attendence_adapter_cms.ViewHolder holder, final int position) {
        // With a null list the row keeps whatever text the layout holds and only a retry toast is
        // shown.
        if (list != null) {

            holder.LectureNo.setText(list.get(position).getLectureNo());
            holder.CampusName.setText(list.get(position).getCampusName());
            holder.Class_Prog_Name.setText(list.get(position).getClassProgName());
            holder.Room_Name.setText(list.get(position).getRoomName());
            holder.TimeStartEnd.setText(list.get(position).getTimeStartEnd());
            holder.Subject_Name.setText(list.get(position).getSubjectName());
            holder.Sections_Name.setText(list.get(position).getSectionsName());
            // The colour name is matched case-insensitively against four values. Any other value
            // sets no background and no click listener in this bind, and a null colour name throws
            // here.
            if (list.get(position).getColorName().equalsIgnoreCase("dark")) {
                holder.relativeLayout.setBackgroundResource(R.drawable.btn_border_top_marked);
                // Only this branch enables the row explicitly; the other branches leave its
                // enabled state as it already is.
                holder.lec_rl.setEnabled(true);
                holder.lec_rl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, StudentAttendenceMarkActivity.class);
                        // The SessionInfoModel only gathers IDs from the teacher and the row
                        // before they are copied into extras; the teacher id set on it is never
                        // put into the intent.
                        SessionInfoModel sessionInfoModel = new SessionInfoModel();
                        sessionInfoModel.setUsername(teacherInfo.getTeacherUsername());
                        sessionInfoModel.setTeacher_id(teacherInfo.getTeacherId());
                        sessionInfoModel.setCampusID(list.get(position).getCampusID());
                        sessionInfoModel.setTimeTableID(list.get(position).getTimeTableID());
                        sessionInfoModel.setSections_ID(list.get(position).getSectionsID());
                        intent.putExtra("username", sessionInfoModel.getUsername());
                        // A "dark" row sends "grey" as the color extra, so the next screen
                        // receives a different colour name than the one the row shows.
                        intent.putExtra("color", "grey");
                        intent.putExtra("CampusID", sessionInfoModel.getCampusID());
                        // Joins the shown lecture number text directly to day_name with no
                        // separator; for example "3" and "Mon" give "3Mon".
                        intent.putExtra("LectureNo", holder.LectureNo.getText()+day_name);
                        // Appending "" turns the CharSequence from getText into a String, so the
                        // receiver can read it as a string extra.
                        intent.putExtra("Class_Prog_Name", holder.Class_Prog_Name.getText() + "");
                        intent.putExtra("Subject_Name", holder.Subject_Name.getText() + "");
                        intent.putExtra("Sections_ID", sessionInfoModel.getSections_ID());
                        intent.putExtra("CampusName", list.get(position).getCampusName());
                        intent.putExtra("TimeTableID", sessionInfoModel.getTimeTableID());
                        intent.putExtra("SectionName", holder.Sections_Name.getText() + "");
                        // Only this branch sends a "Date" extra. It is today's date from the
                        // device clock in yyyy-MM-dd form, formatted in the default locale.
                        Calendar cal = Calendar.getInstance();
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        String date = sdf.format(cal.getTime());
                        intent.putExtra("Date", date);
                        // NEW_TASK lets startActivity work when context is not an Activity.
                        // CLEAR_TOP reuses an existing StudentAttendenceMarkActivity in the task
                        // by finishing the activities above it.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(intent);
                    }
                });

            } else if (list.get(position).getColorName().equalsIgnoreCase("light")) {
                // "light" rows pass "light" through unchanged as the color extra and get no Date
                // extra.
                holder.relativeLayout.setBackgroundResource(R.drawable.btn_border_top_unmarked);

                holder.lec_rl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Intent intent = new Intent(context, StudentAttendenceMarkActivity.class);
                        SessionInfoModel sessionInfoModel = new SessionInfoModel();
                        sessionInfoModel.setUsername(teacherInfo.getTeacherUsername());
                        sessionInfoModel.setTeacher_id(teacherInfo.getTeacherId());
                        sessionInfoModel.setCampusID(list.get(position).getCampusID());
                        sessionInfoModel.setTimeTableID(list.get(position).getTimeTableID());
                        sessionInfoModel.setSections_ID(list.get(position).getSectionsID());
                        intent.putExtra("username", sessionInfoModel.getUsername());
                        intent.putExtra("color", "light");
                        intent.putExtra("CampusID", sessionInfoModel.getCampusID());
                        intent.putExtra("LectureNo", holder.LectureNo.getText()+day_name);
                        intent.putExtra("Class_Prog_Name", holder.Class_Prog_Name.getText() + "");
                        intent.putExtra("Subject_Name", holder.Subject_Name.getText() + "");
                        intent.putExtra("Sections_ID", sessionInfoModel.getSections_ID());
                        intent.putExtra("CampusName", list.get(position).getCampusName());
                        intent.putExtra("TimeTableID", sessionInfoModel.getTimeTableID());
                        intent.putExtra("SectionName", holder.Sections_Name.getText() + "");
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(intent);
                    }
                });

            } else if (list.get(position).getColorName().equalsIgnoreCase("grey")) {
                // "grey" rows show the approved drawable and send "dark" as the color extra, the
                // reverse of the dark branch.
                holder.relativeLayout.setBackgroundResource(R.drawable.btn_border_top_approved);

                holder.lec_rl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Intent intent = new Intent(context, StudentAttendenceMarkActivity.class);
                        SessionInfoModel sessionInfoModel = new SessionInfoModel();
                        sessionInfoModel.setUsername(teacherInfo.getTeacherUsername());
                        sessionInfoModel.setTeacher_id(teacherInfo.getTeacherId());
                        sessionInfoModel.setCampusID(list.get(position).getCampusID());
                        sessionInfoModel.setTimeTableID(list.get(position).getTimeTableID());
                        sessionInfoModel.setSections_ID(list.get(position).getSectionsID());
                        intent.putExtra("username", sessionInfoModel.getUsername());
                        intent.putExtra("color", "dark");
                        intent.putExtra("CampusID", sessionInfoModel.getCampusID());
                        intent.putExtra("LectureNo", holder.LectureNo.getText()+day_name);
                        intent.putExtra("Class_Prog_Name", holder.Class_Prog_Name.getText() + "");
                        intent.putExtra("Subject_Name", holder.Subject_Name.getText() + "");
                        intent.putExtra("Sections_ID", sessionInfoModel.getSections_ID());
                        intent.putExtra("CampusName", list.get(position).getCampusName());
                        intent.putExtra("TimeTableID", sessionInfoModel.getTimeTableID());
                        intent.putExtra("SectionName", holder.Sections_Name.getText() + "");
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(intent);
                    }
                });

            } else if (list.get(position).getColorName().equalsIgnoreCase("greyo")) {
                // "greyo" rows show the offline drawable and pass "greyo" through unchanged, with
                // no Date extra.
                holder.relativeLayout.setBackgroundResource(R.drawable.btn_border_top_offline);

                holder.lec_rl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Intent intent = new Intent(context, StudentAttendenceMarkActivity.class);
                        SessionInfoModel sessionInfoModel = new SessionInfoModel();
                        sessionInfoModel.setUsername(teacherInfo.getTeacherUsername());
                        sessionInfoModel.setTeacher_id(teacherInfo.getTeacherId());
                        sessionInfoModel.setCampusID(list.get(position).getCampusID());
                        sessionInfoModel.setTimeTableID(list.get(position).getTimeTableID());
                        sessionInfoModel.setSections_ID(list.get(position).getSectionsID());
                        intent.putExtra("username", sessionInfoModel.getUsername());
                        intent.putExtra("color", "greyo");
                        intent.putExtra("CampusID", sessionInfoModel.getCampusID());
                        intent.putExtra("LectureNo", holder.LectureNo.getText()+day_name );
                        intent.putExtra("Class_Prog_Name", holder.Class_Prog_Name.getText() + "");
                        intent.putExtra("Subject_Name", holder.Subject_Name.getText() + "");
                        intent.putExtra("Sections_ID", sessionInfoModel.getSections_ID());
                        intent.putExtra("CampusName", list.get(position).getCampusName());
                        intent.putExtra("TimeTableID", sessionInfoModel.getTimeTableID());
                        intent.putExtra("SectionName", holder.Sections_Name.getText() + "");
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(intent);
                    }
                });
            }

        } else {
            // This runs on each bind attempt while the list is null, so several rows can each
            // raise the same short toast.
            Toast.makeText(context, ApplicationConstants.Try_AGAIN, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public int getItemCount() {
        // Reads the size straight from the list, so the list must be non-null before RecyclerView
        // asks for the count.
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Giving each position its own view type makes RecyclerView keep holders per position, so
        // a holder created for one row is never rebound to a different row.
        return position;
    }

    /**
     * Holds the row's views, looked up once when the holder is built so that binds don't search
     * the view tree again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout relativeLayout;
        RelativeLayout lec_rl;
        private TextView Sections_Name, Subject_Name, TimeStartEnd, Room_Name, Class_Prog_Name, CampusName, LectureNo;

        public ViewHolder(View itemView) {
            super(itemView);
            relativeLayout = (RelativeLayout) itemView.findViewById(R.id.lec_rl);
            lec_rl = (RelativeLayout) itemView.findViewById(R.id.lec_rl);
            LectureNo = (TextView) itemView.findViewById(R.id.lec_no);
            CampusName = (TextView) itemView.findViewById(R.id.campus_label);
            Class_Prog_Name = (TextView) itemView.findViewById(R.id.program);
            Room_Name = (TextView) itemView.findViewById(R.id.room_label);
            Sections_Name = (TextView) itemView.findViewById(R.id.section_label);
            TimeStartEnd = (TextView) itemView.findViewById(R.id.slot);
            Subject_Name = (TextView) itemView.findViewById(R.id.subject_name);
            // This second assignment replaces the lec_rl reference taken above. As a result the
            // banner drawables set in onBindViewHolder go to lecture_banner, while lec_rl alone
            // receives clicks.
            relativeLayout = (RelativeLayout) itemView.findViewById(R.id.lecture_banner);
        }
    }
}
