/*
 * Plays whole rounds through taps: shooting birds, losing once a bird gets past the left edge, and
 * the result, pause and level menus that follow. Best scores per level are kept under levelscore
 * keys and decide which levels are open. Helpers start a round from the title and wait out a loss.
 */
package com.pribedor.objects;

import static org.junit.Assert.*;

import com.mivino.sutting.R;
import com.pribedor.common.GameSetting;
import com.pribedor.common.GameTestCase;
import com.pribedor.common.Global;
import com.pribedor.common.Macros;
import com.pribedor.layers.LevelView;
import com.pribedor.layers.LoseView;
import com.pribedor.layers.MainTitle;
import com.pribedor.layers.PauseView;

import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItem;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGPoint;
import org.junit.Test;

public class RoundTest extends GameTestCase {

	/** From the title: Play, then the level button at x, then the fades. */
	private GameView startRound(float x) {
		tick(1.5);
		tap(150, 320);
		tick(1.1);
		assertTrue(screen() instanceof LevelView);
		// x 240 is the first level and x 720 the third, as resultChoices shows with m_nLevel 2.
		tap(x, 320);
		tick(1.1);
		return (GameView) screen();
	}

	private void shoot(OBird bird) {
		// Taps at the bird's own position, read back in logical units.
		CGPoint pt = Macros.REAL_TO_LOGICAL(bird.m_sprite.getPosition());
		tap(pt.x, pt.y);
	}

	private LoseView lose(GameView game) {
		// 13 s is long enough for a bird at the level speed to pass x -100 and end the round.
		tick(13);
		assertFalse(GameView.m_bPlaying);
		return child(game, LoseView.class);
	}

	@Test
	public void roundScoresAndEndsInResult() {
		GameView game = startRound(240);
		assertTrue(playing(R.raw.bird0));
		assertFalse(playing(R.raw.back));
		tick(2);
		shoot(game.m_birds[0]);
		// A shot bird comes back at logical x 1000.
		assertEquals(1000, Macros.REAL_TO_LOGICAL_X(game.m_birds[0].m_sprite.getPosition().x), 0.5);
		tick(3);
		shoot(game.m_birds[0]);
		assertEquals(2, Global.gCurScore);
		assertEquals("2", game.m_lblScore.getString());

		assertNotNull(lose(game));
		// The round's score is saved as the level's best.
		assertEquals(2, GameSetting.getIntValue("levelscore0", 0));

		tap(480, 180);	// restart: no better score, the best stays
		tick(1.6);
		assertNotNull(lose((GameView) screen()));
		assertEquals(2, GameSetting.getIntValue("levelscore0", 0));
	}

	private CCMenuItem[] items(CCNode layer) {
		return child(layer, CCMenu.class).getChildren().toArray(new CCMenuItem[0]);
	}

	@Test
	public void levelsOpenByBestScores() {
		GameSetting.putValue("levelscore0", 14);
		CCMenuItem[] levels = items(new LevelView());
		// A best of 14 on the first level keeps the second level locked, and 15 opens it.
		assertTrue(levels[0].isEnabled());
		assertFalse(levels[1].isEnabled());
		assertFalse(levels[2].isEnabled());

		GameSetting.putValue("levelscore0", 15);
		levels = items(new LevelView());
		assertTrue(levels[1].isEnabled());
		assertFalse(levels[2].isEnabled());
		GameSetting.putValue("levelscore1", 20);
		// The third level opens at a best of 20 on the second level.
		assertTrue(items(new LevelView())[2].isEnabled());

		Global.gCurScore = 14;
		// The result's third item depends on the current score and opens at 15.
		assertFalse(items(new LoseView(Global.OBJECT_BIRD))[2].isEnabled());
		Global.gCurScore = 15;
		assertTrue(items(new LoseView(Global.OBJECT_BIRD))[2].isEnabled());
	}

	@Test
	public void resultChoices() {
		GameSetting.putValue("levelscore0", 15);
		GameSetting.putValue("levelscore1", 20);
		GameView game = startRound(720);
		assertEquals(2, GameView.m_nLevel);
		lose(game);
		tap(480, 180);	// restart
		tick(1.6);
		assertNotSame(game, screen());
		// A restart keeps the level and resets the score to zero.
		assertEquals(2, GameView.m_nLevel);
		assertEquals(0, Global.gCurScore);

		Global.gCurScore = 25;	// enough for next on level 3
		lose((GameView) screen());
		tap(620, 180);	// next wraps to the first level
		tick(1.6);
		// Next after the third level goes back to the first.
		assertEquals(0, GameView.m_nLevel);
		assertTrue(GameView.m_bPlaying);

		lose((GameView) screen());
		tap(340, 180);	// menu
		tick(1.1);
		assertTrue(screen() instanceof MainTitle);
	}

	@Test
	public void pauseAndResume() {
		GameView game = startRound(240);
		tick(1);
		// The pause button, at logical (900, 580) where GameView places it.
		tap(900, 580);
		assertNotNull(child(game, PauseView.class));
		// The pause view brings back the menu track.
		assertTrue(playing(R.raw.back));
		float x = game.m_birds[0].m_sprite.getPosition().x;
		tick(1);
		// Birds stay put while the round is paused.
		assertEquals(x, game.m_birds[0].m_sprite.getPosition().x, 0);

		tap(640, 180);	// resume
		assertNull(child(game, PauseView.class));
		// Resuming brings back the game track.
		assertTrue(playing(R.raw.bird0));
		tick(1);
		assertTrue(game.m_birds[0].m_sprite.getPosition().x < x);

		tap(900, 580);
		tap(320, 180);	// menu
		tick(1.1);
		assertTrue(screen() instanceof MainTitle);
	}
}
