// Stand-in for the cocos2d-android engine, which no registry here serves: a plain scene graph that draws nothing.
package org.cocos2d.actions.base;

import org.cocos2d.nodes.CCNode;

/** An action the director steps on its node until step returns true. */
public abstract class CCAction {
	protected CCNode target;

	public void start(CCNode node) {
		target = node;
	}

	/** Advances the action by dt seconds; true once it is done. */
	public abstract boolean step(float dt);
}
