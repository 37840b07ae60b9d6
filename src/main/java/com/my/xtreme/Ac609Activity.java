/*
 * Shows a list of three albums; tapping one sets a title and loads a small HTML page with an
 * embedded player iframe into webview1. While a page loads, the WebViewClients hide the web view
 * and spin a loading image, using a shared Timer, a single spinTask slot and the spin angle.
 * onCreate must inflate the layout, then bind views and listeners in initialize, then fill the
 * list and spinner in initializeLogic. onDestroy stops the Timer thread.
 */
package com.my.xtreme;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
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

public class Ac609Activity extends AppCompatActivity {
	
	/**
	 * One Timer thread is shared by both WebViewClients. Each page start schedules a fresh task on
	 * it, and each page finish cancels only the task currently held in the spinTask field.
	 */
	private Timer _timer = new Timer();
	
	/**
	 * Rotation angle in degrees for ivloading. It is lowered by 1 on each timer tick and never
	 * reset, so it keeps falling across page loads.
	 */
	private double spin = 0;
	/**
	 * Holds three placeholder maps. The adapter uses only their count; row titles come from the
	 * position, not from the map contents.
	 */
	private ArrayList<HashMap<String, Object>> maplist_albums = new ArrayList<>();
	/**
	 * Entries for spinner1. The first is empty, so selection 0, set in initializeLogic and
	 * onResume, shows no label.
	 */
	private ArrayList<String> social_list = new ArrayList<>();
	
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
	
	private Intent facebook = new Intent();
	private Intent youtube = new Intent();
	private Intent soundcloud = new Intent();
	private Intent bandcamp = new Intent();
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		// Must run before initialize, since findViewById only finds views once this layout is
		// inflated.
		setContentView(R.layout.ac609);
		initialize(_savedInstanceState);
		// Runs after initialize because it sets adapters and visibility on the views bound there.
		initializeLogic();
	}
	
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
				}
				
				@Override
				public void onNothingSelected(AdapterView<?> _parent) {
					
				}
			});
		
		// Each position from 0 to 2 matches one row and one album. A branch sets the title, loads
		// a data: URL whose HTML is the page itself, with an iframe sized for that album (442, 654
		// or 555 px), then hides webview2. Other positions do nothing.
		lvchydiscos.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> _parent, View _view, int _position, long _id) {
					if (_position == 0) {
						tvclicknamealbum.setText("The Devourer of Notions");
						// With this cache mode, cached resources are used when present and the
						// network only otherwise.
						webview1.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
						webview1.loadUrl("data:text/html,<html><body><iframe style=\"border: 0; width: 100%; height: 442px;\" src=\"https://bandcamp.com/EmbeddedPlayer/track=325771147/size=large/bgcol=333333/linkcol=0f91ff/tracklist=false/transparent=true/\" seamless><a href=\"http://artist.example/track/the-devourer-of-notions\">The Devourer of Notions by 609</a></iframe></body></html>");
						((BaseAdapter)lvchydiscos.getAdapter()).notifyDataSetChanged();
						webview1.clearCache(true);
						webview1.clearHistory();
						webview2.setVisibility(View.INVISIBLE);
					}
					if (_position == 1) {
						tvclicknamealbum.setText("OM MANI PADME DOOM");
						webview1.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
						webview1.loadUrl("data:text/html,<html><body><iframe style=\"border: 0; width: 100%; height: 654px;\" src=\"https://bandcamp.com/EmbeddedPlayer/album=2507507936/size=large/bgcol=333333/linkcol=0f91ff/transparent=true/\" seamless><a href=\"http://artist.example/album/om-mani-padme-doom\">OM MANI PADME DOOM by 609</a></iframe></body></html>");
						((BaseAdapter)lvchydiscos.getAdapter()).notifyDataSetChanged();
						webview1.clearCache(true);
						webview1.clearHistory();
						webview2.setVisibility(View.INVISIBLE);
					}
					if (_position == 2) {
						tvclicknamealbum.setText("SHREDS");
						webview1.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
						webview1.loadUrl("data:text/html,<html><body><iframe style=\"border: 0; width: 100%; height: 555px;\" src=\"https://bandcamp.com/EmbeddedPlayer/album=4103989225/size=large/bgcol=333333/linkcol=0f91ff/transparent=true/\" seamless><a href=\"http://artist.example/album/shreds\">SHREDS by 609</a></iframe></body></html>");
						((BaseAdapter)lvchydiscos.getAdapter()).notifyDataSetChanged();
						webview1.clearCache(true);
						webview1.clearHistory();
						webview2.setVisibility(View.INVISIBLE);
					}
				}
			});
		
		// Each load start hides webview1, shows the loading image and starts a new spin task. Each
		// finish shows webview1 again and cancels the task.
		webview1.setWebViewClient(new WebViewClient() {
				public void onPageStarted(WebView view, String url, Bitmap favicon) {
					webview1.setVisibility(View.GONE);
					ivloading.setVisibility(View.VISIBLE);
					// Cancels the previous task first, so only one task turns the image at a time;
					// two live tasks would double the turn speed. A new TimerTask is built each
					// time because a cancelled task cannot be scheduled again.
					if (spinTask != null) spinTask.cancel();
					spinTask = new TimerTask() {
						@Override
						public void run() {
							// The Timer calls run on its own thread, so the rotation is posted to
							// the UI thread, where views may be changed.
							runOnUiThread(new Runnable() {
									@Override
									public void run() {
										spin = spin - 1;
										ivloading.setRotation((float)spin);
									}
								});
						}
					};
					// Starts at once and repeats every 5 ms, so up to 200 ticks per second: the
					// image turns up to 200 degrees per second counterclockwise.
					_timer.scheduleAtFixedRate(spinTask, 0, 5);
					super.onPageStarted(view,url,favicon);
				}
				
				public void onPageFinished(WebView view, String url) {
					webview1.setVisibility(View.VISIBLE);
					ivloading.setVisibility(View.INVISIBLE);
					// Stops only this task; the Timer thread stays alive for later loads.
					spinTask.cancel();
					super.onPageFinished(view,url);
				}
			});
		
		// Same behaviour as webview1's client. It shows and hides webview1 and uses the same
		// spinTask slot.
		webview2.setWebViewClient(new WebViewClient() {
				public void onPageStarted(WebView view, String url, Bitmap favicon) {
					webview1.setVisibility(View.GONE);
					ivloading.setVisibility(View.VISIBLE);
					if (spinTask != null) spinTask.cancel();
					spinTask = new TimerTask() {
						@Override
						public void run() {
							runOnUiThread(new Runnable() {
									@Override
									public void run() {
										spin = spin - 1;
										ivloading.setRotation((float)spin);
									}
								});
						}
					};
					_timer.scheduleAtFixedRate(spinTask, 0, 5);
					super.onPageStarted(view,url,favicon);
				}
				
				public void onPageFinished(WebView view, String url) {
					webview1.setVisibility(View.VISIBLE);
					ivloading.setVisibility(View.INVISIBLE);
					spinTask.cancel();
					super.onPageFinished(view,url);
				}
			});
	}
	
	/**
	 * Null until the first page start; afterwards it holds the most recently scheduled spin task.
	 */
	private TimerTask spinTask;
	
	private void initializeLogic() {
		// The loading image stays hidden until a page starts loading.
		ivloading.setVisibility(View.INVISIBLE);
		{
			// The three identical entries exist only to give the list three rows.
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
		// The adapter keeps a reference to maplist_albums itself, so changes to that list appear
		// after notifyDataSetChanged.
		lvchydiscos.setAdapter(new LvchydiscosAdapter(maplist_albums));
		((BaseAdapter)lvchydiscos.getAdapter()).notifyDataSetChanged();
		spinner1.setAdapter(new ArrayAdapter<String>(getBaseContext(), android.R.layout.simple_spinner_dropdown_item, social_list));
		((ArrayAdapter)spinner1.getAdapter()).notifyDataSetChanged();
		spinner1.setSelection(0);
		// Both web views stay hidden until a row tap starts a load; onPageFinished then makes
		// webview1 visible.
		webview1.setVisibility(View.GONE);
		webview2.setVisibility(View.GONE);
	}
	
	@Override
	protected void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
		super.onActivityResult(_requestCode, _resultCode, _data);
	}
	
	@Override
	public void onBackPressed() {
		// Clears cache and history of both web views before closing, so back ends the activity
		// instead of going back within a web view.
		webview1.clearCache(true);
		webview1.clearHistory();
		webview2.clearCache(true);
		webview2.clearHistory();
		finish();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Resets the spinner to the empty first entry each time the activity comes back to the
		// front.
		spinner1.setSelection(0);
		((ArrayAdapter)spinner1.getAdapter()).notifyDataSetChanged();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Stops the Timer thread and drops any scheduled spin task; this Timer cannot schedule
		// tasks afterwards.
		_timer.cancel();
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
		return random.nextInt(_max - _min + 1) + _min;
	}
	
	@Deprecated
	public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
		ArrayList<Double> _result = new ArrayList<Double>();
		SparseBooleanArray _arr = _list.getCheckedItemPositions();
		for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
			if (_arr.valueAt(_iIdx))
			_result.add((double)_arr.keyAt(_iIdx));
		}
		return _result;
	}
	
	@Deprecated
	public float getDip(int _input){
		// Converts dp to pixels using the screen density; 10 dp at density 2.0 gives 20 px.
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
	}
	
	@Deprecated
	public int getDisplayWidthPixels(){
		// Width in pixels from the current display metrics, which follow the current orientation.
		return getResources().getDisplayMetrics().widthPixels;
	}
	
	@Deprecated
	public int getDisplayHeightPixels() {
		return getResources().getDisplayMetrics().heightPixels;
	}
	
	/**
	 * Row adapter for the album list; the view for each row gets its title from its position
	 * alone.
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
			// Reuses a recycled row view when one is given, and inflates the row layout only when
			// there is none.
			if (_view == null) {
				_view = _inflater.inflate(R.layout.listcustom_albums, null);
			}
			
			final LinearLayout linear1 = (LinearLayout) _view.findViewById(R.id.linear1);
			final TextView tvnamebindalbum = (TextView) _view.findViewById(R.id.tvnamebindalbum);
			final LinearLayout linear2 = (LinearLayout) _view.findViewById(R.id.linear2);
			final ImageView ivcheckalbum = (ImageView) _view.findViewById(R.id.ivcheckalbum);
			
			// These three branches cover the three entries added in initializeLogic, with the same
			// titles that the click handler sets.
			if (_position == 0) {
				tvnamebindalbum.setText("The Devourer of Notions");
			}
			if (_position == 1) {
				tvnamebindalbum.setText("OM MANI PADME DOOM");
			}
			if (_position == 2) {
				tvnamebindalbum.setText("SHREDS");
			}
			
			return _view;
		}
	}
}
