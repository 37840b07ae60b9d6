package com.my.xtreme;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the stack trace that SketchApplication's crash handler puts in the "error" extra.
 */
public class DebugActivity extends AppCompatActivity {
	
	private TextView tverror;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.debug);
		tverror = (TextView) findViewById(R.id.tverror);
		tverror.setText(getIntent().getStringExtra("error"));
	}
}
