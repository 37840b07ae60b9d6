/*
 * Runs the app's home screen: a toolbar with a side drawer, a list of fourteen rows, two header
 * labels that behave like tabs, and an image that opens a web page. onCreate inflates the layout,
 * initialize binds the views and builds every listener, and initializeLogic starts FlashActivity,
 * schedules a short sound and fills the list. Each row's label, logo and the screen it opens are
 * all chosen by row position. onPostCreate then fires a network request, and its listener shows a
 * connected or not-connected dialog. Back presses ask for exit confirmation, and onDestroy stops
 * the timer and frees the player.
 */
package com.my.xtreme;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends AppCompatActivity {
	
	/**
	 * One timer holds the delayed sound task. onDestroy cancels it, which discards the task if it
	 * has not fired yet.
	 */
	private Timer _timer = new Timer();
	
	private double animspin = 0;
	
	private LinearLayout linear1;
	private LinearLayout linear2;
	private ListView listview1;
	private LinearLayout linear83;
	private LinearLayout linear84;
	private LinearLayout linear96;
	private LinearLayout linear97;
	private LinearLayout linear91;
	private LinearLayout linear92;
	private LinearLayout linear7;
	private ImageView imageview1;
	private TextView tvbluetrache;
	private TextView tvdistribution;
	
	/**
	 * Row source for listview1. Only its size is read, because getView picks text and image from
	 * the position and never reads the maps.
	 */
	private ArrayList<HashMap<String, Object>> maplist_band = new ArrayList<>();
	private ArrayList<HashMap<String, Object>> mapimg = new ArrayList<>();
	private ArrayList<HashMap<String, Object>> maplistdb = new ArrayList<>();
	
	private Intent facebook = new Intent();
	/**
	 * Intent reused by the list, both header labels and the dialog buttons. Each launching handler
	 * sets its action and target class just before startActivity, so the target from an earlier
	 * tap is replaced, not carried over.
	 */
	private Intent activity = new Intent();
	/**
	 * Builder shared by both network callbacks. Its setters overwrite earlier values but nothing
	 * clears them, so a button set in one callback stays on the builder for any later dialog it
	 * creates.
	 */
	private AlertDialog.Builder alertlabel;
	private Intent flash = new Intent();
	private RequestNetwork acceso;
	private RequestNetwork.RequestListener _acceso_request_listener;
	private TimerTask time;
	private AlertDialog.Builder dialog2;
	/**
	 * Created on the UI thread by the timer task and null until that task runs, which is why
	 * onDestroy checks it before releasing.
	 */
	private MediaPlayer startriff;
	private SoundPool clipmetal;
	
	private Toolbar _toolbar;
	private DrawerLayout _drawer;
	private LinearLayout _drawer_linear1;
	private LinearLayout _drawer_linear2;
	private LinearLayout _drawer_linear3;
	private LinearLayout _drawer_linear4;
	private LinearLayout _drawer_linear5;
	private ImageView _drawer_imageview1;
	private LinearLayout _drawer_linear12;
	private LinearLayout _drawer_linear13;
	private TextView _drawer_textview1;
	private TextView _drawer_textview14;
	private ImageView _drawer_imageview2;
	private TextView _drawer_tvsupport;
	private ScrollView _drawer_vscroll1;
	private LinearLayout _drawer_linear6;
	private TextView _drawer_textview15;
	private TextView _drawer_textview8;
	private TextView _drawer_textview9;
	private TextView _drawer_textview13;
	private TextView _drawer_textview10;
	private TextView _drawer_textview11;
	private TextView _drawer_textview12;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		// The layout must be set first, because the findViewById calls in initialize look up views
		// inside it.
		setContentView(R.layout.main);
		initialize(_savedInstanceState);
		// Runs after initialize because it uses listview1 and the header labels bound there.
		initializeLogic();
	}
	
	/**
	 * Binds every view field, creates the two dialog builders and the request object, and attaches
	 * all click and item listeners. Nothing here starts work: the request is fired later from
	 * onPostCreate, using the listener built at the end of this method.
	 */
	private void initialize(Bundle _savedInstanceState) {
		
		_toolbar = (Toolbar) findViewById(R.id._toolbar);
		setSupportActionBar(_toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		_toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _v) {
				onBackPressed();
			}
		});
		
		_drawer = (DrawerLayout) findViewById(R.id._drawer);
		// Passing the toolbar lets the toggle drive the toolbar's navigation button so it opens
		// and closes the drawer. Both description strings reuse the app name.
		ActionBarDrawerToggle _toggle = new ActionBarDrawerToggle(MainActivity.this, _drawer, _toolbar, R.string.app_name, R.string.app_name);
		_drawer.addDrawerListener(_toggle);
		// Brings the indicator icon in line with whether the drawer is currently open.
		_toggle.syncState();
		
		// The drawer reuses ids such as linear1 and imageview1 that also exist in the main layout.
		// Searching only within _nav_view keeps those lookups from matching the main-screen views
		// of the same name.
		LinearLayout _nav_view = (LinearLayout) findViewById(R.id._nav_view);
		
		linear1 = (LinearLayout) findViewById(R.id.linear1);
		linear2 = (LinearLayout) findViewById(R.id.linear2);
		listview1 = (ListView) findViewById(R.id.listview1);
		linear83 = (LinearLayout) findViewById(R.id.linear83);
		linear84 = (LinearLayout) findViewById(R.id.linear84);
		linear96 = (LinearLayout) findViewById(R.id.linear96);
		linear97 = (LinearLayout) findViewById(R.id.linear97);
		linear91 = (LinearLayout) findViewById(R.id.linear91);
		linear92 = (LinearLayout) findViewById(R.id.linear92);
		linear7 = (LinearLayout) findViewById(R.id.linear7);
		imageview1 = (ImageView) findViewById(R.id.imageview1);
		tvbluetrache = (TextView) findViewById(R.id.tvbluetrache);
		tvdistribution = (TextView) findViewById(R.id.tvdistribution);
		_drawer_linear1 = (LinearLayout) _nav_view.findViewById(R.id.linear1);
		_drawer_linear2 = (LinearLayout) _nav_view.findViewById(R.id.linear2);
		_drawer_linear3 = (LinearLayout) _nav_view.findViewById(R.id.linear3);
		_drawer_linear4 = (LinearLayout) _nav_view.findViewById(R.id.linear4);
		_drawer_linear5 = (LinearLayout) _nav_view.findViewById(R.id.linear5);
		_drawer_imageview1 = (ImageView) _nav_view.findViewById(R.id.imageview1);
		_drawer_linear12 = (LinearLayout) _nav_view.findViewById(R.id.linear12);
		_drawer_linear13 = (LinearLayout) _nav_view.findViewById(R.id.linear13);
		_drawer_textview1 = (TextView) _nav_view.findViewById(R.id.textview1);
		_drawer_textview14 = (TextView) _nav_view.findViewById(R.id.textview14);
		_drawer_imageview2 = (ImageView) _nav_view.findViewById(R.id.imageview2);
		_drawer_tvsupport = (TextView) _nav_view.findViewById(R.id.tvsupport);
		_drawer_vscroll1 = (ScrollView) _nav_view.findViewById(R.id.vscroll1);
		_drawer_linear6 = (LinearLayout) _nav_view.findViewById(R.id.linear6);
		_drawer_textview15 = (TextView) _nav_view.findViewById(R.id.textview15);
		_drawer_textview8 = (TextView) _nav_view.findViewById(R.id.textview8);
		_drawer_textview9 = (TextView) _nav_view.findViewById(R.id.textview9);
		_drawer_textview13 = (TextView) _nav_view.findViewById(R.id.textview13);
		_drawer_textview10 = (TextView) _nav_view.findViewById(R.id.textview10);
		_drawer_textview11 = (TextView) _nav_view.findViewById(R.id.textview11);
		_drawer_textview12 = (TextView) _nav_view.findViewById(R.id.textview12);
		// Two separate builders, alertlabel for network results and dialog2 for exit confirmation,
		// so setting buttons on one never changes the other.
		alertlabel = new AlertDialog.Builder(this);
		acceso = new RequestNetwork(this);
		dialog2 = new AlertDialog.Builder(MainActivity.this);
		
		// Maps a fixed row index to a band name passed to SketchwareUtil.showMessage and to an
		// activity to open. Indexes 0 to 13 follow the same order getView uses to draw rows, so
		// adding or reordering a band means editing both ladders together. Any position outside 0
		// to 13 does nothing.
		listview1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> _parent, View _view, int _position, long _id) {
				if (_position == 0) {
					SketchwareUtil.showMessage(getApplicationContext(), "Ilathar");
					activity.setAction(Intent.ACTION_VIEW);
					activity.setClass(getApplicationContext(), IlatharActivity.class);
					startActivity(activity);
				}
				if (_position == 1) {
					SketchwareUtil.showMessage(getApplicationContext(), "Aphelion");
					activity.setAction(Intent.ACTION_VIEW);
					activity.setClass(getApplicationContext(), AphelioninfoActivity.class);
					startActivity(activity);
				}
				if (_position == 2) {
					SketchwareUtil.showMessage(getApplicationContext(), "Chayoth Ha Kadesh");
					activity.setAction(Intent.ACTION_VIEW);
					activity.setClass(getApplicationContext(), ChkActivity.class);
					startActivity(activity);
				}
				if (_position == 3) {
					SketchwareUtil.showMessage(getApplicationContext(), "Porfiria 666");
					activity.setAction(Intent.ACTION_VIEW);
					activity.setClass(getApplicationContext(), PorfiriainfoActivity.class);
					startActivity(activity);
				}
				if (_position == 4) {
					SketchwareUtil.showMessage(getApplicationContext(), "My Grief");
					activity.setAction(Intent.ACTION_VIEW);
					activity.setClass(getApplicationContext(), GriefinfoActivity.class);
					startActivity(activity);
				}
				if (_position == 5) {
					SketchwareUtil.showMessage(getApplicationContext(), "SleepForest");
					activity.setAction(Intent.ACTION_VIEW);
					activity.setClass(getApplicationContext(), SleepinfoActivity.class);
					startActivity(activity);
				}
				if (_position == 6) {
					SketchwareUtil.showMessage(getApplicationContext(), "Lichborne");
					activity.setAction(Intent.ACTION_VIEW);
					activity.setClass(getApplicationContext(), LichinfoActivity.class);
					startActivity(activity);
				}
				if (_position == 7) {
					SketchwareUtil.showMessage(getApplicationContext(), "AnKou");
					activity.setAction(Intent.ACTION_VIEW);
					activity.setClass(getApplicationContext(), AnkouinfoActivity.class);
					startActivity(activity);
				}
				if (_position == 8) {
					SketchwareUtil.showMessage(getApplicationContext(), "From Darkness to Emptiness");
					activity.setAction(Intent.ACTION_VIEW);
					activity.setClass(getApplicationContext(), FrominfoActivity.class);
					startActivity(activity);
				}
				if (_position == 9) {
					SketchwareUtil.showMessage(getApplicationContext(), "Myrddin Cane");
					activity.setAction(Intent.ACTION_VIEW);
					activity.setClass(getApplicationContext(), MyrdininfoActivity.class);
					startActivity(activity);
				}
				if (_position == 10) {
					SketchwareUtil.showMessage(getApplicationContext(), "609");
					activity.setAction(Intent.ACTION_VIEW);
					activity.setClass(getApplicationContext(), Ac609Activity.class);
					startActivity(activity);
				}
				if (_position == 11) {
					SketchwareUtil.showMessage(getApplicationContext(), "Drekavac");
					activity.setAction(Intent.ACTION_VIEW);
					// Row 11 opens OvinfoActivity, whose name does not match the label shown for
					// that row.
					activity.setClass(getApplicationContext(), OvinfoActivity.class);
					startActivity(activity);
				}
				if (_position == 12) {
					SketchwareUtil.showMessage(getApplicationContext(), "The Great Equalizer");
					activity.setAction(Intent.ACTION_VIEW);
					activity.setClass(getApplicationContext(), EqualizerbandActivity.class);
					startActivity(activity);
				}
				if (_position == 13) {
					SketchwareUtil.showMessage(getApplicationContext(), "Litost");
					activity.setAction(Intent.ACTION_VIEW);
					activity.setClass(getApplicationContext(), LitostActivity.class);
					startActivity(activity);
				}
			}
		});
		
		// Uses its own intent, separate from the shared one, and asks whichever app handles
		// ACTION_VIEW for that URL to open it. If no app can, startActivity throws
		// ActivityNotFoundException.
		imageview1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				facebook.setAction(Intent.ACTION_VIEW);
				facebook.setData(Uri.parse("https://m.facebook.com/groups/000000000000000?ref=bookmarks"));
				startActivity(facebook);
			}
		});
		
		// The two header labels work as a pair of tabs: the tapped one turns opaque amber
		// (0xFFFFB300), the other turns black, and then the matching screen opens.
		tvbluetrache.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				tvbluetrache.setBackgroundColor(0xFFFFB300);
				tvdistribution.setBackgroundColor(0xFF000000);
				activity.setAction(Intent.ACTION_VIEW);
				activity.setClass(getApplicationContext(), BlutracheActivity.class);
				startActivity(activity);
			}
		});
		
		// Same as the handler above with the colours swapped, and it opens BandinfoActivity
		// instead.
		tvdistribution.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				tvbluetrache.setBackgroundColor(0xFF000000);
				tvdistribution.setBackgroundColor(0xFFFFB300);
				activity.setAction(Intent.ACTION_VIEW);
				activity.setClass(getApplicationContext(), BandinfoActivity.class);
				startActivity(activity);
			}
		});
		
		// Callbacks for the request sent from onPostCreate. Any response counts as connected,
		// since the tag and body are ignored, and any error counts as not connected.
		_acceso_request_listener = new RequestNetwork.RequestListener() {
			@Override
			public void onResponse(String _tag, String _response) {
				alertlabel.setTitle("Welcome");
				alertlabel.setMessage("Connected!!!\nYou can enjoy full access.\n\n\nConectado!!!\nPuedes disfrutar de acceso completo.");
				alertlabel.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface _dialog, int _which) {
						activity.setClass(getApplicationContext(), MainActivity.class);
					}
				});
				alertlabel.create().show();
			}
			
			@Override
			public void onErrorResponse(String _tag, String _message) {
				alertlabel.setTitle("Oops!!!");
				alertlabel.setMessage("You are not connected!!!\nYou cannot enjoy full access.\n\nNo estás conectado!!!\nNo podrás disfrutar del acceso completo.");
				alertlabel.setPositiveButton("I understand", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface _dialog, int _which) {
						activity.setClass(getApplicationContext(), MainActivity.class);
					}
				});
				alertlabel.setNegativeButton("EXIT", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface _dialog, int _which) {
						// EXIT closes this activity from the not-connected dialog.
						finish();
					}
				});
				alertlabel.create().show();
			}
		};
	}
	
	/**
	 * Starts FlashActivity during onCreate, so it is launched over this screen before the screen
	 * is first shown. It then arms the delayed sound, fills the list and sets the header fonts.
	 */
	private void initializeLogic() {
		flash.setClass(getApplicationContext(), FlashActivity.class);
		startActivity(flash);
		// A TimerTask runs on the timer's own background thread, so its body moves to the UI
		// thread before creating and starting the player.
		time = new TimerTask() {
			@Override
			public void run() {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// MediaPlayer.create prepares the clip synchronously and returns null if
						// it cannot.
						startriff = MediaPlayer.create(getApplicationContext(), R.raw.dethbleep);
						startriff.setLooping(false);
						startriff.start();
					}
				});
			}
		};
		// Fires once, 2800 ms after this line runs, not repeatedly.
		_timer.schedule(time, 2800);
		// Fourteen identical maps, one per row. Only the count is read, and it must stay equal to
		// the fourteen positions handled in getView and in the click listener. For example, a
		// fifteenth entry would show a row that getView never fills and that does nothing on tap.
		HashMap<String, Object> _item = new HashMap<>();
		_item.put("key", "1");
		maplist_band.add(_item);
		
		_item = new HashMap<>();
		_item.put("key", "1");
		maplist_band.add(_item);
		
		_item = new HashMap<>();
		_item.put("key", "1");
		maplist_band.add(_item);
		
		_item = new HashMap<>();
		_item.put("key", "1");
		maplist_band.add(_item);
		
		_item = new HashMap<>();
		_item.put("key", "1");
		maplist_band.add(_item);
		
		_item = new HashMap<>();
		_item.put("key", "1");
		maplist_band.add(_item);
		
		_item = new HashMap<>();
		_item.put("key", "1");
		maplist_band.add(_item);
		
		_item = new HashMap<>();
		_item.put("key", "1");
		maplist_band.add(_item);
		
		_item = new HashMap<>();
		_item.put("key", "1");
		maplist_band.add(_item);
		
		_item = new HashMap<>();
		_item.put("key", "1");
		maplist_band.add(_item);
		
		_item = new HashMap<>();
		_item.put("key", "1");
		maplist_band.add(_item);
		
		_item = new HashMap<>();
		_item.put("key", "1");
		maplist_band.add(_item);
		
		_item = new HashMap<>();
		_item.put("key", "1");
		maplist_band.add(_item);
		
		_item = new HashMap<>();
		_item.put("key", "1");
		maplist_band.add(_item);
		
		// The adapter keeps a reference to this same list, so later edits to maplist_band appear
		// once notifyDataSetChanged is called.
		listview1.setAdapter(new Listview1Adapter(maplist_band));
		((BaseAdapter)listview1.getAdapter()).notifyDataSetChanged();
		// The font file is loaded from assets separately for each label.
		tvbluetrache.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/cenobyte.ttf"), Typeface.NORMAL);
		tvdistribution.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/cenobyte.ttf"), Typeface.NORMAL);
	}
	
	/**
	 * Only passes through to the superclass; no request codes are handled here.
	 */
	@Override
	protected void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
		super.onActivityResult(_requestCode, _resultCode, _data);
	}
	/**
	 * Replaces the default back behaviour with a Yes/No prompt. Only Yes finishes the activity; No
	 * just dismisses the prompt. Because dialog2 is reused, each press sets the same message and
	 * buttons again and then shows a fresh dialog.
	 */
	@Override
	public void onBackPressed() {
		dialog2.setMessage("Exit");
		dialog2.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface _dialog, int _which) {
				finish();
			}
		});
		dialog2.setNegativeButton("No", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface _dialog, int _which) {
				
			}
		});
		dialog2.create().show();
	}
	/**
	 * Called after onStart, so the listener and views from initialize already exist when the
	 * request starts.
	 */
	@Override
	protected void onPostCreate(Bundle _savedInstanceState) {
		super.onPostCreate(_savedInstanceState);
		// Connectivity check; the listener shows the result dialog
		acceso.startRequestNetwork("GET", "Https://www.google.com", "", _acceso_request_listener);
	}
	
	/**
	 * Cancels the timer so a sound task that has not fired yet is dropped, and frees the player
	 * only if the task already created it.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		_timer.cancel();
		if (startriff != null) startriff.release();
	}
	
	/**
	 * Adapter over the shared maplist_band list. The row count comes from the list, but each row's
	 * content comes only from its position.
	 */
	public class Listview1Adapter extends BaseAdapter {
		
		ArrayList<HashMap<String, Object>> _data;
		
		public Listview1Adapter(ArrayList<HashMap<String, Object>> _arr) {
			_data = _arr;
		}
		
		@Override
		public int getCount() {
			// Fourteen, matching the list built in initializeLogic.
			return _data.size();
		}
		
		@Override
		public HashMap<String, Object> getItem(int _index) {
			return _data.get(_index);
		}
		
		@Override
		public long getItemId(int _index) {
			// The position doubles as the row id. The click handler reads the position and ignores
			// the id.
			return _index;
		}
		
		@Override
		public View getView(final int _position, View _v, ViewGroup _container) {
			LayoutInflater _inflater = (LayoutInflater) getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View _view = _v;
			if (_view == null) {
				// With a null parent, the layout parameters on the row's root element in the XML
				// are not applied.
				_view = _inflater.inflate(R.layout.listbands, null);
			}
			
			// Only tvlistbandnames, ivlistbandslogo and ivloadin are changed below; the other
			// lookups leave the row as inflated.
			final LinearLayout linear6 = (LinearLayout) _view.findViewById(R.id.linear6);
			final LinearLayout linear1 = (LinearLayout) _view.findViewById(R.id.linear1);
			final LinearLayout linear2 = (LinearLayout) _view.findViewById(R.id.linear2);
			final LinearLayout linear5 = (LinearLayout) _view.findViewById(R.id.linear5);
			final LinearLayout linear4 = (LinearLayout) _view.findViewById(R.id.linear4);
			final ImageView ivlistbandslogo = (ImageView) _view.findViewById(R.id.ivlistbandslogo);
			final TextView tvlistbandnames = (TextView) _view.findViewById(R.id.tvlistbandnames);
			final ImageView ivloadin = (ImageView) _view.findViewById(R.id.ivloadin);
			
			// ivloadin is hidden on every known row. INVISIBLE still keeps its space in the row
			// layout, unlike GONE.
			if (_position == 0) {
				tvlistbandnames.setText("Ilathar");
				ivlistbandslogo.setImageResource(R.drawable.logolettersiltharapp);
				ivloadin.setVisibility(View.INVISIBLE);
			}
			if (_position == 1) {
				tvlistbandnames.setText("Aphelion");
				ivlistbandslogo.setImageResource(R.drawable.aphelioncover);
				ivloadin.setVisibility(View.INVISIBLE);
			}
			if (_position == 2) {
				tvlistbandnames.setText("Chayoth Ha Kadesh");
				ivlistbandslogo.setImageResource(R.drawable.chayothlogo);
				ivloadin.setVisibility(View.INVISIBLE);
			}
			if (_position == 3) {
				tvlistbandnames.setText("Porfiria 666");
				ivlistbandslogo.setImageResource(R.drawable.porfiria_logo);
				ivloadin.setVisibility(View.INVISIBLE);
			}
			if (_position == 4) {
				tvlistbandnames.setText("My Grief");
				ivlistbandslogo.setImageResource(R.drawable.mygrieflogomini);
				ivloadin.setVisibility(View.INVISIBLE);
			}
			if (_position == 5) {
				tvlistbandnames.setText("SleepForest");
				ivlistbandslogo.setImageResource(R.drawable.sleeplogorealmini);
				ivloadin.setVisibility(View.INVISIBLE);
			}
			if (_position == 6) {
				tvlistbandnames.setText("Lichborne");
				ivlistbandslogo.setImageResource(R.drawable.lichlogomini);
				ivloadin.setVisibility(View.INVISIBLE);
			}
			if (_position == 7) {
				tvlistbandnames.setText("AnKou");
				ivlistbandslogo.setImageResource(R.drawable.ankoulogomini);
				ivloadin.setVisibility(View.INVISIBLE);
			}
			if (_position == 8) {
				tvlistbandnames.setText("From Darkness to Emptiness");
				ivlistbandslogo.setImageResource(R.drawable.fromlogomini);
				ivloadin.setVisibility(View.INVISIBLE);
			}
			if (_position == 9) {
				tvlistbandnames.setText("Myrddin Cane");
				ivlistbandslogo.setImageResource(R.drawable.logomyrdinmini);
				ivloadin.setVisibility(View.INVISIBLE);
			}
			if (_position == 10) {
				tvlistbandnames.setText("609");
				ivlistbandslogo.setImageResource(R.drawable.b609logo);
				ivloadin.setVisibility(View.INVISIBLE);
			}
			if (_position == 11) {
				tvlistbandnames.setText("Drekavac");
				ivlistbandslogo.setImageResource(R.drawable.drekavaclogo);
				ivloadin.setVisibility(View.INVISIBLE);
			}
			if (_position == 12) {
				tvlistbandnames.setText("The Great Equaliser");
				ivlistbandslogo.setImageResource(R.drawable.marciologo);
				ivloadin.setVisibility(View.INVISIBLE);
			}
			if (_position == 13) {
				tvlistbandnames.setText("Litost");
				ivlistbandslogo.setImageResource(R.drawable.logolitost);
				ivloadin.setVisibility(View.INVISIBLE);
			}
			
			return _view;
		}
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
	public float getDip(int _input) {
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
	
}
