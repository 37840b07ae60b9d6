/*
 * Robolectric tests for the per-band screens. They cover picking a release from the list, the
 * loading image driven by the web views' page callbacks, sound playback from the spinner, the
 * spinner's links and not-found dialog, and the back key. Sounds are registered before every test
 * so that media player creation is answered and recorded. Screens are built with setup(), so each
 * test starts with a resumed screen.
 */
package com.my.xtreme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class BandScreensTest {

	/**
	 * Sources requested through media player creation since this test began; the link test looks
	 * for the not-found sound here.
	 */
	private List<DataSource> sounds;

	@Before
	public void setUp() {
		// Replaces the static media info provider so that players created here, or a late one from
		// MainActivity's timer, get an answer.
		sounds = MainActivityTest.registerSounds();
	}

	/**
	 * Runs the tasks due on the paused main looper, so posted UI work takes effect before the
	 * assertions.
	 */
	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static String textOf(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	/**
	 * Inflates the row at position and clicks it, passing position as both position and id to the
	 * item click listener.
	 */
	private static void tapRelease(Activity screen, int position) {
		ListView list = screen.findViewById(R.id.lvchydiscos);
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
	}

	@Test
	public void tappingAReleaseShowsItsTitleAndLoadsItsPlayer() throws Exception {
		// screen, row, title view, title, whether webview2 gets a page too
		Object[][] cases = {{IlatharActivity.class, 1, R.id.tvclicknamealbum, "Awakening The Spirits", false},
				{ChkActivity.class, 0, R.id.tvclicknamealbum, "Hybris (Demo)", true},
				{GriefinfoActivity.class, 4, R.id.tvnamealbum, "I Will Fall", true},
				{FrominfoActivity.class, 7, R.id.tvnamealbum, "Scarborough Fair", false}};
		for (Object[] c : cases) {
			// asSubclass turns the table's Class<?> into the Class<? extends Activity> that
			// buildActivity needs.
			Activity screen = Robolectric.buildActivity(((Class<?>) c[0]).asSubclass(Activity.class)).setup().get();
			int position = (Integer) c[1];
			// The row is inflated here only to check that its album name is filled in before the
			// tap.
			View row = ((ListView) screen.findViewById(R.id.lvchydiscos)).getAdapter().getView(position, null, null);
			assertTrue(((TextView) row.findViewById(R.id.tvnamebindalbum)).getText().length() > 0);
			tapRelease(screen, position);
			assertEquals(c[3], textOf(screen, (Integer) c[2]));
			// The tapped release's title view must get the amber background 0xFFFFB300.
			assertEquals(0xFFFFB300, ((ColorDrawable) screen.findViewById((Integer) c[2]).getBackground()).getColor());
			WebView webview1 = screen.findViewById(R.id.webview1);
			WebView webview2 = screen.findViewById(R.id.webview2);
			// For every case, webview1 must have loaded an inline data: HTML page that embeds an
			// iframe player.
			assertTrue(shadowOf(webview1).getLastLoadedUrl().startsWith("data:text/html,"));
			assertTrue(shadowOf(webview1).getLastLoadedUrl().contains("<iframe"));
			// Only some releases fill webview2; for the others it must never have loaded anything,
			// so its last URL is null.
			if ((Boolean) c[4]) {
				assertTrue(shadowOf(webview2).getLastLoadedUrl().contains("<iframe"));
			} else {
				assertNull(shadowOf(webview2).getLastLoadedUrl());
			}
		}
	}

	/** Fails if anything still turns the loading image. */
	private static void assertStandsStill(View loading) throws InterruptedException {
		// The first short sleep and idle let any frame that was already due run; after that, the
		// rotation must not change across another 100 ms.
		Thread.sleep(20);
		idle();
		float rotation = loading.getRotation();
		Thread.sleep(100);
		idle();
		assertEquals(rotation, loading.getRotation(), 0);
	}

	@Test
	public void loadingImageSpinsWhileAPageLoads() throws Exception {
		// The controller is kept so the screen can be destroyed while a page is loading at the
		// end.
		ActivityController<PorfiriainfoActivity> controller = Robolectric.buildActivity(PorfiriainfoActivity.class).setup();
		Activity screen = controller.get();
		WebView webview1 = screen.findViewById(R.id.webview1);
		View loading = screen.findViewById(R.id.ivloading);
		// Before any page starts, the loading image is hidden.
		assertEquals(View.INVISIBLE, loading.getVisibility());
		WebViewClient client = shadowOf(webview1).getWebViewClient();
		// The WebViewClient callbacks are called directly to simulate a load. On start, the image
		// shows and the web view is hidden until the page finishes.
		client.onPageStarted(webview1, "data:text/html,", null);
		assertEquals(View.VISIBLE, loading.getVisibility());
		assertEquals(View.GONE, webview1.getVisibility());
		Thread.sleep(100);
		idle();
		// After 100 ms of real time, the image must have turned backwards to a negative rotation.
		assertTrue(loading.getRotation() < 0);
		client.onPageFinished(webview1, "data:text/html,");
		assertEquals(View.INVISIBLE, loading.getVisibility());
		assertEquals(View.VISIBLE, webview1.getVisibility());

		// the first release loads both players: once both have finished, the image stops
		WebView webview2 = screen.findViewById(R.id.webview2);
		WebViewClient client2 = shadowOf(webview2).getWebViewClient();
		client.onPageStarted(webview1, "data:text/html,", null);
		client2.onPageStarted(webview2, "data:text/html,", null);
		client.onPageFinished(webview1, "data:text/html,");
		client2.onPageFinished(webview2, "data:text/html,");
		assertStandsStill(loading);

		// leaving while a page loads stops it too
		client.onPageStarted(webview1, "data:text/html,", null);
		// No onPageFinished follows this start, so only the pause, stop and destroy path can halt
		// the rotation.
		controller.pause().stop().destroy();
		assertStandsStill(loading);
	}

	@Test
	public void aPickedSoundIsReleasedByTheNextPickAndOnLeaving() {
		// MainActivity's sound from an earlier test may be made meanwhile: only the screen's own count
		List<ShadowMediaPlayer> players = new ArrayList<>();
		// Every MediaPlayer created in the process reaches this listener; matching
		// OvinfoActivity's class name in the creating stack keeps only that screen's players.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> {
			if (Arrays.toString(new Throwable().getStackTrace()).contains(OvinfoActivity.class.getName())) {
				players.add(shadow);
			}
		});
		ActivityController<OvinfoActivity> controller = Robolectric.buildActivity(OvinfoActivity.class).setup();
		Spinner spinner = controller.get().findViewById(R.id.spinner1);
		// Each pick is followed by idle so the queued work from the selection runs before the
		// players are counted.
		spinner.setSelection(3);
		idle();
		spinner.setSelection(4);
		idle();
		// Two picks made exactly two players. The first reached END, meaning released, when the
		// second was picked; the second reaches END only when the screen is destroyed.
		assertEquals(2, players.size());
		assertEquals(ShadowMediaPlayer.State.END, players.get(0).getState());
		controller.pause().stop().destroy();
		assertEquals(ShadowMediaPlayer.State.END, players.get(1).getState());
	}

	@Test
	public void linksOpenTheBandsPagesOrSayTheBandIsNotThere() {
		ActivityController<IlatharActivity> controller = Robolectric.buildActivity(IlatharActivity.class).setup();
		IlatharActivity ilathar = controller.get();
		Spinner spinner = ilathar.findViewById(R.id.spinner1);
		// Position 1 must open the band's Facebook page as an ACTION_VIEW intent.
		spinner.setSelection(1);
		idle();
		Intent facebook = shadowOf(ilathar).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, facebook.getAction());
		assertEquals(Uri.parse("https://www.facebook.com/ilathar.music/"), facebook.getData());

		// Position 3 has no page: a dialog titled Oops!!! appears, the dethbleep sound is
		// requested and no activity is started.
		spinner.setSelection(3);
		idle();
		assertEquals("Oops!!!", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
		assertTrue(sounds.contains(MainActivityTest.DETHBLEEP));
		assertNull(shadowOf(ilathar).getNextStartedActivity());

		// After a pause and resume, the spinner must be back on its first entry.
		controller.pause().resume();
		idle();
		assertEquals(0, spinner.getSelectedItemPosition());

		// On GriefinfoActivity, entry 4 opens a SoundCloud page instead.
		GriefinfoActivity grief = Robolectric.buildActivity(GriefinfoActivity.class).setup().get();
		((Spinner) grief.findViewById(R.id.spinner1)).setSelection(4);
		idle();
		assertEquals(Uri.parse("https://m.soundcloud.com/mygrief"), shadowOf(grief).getNextStartedActivity().getData());
	}

	@Test
	public void backClearsTheWebViewsAndCloses() {
		// Chk loads both web views, Lichinfo only webview1
		Object[][] cases = {{ChkActivity.class, new int[] {R.id.webview1, R.id.webview2}},
				{LichinfoActivity.class, new int[] {R.id.webview1}}};
		for (Object[] c : cases) {
			Activity screen = Robolectric.buildActivity(((Class<?>) c[0]).asSubclass(Activity.class)).setup().get();
			// Back must clear the cache and history of each web view that was loaded, then finish
			// the screen.
			screen.onBackPressed();
			for (int id : (int[]) c[1]) {
				assertTrue(shadowOf((WebView) screen.findViewById(id)).wasClearCacheCalled());
				assertTrue(shadowOf((WebView) screen.findViewById(id)).wasClearHistoryCalled());
			}
			assertTrue(screen.isFinishing());
		}
	}
}
