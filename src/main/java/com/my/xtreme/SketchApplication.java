/*
 * Installs a process-wide handler at startup that turns any uncaught exception into a launch of
 * DebugActivity. The handler writes the whole chain of stack traces to text and puts it in an
 * intent extra named "error". It then hands that intent to the alarm service as a one-shot pending
 * intent and kills the process.
 */
package com.my.xtreme;

import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import java.io.PrintWriter;
import java.io.StringWriter;

public class SketchApplication extends Application {


	private Thread.UncaughtExceptionHandler uncaughtExceptionHandler;

	@Override
	public void onCreate() {
		// The earlier default handler is saved before it is replaced.
		uncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
		Thread.UncaughtExceptionHandler handler = new Thread.UncaughtExceptionHandler() {
			@Override
			public void uncaughtException(Thread t, Throwable e) {
				Intent intent = new Intent(getApplicationContext(), DebugActivity.class);
				// FLAG_ACTIVITY_CLEAR_TASK makes the report screen start in place of any existing
				// task.
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
				intent.putExtra("error", getStackTrace(e));
				// FLAG_ONE_SHOT lets this pending intent be sent only once.
				PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 11111, intent, PendingIntent.FLAG_ONE_SHOT);
				AlarmManager mg = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
				mg.set(AlarmManager.ELAPSED_REALTIME, 1000, pendingIntent);
				android.os.Process.killProcess(android.os.Process.myPid());
				System.exit(2);
				uncaughtExceptionHandler.uncaughtException(t, e);
			}
		};
		Thread.setDefaultUncaughtExceptionHandler(handler);
		super.onCreate();
	}

	private String getStackTrace(Throwable e) {
		Throwable current = e;
		// Prints e and then each cause in turn into one StringWriter, so the text holds every
		// trace in the chain.
		StringWriter sw = new StringWriter();
		PrintWriter pw = new PrintWriter(sw);
		while (current != null) {
			current.printStackTrace(pw);
			current = current.getCause();
		}
		String result = sw.toString();
		pw.close();
		return result;
	}
}
