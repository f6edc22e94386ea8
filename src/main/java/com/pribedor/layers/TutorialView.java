/*
 * Help screen. back_lose is stacked over back_title, and a help text sprite scrolls up from below
 * the screen in a loop. A finished touch anywhere stops the scroll and fades back to MainTitle.
 */
package com.pribedor.layers;

import android.view.MotionEvent;

import com.pribedor.common.Macros;

import org.cocos2d.actions.base.CCRepeatForever;
import org.cocos2d.actions.interval.CCMoveTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.ccColor3B;

public class TutorialView extends CCLayer{
	
	/**
	 * Kept as a field so the touch handler can stop its repeating scroll.
	 */
	CCSprite m_text;
	
	public TutorialView(){
		
		setIsTouchEnabled(true);
		
		CCSprite sprtBackground; 
		
		sprtBackground = CCSprite.sprite("back_title.png");	
		Macros.LOCATE_NODE_CENTER(this,sprtBackground);
		
		sprtBackground = CCSprite.sprite("back_lose.png");	
		Macros.LOCATE_NODE_CENTER(this,sprtBackground);
		
		m_text		=	CCSprite.sprite("back_helper.png");		
		Macros.LOCATE_NODE_CENTER(this,m_text);
		
		// Scroll the help text from below the screen to above it, then restart
		m_text.setPosition(CGPoint.ccp(480*Macros.m_szScale.width,-m_text.getTexture().getHeight()/2*Macros.m_szScale.height));
		// The text travels from y = -h/2 to y = 640 + h/2, both scaled. For a texture 400 high,
		// that is -200 to 840, 1040 units in 10 s.
		CCMoveTo walkActionHalf1 = CCMoveTo.action(10, CGPoint.ccp(480*Macros.m_szScale.width,(640+m_text.getTexture().getHeight()/2)*Macros.m_szScale.height));
		// A zero-length move snaps the text back below the screen, so the repeat restarts from the
		// same point.
		CCMoveTo walkActionHalf2 	= CCMoveTo.action(0, CGPoint.ccp(480*Macros.m_szScale.width,-m_text.getTexture().getHeight()/2*Macros.m_szScale.height));
		CCSequence walkAction =  CCSequence.actions( walkActionHalf1, walkActionHalf2);
		CCRepeatForever repeat = CCRepeatForever.action(walkAction);
		m_text.runAction(repeat);
		
	}
	
	@Override
	public boolean ccTouchesEnded(MotionEvent event) {
		
		// Stops the endless scroll before the layer is replaced.
		m_text.stopAllActions();
		Macros.REPLACE_LAYER_WITH_FADE(this,new MainTitle(), 0.3f,ccColor3B.ccBLACK);
		return super.ccTouchesEnded(event);
	}

}
