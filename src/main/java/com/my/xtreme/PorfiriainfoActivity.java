/*
 * Shows a band info screen with a dropdown of social links and a three-row list of releases. Each
 * link entry opens an external page, and each release row writes an HTML data URL into one or both
 * web views. Each web view's client hides its view while a page loads and shows a loading image
 * that a shared Timer keeps rotating. The rotation angle (spin) and the current task (spinTask)
 * are shared by both clients. onDestroy cancels the timer and releases any sound player.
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

public class PorfiriainfoActivity extends AppCompatActivity {
	
	/**
	 * One timer runs every rotation task. It is cancelled in onDestroy, and a cancelled Timer
	 * cannot schedule again.
	 */
	private Timer _timer = new Timer();
	/**
	 * Rotation angle in degrees, lowered by one each tick with no lower bound. setRotation accepts
	 * any value, so -370 looks the same as -10.
	 */
	private double spin = 0;
	
	/**
	 * Three identical placeholder rows. Only their count is used, because the adapter chooses each
	 * row's title from its position.
	 */
	private ArrayList<HashMap<String, Object>> maplist_albums = new ArrayList<>();
	/**
	 * Index 0 is a blank entry that the dropdown returns to after every pick, so each other entry
	 * acts as a one-shot action.
	 */
	private ArrayList<String> social_list = new ArrayList<>();
	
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
	 * Holds the most recently scheduled rotation task, whichever web view started it.
	 */
	private TimerTask spinTask;
	private AlertDialog.Builder alerts;
	private Intent bandcamp = new Intent();
	private Intent activity = new Intent();
	private Intent face = new Intent();
	/**
	 * Null until the notice entry is first picked.
	 */
	private MediaPlayer riff;
	private Intent sound = new Intent();
	private Intent you = new Intent();
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		// The layout must be set before initialize, because findViewById searches it.
		// initializeLogic runs after initialize because it uses the fields found there.
		setContentView(R.layout.porfiriainfo);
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
		// JavaScript is enabled so the embedded player iframes can run inside the data-URL pages.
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
		alerts = new AlertDialog.Builder(this);
		
		// The branches read the current selection rather than _position. Each branch calls
		// setSelection(0), which can fire this callback again; that repeat call finds position 0
		// and matches no branch. The first automatic selection of 0 also does nothing.
		spinner1.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> _parent, View _view, int _position, long _id) {
				if (spinner1.getSelectedItemPosition() == 1) {
					spinner1.setSelection(0);
					((ArrayAdapter<?>)spinner1.getAdapter()).notifyDataSetChanged();
					// Each link uses its own Intent field. ACTION_VIEW with an https URI passes
					// the page to whichever app handles it, which moves this activity to the
					// background.
					face.setAction(Intent.ACTION_VIEW);
					face.setData(Uri.parse("https://www.facebook.com/PORFIRIA-666-168000140059654/"));
					startActivity(face);
				}
				if (spinner1.getSelectedItemPosition() == 2) {
					spinner1.setSelection(0);
					((ArrayAdapter<?>)spinner1.getAdapter()).notifyDataSetChanged();
					you.setAction(Intent.ACTION_VIEW);
					you.setData(Uri.parse("https://www.youtube.com/channel/UCJ1a-oidsMHnf0Zb9AAbgWA"));
					startActivity(you);
				}
				// This entry has no link. It plays a short sound and shows a notice, and the
				// selection goes back to 0 at once, however the notice is closed.
				if (spinner1.getSelectedItemPosition() == 3) {
					spinner1.setSelection(0);
					((ArrayAdapter<?>)spinner1.getAdapter()).notifyDataSetChanged();
					// A new MediaPlayer is created each time this entry is picked, and the one before it
					// is released.
					if (riff != null) riff.release();
					riff = MediaPlayer.create(getApplicationContext(), R.raw.dethbleep);
					riff.setLooping(false);
					riff.start();
					// The one builder keeps title, message and button from earlier picks. Each
					// pick sets them again and creates a new dialog.
					alerts.setTitle("Oops!!!");
					alerts.setMessage("This band has not reported their representation on Reverbnation.\n\nEsta banda no ha informado de su representación en Reverbnation.");
					alerts.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface _dialog, int _which) {
							spinner1.setSelection(0);
							((ArrayAdapter<?>)spinner1.getAdapter()).notifyDataSetChanged();
							activity.setClass(getApplicationContext(), PorfiriainfoActivity.class);
						}
					});
					alerts.create().show();
				}
				if (spinner1.getSelectedItemPosition() == 4) {
					spinner1.setSelection(0);
					((ArrayAdapter<?>)spinner1.getAdapter()).notifyDataSetChanged();
					sound.setAction(Intent.ACTION_VIEW);
					sound.setData(Uri.parse("https://m.soundcloud.com/porfiria-666"));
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
				// The row position chooses the release. Position 0 fills both web views. Positions
				// 1 and 2 fill only the first and make the second INVISIBLE, which hides it but
				// keeps its layout space.
				if (_position == 0) {
					// The whole page is passed inline as a data: URL. Loading it fires this web
					// view's onPageStarted, which starts the loading spinner.
					webview1.loadUrl("data:text/html,<html><body><iframe style=\"border: 0; width: 100%; height: 754px;\" src=\"https://bandcamp.com/EmbeddedPlayer/album=538828976/size=large/bgcol=333333/linkcol=0f91ff/package=3573249318/transparent=true/\" seamless><a href=\"http://porfiria666.bandcamp.com/album/porfiria-666-opus-tenebricus\">PORFIRIA 666 - Opus Tenebricus by PORFIRIA 666</a></iframe></body></html>");
					// LOAD_CACHE_ELSE_NETWORK uses a cached copy when one exists, even if it is
					// stale, and otherwise goes to the network.
					webview1.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
					webview2.loadUrl("data:text/html,<html><body><iframe src=\"https://open.spotify.com/embed/album/0XL8ch6MBCR04ll7Brx14R\" width=\"100%\" height=\"380\" frameborder=\"0\" allowtransparency=\"true\" allow=\"encrypted-media\"></iframe></body></html>");
					webview2.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
					webview1.setVisibility(View.VISIBLE);
					webview2.setVisibility(View.VISIBLE);
					tvnamealbum.setText("Porfiria 666 - Opus Tenebricus");
					((BaseAdapter)lvchydiscos.getAdapter()).notifyDataSetChanged();
					// The leading FF in the colour is full alpha, so the title background becomes
					// opaque after any release is chosen.
					tvnamealbum.setBackgroundColor(0xFFFFB300);
				}
				if (_position == 1) {
					webview1.loadUrl("data:text/html,<html><body><iframe style=\"border: 0; width: 100%; height: 425px;\" src=\"https://bandcamp.com/EmbeddedPlayer/track=2845225693/size=large/bgcol=333333/linkcol=0f91ff/transparent=true/\" seamless><a href=\"http://porfiria666.bandcamp.com/track/aquelarre\">AQUELARRE by PORFIRIA 666</a></iframe></body></html>");
					webview1.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
					webview1.setVisibility(View.VISIBLE);
					webview2.setVisibility(View.INVISIBLE);
					tvnamealbum.setText("Aquelarre");
					((BaseAdapter)lvchydiscos.getAdapter()).notifyDataSetChanged();
					tvnamealbum.setBackgroundColor(0xFFFFB300);
				}
				if (_position == 2) {
					webview1.loadUrl("data:text/html,<html><body><iframe style=\"border: 0; width: 100%; height: 787px;\" src=\"https://bandcamp.com/EmbeddedPlayer/album=1941653939/size=large/bgcol=333333/linkcol=0f91ff/package=2107245263/transparent=true/\" seamless><a href=\"http://porfiria666.bandcamp.com/album/tiempo-de-invierno\">TIEMPO DE INVIERNO by PORFIRIA 666</a></iframe></body></html>");
					webview1.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
					webview1.setVisibility(View.VISIBLE);
					webview2.setVisibility(View.INVISIBLE);
					tvnamealbum.setText("Tiempo de Invierno");
					((BaseAdapter)lvchydiscos.getAdapter()).notifyDataSetChanged();
					tvnamealbum.setBackgroundColor(0xFFFFB300);
				}
			}
		});
		
		webview1.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageStarted(WebView _view, String _url, Bitmap _favicon) {
				// The view is GONE rather than INVISIBLE while loading, so it takes up no space
				// and the loading image stands in its place.
				webview1.setVisibility(View.GONE);
				ivloading.setVisibility(View.VISIBLE);
				// The earlier task is cancelled before a new one is stored. Without this, the old
				// task would keep running and each tick would rotate the image twice.
				if (spinTask != null) spinTask.cancel();
				spinTask = new TimerTask() {
					@Override
					public void run() {
						// TimerTask.run executes on the timer's background thread, so the rotation
						// step is posted to the UI thread, where views may be changed.
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								spin = spin-1;
								ivloading.setRotation((float)spin);
							}
						});
					}
				};
				// At a 5 ms fixed rate there are up to 200 ticks a second, or about 200 degrees a
				// second. Fixed rate makes ticks delayed by a busy UI thread run in a burst
				// afterwards.
				_timer.scheduleAtFixedRate(spinTask, 0, 5);
				super.onPageStarted(_view, _url, _favicon);
			}
			@Override
			public void onPageFinished(WebView _view, String _url) {
				// The page is ready, so the view comes back and the loading image is hidden again.
				webview1.setVisibility(View.VISIBLE);
				ivloading.setVisibility(View.INVISIBLE);
				// Stops only the task stored last in the shared spinTask field, since both clients
				// assign it.
				spinTask.cancel();
				super.onPageFinished(_view, _url);
			}
		});
		
		webview2.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageStarted(WebView _view, String _url, Bitmap _favicon) {
				// Same steps as the first client, for the second web view. It shares the same
				// angle, task field and loading image.
				webview2.setVisibility(View.GONE);
				ivloading.setVisibility(View.VISIBLE);
				if (spinTask != null) spinTask.cancel();
				spinTask = new TimerTask() {
					@Override
					public void run() {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								spin = spin-1;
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
				// Cancels whichever task spinTask holds now, which may be the one started by the
				// first web view.
				spinTask.cancel();
				super.onPageFinished(_view, _url);
			}
		});
	}
	
	private void initializeLogic() {
		// Both web views start GONE and the loading image hidden, so nothing shows until a release
		// is tapped.
		ivloading.setVisibility(View.INVISIBLE);
		webview1.setVisibility(View.GONE);
		webview2.setVisibility(View.GONE);
		{
			// Each placeholder map only makes one row. The "key" value is never read.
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
		// The adapter lists social_list as given, so the entry index matches the position checks
		// in the selection listener.
		spinner1.setAdapter(new ArrayAdapter<String>(getBaseContext(), android.R.layout.simple_spinner_dropdown_item, social_list));
		((ArrayAdapter<?>)spinner1.getAdapter()).notifyDataSetChanged();
		spinner1.setSelection(0);
		// The adapter holds maplist_albums itself, so rows added to that list appear after
		// notifyDataSetChanged.
		lvchydiscos.setAdapter(new LvchydiscosAdapter(maplist_albums));
	}
	
	@Override
	protected void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
		super.onActivityResult(_requestCode, _resultCode, _data);
	}
	
	@Override
	public void onBackPressed() {
		// Passing true also removes cached disk files. History is cleared before finish ends the
		// activity.
		webview1.clearCache(true);
		webview1.clearHistory();
		webview2.clearCache(true);
		webview2.clearHistory();
		finish();
	}
	@Override
	public void onResume() {
		super.onResume();
		// Going back to the blank entry means that returning from an external page shows no link
		// as picked.
		spinner1.setSelection(0);
		((ArrayAdapter<?>)spinner1.getAdapter()).notifyDataSetChanged();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Cancelling the timer stops every scheduled rotation task.
		_timer.cancel();
		if (riff != null) riff.release();
	}
	
	@Deprecated
	public void showMessage(String _s) {
		// Uses the application context, so the toast does not depend on this activity staying
		// alive.
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	
	@Deprecated
	public int getLocationX(View _v) {
		int _location[] = new int[2];
		// The coordinates are relative to the window holding the view, not to the whole screen.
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
		// The range includes both ends. For 3 to 5, nextInt(3) gives 0 to 2, and adding 3 gives 3
		// to 5. _max below _min makes the bound not positive, and nextInt then throws.
		return random.nextInt(_max - _min + 1) + _min;
	}
	
	@Deprecated
	public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
		ArrayList<Double> _result = new ArrayList<Double>();
		// The sparse array can also hold positions that were unchecked, so only entries whose
		// value is true are copied, as doubles.
		SparseBooleanArray _arr = _list.getCheckedItemPositions();
		for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
			if (_arr.valueAt(_iIdx))
			_result.add((double)_arr.keyAt(_iIdx));
		}
		return _result;
	}
	
	@Deprecated
	public float getDip(int _input){
		// Converts dp to pixels with the display density. For example, 10 dp at density 2.0 gives
		// 20.0.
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
	 * Wraps the given list without copying it. Row text comes only from the position, so the maps'
	 * contents are never read.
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
			LayoutInflater _inflater = (LayoutInflater) getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View _view = _v;
			// A recycled row is reused when the ListView supplies one. Its old text is then
			// overwritten by the title set for positions 0 to 2.
			if (_view == null) {
				_view = _inflater.inflate(R.layout.listcustom_albums, null);
			}
			
			final LinearLayout linear1 = _view.findViewById(R.id.linear1);
			final TextView tvnamebindalbum = _view.findViewById(R.id.tvnamebindalbum);
			final LinearLayout linear2 = _view.findViewById(R.id.linear2);
			final ImageView ivcheckalbum = _view.findViewById(R.id.ivcheckalbum);
			
			if (_position == 0) {
				tvnamebindalbum.setText("Porfiria 666 - Opus Tenebricus");
			}
			if (_position == 1) {
				tvnamebindalbum.setText("Aquelarre");
			}
			if (_position == 2) {
				tvnamebindalbum.setText("Tiempo de Invierno");
			}
			
			return _view;
		}
	}
}
