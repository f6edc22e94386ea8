// Stand-in for the cocos2d-android engine, which no registry here serves: a plain scene graph that draws nothing.
package org.cocos2d.transitions;

import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.types.ccColor3B;

/** A scene that, once its duration has passed, replaces itself with the scene it leads to. */
public class CCFadeTransition extends CCScene {
	private final CCScene inScene;

	private CCFadeTransition(float duration, CCScene scene) {
		inScene = scene;
		schedule("finish", duration);
	}

	public static CCFadeTransition transition(float duration, CCScene scene, ccColor3B color) {
		return new CCFadeTransition(duration, scene);
	}

	public void finish(float dt) {
		unschedule("finish");
		CCDirector.sharedDirector().replaceScene(inScene);
	}
}
