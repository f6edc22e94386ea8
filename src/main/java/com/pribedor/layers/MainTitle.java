/*
 * Builds the title screen. The constructor registers the layer in Global, loads the music and
 * sound flags, starts music, and adds the background, three birds and six menu buttons that start
 * off-screen. Two schedules drive it: update runs every half second and steps m_nCounter through a
 * short intro that slides in the buttons and then the title. updateAnimation runs every frame and
 * moves the birds. Each button handler is ignored while the static m_bState is true; onExit sets
 * it and opens an ExitView, and the other handlers fade to another layer and call
 * hideAdView(false).
 */
package com.pribedor.layers;

import com.pribedor.common.GameSetting;
import com.pribedor.common.Global;
import com.pribedor.common.Macros;
import com.pribedor.common.SoundManager;
import com.pribedor.objects.OBird;
import com.mivino.sutting.MainActivity;
import com.mivino.sutting.R;

import org.cocos2d.actions.interval.CCMoveTo;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItem;
import org.cocos2d.menus.CCMenuItemImage;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.ccColor3B;

public class MainTitle extends CCLayer{
	

	/**
	 * Static, so it is shared by every MainTitle; while true, every button handler here does
	 * nothing.
	 */
	static public boolean m_bState = false;
	
	float				m_fRotation	=	0.0F;


	int						m_nCounter	=	0;
	
	/**
	 * Indices 0 to 2 are the left column and 3 to 5 the right; update() gives each index its own
	 * target, so the order here must match those targets.
	 */
	CCMenuItem items[] = new CCMenuItem[6];
	
	public MainTitle(){
		
		Global.g_activeLayer = this;
		Global.g_game_state = Global.STATE_MAINTITLE;
		Global.gCurScore = 0;
		
		// Both keys default to true and are the same keys OptionView writes back, so a changed
		// setting is seen the next time this layer is built.
		Global.GAME_MUSIC = GameSetting.getBooleanValue("isplaying",true);
		Global.GAME_SOUND = GameSetting.getBooleanValue("issound",true);
		
		SoundManager.sharedSoundManager().playMusic(R.raw.back);		
		SoundManager.sharedSoundManager().playMusic(R.raw.bird0);
		
		CCSprite sprtBackground = Global.mySpriteWithFile("back_title.png");
		Macros.LOCATE_NODE_CENTER(this,sprtBackground);
		
		initBird();
		
		// Buttons start off-screen and slide in from update()
		items[0] = CCMenuItemImage.item("btn_play0.png", "btn_play1.png", this, "onPlay");
		// Left buttons start at x -300, -250 and -200 and right ones at 1210, 1160 and 1110. Each
		// keeps its y, so update() moves every left button 450 units right and every right button
		// 400 units left.
		Macros.LOCATE_NODE_WW(items[0],CGPoint.make(-300.0f, 320.0f));
		
	    items[1] = CCMenuItemImage.item("btn_setting0.png","btn_setting1.png",  this, "onSetting");
		Macros.LOCATE_NODE_WW(items[1],CGPoint.make(-250.0f, 220.0f));
		
		items[2] = CCMenuItemImage.item("btn_help0.png","btn_help1.png",  this, "onHelp");
		Macros.LOCATE_NODE_WW(items[2],CGPoint.make(-200.0f, 120.0f));
				
		items[3] = CCMenuItemImage.item("btn_credits0.png","btn_credits1.png",  this, "onCredits");
		Macros.LOCATE_NODE_WW(items[3],CGPoint.make(1210.0f, 320.0f));
		
		items[4] = CCMenuItemImage.item("btn_score0.png","btn_score1.png",  this, "onScore");
		Macros.LOCATE_NODE_WW(items[4],CGPoint.make(1160.0f, 220.0f));
		
		items[5] = CCMenuItemImage.item("btn_end0.png","btn_end1.png", this, "onExit");
		Macros.LOCATE_NODE_WW(items[5],CGPoint.make(1110.0f, 120.0f));

		CCMenu menu = CCMenu.menu(items[0],items[1],items[2],items[3],items[4],items[5]);
		menu.setPosition(0, 0);
		addChild(menu,1);

		
		// With a 0.5 s interval, the title slides in two ticks, about a second, after the buttons.
		schedule("update",0.5f);
		// No interval is given, so the birds are advanced once per frame.
		schedule("updateAnimation");
		
		MainActivity.instance.hideAdView(true);
		
	}
	
	
	OBird  m_birds[] = new OBird[3];
	public void initBird(){
		for (int i = 0; i < m_birds.length; i++) {
			// Bird i starts at x = i*300 with y = 500 - ((i+1)%3)*50: i=0 gives (0, 450), i=1
			// gives (300, 400) and i=2 gives (600, 500).
			m_birds[i]		=	new OBird(i*300, 500-((i+1)%3)*50,1);
			addChild(m_birds[i].m_sprite);
		}
	}
	
	public void updateBirds( float dt) { 
		for (int i = 0; i < m_birds.length; i++){
			// Wrap birds that left the screen back to the right side
			if(Macros.REAL_TO_LOGICAL_X(m_birds[i].m_sprite.getPosition().x)<-100)
			{
				// Uses the same y formula as initBird, so a wrapped bird comes back at x 1000 in
				// its own lane.
				m_birds[i].setPosition(1000, 500-((i+1)%3)*50);
			}
			// Runs after the wrap check, so a bird that was just moved advances from its new spot
			// this frame.
			m_birds[i]._update(dt);
		}
	}
	
	public void updateAnimation(float dt) {
		updateBirds(dt);
	}

	public void update(float dt) {
		
		// The fourth tick (counter 3) stops the schedule, and the early return keeps the counter
		// from rising further.
		if (m_nCounter > 2){
			unschedule("update");
			return;
		}
		
		if (m_nCounter==0){
			// Targets are multiplied by m_szScale here, while the starting points went through
			// LOCATE_NODE_WW. All six moves take 0.4 s, so both columns arrive together.
			CCMoveTo anim0 = CCMoveTo.action(0.4f, CGPoint.make(150*Macros.m_szScale.width, 320*Macros.m_szScale.height));
			CCMoveTo anim1 = CCMoveTo.action(0.4f, CGPoint.make(200*Macros.m_szScale.width, 220*Macros.m_szScale.height));
			CCMoveTo anim2 = CCMoveTo.action(0.4f, CGPoint.make(250*Macros.m_szScale.width, 120*Macros.m_szScale.height));
			
			CCMoveTo anim3 = CCMoveTo.action(0.4f, CGPoint.make(810*Macros.m_szScale.width, 320*Macros.m_szScale.height));
			CCMoveTo anim4 = CCMoveTo.action(0.4f, CGPoint.make(760*Macros.m_szScale.width, 220*Macros.m_szScale.height));
			CCMoveTo anim5 = CCMoveTo.action(0.4f, CGPoint.make(710*Macros.m_szScale.width, 120*Macros.m_szScale.height));

			items[0].runAction(anim0);
			items[1].runAction(anim1);
			items[2].runAction(anim2);
			
			items[3].runAction(anim3);
			items[4].runAction(anim4);
			items[5].runAction(anim5);
		}
		else if (m_nCounter==1){
			
		}
		else if (m_nCounter==2){
			CCSprite sprtTitle = Global.mySpriteWithFile("title.png");
			// Starts at x 1400, to the right of the button columns, and moves to (480, 480) scaled
			// over 0.4 s.
			Macros.LOCATE_NODE(sprtTitle,CGPoint.make(1400f, 480f));
			addChild(sprtTitle);

			CCMoveTo anim5 = CCMoveTo.action(0.4f, CGPoint.make(480f*Macros.m_szScale.width, 480f*Macros.m_szScale.height));
			sprtTitle.runAction(anim5);
		}
		
		m_nCounter ++;
	}
	
	public void onPlay(Object sender) {
		// Stops the bird schedule before the fade and sets GAME_BACKINDEX before LevelView is
		// built.
		if (!m_bState) {
			unschedule("updateAnimation");
			SoundManager.sharedSoundManager().playEffect(R.raw.button);
			Global.GAME_BACKINDEX = 0;
			Macros.REPLACE_LAYER_WITH_FADE(this,new LevelView(), 1.0f,ccColor3B.ccBLACK);
			MainActivity.instance.hideAdView(false);
		}
	}

	public void onSetting(Object sender) {
		if (!m_bState) {
			unschedule("updateAnimation");
			SoundManager.sharedSoundManager().playEffect(R.raw.button);

			Macros.REPLACE_LAYER_WITH_FADE(this,new OptionView(), 1.0f,ccColor3B.ccBLACK);
			MainActivity.instance.hideAdView(false);
		}
		
	}

	public void onHelp(Object sender) {
		if (!m_bState) {
			SoundManager.sharedSoundManager().playEffect(R.raw.button);
			Macros.REPLACE_LAYER_WITH_FADE(this,new TutorialView(), 1.0f ,ccColor3B.ccBLACK);
			MainActivity.instance.hideAdView(false);
		}
	}
	
	public void onMore(Object sender) {
		if (!m_bState) {
			SoundManager.sharedSoundManager().playEffect(R.raw.button);
			MainActivity.instance.hideAdView(false);
		}
	}

	public void onCredits(Object sender) {
		if (!m_bState) {
			SoundManager.sharedSoundManager().playEffect(R.raw.button);
			Macros.REPLACE_LAYER_WITH_FADE(this,new CreditView(), 1.0f,ccColor3B.ccBLACK);
			MainActivity.instance.hideAdView(false);
		}
	}

	public void onScore(Object sender) {
		if (!m_bState) {
			SoundManager.sharedSoundManager().playEffect(R.raw.button);			
			Macros.REPLACE_LAYER_WITH_FADE(this,new HighScoreView(), 1.0f ,ccColor3B.ccBLACK);
			MainActivity.instance.hideAdView(false);
		}
	}
	
	public void onExit(Object sender) {
		if (!m_bState) {
			// Set before the overlay is added, so taps on any button are ignored while ExitView (z
			// 3, above the menu at z 1) is shown.
			m_bState = true;
			SoundManager.sharedSoundManager().playEffect(R.raw.button);			
			addChild(new ExitView(),3);
		}
	}
	

}
