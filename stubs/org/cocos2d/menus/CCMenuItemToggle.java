// Stand-in for the cocos2d-android engine, which no registry here serves: a plain scene graph that draws nothing.
package org.cocos2d.menus;

/** Shows one of its items; activation moves to the next one, then calls the selector. */
public class CCMenuItemToggle extends CCMenuItem {
	private final CCMenuItem[] items;
	private int selectedIndex;

	private CCMenuItemToggle(Object target, String selector, CCMenuItem[] items) {
		super(target, selector);
		this.items = items;
		show(0);
	}

	public static CCMenuItemToggle item(Object target, String selector, CCMenuItem... items) {
		return new CCMenuItemToggle(target, selector, items);
	}

	private void show(int index) {
		items[selectedIndex].removeFromParentAndCleanup(false);
		selectedIndex = index;
		addChild(items[index]);
		setContentSize(items[index].getContentSize().width, items[index].getContentSize().height);
	}

	@Override
	public void activate() {
		if (isEnabled())
			show((selectedIndex + 1) % items.length);
		super.activate();
	}
}
