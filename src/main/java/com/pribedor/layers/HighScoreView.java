/*
 * High-score screen. It registers itself as the active layer in STATE_HIGHSCORE, stops the bird0
 * music, and for each of three levels shows the saved best score with three stars. A touch that
 * ends fades back to MainTitle in 0.3 seconds.
 */
package com.pribedor.layers;

import android.view.MotionEvent;

import com.pribedor.common.GameSetting;
import com.pribedor.common.Global;
import com.pribedor.common.Macros;
import com.pribedor.common.SoundManager;
import com.mivino.sutting.R;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.ccColor3B;

public class HighScoreView extends CCLayer {

	public HighScoreView() {
		
		Global.g_activeLayer = this;
		Global.g_game_state = Global.STATE_HIGHSCORE;
		this.isTouchEnabled_ = true;
		
		SoundManager.sharedSoundManager().stopMusic(R.raw.bird0);
		

		CCSprite sprtBackground = Global.mySpriteWithFile("back_score.png");
		Macros.LOCATE_NODE_CENTER(this, sprtBackground);
		
        int nMaxScore = 0;
		// Rows step 70 down from y 320: level 0 at 320, level 1 at 250, level 2 at 180. Each best
		// is read under "levelscore" plus the index, defaulting to 0.
		for (int i=0; i<3; ++i) {
			int nY = 320 - i * 70;
			nMaxScore = GameSetting.getIntValue("levelscore" + i, 0);
			CCLabel  lblScore = CCLabel.makeLabel(String.format("Level%d              %d", i, nMaxScore), "gamefont.ttf", 60* Macros.m_szScale.height);
			lblScore.setColor(ccColor3B.ccBLUE);
			Macros.LOCATE_NODE(this, lblScore, CGPoint.make(300, nY));
			for (int j=0; j<3; ++j) {
                String strFile = "star_2.png";
				// A star uses star_3.png only when the best is strictly above threshold j of that
				// level; with thresholds 100, 200, 300 and a best of 200, only the first star
				// changes.
				if (Global.g_level_scores[i][j] < nMaxScore) {
				   strFile = "star_3.png";
                }
				CCSprite sprtStar = CCSprite.sprite(strFile);
				Macros.LOCATE_NODE_HH(this, sprtStar, CGPoint.make(600+j*70, nY));
			}
		}
	}

	/**
	 * Adds an ExitView on top of this layer at z-order 3.
	 */
	public void onExit(Object sender) {
       	this.addChild(new ExitView(), 3);
	}
  
	@Override
	public boolean ccTouchesEnded(MotionEvent event) {
	     Macros.REPLACE_LAYER_WITH_FADE(this, new MainTitle(), 0.3f, ccColor3B.ccBLACK);
		return super.ccTouchesEnded(event);
	}

}
