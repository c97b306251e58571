/*
 * onCreate wires the views and the button and then checks for a stored profile. signIn validates
 * the input, shows the loader and asks check_user, then hands off to signInEms or signInCms. Both
 * end in signedIn on success or refused on a rejection, and any thrown error goes to failed. All
 * replies are observed on the main thread, so these handlers touch views directly.
 */
package pgc.edu.pgcteacher.view.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import pgc.edu.pgcteacher.R;
import pgc.edu.pgcteacher.controller.utils.ApiUtils;
import pgc.edu.pgcteacher.controller.utils.AppSingleton;
import pgc.edu.pgcteacher.controller.utils.ApplicationConstants;
import pgc.edu.pgcteacher.controller.utils.ApplicationUtils;
import pgc.edu.pgcteacher.controller.utils.ComplexPreferences;
import pgc.edu.pgcteacher.controller.utils.SharedPrefUtil;
import pgc.edu.pgcteacher.model.LoginModelCMS;
import pgc.edu.pgcteacher.model.NewLoginPojo;
import pgc.edu.pgcteacher.model.Newlogin;
import pgc.edu.pgcteacher.model.ResponseType;
import pgc.edu.pgcteacher.model.TeacherInfo;
import pgc.edu.pgcteacher.model.User_check_sender;
import retrofit2.Response;

/**
 * The launcher. A stored profile with a user name goes straight on to the Dashboard; otherwise the
 * teacher signs in. check_user tells whether the user is an EMS teacher, who then signs in through
 * the EMS, anyone else through the CMS. A signed-in teacher is stored ("teacher_info"/"teacher"),
 * put in AppSingleton, and the role saved as "Role". Login stays under the Dashboard it opens, so that
 * a screen's logout (NEW_TASK|CLEAR_TOP to Login) clears the task down to a new Login.
 */
public class Login extends AppCompatActivity {
    private EditText username;
    private EditText password;
    private View loader;
    private ComplexPreferences complexPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is created before goOnIfSignedIn runs at the end of onCreate. It opens the same
        // "teacher_info" file that ApiUtils.logout clears.
        complexPreferences = ComplexPreferences.getComplexPreferences(this, "teacher_info", Context.MODE_PRIVATE);
        setContentView(R.layout.activity_login);
        username = findViewById(R.id.username);
        password = findViewById(R.id.password);
        loader = findViewById(R.id.loader);
        findViewById(R.id.login_btn).setOnClickListener(v -> signIn());
        // This runs after the click listener is set. With no usable stored profile it does
        // nothing, and the sign-in form stays.
        goOnIfSignedIn();
    }

    /** Back in front (the task brought back over the Dashboard's Back): a signed-in teacher goes on as at launch. */
    @Override
    protected void onRestart() {
        super.onRestart();
        // Needed because onCreate does not run again when the task returns here. After a logout
        // the profile is gone, so this does nothing.
        goOnIfSignedIn();
    }

    private void goOnIfSignedIn() {
        TeacherInfo stored = complexPreferences.getObject("teacher", TeacherInfo.class);
        // A profile with a null or empty user name counts as signed out.
        if (stored != null && stored.getTeacherUsername() != null && !stored.getTeacherUsername().isEmpty()) {
            // The singleton is filled from storage because its static field starts null in a new
            // process.
            AppSingleton.setTeacherInfo(stored);
            openDashboard();
        }
    }

    private void signIn() {
        // Only the user name is trimmed; the password is sent exactly as typed.
        String user = username.getText().toString().trim();
        String pass = password.getText().toString();
        if (user.isEmpty() || pass.isEmpty()) {
            Toast.makeText(this, "Please enter user name and password", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!ApplicationUtils.isNetworkConnected(this)) {
            Toast.makeText(this, ApplicationConstants.CONNECTION_FAILURE, Toast.LENGTH_SHORT).show();
            return;
        }
        // Only refused and failed hide the loader. On success it stays visible while the Dashboard
        // opens.
        loader.setVisibility(View.VISIBLE);
        ApiUtils.getApiInterface().check_user("check_user", new User_check_sender(user))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(value -> {
                    // Anything but an explicit true, whether an HTTP error, a null body, null data
                    // or a null ems, falls through to the CMS sign-in. Only a thrown error from
                    // check_user stops the flow here.
                    if (value.isSuccessful() && value.body() != null && value.body().getData() != null
                            && Boolean.TRUE.equals(value.body().getData().getEms())) {
                        signInEms(user, pass);
                    } else {
                        signInCms(user, pass);
                    }
                }, this::failed);
    }

    private void signInEms(String user, String pass) {
        ApiUtils.getApiInterface().getLoginDatanew("login", new Newlogin(user, pass))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(value -> {
                    NewLoginPojo body = value.body();
                    // A successful reply without data counts as a refusal, and its message text,
                    // when present, becomes the Toast.
                    if (value.isSuccessful() && body != null && body.getData() != null) {
                        signedIn(new TeacherInfo(body, pass));
                    } else {
                        refused(body != null && body.getMessage() != null ? body.getMessage().getText() : null);
                    }
                }, this::failed);
    }

    /**
     * The CMS knows its users with the domain every CMS request appends; the profile keeps the
     * bare user name.
     */
    private void signInCms(String user, String pass) {
        ApiUtils.getApiInterfaceCMS().getLoginData("TeacherPortalLogin.ashx", ApplicationConstants.Application_Version, "Teacher Portal",
                        ApplicationConstants.Device_IMEI, Build.MODEL, user + "@college.example", pass)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe((Response<List<LoginModelCMS>> value) -> {
                    // Only the first row of the list is read. An error, a null body or an empty
                    // list gives null, which leads to refused with the default text.
                    LoginModelCMS row = value.isSuccessful() && value.body() != null && !value.body().isEmpty() ? value.body().get(0) : null;
                    // Success needs a non-null code that ResponseType maps to SUCCESS. Any other
                    // code shows the row's own message.
                    if (row != null && row.getCode() != null && ResponseType.getTypeFromCode(row.getCode()) == ResponseType.SUCCESS) {
                        // The profile keeps the bare user name, not the one with the domain
                        // appended.
                        signedIn(new TeacherInfo(row.getTeacher_Name(), user, row.getTeacherID(), row.getRole_Name(), row.getSession_ID(), false, pass));
                    } else {
                        refused(row != null ? row.getMessage() : null);
                    }
                }, this::failed);
    }

    private void signedIn(TeacherInfo teacherInfo) {
        // The profile is committed synchronously before the singleton and the role are set. This
        // way the Dashboard and a later launch both find it.
        complexPreferences.putObject("teacher", teacherInfo);
        complexPreferences.commit();
        AppSingleton.setTeacherInfo(teacherInfo);
        // The role goes to a separate preferences file from the profile.
        new SharedPrefUtil().setSharedPrefValue(this, "Role", teacherInfo.getTeacher_Role());
        openDashboard();
    }

    private void refused(String message) {
        loader.setVisibility(View.GONE);
        // A null message falls back to Try_AGAIN.
        Toast.makeText(this, message != null ? message : ApplicationConstants.Try_AGAIN, Toast.LENGTH_SHORT).show();
    }

    private void failed(Throwable error) {
        // Every thrown error, such as a timeout or a lost connection, shows the same TIME_OUT
        // text. The error itself is neither shown nor logged.
        loader.setVisibility(View.GONE);
        Toast.makeText(this, ApplicationConstants.TIME_OUT, Toast.LENGTH_SHORT).show();
    }

    private void openDashboard() {
        Intent intent = new Intent(this, Dashboard.class);
        // If a Dashboard is already in the task, CLEAR_TOP closes the screens above it instead of
        // stacking a second one.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }
}
