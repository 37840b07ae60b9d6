/*
 * Builds a band info screen with a social-link spinner, a three-row album list and two web views.
 * onCreate sets the layout, then initialize binds views and attaches listeners, then
 * initializeLogic fills the spinner labels and list rows and attaches adapters. Picking spinner
 * entries 1 to 3 opens an external page, and entry 4 plays a sound and shows a notice; the spinner
 * is then reset to its blank entry 0. Clicking an album row loads an embedded player page into
 * webview1. While that page loads, a timer task rotates ivloading, using the shared spin angle,
 * the spinTask field and _timer.
 */
package com.my.xtreme;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class MyrdininfoActivity extends AppCompatActivity {
	
	/**
	 * One timer is shared by every spin task. It is cancelled in onDestroy, after which it cannot
	 * schedule anything again.
	 */
	private Timer _timer = new Timer();
	/**
	 * Rotation angle in degrees, lowered by one on each tick. It is never reset, so it keeps
	 * growing more negative across page loads.
	 */
	private double spin = 0;
	
	private LinearLayout linear207;
	private LinearLayout linear109;
	private LinearLayout linear199;
	private LinearLayout linear203;
	private ImageView ivloading;
	private ScrollView vscroll1;
	private LinearLayout linear216;
	private LinearLayout linear110;
	private LinearLayout linear111;
	private TextView tvnamegrief;
	private Spinner spinner1;
	private LinearLayout linear202;
	private LinearLayout linear204;
	private ImageView imageview48;
	private ListView lvchydiscos;
	private TextView tvnamealbum;
	private LinearLayout linear205;
	private WebView webview1;
	private WebView webview2;
	private ImageView imageview49;
	private ImageView imageview50;
	private ImageView imageview51;
	private ImageView imageview52;
	private ImageView imageview53;
	
	/**
	 * Three rows whose "key" values are never read. Only the list size matters, giving the album
	 * list its three rows.
	 */
	private ArrayList<HashMap<String, Object>> maplist_albums = new ArrayList<>();
	/**
	 * Index 0 is blank so that a reset spinner shows nothing; indexes 1 to 4 match the branches in
	 * the selection listener.
	 */
	private ArrayList<String> social_links = new ArrayList<>();
	private Intent bandcamp = new Intent();
	private AlertDialog.Builder alerts;
	/**
	 * Released before each new create and again in onDestroy, so at most one player is held at a
	 * time.
	 */
	private MediaPlayer riff;
	private Intent activity = new Intent();
	private Intent you = new Intent();
	private Intent face = new Intent();
	private Intent reverb = new Intent();
	/**
	 * Holds the spin task from the most recent page start, so it can be cancelled later.
	 */
	private TimerTask spinTask;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		// The layout must be inflated before initialize looks up views by id.
		setContentView(R.layout.myrdininfo);
		initialize(_savedInstanceState);
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		
		linear207 = findViewById(R.id.linear207);
		linear109 = findViewById(R.id.linear109);
		linear199 = findViewById(R.id.linear199);
		linear203 = findViewById(R.id.linear203);
		ivloading = findViewById(R.id.ivloading);
		vscroll1 =  findViewById(R.id.vscroll1);
		linear216 = findViewById(R.id.linear216);
		linear110 = findViewById(R.id.linear110);
		linear111 = findViewById(R.id.linear111);
		tvnamegrief = findViewById(R.id.tvnamegrief);
		spinner1 = findViewById(R.id.spinner1);
		linear202 = findViewById(R.id.linear202);
		linear204 = findViewById(R.id.linear204);
		imageview48 = findViewById(R.id.imageview48);
		lvchydiscos =  findViewById(R.id.lvchydiscos);
		tvnamealbum = findViewById(R.id.tvnamealbum);
		linear205 = findViewById(R.id.linear205);
		webview1 =  findViewById(R.id.webview1);
		// JavaScript is enabled so the iframe player loaded later can run its scripts.
		webview1.getSettings().setJavaScriptEnabled(true);
		webview1.getSettings().setSupportZoom(true);
		webview2 =  findViewById(R.id.webview2);
		webview2.getSettings().setJavaScriptEnabled(true);
		webview2.getSettings().setSupportZoom(true);
		imageview49 = findViewById(R.id.imageview49);
		imageview50 = findViewById(R.id.imageview50);
		imageview51 = findViewById(R.id.imageview51);
		imageview52 = findViewById(R.id.imageview52);
		imageview53 = findViewById(R.id.imageview53);
		alerts = new AlertDialog.Builder(this);
		
		// Each branch first resets the selection to 0, which makes the same entry selectable
		// again; Spinner only reports a change of selection. The reset itself calls back with
		// position 0, which matches no branch.
		spinner1.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> _parent, View _view, int _position, long _id) {
				if (spinner1.getSelectedItemPosition() == 1) {
					spinner1.setSelection(0);
					((ArrayAdapter)spinner1.getAdapter()).notifyDataSetChanged();
					face.setAction(Intent.ACTION_VIEW);
					face.setData(Uri.parse("https://www.facebook.com/MyrddinCane/"));
					startActivity(face);
				}
				if (spinner1.getSelectedItemPosition() == 2) {
					spinner1.setSelection(0);
					((ArrayAdapter)spinner1.getAdapter()).notifyDataSetChanged();
					you.setAction(Intent.ACTION_VIEW);
					you.setData(Uri.parse("https://www.youtube.com/user/Wojtyla666"));
					startActivity(you);
				}
				if (spinner1.getSelectedItemPosition() == 3) {
					spinner1.setSelection(0);
					((ArrayAdapter)spinner1.getAdapter()).notifyDataSetChanged();
					reverb.setAction(Intent.ACTION_VIEW);
					reverb.setData(Uri.parse("https://www.reverbnation.com/myrddincane"));
					startActivity(reverb);
				}
				if (spinner1.getSelectedItemPosition() == 4) {
					spinner1.setSelection(0);
					((ArrayAdapter)spinner1.getAdapter()).notifyDataSetChanged();
					// Releasing the previous player before creating a new one keeps repeated picks
					// from stacking up players.
					if (riff != null) riff.release();
					riff = MediaPlayer.create(getApplicationContext(), R.raw.dethbleep);
					riff.setLooping(false);
					riff.start();
					alerts.setTitle("Oops!!!");
					alerts.setMessage("This band has not reported their representation on SoundCloud.\n\nEsta banda no ha informado de su representaci\u00f3n en SoundCloud.");
					alerts.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface _dialog, int _which) {
							activity.setClass(getApplicationContext(), PorfiriainfoActivity.class);
							
						}
					});
					alerts.create().show();
				}
			}
			
			@Override
			public void onNothingSelected(AdapterView<?> _parent) {
				
			}
		});
		
		// Positions 0 to 2 each load a data: URL wrapping an iframe player, with a different
		// iframe height per album. Each also sets the title text and an opaque amber background
		// (ARGB 0xFFFFB300), and keeps webview2 invisible.
		lvchydiscos.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> _parent, View _view, int _position, long _id) {
				if (_position == 0) {
					webview1.setVisibility(View.VISIBLE);
					webview2.setVisibility(View.INVISIBLE);
					webview1.loadUrl("data:text/html,<html><body><iframe style=\"border: 0; width: 100%; height: 720px;\" src=\"https://bandcamp.com/EmbeddedPlayer/album=4229222379/size=large/bgcol=333333/linkcol=0f91ff/transparent=true/\" seamless><a href=\"http://myrddincane.bandcamp.com/album/the-bornless-one\">The Bornless One by Myrddin Cane</a></iframe></body></html>");
					tvnamealbum.setText("The Bornless One");
					// Prefers cached resources and falls back to the network when nothing is
					// cached.
					webview1.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
					((BaseAdapter)lvchydiscos.getAdapter()).notifyDataSetChanged();
					tvnamealbum.setBackgroundColor(0xFFFFB300);
				}
				if (_position == 1) {
					webview1.setVisibility(View.VISIBLE);
					webview2.setVisibility(View.INVISIBLE);
					webview1.loadUrl("data:text/html,<html><body><iframe style=\"border: 0; width: 100%; height: 621px;\" src=\"https://bandcamp.com/EmbeddedPlayer/album=2755943602/size=large/bgcol=333333/linkcol=0f91ff/transparent=true/\" seamless><a href=\"http://myrddincane.bandcamp.com/album/i-am-providence-vol-i\">I am Providence (vol.I) by Myrddin Cane</a></iframe></body></html>");
					tvnamealbum.setText("I am Providence (vol.I)");
					webview1.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
					((BaseAdapter)lvchydiscos.getAdapter()).notifyDataSetChanged();
					tvnamealbum.setBackgroundColor(0xFFFFB300);
				}
				if (_position == 2) {
					webview1.setVisibility(View.VISIBLE);
					webview2.setVisibility(View.INVISIBLE);
					webview1.loadUrl("data:text/html,<html><body><iframe style=\"border: 0; width: 100%; height: 654px;\" src=\"https://bandcamp.com/EmbeddedPlayer/album=2714168991/size=large/bgcol=333333/linkcol=0f91ff/transparent=true/\" seamless><a href=\"http://myrddincane.bandcamp.com/album/i-am-providence-vol-ii\">I am Providence ( vol.II ) by Myrddin Cane</a></iframe></body></html>");
					tvnamealbum.setText("I am Providence (vol.II)");
					webview1.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
					((BaseAdapter)lvchydiscos.getAdapter()).notifyDataSetChanged();
					tvnamealbum.setBackgroundColor(0xFFFFB300);
				}
			}
		});
		
		// Loading indicator: a page start hides webview1, shows ivloading, dims both views and
		// starts spinning. Page finish undoes each of these steps.
		webview1.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageStarted(WebView _view, String _url, Bitmap _favicon) {
				webview1.setVisibility(View.GONE);
				ivloading.setVisibility(View.VISIBLE);
				webview1.setAlpha(0.5F);
				webview2.setAlpha(0.5F);
				// Cancels any earlier task before the field is overwritten; otherwise that task
				// would keep running with no reference left to stop it.
				if (spinTask != null) spinTask.cancel();
				// spin the loading icon until the page has finished
				spinTask = new TimerTask() {
					@Override
					public void run() {
						// TimerTask runs on the timer's background thread, so the rotation is
						// posted to the UI thread.
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								spin = spin - 1;
								ivloading.setRotation((float)spin);
							}
						});
					}
				};
				// Starts at once and repeats every 5 ms, which is about 200 ticks and -200 degrees
				// per second.
				_timer.scheduleAtFixedRate(spinTask, 0, 5);
				super.onPageStarted(_view, _url, _favicon);
			}
			
			@Override
			public void onPageFinished(WebView _view, String _url) {
				webview1.setVisibility(View.VISIBLE);
				ivloading.setVisibility(View.INVISIBLE);
				webview1.setAlpha(1.0F);
				webview2.setAlpha(1.0F);
				// This cancels only the task created by the most recent onPageStarted, since each
				// start replaces the spinTask field.
				spinTask.cancel();
				super.onPageFinished(_view, _url);
			}
		});
		
		// Both callbacks only defer to the default client, so webview2 gets no loading indicator.
		webview2.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageStarted(WebView _view, String _url, Bitmap _favicon) {
				super.onPageStarted(_view, _url, _favicon);
			}
			
			@Override
			public void onPageFinished(WebView _view, String _url) {
				super.onPageFinished(_view, _url);
			}
		});
	}
	
	private void initializeLogic() {
		// Start state: the loader is hidden, webview1 is invisible but keeps its layout space, and
		// webview2 takes no space.
		ivloading.setVisibility(View.INVISIBLE);
		webview1.setVisibility(View.INVISIBLE);
		webview2.setVisibility(View.GONE);
		HashMap<String, Object> _item = new HashMap<>();
		_item.put("key", "1");
		maplist_albums.add(_item);
		
		HashMap<String, Object> _item1 = new HashMap<>();
		_item1.put("key", "1");
		maplist_albums.add(_item1);
		
		HashMap<String, Object> _item2 = new HashMap<>();
		_item2.put("key", "1");
		maplist_albums.add(_item2);
		
		social_links.add("");
		social_links.add("Facebook");
		social_links.add("Youtube");
		social_links.add("Reverbnation");
		social_links.add("SoundCloud");
		// The dropdown item layout is used for both the closed spinner and its open list.
		spinner1.setAdapter(new ArrayAdapter<String>(getBaseContext(), android.R.layout.simple_spinner_dropdown_item, social_links));
		spinner1.setSelection(0);
		((ArrayAdapter)spinner1.getAdapter()).notifyDataSetChanged();
		// Row text comes from the position in getView, not from the map contents.
		lvchydiscos.setAdapter(new LvchydiscosAdapter(maplist_albums));
	}
	
	@Override
	protected void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
		super.onActivityResult(_requestCode, _resultCode, _data);
	}
	
	/**
	 * Clears webview1's cache and history, then finishes directly instead of calling the default
	 * back handling.
	 */
	@Override
	public void onBackPressed() {
		webview1.clearCache(true);
		webview1.clearHistory();
		finish();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Returning from an external page shows the blank entry again. Selecting 0 matches no
		// listener branch, so this opens nothing.
		spinner1.setSelection(0);
		((ArrayAdapter)spinner1.getAdapter()).notifyDataSetChanged();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Cancelling the timer stops every scheduled spin task, including one still running.
		_timer.cancel();
		if (riff != null) riff.release();
	}
	
	@Deprecated
	public void showMessage(String _s) {
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	
	@Deprecated
	public int getLocationX(View _v) {
		int _location[] = new int[2];
		// getLocationInWindow fills the array as [x, y] relative to the window.
		_v.getLocationInWindow(_location);
		return _location[0];
	}
	
	@Deprecated
	public int getLocationY(View _v) {
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[1];
	}
	
	@Deprecated
	public int getRandom(int _min, int _max) {
		Random random = new Random();
		// The bounds are inclusive. For example, min 2 and max 5 give nextInt(4), which is 0 to 3,
		// plus 2, which is 2 to 5.
		return random.nextInt(_max - _min + 1) + _min;
	}
	
	@Deprecated
	public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
		ArrayList<Double> _result = new ArrayList<Double>();
		SparseBooleanArray _arr = _list.getCheckedItemPositions();
		// Only keys whose value is true are added, as doubles. For example, {1:true, 3:false,
		// 4:true} yields [1.0, 4.0].
		for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
			if (_arr.valueAt(_iIdx))
			_result.add((double)_arr.keyAt(_iIdx));
		}
		return _result;
	}
	
	@Deprecated
	public float getDip(int _input) {
		// Converts dp to pixels using the display density. For example, density 2.0 turns 16 into
		// 32.0.
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
	}
	
	@Deprecated
	public int getDisplayWidthPixels() {
		return getResources().getDisplayMetrics().widthPixels;
	}
	
	@Deprecated
	public int getDisplayHeightPixels() {
		return getResources().getDisplayMetrics().heightPixels;
	}
	
	/**
	 * Stores the list reference it is given, so changes to maplist_albums show up after
	 * notifyDataSetChanged.
	 */
	public class LvchydiscosAdapter extends BaseAdapter {
		
		ArrayList<HashMap<String, Object>> _data;
		
		public LvchydiscosAdapter(ArrayList<HashMap<String, Object>> _arr) {
			_data = _arr;
		}
		
		@Override
		public int getCount() {
			return _data.size();
		}
		
		@Override
		public HashMap<String, Object> getItem(int _index) {
			return _data.get(_index);
		}
		
		@Override
		public long getItemId(int _index) {
			return _index;
		}
		
		@Override
		public View getView(final int _position, View _v, ViewGroup _container) {
			// The inflater is fetched on every call, but a layout is inflated only when no
			// recycled view is passed in.
			LayoutInflater _inflater = (LayoutInflater) getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View _view = _v;
			if (_view == null) {
				_view = _inflater.inflate(R.layout.listcustom_albums, null);
			}
			
			final LinearLayout linear1 = _view.findViewById(R.id.linear1);
			final TextView tvnamebindalbum = _view.findViewById(R.id.tvnamebindalbum);
			final LinearLayout linear2 = _view.findViewById(R.id.linear2);
			final ImageView ivcheckalbum = _view.findViewById(R.id.ivcheckalbum);
			
			// Titles are chosen by position. A row past 2 would keep whatever text its recycled
			// view already had.
			if (_position == 0) {
				tvnamebindalbum.setText("The Bornless One");
			}
			if (_position == 1) {
				tvnamebindalbum.setText("I am Providence (vol.I)");
			}
			if (_position == 2) {
				tvnamebindalbum.setText("I am Providence (vol.II)");
			}
			
			return _view;
		}
	}
}
