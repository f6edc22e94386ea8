/*
 * Checks shared rules of the common helpers directly: how the sound manager creates, reuses,
 * pauses and releases music and effect players under the music and sound switches, which number
 * atlas each label color picks, and that removing sprites and menu items detaches them and frees
 * their textures.
 */
package com.pribedor.common;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;

import com.mivino.sutting.R;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.menus.CCMenuItemImage;
import org.cocos2d.nodes.CCLabelAtlas;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.ccColor3B;
import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;

public class RulesTest extends GameTestCase {

	@Test
	public void soundManagerRules() throws Exception {
		SoundManager sm = SoundManager.sharedSoundManager();
		sm.stopAllSound();
		Global.GAME_MUSIC = false;
		sm.playMusic(R.raw.back);
		// With music switched off, playMusic creates no player at all.
		assertNull(player(R.raw.back));

		Global.GAME_MUSIC = true;
		sm.playMusic(R.raw.back);
		MediaPlayer back = player(R.raw.back);
		sm.playMusic(R.raw.back);
		// A second playMusic for the same id keeps the existing player.
		assertSame(back, player(R.raw.back));
		assertTrue(back.isPlaying());

		sm.playMusic(R.raw.bird0);
		sm.pauseAllSound();
		assertFalse(playing(R.raw.back) || playing(R.raw.bird0));
		sm.resumeAllSound();
		// Pause and resume act on every held music player together.
		assertTrue(playing(R.raw.back) && playing(R.raw.bird0));
		sm.stopMusic(R.raw.bird0);
		assertNull(player(R.raw.bird0));
		// Stopping one track drops only that track's player.
		assertTrue(playing(R.raw.back));
		sm.stopAllSound();
		assertNull(player(R.raw.back));
		assertFalse(back.isPlaying());

		Global.GAME_SOUND = true;
		// The current effect player is private, so the test reads it by reflection.
		java.lang.reflect.Field eff = SoundManager.class.getDeclaredField("eff");
		eff.setAccessible(true);
		sm.playEffect(R.raw.button);
		MediaPlayer first = (MediaPlayer) eff.get(sm);
		sm.playEffect(R.raw.button);
		assertFalse(first.isPlaying());
		// A new effect releases the previous player, which Robolectric shows as state END.
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
		MediaPlayer second = (MediaPlayer) eff.get(sm);
		assertTrue(second.isPlaying());
		// Two seconds outlast the 1000 ms length every player reports, so the second effect has
		// finished before the third starts, and it is still released.
		tick(2);
		sm.playEffect(R.raw.button);
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(second).getState());
	}

	@Test
	public void numberLabels() {
		String[] files = { "image/store_popup_numbers_red.png", "image/yourcoins_white_numbers.png", "image/yourcoins_yellow_numbers.png" };
		ccColor3B[] colors = { ccColor3B.ccRED, ccColor3B.ccWHITE, ccColor3B.ccYELLOW };
		for (int i = 0; i < 3; i++) {
			CCLabelAtlas label = Global.GetNumSprite(colors[i], 407);
			// Red, white and yellow each pick their own number atlas, and the label shows the
			// number it was given.
			assertTrue(shows(label, files[i]));
			assertEquals("407", label.getString());
		}
	}

	@Test
	public void removalFreesTextures() {
		CCLayer layer = new CCLayer();
		CCSprite sprite = Global.mySpriteWithFile("bird1.png");
		layer.addChild(sprite);
		Global.removeSprite(sprite);
		assertNull(sprite.getParent());
		// Removal detaches the sprite and frees its texture, so the sprite no longer matches the
		// cache's entry.
		assertFalse(shows(sprite, "bird1.png"));

		CCMenuItemImage item = CCMenuItemImage.item("btn_yes.png", "btn_no.png");
		CCSprite normal = (CCSprite) item.getNormalImage(), selected = (CCSprite) item.getSelectedImage();
		Global.removeMenuItemImage(item);
		assertNull(normal.getParent());
		assertNull(selected.getParent());
		assertFalse(shows(normal, "btn_yes.png") || shows(selected, "btn_no.png"));
	}
}
