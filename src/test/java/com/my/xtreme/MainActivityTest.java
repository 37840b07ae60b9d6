/*
 * Robolectric tests for the launcher screen. They cover the band list, the labels' font, the
 * delayed sound, the Facebook link, the exit and connectivity dialogs, and that each row and label
 * opens the right screen. Three parallel tables indexed by list position give each row's name,
 * expected toast and screen class. The static helpers registerSounds and waitFor are shared with
 * the other test classes. launch builds the screen from the manifest's launcher intent, so the
 * tests also check which activity launches.
 */
package com.my.xtreme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLegacyTypeface;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * Row names in list order; index i of BANDS, TOASTS and SCREENS all describe the row at
	 * position i.
	 */
	private static final String[] BANDS = {"Ilathar", "Aphelion", "Chayoth Ha Kadesh", "Porfiria 666", "My Grief",
			"SleepForest", "Lichborne", "AnKou", "From Darkness to Emptiness", "Myrddin Cane", "609", "Drekavac",
			"The Great Equaliser", "Litost"};
	/**
	 * The toasts match the names except for one spelling, which the static block below patches.
	 */
	private static final String[] TOASTS = BANDS.clone();
	private static final Class<?>[] SCREENS = {IlatharActivity.class, AphelioninfoActivity.class, ChkActivity.class,
			PorfiriainfoActivity.class, GriefinfoActivity.class, SleepinfoActivity.class, LichinfoActivity.class,
			AnkouinfoActivity.class, FrominfoActivity.class, MyrdininfoActivity.class, Ac609Activity.class,
			OvinfoActivity.class, EqualizerbandActivity.class, LitostActivity.class};

	static {
		// Index 12's toast spells Equalizer, while its row spells Equaliser.
		TOASTS[12] = "The Great Equalizer";
	}

	/**
	 * Source expected for the dethbleep raw resource: an android.resource URI made of the package
	 * name and the resource id.
	 */
	static final DataSource DETHBLEEP = DataSource.toDataSource("android.resource://com.my.xtreme/" + R.raw.dethbleep);

	private List<DataSource> sounds;

	/**
	 * Registers every sound with Robolectric's media player (the device's side), so that
	 * MediaPlayer.create answers, and records which were asked for. Every test class calls it:
	 * MainActivity's timer plays a sound 2.8 s after it starts, even in a later test.
	 */
	static List<DataSource> registerSounds() {
		List<DataSource> sounds = new ArrayList<>();
		// The provider is static in ShadowMediaPlayer, so the latest registration wins. Each
		// requested source is recorded and given duration 100 and preparation delay 0.
		ShadowMediaPlayer.setMediaInfoProvider(source -> {
			sounds.add(source);
			return new ShadowMediaPlayer.MediaInfo(100, 0);
		});
		return sounds;
	}

	@Before
	public void setUp() {
		sounds = registerSounds();
	}

	/** Starts the manifest's launcher activity as Android does and takes FlashActivity off the start list. */
	private MainActivity launch() throws Exception {
		// Robolectric fills the package manager from the manifest, so the class named by the
		// launcher intent is the one that gets built.
		Application app = RuntimeEnvironment.getApplication();
		Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Class<? extends Activity> type = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(type, launcher).setup().get();
		// getNextStartedActivity removes the splash intent it returns, so the next call in a test
		// sees that test's own intent first.
		assertEquals(FlashActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		return (MainActivity) activity;
	}

	/**
	 * Polls for up to 20 s of real time, sleeping 50 ms and draining the main looper between
	 * checks, so work posted from background threads and timers reaches the UI. It fails if done
	 * is still false at the end.
	 */
	static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
		for (long end = System.currentTimeMillis() + 20000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(done.getAsBoolean());
	}

	/**
	 * Resource id the image's drawable was created from; this lets a list row's logo be compared
	 * with the band screen's.
	 */
	private static int logoOf(View view) {
		return shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void startShowsTheBandsInTheLabelsFontAndPlaysTheSound() throws Exception {
		assertTrue(RuntimeEnvironment.getApplication() instanceof SketchApplication);
		MainActivity activity = launch();
		ListAdapter adapter = ((ListView) activity.findViewById(R.id.listview1)).getAdapter();
		// There must be one row per BANDS entry, 14 in all, each with its name and a logo.
		assertEquals(BANDS.length, adapter.getCount());
		for (int i = 0; i < BANDS.length; i++) {
			View row = adapter.getView(i, null, null);
			assertEquals(BANDS[i], ((TextView) row.findViewById(R.id.tvlistbandnames)).getText().toString());
			assertNotNull(((ImageView) row.findViewById(R.id.ivlistbandslogo)).getDrawable());
		}
		for (int id : new int[] {R.id.tvbluetrache, R.id.tvdistribution}) {
			// The legacy typeface shadow reports the asset path as the family name, so both labels
			// must use the cenobyte font asset.
			ShadowLegacyTypeface font = Shadow.extract(((TextView) activity.findViewById(id)).getTypeface());
			assertEquals("fonts/cenobyte.ttf", font.getFontDescription().getFamilyName());
		}
		// A real sleep past the 2.8 s timer, followed by idle, lets the timer's posted sound run.
		Thread.sleep(3000);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(sounds.contains(DETHBLEEP));
	}

	@Test
	public void facebookImageOpensTheGroup() throws Exception {
		MainActivity activity = launch();
		// Clicking imageview1 must start an ACTION_VIEW intent for the group's mobile Facebook
		// URL.
		activity.findViewById(R.id.imageview1).performClick();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(Uri.parse("https://m.facebook.com/groups/000000000000000?ref=bookmarks"), intent.getData());
	}

	@Test
	public void backAsksBeforeLeaving() throws Exception {
		MainActivity activity = launch();
		// The first back shows an Exit dialog whose negative button keeps the screen open; the
		// positive button on a second dialog finishes it.
		activity.onBackPressed();
		AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Exit", shadowOf(exit).getMessage().toString());
		exit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(activity.isFinishing());
		activity.onBackPressed();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void connectivityCheckWithoutAnswerOffersExit() throws Exception {
		MainActivity activity = launch();
		// Waits up to 20 s for the connectivity check to fail and show the Oops!!! dialog; its
		// negative button must close the screen.
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Oops!!!", shadowOf(dialog).getTitle().toString());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void eachRowToastsItsBandAndOpensItsScreen() throws Exception {
		MainActivity activity = launch();
		ListView list = activity.findViewById(R.id.listview1);
		for (int i = 0; i < BANDS.length; i++) {
			View row = list.getAdapter().getView(i, null, list);
			// Each click must show the TOASTS text and start SCREENS[i]. That screen is then built
			// from the started intent itself.
			list.performItemClick(row, i, i);
			assertEquals(TOASTS[i], ShadowToast.getTextOfLatestToast());
			Intent started = shadowOf(activity).getNextStartedActivity();
			assertEquals(SCREENS[i].getName(), started.getComponent().getClassName());
			Activity screen = Robolectric.buildActivity(SCREENS[i].asSubclass(Activity.class), started).setup().get();
			assertEquals(BANDS[i], ((TextView) screen.findViewById(R.id.tvnamegrief)).getText().toString());
			// The logo sits in ivlogochk, or in imageview48 where that id is absent. It must come
			// from the same resource as the row's logo.
			View logo = screen.findViewById(R.id.ivlogochk) != null ? screen.findViewById(R.id.ivlogochk) : screen.findViewById(R.id.imageview48);
			assertEquals(logoOf(row.findViewById(R.id.ivlistbandslogo)), logoOf(logo));
		}
	}

	@Test
	public void labelsSwapTheirHighlightAndOpenTheirScreens() throws Exception {
		MainActivity activity = launch();
		TextView blutrache = activity.findViewById(R.id.tvbluetrache);
		TextView distribution = activity.findViewById(R.id.tvdistribution);
		Object[][] cases = {{blutrache, distribution, BlutracheActivity.class, "Blutrache"},
				{distribution, blutrache, BandinfoActivity.class, "Distribution"}};
		// Clicking a label highlights it amber, turns the other black and opens its screen, whose
		// name view must read the expected text. The cases run in order, so the second also checks
		// the highlight swapping back.
		for (Object[] c : cases) {
			((View) c[0]).performClick();
			assertEquals(0xFFFFB300, ((ColorDrawable) ((View) c[0]).getBackground()).getColor());
			assertEquals(0xFF000000, ((ColorDrawable) ((View) c[1]).getBackground()).getColor());
			Intent started = shadowOf(activity).getNextStartedActivity();
			assertEquals(((Class<?>) c[2]).getName(), started.getComponent().getClassName());
			Activity screen = Robolectric.buildActivity(((Class<?>) c[2]).asSubclass(Activity.class), started).setup().get();
			assertEquals(c[3], ((TextView) screen.findViewById(R.id.tvnamegrief)).getText().toString());
		}
	}
}
