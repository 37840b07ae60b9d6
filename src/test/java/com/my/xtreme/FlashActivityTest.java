package com.my.xtreme;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class FlashActivityTest {

	@Test
	public void splashClosesItself() throws Exception {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
		FlashActivity flash = Robolectric.buildActivity(FlashActivity.class).setup().get();
		assertFalse(flash.isFinishing());
		MainActivityTest.waitFor(flash::isFinishing);
	}
}
