/*
 * Shows an artist info screen with a dropdown of social links and a list of eight tracks, each of
 * which plays through a Bandcamp embed in a web view. onCreate binds views and listeners in
 * initialize, then initializeLogic hides the web views and fills both the list and the dropdown.
 * Picking a dropdown entry either opens a link in another app or plays a sound and shows a dialog,
 * then resets the dropdown to its blank first entry. Tapping a track loads an HTML page into
 * webview1, and that view's client swaps it for a rotating loading image until the page finishes.
 * A shared Timer drives the rotation; it is cancelled in onDestroy, where the media player is also
 * released.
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

public class AnkouinfoActivity extends AppCompatActivity {
	
	/**
	 * Single Timer shared by every spin task. Its tasks run on a background thread, which is why
	 * each tick posts the rotation back with runOnUiThread. Once cancelled in onDestroy it accepts
	 * no new tasks.
	 */
	private Timer _timer = new Timer();
	
	/**
	 * Current rotation of the loading image in degrees. It is only decremented and never reset, so
	 * each new load continues from the angle the last one stopped at.
	 */
	private double spin = 0;
	
	/**
	 * Rows for the track list. Each map holds only a placeholder value; the adapter uses just the
	 * number of rows and each row's index.
	 */
	private ArrayList<HashMap<String, Object>> maplist_albums = new ArrayList<>();
	/**
	 * Dropdown labels. A label's index is the position tested in the spinner listener, and the
	 * blank entry at index 0 is the idle state that triggers nothing.
	 */
	private ArrayList<String> social_list = new ArrayList<>();
	
	private Intent bandcamp = new Intent();
	private Intent activity = new Intent();
	private Intent reverb = new Intent();
	private Intent sound = new Intent();
	private Intent facebook = new Intent();
	/**
	 * Created anew for each YouTube choice. The old player is released before it is replaced, and
	 * the last one is released in onDestroy.
	 */
	private MediaPlayer riff;
	
	private LinearLayout linear207;
	private LinearLayout linear109;
	private LinearLayout linear199;
	private LinearLayout linear203;
	private ImageView ivloading;
	private ScrollView vscroll1;
	private LinearLayout linear217;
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
     * Task currently rotating the loading image. It is kept so that the next page start, or the
     * page finish, can cancel it.
     */
    private TimerTask spinTask;

    /**
     * One builder is reused for every dialog. Each use sets the title, message and button again
     * before create.
     */
    private AlertDialog.Builder alerts;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.ankouinfo);
		// Must run before initializeLogic, which sets visibility and adapters on the views bound
		// here.
		initialize(_savedInstanceState);
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		linear207 = findViewById(R.id.linear207);
		linear109 = findViewById(R.id.linear109);
		linear199 = findViewById(R.id.linear199);
		linear203 = findViewById(R.id.linear203);
		ivloading = findViewById(R.id.ivloading);
		vscroll1 = findViewById(R.id.vscroll1);
		linear217 = findViewById(R.id.linear217);
		linear110 = findViewById(R.id.linear110);
		linear111 = findViewById(R.id.linear111);
		tvnamegrief = findViewById(R.id.tvnamegrief);
		spinner1 = findViewById(R.id.spinner1);
		linear202 = findViewById(R.id.linear202);
		linear204 = findViewById(R.id.linear204);
		imageview48 = findViewById(R.id.imageview48);
		lvchydiscos = findViewById(R.id.lvchydiscos);
		tvnamealbum = findViewById(R.id.tvnamealbum);
		linear205 = findViewById(R.id.linear205);
		webview1 = findViewById(R.id.webview1);
		// JavaScript is enabled so the page loaded here can run scripts, such as those of the
		// embedded player inside its iframe.
		webview1.getSettings().setJavaScriptEnabled(true);
		webview1.getSettings().setSupportZoom(true);
		webview2 = findViewById(R.id.webview2);
		webview2.getSettings().setJavaScriptEnabled(true);
		webview2.getSettings().setSupportZoom(true);
		imageview49 = findViewById(R.id.imageview49);
		imageview50 = findViewById(R.id.imageview50);
		imageview51 = findViewById(R.id.imageview51);
		imageview52 = findViewById(R.id.imageview52);
		imageview53 = findViewById(R.id.imageview53);
		

		// Bound to the activity rather than the application context, because a dialog needs an
		// activity window to show in.
		alerts = new AlertDialog.Builder(this);

		spinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> _parent, View _view, int _position, long _id) {
				// Each branch first sets the selection back to 0. getSelectedItemPosition then
				// reads 0, so the later checks fail and at most one branch runs per pick. Any
				// callback for position 0 matches no branch.
				if (spinner1.getSelectedItemPosition() == 1) {
					spinner1.setSelection(0);
					((ArrayAdapter)spinner1.getAdapter()).notifyDataSetChanged();
					// ACTION_VIEW with an https URI hands the link to whichever installed app
					// handles it, such as a browser. The same Intent object is reused on every
					// pick.
					facebook.setAction(Intent.ACTION_VIEW);
					facebook.setData(Uri.parse("https://www.facebook.com/AnKouBM/"));
					startActivity(facebook);
				}
				if (spinner1.getSelectedItemPosition() == 2) {
					spinner1.setSelection(0);
					((ArrayAdapter)spinner1.getAdapter()).notifyDataSetChanged();
					// Releasing the previous player first means repeated picks do not keep several
					// players alive.
					if (riff != null) riff.release();
					riff = MediaPlayer.create(getApplicationContext(), R.raw.dethbleep);
					riff.setLooping(false);
					riff.start();
                    alerts.setTitle("Oops!!!");
                    alerts.setMessage("This band has not reported their representation on YouTube." +"\n\n" + "Esta banda no ha informado de su representación en YouTube.");
					alerts.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface _dialog, int _which) {
							activity.setClass(getApplicationContext(), AnkouinfoActivity.class);
						}
					});
					alerts.create().show();
				}
				if (spinner1.getSelectedItemPosition() == 3) {
					spinner1.setSelection(0);
					((ArrayAdapter)spinner1.getAdapter()).notifyDataSetChanged();
					reverb.setAction(Intent.ACTION_VIEW);
					reverb.setData(Uri.parse("https://www.reverbnation.com/ankouBM"));
					startActivity(reverb);
				}
				if (spinner1.getSelectedItemPosition() == 4) {
					spinner1.setSelection(0);
					((ArrayAdapter)spinner1.getAdapter()).notifyDataSetChanged();
					sound.setAction(Intent.ACTION_VIEW);
					sound.setData(Uri.parse("https://m.soundcloud.com/ankou-band?locale=en"));
					startActivity(sound);
				}
			}
			
			@Override
			public void onNothingSelected(AdapterView<?> _parent) {
				
			}
		});
		
		// The row position selects a hard-coded track. Positions 0 to 7 match the eight rows built
		// in initializeLogic and the titles the adapter shows.
		lvchydiscos.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> _parent, View _view, int _position, long _id) {
				// Wraps the track's iframe embed in a minimal HTML page and loads it as a data
				// URL. Then it shows webview1, hides webview2, puts the title in the header and
				// gives the header a background color. Every branch below follows the same steps.
				if (_position == 0) {
					webview1.loadUrl("data:text/html,"+"<html><body>"+"<iframe style=\"border: 0; width: 100%; height: 442px;\" src=\"https://bandcamp.com/EmbeddedPlayer/track=4005653684/size=large/bgcol=333333/linkcol=0f91ff/transparent=true/\" seamless><a href=\"http://ankou1.bandcamp.com/track/hms-terror-ft-skyggefigurrer\">HMS Terror Ft Skyggefigurrer by AnKou</a></iframe>"+"</body></html>");
					// The cache mode is set after loadUrl, so it
					// takes effect for loads that come after this one.
					webview1.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
					webview1.setVisibility(View.VISIBLE);
					webview2.setVisibility(View.INVISIBLE);
					tvnamealbum.setText("HMS Terror Ft Skyggefigurrer by AnKou");
					((BaseAdapter) lvchydiscos.getAdapter()).notifyDataSetChanged();
					tvnamealbum.setBackgroundColor(0xFFFFB300);
				}
				if (_position == 1) {
					webview1.loadUrl("data:text/html,"+"<html><body>"+"<iframe style=\"border: 0; width: 100%; height: 442px;\" src=\"https://bandcamp.com/EmbeddedPlayer/track=2263574150/size=large/bgcol=333333/linkcol=0f91ff/transparent=true/\" seamless><a href=\"http://ankou1.bandcamp.com/track/ankourea-ft-skyggefigurrer\">AnKourea Ft Skyggefigurrer by AnKou</a></iframe>"+"</body></html>");
					webview1.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
					webview1.setVisibility(View.VISIBLE);
					webview2.setVisibility(View.INVISIBLE);
					tvnamealbum.setText("AnKourea Ft Skyggefigurrer by AnKou");
					((BaseAdapter) lvchydiscos.getAdapter()).notifyDataSetChanged();
					tvnamealbum.setBackgroundColor(0xFFFFB300);
				}
				if (_position == 2) {
					webview1.loadUrl("data:text/html,"+"<html><body>"+"<iframe style=\"border: 0; width: 100%; height: 442px;\" src=\"https://bandcamp.com/EmbeddedPlayer/track=3270686630/size=large/bgcol=333333/linkcol=0f91ff/transparent=true/\" seamless><a href=\"http://ankou1.bandcamp.com/track/laffaire-des-vivants\">L&#39;Affaire des Vivants by AnKou</a></iframe>"+"</body></html>");
					webview1.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
					webview1.setVisibility(View.VISIBLE);
					webview2.setVisibility(View.INVISIBLE);
					tvnamealbum.setText("Affaire des Vivants by AnKou");
					((BaseAdapter) lvchydiscos.getAdapter()).notifyDataSetChanged();
					tvnamealbum.setBackgroundColor(0xFFFFB300);
				}
				if (_position == 3) {
					webview1.loadUrl("data:text/html,"+"<html><body>"+"<iframe style=\"border: 0; width: 100%; height: 442px;\" src=\"https://bandcamp.com/EmbeddedPlayer/track=378756255/size=large/bgcol=333333/linkcol=0f91ff/transparent=true/\" seamless><a href=\"http://ankou1.bandcamp.com/track/anthropo-s-c-ne\">Anthropo(s)c\ufffdne by AnKou</a></iframe>"+"</body></html>");
					webview1.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
					webview1.setVisibility(View.VISIBLE);
					webview2.setVisibility(View.INVISIBLE);
					tvnamealbum.setText("Anthropo(s)céne by AnKou");
					((BaseAdapter) lvchydiscos.getAdapter()).notifyDataSetChanged();
					tvnamealbum.setBackgroundColor(0xFFFFB300);
				}
				if (_position == 4) {
					webview1.loadUrl("data:text/html,"+"<html><body>"+"<iframe style=\"border: 0; width: 100%; height: 442px;\" src=\"https://bandcamp.com/EmbeddedPlayer/track=876542046/size=large/bgcol=333333/linkcol=0687f5/transparent=true/\" seamless><a href=\"http://ankou1.bandcamp.com/track/paysage-54\">Paysage 54 by AnKou</a></iframe>"+"</body></html>");
					webview1.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
					webview1.setVisibility(View.VISIBLE);
					webview2.setVisibility(View.INVISIBLE);
					tvnamealbum.setText("Paysage 54 by AnKou");
					((BaseAdapter) lvchydiscos.getAdapter()).notifyDataSetChanged();
					tvnamealbum.setBackgroundColor(0xFFFFB300);
				}
				if (_position == 5) {
					webview1.loadUrl("data:text/html,"+"<html><body>"+"<iframe style=\"border: 0; width: 100%; height: 442px;\" src=\"https://bandcamp.com/EmbeddedPlayer/track=874711647/size=large/bgcol=333333/linkcol=0f91ff/transparent=true/\" seamless><a href=\"http://ankou1.bandcamp.com/track/litanies-parachutistes\">Litanies Parachutistes by AnKou</a></iframe>"+"</body></html>");
					webview1.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
					webview1.setVisibility(View.VISIBLE);
					webview2.setVisibility(View.INVISIBLE);
					tvnamealbum.setText("Litanies Parachutistes by AnKou");
					((BaseAdapter) lvchydiscos.getAdapter()).notifyDataSetChanged();
					tvnamealbum.setBackgroundColor(0xFFFFB300);
				}
				if (_position == 6) {
					webview1.loadUrl("data:text/html,"+"<html><body>"+"<iframe style=\"border: 0; width: 100%; height: 442px;\" src=\"https://bandcamp.com/EmbeddedPlayer/track=3183492377/size=large/bgcol=333333/linkcol=0f91ff/tracklist=false/transparent=true/\" seamless><a href=\"http://ankou1.bandcamp.com/track/confessions-in-purgatory-ft-tahazu\">Confessions In Purgatory Ft Tahazu by AnKou</a></iframe>"+"</body></html>");
					webview1.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
					webview1.setVisibility(View.VISIBLE);
					webview2.setVisibility(View.INVISIBLE);
					tvnamealbum.setText("Confessions in Purgatory (Feat. Tahazu) ");
					((BaseAdapter) lvchydiscos.getAdapter()).notifyDataSetChanged();
					tvnamealbum.setBackgroundColor(0xFFFFB300);
				}
				if (_position == 7) {
					webview1.loadUrl("data:text/html,"+"<html><body>"+"<iframe style=\"border: 0; width: 100%; height: 442px;\" src=\"https://bandcamp.com/EmbeddedPlayer/track=2827846018/size=large/bgcol=333333/linkcol=0f91ff/tracklist=false/transparent=true/\" seamless><a href=\"http://ankou1.bandcamp.com/track/secrete-war-ft-skyggefigurrer-tahazu\">Secrete War Ft Skyggefigurrer / Tahazu by AnKou</a></iframe>"+"</body></html>");
					webview1.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
					webview1.setVisibility(View.VISIBLE);
					webview2.setVisibility(View.INVISIBLE);
					tvnamealbum.setText("Secret War (Ft Skyggefigurrer/Tahazu) ");
					((BaseAdapter) lvchydiscos.getAdapter()).notifyDataSetChanged();
					tvnamealbum.setBackgroundColor(0xFFFFB300);
				}
			}
		});
		
		// Ties the loading indicator to webview1's page lifecycle: it is hidden behind the
		// rotating image from page start until page finish.
		webview1.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageStarted(WebView _view, String _url, Bitmap _favicon) {
				
				webview1.setVisibility(View.GONE);
				ivloading.setVisibility(View.VISIBLE);

                // Cancelling the earlier task first keeps two tasks from both decrementing spin,
                // which would double the turning speed.
                if (spinTask != null) spinTask.cancel();
                // Rotate the loading image until the page has finished loading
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
                // Starts at once and repeats every 5 ms, giving about 200 ticks and about 200
                // degrees of counter-clockwise turn per second. For example, after one second spin
                // is near -200. Because the rate is fixed, ticks that fall behind are run back to
                // back to catch up.
                _timer.scheduleAtFixedRate(spinTask, 0, 5);
				
				super.onPageStarted(_view, _url, _favicon);
			}
			
			@Override
			public void onPageFinished(WebView _view, String _url) {
				
				webview1.setVisibility(View.VISIBLE);
				ivloading.setVisibility(View.INVISIBLE);
                // Stops only this task. The Timer stays alive for later loads.
                spinTask.cancel();
				
				super.onPageFinished(_view, _url);
			}
		});
		
		// Only defers to the base class, so webview2 shows no loading indicator.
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
		// Starting state: no loading image, and both web views are removed from layout until a
		// track is tapped.
		ivloading.setVisibility(View.INVISIBLE);
		webview1.setVisibility(View.GONE);
		webview2.setVisibility(View.GONE);
		{
			// Eight identical entries are added here. Their count alone sets the number of list
			// rows, matching positions 0 to 7 in the click listener.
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
		
		// The blank label at index 0 is shown while idle, so opening the screen triggers no
		// action. Indices 1 to 4 match the branches of the spinner listener.
		social_list.add("");
		social_list.add("Facebook");
		social_list.add("Youtube");
		social_list.add("Reverbnation");
		social_list.add("SoundCloud");
		// The dropdown item layout is used for both the closed spinner and its open list.
		spinner1.setAdapter(new ArrayAdapter(getBaseContext(), android.R.layout.simple_spinner_dropdown_item, social_list));
		spinner1.setSelection(0);
		((ArrayAdapter)spinner1.getAdapter()).notifyDataSetChanged();
		// The adapter keeps this same list object, not a copy, so later changes to maplist_albums
		// appear after notifyDataSetChanged.
		lvchydiscos.setAdapter(new LvchydiscosAdapter(maplist_albums));
	}
	
	@Override
	protected void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
		super.onActivityResult(_requestCode, _resultCode, _data);
	}
	
	@Override
	public void onBackPressed() {
		// Passing true also removes the disk cache along with the memory cache. finish() then
		// closes the activity directly, in place of the default back handling.
		webview1.clearCache(true);
		webview1.clearHistory();
		finish();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Returning from a linked app or the dialog leaves the spinner on its blank entry, ready
		// for the next pick.
		spinner1.setSelection(0);
		((ArrayAdapter)spinner1.getAdapter()).notifyDataSetChanged();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Cancelling the Timer drops any spin task still scheduled. The player is released only if
		// one was ever created.
		_timer.cancel();
		if (riff != null) riff.release();
	}
	
	@Deprecated
	public void showMessage(String _s) {
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	
	@Deprecated
	public int getLocationX(View _v) {
		// getLocationInWindow fills [x, y] relative to the window that holds the view, not
		// relative to the screen.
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
		// Both bounds are inclusive. For example, min 3 and max 5 give nextInt(3), which returns 0
		// to 2, plus 3, for a result of 3 to 5. Random.nextInt throws if max is below min, since
		// its bound must be positive.
		return random.nextInt(_max - _min + 1) + _min;
	}
	
	@Deprecated
	public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
		ArrayList<Double> _result = new ArrayList<Double>();
		SparseBooleanArray _arr = _list.getCheckedItemPositions();
		// The sparse array also holds positions that were unchecked, stored as false. Only true
		// entries are kept, and each key is converted to a double.
		for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
			if (_arr.valueAt(_iIdx))
			_result.add((double)_arr.keyAt(_iIdx));
		}
		return _result;
	}
	
	@Deprecated
	public float getDip(int _input){
		// Converts dp to pixels using the display density. For example, 16 dp at density 2.0 gives
		// 32.0 px.
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
	}
	
	@Deprecated
	public int getDisplayWidthPixels(){
		return getResources().getDisplayMetrics().widthPixels;
	}
	
	@Deprecated
	public int getDisplayHeightPixels(){
		return getResources().getDisplayMetrics().heightPixels;
	}
	
	/**
	 * Row adapter for the track list. Each title comes from the row position, not from the row's
	 * map.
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
			// The id is the position itself, so ids are stable only while the row order stays the
			// same.
			return _index;
		}
		
		@Override
		public View getView(final int _position, View _v, ViewGroup _container) {
			LayoutInflater _inflater = (LayoutInflater)getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View _view = _v;
			// A recycled row is reused when the list offers one. Otherwise a new row is inflated
			// with no parent, so the root's layout attributes are not resolved against the list.
			if (_view == null) {
				_view = _inflater.inflate(R.layout.listcustom_albums, null);
			}
			
			// All four views are looked up, but only the title text is changed.
			final LinearLayout linear1 = (LinearLayout)_view.findViewById(R.id.linear1);
			final TextView tvnamebindalbum = (TextView)_view.findViewById(R.id.tvnamebindalbum);
			final LinearLayout linear2 = (LinearLayout)_view.findViewById(R.id.linear2);
			final ImageView ivcheckalbum = (ImageView)_view.findViewById(R.id.ivcheckalbum);
			
			// Every position from 0 to 7 sets the text, so a recycled row never keeps the title of
			// the row it last showed.
			if (_position == 0) {
				tvnamebindalbum.setText("HMS Terror Ft Skyggefigurrer by AnKou");
			}
			if (_position == 1) {
				tvnamebindalbum.setText("AnKourea Ft Skyggefigurrer by AnKou");
			}
			if (_position == 2) {
				tvnamebindalbum.setText("Affaire des Vivants by AnKou");
			}
			if (_position == 3) {
				tvnamebindalbum.setText("Anthropo(s)céne by AnKou");
			}
			if (_position == 4) {
				tvnamebindalbum.setText("Paysage 54 by AnKou");
			}
			if (_position == 5) {
				tvnamebindalbum.setText("Litanies Parachutistes by AnKou");
			}
			if (_position == 6) {
				tvnamebindalbum.setText("Confessions In Purgatory");
			}
			if (_position == 7) {
				tvnamebindalbum.setText("Secret War (Ft Skyggefigurrer/Tahazu) ");
			}
			
			return _view;
		}
	}
}
