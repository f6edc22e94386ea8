// Stand-in for the cocos2d-android engine, which no registry here serves: a plain scene graph that draws nothing.
package org.cocos2d.nodes;

import android.graphics.Typeface;

import org.cocos2d.types.ccColor3B;

/** A text label in a font loaded from the assets. */
public class CCLabel extends CCNode {
	private final String string;
	private ccColor3B color = ccColor3B.ccWHITE;

	private CCLabel(String string) {
		this.string = string;
		anchor = 0.5f;
	}

	public static CCLabel makeLabel(String string, String fontFile, float size) {
		Typeface.createFromAsset(CCDirector.sharedDirector().getActivity().getAssets(), fontFile);
		return new CCLabel(string);
	}

	public void setColor(ccColor3B color) {
		this.color = color;
	}

	public String getString() {
		return string;
	}
}
