/*
 * Walks from the title to the option, help, credit and high score screens and back. It checks that
 * settings are saved in preferences and take effect at once, and what each screen shows.
 */
package com.pribedor.layers;

import static org.junit.Assert.*;

import com.mivino.sutting.R;
import com.pribedor.common.GameSetting;
import com.pribedor.common.GameTestCase;
import com.pribedor.common.Global;

import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.junit.Test;

public class ScreensTest extends GameTestCase {

	/**
	 * Waits for the title to settle, taps an item, then waits 1.1 s for the screen change before
	 * checking its type.
	 */
	private CCNode open(float x, float y, Class<?> type) {
		tick(1.5);
		tap(x, y);
		tick(1.1);
		assertTrue(type.isInstance(screen()));
		return screen();
	}

	@Test
	public void settingsPersistAndAct() {
		open(200, 220, OptionView.class);
		tap(330, 300);	// music off
		assertFalse(playing(R.raw.back));
		// Music is saved under the key isplaying and sound under issound.
		assertFalse(GameSetting.getBooleanValue("isplaying", true));
		tap(330, 300);	// music on
		assertTrue(playing(R.raw.back));
		assertTrue(GameSetting.getBooleanValue("isplaying", false));
		tap(630, 300);	// sound off
		assertFalse(Global.GAME_SOUND);
		assertFalse(GameSetting.getBooleanValue("issound", true));
		assertTrue(screen() instanceof OptionView);

		tap(800, 100);	// return
		tick(1.1);
		assertTrue(screen() instanceof MainTitle);
		assertFalse(Global.GAME_SOUND);

		open(200, 220, OptionView.class);
		tap(330, 300);	// music off, then a touch off the menu
		tap(100, 600);
		tick(0.4);
		// A touch off the menu also leaves the options, and the setting just changed is kept.
		assertTrue(screen() instanceof MainTitle);
		assertFalse(Global.GAME_MUSIC);
		assertNull(player(R.raw.back));
	}

	@Test
	public void helpScrollsAndCreditsShow() {
		TutorialView help = (TutorialView) open(200, 120, TutorialView.class);
		float y = help.m_text.getPosition().y;
		tick(1);
		// The help text rises over time.
		assertTrue(help.m_text.getPosition().y > y);
		// Any tap returns to the title.
		tap(480, 320);
		tick(0.4);
		assertTrue(screen() instanceof MainTitle);

		assertNotNull(sprite(open(810, 320, CreditView.class), "back_credit.png"));
		tap(480, 320);
		tick(0.4);
		assertTrue(screen() instanceof MainTitle);
	}

	@Test
	public void highScoresShowBestsAndStars() {
		GameSetting.putValue("levelscore0", 16);
		GameSetting.putValue("levelscore1", 28);
		GameSetting.putValue("levelscore2", 40);
		CCNode scores = open(760, 220, HighScoreView.class);
		int[] lit = { 1, 2, 3 };
		int label = 0, star = 0;
		for (CCNode node : scores.getChildren()) {
			if (node instanceof CCLabel) {
				assertTrue(((CCLabel) node).getString().endsWith(" " + new int[] { 16, 28, 40 }[label++]));
			} else if (node instanceof CCSprite && !shows((CCSprite) node, "back_score.png")) {
				// Stars come three per level in order: star 4 is the second star of level 1, lit
				// because 4 % 3 = 1 < 2, while level 0 lights only its first star.
				assertEquals(star % 3 < lit[star / 3], shows((CCSprite) node, "star_3.png"));
				star++;
			}
		}
		// Nine stars, three for each of the three levels.
		assertEquals(9, star);
		tap(480, 320);
		tick(0.4);
		assertTrue(screen() instanceof MainTitle);
	}
}
