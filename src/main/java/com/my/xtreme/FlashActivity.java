/*
 * Splash screen that schedules a Timer task two seconds after it is created. The task runs on the
 * timer's own thread, so it switches to the UI thread before calling finish. Destroying the screen
 * cancels the timer, which drops the task if it has not fired yet.
 */
package com.my.xtreme;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Timer;
import java.util.TimerTask;

/**
 * The splash that MainActivity starts over itself; it closes by itself after two seconds.
 */
public class FlashActivity extends AppCompatActivity {
	
	private Timer _timer = new Timer();
	
	private TimerTask time;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.flash);
		time = new TimerTask() {
			@Override
			public void run() {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						finish();
					}
				});
			}
		};
		_timer.schedule(time, 2000);
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		_timer.cancel();
	}
}
