package com.talsalio.superior;

import android.app.Activity;

import com.talsalio.superior.testing.AppTestBase;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * The README's start command: starts the stand-in server, launches the app under Robolectric as the Android
 * launcher would and prints what the screen shows. Not a test (surefire's name patterns leave it out).
 */
public class StartApp extends AppTestBase {
    @Test
    public void start() throws Exception {
        System.out.println("Server: " + server.baseUrl());
        Activity screen = Screen.launch(app);
        System.out.println("---- screen ----\n" + Screen.describe(screen) + "----------------");
    }

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(StartApp.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
