// Stand-in for the cocos2d-android engine, which no registry here serves: a plain scene graph that draws nothing.
package org.cocos2d.nodes;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.View;

import java.util.ArrayList;

import org.cocos2d.layers.CCScene;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

/**
 * Runs one scene at a time. Its tick, about 60 a second on the main looper, steps the timers and
 * actions of every node in the running scene.
 */
public class CCDirector implements Runnable {
	private static final CCDirector shared = new CCDirector();
	private View view;
	private CCScene runningScene;
	private Handler handler;
	private long lastTick;

	public static CCDirector sharedDirector() {
		return shared;
	}

	public void attachInView(View view) {
		this.view = view;
		resume();
	}

	public Activity getActivity() {
		return (Activity) view.getContext();
	}

	/** The display's size in pixels. */
	public CGSize winSize() {
		DisplayMetrics dm = view.getResources().getDisplayMetrics();
		return CGSize.make(dm.widthPixels, dm.heightPixels);
	}

	/** A point of the view (y down) in GL space (y up). */
	public CGPoint convertToGL(CGPoint pt) {
		return CGPoint.make(pt.x, winSize().height - pt.y);
	}

	public CCScene getRunningScene() {
		return runningScene;
	}

	public void runWithScene(CCScene scene) {
		replaceScene(scene);
	}

	public void replaceScene(CCScene scene) {
		if (runningScene != null)
			runningScene.onExit();
		runningScene = scene;
		if (scene != null)
			scene.onEnter();
	}

	public void pause() {
		if (handler != null)
			handler.removeCallbacks(this);
		handler = null;
	}

	public void resume() {
		pause();
		handler = new Handler(Looper.getMainLooper());
		lastTick = SystemClock.uptimeMillis();
		handler.postDelayed(this, 16);
	}

	public void end() {
		pause();
		replaceScene(null);
	}

	@Override
	public void run() {
		long now = SystemClock.uptimeMillis();
		float dt = (now - lastTick) / 1000f;
		lastTick = now;
		handler.postDelayed(this, 16);
		if (runningScene == null)
			return;
		ArrayList<CCNode> nodes = new ArrayList<CCNode>();
		((CCNode) runningScene).collect(nodes);
		for (CCNode node : nodes)
			if (node.isRunning())
				node.tick(dt);
	}
}
