/*
 * Shows a band information screen built from two controls. A spinner of social links either opens
 * a link in another app or plays a short sound and shows a notice. A list of two albums loads an
 * embedded album player into webview1 when a row is tapped. While that page loads, a spinning icon
 * stands in for it, driven by a task on the shared _timer that the WebViewClient starts on page
 * start and cancels on page finish. onCreate must run initialize before initializeLogic, since the
 * logic and every listener use the views that initialize looks up.
 */
package com.my.xtreme;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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

public class OvinfoActivity extends AppCompatActivity {
	
	/**
	 * One timer runs every spin task for the life of the screen; onDestroy cancels it, and it
	 * cannot schedule again after that.
	 */
	private Timer _timer = new Timer();
	
	/**
	 * Rotation angle in degrees, kept across loads, so each new spin continues from the angle the
	 * icon was left at.
	 */
	private double spin = 0;
	
	private LinearLayout linear207;
	private LinearLayout linear109;
	private LinearLayout linear199;
	private LinearLayout linear203;
	private ImageView ivloading;
	private ScrollView vscroll1;
	private LinearLayout linear208;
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
	private LinearLayout linear216;
	private ImageView imageview49;
	private ImageView imageview50;
	private ImageView imageview51;
	private ImageView imageview52;
	private ImageView imageview53;
	
	/**
	 * Holds two placeholder maps whose values are never read; only the size matters, because it
	 * sets the adapter's row count, and each row's title comes from its position.
	 */
	private ArrayList<HashMap<String, Object>> maplist_albums = new ArrayList<>();
	/**
	 * Order is significant: the spinner listener branches on positions 1 to 4, which match these
	 * entries, and index 0 is the blank resting choice.
	 */
	private ArrayList<String> social_list = new ArrayList<>();
	
	private Intent bandcamp = new Intent();
	private Intent face = new Intent();
	private Intent you = new Intent();
	private Intent reverb = new Intent();
	private Intent sound = new Intent();
	private AlertDialog.Builder dialog;
	/**
	 * Keeps the current player so the next pick and onDestroy can release it.
	 */
	private MediaPlayer riff;
	/**
	 * The spin task of the current page load, replaced on each page start and cancelled on finish.
	 */
	private TimerTask spinTask;
	private Intent activity = new Intent();
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.ovinfo);
		// Must come before initializeLogic, which reads the view fields filled here.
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
		linear208 = (LinearLayout) findViewById(R.id.linear208);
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
		webview1.getSettings().setJavaScriptEnabled(true);
		webview1.getSettings().setSupportZoom(true);
		webview2 = (WebView) findViewById(R.id.webview2);
		webview2.getSettings().setJavaScriptEnabled(true);
		webview2.getSettings().setSupportZoom(true);
		linear216 = (LinearLayout) findViewById(R.id.linear216);
		imageview49 = (ImageView) findViewById(R.id.imageview49);
		imageview50 = (ImageView) findViewById(R.id.imageview50);
		imageview51 = (ImageView) findViewById(R.id.imageview51);
		imageview52 = (ImageView) findViewById(R.id.imageview52);
		imageview53 = (ImageView) findViewById(R.id.imageview53);
		dialog = new AlertDialog.Builder(this);
		
		spinner1.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> _parent, View _view, final int _position, long _id) {
				// Each branch first resets the selection to 0. That fires this listener again with
				// position 0, which matches no branch, so the spinner behaves like a one-shot menu
				// and the same entry can be picked again.
				if (spinner1.getSelectedItemPosition() == 1) {
					spinner1.setSelection(0);
					((ArrayAdapter)spinner1.getAdapter()).notifyDataSetChanged();
					face.setAction(Intent.ACTION_VIEW);
					face.setData(Uri.parse("https://www.facebook.com/Drekavacmusic"));
					startActivity(face);
				}
				if (spinner1.getSelectedItemPosition() == 2) {
					spinner1.setSelection(0);
					((ArrayAdapter)spinner1.getAdapter()).notifyDataSetChanged();
					you.setAction(Intent.ACTION_VIEW);
					you.setData(Uri.parse("https://www.youtube.com/channel/UCPUxAG3AAMLZ8RrrzgD4Fzw"));
					startActivity(you);
				}
				if (spinner1.getSelectedItemPosition() == 3) {
					spinner1.setSelection(0);
					((ArrayAdapter)spinner1.getAdapter()).notifyDataSetChanged();
					// A new player is created on each pick and plays the clip once; the one before it
					// is released.
					if (riff != null) riff.release();
					// Positions 3 and 4 run the same sound and dialog steps and differ only in the
					// message text.
					riff = MediaPlayer.create(getApplicationContext(), R.raw.dethbleep);
					riff.setLooping(false);
					riff.start();
					dialog.setTitle("Oops!!!");
					dialog.setMessage("This band has not reported their representation on Reverbnation.\n\nEstá banda no ha informado de su representación en Reverbnation.");
					dialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface _dialog, int _which) {
								activity.setClass(getApplicationContext(), OvinfoActivity.class);
							}
						});
					dialog.create().show();
				}
				if (spinner1.getSelectedItemPosition() == 4) {
					spinner1.setSelection(0);
					((ArrayAdapter)spinner1.getAdapter()).notifyDataSetChanged();
					if (riff != null) riff.release();
					riff = MediaPlayer.create(getApplicationContext(), R.raw.dethbleep);
					riff.setLooping(false);
					riff.start();
					dialog.setTitle("Oops!!!");
					dialog.setMessage("This band has not reported their representation on SoundCloud.\n\nEstá banda no ha informado de su representación en SoundCloud.");
					dialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface _dialog, int _which) {
								activity.setClass(getApplicationContext(), OvinfoActivity.class);
							}
						});
					dialog.create().show();
				}
			}
			
			@Override
			public void onNothingSelected(AdapterView<?> _parent) {
				
			}
		});
		
		lvchydiscos.setOnItemClickListener(new ListView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> _parent, View _view, final int _position, long _id) {
				// The row position picks the album. For example, tapping the second row gives
				// position 1, which loads the other player with a shorter iframe (688px against
				// 853px).
				if (_position == 0) {
					webview1.setVisibility(View.VISIBLE);
					webview2.setVisibility(View.INVISIBLE);
					// The page is passed inline as a data URL holding an iframe, so only the
					// embedded player inside it is fetched from the network. That player relies on
					// the JavaScript enabled in initialize.
					webview1.loadUrl("data:text/html,<html><body><iframe style=\"border: 0; width: 100%; height: 853px;\" src=\"https://bandcamp.com/EmbeddedPlayer/album=4084144793/size=large/bgcol=333333/linkcol=0f91ff/package=2674794127/transparent=true/\" seamless><a href=\"http://drekavac1.bandcamp.com/album/incipit-daemonas-pandorum\">Incipit Daemonas Pandorum by Drekavac</a></iframe></body></html>");
					webview1.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
					tvnamealbum.setText("Incipit Daemonas Pandorum ");
					((BaseAdapter)lvchydiscos.getAdapter()).notifyDataSetChanged();
					// Marks the album title with an opaque amber background once a choice has been
					// made.
					tvnamealbum.setBackgroundColor(0xFFFFB300);
				}
				if (_position == 1) {
					webview1.setVisibility(View.VISIBLE);
					webview2.setVisibility(View.INVISIBLE);
					webview1.loadUrl("data:text/html,<html><body><iframe style=\"border: 0; width: 100%; height: 688px;\" src=\"https://bandcamp.com/EmbeddedPlayer/album=2044080793/size=large/bgcol=333333/linkcol=0f91ff/package=1421817657/transparent=true/\" seamless><a href=\"http://drekavac1.bandcamp.com/album/the-ashes-of-the-tyrant\">The Ashes of the Tyrant by Drekavac</a></iframe></body></html>");
					webview1.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
					tvnamealbum.setText("The Ashes of the Tyrant ");
					((BaseAdapter)lvchydiscos.getAdapter()).notifyDataSetChanged();
					tvnamealbum.setBackgroundColor(0xFFFFB300);
				}
			}
		});
		
		webview1.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageStarted(WebView _view, String _url, android.graphics.Bitmap _favicon) {
				// Hides the page and shows the spinning icon for the whole load. onPageFinished
				// reverses both and cancels the task held in spinTask.
				webview1.setVisibility(View.GONE);
				ivloading.setVisibility(View.VISIBLE);
				// Cancelling the old task stops two tasks from rotating the icon at once when a
				// new load starts before the last one finished.
				if (spinTask != null) spinTask.cancel();
				// Spin the loading icon until the page has finished loading
				spinTask = new TimerTask() {
					@Override
					public void run() {
						// Timer tasks run on the timer's own thread, and views may only be changed
						// on the UI thread, so the rotation is posted there.
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								spin = spin - 1;
								ivloading.setRotation((float)(spin));
							}
						});
					}
				};
				// Starts at once and repeats every 5 ms, turning the icon one degree per tick.
				// That is about 200 degrees per second, counterclockwise, since the angle falls.
				_timer.scheduleAtFixedRate(spinTask, 0, 5);
				super.onPageStarted(_view, _url, _favicon);
			}
			
			@Override
			public void onPageFinished(WebView _view, String _url) {
				webview1.setVisibility(View.VISIBLE);
				ivloading.setVisibility(View.INVISIBLE);
				// Only this task stops; the shared timer stays alive for the next load.
				spinTask.cancel();
				super.onPageFinished(_view, _url);
			}
		});
		
		webview2.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageStarted(WebView _view, String _url, android.graphics.Bitmap _favicon) {
				super.onPageStarted(_view, _url, _favicon);
			}
			
			@Override
			public void onPageFinished(WebView _view, String _url) {
				super.onPageFinished(_view, _url);
			}
		});
	}
	
	private void initializeLogic() {
		// Starting state: no loading icon and no player until an album row is tapped.
		ivloading.setVisibility(View.INVISIBLE);
		webview1.setVisibility(View.GONE);
		webview2.setVisibility(View.GONE);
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
		// The adapter reads social_list, so the entries added above become the spinner choices in
		// the same order.
		spinner1.setAdapter(new ArrayAdapter<String>(getBaseContext(), android.R.layout.simple_spinner_dropdown_item, social_list));
		spinner1.setSelection(0);
		((ArrayAdapter)spinner1.getAdapter()).notifyDataSetChanged();
		// The adapter keeps a reference to maplist_albums itself, so changes to that list show up
		// after notifyDataSetChanged.
		lvchydiscos.setAdapter(new LvchydiscosAdapter(maplist_albums));
	}
	
	@Override
	protected void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
		super.onActivityResult(_requestCode, _resultCode, _data);
	}
	
	@Override
	public void onBackPressed() {
		// Drops webview1's cache and history before closing. The screen is closed by finish, not
		// by the default back handling.
		webview1.clearCache(true);
		webview1.clearHistory();
		finish();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Returning from an opened link puts the spinner back on the blank entry, so no platform
		// stays selected.
		spinner1.setSelection(0);
		((ArrayAdapter)spinner1.getAdapter()).notifyDataSetChanged();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Cancelling the timer discards any spin task still scheduled. The player is released only
		// if one was ever created.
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
		// Both ends are included. For example, min 1 and max 6 call nextInt(6), giving 0 to 5, and
		// adding 1 gives 1 to 6. If max is less than min, the bound is not positive and nextInt
		// throws IllegalArgumentException.
		return random.nextInt(_max - _min + 1) + _min;
	}
	
	@Deprecated
	public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
		ArrayList<Double> _result = new ArrayList<Double>();
		SparseBooleanArray _arr = _list.getCheckedItemPositions();
		// The sparse array holds only positions that have a stored state. Positions whose value is
		// true are copied out as doubles, in the array's key order.
		for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
			if (_arr.valueAt(_iIdx))
			_result.add((double)_arr.keyAt(_iIdx));
		}
		return _result;
	}
	
	@Deprecated
	public float getDip(int _input){
		// Converts dp to pixels with the screen density. For example, 16 dp on a screen with
		// density 2.0 gives 32.0 px.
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
	 * Rows for the album list. It reads size and items from the shared map list, but sets each
	 * row's text by position alone.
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
			LayoutInflater _inflater = (LayoutInflater)getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View _view = _v;
			// Reuses a recycled row when the list passes one, and inflates the row layout only
			// when none is given.
			if (_view == null) {
				_view = _inflater.inflate(R.layout.listcustom_albums, null);
			}
			
			final LinearLayout linear1 = (LinearLayout) _view.findViewById(R.id.linear1);
			final TextView tvnamebindalbum = (TextView) _view.findViewById(R.id.tvnamebindalbum);
			final LinearLayout linear2 = (LinearLayout) _view.findViewById(R.id.linear2);
			final ImageView ivcheckalbum = (ImageView) _view.findViewById(R.id.ivcheckalbum);
			
			// Only positions 0 and 1 get a title, matching the two map entries. Any further row
			// would keep the text of whatever view it was recycled from.
			if (_position == 0) {
				tvnamebindalbum.setText("Incipit Daemonas Pandorum ");
			}
			if (_position == 1) {
				tvnamebindalbum.setText("The Ashes of the Tyrant");
			}
			
			return _view;
		}
	}
}
