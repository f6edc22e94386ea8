/*
 * Level-select screen. It registers as the active layer in STATE_LEVEL, stops the bird0 music and
 * offers buttons for levels 0, 1 and 2, the later ones locked by saved scores. Each handler plays
 * the button sound, sets Global.GAME_BACKINDEX and GameView.m_nLevel, then fades to a new GameView
 * over one second.
 */
package com.pribedor.layers;

import com.pribedor.common.GameSetting;
import com.pribedor.common.Global;
import com.pribedor.common.Macros;
import com.pribedor.common.SoundManager;
import com.pribedor.objects.GameView;
import com.mivino.sutting.R;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItem;
import org.cocos2d.menus.CCMenuItemImage;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.ccColor3B;

public class LevelView extends CCLayer {

	public LevelView() {
		
		Global.g_activeLayer = this;
		Global.g_game_state = Global.STATE_LEVEL;
		
		SoundManager.sharedSoundManager().stopMusic(R.raw.bird0);
		

        CCSprite image = Global.mySpriteWithFile("back_title.png");
		Macros.LOCATE_NODE_CENTER(this, image);

        // Each item gets a normal image, then one image for both its selected and disabled states.
        CCMenuItem easy = CCMenuItemImage.item("num_1.png",
                "num_4.png", "num_4.png", this, "onEasy");
        Macros.LOCATE_NODE(easy, CGPoint.make(240, 320));

        CCMenuItem normal = CCMenuItemImage.item("num_2.png",
                "num_5.png", "num_5.png", this, "onNormal");
        Macros.LOCATE_NODE(normal, CGPoint.make(480, 320));

        CCMenuItem hard = CCMenuItemImage.item("num_3.png",
                "num_6.png", "num_6.png", this, "onHard");
        Macros.LOCATE_NODE(hard, CGPoint.make(720, 320));

        // Normal and hard stay disabled until the saved best for level 0 reaches its first
        // threshold; with g_level_scores[0][0] at 100, a saved 90 disables both, while 100 leaves
        // them on.
        int nScore = GameSetting.getIntValue("levelscore" + 0, 0);
        if (Global.g_level_scores[0][0] > nScore) {
            normal.setIsEnabled(false);
            hard.setIsEnabled(false);
        }

        // Hard also needs level 1's saved best to reach that level's first threshold, so either
        // check alone can disable it.
        nScore = GameSetting.getIntValue("levelscore" + 1, 0);
        if (Global.g_level_scores[1][0] > nScore) {
            hard.setIsEnabled(false);
        }

		// Initialize the menu items
		CCMenu menu = CCMenu.menu(easy, normal, hard);
		// The menu sits at the origin so the item positions set above are kept.
		menu.setPosition(0, 0);

		addChild(menu, 1);
	}

    public void onEasy(Object sender) {

        SoundManager.sharedSoundManager().playEffect(R.raw.button);

        Global.GAME_BACKINDEX = 0;
		GameView.m_nLevel = 0;
		Macros.REPLACE_LAYER_WITH_FADE(this, new GameView(), 1.0f, ccColor3B.ccBLACK);
	}

    public void onNormal(Object sender) {
        SoundManager.sharedSoundManager().playEffect(R.raw.button);

        // Normal is the only level that uses background index 1; easy and hard use 0.
        Global.GAME_BACKINDEX = 1;
		GameView.m_nLevel = 1;
		Macros.REPLACE_LAYER_WITH_FADE(this, new GameView(), 1.0f, ccColor3B.ccBLACK);
	}

    public void onHard(Object sender) {
        SoundManager.sharedSoundManager().playEffect(R.raw.button);

        Global.GAME_BACKINDEX = 0;
		GameView.m_nLevel = 2;
		Macros.REPLACE_LAYER_WITH_FADE(this, new GameView(), 1.0f, ccColor3B.ccBLACK);
	}

	/**
	 * Adds an ExitView on top at z-order 3.
	 */
	public void onExit(Object sender) {
        this.addChild(new ExitView(), 3);
	}
}
