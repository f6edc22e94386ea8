// Stand-in for the cocos2d-android engine, which no registry here serves: a plain scene graph that draws nothing.
package org.cocos2d.nodes;

import org.cocos2d.opengl.CCTexture2D;

/** A sprite sits on its centre and is as large as its image. */
public class CCSprite extends CCNode {
	private final CCTexture2D texture;

	protected CCSprite(String file) {
		texture = CCTextureCache.sharedTextureCache().addImage(file);
		anchor = 0.5f;
		setContentSize(texture.getWidth(), texture.getHeight());
	}

	public static CCSprite sprite(String file) {
		return new CCSprite(file);
	}

	public CCTexture2D getTexture() {
		return texture;
	}
}
