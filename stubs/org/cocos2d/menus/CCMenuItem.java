// Stand-in for the cocos2d-android engine, which no registry here serves: a plain scene graph that draws nothing.
package org.cocos2d.menus;

import org.cocos2d.nodes.CCNode;

/** Activating an item calls its target's public method selector(Object) with the item. */
public class CCMenuItem extends CCNode {
	private final Object target;
	private final String selector;
	private boolean enabled = true;

	protected CCMenuItem(Object target, String selector) {
		this.target = target;
		this.selector = selector;
		anchor = 0.5f;
	}

	public void activate() {
		if (enabled && target != null)
			call(target, selector, Object.class, this);
	}

	public void setIsEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public boolean isEnabled() {
		return enabled;
	}
}
