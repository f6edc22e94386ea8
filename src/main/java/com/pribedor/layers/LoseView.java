/*
 * End-of-round screen for GameView.m_nLevel. It saves gCurScore as that level's best if higher,
 * switches the music from bird0 to back, and shows three stars plus menu, restart and next
 * buttons. Each button plays the button sound, calls destroyLayer on GameView.instance and resets
 * gCurScore to 0 before fading to a new layer, so GameView.instance must be set by then.
 */
package com.pribedor.layers;

import android.view.MotionEvent;

import com.pribedor.common.GameSetting;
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

public class LoseView extends CCLayer {

	int m_nType = 0;
	public LoseView(int nType) {

		Global.g_activeLayer = this;
		Global.g_game_state = Global.STATE_LOSE;
		this.setIsTouchEnabled(true);
		
		// bird0 is stopped and released before back starts, so two music tracks are not left
		// looping together.
		SoundManager.sharedSoundManager().stopMusic(R.raw.bird0);
		SoundManager.sharedSoundManager().playMusic(R.raw.back);
		
		m_nType = nType;
		
        // The best is saved only when strictly greater: a saved 120 with gCurScore 150 stores 150,
        // while a tie keeps 120.
        int nMaxScore = GameSetting.getIntValue("levelscore" + GameView.m_nLevel, 0);
        if (nMaxScore < Global.gCurScore) {
            GameSetting.putValue("levelscore" + GameView.m_nLevel, Global.gCurScore);
        }
		
        String strFile = "back_lose.png";
        // Shared y for all three buttons.
        float nPosY = 180;

        CCSprite image = CCSprite.sprite(strFile);
		Macros.LOCATE_NODE(this, image, CGPoint.make(480, 320));

		image = CCSprite.sprite("rank.png");
		Macros.LOCATE_NODE(this, image, CGPoint.make(480, 320));


		CCMenuItemImage mainmenu = CCMenuItemImage.item("btn_menu_0.png", "btn_menu_1.png", this, "onMenu");
		Macros.LOCATE_NODE_HH(mainmenu, CGPoint.make(340, nPosY));
		
		CCMenuItemImage restart = CCMenuItemImage.item("btn_restart_0.png", "btn_restart_1.png", this, "onRestart");
		Macros.LOCATE_NODE_HH(restart, CGPoint.make(480, nPosY));
		
		CCMenuItemImage next = CCMenuItemImage.item("btn_play_0.png", 
				"btn_play_1.png", "btn_play_2.png", this, "onNext");
		Macros.LOCATE_NODE_HH(next, CGPoint.make(620, nPosY));

        // Next is off past level 2 or when the round did not reach the level's first threshold; a
        // score equal to the threshold keeps it on. Because || short-circuits, the array is not
        // read for a level above 2.
        if (GameView.m_nLevel > 2
            || Global.g_level_scores[GameView.m_nLevel][0] > Global.gCurScore) {
             next.setIsEnabled(false);
        }

		// Initialize the menu items
		CCMenu menu = CCMenu.menu(mainmenu, restart, next);
		menu.setPosition(0, 0);
		addChild(menu, 1);
		
		// Stars go at x 350, 480 and 610, y 443; star i uses star_1.png only when gCurScore is
		// strictly above threshold i.
		for (int i=0; i<3; ++i) {
            strFile = "star_0.png";
            if (Global.g_level_scores[GameView.m_nLevel][i] < Global.gCurScore) {
                strFile = "star_1.png";
            }
            CCSprite sprtStar = CCSprite.sprite(strFile);
            Macros.LOCATE_NODE_HH(this, sprtStar, CGPoint.make(350+i*130, 443));
		}
	}
	
	public void onMenu(Object sender) {
		Global.gCurScore = 0;
		// The game layer is torn down before the title screen replaces this layer.
		GameView.instance.destroyLayer();
		SoundManager.sharedSoundManager().playEffect(R.raw.button);
	    Macros.REPLACE_LAYER_WITH_FADE(this, new MainTitle(), 1.0f, ccColor3B.ccBLACK);
	}
	
	public void onRestart(Object sender) {
		SoundManager.sharedSoundManager().playEffect(R.raw.button);
		GameView.instance.destroyLayer();
		Global.gCurScore = 0;
		Macros.REPLACE_LAYER_WITH_FADE(this, new GameView(), 1.5f, ccColor3B.ccBLACK);
	}

    public void onNext(Object sender) {
        SoundManager.sharedSoundManager().playEffect(R.raw.button);
        GameView.instance.destroyLayer();
        Global.gCurScore = 0;
        // The level wraps: 0 to 1, 1 to 2, 2 back to 0, so finishing level 2 with next enabled
        // restarts at level 0.
        GameView.m_nLevel = (GameView.m_nLevel + 1) % 3;
        // The background follows the level as in LevelView: 1 for normal, else 0.
        Global.GAME_BACKINDEX = GameView.m_nLevel == 1 ? 1 : 0;
        Macros.REPLACE_LAYER_WITH_FADE(this, new GameView(), 1.5f, ccColor3B.ccBLACK);
	}
	
	/**
	 * Both touch handlers do nothing but return true; the buttons act through the menu.
	 */
	@Override
	public boolean ccTouchesBegan(MotionEvent event) {
		
		return true;
	}
	
	@Override
	public boolean ccTouchesEnded(MotionEvent event) {
          return true;
	}

	/**
	 * Adds an ExitView on top at z-order 3.
	 */
	public void onExit(Object sender) {
      	this.addChild(new ExitView(), 3);
	}

}
