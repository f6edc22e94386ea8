/*
 * Builds the screen as a frame holding the GL view with a 50-pixel grey banner over its top,
 * attaches the cocos2d director to that view, derives the logical-to-real scale and starts the
 * title scene. The lifecycle callbacks pause, resume and end the director, and pause and resume
 * the shared sound manager, in step with the activity. The back key goes by reflection to
 * whichever layer Global.g_activeLayer names.
 */
package com.mivino.sutting;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.pribedor.common.Global;
import com.pribedor.common.Macros;
import com.pribedor.common.SoundManager;
import com.pribedor.layers.MainTitle;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.opengl.CCGLSurfaceView;
import org.cocos2d.types.CGSize;

/**
 * The start: the game's view under a banner area, the director attached to it, and the title
 * screen. The banner is a plain placeholder view; no ad service is used.
 */
public class MainActivity extends Activity {

	/**
	 * Set in onCreate to the activity created last; null before that.
	 */
	public static MainActivity instance;

	private View m_adView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;

		FrameLayout layout = new FrameLayout(this);
		CCGLSurfaceView glView = new CCGLSurfaceView(this);
		layout.addView(glView);
		m_adView = new View(this);
		m_adView.setBackgroundColor(Color.DKGRAY);
		// Added after the GL view, so it is the FrameLayout's second child and covers the view's
		// top 50 pixels; the tests find it at child index 1.
		layout.addView(m_adView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 50, Gravity.TOP));
		setContentView(layout);

		CCDirector.sharedDirector().attachInView(glView);
		CGSize winSize = CCDirector.sharedDirector().winSize();
		// Real pixels per logical pixel: a 1920 x 1080 window gives 2 x 1.6875. It is set before
		// the first scene is built, because the Macros helpers read it.
		Macros.m_szScale = CGSize.make(winSize.width / 960, winSize.height / 640);

		CCScene scene = CCScene.node();
		scene.addChild(new MainTitle());
		CCDirector.sharedDirector().runWithScene(scene);
	}

	public void hideAdView(boolean hide) {
		m_adView.setVisibility(hide ? View.GONE : View.VISIBLE);
	}

	@Override
	protected void onPause() {
		super.onPause();
		CCDirector.sharedDirector().pause();
		SoundManager.sharedSoundManager().pauseAllSound();
	}

	@Override
	protected void onResume() {
		super.onResume();
		CCDirector.sharedDirector().resume();
		SoundManager.sharedSoundManager().resumeAllSound();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		CCDirector.sharedDirector().end();
	}

	/**
	 * The back key asks the active screen to open its exit dialog, through its onExit(Object).
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode != KeyEvent.KEYCODE_BACK) {
			return super.onKeyDown(keyCode, event);
		}
		CCLayer layer = Global.g_activeLayer;
		if (layer != null && layer.isRunning()) {
			try {
				// getMethod finds only a public onExit(Object) on the layer's runtime class or its
				// supertypes, and the layer is passed as its own sender.
				layer.getClass().getMethod("onExit", Object.class).invoke(layer, layer);
			} catch (NoSuchMethodException e) {
				// A layer without that method only logs the trace, and the key is still consumed.
				e.printStackTrace();
			} catch (Exception e) {
				// Any other failure, such as an exception thrown inside onExit, surfaces wrapped.
				throw new RuntimeException(e);
			}
		}
		// True even when no layer is running, so the default back handling is skipped.
		return true;
	}
}
