/*
 * Shows a list of three releases and, when one is tapped, loads an embedded player page for it
 * into a web view, while a drop-down opens external profile pages in whatever app handles the
 * link. initialize binds the views and registers the listeners first; initializeLogic then fills
 * the list and spinner data and attaches the adapters. While webview1 loads, a TimerTask held in
 * spinTask runs on the shared Timer and rotates a loading image; finishing the page cancels the
 * task, and onDestroy cancels the Timer. Row titles come from row position in the adapter, not
 * from the list's maps.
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

public class LichinfoActivity extends AppCompatActivity {
	
	/**
	 * One Timer is shared by every spin task; once onDestroy cancels it, no more tasks can be
	 * scheduled on it.
	 */
	private Timer _timer = new Timer();
	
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
	 * Holds the current spin task so that the next page start or the page finish can cancel it.
	 */
	private TimerTask spinTask;
	/**
	 * Rotation angle in degrees, lowered by 1 on each tick and never reset, so it keeps decreasing
	 * across loads; at the 5 ms period that is up to 200 degrees per second.
	 */
	private double spin = 0;
	
	/**
	 * One map per list row; the adapter takes its row count from this list's size, so three
	 * entries give three rows.
	 */
	private ArrayList<HashMap<String, Object>> maplist_albums = new ArrayList<>();
	/**
	 * The position of each entry must match the positions checked in the spinner listener: 0
	 * blank, 1 to 4 the four external pages.
	 */
	private ArrayList<String> social_list = new ArrayList<>();
	private Intent bandcamp = new Intent();
	/**
	 * Each Intent is reused: its action and data are set again just before each start.
	 */
	private Intent face = new Intent();
	private Intent you = new Intent();
	private Intent activity = new Intent();
	private Intent sound = new Intent();
	private Intent reverb = new Intent();
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		// The layout must be set before initialize, because findViewById searches this content
		// view.
		setContentView(R.layout.lichinfo);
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
		// JavaScript is enabled so the embedded player page loaded inside the iframe can run.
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
		
		// Entry 0 is blank; any other entry opens its page and resets the spinner
		spinner1.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> _parent, View _view, int _position, long _id) {
				// The selected position is read instead of _position. Each branch resets the
				// selection to 0 before the later checks run, so at most one branch fires, and the
				// callback caused by the reset matches no branch.
				if (spinner1.getSelectedItemPosition() == 1) {
					spinner1.setSelection(0);
					((ArrayAdapter<?>)spinner1.getAdapter()).notifyDataSetChanged();
					// ACTION_VIEW lets the system choose an app for the URI; if none can handle
					// it, startActivity throws ActivityNotFoundException.
					face.setAction(Intent.ACTION_VIEW);
					face.setData(Uri.parse("https://www.facebook.com/lichborneband/"));
					startActivity(face);
				}
				if (spinner1.getSelectedItemPosition() == 2) {
					spinner1.setSelection(0);
					((ArrayAdapter<?>)spinner1.getAdapter()).notifyDataSetChanged();
					you.setAction(Intent.ACTION_VIEW);
					you.setData(Uri.parse("https://www.youtube.com/channel/UCeNRhoVJmKnOodqAr5pcK-g"));
					startActivity(you);
				}
				if (spinner1.getSelectedItemPosition() == 3) {
					((ArrayAdapter<?>)spinner1.getAdapter()).notifyDataSetChanged();
					spinner1.setSelection(0);
					reverb.setAction(Intent.ACTION_VIEW);
					reverb.setData(Uri.parse("https://www.reverbnation.com/lichborne"));
					startActivity(reverb);
				}
				if (spinner1.getSelectedItemPosition() == 4) {
					((ArrayAdapter<?>)spinner1.getAdapter()).notifyDataSetChanged();
					spinner1.setSelection(0);
					sound.setAction(Intent.ACTION_VIEW);
					sound.setData(Uri.parse("https://m.soundcloud.com/lichborne"));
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
				if (_position == 0) {
					// Loads a data: URL whose page holds only an iframe with a fixed pixel height,
					// which differs per release: 621, 754 and 442 px.
					webview1.loadUrl("data:text/html,<html><body><iframe style=\"border: 0; width: 100%; height: 621px;\" src=\"https://bandcamp.com/EmbeddedPlayer/album=1134945916/size=large/bgcol=333333/linkcol=0f91ff/transparent=true/\" seamless><a href=\"http://lichborne.bandcamp.com/album/lichborne\">Lichborne by Lichborne</a></iframe></body></html>");
					// The cache mode serves cached resources when they exist and uses the network
					// otherwise.
					webview1.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
					// onPageStarted hides webview1 again once the load begins, and shows it only
					// when the page finishes.
					webview1.setVisibility(View.VISIBLE);
					// webview2 is only ever hidden here; nothing is loaded into it.
					webview2.setVisibility(View.INVISIBLE);
					tvnamealbum.setText("Lichborne");
					((BaseAdapter)lvchydiscos.getAdapter()).notifyDataSetChanged();
					// The ARGB value has alpha FF, so the background is fully opaque.
					tvnamealbum.setBackgroundColor(0xFFFFB300);
				}
				if (_position == 1) {
					webview1.loadUrl("data:text/html,<html><body><iframe style=\"border: 0; width: 100%; height: 754px;\" src=\"https://bandcamp.com/EmbeddedPlayer/album=2829458469/size=large/bgcol=333333/linkcol=0f91ff/package=3951181964/transparent=true/\" seamless><a href=\"http://lichborne.bandcamp.com/album/in-brightness-shadows-loom\">In Brightness Shadows Loom by Lichborne</a></iframe></body></html>");
					webview1.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
					webview1.setVisibility(View.VISIBLE);
					webview2.setVisibility(View.INVISIBLE);
					tvnamealbum.setText("In Brightness Shadows Loom");
					((BaseAdapter)lvchydiscos.getAdapter()).notifyDataSetChanged();
					tvnamealbum.setBackgroundColor(0xFFFFB300);
				}
				if (_position == 2) {
					webview1.loadUrl("data:text/html,<html><body><iframe style=\"border: 0; width: 100%; height: 442px;\" src=\"https://bandcamp.com/EmbeddedPlayer/track=991378421/size=large/bgcol=333333/linkcol=0f91ff/tracklist=false/transparent=true/\" seamless><a href=\"http://lichborne.bandcamp.com/track/as-the-rain-fades\">As the Rain Fades by Lichborne</a></iframe></body></html>");
					webview1.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
					webview1.setVisibility(View.VISIBLE);
					webview2.setVisibility(View.INVISIBLE);
					tvnamealbum.setText("As The Rain Fades");
					((BaseAdapter)lvchydiscos.getAdapter()).notifyDataSetChanged();
					tvnamealbum.setBackgroundColor(0xFFFFB300);
				}
			}
		});
		
		webview1.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageStarted(WebView _view, String _url, Bitmap _favicon) {
				webview1.setVisibility(View.GONE);
				ivloading.setVisibility(View.VISIBLE);
				// Cancelling the old task first stops repeated page starts from stacking several
				// tasks that each turn the image.
				if (spinTask != null) spinTask.cancel();
				// Spin the loading indicator until the page has finished
				spinTask = new TimerTask() {
					@Override
					public void run() {
						// TimerTask.run executes on the Timer's background thread, and views may
						// only be changed on the UI thread.
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								spin -= 1;
								ivloading.setRotation((float)spin);
							}
						});
					}
				};
				// Starts at once (delay 0) and repeats every 5 ms.
				_timer.scheduleAtFixedRate(spinTask, 0, 5);
				super.onPageStarted(_view, _url, _favicon);
			}
			
			@Override
			public void onPageFinished(WebView _view, String _url) {
				webview1.setVisibility(View.VISIBLE);
				ivloading.setVisibility(View.INVISIBLE);
				// Cancelling stops further ticks; a runnable already queued to the UI thread can
				// still rotate the image once more.
				spinTask.cancel();
				super.onPageFinished(_view, _url);
			}
		});
		
		// This client adds nothing beyond the default WebViewClient behaviour.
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
		// Nothing is shown until a row is tapped, and the loading image stays hidden until a page
		// starts.
		ivloading.setVisibility(View.INVISIBLE);
		webview1.setVisibility(View.GONE);
		webview2.setVisibility(View.GONE);
		{
			// Every map holds the same single entry; the adapter never reads it, so only the
			// number of maps matters.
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
		
		social_list.add(""); social_list.add("Facebook"); social_list.add("Youtube"); social_list.add("Reverbnation"); social_list.add("SoundCloud");
		// Setting the adapter can trigger onItemSelected with position 0, which matches no branch.
		spinner1.setAdapter(new ArrayAdapter(getBaseContext(), android.R.layout.simple_spinner_dropdown_item, social_list));
		spinner1.setSelection(0);
		((ArrayAdapter<?>)spinner1.getAdapter()).notifyDataSetChanged();
		// The adapter keeps a reference to maplist_albums, so it reads any later change to that
		// list.
		lvchydiscos.setAdapter(new LvchydiscosAdapter(maplist_albums));
	}
	
	@Override
	protected void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
		super.onActivityResult(_requestCode, _resultCode, _data);
	}
	
	@Override
	public void onBackPressed() {
		// Passing true also clears cached files on disk, not just the memory cache; after that the
		// activity closes instead of navigating back inside the page.
		webview1.clearCache(true);
		webview1.clearHistory();
		finish();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Resets the spinner to its blank entry when the user returns, for example from an app
		// opened by a spinner choice.
		spinner1.setSelection(0);
		((ArrayAdapter<?>)spinner1.getAdapter()).notifyDataSetChanged();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Cancels the Timer after destroy, discarding any task still scheduled so nothing rotates
		// a view that no longer exists.
		_timer.cancel();
	}
	
	@Deprecated
	public void showMessage(String _s) {
		// Uses the application context, so the toast does not depend on this activity's lifetime.
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	
	@Deprecated
	public int getLocationX(View _v) {
		// The coordinates are relative to the window; index 0 holds x and index 1 holds y.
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
		// Both bounds are inclusive: min 3 and max 5 give nextInt(3), which is 0 to 2, plus 3, so
		// 3 to 5. If max is less than min, the bound is not positive and nextInt throws
		// IllegalArgumentException.
		return random.nextInt(_max - _min + 1) + _min;
	}
	
	@Deprecated
	public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
		ArrayList<Double> _result = new ArrayList<Double>();
		SparseBooleanArray _arr = _list.getCheckedItemPositions();
		// Only keys whose value is true are kept; for checked states {1: true, 4: false, 6: true}
		// the result is [1.0, 6.0].
		for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
			if (_arr.valueAt(_iIdx))
			_result.add((double)_arr.keyAt(_iIdx));
		}
		return _result;
	}
	
	@Deprecated
	public float getDip(int _input){
		// Converts dp to pixels using the screen density: 10 dp at density 2.0 gives 20.0 px.
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
	}
	
	@Deprecated
	public int getDisplayWidthPixels(){
		// The width in pixels comes from the current display metrics, so it can change with
		// rotation.
		return getResources().getDisplayMetrics().widthPixels;
	}
	
	@Deprecated
	public int getDisplayHeightPixels(){
		return getResources().getDisplayMetrics().heightPixels;
	}
	
	/**
	 * Builds the list rows; the row count follows the shared map list, while each row's text
	 * depends only on its position.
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
			// A row's id is its position, which is why the click listener can branch on position
			// alone.
			return _index;
		}
		
		@Override
		public View getView(final int _position, View _v, ViewGroup _container) {
			LayoutInflater _inflater = (LayoutInflater) getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View _view = _v;
			// A recycled row is reused when one is offered. Inflating with a null parent means the
			// root's layout parameters from the XML are not applied.
			if (_view == null) {
				_view = _inflater.inflate(R.layout.listcustom_albums, null);
			}
			
			final LinearLayout linear1 = (LinearLayout) _view.findViewById(R.id.linear1);
			final TextView tvnamebindalbum = (TextView) _view.findViewById(R.id.tvnamebindalbum);
			final LinearLayout linear2 = (LinearLayout) _view.findViewById(R.id.linear2);
			final ImageView ivcheckalbum = (ImageView) _view.findViewById(R.id.ivcheckalbum);
			
			// These titles must stay in step with the ones the click listener writes to
			// tvnamealbum for the same positions; a row past index 2 would keep the text of its
			// recycled or freshly inflated view.
			if (_position == 0) {
				tvnamebindalbum.setText("Lichborne");
			}
			if (_position == 1) {
				tvnamebindalbum.setText("In Brightness Shadows Loom");
			}
			if (_position == 2) {
				tvnamebindalbum.setText("As The Rain Fades");
			}
			
			return _view;
		}
	}
}
