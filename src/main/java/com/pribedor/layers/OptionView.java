/*
 * Settings screen. Two toggles show the current music and sound flags, and each tap flips the
 * matching Global flag and saves it under the keys MainTitle loads. The exit button, or any
 * finished touch on the layer, fades back to a new MainTitle. bird0 is stopped when the screen
 * opens.
 */
package com.pribedor.layers;

import android.view.MotionEvent;

import com.pribedor.common.GameSetting;
import com.pribedor.common.Global;
import com.pribedor.common.Macros;
import com.pribedor.common.SliderPaddle;
import com.pribedor.common.SoundManager;
import com.mivino.sutting.R;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItem;
import org.cocos2d.menus.CCMenuItemImage;
import org.cocos2d.menus.CCMenuItemToggle;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.ccColor3B;

public class OptionView extends CCLayer{
	
	public SliderPaddle  m_slideMusicVolume;
	public SliderPaddle  m_slideSoundVolume;
	
	public OptionView()
	{
		Global.g_activeLayer = this;
		Global.g_game_state = Global.STATE_OPTION;
		SoundManager.sharedSoundManager().stopMusic(R.raw.bird0);
		
		CCSprite sprtBackground = CCSprite.sprite("back_title.png");
		Macros.LOCATE_NODE_CENTER(this,sprtBackground);
		
		
		CCMenuItemImage itemOn = CCMenuItemImage.item("btn_music0.png","btn_music1.png");
		// The off item swaps the music images, so its resting look is the on item's pressed look.
		CCMenuItemImage itemOff = CCMenuItemImage.item("btn_music1.png","btn_music0.png");
		CCMenuItemToggle musicswitcher = null;
		// The first item is the one shown, so it reflects the current setting
		if (Global.GAME_MUSIC) {
			// A toggle first shows its first item, so the order is chosen from the current flag.
			musicswitcher= CCMenuItemToggle.item(this, "muteMusic", itemOn, itemOff);
		} else {
			musicswitcher= CCMenuItemToggle.item(this, "muteMusic", itemOff, itemOn);
		}

		itemOn = CCMenuItemImage.item("btn_sound0.png","btn_sound1.png");
		itemOff = CCMenuItemImage.item("btn_sound1.png","btn_sound0.png");
		CCMenuItemToggle soundswitcher = null;
		if (Global.GAME_SOUND) {
			soundswitcher = CCMenuItemToggle.item(this, "muteSound", itemOn, itemOff);
		} else {
			soundswitcher = CCMenuItemToggle.item(this, "muteSound", itemOff, itemOn);
		}

		CCMenuItem btReturn = CCMenuItemImage.item("btn_exit0.png", "btn_exit1.png", this,"onBack");			
		
		// All three items sit in one menu at z 1, positioned with LOCATE_NODE_WW.
		Macros.LOCATE_NODE_WW(btReturn,CGPoint.make(800.0f, 100.0f));
		
		Macros.LOCATE_NODE_WW(musicswitcher,CGPoint.make(330.0f, 300.0f));
		Macros.LOCATE_NODE_WW(soundswitcher,CGPoint.make(630.0f, 300.0f));
		
		CCMenu menu = CCMenu.menu(musicswitcher,soundswitcher, btReturn);
		menu.setPosition(0, 0);
		addChild(menu,1);
		
		
		setIsTouchEnabled(true);
		
	}
	
	/**
	 * Decides from the global flag, not from the toggle's selected index; the two agree because
	 * the constructor built the toggle from the same flag. Turning music off stops all sound, and
	 * turning it on restarts only the back track.
	 */
	public  void muteMusic(Object sender){
		if (Global.GAME_MUSIC) {
			SoundManager.sharedSoundManager().stopAllSound();
			Global.GAME_MUSIC = false;
		}
		else {
			Global.GAME_MUSIC = true;
			SoundManager.sharedSoundManager().playMusic(R.raw.back);
		}
		
		GameSetting.putValue("isplaying", Global.GAME_MUSIC);	
	}
	
	/**
	 * Flips and saves the flag only; no sound is started or stopped here.
	 */
	public  void muteSound(Object sender){
		if (Global.GAME_SOUND) {
			Global.GAME_SOUND = false;
		}
		else {
			Global.GAME_SOUND = true;
		}
		GameSetting.putValue("issound", Global.GAME_SOUND);
	}
	

	public  void onBack(Object sender){
		Macros.REPLACE_LAYER_WITH_FADE(this,new MainTitle(), 1.0f,ccColor3B.ccBLACK);		
	}
	
	@Override
	public boolean ccTouchesEnded(MotionEvent event) {
		
		// Uses a quicker 0.3 s fade than the exit button's 1 s and passes on the superclass's
		// return value.
		Macros.REPLACE_LAYER_WITH_FADE(this,new MainTitle(), 0.3f,ccColor3B.ccBLACK);
		return super.ccTouchesEnded(event);
	}
	
	public  void onExit(Object sender){
		addChild(new ExitView(),3);
	}

}
