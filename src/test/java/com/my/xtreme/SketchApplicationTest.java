/*
 * Checks the application's default uncaught-exception handler. It must kill the process, exit with
 * status 2, and schedule an alarm whose pending intent opens DebugActivity with the stack trace,
 * causes included, in the error extra. The exit is turned into a SecurityException so the test can
 * go on. The report intent is then given to DebugActivity to check that the text is displayed.
 */
package com.my.xtreme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import java.security.Permission;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class SketchApplicationTest {

	/** Lets everything through but the handler's System.exit, which would end the test JVM. */
	private static final class NoExit extends SecurityManager {
		/**
		 * Allowing every other permission keeps the rest of the JVM working while this manager is
		 * installed.
		 */
		@Override
		public void checkPermission(Permission permission) {
		}

		@Override
		public void checkExit(int status) {
			throw new SecurityException("exit " + status);
		}
	}

	@Test
	public void uncaughtExceptionSchedulesTheCrashReport() {
		MainActivityTest.registerSounds();
		Application app = RuntimeEnvironment.getApplication();
		assertTrue(app instanceof SketchApplication);
		Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
		SecurityManager previous = System.getSecurityManager();
		// The manager is installed only around the handler call and the previous one is restored
		// in finally.
		System.setSecurityManager(new NoExit());
		try {
			// A nested cause is used so the report can be checked for both the outer message and
			// the inner cause.
			handler.uncaughtException(Thread.currentThread(), new IllegalStateException("outer", new RuntimeException("inner cause")));
			fail("the handler should end the process");
		} catch (SecurityException expected) {
			assertEquals("exit 2", expected.getMessage());
		} finally {
			System.setSecurityManager(previous);
		}
		// exit threw, so the kill recorded by ShadowProcess must have happened before the exit
		// call.
		assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
		ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
		// The next scheduled alarm's PendingIntent holds the saved intent for the crash screen.
		Intent report = shadowOf(alarms.getNextScheduledAlarm().operation).getSavedIntent();
		assertEquals(DebugActivity.class.getName(), report.getComponent().getClassName());
		String error = report.getStringExtra("error");
		assertTrue(error.contains("IllegalStateException: outer"));
		assertTrue(error.contains("RuntimeException: inner cause"));
		DebugActivity debug = Robolectric.buildActivity(DebugActivity.class, report).setup().get();
		assertEquals(error, ((TextView) debug.findViewById(R.id.tverror)).getText().toString());
	}
}
