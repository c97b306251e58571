package pgc.edu.pgcteacher.controller.utils;

import pgc.edu.pgcteacher.model.TeacherInfo;

/**
 * The signed-in teacher, set by Login and cleared by ApiUtils.logout.
 */
public class AppSingleton {
    private static TeacherInfo teacherInfo;

    public static TeacherInfo getTeacherInfo() {
        return teacherInfo;
    }

    public static void setTeacherInfo(TeacherInfo teacherInfo) {
        AppSingleton.teacherInfo = teacherInfo;
    }
}
