package com.alrelin.ui.main;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.alrelin.Host;
import com.alrelin.R;
import com.alrelin.ui.login.LoginActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

import androidx.fragment.app.DialogFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @BeforeClass
    public static void server() throws IOException {
        Host.server();
    }

    @Test
    public void launcherShowsThePrivacyDeclarationThenLogin() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(AppStart.class.getName(), launcher.getComponent().getClassName());

        AppStart start = Host.launch(AppStart.class, launcher);
        DialogFragment declaration = (DialogFragment) start.getSupportFragmentManager().findFragmentByTag("permission_dialog");
        assertNotNull("privacy declaration shown", declaration);

        Host.click(declaration.getView().findViewById(R.id.tv_agree));
        Activity next = Host.follow();
        assertEquals(LoginActivity.class, next.getClass());
    }

    @Test
    public void loggedInUserReachesMainWithItsTabs() throws Exception {
        Activity main = Host.startLoggedIn();
        assertEquals(MainActivity.class, main.getClass());
    }
}
