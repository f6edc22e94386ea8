/*
 * Shows a credits screen built from three full-screen images placed in turn, and goes back to the
 * title screen with a 0.3-second fade to black when a touch ends.
 */
package com.pribedor.layers;

import android.view.MotionEvent;

import com.pribedor.common.Macros;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.ccColor3B;

public class CreditView extends CCLayer {

	public CreditView() {

		this.setIsTouchEnabled(true);
		
		CCSprite image = CCSprite.sprite("back_title.png");
		Macros.LOCATE_NODE_CENTER(this, image);

		image = CCSprite.sprite("back_lose.png");
		Macros.LOCATE_NODE_CENTER(this, image);
		
		image = CCSprite.sprite("back_credit.png");
		Macros.LOCATE_NODE_CENTER(this, image);
	}

	@Override
	public boolean ccTouchesEnded(MotionEvent event) {
	     // The fade to MainTitle starts before the touch is passed on to the base layer.
	     Macros.REPLACE_LAYER_WITH_FADE(this, new MainTitle(), 0.3f, ccColor3B.ccBLACK);
		return super.ccTouchesEnded(event);
	}

}
