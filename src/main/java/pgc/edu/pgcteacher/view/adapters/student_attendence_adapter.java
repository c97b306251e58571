/*
 * Fills one card per lecture model with its number, campus, class, room, time, subject and
 * section, and styles the banner by the model's colour name. Four colour names are recognised,
 * "grey", "light", "dark" and "greyo", each with its own banner drawable; any other name leaves
 * the banner and click handling untouched in this method. For a recognised name, tapping the card
 * opens StudentAttendenceMarkActivity with extras taken from the model, the card's text views, the
 * teacher from AppSingleton and the day name given to the constructor.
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

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import pgc.edu.pgcteacher.R;
import pgc.edu.pgcteacher.controller.utils.AppSingleton;
import pgc.edu.pgcteacher.controller.utils.ApplicationConstants;
import pgc.edu.pgcteacher.model.LectureStudentAttendenceModel;
import pgc.edu.pgcteacher.model.SectionStudentsAttendenceApprovalModel;
import pgc.edu.pgcteacher.model.SessionInfoModel;
import pgc.edu.pgcteacher.model.TeacherInfo;
import pgc.edu.pgcteacher.view.activities.StudentAttendenceMarkActivity;

public class student_attendence_adapter extends RecyclerView.Adapter<student_attendence_adapter.ViewHolder> {
    public TeacherInfo teacherInfo;
    public Context context;
    public List<LectureStudentAttendenceModel> list;
    public List<SectionStudentsAttendenceApprovalModel> lis;
    public String key;
    String  day_name="";
    /**
     * The teacher is read from AppSingleton once, at construction, and every click reuses it;
     * day_name only feeds the LectureNo extra.
     */
    public student_attendence_adapter(Context context, List<LectureStudentAttendenceModel> list,String day_name) {
        this.context = context;
        this.list = list;
         teacherInfo = AppSingleton.getTeacherInfo();
        this.day_name = day_name;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, final int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.std_attendence_custom, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        if (list != null) {
            holder.LectureNo.setText(list.get(position).getLectureNo());
            holder.CampusName.setText(list.get(position).getCampusName());
            holder.Class_Prog_Name.setText(list.get(position).getClassProgName());
            holder.Room_Name.setText(list.get(position).getRoomName());
            holder.TimeStartEnd.setText(list.get(position).getTimeStartEnd());
            holder.Subject_Name.setText(list.get(position).getSubjectName());
            holder.Sections_Name.setText(list.get(position).getSectionsName());
            // getColorName must not return null, since equalsIgnoreCase is called on it; case is
            // ignored, so "Grey" takes this branch as well.
            if (list.get(position).getColorName().equalsIgnoreCase("grey")) {
                // Only this branch calls setEnabled(true) on the card; the other branches leave
                // its enabled state unchanged.
                holder.relativeLayout.setBackgroundResource(R.drawable.btn_border_top_marked);
                holder.lec_rl.setEnabled(true);
                // The listener captures the bind-time position and reads the model at that index
                // when clicked, so the list must still hold the same entry there.
                holder.lec_rl.setOnClickListener (new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, StudentAttendenceMarkActivity.class);
                        SessionInfoModel  sessionInfoModel =    new SessionInfoModel();
                        // Username and id come from the teacher fetched in the constructor, not
                        // from the lecture model.
                        sessionInfoModel.setUsername(teacherInfo.getTeacherUsername());
                        sessionInfoModel.setTeacher_id(teacherInfo.getTeacherId());
                        sessionInfoModel.setCampusID(list.get(position).getCampusID());
                        sessionInfoModel.setTimeTableID(list.get(position).getTimeTableID());
                        sessionInfoModel.setSections_ID(list.get(position).getSectionsID());
                        intent.putExtra("username",sessionInfoModel.getUsername());
                        intent.putExtra("color","grey");
                        intent.putExtra("CampusID",sessionInfoModel.getCampusID());
                        // int plus String concatenates: position 2 with day_name "Monday" sends
                        // "2Monday", the list index joined to the day, not the lecture number
                        // shown on the card.
                        intent.putExtra("LectureNo",position+day_name);
                        // The leading "" turns the CharSequence from getText into a String, so the
                        // activity receives these text fields as String extras.
                        intent.putExtra("Class_Prog_Name",""+holder.Class_Prog_Name.getText());
                        intent.putExtra("Subject_Name",""+holder.Subject_Name.getText());
                        intent.putExtra("Sections_ID",sessionInfoModel.getSections_ID());
                        intent.putExtra("CampusName",list.get(position).getCampusName());
                        intent.putExtra("TimeTableID",sessionInfoModel.getTimeTableID());
                        intent.putExtra("SectionName",""+holder.Sections_Name.getText().toString());
                        // FLAG_ACTIVITY_NEW_TASK lets startActivity work when context is not an
                        // Activity; FLAG_ACTIVITY_CLEAR_TOP removes activities stacked above an
                        // existing StudentAttendenceMarkActivity in the task instead of piling
                        // another on top.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(intent);
                    }
                });
            } else if (list.get(position).getColorName().equalsIgnoreCase("light")) {
                holder.relativeLayout.setBackgroundResource(R.drawable.btn_border_top_unmarked);
                holder.lec_rl.setOnClickListener (new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, StudentAttendenceMarkActivity.class);
                        SessionInfoModel  sessionInfoModel =    new SessionInfoModel();
                        sessionInfoModel.setUsername(teacherInfo.getTeacherUsername());
                        sessionInfoModel.setTeacher_id(teacherInfo.getTeacherId());
                        sessionInfoModel.setCampusID(list.get(position).getCampusID());
                        sessionInfoModel.setTimeTableID(list.get(position).getTimeTableID());
                        sessionInfoModel.setSections_ID(list.get(position).getSectionsID());
                        intent.putExtra("username",sessionInfoModel.getUsername());
                        // The activity receives the colour name written here in lower case,
                        // whatever casing the model used.
                        intent.putExtra("color","light");
                        intent.putExtra("CampusID",sessionInfoModel.getCampusID());
                        intent.putExtra("LectureNo",position+day_name);
                        intent.putExtra("Class_Prog_Name",""+holder.Class_Prog_Name.getText());
                        intent.putExtra("Subject_Name",""+holder.Subject_Name.getText());
                        intent.putExtra("Sections_ID",sessionInfoModel.getSections_ID());
                        intent.putExtra("CampusName",list.get(position).getCampusName());
                        intent.putExtra("TimeTableID",sessionInfoModel.getTimeTableID());
                        intent.putExtra("SectionName",""+holder.Sections_Name.getText().toString());
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(intent);
                    }
                });
            } else if (list.get(position).getColorName().equalsIgnoreCase("dark")) {
                holder.relativeLayout.setBackgroundResource(R.drawable.btn_border_top_approved);
                holder.lec_rl.setOnClickListener (new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, StudentAttendenceMarkActivity.class);
                        SessionInfoModel  sessionInfoModel =    new SessionInfoModel();
                        sessionInfoModel.setUsername(teacherInfo.getTeacherUsername());
                        sessionInfoModel.setTeacher_id(teacherInfo.getTeacherId());
                        sessionInfoModel.setCampusID(list.get(position).getCampusID());
                        sessionInfoModel.setTimeTableID(list.get(position).getTimeTableID());
                        sessionInfoModel.setSections_ID(list.get(position).getSectionsID());
                        intent.putExtra("username",sessionInfoModel.getUsername());
                        intent.putExtra("color","dark");
                        intent.putExtra("CampusID",sessionInfoModel.getCampusID());
                        intent.putExtra("LectureNo",position+day_name);
                        intent.putExtra("Class_Prog_Name",""+holder.Class_Prog_Name.getText());
                        intent.putExtra("Subject_Name",""+holder.Subject_Name.getText());
                        intent.putExtra("Sections_ID",sessionInfoModel.getSections_ID());
                        intent.putExtra("CampusName",list.get(position).getCampusName());
                        intent.putExtra("TimeTableID",sessionInfoModel.getTimeTableID());
                        intent.putExtra("SectionName",""+holder.Sections_Name.getText().toString());
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(intent);
                    }
                });
            }
            else if (list.get(position).getColorName().equalsIgnoreCase("greyo")) {
                holder.relativeLayout.setBackgroundResource(R.drawable.btn_border_top_offline);
                holder.lec_rl.setOnClickListener (new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, StudentAttendenceMarkActivity.class);
                        SessionInfoModel  sessionInfoModel = new SessionInfoModel();
                        sessionInfoModel.setUsername(teacherInfo.getTeacherUsername());
                        sessionInfoModel.setTeacher_id(teacherInfo.getTeacherId());
                        sessionInfoModel.setCampusID(list.get(position).getCampusID());
                        sessionInfoModel.setTimeTableID(list.get(position).getTimeTableID());
                        sessionInfoModel.setSections_ID(list.get(position).getSectionsID());
                        intent.putExtra("username",sessionInfoModel.getUsername());
                        intent.putExtra("color","greyo");
                        intent.putExtra("CampusID",sessionInfoModel.getCampusID());
                        intent.putExtra("LectureNo",position+day_name);
                        intent.putExtra("Class_Prog_Name",""+holder.Class_Prog_Name.getText());
                        intent.putExtra("Subject_Name",""+holder.Subject_Name.getText());
                        intent.putExtra("Sections_ID",sessionInfoModel.getSections_ID());
                        intent.putExtra("CampusName",list.get(position).getCampusName());
                        intent.putExtra("TimeTableID",sessionInfoModel.getTimeTableID());
                        intent.putExtra("SectionName",""+holder.Sections_Name.getText().toString());
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(intent);
                    }
                });
            }
        } else {
            Toast.makeText(context, ApplicationConstants.Try_AGAIN, Toast.LENGTH_SHORT).show();
        }


    }


    /**
     * A null list yields zero rows, so RecyclerView requests no binds for it.
     */
    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Each position is its own view type, so a holder and the listener set on it are reused only
     * for the same row; onCreateViewHolder's i argument receives this value.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout lec_rl;
        private TextView LectureNo;
        private TextView CampusName;
        private TextView Class_Prog_Name;
        private TextView Room_Name;
        private TextView TimeStartEnd;
        private TextView Subject_Name;
        private TextView Sections_Name;
        private RelativeLayout relativeLayout;

        public ViewHolder(View view) {
            super(view);
            relativeLayout = (RelativeLayout) view.findViewById(R.id.lec_rl);
            lec_rl = (RelativeLayout) view.findViewById(R.id.lec_rl);
            LectureNo = (TextView) view.findViewById(R.id.lec_no);
            CampusName = (TextView) view.findViewById(R.id.campus_label);
            // A TextView set to marquee ellipsizing scrolls only while selected, so this lets a
            // long campus name scroll if the layout asks for it.
            CampusName.setSelected(true);
            Class_Prog_Name = (TextView) view.findViewById(R.id.program);
            Room_Name = (TextView) view.findViewById(R.id.room_label);
            Sections_Name = (TextView) view.findViewById(R.id.section_label);
            TimeStartEnd = (TextView) view.findViewById(R.id.slot);
            Subject_Name = (TextView) view.findViewById(R.id.subject_name);
            // This replaces the lec_rl reference assigned above, so banner drawables set in
            // onBindViewHolder land on lecture_banner while clicks go to the lec_rl card.
            relativeLayout = (RelativeLayout) view.findViewById(R.id.lecture_banner);

        }
    }

}
