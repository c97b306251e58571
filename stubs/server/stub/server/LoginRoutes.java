// Stand-in for the app's two web services (EMS and CMS), written for this project: not the real back end.
package stub.server;

import java.util.List;
import java.util.Map;
import java.util.UUID;

import static stub.server.Reply.*;

/**
 * Sign-in and sign-out. A JSON body gets the EMS reply, a form body the CMS one, whatever name the app uses, so the
 * login and logout handlers answer under several names. Each teacher signs in only on their own back end.
 */
final class LoginRoutes {
    private LoginRoutes() {}

    static void register(Map<String, Route> m, Db db) {
        // check_user (EMS, User_check_sender {User_name}): is this user an EMS teacher?
        m.put("check_user", r -> {
            Db.Teacher t = db.teacherByUser(r.user("User_name"));
            return ems(row("User_name", r.f("User_name"), "ems", t != null && t.ems, "found", t != null),
                    "Check user", t == null ? "Unknown user" : t.ems ? "EMS user" : "CMS user", t == null ? REFUSED : OK);
        });
        Route login = r -> r.body.isJsonObject() ? emsLogin(db, r) : cmsLogin(db, r);
        for (String n : List.of("login", "getLoginDatanew", "TeacherPortalLogin.ashx", "getLoginData")) m.put(n, login);
        Route logout = r -> r.body.isJsonObject() ? emsLogout(db, r) : cmsLogout(db, r);
        for (String n : List.of("logout", "logoutems", "TeacherPortalLogout.ashx")) m.put(n, logout);
        // session_checker (EMS, Check_sender {Teacher_ID, device_Id})
        m.put("session_checker", r -> {
            boolean on = db.sessions.containsKey(r.f("Teacher_ID"));
            return ems(row("Status", on ? "1" : "0", "Message", on ? "Session active" : "No active session"),
                    "Session", on ? "Session active" : "No active session", on ? OK : REFUSED);
        });
    }

    private static Db.Teacher check(Db db, String user, String password, boolean ems) {
        Db.Teacher t = db.teacherByUser(user);
        return t != null && t.ems == ems && t.password.equals(password) ? t : null;
    }

    private static String open(Db db, Db.Teacher t) {
        String sid = UUID.randomUUID().toString();
        db.sessions.put(t.id, sid);
        return sid;
    }

    /** EMS: Newlogin body → NewLoginPojo {"data":{teacher (user name), teacherID, sessionID, userName (full name)}}; refusal: data absent. */
    private static Object emsLogin(Db db, Req r) {
        Db.Teacher t = check(db, r.user("User_name", "UserName", "username", "user", "email"),
                r.f("Password", "User_Password", "pass"), true);
        if (t == null) return ems(null, "Login failed", "Invalid user name or password", REFUSED);
        return ems(row("teacher", t.username, "teacherID", t.id, "sessionID", open(db, t), "userName", t.name),
                "Login", "Welcome " + t.name, OK);
    }

    /** CMS: form User_name, User_Password → [LoginModelCMS]; Code 900 success, 903 invalid user name or password. */
    private static Object cmsLogin(Db db, Req r) {
        Db.Teacher t = check(db, r.user("User_name"), r.f("User_Password", "Password"), false);
        if (t == null) return List.of(row("Code", "903", "Message", "Invalid user name or password"));
        return List.of(row("Session_ID", open(db, t), "Teacher_Name", t.name, "Role_Name", t.role,
                "Code", "900", "Message", "Login successful", "TeacherID", t.id));
    }

    /** EMS: Logout_sender {Teacher_ID} → Logout_receiver {"data":{"Message","Status"},"message"}. */
    private static Object emsLogout(Db db, Req r) {
        boolean was = db.sessions.remove(r.f("Teacher_ID")) != null;
        String text = was ? "Logged out" : "No active session";
        return ems(row("Message", text, "Status", was ? "1" : "0"), "Logout", text, OK);
    }

    /** CMS: form User_name → [LogoutModel {Session_ID, Role_Name, Code, Message}]. */
    private static Object cmsLogout(Db db, Req r) {
        Db.Teacher t = db.teacherByUser(r.user("User_name"));
        if (t == null) return List.of(row("Code", "903", "Message", "Unknown user"));
        String sid = db.sessions.remove(t.id);
        return List.of(row("Session_ID", sid, "Role_Name", t.role, "Code", "900", "Message", "Logged out"));
    }
}
