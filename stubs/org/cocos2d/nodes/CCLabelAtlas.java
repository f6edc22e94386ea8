// Stand-in for the cocos2d-android engine, which no registry here serves: a plain scene graph that draws nothing.
package org.cocos2d.nodes;

/** A number label whose glyphs are cells of one image, itemWidth x itemHeight each. */
public class CCLabelAtlas extends CCSprite {
	private final int itemWidth, itemHeight;
	private String string = "";

	private CCLabelAtlas(String charMapFile, int itemWidth, int itemHeight) {
		super(charMapFile);
		this.itemWidth = itemWidth;
		this.itemHeight = itemHeight;
	}

	public static CCLabelAtlas label(String string, String charMapFile, int itemWidth, int itemHeight, char startChar) {
		CCLabelAtlas label = new CCLabelAtlas(charMapFile, itemWidth, itemHeight);
		label.setString(string);
		return label;
	}

	public void setString(String string) {
		this.string = string;
		setContentSize(string.length() * itemWidth, itemHeight);
	}

	public String getString() {
		return string;
	}
}
