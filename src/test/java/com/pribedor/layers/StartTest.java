/*
 * Checks the title right after launch: items and title reach their places, birds fly left, the
 * banner is hidden and both tracks play. It also checks that a saved music-off setting starts no
 * player, and that leaving the app freezes motion and sound until the app returns.
 */
package com.pribedor.layers;

import static org.junit.Assert.*;

import android.view.View;
import android.view.ViewGroup;

import com.mivino.sutting.R;
import com.pribedor.common.GameTestCase;
import com.pribedor.common.Macros;

import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGPoint;
import org.junit.Test;

public class StartTest extends GameTestCase {

	@Test
	public void titleScreenComesAlive() {
		MainTitle title = (MainTitle) screen();
		float bird1X = title.m_birds[1].m_sprite.getPosition().x;
		tick(2.5);

		float[][] targets = { { 150, 320 }, { 200, 220 }, { 250, 120 }, { 810, 320 }, { 760, 220 }, { 710, 120 } };
		for (int i = 0; i < 6; i++)
			assertAt(title.items[i], targets[i][0], targets[i][1]);
		assertAt(sprite(title, "title.png"), 480, 480);
		assertTrue(title.m_birds[1].m_sprite.getPosition().x < bird1X);

		// The banner is the FrameLayout's child 1, hidden while the title shows.
		View banner = ((ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
		assertEquals(View.GONE, banner.getVisibility());
		assertTrue(playing(R.raw.back));
		assertTrue(playing(R.raw.bird0));
	}

	@Test
	public void savedMusicOffStartsNoPlayer() {
		// getPreferences(0) is MODE_PRIVATE, the same store GameSetting uses.
		activity.getPreferences(0).edit().putBoolean("isplaying", false).commit();
		stopActivity();
		start();
		assertNull(player(R.raw.back));
		assertNull(player(R.raw.bird0));
	}

	@Test
	public void leavingTheAppPausesPlayAndSound() {
		MainTitle title = (MainTitle) screen();
		controller.pause();
		float x = title.m_birds[1].m_sprite.getPosition().x;
		tick(1);
		// Pausing the controller pauses the director, so the bird stays put.
		assertEquals(x, title.m_birds[1].m_sprite.getPosition().x, 0);
		assertFalse(playing(R.raw.back));
		controller.resume();
		tick(1);
		assertTrue(title.m_birds[1].m_sprite.getPosition().x < x);
		assertTrue(playing(R.raw.back));
	}

	/**
	 * Compares in logical units, within half a pixel.
	 */
	static void assertAt(CCNode node, float x, float y) {
		CGPoint pt = Macros.REAL_TO_LOGICAL(node.getPosition());
		assertEquals(x, pt.x, 0.5);
		assertEquals(y, pt.y, 0.5);
	}
}
