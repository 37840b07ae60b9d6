/*
 * Shows one band's screen with a three-row album list, a spinner of links and two web views.
 * Tapping a row sets the album label, loads a page with an embedded player into webview1 and hides
 * webview2. While that page loads, webview1's client swaps the view for a loading image that spins
 * on a task run by the shared _timer, until the page finishes. Spinner picks either open a link in
 * another app or, for entry 3, play a sound and show a notice. onResume puts the spinner back on
 * its blank entry 0, and onDestroy cancels the timer and releases the player.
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

public class IlatharActivity extends AppCompatActivity  {
	
	/**
	 * Runs every loading spin task and is cancelled only in onDestroy; a cancelled Timer rejects
	 * any task scheduled on it afterwards.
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
	 * Holds the latest rotation task, so onPageStarted can cancel it before scheduling another and
	 * onPageFinished can stop it.
	 */
	private TimerTask spinTask;
	private AlertDialog.Builder alerts;
	/**
	 * Player for the notice sound. It is replaced on each pick of spinner entry 3 and released
	 * both there and in onDestroy.
	 */
	private MediaPlayer riff;
	
	/**
	 * Rotation in degrees. It drops by one on each tick and is not reset between loads, so it
	 * keeps growing more negative; setRotation takes any float.
	 */
	private double spin = 0;
	
	/**
	 * Three placeholder maps give the album list its row count; getView takes each title from the
	 * row position, not from these maps.
	 */
	private ArrayList<HashMap<String, Object>> maplist_albums = new ArrayList<>();
	/**
	 * The blank entry 0 is the resting selection, so choosing a service is a change of selection
	 * and fires the listener.
	 */
	private ArrayList<String> social_list = new ArrayList<>();
	
	private Intent activity = new Intent();
	/**
	 * Each reused Intent gets its action and data set again right before it is started.
	 */
	private Intent facebook = new Intent();
	private Intent youtube = new Intent();
	private Intent soundcloud = new Intent();
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		// The layout must be set before initialize looks up the views, and initialize must run
		// before initializeLogic, which reads those fields.
		setContentView(R.layout.ilathar);
		initialize(_savedInstanceState);
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		linear1 = findViewById(R.id.linear1);
		linear207 = findViewById(R.id.linear207);
		linear109 = findViewById(R.id.linear109);
		linear199 = findViewById(R.id.linear199);
		linear203 = findViewById(R.id.linear203);
		ivloading = findViewById(R.id.ivloading);
		vscroll1 = findViewById(R.id.vscroll1);
		linear212 = findViewById(R.id.linear212);
		linear110 = findViewById(R.id.linear110);
		linear111 = findViewById(R.id.linear111);
		tvnamegrief = findViewById(R.id.tvnamegrief);
		spinner1 = findViewById(R.id.spinner1);
		linear202 = findViewById(R.id.linear202);
		linear204 = findViewById(R.id.linear204);
		ivlogochk = findViewById(R.id.ivlogochk);
		lvchydiscos = findViewById(R.id.lvchydiscos);
		tvclicknamealbum = findViewById(R.id.tvclicknamealbum);
		linear205 = findViewById(R.id.linear205);
		webview1 = findViewById(R.id.webview1);
		// The loaded page hosts a player iframe, which needs JavaScript to run.
		webview1.getSettings().setJavaScriptEnabled(true);
		webview1.getSettings().setSupportZoom(true);
		webview2 = findViewById(R.id.webview2);
		webview2.getSettings().setJavaScriptEnabled(true);
		webview2.getSettings().setSupportZoom(true);
		imageview6 = findViewById(R.id.imageview6);
		imageview7 = findViewById(R.id.imageview7);
		imageview8 = findViewById(R.id.imageview8);
		imageview9 = findViewById(R.id.imageview9);
		imageview10 = findViewById(R.id.imageview10);
		// One builder serves every notice; its title, message and button are set again before each
		// create.
		alerts = new AlertDialog.Builder(this);
		
		// Spinner positions follow social_list: 1 Facebook, 2 Youtube, 3 Reverbnation, 4 SoundCloud
		spinner1.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> _parent, View _view, int _position, long _id) {
				// Position 0, the blank entry, matches no branch, so the first selection callback
				// and resets to 0 do nothing.
				if (spinner1.getSelectedItemPosition() == 1) {
					facebook.setAction(Intent.ACTION_VIEW);
					facebook.setData(Uri.parse("https://www.facebook.com/ilathar.music/"));
					// Opening another app pauses this screen; when it comes back, onResume returns
					// the spinner to 0.
					startActivity(facebook);
					
				}
				if (spinner1.getSelectedItemPosition() == 2) {
					youtube.setAction(Intent.ACTION_VIEW);
					youtube.setData(Uri.parse("https://www.youtube.com/channel/UC3nLMJHRdK-CMdTLruAEvOw"));
					startActivity(youtube);
				}
				if (spinner1.getSelectedItemPosition() == 3) {
					// A notice opens no other screen, so onResume won't reset the spinner: reset here.
					spinner1.setSelection(0);
					((ArrayAdapter)spinner1.getAdapter()).notifyDataSetChanged();
					// A new MediaPlayer is created each time this entry is picked, and the one before it
					// is released.
					if (riff != null) riff.release();
					// MediaPlayer.create returns a player that is already prepared, so start can
					// follow at once without a prepare call.
					riff = MediaPlayer.create(getApplicationContext(), R.raw.dethbleep);
					riff.setLooping(false);
					riff.start();
					alerts.setTitle("Oops!!!");
					alerts.setMessage("This band has not reported their representation on Reverbnation.\n\nEsta banda no ha informado de su representación en Reverbnation.");
					alerts.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface _dialog, int _which) {
							activity.setClass(getApplicationContext(), IlatharActivity.class);
						}
					});
					alerts.create().show();
					
				}
				if (spinner1.getSelectedItemPosition() == 4) {
					soundcloud.setAction(Intent.ACTION_VIEW);
					soundcloud.setData(Uri.parse("https://soundcloud.com/ilathar?fbclid=IwAR2po0UnUgOlSaaEPOhvnWGRGrmczySSqI7NFLDbByKobUkro80UMOAnQVM"));
					startActivity(soundcloud);
				}
			}
			
			@Override
			public void onNothingSelected(AdapterView<?> _parent) {
			
			}
		});
		
		lvchydiscos.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> _parent, View _view, int _position, long _id) {
				{
					// These positions match the titles set in LvchydiscosAdapter.getView, so a new
					// album needs a branch in both places.
					if (_position == 0) {
						tvclicknamealbum.setText("A Vessel Of Echoes");
						// A data: URL wraps the iframe in a page built here. loadUrl triggers
						// webview1's onPageStarted, which hides the view and starts the spinner.
						webview1.loadUrl("data:text/html,<html><body><iframe style=\"border: 0; width: 100%; height: 787px;\" src=\"https://bandcamp.com/EmbeddedPlayer/album=2561738735/size=large/bgcol=333333/linkcol=0f91ff/package=4213729107/transparent=true/\" seamless><a href=\"http://ilathar.bandcamp.com/album/a-vessel-of-echoes\">A Vessel Of Echoes by Ilathar</a></iframe></body></html>");
						webview1.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
						webview1.clearCache(true);
						webview1.clearHistory();
						((BaseAdapter) lvchydiscos.getAdapter()).notifyDataSetChanged();
						// Fully opaque (alpha FF) background color, the same for every row.
						tvclicknamealbum.setBackgroundColor(0xFFFFB300);
						// webview2 starts GONE and is set only to INVISIBLE here, so it stays
						// hidden but now takes up layout space, unlike GONE.
						webview2.setVisibility(View.INVISIBLE);
					}
					if (_position == 1) {
						tvclicknamealbum.setText("Awakening The Spirits");
						webview1.loadUrl("data:text/html,<html><body><iframe style=\"border: 0; width: 100%; height: 522px;\" src=\"https://bandcamp.com/EmbeddedPlayer/album=3875100882/size=large/bgcol=333333/linkcol=0f91ff/transparent=true/\" seamless><a href=\"http://ilathar.bandcamp.com/album/awakening-the-spirits\">Awakening The Spirits by Ilathar</a></iframe></body></html>");
						webview1.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
						webview1.clearCache(true);
						webview1.clearHistory();
						((BaseAdapter) lvchydiscos.getAdapter()).notifyDataSetChanged();
						tvclicknamealbum.setBackgroundColor(0xFFFFB300);
						webview2.setVisibility(View.INVISIBLE);
					}
					if (_position == 2) {
						tvclicknamealbum.setText("Stormshrieker");
						webview1.loadUrl("data:text/html,<html><body><iframe style=\"border: 0; width: 100%; height: 522px;\" src=\"https://bandcamp.com/EmbeddedPlayer/album=2652218371/size=large/bgcol=333333/linkcol=0f91ff/transparent=true/\" seamless><a href=\"http://ilathar.bandcamp.com/album/stormshrieker\">Stormshrieker by Ilathar</a></iframe></body></html>");
						webview1.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
						webview1.clearCache(true);
						webview1.clearHistory();
						((BaseAdapter) lvchydiscos.getAdapter()).notifyDataSetChanged();
						tvclicknamealbum.setBackgroundColor(0xFFFFB300);
						webview2.setVisibility(View.INVISIBLE);
					}
				}
			}
		});
		
		webview1.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageStarted(WebView _view, final String _url, Bitmap _favicon) {
				// GONE gives up the view's space to the loading image while the page loads.
				webview1.setVisibility(View.GONE);
				ivloading.setVisibility(View.VISIBLE);
				if (spinTask != null) spinTask.cancel();
				// Rotate the loading image until the page has finished
				spinTask = new TimerTask() {
					@Override
					public void run() {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								spin -= 1;
								ivloading.setRotation((float)spin);
							}
						});
					}
				};
				// Runs every 5 ms starting now. Each tick posts the rotation to the UI thread,
				// because views may be changed only there. That is nominally 200 ticks a second,
				// so about 200 degrees a second.
				_timer.scheduleAtFixedRate(spinTask, 0, 5);
				super.onPageStarted(_view, _url, _favicon);
			}
			
			@Override
			public void onPageFinished(WebView _view, final String _url) {
				webview1.setVisibility(View.VISIBLE);
				ivloading.setVisibility(View.INVISIBLE);
				// Cancels only the task last stored in spinTask. The shared _timer stays alive, so
				// the next onPageStarted can schedule a new task on it.
				spinTask.cancel();
				super.onPageFinished(_view, _url);
			}
		});
		
		// Both overrides only call super. Setting a client still makes links followed in webview2
		// load inside the view instead of opening another app.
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
		// The loading image starts hidden, and only webview1's onPageStarted shows it.
		ivloading.setVisibility(View.INVISIBLE);
		{
			HashMap<String, Object> _item = new HashMap<>();
			// Every map holds the same entry. Only the number of maps matters, because the
			// adapter's row count is the list size.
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
		// The adapter keeps a reference to maplist_albums itself, so adding a map to it and
		// calling notifyDataSetChanged would add a row with no title.
		lvchydiscos.setAdapter(new LvchydiscosAdapter(maplist_albums));
		((BaseAdapter)lvchydiscos.getAdapter()).notifyDataSetChanged();
		// With only this one resource given, ArrayAdapter uses the dropdown item layout both for
		// the closed spinner and for its open list.
		spinner1.setAdapter(new ArrayAdapter<String>(getBaseContext(),android.R.layout.simple_spinner_dropdown_item,social_list));
		((ArrayAdapter)spinner1.getAdapter()).notifyDataSetChanged();
		// Sets selection 0 before the first layout, so the listener's first callback sees the
		// blank entry.
		spinner1.setSelection(0);
		// Both web views start GONE; webview1 first appears when its first page finishes.
		webview1.setVisibility(View.GONE);
		webview2.setVisibility(View.GONE);
	}
	
	@Override
	protected void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
		super.onActivityResult(_requestCode, _resultCode, _data);
	}
	
	@Override
	public void onBackPressed() {
		// Clears both views' caches and histories, then calls finish without super, so finish
		// alone closes the screen.
		webview1.clearCache(true);
		webview1.clearHistory();
		webview2.clearCache(true);
		webview2.clearHistory();
		finish();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Returns the spinner to the blank entry when control comes back from an app that a pick
		// opened. If it stayed on Facebook, for example, choosing Facebook again would not change
		// the selection and the listener would not fire.
		spinner1.setSelection(0);
		((ArrayAdapter)spinner1.getAdapter()).notifyDataSetChanged();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Stops any spin task still scheduled; after this the timer accepts no new tasks.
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
		// The range is inclusive at both ends. For example, min 2 and max 5 give nextInt(4), which
		// returns 0 to 3, plus 2, so 2 to 5. If max is below min, the bound is not positive and
		// nextInt throws.
		return random.nextInt(_max - _min + 1) + _min;
	}
	
	@Deprecated
	public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
		ArrayList<Double> _result = new ArrayList<>();
		SparseBooleanArray _arr = _list.getCheckedItemPositions();
		// Only keys whose value is true are kept, since the array can also hold false entries for
		// rows that are no longer checked.
		for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
			if (_arr.valueAt(_iIdx))
			_result.add((double)_arr.keyAt(_iIdx));
		}
		return _result;
	}
	
	@Deprecated
	public float getDip(int _input){
		// Converts dp to pixels using the display density; for example, 16 dp at density 2.0 gives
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
	 * List adapter over the album maps: the row count comes from the list, and each row's text
	 * comes from its position.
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
			// Reuses a recycled row when one is passed in and inflates only when _v is null.
			// Inflating with a null parent drops the layout params of the row layout's root.
			LayoutInflater _inflater = (LayoutInflater) getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View _view = _v;
			if (_view == null) {
				_view = _inflater.inflate(R.layout.listcustom_albums, null);
			}
			
			final LinearLayout linear1 = _view.findViewById(R.id.linear1);
			final TextView tvnamebindalbum = _view.findViewById(R.id.tvnamebindalbum);
			final LinearLayout linear2 = _view.findViewById(R.id.linear2);
			final ImageView ivcheckalbum = _view.findViewById(R.id.ivcheckalbum);
			
			// Only positions 0 to 2 get a title. A row at any other position keeps whatever text
			// its recycled view or layout already had.
			if (_position == 0) {
				tvnamebindalbum.setText("A Vessel Of Echoes");
			}
			if (_position == 1) {
				tvnamebindalbum.setText("Awakening The Spirits");
			}
			if (_position == 2) {
				tvnamebindalbum.setText("Stormshrieker");
			}
			
			return _view;
		}
	}
}
