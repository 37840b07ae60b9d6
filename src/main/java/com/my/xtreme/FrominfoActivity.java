/*
 * Shows a screen with a list of eight albums and a spinner of external links. Tapping an album
 * loads an embedded player page into the first web view, and picking a spinner entry opens a web
 * address through a view intent. onCreate inflates the layout, initialize binds the views and
 * installs the listeners, and initializeLogic then fills the data and attaches both adapters. The
 * listeners cast the adapters, so they assume initializeLogic has already run. While the first web
 * view loads, its client spins a loading image on the shared Timer. onDestroy cancels that timer,
 * and Back clears both web views before finishing.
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

/**
 * All listeners are anonymous inner classes, so they read and write this activity's fields
 * directly; the views and the Timer belong to one activity instance.
 */
public class FrominfoActivity extends AppCompatActivity {
	
	/**
	 * One Timer thread per activity, shared by every spin task; it is cancelled in onDestroy, and
	 * after that no task can be scheduled on it.
	 */
	private Timer _timer = new Timer();
	/**
	 * Current rotation of the loading image in degrees. It only ever decreases and is never reset,
	 * so each new load continues from the angle the last one stopped at.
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
	 * Holds one placeholder map per album row. Only the list's size matters, since the adapter
	 * picks each row's label from its position and never reads the map.
	 */
	private ArrayList<HashMap<String, Object>> maplist_albums = new ArrayList<>();
	
	/**
	 * Spinner entries in display order. The empty first entry is the resting selection, and the
	 * selection handler treats positions 1 to 4 as link choices.
	 */
	private ArrayList<String> social_list = new ArrayList<>();
	/**
	 * The spin task currently scheduled, if any, kept so a new page start can cancel it before
	 * scheduling another.
	 */
	private TimerTask spinTask;
	private Intent bandcamp = new Intent();
	private Intent face = new Intent();
	private Intent youtube = new Intent();
	private Intent sound = new Intent();
	private Intent reverb = new Intent();
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.frominfo);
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
		linear216 = findViewById(R.id.linear216);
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
		
		// Fires with position 0 when the adapter is first attached and after every reset below;
		// position 0 matches none of the branches, so those calls do nothing.
		spinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> _parent, View _view, int _position, long _id) {
				// Each branch opens its address with ACTION_VIEW and then resets the selection to
				// 0. Without the reset, choosing the same entry again would not count as a new
				// selection and so would not fire this listener.
				if (spinner1.getSelectedItemPosition() == 1) {
					face.setAction(Intent.ACTION_VIEW);
					face.setData(Uri.parse("https://www.facebook.com/fromdarknesstoemptiness/"));
					startActivity(face);
					spinner1.setSelection(0);
					((ArrayAdapter)spinner1.getAdapter()).notifyDataSetChanged();
				}
				if (spinner1.getSelectedItemPosition() == 2) {
					youtube.setAction(Intent.ACTION_VIEW);
					youtube.setData(Uri.parse("https://music.youtube.com/channel/UCHTAYKS--YRrF-JQ3TojaCw"));
					startActivity(youtube);
					spinner1.setSelection(0);
					((ArrayAdapter)spinner1.getAdapter()).notifyDataSetChanged();
				}
				if (spinner1.getSelectedItemPosition() == 3) {
					reverb.setAction(Intent.ACTION_VIEW);
					reverb.setData(Uri.parse("https://www.reverbnation.com/fromdarknesstoemptiness"));
					startActivity(reverb);
					spinner1.setSelection(0);
					((ArrayAdapter)spinner1.getAdapter()).notifyDataSetChanged();
				}
				// Position 4 reuses the same Intent object as position 3; setData overwrites the
				// address before each startActivity, so each choice opens only its own address.
				if (spinner1.getSelectedItemPosition() == 4) {
					reverb.setAction(Intent.ACTION_VIEW);
					reverb.setData(Uri.parse("https://m.soundcloud.com/fromdarknesstoemptiness"));
					startActivity(reverb);
					spinner1.setSelection(0);
					((ArrayAdapter)spinner1.getAdapter()).notifyDataSetChanged();
				}
			}
			
			@Override
			public void onNothingSelected(AdapterView<?> _parent) {
				
			}
		});
		
		// Row positions here must match the label order in LvchydiscosAdapter.getView. Position 2,
		// for example, is labelled "Selenography (Spotify)" there and loads the matching embed
		// with that title here.
		lvchydiscos.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> _parent, View _view, int _position, long _id) {
				// Each branch loads a data: URL whose HTML wraps the player in an iframe. Loading
				// it triggers the client's onPageStarted, which hides webview1 and starts the
				// spinner until onPageFinished shows it again.
				if (_position == 0) {
					webview1.loadUrl("data:text/html,<html><body><iframe style=\"border: 0; width: 100%; height: 442px;\" src=\"https://bandcamp.com/EmbeddedPlayer/album=1347175173/size=large/bgcol=333333/linkcol=0f91ff/tracklist=false/artwork=large/transparent=true/\" seamless><a href=\"http://fromdarknesstoemptiness.bandcamp.com/album/denial-of-liability\">Denial of Liability by FROM DARKNESS TO EMPTINESS</a></iframe></body></html>");
					// The cache mode is set after loadUrl, so it applies to loads made after this
					// one. LOAD_CACHE_ELSE_NETWORK prefers cached copies even when they have
					// expired.
					webview1.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
					webview1.setVisibility(View.VISIBLE);
					webview2.setVisibility(View.INVISIBLE);
					tvnamealbum.setText("Denial of Liability");
					((BaseAdapter)lvchydiscos.getAdapter()).notifyDataSetChanged();
					// Gives the title a fixed opaque background color, which stays in place for
					// every later selection.
					tvnamealbum.setBackgroundColor(0xFFFFB300);
				}
				if (_position == 1) {
					webview1.loadUrl("data:text/html,<html><body><iframe style=\"border: 0; width: 100%; height: 442px;\" src=\"https://bandcamp.com/EmbeddedPlayer/album=3272541413/size=large/bgcol=333333/linkcol=0f91ff/tracklist=false/artwork=large/transparent=true/\" seamless><a href=\"http://fromdarknesstoemptiness.bandcamp.com/album/oceans-of-crystal\">Oceans of Crystal by FROM DARKNESS TO EMPTINESS</a></iframe></body></html>");
					webview1.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
					webview1.setVisibility(View.VISIBLE);
					webview2.setVisibility(View.INVISIBLE);
					tvnamealbum.setText("Oceans of Crystal");
					((BaseAdapter)lvchydiscos.getAdapter()).notifyDataSetChanged();
					tvnamealbum.setBackgroundColor(0xFFFFB300);
				}
				if (_position == 2) {
					webview1.loadUrl("data:text/html,<html><body><iframe src=\"https://open.spotify.com/embed/album/2FaRsyz6THHXSQkB1OwzQc\" width=\"100%\" height=\"175\" allowtransparency=\"true\" allow=\"encrypted-media\"></iframe></body></html>");
					webview1.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
					webview1.setVisibility(View.VISIBLE);
					webview2.setVisibility(View.INVISIBLE);
					tvnamealbum.setText("Selenography");
					((BaseAdapter)lvchydiscos.getAdapter()).notifyDataSetChanged();
					tvnamealbum.setBackgroundColor(0xFFFFB300);
				}
				if (_position == 3) {
					webview1.loadUrl("data:text/html,<html><body><iframe src=\"https://open.spotify.com/embed/album/0UA6wyzwEpPSQBta2sUriL\" width=\"100%\" height=\"380\" allowtransparency=\"true\" allow=\"encrypted-media\"></iframe></body></html>");
					webview1.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
					webview1.setVisibility(View.VISIBLE);
					webview2.setVisibility(View.INVISIBLE);
					tvnamealbum.setText("A Blank Canvas");
					((BaseAdapter)lvchydiscos.getAdapter()).notifyDataSetChanged();
					tvnamealbum.setBackgroundColor(0xFFFFB300);
				}
				if (_position == 4) {
					webview1.loadUrl("data:text/html,<html><body><iframe src=\"https://open.spotify.com/embed/album/4WUm1gqPhwCGh2hZPC9jks\" width=\"100%\" height=\"380\" allowtransparency=\"true\" allow=\"encrypted-media\"></iframe></body></html>");
					webview1.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
					webview1.setVisibility(View.VISIBLE);
					webview2.setVisibility(View.INVISIBLE);
					tvnamealbum.setText("Crimson Fields");
					((BaseAdapter)lvchydiscos.getAdapter()).notifyDataSetChanged();
					tvnamealbum.setBackgroundColor(0xFFFFB300);
				}
				if (_position == 5) {
					webview1.loadUrl("data:text/html,<html><body><iframe src=\"https://open.spotify.com/embed/album/2iRREaqJeisTZyUV7zfWXG\" width=\"100%\" height=\"380\" allowtransparency=\"true\" allow=\"encrypted-media\"></iframe></body></html>");
					webview1.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
					webview1.setVisibility(View.VISIBLE);
					webview2.setVisibility(View.INVISIBLE);
					tvnamealbum.setText("Minimizing Damages");
					((BaseAdapter)lvchydiscos.getAdapter()).notifyDataSetChanged();
					tvnamealbum.setBackgroundColor(0xFFFFB300);
				}
				if (_position == 6) {
					webview1.loadUrl("data:text/html,<html><body><iframe src=\"https://open.spotify.com/embed/album/78DY5gyBsB8wVhjOi2sCp4\" width=\"100%\" height=\"300\" allowtransparency=\"true\" allow=\"encrypted-media\"></iframe></body></html>");
					webview1.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
					webview1.setVisibility(View.VISIBLE);
					webview2.setVisibility(View.INVISIBLE);
					tvnamealbum.setText("Overshadowed Sessions");
					((BaseAdapter)lvchydiscos.getAdapter()).notifyDataSetChanged();
					tvnamealbum.setBackgroundColor(0xFFFFB300);
				}
				if (_position == 7) {
					webview1.loadUrl("data:text/html,<html><body><iframe src=\"https://open.spotify.com/embed/album/4MExWD0FdB5zfIAZNMu0Ru\" width=\"100%\" height=\"80\" allowtransparency=\"true\" allow=\"encrypted-media\"></iframe></body></html>");
					webview1.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
					webview1.setVisibility(View.VISIBLE);
					webview2.setVisibility(View.INVISIBLE);
					tvnamealbum.setText("Scarborough Fair");
					((BaseAdapter)lvchydiscos.getAdapter()).notifyDataSetChanged();
					tvnamealbum.setBackgroundColor(0xFFFFB300);
				}
			}
		});
		
		// Pairs a page start with a page finish to drive the loading indicator for webview1 only;
		// webview2's client adds nothing beyond the default behavior.
		webview1.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageStarted(WebView _view, String _url, Bitmap _favicon) {
				// GONE also removes webview1 from the layout while it loads, and the half alpha is
				// restored to full in onPageFinished.
				webview1.setVisibility(View.GONE);
				ivloading.setVisibility(View.VISIBLE);
				webview1.setAlpha(0.5F);
				// Cancels any earlier spin task first, so a new page start never leaves two tasks
				// turning the image at once.
				if (spinTask != null) spinTask.cancel();
				// Spin the loading indicator while the page loads
				spinTask = new TimerTask() {
					@Override
					public void run() {
						// The Timer runs tasks on its own thread, but views may only be changed on
						// the UI thread, so each tick posts the rotation step there.
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								spin--;
								ivloading.setRotation((float)spin);
							}
						});
					}
				};
				// Runs every 5 ms from now, one degree counterclockwise per tick, which is about
				// 200 degrees per second. After one second spin is roughly 200 lower.
				_timer.scheduleAtFixedRate(spinTask, 0, 5);
				super.onPageStarted(_view, _url, _favicon);
			}
			
			@Override
			public void onPageFinished(WebView _view, String _url) {
				webview1.setVisibility(View.VISIBLE);
				ivloading.setVisibility(View.INVISIBLE);
				webview1.setAlpha(1.0F);
				// Stops the rotation but leaves spin at its last value. This relies on spinTask
				// having been assigned by a preceding onPageStarted.
				spinTask.cancel();
				super.onPageFinished(_view, _url);
			}
		});
		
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
		// Starts with the spinner image and both web views hidden, so nothing shows until an album
		// is tapped and its page finishes loading.
		ivloading.setVisibility(View.INVISIBLE);
		webview1.setVisibility(View.INVISIBLE);
		webview2.setVisibility(View.INVISIBLE);
		HashMap<String, Object> _item = new HashMap<>();
		_item.put("key", "1");
		maplist_albums.add(_item);
		HashMap<String, Object> _item1 = new HashMap<>();
		_item1.put("key", "1");
		maplist_albums.add(_item1);
		HashMap<String, Object> _item2 = new HashMap<>();
		_item2.put("key", "1");
		maplist_albums.add(_item2);
		HashMap<String, Object> _item3 = new HashMap<>();
		_item3.put("key", "1");
		maplist_albums.add(_item3);
		HashMap<String, Object> _item4 = new HashMap<>();
		_item4.put("key", "1");
		maplist_albums.add(_item4);
		HashMap<String, Object> _item5 = new HashMap<>();
		_item5.put("key", "1");
		maplist_albums.add(_item5);
		HashMap<String, Object> _item6 = new HashMap<>();
		_item6.put("key", "1");
		maplist_albums.add(_item6);
		HashMap<String, Object> _item7 = new HashMap<>();
		_item7.put("key", "1");
		maplist_albums.add(_item7);
		social_list.add("");
		social_list.add("Facebook");
		social_list.add("Youtube");
		social_list.add("Reverbnation");
		social_list.add("SoundCloud");
		// The adapter receives this same list object, not a copy, so later changes to
		// maplist_albums show in the list after notifyDataSetChanged.
		lvchydiscos.setAdapter(new LvchydiscosAdapter(maplist_albums));
		((BaseAdapter)lvchydiscos.getAdapter()).notifyDataSetChanged();
		spinner1.setAdapter(new ArrayAdapter<String>(getBaseContext(), android.R.layout.simple_spinner_dropdown_item, social_list));
		((ArrayAdapter)spinner1.getAdapter()).notifyDataSetChanged();
		// Puts the spinner on the empty entry. Its listener then sees position 0 and opens
		// nothing.
		spinner1.setSelection(0);
	}
	
	@Override
	protected void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
		super.onActivityResult(_requestCode, _resultCode, _data);
	}
	
	@Override
	public void onBackPressed() {
		// Clears both web views' caches, including disk files, and their histories. It then
		// finishes without calling super, so the activity closes even if a web view could go back.
		webview1.clearCache(true);
		webview1.clearHistory();
		webview2.clearCache(true);
		webview2.clearHistory();
		finish();
	}
	@Override
	public void onResume() {
		super.onResume();
		// Returning from an opened link puts the spinner back on the empty entry, so the link's
		// name is not left showing.
		spinner1.setSelection(0);
		((ArrayAdapter)spinner1.getAdapter()).notifyDataSetChanged();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Cancelling the Timer discards any scheduled spin task, so no tick touches views after
		// the activity is destroyed.
		_timer.cancel();
	}
	
	@Deprecated
	public void showMessage(String _s) {
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	
	@Deprecated
	public int getLocationX(View _v) {
		// Fills the array with the view's top-left corner in window coordinates and returns the x
		// value at index 0.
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
		return random.nextInt(_max - _min + 1) + _min;
	}
	
	@Deprecated
	public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
		ArrayList<Double> _result = new ArrayList<Double>();
		// The sparse array can hold entries whose value is false, so only keys with a true value
		// are copied, each as a double.
		SparseBooleanArray _arr = _list.getCheckedItemPositions();
		for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
			if (_arr.valueAt(_iIdx))
			_result.add((double)_arr.keyAt(_iIdx));
		}
		return _result;
	}
	
	@Deprecated
	public float getDip(int _input) {
		// Converts density-independent pixels to pixels using the display's density. For example,
		// 10 at a density of 2.0 returns 20.0.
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
	 * Renders the album rows. It counts and returns the shared placeholder maps, but each row's
	 * label depends only on its position.
	 */
	public class LvchydiscosAdapter extends BaseAdapter {
		
		ArrayList<HashMap<String, Object>> _data;
		
		public LvchydiscosAdapter(ArrayList<HashMap<String, Object>> _arr) {
			// Keeps the caller's list by reference, so the row count follows any change the
			// activity makes to maplist_albums.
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
			// Row ids are simply their positions, matching the _id the click listener receives.
			return _index;
		}
		
		@Override
		public View getView(final int _position, View _v, ViewGroup _container) {
			// Reuses the recycled row view when one is passed in and inflates a new one without a
			// parent only when it is null.
			LayoutInflater _inflater = (LayoutInflater)getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View _view = _v;
			if (_view == null) {
				_view = _inflater.inflate(R.layout.listcustom_albums, null);
			}
			
			final LinearLayout linear1 = _view.findViewById(R.id.linear1);
			final TextView tvnamebindalbum = _view.findViewById(R.id.tvnamebindalbum);
			final LinearLayout linear2 = _view.findViewById(R.id.linear2);
			final ImageView ivcheckalbum = _view.findViewById(R.id.ivcheckalbum);
			
			// Labels are set only for positions 0 to 7. A recycled view shown at any other
			// position would keep the text it already had.
			if (_position == 0) {
				tvnamebindalbum.setText("Denial of Liability");
			}
			if (_position == 1) {
				tvnamebindalbum.setText("Oceans of Crystal");
			}
			if (_position == 2) {
				tvnamebindalbum.setText("Selenography (Spotify)");
			}
			if (_position == 3) {
				tvnamebindalbum.setText("A Blank Canvas (Spotify)");
			}
			if (_position == 4) {
				tvnamebindalbum.setText("Crimson Fields (Spotify)");
			}
			if (_position == 5) {
				tvnamebindalbum.setText("Minimizing Damages (Spotify)");
			}
			if (_position == 6) {
				tvnamebindalbum.setText("Overshadowed Sessions (Spotify)");
			}
			if (_position == 7) {
				tvnamebindalbum.setText("Scarborough Fair (Spotify)");
			}
			
			return _view;
		}
	}
}
