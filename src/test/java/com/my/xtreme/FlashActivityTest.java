/*
 * Builds the splash screen, checks that it is not finishing yet, then polls for up to 20 seconds
 * of real time until its timer has finished it.
 */
package com.my.xtreme;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FlashActivityTest {

	@Test
	public void splashClosesItself() throws Exception {
		MainActivityTest.registerSounds();
		FlashActivity flash = Robolectric.buildActivity(FlashActivity.class).setup().get();
		assertFalse(flash.isFinishing());
		MainActivityTest.waitFor(flash::isFinishing);
	}
}
