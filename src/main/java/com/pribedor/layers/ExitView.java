/*
 * Overlay that asks whether to quit. While it is shown, m_bShow is true and GameView.m_bPlaying is
 * false. Yes plays the button sound and fades to ExitSplashView over one second; no undoes the
 * overlay's flags and detaches it. Other layers add it as a child at z-order 3 from their
 * onExit(Object) handlers.
 */
package com.pribedor.layers;

import android.view.MotionEvent;

import com.pribedor.common.Macros;
import com.pribedor.common.SoundManager;
import com.pribedor.objects.GameView;
import com.mivino.sutting.R;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItemImage;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.ccColor3B;

public class ExitView extends CCLayer {

	/**
	 * Static so other classes can tell that the overlay is up; it is set true on construction and
	 * false again only in onNo.
	 */
	public static boolean m_bShow = false;

	public ExitView() {
		m_bShow = true;

        GameView.m_bPlaying = false;
		// Touch is off for the layer itself; the yes and no buttons are handled by the CCMenu.
		setIsTouchEnabled(false);

		CCSprite image = CCSprite.sprite("back_exit.png");
		Macros.LOCATE_NODE(this, image, CGPoint.make(480, 320));
		

		CCMenuItemImage yes = CCMenuItemImage.item("btn_yes.png", 
				"btn_yes.png", this, "onYes");
		Macros.LOCATE_NODE_HH(yes, CGPoint.make(320, 200));
		
		CCMenuItemImage no = CCMenuItemImage.item("btn_no.png", 
					"btn_no.png", this, "onNo");
		Macros.LOCATE_NODE_HH(no, CGPoint.make(640, 200));
		
		// Initialize the menu items
		CCMenu menu = CCMenu.menu(yes, no);
		// The menu sits at the origin, so the item positions set above are used as they are.
		menu.setPosition(0, 0);

		addChild(menu, 1);
	}

	public void onYes(Object sender) {
		SoundManager.sharedSoundManager().playEffect(R.raw.button);
		Macros.REPLACE_LAYER_WITH_FADE(this, new ExitSplashView(), 1.0f, ccColor3B.ccBLACK);
	}

	public void onNo(Object sender) {
		
		// Restores the flags set in the constructor before the overlay is removed. It also clears
		// MainTitle.m_bState.
		m_bShow = false;
        GameView.m_bPlaying = true;
		SoundManager.sharedSoundManager().playEffect(R.raw.button);
		// Passing false leaves the node's actions and scheduled callbacks in place while it is
		// removed.
		this.removeFromParentAndCleanup(false);
		MainTitle.m_bState = false;
	}
	
	
	@Override
	public boolean ccTouchesBegan(MotionEvent event) {
		
		return true;
	}
	
	@Override
	public boolean ccTouchesEnded(MotionEvent event) {
		return true ;
	}

}
