/*
 * Shows an info screen with a list of eleven releases and a dropdown of links. Tapping a row loads
 * an embedded player page into one or two web views. Choosing a dropdown entry opens an external
 * page, or plays a short sound and shows a notice. onCreate binds the views and wires the
 * listeners in initialize, then fills both adapters in initializeLogic. While a web view loads, it
 * is hidden and a loading image is spun by a task on the shared timer; when the page finishes they
 * swap back.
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

public class GriefinfoActivity extends AppCompatActivity {
	
	/**
	 * One timer for the whole activity, used by both web view clients to run the loading spin.
	 * onDestroy cancels it, and after that it cannot take new tasks.
	 */
	private Timer _timer = new Timer();
	
	private LinearLayout linear207;
	private LinearLayout linear109;
	private LinearLayout linear199;
	private LinearLayout linear203;
	/**
	 * Loading image shown in place of a web view between onPageStarted and onPageFinished.
	 */
	private ImageView ivloading;
	private ScrollView vscroll1;
	private LinearLayout linear216;
	private LinearLayout linear110;
	private LinearLayout linear111;
	private TextView tvnamegrief;
	/**
	 * Dropdown whose entries at indexes 1 to 4 each lead to one action in its listener.
	 */
	private Spinner spinner1;
	private LinearLayout linear202;
	private LinearLayout linear204;
	private ImageView imageview48;
	private ListView lvchydiscos;
	/**
	 * Title text above the players; a tapped row sets its text and an amber background.
	 */
	private TextView tvnamealbum;
	private LinearLayout linear205;
	/**
	 * Shows the main embedded player for the chosen row. webview2 is given a second page only for
	 * some rows.
	 */
	private WebView webview1;
	private WebView webview2;
	private ImageView imageview49;
	private ImageView imageview50;
	private ImageView imageview51;
	private ImageView imageview52;
	private ImageView imageview53;
	
	/**
	 * Holds the sound started from the dropdown, so it can be released before a new one is made
	 * and again in onDestroy.
	 */
	private MediaPlayer riff;
	private AlertDialog.Builder alerts;
	/**
	 * The spin task currently scheduled, if any. Each page start cancels it before replacing it,
	 * so this field refers to at most one running task.
	 */
	private TimerTask spinTask;
	/**
	 * Rotation angle in degrees, lowered by one on every tick and never reset, so it grows more
	 * negative across loads. setRotation accepts any float, so -400 looks the same as -40.
	 */
	private double spin = 0;
	/**
	 * One map per release row. Its size sets the adapter's row count, while each row's title is
	 * chosen by position.
	 */
	private ArrayList<HashMap<String, Object>> maplist_albums = new ArrayList<>();
	/**
	 * Dropdown labels: index 0 is a blank placeholder, and indexes 1 to 4 match the branches in
	 * the spinner listener.
	 */
	private ArrayList<String> social_list = new ArrayList<>();
	private Intent bandcamp = new Intent();
	private Intent activity = new Intent();
	/**
	 * Reused on every pick of its entry; setAction and setData replace the previous values each
	 * time.
	 */
	private Intent face = new Intent();
	private Intent sound = new Intent();
	private Intent you = new Intent();

	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		// The layout must be set before initialize, because every findViewById there looks up
		// views in it. initializeLogic runs last because it uses the fields that initialize fills.
		setContentView(R.layout.griefinfo);
		initialize(_savedInstanceState);
		initializeLogic();
	}

	/**
	 * Binds every view field and attaches the spinner, list and web view listeners. The layout
	 * must already be set when this runs.
	 */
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
		// JavaScript is turned on because each loaded page is only an iframe wrapper, and the
		// embedded player inside it runs scripts.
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
		// One builder is reused for the notice dialog. Title, message and button are set again on
		// it each time before a new dialog is created and shown.
		alerts = new AlertDialog.Builder(this);
		
		// Position 0 is the blank entry and matches no branch, so the initial selection and every
		// reset fire this listener without doing anything.
		spinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> _parent, View _view, int _position, long _id) {
				// Each branch first resets the selection to the blank entry. A spinner reports a
				// selection only when it changes, so without the reset a second pick of the same
				// entry would do nothing. The later checks then see position 0, so at most one
				// branch runs per call.
				if (spinner1.getSelectedItemPosition() == 1) {
					spinner1.setSelection(0);
					((ArrayAdapter<?>)spinner1.getAdapter()).notifyDataSetChanged();
					// A view action with a web address lets the system choose an app or browser to
					// open it. If nothing can handle it, startActivity throws
					// ActivityNotFoundException.
					face.setAction(Intent.ACTION_VIEW);
					face.setData(Uri.parse("https://www.facebook.com/mygriefofficial/"));
					startActivity(face);
				}
				if (spinner1.getSelectedItemPosition() == 2) {
					spinner1.setSelection(0);
					((ArrayAdapter<?>)spinner1.getAdapter()).notifyDataSetChanged();
					you.setAction(Intent.ACTION_VIEW);
					you.setData(Uri.parse("https://www.youtube.com/channel/UCPpNxnePcP-WkGlOD58ZHKA"));
					startActivity(you);
				}
				if (spinner1.getSelectedItemPosition() == 3) {
					spinner1.setSelection(0);
					((ArrayAdapter<?>)spinner1.getAdapter()).notifyDataSetChanged();
					// A new MediaPlayer is created every time this entry is chosen, and it plays
					// the sound once. The one before it is released.
					if (riff != null) riff.release();
					// create returns an already prepared player, so setLooping and start can
					// follow at once.
					riff = MediaPlayer.create(getApplicationContext(), R.raw.dethbleep);
					riff.setLooping(false);
					riff.start();
					alerts.setTitle("Oops!!!");
					alerts.setMessage("This band has not reported their representation on Reverbnation.\n\nEsta banda no ha informado de su representación en Reverbnation.");
					alerts.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface _dialog, int _which) {
							activity.setClass(getApplicationContext(), GriefinfoActivity.class);
							
						}
					});
					alerts.create().show();
				}
				if (spinner1.getSelectedItemPosition() == 4) {
					spinner1.setSelection(0);
					((ArrayAdapter<?>)spinner1.getAdapter()).notifyDataSetChanged();
					sound.setAction(Intent.ACTION_VIEW);
					sound.setData(Uri.parse("https://m.soundcloud.com/mygrief"));
					startActivity(sound);
				}
			}
			
			@Override
			public void onNothingSelected(AdapterView<?> _parent) {
				
			}
		});
		
		// Each position from 0 to 10 loads one page and sets the title. The branches differ in the
		// embedded page, the title text and whether webview2 is shown.
		lvchydiscos.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> _parent, View _view, int _position, long _id) {
				// Pattern for a single-player row: make webview1 visible, hide webview2, and load
				// an inline HTML page holding one iframe through a data URL. The client's
				// onPageStarted then hides webview1 again until onPageFinished.
				if (_position == 0) {
					webview1.setVisibility(View.VISIBLE);
					webview2.setVisibility(View.INVISIBLE);
					webview1.loadUrl("data:text/html,<html><body><iframe style=\"border: 0; width: 100%; height: 442px;\" src=\"https://bandcamp.com/EmbeddedPlayer/track=2736722095/size=large/bgcol=333333/linkcol=0f91ff/tracklist=false/transparent=false/\" seamless><a href=\"http://mygrief.bandcamp.com/track/no-hope-no-sorrow\">No Hope No Sorrow by MY GRIEF</a></iframe></body></html>");
					tvnamealbum.setText("No Hope No Sorrow");
					// Prefers cached resources, even stale ones, and uses the network only when
					// nothing is cached.
					webview1.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
					((BaseAdapter)lvchydiscos.getAdapter()).notifyDataSetChanged();
					// 0xFFFFB300 is ARGB: alpha FF makes it fully opaque, with red FF, green B3
					// and blue 00, giving an amber tone.
					tvnamealbum.setBackgroundColor(0xFFFFB300);
				}
				if (_position == 1) {
					webview1.setVisibility(View.VISIBLE);
					webview2.setVisibility(View.INVISIBLE);
					webview1.loadUrl("data:text/html,<html><body><iframe style=\"border: 0; width: 100%; height: 442px;\" src=\"https://bandcamp.com/EmbeddedPlayer/track=4015568755/size=large/bgcol=333333/linkcol=0f91ff/tracklist=false/transparent=false/\" seamless><a href=\"http://mygrief.bandcamp.com/track/son-brother-killer\">Son Brother Killer by MY GRIEF</a></iframe></body></html>");
					tvnamealbum.setText("Son, Brother, Killer");
					webview1.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
					((BaseAdapter)lvchydiscos.getAdapter()).notifyDataSetChanged();
					tvnamealbum.setBackgroundColor(0xFFFFB300);
				}
				if (_position == 2) {
					webview1.setVisibility(View.VISIBLE);
					webview2.setVisibility(View.INVISIBLE);
					webview1.loadUrl("data:text/html,<html><body><iframe style=\"border: 0; width: 100%; height: 442px;\" src=\"https://bandcamp.com/EmbeddedPlayer/track=961534411/size=large/bgcol=333333/linkcol=0f91ff/tracklist=false/transparent=false/\" seamless><a href=\"http://mygrief.bandcamp.com/track/evig-vinter\">Evig Vinter by MY GRIEF</a></iframe></body></html>");
					tvnamealbum.setText("Evig Vinter");
					webview1.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
					((BaseAdapter)lvchydiscos.getAdapter()).notifyDataSetChanged();
					tvnamealbum.setBackgroundColor(0xFFFFB300);
				}
				if (_position == 3) {
					webview1.setVisibility(View.VISIBLE);
					webview2.setVisibility(View.INVISIBLE);
					webview1.loadUrl("data:text/html,<html><body><iframe style=\"border: 0; width: 100%; height: 442px;\" src=\"https://bandcamp.com/EmbeddedPlayer/album=206363592/size=large/bgcol=333333/linkcol=0f91ff/tracklist=true/transparent=false/\" seamless><a href=\"http://mygrief.bandcamp.com/album/no-hope-no-sorrow-demo\">No Hope No sorrow (Demo) by MY GRIEF</a></iframe></body></html>");
					tvnamealbum.setText("No Hope No Sorrow (Demo)");
					webview1.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
					((BaseAdapter)lvchydiscos.getAdapter()).notifyDataSetChanged();
					tvnamealbum.setBackgroundColor(0xFFFFB300);
				}
				// Rows 4 and 6 make webview2 visible and give it a second page beside webview1.
				// Both views are set to the cache-first mode for these rows.
				if (_position == 4) {
					webview1.setVisibility(View.VISIBLE);
					webview2.setVisibility(View.VISIBLE);
					webview1.loadUrl("data:text/html,<html><body><iframe style=\"border: 0; width: 100%; height: 442px;\" src=\"https://bandcamp.com/EmbeddedPlayer/album=1269668666/size=large/bgcol=333333/linkcol=0f91ff/tracklist=true/transparent=false/\" seamless><a href=\"http://mygrief.bandcamp.com/album/i-will-fall\">I Will Fall by My Grief</a></iframe></body></html>");
					webview2.loadUrl("data:text/html,<html><body><iframe src=\"https://open.spotify.com/embed/album/0T1YTkKWKrwxMG79rs9WDc\" width=\"100%\" height=\"380\" allowtransparency=\"true\" allow=\"encrypted-media\"></iframe></body></html>");
					tvnamealbum.setText("I Will Fall");
					webview1.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
					webview2.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
					((BaseAdapter)lvchydiscos.getAdapter()).notifyDataSetChanged();
					tvnamealbum.setBackgroundColor(0xFFFFB300);
				}
				if (_position == 5) {
					webview1.setVisibility(View.VISIBLE);
					webview2.setVisibility(View.INVISIBLE);
					webview1.loadUrl("data:text/html,<html><body><iframe style=\"border: 0; width: 100%; height: 442px;\" src=\"https://bandcamp.com/EmbeddedPlayer/album=2298994478/size=large/bgcol=333333/linkcol=0f91ff/tracklist=true/transparent=false/\" seamless><a href=\"http://mygrief.bandcamp.com/album/within-the-shadows-single\">Within the Shadows (Single) by MY GRIEF</a></iframe></body></html>");
					tvnamealbum.setText("Within the Shadow (Single)");
					webview1.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
					((BaseAdapter)lvchydiscos.getAdapter()).notifyDataSetChanged();
					tvnamealbum.setBackgroundColor(0xFFFFB300);
				}
				if (_position == 6) {
					webview1.setVisibility(View.VISIBLE);
					webview2.setVisibility(View.VISIBLE);
					webview1.loadUrl("data:text/html,<html><body><iframe style=\"border: 0; width: 100%; height: 442px;\" src=\"https://bandcamp.com/EmbeddedPlayer/album=2113450499/size=large/bgcol=333333/linkcol=0f91ff/tracklist=true/transparent=false/\" seamless><a href=\"http://mygrief.bandcamp.com/album/ensomhetens-skygge-shadows-of-loneliness\">Ensomhetens Skygge (Shadows of loneliness) by MY GRIEF</a></iframe></body></html>");
					webview2.loadUrl("data:text/html,<html><body><iframe src=\"https://open.spotify.com/embed/album/0mndLpezNnOY8ENggXY9l6\" width=\"100%\" height=\"380\" allowtransparency=\"true\" allow=\"encrypted-media\"></iframe></body></html>");
					tvnamealbum.setText("Ensomhetens Skygge (Shadows of Loneliness)");
					webview1.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
					webview2.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
					((BaseAdapter)lvchydiscos.getAdapter()).notifyDataSetChanged();
					tvnamealbum.setBackgroundColor(0xFFFFB300);
				}
				if (_position == 7) {
					webview1.setVisibility(View.VISIBLE);
					webview2.setVisibility(View.INVISIBLE);
					webview1.loadUrl("data:text/html,<html><body><iframe style=\"border: 0; width: 100%; height: 442px;\" src=\"https://bandcamp.com/EmbeddedPlayer/track=2488791067/size=large/bgcol=333333/linkcol=0f91ff/tracklist=false/transparent=false/\" seamless><a href=\"http://mygrief.bandcamp.com/track/suffering\">Suffering by MY GRIEF</a></iframe></body></html>");
					tvnamealbum.setText("Suffering");
					webview1.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
					((BaseAdapter)lvchydiscos.getAdapter()).notifyDataSetChanged();
					tvnamealbum.setBackgroundColor(0xFFFFB300);
				}
				if (_position == 8) {
					webview1.setVisibility(View.VISIBLE);
					webview2.setVisibility(View.INVISIBLE);
					webview1.loadUrl("data:text/html,<html><body><iframe style=\"border: 0; width: 100%; height: 442px;\" src=\"https://bandcamp.com/EmbeddedPlayer/track=1066689483/size=large/bgcol=333333/linkcol=0f91ff/tracklist=false/transparent=false/\" seamless><a href=\"http://mygrief.bandcamp.com/track/son-brother-killer-2\">Son, Brother, Killer by MY GRIEF</a></iframe></body></html>");
					tvnamealbum.setText("Son, Brother, Killer");
					webview1.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
					((BaseAdapter)lvchydiscos.getAdapter()).notifyDataSetChanged();
					tvnamealbum.setBackgroundColor(0xFFFFB300);
				}
				// webview2 is given a page here while it is set invisible. Its client's
				// onPageFinished makes it visible once that page has loaded.
				if (_position == 9) {
					webview1.setVisibility(View.VISIBLE);
					webview2.setVisibility(View.INVISIBLE);
					webview1.loadUrl("data:text/html,<html><body><iframe style=\"border: 0; width: 100%; height: 442px;\" src=\"https://bandcamp.com/EmbeddedPlayer/track=455927097/size=large/bgcol=333333/linkcol=0f91ff/tracklist=false/transparent=true/\" seamless><a href=\"http://mygrief.bandcamp.com/track/satan\">Satan by MY GRIEF</a></iframe></body></html>");
					webview2.loadUrl("data:text/html,<iframe src=\"https://open.spotify.com/embed/album/679lGh5ON7O2gxwS9rHn1K\" width=\"100%\" height=\"80\" frameborder=\"0\" allowtransparency=\"true\" allow=\"encrypted-media\"></iframe></body></html>");
					tvnamealbum.setText("Satan");
					webview1.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
					((BaseAdapter)lvchydiscos.getAdapter()).notifyDataSetChanged();
					tvnamealbum.setBackgroundColor(0xFFFFB300);
				}
				if (_position == 10) {
					webview1.setVisibility(View.VISIBLE);
					webview2.setVisibility(View.INVISIBLE);
					webview1.loadUrl("data:text/html,<html><body><iframe style=\"border: 0; width: 100%; height: 555px;\" src=\"https://bandcamp.com/EmbeddedPlayer/album=1145269556/size=large/bgcol=333333/linkcol=0f91ff/transparent=true/\" seamless><a href=\"http://mygrief.bandcamp.com/album/nephilim\">Nephilim by My Grief and Ol&#39;Cracker</a></iframe></body></html>");
					tvnamealbum.setText("Nephilim");
					webview1.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
					((BaseAdapter)lvchydiscos.getAdapter()).notifyDataSetChanged();
					tvnamealbum.setBackgroundColor(0xFFFFB300);
				}
			}
		});
		// The webview1 and webview2 clients are built the same way and share ivloading, spinTask
		// and spin. A load started in either view replaces the spin task of the other.
		webview1.setWebViewClient(new WebViewClient() {
			
			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				// GONE also removes the view from layout, unlike INVISIBLE, while the loading
				// image takes its turn.
				webview1.setVisibility(View.GONE);
				ivloading.setVisibility(View.VISIBLE);
				// Cancelling first keeps two tasks from turning the image at once when a new load
				// starts before the last one finished.
				if (spinTask != null) spinTask.cancel();
				// spin the loading image while the page loads
				spinTask = new TimerTask() {
					@Override
					public void run() {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								spin -= 1;
								ivloading.setRotation((float)(spin));
							}
						});
					}
				};
				// Runs at once and then every 5 ms, so the angle drops by about 200 degrees per
				// second. Each tick posts to the UI thread, because timer tasks run on the timer's
				// own thread and views may only be changed on the UI thread.
				_timer.scheduleAtFixedRate(spinTask, 0, 5);
				super.onPageStarted(view, url, favicon);
			}
			
			@Override
			public void onPageFinished(WebView view, String url) {
				webview1.setVisibility(View.VISIBLE);
				ivloading.setVisibility(View.INVISIBLE);
				// Stops whatever task spinTask holds at this moment. Since the field is shared,
				// that is the latest task from either view.
				spinTask.cancel();
				super.onPageFinished(view, url);
			}
		});
		// Same behavior as the webview1 client, acting on webview2.
		webview2.setWebViewClient(new WebViewClient() {
			
			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				webview2.setVisibility(View.GONE);
				ivloading.setVisibility(View.VISIBLE);
				if (spinTask != null) spinTask.cancel();
				spinTask = new TimerTask() {
					@Override
					public void run() {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								spin -= 1;
								ivloading.setRotation((float)(spin));
							}
						});
					}
				};
				_timer.scheduleAtFixedRate(spinTask, 0, 5);
				super.onPageStarted(view, url, favicon);
			}
			
			@Override
			public void onPageFinished(WebView view, String url) {
				webview2.setVisibility(View.VISIBLE);
				ivloading.setVisibility(View.INVISIBLE);
				spinTask.cancel();
				super.onPageFinished(view, url);
			}
		});
	}
	
	/**
	 * Starts with the loading image and both web views hidden, so nothing shows until a row is
	 * tapped.
	 */
	private void initializeLogic() {
		ivloading.setVisibility(View.INVISIBLE);
		webview1.setVisibility(View.INVISIBLE);
		webview2.setVisibility(View.INVISIBLE);
		{
			// Eleven identical maps follow, one for each row from position 0 to 10. The adapter
			// does not read the "key" value; it chooses each title by position.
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
		// The adapter keeps a reference to this same list, so a change to the list shows after
		// notifyDataSetChanged.
		lvchydiscos.setAdapter(new LvchydiscosAdapter(maplist_albums));
		social_list.add("");
		social_list.add("Facebook");
		social_list.add("Youtube");
		social_list.add("Reverbnation");
		social_list.add("SoundCloud");
		// Wraps social_list in the platform's dropdown row layout. Selecting index 0 shows the
		// blank entry first.
		spinner1.setAdapter(new ArrayAdapter(getBaseContext(), android.R.layout.simple_spinner_dropdown_item, social_list));
		spinner1.setSelection(0);
		((ArrayAdapter<?>)spinner1.getAdapter()).notifyDataSetChanged();
	}
	
	@Override
	protected void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
		super.onActivityResult(_requestCode, _resultCode, _data);
	}
	
	@Override
	public void onBackPressed() {
		// Clears both views' caches, including disk files, and their history, then stops any load.
		// It finishes directly rather than calling the superclass.
		webview1.clearCache(true);
		webview1.clearHistory();
		webview2.clearCache(true);
		webview2.clearHistory();
		webview1.stopLoading();
		webview2.stopLoading();
		finish();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Shows the blank entry again each time the activity comes back to the foreground, for
		// example after an external page was opened.
		spinner1.setSelection(0);
		((ArrayAdapter<?>)spinner1.getAdapter()).notifyDataSetChanged();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Cancelling the timer drops any scheduled spin task and ends its thread. Releasing the
		// player frees its native resources.
		_timer.cancel();
		if (riff != null) riff.release();
	}
	
	
	
	@Deprecated
	public void showMessage(String _s) {
		// Shows a short toast using the application context.
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	
	@Deprecated
	public int getLocationX(View _v) {
		int _location[] = new int[2];
		// getLocationInWindow fills the array with x at index 0 and y at index 1, measured in
		// window coordinates.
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
		// Both bounds are inclusive. For 3 and 5, nextInt(3) gives 0 to 2, so the result is 3 to
		// 5. If _max is less than _min, the bound is not positive and nextInt throws
		// IllegalArgumentException.
		return random.nextInt(_max - _min + 1) + _min;
	}
	
	@Deprecated
	public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
		ArrayList<Double> _result = new ArrayList<Double>();
		// Keys in the sparse array are positions and values say whether each is checked. Only
		// entries with true are kept, widened to double, in the array's key order.
		SparseBooleanArray _arr = _list.getCheckedItemPositions();
		for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
			if (_arr.valueAt(_iIdx))
			_result.add((double)_arr.keyAt(_iIdx));
		}
		return _result;
	}
	
	@Deprecated
	public float getDip(int _input) {
		// Converts dp to pixels with the screen density: at density 2.0, an input of 10 gives
		// 20.0.
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
	}
	
	@Deprecated
	public int getDisplayWidthPixels() {
		// Current display width in pixels, taken from the resources' display metrics.
		return getResources().getDisplayMetrics().widthPixels;
	}
	
	@Deprecated
	public int getDisplayHeightPixels() {
		return getResources().getDisplayMetrics().heightPixels;
	}
	
	/**
	 * Adapter for the release list. Its row count comes from the list it wraps, and each row's
	 * title is chosen by position.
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
			// Reuses the recycled row view when one is given and inflates a new one only when it
			// is null. Inflating with a null parent means no parent layout parameters are applied
			// to the row.
			if (_view == null) {
				_view = _inflater.inflate(R.layout.listcustom_albums, null);
			}
			
			final LinearLayout linear1 = _view.findViewById(R.id.linear1);
			final TextView tvnamebindalbum = _view.findViewById(R.id.tvnamebindalbum);
			final LinearLayout linear2 = _view.findViewById(R.id.linear2);
			final ImageView ivcheckalbum = _view.findViewById(R.id.ivcheckalbum);
			
			// Every one of the 11 positions sets its own title, so a recycled view never keeps the
			// text of an earlier row. The titles follow the same order as the click branches.
			if (_position == 0) {
				tvnamebindalbum.setText("No Hope No Sorrow");
			}
			if (_position == 1) {
				tvnamebindalbum.setText("Son, Brother, Killer");
			}
			if (_position == 2) {
				tvnamebindalbum.setText("Evig Vinter ");
			}
			if (_position == 3) {
				tvnamebindalbum.setText("No Hope No Sorrow (Demo)");
			}
			if (_position == 4) {
				tvnamebindalbum.setText("I Will Fall");
			}
			if (_position == 5) {
				tvnamebindalbum.setText("Within the Shadow (Single)");
			}
			if (_position == 6) {
				tvnamebindalbum.setText("Ensomhetens Skygge");
			}
			if (_position == 7) {
				tvnamebindalbum.setText("Suffering");
			}
			if (_position == 8) {
				tvnamebindalbum.setText("Son, Brother, Killer");
			}
			if (_position == 9) {
				tvnamebindalbum.setText("Satan");
			}
			if (_position == 10) {
				tvnamebindalbum.setText("Nephilim");
			}
			
			return _view;
		}
	}
}
