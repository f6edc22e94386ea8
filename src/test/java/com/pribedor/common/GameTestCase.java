/*
 * Gives each test a fresh MainActivity, built through Robolectric's full create-to-resume
 * sequence, after the static game state is reset and media players are set to report a 1000 ms
 * length. Time moves only when a test calls tick, which idles the main looper for that span. Input
 * goes in as touch events on the GL view, converted from logical coordinates. The helpers then
 * read the scene graph, textures and sound players to check the results.
 */
package com.pribedor.common;

import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.mivino.sutting.MainActivity;
import com.pribedor.layers.ExitView;
import com.pribedor.layers.MainTitle;
import com.pribedor.objects.GameView;

import java.time.Duration;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCTextureCache;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Starts MainActivity as the host does, then drives it by ticks and taps on logical points. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public abstract class GameTestCase {
	protected ActivityController<MainActivity> controller;
	protected MainActivity activity;

	@Before
	public void startActivity() {
		// Every data source reports a 1000 ms duration and no preparation delay.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		// Static flags go back to their starting values before each build.
		MainTitle.m_bState = false;
		ExitView.m_bShow = false;
		GameView.m_nLevel = 0;
		start();
	}

	protected void start() {
		// Dropping the shared sound manager makes the new activity create its own, with no players
		// held over.
		SoundManager._sharedSoundManager = null;
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
	}

	@After
	public void stopActivity() {
		controller.pause().stop().destroy();
	}

	protected void tick(double seconds) {
		// Runs whatever falls due on the main looper in that span of clock time: tick(1.5)
		// advances 1500 ms.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	/** A tap at logical (x, y): the real screen point, y down. */
	protected void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	protected void touch(int action, float x, float y) {
		// Goes from the content view to the activity's FrameLayout, whose child 0 is the GL view.
		ViewGroup layout = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		// Logical y counts up from the bottom and screen y counts down from the top: with a window
		// 640 high at scale 1, logical y 120 becomes 520.
		float realY = CCDirector.sharedDirector().winSize().height - y * Macros.m_szScale.height;
		long now = SystemClock.uptimeMillis();
		layout.getChildAt(0).dispatchTouchEvent(MotionEvent.obtain(now, now, action, x * Macros.m_szScale.width, realY, 0));
	}

	/** The layer shown by the running scene. */
	protected CCNode screen() {
		// Assumes the layer is the running scene's first child, as MainActivity and
		// REPLACE_LAYER_WITH_FADE build scenes.
		return CCDirector.sharedDirector().getRunningScene().getChildren().get(0);
	}

	/** The first child of parent that is a type. */
	protected static <T> T child(CCNode parent, Class<T> type) {
		for (CCNode node : parent.getChildren())
			if (type.isInstance(node))
				return type.cast(node);
		return null;
	}

	/** The first child of parent that is a sprite of file. */
	protected static CCSprite sprite(CCNode parent, String file) {
		for (CCNode node : parent.getChildren())
			if (node instanceof CCSprite && shows((CCSprite) node, file))
				return (CCSprite) node;
		return null;
	}

	protected static MediaPlayer player(int id) {
		// The sound manager keys its players by resource id as a string; null when it holds none.
		return SoundManager.sharedSoundManager().map.get("" + id);
	}

	protected static boolean playing(int id) {
		return player(id) != null && player(id).isPlaying();
	}

	protected static boolean shows(CCSprite sprite, String file) {
		// Compares texture identity with the cache's entry for file, so a sprite whose texture was
		// freed no longer matches.
		return sprite.getTexture() == CCTextureCache.sharedTextureCache().addImage(file);
	}
}
