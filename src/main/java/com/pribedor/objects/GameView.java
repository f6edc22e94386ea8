package com.pribedor.objects;

import android.view.MotionEvent;

import com.pribedor.common.Global;
import com.pribedor.common.Macros;
import com.pribedor.common.SoundManager;
import com.pribedor.layers.ExitView;
import com.pribedor.layers.LoseView;
import com.pribedor.layers.PauseView;
import com.mivino.sutting.R;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItemImage;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabelAtlas;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;
import org.cocos2d.types.ccColor3B;

/**
 * The game round: birds fly in from the right, a touch on a bird shoots it for one point, and the
 * round ends in LoseView when a bird gets past the left edge.
 */
public class GameView extends CCLayer {

	public static GameView instance = null;
	public static boolean m_bPlaying = false;
	public static int m_nLevel = 0;

	CCSprite m_sprtBackground;
	CCMenuItemImage m_btnPause;
	CCLabelAtlas m_lblScore;
	OBird m_birds[] = new OBird[3];

	public GameView() {
		instance = this;
		Global.g_activeLayer = this;
		Global.g_game_state = Global.STATE_MAINGAME;
		Global.gCurScore = 0;
		m_bPlaying = true;
		setIsTouchEnabled(true);

		// The game track replaces the menu track.
		SoundManager.sharedSoundManager().stopMusic(R.raw.back);
		SoundManager.sharedSoundManager().playMusic(R.raw.bird0);

		m_sprtBackground = Global.mySpriteWithFile("back_game" + Global.GAME_BACKINDEX + ".png");
		Macros.LOCATE_NODE_CENTER(this, m_sprtBackground);

		m_btnPause = CCMenuItemImage.item("btn_pause0.png", "btn_pause1.png", this, "onPause");
		Macros.LOCATE_NODE_WW(m_btnPause, CGPoint.make(900, 580));
		CCMenu menu = CCMenu.menu(m_btnPause);
		menu.setPosition(0, 0);
		addChild(menu, 1);

		m_lblScore = Global.GetNumSprite(ccColor3B.ccWHITE, 0);
		Macros.POSITION_NODE(m_lblScore, 100, 600);
		addChild(m_lblScore, 1);

		// Birds enter from the right at x 1000, 1300 and 1600 and y 500, 400 and 300.
		for (int i = 0; i < m_birds.length; i++) {
			m_birds[i] = new OBird(1000 + i * 300, 500 - i * 100, 1);
			addChild(m_birds[i].m_sprite);
		}

		schedule("update");
	}

	public void update(float dt) {
		if (!m_bPlaying) {
			return;
		}
		for (OBird bird : m_birds) {
			bird._update(dt);
			// A bird that got past the left edge ends the round.
			if (Macros.REAL_TO_LOGICAL_X(bird.m_sprite.getPosition().x) < -100) {
				m_bPlaying = false;
				unschedule("update");
				addChild(new LoseView(Global.OBJECT_BIRD), 3);
				return;
			}
		}
	}

	@Override
	public boolean ccTouchesBegan(MotionEvent event) {
		if (!m_bPlaying) {
			return false;
		}
		CGPoint ptTouch = convertToNodeSpace(
			CCDirector.sharedDirector().convertToGL(
			CGPoint.make(event.getX(), event.getY()))
		);
		for (OBird bird : m_birds) {
			if (CGRect.containsPoint(bird.m_sprite.getBoundingBox(), ptTouch)) {
				// A shot bird scores a point and comes back from the right at its own height.
				Global.gCurScore++;
				m_lblScore.setString(String.format("%d", Global.gCurScore));
				bird.setPosition(1000, Macros.REAL_TO_LOGICAL(bird.m_sprite.getPosition()).y);
				return true;
			}
		}
		return false;
	}

	public void onPause(Object sender) {
		if (m_bPlaying) {
			m_bPlaying = false;
			SoundManager.sharedSoundManager().playEffect(R.raw.button);
			addChild(new PauseView(), 3);
		}
	}

	public void onExit(Object sender) {
		addChild(new ExitView(), 3);
	}

	/**
	 * Stops the round and removes its sprites together with their cached textures.
	 */
	public void destroyLayer() {
		unschedule("update");
		for (OBird bird : m_birds) {
			Global.removeSprite(bird.m_sprite);
		}
		Global.removeSprite(m_sprtBackground);
		Global.removeMenuItemImage(m_btnPause);
		m_lblScore.removeFromParentAndCleanup(true);
	}
}
