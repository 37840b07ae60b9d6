/*
 * Screen that only inflates the bandinfo layout when created, with no fields, listeners or further
 * logic.
 */
package com.my.xtreme;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class BandinfoActivity extends AppCompatActivity {
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.bandinfo);
	}
}
