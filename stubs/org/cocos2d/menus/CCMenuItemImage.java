// Stand-in for the cocos2d-android engine, which no registry here serves: a plain scene graph that draws nothing.
package org.cocos2d.menus;

import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;

/** An item shown by its normal, selected and disabled images, which it holds as children. */
public class CCMenuItemImage extends CCMenuItem {
	private final CCSprite normalImage, selectedImage;

	private CCMenuItemImage(String normal, String selected, String disabled, Object target, String selector) {
		super(target, selector);
		normalImage = CCSprite.sprite(normal);
		selectedImage = CCSprite.sprite(selected);
		addChild(normalImage);
		addChild(selectedImage);
		if (disabled != null)
			addChild(CCSprite.sprite(disabled));
		setContentSize(normalImage.getContentSize().width, normalImage.getContentSize().height);
	}

	public static CCMenuItemImage item(String normal, String selected) {
		return item(normal, selected, null, null, null);
	}

	public static CCMenuItemImage item(String normal, String selected, Object target, String selector) {
		return item(normal, selected, null, target, selector);
	}

	public static CCMenuItemImage item(String normal, String selected, String disabled, Object target, String selector) {
		return new CCMenuItemImage(normal, selected, disabled, target, selector);
	}

	public CCNode getNormalImage() {
		return normalImage;
	}

	public CCNode getSelectedImage() {
		return selectedImage;
	}
}
