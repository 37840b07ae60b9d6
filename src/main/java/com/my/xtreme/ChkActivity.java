/*
 * Shows a fixed list of five releases and, when one is tapped, loads two embedded players for it
 * into two WebViews. A spinner offers four social pages that open outside the app. Setup runs once
 * from onCreate: initialize binds views and installs listeners, then initializeLogic fills the
 * backing lists and attaches the adapters, so every listener exists before any adapter selects an
 * item. Both WebViews share one Timer, one spinTask field and one loading icon: a page start hides
 * its view and spins the icon, and a finish shows the view and stops the spin. List rows carry no
 * data of their own, so the row position alone picks the title shown and the players loaded.
 */
package com.my.xtreme;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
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

public class ChkActivity extends AppCompatActivity {
	
	/**
	 * The one Timer shared by both WebView clients for the spin animation; once onDestroy cancels
	 * it, it can no longer schedule tasks.
	 */
	private Timer _timer = new Timer();
	
	private LinearLayout linear1;
	private LinearLayout linear207;
	private LinearLayout linear109;
	private LinearLayout linear199;
	private LinearLayout linear203;
	private ImageView ivloading;
	private ScrollView vscroll1;
	private LinearLayout linear212;
	private LinearLayout linear110;
	private LinearLayout linear111;
	private TextView tvnamegrief;
	private Spinner spinner1;
	private LinearLayout linear202;
	private LinearLayout linear204;
	private ImageView ivlogochk;
	private ListView lvchydiscos;
	private TextView tvclicknamealbum;
	private LinearLayout linear205;
	private WebView webview1;
	private WebView webview2;
	private ImageView imageview6;
	private ImageView imageview7;
	private ImageView imageview8;
	private ImageView imageview9;
	private ImageView imageview10;
	
	/**
	 * Rotation angle in degrees applied to ivloading; it only ever decreases and is never reset,
	 * so the icon starts each load from its last angle.
	 */
	private double spin = 0;
	private ArrayList<HashMap<String, Object>> maplist_albums = new ArrayList<>();
	/**
	 * Spinner labels; each entry's index is the position the selection listener tests, so the
	 * blank entry at 0 opens nothing, and reordering this list changes which link each label
	 * opens.
	 */
	private ArrayList<String> social_list = new ArrayList<>();
	
	/**
	 * These intents are reused on every selection: action and data are set again each time before
	 * startActivity.
	 */
	private Intent facebook = new Intent();
	private Intent you = new Intent();
	private Intent reverb = new Intent();
	private Intent sound = new Intent();
	private Intent bandcamp = new Intent();
	private Intent activity = new Intent();
	/**
	 * The rotation task scheduled most recently, shared by both WebView clients; a page start in
	 * either view cancels the previous task before replacing it.
	 */
	private TimerTask spinTask;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.chk);
		initialize(_savedInstanceState);
		initializeLogic();
	}
	
	/**
	 * Binds every view from R.layout.chk and installs the spinner, list and WebView listeners; it
	 * must run after setContentView, or findViewById returns null.
	 */
	private void initialize(Bundle _savedInstanceState) {
		linear1 = (LinearLayout) findViewById(R.id.linear1);
		linear207 = (LinearLayout) findViewById(R.id.linear207);
		linear109 = (LinearLayout) findViewById(R.id.linear109);
		linear199 = (LinearLayout) findViewById(R.id.linear199);
		linear203 = (LinearLayout) findViewById(R.id.linear203);
		ivloading = (ImageView) findViewById(R.id.ivloading);
		vscroll1 = (ScrollView) findViewById(R.id.vscroll1);
		linear212 = (LinearLayout) findViewById(R.id.linear212);
		linear110 = (LinearLayout) findViewById(R.id.linear110);
		linear111 = (LinearLayout) findViewById(R.id.linear111);
		tvnamegrief = (TextView) findViewById(R.id.tvnamegrief);
		spinner1 = (Spinner) findViewById(R.id.spinner1);
		linear202 = (LinearLayout) findViewById(R.id.linear202);
		linear204 = (LinearLayout) findViewById(R.id.linear204);
		ivlogochk = (ImageView) findViewById(R.id.ivlogochk);
		lvchydiscos = (ListView) findViewById(R.id.lvchydiscos);
		tvclicknamealbum = (TextView) findViewById(R.id.tvclicknamealbum);
		linear205 = (LinearLayout) findViewById(R.id.linear205);
		webview1 = (WebView) findViewById(R.id.webview1);
		// Scripts are enabled so the players inside the loaded iframes can run; zoom support lets
		// the user pinch the page.
		webview1.getSettings().setJavaScriptEnabled(true);
		webview1.getSettings().setSupportZoom(true);
		webview2 = (WebView) findViewById(R.id.webview2);
		webview2.getSettings().setJavaScriptEnabled(true);
		webview2.getSettings().setSupportZoom(true);
		imageview6 = (ImageView) findViewById(R.id.imageview6);
		imageview7 = (ImageView) findViewById(R.id.imageview7);
		imageview8 = (ImageView) findViewById(R.id.imageview8);
		imageview9 = (ImageView) findViewById(R.id.imageview9);
		imageview10 = (ImageView) findViewById(R.id.imageview10);
		
		spinner1.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> _parent, View _view, int _position, long _id) {
				// Position 0 is the blank entry, selected at start and again in onResume, so it
				// matches no branch and nothing opens. The position is read back from the spinner,
				// which equals _position here.
				if (spinner1.getSelectedItemPosition() == 1) {
					// ACTION_VIEW with an https Uri hands the link to whatever app handles it,
					// such as a browser; startActivity throws ActivityNotFoundException if no app
					// does.
					facebook.setAction(Intent.ACTION_VIEW);
					facebook.setData(Uri.parse("https://www.facebook.com/sampleband/"));
					startActivity(facebook);
				}
				if (spinner1.getSelectedItemPosition() == 2) {
					you.setAction(Intent.ACTION_VIEW);
					you.setData(Uri.parse("https://www.youtube.com/channel/SAMPLE_CHANNEL_ID?view_as=subscriber"));
					startActivity(you);
				}
				if (spinner1.getSelectedItemPosition() == 3) {
					reverb.setAction(Intent.ACTION_VIEW);
					reverb.setData(Uri.parse("https://www.reverbnation.com/sampleband"));
					startActivity(reverb);
				}
				if (spinner1.getSelectedItemPosition() == 4) {
					sound.setAction(Intent.ACTION_VIEW);
					sound.setData(Uri.parse("https://m.soundcloud.com/sample-band?locale=en"));
					startActivity(sound);
				}
			}
			
			@Override
			public void onNothingSelected(AdapterView<?> _parent) {
				
			}
		});
		
		lvchydiscos.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> _parent, View _view, int _position, long _id) {
				// Each position from 0 to 4 runs the same steps with its own title, Bandcamp embed
				// and Spotify embed; any other position changes nothing.
				if (_position == 0) {
					// Both views are made visible here, but each loadUrl triggers onPageStarted,
					// which hides that view again until its page finishes.
					webview1.setVisibility(View.VISIBLE); 
					webview2.setVisibility(View.VISIBLE); 
					tvclicknamealbum.setText("Hybris (Demo)");
					webview1.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
					// The data: URL makes the HTML string itself the page; that page holds only an
					// iframe, so the player content comes from the iframe's own https source.
					webview2.loadUrl("data:text/html," +"<html><body><iframe src=\"https://open.spotify.com/embed/album/40hTifZK85qKPOKGFgM7UF\" width=\"100%\" height=\"330\" frameborder=\"0\" allowtransparency=\"true\" allow=\"encrypted-media\"></iframe></body></html>");
					webview1.loadUrl("data:text/html," +"<html><body><iframe style=\"border:0; width: 100%; height: 621px;\" src=\"https://bandcamp.com/EmbeddedPlayer/album=3232443165/size=large/bgcol=333333/linkcol=0f91ff/transparent=true/\" seamless><a href=\"http://sampleband.example/album/hybris-demo-2017\">Hybris (Demo 2017) by Sample Band</a></iframe></body></html>");
					webview2.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
					// Cache and back history are wiped for both views on every tap, just as
					// onBackPressed does when leaving, so neither view keeps entries from earlier
					// taps.
					webview1.clearCache(true);
					webview1.clearHistory();
					webview2.clearCache(true);
					webview2.clearHistory();
					((BaseAdapter)lvchydiscos.getAdapter()).notifyDataSetChanged();
					// Opaque ARGB colour (alpha FF) marking the header once a release is chosen;
					// every branch sets the same colour and nothing clears it.
					tvclicknamealbum.setBackgroundColor(0xFFFFB300);
				}
				if (_position == 1) {
					webview1.setVisibility(View.VISIBLE); 
					webview2.setVisibility(View.VISIBLE); 
					tvclicknamealbum.setText("Holy Geometry (Instrumental)");
					webview1.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
					webview1.loadUrl("data:text/html," +"<html><body><iframe style=\"border: 0; width: 100%; height: 555px;\" src=\"https://bandcamp.com/EmbeddedPlayer/album=1424194336/size=large/bgcol=333333/linkcol=0f91ff/transparent=true/\" seamless><a href=\"http://sampleband.example/album/holy-geometry-ep-instrumental-2017\">Holy Geometry (EP Instrumental 2017) by Sample Band</a></iframe></body></html>");
					webview2.loadUrl("data:text/html," +"<html><body><iframe src=\"https://open.spotify.com/embed/album/3oba9FBwYqSfEc2JZHGpXj\" width=\"100%\" height=\"330\" frameborder=\"0\" allowtransparency=\"true\" allow=\"encrypted-media\"></iframe></body></html>");
					webview2.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
					webview1.clearCache(true);
					webview1.clearHistory();
					webview2.clearCache(true);
					webview2.clearHistory();
					((BaseAdapter)lvchydiscos.getAdapter()).notifyDataSetChanged();
					tvclicknamealbum.setBackgroundColor(0xFFFFB300);
				}
				if (_position == 2) {
					webview1.setVisibility(View.VISIBLE); 
					webview2.setVisibility(View.VISIBLE); 
					tvclicknamealbum.setText("UD");
					webview1.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
					webview1.loadUrl("data:text/html," +"<html><body><iframe style=\"border: 0; width: 100%; height: 621px;\" src=\"https://bandcamp.com/EmbeddedPlayer/album=1947647686/size=large/bgcol=333333/linkcol=0f91ff/transparent=true/\" seamless><a href=\"http://sampleband.example/album/ud-2018\">UD (2018) by Sample Band</a></iframe></body></html>");
					webview2.loadUrl("data:text/html," +"<html><body><iframe src=\"https://open.spotify.com/embed/album/7bhVxyqtpWf472gcxMz5NT\" width=\"100%\" height=\"330\" frameborder=\"0\" allowtransparency=\"true\" allow=\"encrypted-media\"></iframe></body></html>");
					webview2.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
					webview1.clearCache(true);
					webview1.clearHistory();
					webview2.clearCache(true);
					webview2.clearHistory();
					((BaseAdapter)lvchydiscos.getAdapter()).notifyDataSetChanged();
					tvclicknamealbum.setBackgroundColor(0xFFFFB300);
				}
				if (_position == 3) {
					webview1.setVisibility(View.VISIBLE); 
					webview2.setVisibility(View.VISIBLE); 
					tvclicknamealbum.setText("Sumerian Tales (Instrumental)");
					webview1.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
					webview1.loadUrl("data:text/html," +"<html><body><iframe style=\"border: 0; width: 100%; height: 687px;\" src=\"https://bandcamp.com/EmbeddedPlayer/album=2618627537/size=large/bgcol=333333/linkcol=0f91ff/transparent=true/\" seamless><a href=\"http://sampleband.example/album/sumerian-tales-instrumental-2018\">Sumerian tales (Instrumental 2018) by Sample Band</a></iframe></body></html>");
					webview2.loadUrl("data:text/html," +"<html><body><iframe src=\"https://open.spotify.com/embed/album/6BSFy5aQJP8LPuAldLpm4P\" width=\"100%\" height=\"330\" frameborder=\"0\" allowtransparency=\"true\" allow=\"encrypted-media\"></iframe></body></html>");
					webview2.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
					webview1.clearCache(true);
					webview1.clearHistory();
					webview2.clearCache(true);
					webview2.clearHistory();
					((BaseAdapter)lvchydiscos.getAdapter()).notifyDataSetChanged();
					tvclicknamealbum.setBackgroundColor(0xFFFFB300);
				}
				if (_position == 4) {
					webview1.setVisibility(View.VISIBLE); 
					webview2.setVisibility(View.VISIBLE); 
					tvclicknamealbum.setText("H.O.R.G. (Single)");
					webview1.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
					webview1.loadUrl("data:text/html," +"<html><body><iframe style=\"border: 0; width: 100%; height: 442px;\" src=\"https://bandcamp.com/EmbeddedPlayer/track=4104156354/size=large/bgcol=333333/linkcol=0f91ff/tracklist=false/transparent=true/\" seamless><a href=\"http://sampleband.example/track/h-o-r-g-single-2018\">H.O.R.G. (Single 2018) by Sample Band</a></iframe></body></html>");
					webview2.loadUrl("data:text/html," +"<html><body><iframe src=\"https://open.spotify.com/embed/album/1M4cz3Ae1FftR8fX1OEPSb\" width=\"100%\" height=\"330\" frameborder=\"0\" allowtransparency=\"true\" allow=\"encrypted-media\"></iframe></body></html>");
					webview2.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
					webview1.clearCache(true);
					webview1.clearHistory();
					webview2.clearCache(true);
					webview2.clearHistory();
					((BaseAdapter)lvchydiscos.getAdapter()).notifyDataSetChanged();
					tvclicknamealbum.setBackgroundColor(0xFFFFB300);
				}
			}
		});
		
		// Hides webview1 and spins ivloading from the start of each page load until that page
		// finishes.
		webview1.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageStarted(WebView _view, String _url, Bitmap _favicon) {
				// GONE rather than INVISIBLE takes the view out of layout while loading, so the
				// partly drawn page uses no space.
				webview1.setVisibility(View.GONE);
				ivloading.setVisibility(View.VISIBLE);
				if (spinTask != null) spinTask.cancel();
				// Rotate the loading indicator until the page has finished
				spinTask = new TimerTask() {
					// Runs on the Timer's background thread, so the rotation is posted to the UI
					// thread; touching ivloading directly from here would fail Android's
					// view-thread check.
					@Override
					public void run() {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								spin--;
								ivloading.setRotation((float)spin);
							}
						});
					}
				};
				// The first run is immediate, then one every 5 ms; each run lowers spin by one
				// degree, so one second of loading turns the icon about 200 degrees
				// counterclockwise. Fixed-rate scheduling runs missed ticks in quick bursts after
				// a delay.
				_timer.scheduleAtFixedRate(spinTask, 0, 5);
				super.onPageStarted(_view, _url, _favicon);
			}
			
			@Override
			public void onPageFinished(WebView _view, String _url) {
				// Restores the page and hides the icon; INVISIBLE keeps the icon's space in
				// layout, so the surrounding views do not shift.
				webview1.setVisibility(View.VISIBLE);
				ivloading.setVisibility(View.INVISIBLE);
				// Because spinTask is shared, this stops whichever rotation task started last,
				// which may be webview2's if that view began loading later.
				spinTask.cancel();
				super.onPageFinished(_view, _url);
			}
		});
		
		webview2.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageStarted(WebView _view, String _url, Bitmap _favicon) {
				// Same hide, spin and restore steps as webview1, using the same icon and the same
				// spinTask field.
				webview2.setVisibility(View.GONE);
				ivloading.setVisibility(View.VISIBLE);
				// Cancelling here also stops a spin that webview1 started, so when both views load
				// at once only one task runs and the icon turns at one speed.
				if (spinTask != null) spinTask.cancel();
				spinTask = new TimerTask() {
					@Override
					public void run() {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								spin--;
								ivloading.setRotation((float)spin);
							}
						});
					}
				};
				_timer.scheduleAtFixedRate(spinTask, 0, 5);
				super.onPageStarted(_view, _url, _favicon);
			}
			
			@Override
			public void onPageFinished(WebView _view, String _url) {
				webview2.setVisibility(View.VISIBLE);
				ivloading.setVisibility(View.INVISIBLE);
				// The first of the two pages to finish hides the icon and stops the shared spin,
				// even while the other view is still loading.
				spinTask.cancel();
				super.onPageFinished(_view, _url);
			}
		});
	}
	
	/**
	 * Fills the data behind the list and spinner, attaches their adapters and sets the start
	 * state: icon hidden, blank social entry selected and both players hidden until a release is
	 * tapped.
	 */
	private void initializeLogic() {
		ivloading.setVisibility(View.INVISIBLE);
		{
			// All five maps hold the same entry; only their count matters, because the adapter and
			// the click listener go by position and never read a map.
			HashMap<String, Object> _item = new HashMap<>();
			_item.put("key", "1");
			maplist_albums.add(_item);
		}
		
		{
			HashMap<String, Object> _item = new HashMap<>();
			_item.put("key", "1");
			maplist_albums.add(_item);
		}
		
		{
			HashMap<String, Object> _item = new HashMap<>();
			_item.put("key", "1");
			maplist_albums.add(_item);
		}
		
		{
			HashMap<String, Object> _item = new HashMap<>();
			_item.put("key", "1");
			maplist_albums.add(_item);
		}
		
		{
			HashMap<String, Object> _item = new HashMap<>();
			_item.put("key", "1");
			maplist_albums.add(_item);
		}
		social_list.add("");
		social_list.add("Facebook");
		social_list.add("Youtube");
		social_list.add("Reverbnation");
		social_list.add("SoundCloud");
		// The adapter keeps this same list object, so its row count follows maplist_albums; a row
		// past position 4 would get no title from getView.
		lvchydiscos.setAdapter(new LvchydiscosAdapter(maplist_albums));
		((BaseAdapter)lvchydiscos.getAdapter()).notifyDataSetChanged();
		// With this constructor the same layout serves both the closed spinner and its dropdown
		// rows.
		spinner1.setAdapter(new ArrayAdapter(getBaseContext(), android.R.layout.simple_spinner_dropdown_item, social_list));
		((ArrayAdapter)spinner1.getAdapter()).notifyDataSetChanged();
		// Selecting 0 lands on the blank entry, so the listener's first call, which Spinner makes
		// after layout, opens nothing.
		spinner1.setSelection(0);
		// Both players start hidden; the first list tap makes them visible.
		webview1.setVisibility(View.GONE);
		webview2.setVisibility(View.GONE);
	}
	
	@Override
	protected void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
		// The social links use startActivity, not startActivityForResult, so no result comes back
		// for them; this only passes the call on.
		super.onActivityResult(_requestCode, _resultCode, _data);
	}
	
	@Override
	public void onBackPressed() {
		// Clears both WebViews' caches and histories, then finishes without calling super, so back
		// always leaves the activity rather than stepping back within a player page.
		webview1.clearCache(true);
		webview1.clearHistory();
		webview2.clearCache(true);
		webview2.clearHistory();
		finish();
	}
	@Override
	public void onResume() {
		super.onResume();
		// Resets to the blank entry on return, for example from the browser. Spinner reports only
		// a changed position, so without this, picking the same social link again would not fire
		// onItemSelected.
		spinner1.setSelection(0);
		((ArrayAdapter)spinner1.getAdapter()).notifyDataSetChanged();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Stops the Timer and any scheduled spin task so they stop posting rotations after the
		// activity is destroyed.
		_timer.cancel();
	}
	
	@Deprecated
	public void showMessage(String _s) {
		// Uses the application context, so the toast does not hold a reference to the activity.
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	
	@Deprecated
	public int getLocationX(View _v) {
		// Coordinates are relative to the window, not the screen; index 0 is x and index 1 is y.
		int _location[] = new int[2];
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
		// Both bounds are inclusive: for _min 3 and _max 5, nextInt(3) gives 0 to 2, and adding 3
		// gives 3 to 5. A _max below _min makes the bound zero or negative, and nextInt then
		// throws IllegalArgumentException.
		Random random = new Random();
		return random.nextInt(_max - _min + 1) + _min;
	}
	
	@Deprecated
	public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
		ArrayList<Double> _result = new ArrayList<Double>();
		// The array can hold positions mapped to false, so each value is tested and only checked
		// positions are kept, converted to double.
		SparseBooleanArray _arr = _list.getCheckedItemPositions();
		for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
			if (_arr.valueAt(_iIdx))
			_result.add((double)_arr.keyAt(_iIdx));
		}
		return _result;
	}
	
	@Deprecated
	public float getDip(int _input){
		// Converts density-independent pixels to pixels for this display: 16 at a density of 2.0
		// gives 32.0.
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
	}
	
	@Deprecated
	public int getDisplayWidthPixels(){
		// Result is in physical pixels, not dp.
		return getResources().getDisplayMetrics().widthPixels;
	}
	
	@Deprecated
	public int getDisplayHeightPixels(){
		return getResources().getDisplayMetrics().heightPixels;
	}
	
	/**
	 * List adapter for the releases; it keeps the list it is given, while each row's title comes
	 * from its position alone.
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
			// The position doubles as the row id, matching the _id the click listener receives.
			return _index;
		}
		
		@Override
		public View getView(final int _position, View _v, ViewGroup _container) {
			// Reuses the recycled row when one is given and inflates listcustom_albums only when
			// _v is null. Inflating with a null parent means the layout parameters on the row's
			// root in the XML are not applied.
			LayoutInflater _inflater = (LayoutInflater) getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View _view = _v;
			if (_view == null) {
				_view = _inflater.inflate(R.layout.listcustom_albums, null);
			}
			
			// Only tvnamebindalbum is written; the other views looked up here keep their layout
			// defaults.
			final LinearLayout linear1 = (LinearLayout) _view.findViewById(R.id.linear1);
			final TextView tvnamebindalbum = (TextView) _view.findViewById(R.id.tvnamebindalbum);
			final LinearLayout linear2 = (LinearLayout) _view.findViewById(R.id.linear2);
			final ImageView ivcheckalbum = (ImageView) _view.findViewById(R.id.ivcheckalbum);
			
			// Titles are fixed per position and must stay in the same order as the click
			// listener's branches, so each row loads its own players.
			if (_position == 0) {
				tvnamebindalbum.setText("Hybris (Demo)");
			}
			if (_position == 1) {
				tvnamebindalbum.setText("Holy Geometry (Instrumental)");
			}
			if (_position == 2) {
				tvnamebindalbum.setText("UD");
			}
			if (_position == 3) {
				tvnamebindalbum.setText("Sumerian Tales (Instrumental)");
			}
			if (_position == 4) {
				tvnamebindalbum.setText("H. O. R. G. (Single)");
			}
			
			return _view;
		}
	}
}
