/*
 * Drives a SliderPaddle with real touch events and records the values it reports through the
 * callbacks named in setCallback, which here are this test's own moved and ended methods.
 */
package com.pribedor.common;

import static org.junit.Assert.*;

import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

import org.cocos2d.nodes.CCDirector;
import org.junit.Test;

public class SliderPaddleTest extends GameTestCase {
	public final List<String> calls = new ArrayList<String>();

	public void moved(float value) {
		// Rounds to two decimals so float noise cannot break the string match: 7.4999 becomes 7.5.
		calls.add("moved " + Math.round(value * 100) / 100f);
	}

	public void ended(float value) {
		calls.add("ended " + Math.round(value * 100) / 100f);
	}

	@Test
	public void dragReportsClampedValues() {
		// The bar is 200 wide, the knob starts at the middle (value 0.5) of the range 0..10.
		SliderPaddle slider = SliderPaddle.make("btn_play0.png", "star_0.png", Limit.make(0, 10));
		slider.setValue(5);
		slider.setCallback(this, "moved", "ended");
		Macros.POSITION_NODE(slider, 480, 320);
		CCDirector.sharedDirector().getRunningScene().addChild(slider, 5);

		touch(MotionEvent.ACTION_DOWN, 480, 320);
		touch(MotionEvent.ACTION_MOVE, 530, 320);
		touch(MotionEvent.ACTION_MOVE, 900, 320);
		touch(MotionEvent.ACTION_UP, 900, 320);
		// Moving 50 logical pixels right on a 200-wide bar adds a quarter of the range, so 5 + 2.5
		// = 7.5. Logical x 900 is past the bar's end, so the value clamps at 10. The touch down
		// reports nothing.
		assertEquals(List.of("moved 7.5", "moved 10.0", "ended 10.0"), calls);
		assertEquals(10, slider.getValue(), 0);

		calls.clear();
		touch(MotionEvent.ACTION_DOWN, 400, 320);	// off the knob, now at the right end
		touch(MotionEvent.ACTION_MOVE, 450, 320);
		touch(MotionEvent.ACTION_UP, 450, 320);
		// A drag that does not start on the knob reports nothing at all.
		assertTrue(calls.isEmpty());
	}
}
