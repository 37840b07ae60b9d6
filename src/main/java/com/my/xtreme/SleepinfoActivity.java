/*
 * Shows a music discography screen: a list of six album rows, a loading spinner, two web views and
 * a dropdown of external profile links. Tapping a row loads an HTML data URL with an embedded
 * player iframe into the first web view and updates the album heading. Each web view's client
 * swaps the view for a rotating loading image while a page loads, driven by one shared Timer and
 * TimerTask. Picking a dropdown entry opens a profile page in another app through an ACTION_VIEW
 * intent, then resets the dropdown to its blank first entry.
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

public class SleepinfoActivity extends AppCompatActivity {
	
	/**
	 * Shared by both web view clients for the spinner animation; it is cancelled in onDestroy,
	 * which also ends its background thread.
	 */
	private Timer _timer = new Timer();
	/**
	 * Rotation angle in degrees for the loading image, lowered by 1 on every timer tick and never
	 * reset, so it keeps growing negative across loads.
	 */
	private double spin = 0;
	
	/**
	 * Six placeholder rows whose only job is to set the list's row count; getView reads the
	 * position, not the map contents.
	 */
	private ArrayList<HashMap<String, Object>> maplist_albums = new ArrayList<>();
	/**
	 * Index 0 is an empty label so the dropdown has a neutral default; indices 1 to 4 match the
	 * branches in the spinner listener.
	 */
	private ArrayList<String> social_list = new ArrayList<>();
	
	private Intent bandcamp = new Intent();
	private Intent face = new Intent();
	private Intent you = new Intent();
	private Intent reverb = new Intent();
	private Intent sound = new Intent();
	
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
	
	private TimerTask spinTask;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.sleepinfo);
		initialize(_savedInstanceState);
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		linear207 = (LinearLayout) findViewById(R.id.linear207);
		linear109 = (LinearLayout) findViewById(R.id.linear109);
		linear199 = (LinearLayout) findViewById(R.id.linear199);
		linear203 = (LinearLayout) findViewById(R.id.linear203);
		ivloading = (ImageView) findViewById(R.id.ivloading);
		vscroll1 = (ScrollView) findViewById(R.id.vscroll1);
		linear216 = (LinearLayout) findViewById(R.id.linear216);
		linear110 = (LinearLayout) findViewById(R.id.linear110);
		linear111 = (LinearLayout) findViewById(R.id.linear111);
		tvnamegrief = (TextView) findViewById(R.id.tvnamegrief);
		spinner1 = (Spinner) findViewById(R.id.spinner1);
		linear202 = (LinearLayout) findViewById(R.id.linear202);
		linear204 = (LinearLayout) findViewById(R.id.linear204);
		imageview48 = (ImageView) findViewById(R.id.imageview48);
		lvchydiscos = (ListView) findViewById(R.id.lvchydiscos);
		tvnamealbum = (TextView) findViewById(R.id.tvnamealbum);
		linear205 = (LinearLayout) findViewById(R.id.linear205);
		webview1 = (WebView) findViewById(R.id.webview1);
		// JavaScript and zoom are enabled for the pages loaded into both web views.
		webview1.getSettings().setJavaScriptEnabled(true);
		webview1.getSettings().setSupportZoom(true);
		webview2 = (WebView) findViewById(R.id.webview2);
		webview2.getSettings().setJavaScriptEnabled(true);
		webview2.getSettings().setSupportZoom(true);
		imageview49 = (ImageView) findViewById(R.id.imageview49);
		imageview50 = (ImageView) findViewById(R.id.imageview50);
		imageview51 = (ImageView) findViewById(R.id.imageview51);
		imageview52 = (ImageView) findViewById(R.id.imageview52);
		imageview53 = (ImageView) findViewById(R.id.imageview53);
		
		// Each branch first resets the selection to 0 so the same entry can be chosen again later;
		// that reset fires this listener again with position 0, which matches no branch.
		spinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> _parent, View _view, int _position, long _id) {
				if (spinner1.getSelectedItemPosition() == 1) {
					spinner1.setSelection(0);
					((ArrayAdapter)spinner1.getAdapter()).notifyDataSetChanged();
					face.setAction(Intent.ACTION_VIEW);
					face.setData(Uri.parse("https://www.facebook.com/sleepforestmusic/"));
					startActivity(face);
				}
				if (spinner1.getSelectedItemPosition() == 2) {
					spinner1.setSelection(0);
					((ArrayAdapter)spinner1.getAdapter()).notifyDataSetChanged();
					you.setAction(Intent.ACTION_VIEW);
					you.setData(Uri.parse("https://music.youtube.com/channel/UCATMmmTcL3ePRJIxZM9rZcg"));
					startActivity(you);
				}
				if (spinner1.getSelectedItemPosition() == 3) {
					spinner1.setSelection(0);
					((ArrayAdapter)spinner1.getAdapter()).notifyDataSetChanged();
					reverb.setAction(Intent.ACTION_VIEW);
					reverb.setData(Uri.parse("https://www.reverbnation.com/sleepforest"));
					startActivity(reverb);
				}
				if (spinner1.getSelectedItemPosition() == 4) {
					spinner1.setSelection(0);
					((ArrayAdapter)spinner1.getAdapter()).notifyDataSetChanged();
					reverb.setAction(Intent.ACTION_VIEW);
					reverb.setData(Uri.parse("https://m.soundcloud.com/sleepforestmusic"));
					startActivity(reverb);
				}
			}
			
			@Override
			public void onNothingSelected(AdapterView<?> _parent) {}
		});
		
		// Positions 0 to 5 must stay in the same order as the titles in
		// LvchydiscosAdapter.getView, since both map a row to an album only by index.
		lvchydiscos.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> _parent, View _view, int _position, long _id) {
				// Every branch shows webview1, hides webview2, loads an embedded player as an
				// inline HTML data URL, then sets the heading text and paints its background
				// opaque amber (0xFFFFB300).
				if (_position == 0) {
					webview1.setVisibility(View.VISIBLE);
					webview2.setVisibility(View.INVISIBLE);
					webview1.loadUrl("data:text/html,<html><body><iframe style=\"border: 0; width: 100%; height: 753px;\" src=\"https://bandcamp.com/EmbeddedPlayer/album=1828718725/size=large/bgcol=333333/linkcol=0f91ff/transparent=true/\" seamless><a href=\"http://sleepforest.bandcamp.com/album/the-eternal-paradox\">The Eternal Paradox by SLEEPFOREST</a></iframe></body></html>");
					// The cache is cleared in onPostCreate and on back, so this cache-first mode
					// only helps when the same player is loaded again within one visit.
					webview1.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
					tvnamealbum.setText("The Eternal Paradox");
					((BaseAdapter)lvchydiscos.getAdapter()).notifyDataSetChanged();
					tvnamealbum.setBackgroundColor(0xFFFFB300);
				}
				if (_position == 1) {
					webview1.setVisibility(View.VISIBLE);
					webview2.setVisibility(View.INVISIBLE);
					webview1.loadUrl("data:text/html,<html><body><iframe style=\"border: 0; width: 100%; height: 555px;\" src=\"https://bandcamp.com/EmbeddedPlayer/album=2506387617/size=large/bgcol=333333/linkcol=0f91ff/transparent=true/\" seamless><a href=\"http://sleepforest.bandcamp.com/album/dark-routes\">Dark Routes by SLEEPFOREST</a></iframe></body></html>");
					tvnamealbum.setText("Dark Routes");
					webview1.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
					((BaseAdapter)lvchydiscos.getAdapter()).notifyDataSetChanged();
					tvnamealbum.setBackgroundColor(0xFFFFB300);
				}
				if (_position == 2) {
					webview1.setVisibility(View.VISIBLE);
					webview2.setVisibility(View.INVISIBLE);
					webview1.loadUrl("data:text/html,<html><body><iframe style=\"border: 0; width: 100%; height: 621px;\" src=\"https://bandcamp.com/EmbeddedPlayer/album=1131536673/size=large/bgcol=333333/linkcol=0f91ff/transparent=true/\" seamless><a href=\"http://sleepforest.bandcamp.com/album/delusional\">Delusional by SLEEPFOREST</a></iframe></body></html>");
					tvnamealbum.setText("Delusional");
					webview1.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
					((BaseAdapter)lvchydiscos.getAdapter()).notifyDataSetChanged();
					tvnamealbum.setBackgroundColor(0xFFFFB300);
				}
				if (_position == 3) {
					webview1.setVisibility(View.VISIBLE);
					webview2.setVisibility(View.INVISIBLE);
					webview1.loadUrl("data:text/html,<html><body><iframe src=\"https://open.spotify.com/embed/album/4467YQR6ex3Es1B7wjWKnm\" width=\"100%\" height=\"380\" allowtransparency=\"true\" allow=\"encrypted-media\"></iframe></body></html>");
					tvnamealbum.setText("Aged of Memories");
					webview1.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
					((BaseAdapter)lvchydiscos.getAdapter()).notifyDataSetChanged();
					tvnamealbum.setBackgroundColor(0xFFFFB300);
				}
				if (_position == 4) {
					webview1.setVisibility(View.VISIBLE);
					webview2.setVisibility(View.INVISIBLE);
					webview1.loadUrl("data:text/html,<html><body><iframe style=\"border: 0; width: 100%; height: 522px;\" src=\"https://bandcamp.com/EmbeddedPlayer/album=3925046801/size=large/bgcol=333333/linkcol=0f91ff/transparent=true/\" seamless><a href=\"http://sleepforest.bandcamp.com/album/shade-of-prometheus\">Shade of Prometheus by SLEEPFOREST</a></iframe></body></html>");
					tvnamealbum.setText("Shade of Prometheus");
					webview1.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
					((BaseAdapter)lvchydiscos.getAdapter()).notifyDataSetChanged();
					tvnamealbum.setBackgroundColor(0xFFFFB300);
				}
				if (_position == 5) {
					webview1.setVisibility(View.VISIBLE);
					webview2.setVisibility(View.INVISIBLE);
					webview1.loadUrl("data:text/html,<html><body><iframe width=\"100%\" height=\"450\" frameborder=\"no\" allow=\"autoplay\" src=\"https://w.soundcloud.com/player/?url=https%3A//api.soundcloud.com/playlists/757165371&color=%231b2d3f&auto_play=false&hide_related=false&show_comments=true&show_user=true&show_reposts=false&show_teaser=true\"></iframe></body></html>");
					tvnamealbum.setText("Status");
					webview1.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
					((BaseAdapter)lvchydiscos.getAdapter()).notifyDataSetChanged();
					tvnamealbum.setBackgroundColor(0xFFFFB300);
				}
			}
		});
		
		// Loading a URL here triggers onPageStarted, which hides webview1 even though the row
		// click just made it visible; onPageFinished shows it again.
		webview1.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageStarted(WebView _view, String _url, Bitmap _favicon) {
				webview1.setVisibility(View.GONE);
				ivloading.setVisibility(View.VISIBLE);
			// Both web views are dimmed to half opacity during a load, whichever one started it.
			webview1.setAlpha(0.5F); //0: Trasparente 1: Opacità pieno
			webview2.setAlpha(0.5F);
				// Each page start cancels the task in the shared spinTask field and stores a new one,
				// which onPageFinished cancels. Both WebView clients use this same field and the
				// same loading image.
				if (spinTask != null) spinTask.cancel();
				spinTask = new TimerTask() {
					@Override
					public void run() {
						// TimerTask runs on the Timer's own thread, so the rotation is posted to
						// the UI thread before touching the view.
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								// With a 5 ms period this is up to 200 ticks a second, so the
								// image turns at most about 200 degrees a second,
								// counterclockwise.
								spin = spin - 1;
								ivloading.setRotation((float)(spin));
							}
						});
					}
				};
				// Zero delay makes the first tick run at once; fixed-rate scheduling tries to
				// catch up on missed ticks if the UI thread is slow.
				_timer.scheduleAtFixedRate(spinTask, 0, 5);
				super.onPageStarted(_view, _url, _favicon);
			}
			
			@Override
			public void onPageFinished(WebView _view, String _url) {
				// Reverses each step of onPageStarted: shows the view, hides the loading image,
				// restores full opacity and stops the spinner task.
				webview1.setVisibility(View.VISIBLE);
				ivloading.setVisibility(View.INVISIBLE);
				webview1.setAlpha(1.0F); //0: Trasparente 1: Visibile
			webview2.setAlpha(1.0F);
				spinTask.cancel();
				super.onPageFinished(_view, _url);
			}
		});
		
		// Mirrors webview1's client, but hides and shows webview2 instead; it shares spinTask, the
		// loading image and the opacity changes.
		webview2.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageStarted(WebView _view, String _url, Bitmap _favicon) {
				webview2.setVisibility(View.GONE);
				ivloading.setVisibility(View.VISIBLE);
			webview1.setAlpha(0.5F); //0: Trasparente 1: Opacità pieno
			webview2.setAlpha(0.5F);
				if (spinTask != null) spinTask.cancel();
				spinTask = new TimerTask() {
					@Override
					public void run() {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								spin = spin - 1;
								ivloading.setRotation((float)(spin));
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
				webview1.setAlpha(1.0F); //0: Trasparente 1: Visibile
			webview2.setAlpha(1.0F);
				spinTask.cancel();
				super.onPageFinished(_view, _url);
			}
		});
	}
	
	/**
	 * Must run after initialize, since it uses the views looked up there; it hides the loading
	 * image and both web views until a row is tapped.
	 */
	private void initializeLogic() {
		ivloading.setVisibility(View.INVISIBLE);
		webview1.setVisibility(View.INVISIBLE);
		webview2.setVisibility(View.INVISIBLE);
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
		
		// The adapter keeps a reference to maplist_albums, so later changes to that list show up
		// after notifyDataSetChanged.
		lvchydiscos.setAdapter(new LvchydiscosAdapter(maplist_albums));
		((BaseAdapter)lvchydiscos.getAdapter()).notifyDataSetChanged();
		social_list.add("");
		social_list.add("Facebook");
		social_list.add("Youtube");
		social_list.add("Reverbnation");
		social_list.add("SoundCloud");
		// Uses a dropdown item layout for both the closed spinner and its popup; setSelection(0)
		// shows the blank entry first.
		spinner1.setAdapter(new ArrayAdapter(getBaseContext(), android.R.layout.simple_spinner_dropdown_item, social_list));
		spinner1.setSelection(0);
		((ArrayAdapter)spinner1.getAdapter()).notifyDataSetChanged();
	}
	
	@Override
	protected void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
		super.onActivityResult(_requestCode, _resultCode, _data);
	}
	
	/**
	 * Clears history and cache, disk files included, for both web views, then closes the activity
	 * directly instead of calling the superclass.
	 */
	@Override
	public void onBackPressed() {
		webview1.clearHistory();
		webview1.clearCache(true);
		webview2.clearHistory();
		webview2.clearCache(true);
		finish();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Returning from an opened profile page lands here, so the dropdown shows the blank entry
		// again rather than the last choice.
		spinner1.setSelection(0);
		((ArrayAdapter)spinner1.getAdapter()).notifyDataSetChanged();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Stops the shared timer so no spinner task keeps posting to views after the activity is
		// gone.
		_timer.cancel();
	}
	
	/**
	 * Runs after onCreate, so both web views start each visit with no history and an empty cache.
	 */
	@Override
	protected void onPostCreate(Bundle _savedInstanceState) {
		super.onPostCreate(_savedInstanceState);
		webview1.clearCache(true);
		webview1.clearHistory();
		webview2.clearCache(true);
		webview2.clearHistory();
	}
	
	/**
	 * Shows a short toast using the application context.
	 */
	@Deprecated
	public void showMessage(String _s) {
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	
	@Deprecated
	public int getLocationX(View _v) {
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
		Random random = new Random();
		// The range is inclusive at both ends: for min 3 and max 5, nextInt(3) gives 0 to 2, so
		// the result is 3 to 5. If max is below min, the bound is zero or negative and nextInt
		// throws IllegalArgumentException.
		return random.nextInt(_max - _min + 1) + _min;
	}
	
	@Deprecated
	public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
		ArrayList<Double> _result = new ArrayList<Double>();
		SparseBooleanArray _arr = _list.getCheckedItemPositions();
		// Walks only the entries stored in the sparse array and keeps the keys whose value is
		// true, as doubles: entries {2: true, 5: false} give [2.0].
		for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
			if (_arr.valueAt(_iIdx))
			_result.add((double)_arr.keyAt(_iIdx));
		}
		return _result;
	}
	
	@Deprecated
	public float getDip(int _input){
		// Converts density-independent pixels to pixels for the current screen; at density 2.0, an
		// input of 10 returns 20.0.
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
	}
	
	/**
	 * Both display getters return raw pixel sizes from the current resources' display metrics.
	 */
	@Deprecated
	public int getDisplayWidthPixels(){
		return getResources().getDisplayMetrics().widthPixels;
	}
	
	@Deprecated
	public int getDisplayHeightPixels(){
		return getResources().getDisplayMetrics().heightPixels;
	}
	
	/**
	 * Row adapter for the album list; the row count comes from the list it wraps, and each row's
	 * title comes only from its position.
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
		
		/**
		 * Reuses the recycled row view when there is one and inflates the row layout only when it
		 * is null, with no parent, so attributes that need a parent layout are not applied.
		 */
		@Override
		public View getView(final int _position, View _v, ViewGroup _container) {
			// The inflater is fetched on every call, including calls that reuse an existing row.
			LayoutInflater _inflater = (LayoutInflater)getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View _view = _v;
			if (_view == null) {
				_view = _inflater.inflate(R.layout.listcustom_albums, null);
			}
			
			final LinearLayout linear1 = (LinearLayout) _view.findViewById(R.id.linear1);
			final TextView tvnamebindalbum = (TextView) _view.findViewById(R.id.tvnamebindalbum);
			final LinearLayout linear2 = (LinearLayout) _view.findViewById(R.id.linear2);
			final ImageView ivcheckalbum = (ImageView) _view.findViewById(R.id.ivcheckalbum);
			
			// Positions past 5 keep whatever text the reused view already had, so the title list
			// must grow together with maplist_albums and the click branches.
			if (_position == 0) {
				tvnamebindalbum.setText("The Eternal Paradox");
			}
			if (_position == 1) {
				tvnamebindalbum.setText("Dark Routes");
			}
			if (_position == 2) {
				tvnamebindalbum.setText("Delusional");
			}
			if (_position == 3) {
				tvnamebindalbum.setText("Aged of Memories (Spotify)");
			}
			if (_position == 4) {
				tvnamebindalbum.setText("Shade of Prometheus");
			}
			if (_position == 5) {
				tvnamebindalbum.setText("Status");
			}
			return _view;
		}
	}
}
