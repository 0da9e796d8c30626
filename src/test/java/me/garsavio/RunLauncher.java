package me.garsavio;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/** The README's start command (mvn -q test-compile exec:java): runs LaunchApp, then ends the JVM. */
public class RunLauncher {
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(LaunchApp.class);
        for (Failure failure : result.getFailures()) {
            // JUnitCore.runClasses prints nothing, so these traces are the only sign of a failure.
            System.out.println(failure.getTrace());
        }
        // Robolectric's main thread is not a daemon: exec:java would wait for it forever.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
