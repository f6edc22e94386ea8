/*
 * Checks the exit dialog opened from the title's exit item and from the back key on later screens.
 * While open, it blocks taps on the screen beneath and halts the round. No closes it, and yes ends
 * with the activity finishing.
 */
package com.pribedor.layers;

import static org.junit.Assert.*;

import android.view.KeyEvent;

import com.mivino.sutting.R;
import com.pribedor.common.GameTestCase;
import com.pribedor.objects.GameView;

import org.cocos2d.nodes.CCNode;
import org.junit.Test;

public class ExitTest extends GameTestCase {

	@Test
	public void exitFromTitle() {
		MainTitle title = (MainTitle) screen();
		tick(1.5);
		// The title's exit item, the sixth of its menu items.
		tap(710, 120);
		assertNotNull(child(title, ExitView.class));
		tap(150, 320);	// play does nothing under the dialog
		tick(1.1);
		assertSame(title, screen());

		tap(640, 200);	// no
		assertNull(child(title, ExitView.class));
		tap(710, 120);
		tap(320, 200);	// yes
		tick(1.05);
		assertTrue(screen() instanceof ExitSplashView);
		assertFalse(playing(R.raw.back));
		tick(1.4);
		assertFalse(activity.isFinishing());
		tick(0.2);
		// After yes, the splash shows by 1.05 s, and the activity finishes between 2.45 s and 2.65
		// s.
		assertTrue(activity.isFinishing());
	}

	private void back() {
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	@Test
	public void backKeyOpensTheDialog() {
		tick(1.5);
		tap(150, 320);
		tick(1.1);
		CCNode levels = screen();
		back();
		assertNotNull(child(levels, ExitView.class));
		tap(640, 200);

		tap(240, 320);
		tick(1.1);
		GameView game = (GameView) screen();
		back();
		assertNotNull(child(game, ExitView.class));
		CCNode bird = sprite(game, "bird1.png");
		float x = bird.getPosition().x;
		tick(1);
		// With the dialog open, the bird does not move.
		assertEquals(x, bird.getPosition().x, 0);
		tap(640, 200);
		tick(1);
		assertTrue(bird.getPosition().x < x);
	}
}
