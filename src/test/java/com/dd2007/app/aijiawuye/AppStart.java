package com.dd2007.app.aijiawuye;

import android.app.Activity;
import android.content.Intent;

import com.dd2007.app.aijiawuye.MVP.activity.welcome.WelcomeActivity;

import org.junit.Test;

/**
 * The start command (README): opens the launcher activity as Android does, against the platform
 * stand-in, and prints each screen it reaches with the texts it shows. With the system property
 * start.login=phone-password a stored login is set first, as a previous login leaves it.
 */
public class AppStart extends AppTestBase {

    @Test
    public void start() throws Exception {
        String login = System.getProperty("start.login");
        if (login != null && !login.isEmpty()) {
            com.dd2007.app.aijiawuye.tools.DDSP.savePhonePassword(login);
        }
        Activity screen = launch(WelcomeActivity.class, new Intent(Intent.ACTION_MAIN));
        for (int i = 0; i < 5 && screen != null; i++) {
            System.out.println("screen: " + screen.getClass().getName());
            System.out.println("  shows: " + texts(screen));
            Intent next = nextStarted();
            screen = next == null ? null : follow(next);
        }
    }
}
