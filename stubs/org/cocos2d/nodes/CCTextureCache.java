// Stand-in for the cocos2d-android engine, which no registry here serves: a plain scene graph that draws nothing.
package org.cocos2d.nodes;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.HashMap;

import org.cocos2d.opengl.CCTexture2D;

/** Textures by file name. A texture is the size of its PNG asset; a missing asset throws. */
public class CCTextureCache {
	private static final CCTextureCache shared = new CCTextureCache();
	private final HashMap<String, CCTexture2D> textures = new HashMap<String, CCTexture2D>();

	public static CCTextureCache sharedTextureCache() {
		return shared;
	}

	public CCTexture2D addImage(String file) {
		CCTexture2D tex = textures.get(file);
		if (tex == null) {
			try (DataInputStream in = new DataInputStream(
					CCDirector.sharedDirector().getActivity().getAssets().open(file))) {
				in.skipBytes(16);	// PNG signature, IHDR length and type
				tex = new CCTexture2D(in.readInt(), in.readInt());
			} catch (IOException e) {
				throw new RuntimeException("cannot load texture " + file, e);
			}
			textures.put(file, tex);
		}
		return tex;
	}

	public void removeTexture(CCTexture2D tex) {
		textures.values().remove(tex);
	}
}
