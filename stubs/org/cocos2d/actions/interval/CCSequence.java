// Stand-in for the cocos2d-android engine, which no registry here serves: a plain scene graph that draws nothing.
package org.cocos2d.actions.interval;

import org.cocos2d.actions.base.CCAction;
import org.cocos2d.nodes.CCNode;

/** Runs one action, then the other. */
public class CCSequence extends CCAction {
	private final CCAction first, second;
	private boolean inSecond;

	private CCSequence(CCAction first, CCAction second) {
		this.first = first;
		this.second = second;
	}

	public static CCSequence actions(CCAction first, CCAction second) {
		return new CCSequence(first, second);
	}

	@Override
	public void start(CCNode node) {
		super.start(node);
		inSecond = false;
		first.start(node);
	}

	@Override
	public boolean step(float dt) {
		if (!inSecond) {
			if (!first.step(dt))
				return false;
			inSecond = true;
			second.start(target);
			dt = 0;
		}
		return second.step(dt);
	}
}
