/*
 * Overlay shown during play. On creation it switches the music from bird0 to back and offers two
 * buttons. Menu clears the score, has GameView destroy its layer and fades to MainTitle. Resume
 * sets GameView.m_bPlaying, removes the overlay and switches the music back. Both touch handlers
 * return true.
 */
package com.pribedor.layers;

import android.view.MotionEvent;

import com.pribedor.common.Global;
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

public class PauseView extends CCLayer{
	
	public PauseView() {
		
		setIsTouchEnabled(true);
		
		SoundManager.sharedSoundManager().stopMusic(R.raw.bird0);
		SoundManager.sharedSoundManager().playMusic(R.raw.back);
		
		CCSprite sprtBackground = CCSprite.sprite("back_pause.png");
		Macros.LOCATE_NODE(this, sprtBackground,CGPoint.make(480.0f, 320.0f));
		
		// Menu
		float pos_y = 180.0f;
		
		CCMenuItemImage mainMenuButton = CCMenuItemImage.item("btn_menu_0.png","btn_menu_1.png", this, "onMenu");
		// Both buttons share pos_y 180 and sit at x 320 and 640, placed with LOCATE_NODE_HH.
		Macros.LOCATE_NODE_HH(mainMenuButton,CGPoint.make(320.0f, pos_y));
		
		CCMenuItemImage resumeMenuButton = CCMenuItemImage.item("btn_play_0.png","btn_play_1.png", this, "onResume");
		Macros.LOCATE_NODE_HH(resumeMenuButton,CGPoint.make(640.0f, pos_y));
		
		CCMenu menu= CCMenu.menu(mainMenuButton,resumeMenuButton);
		menu.setPosition(0, 0);
		addChild(menu,1);
	}
	
	public void onMenu(Object sender) {
		
		Global.gCurScore = 0;
		// The score is cleared and the game layer destroyed before the fade starts toward the new
		// MainTitle.
		GameView.instance.destroyLayer();

		SoundManager.sharedSoundManager().playEffect(R.raw.button);
		
		Macros.REPLACE_LAYER_WITH_FADE(this,new MainTitle(),1.0f,ccColor3B.ccBLACK);		
	}
		
	public void onResume(Object sender) {
		
		SoundManager.sharedSoundManager().playEffect(R.raw.button);
		
		// Playing is set true before the overlay removes itself; the true flag also cleans up the
		// overlay's actions and schedules.
		GameView.m_bPlaying	=	true;
		removeFromParentAndCleanup(true);
		
		// Reverses the constructor's music swap, so the game track resumes.
		SoundManager.sharedSoundManager().stopMusic(R.raw.back);
		SoundManager.sharedSoundManager().playMusic(R.raw.bird0);
		
	}
	
	
	// Swallow touches so the paused game underneath does not react
	@Override
	public boolean ccTouchesBegan(MotionEvent event) {
		
		return true;
	}
	
	@Override
	public boolean ccTouchesEnded(MotionEvent event) {
		
		
		return true;
	}

}
