/*
 * Holds game-wide static state shared across layers: object-type and game-state codes, per-level
 * score and speed tables, scores, and sound flags. Its helpers build number labels and sprites
 * scaled by Macros.m_szScale. They also tear down sprites, menu items and bitmap-font labels by
 * first dropping their textures from the shared texture cache and then detaching them with
 * cleanup.
 */
package com.pribedor.common;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.menus.CCMenuItemImage;
import org.cocos2d.nodes.CCLabelAtlas;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCTextureCache;
import org.cocos2d.opengl.CCBitmapFontAtlas;
import org.cocos2d.opengl.CCTexture2D;
import org.cocos2d.types.ccColor3B;

public class Global {
	//object type.
	public static final int OBJECT_PLANE = 5;
	public static final int OBJECT_BIRD = 6;
	public static final int OBJECT_BULLET = 7;
	public static final int OBJECT_PLAYER = 8;
	public static final int OBJECT_BIRD_POOP = 9;
	public static final int OBJECT_POOP = 10;
	public static final int OBJECT_KILL = 11;
	public static final int OBJECT_EXPLOSION = 12;
	
	public static int g_AdType = 0;
	
	/*
	 *	Maintain Global Shared Variables
	 */
	public static CCLayer g_activeLayer = null;
	
	public static boolean GAME_MUSIC = false;
	public static boolean GAME_SOUND = false;
	public static int GAME_BACKINDEX = 0;
	
	/*
	 * game states.
	 */
	public static int g_game_state = 0;		//one of the STATE_* values
	public static final int STATE_NONE         = 0;
	public static final int STATE_MAINTITLE    = 1;
	public static final int STATE_MAINGAME     = 2;
	public static final int STATE_HIGHSCORE    = 3;
	public static final int STATE_LEVEL        = 4;
	public static final int STATE_LOSE         = 5;
	public static final int STATE_OPTION       = 6;
	public static final int STATE_HELP         = 7;
	
	/*
	 * Class member
	 */
	public static int[][] g_level_scores;
	public static float[] g_level_speed;	//speed per level.

	static {
		// There is one row per level, indexed from 0 for level 1, and each row holds three ints;
		// rows line up by index with g_level_speed.
		g_level_scores = new int[][]{	{15,  20,  25 },	//level 1.
										{ 20,  23,  28 },	//level 2.
										{ 25,  30,  35 },	//level 3.
										};
		// There is one speed per level, at the same index as the rows of g_level_scores, so
		// g_level_speed[2] is 110 for level 3.
		g_level_speed = new float[]{	90,
										100.f,
										110,
										};
	}
	
	public static int    gHighScore = 0;						//saved high score in memory.
	public static int	 gCurScore = 0;							//current user's score this time.
	
	//	functions
	public static CCLabelAtlas GetNumSprite(ccColor3B color, int nNum )
	{
		CCLabelAtlas spNum = null;
		// Colors are matched by reference, so the caller must pass one of these three ccColor3B
		// constants; any other value leaves spNum null and the scaling call below throws
		// NullPointerException.
		if(color == ccColor3B.ccRED)
		{
			// The atlas image is cut into 15 by 16 cells whose first cell maps to '0', so each
			// digit character picks its own cell.
			spNum = CCLabelAtlas.label( "0123456789", "image/store_popup_numbers_red.png", 15, 16, '0');
		}
		else if(color == ccColor3B.ccWHITE)
		{
			spNum = CCLabelAtlas.label( "0123456789", "image/yourcoins_white_numbers.png", 15, 16, '0');
		}
		else if(color == ccColor3B.ccYELLOW)
		{
			spNum = CCLabelAtlas.label( "0123456789", "image/yourcoins_yellow_numbers.png", 15, 16, '0');
		}
		
		// A score of 120 becomes the string "120", drawn as three digit cells.
		String str = String.format("%d", nNum);
		spNum.setScaleX( Macros.m_szScale.width );
		spNum.setScaleY( Macros.m_szScale.height );
		spNum.setString(str);
		
		return spNum;
	}
	
	public static CCSprite mySpriteWithFile(String fileName)
	{
		CCSprite mySprite = null;
		// A null file name yields null without loading anything.
		if(fileName != null)
		{			
			mySprite = CCSprite.sprite(fileName);
			mySprite.setScaleX(Macros.m_szScale.width);
			mySprite.setScaleY(Macros.m_szScale.width);
		}
		
		return mySprite;
	}
	
	public static void removeSprite(CCSprite sp)
	{
		if(sp != null)
		{
			CCTexture2D tex = sp.getTexture();
			/* remove texture in global cache */
			CCTextureCache.sharedTextureCache().removeTexture(tex);
			/* remove sprite */
			sp.removeFromParentAndCleanup(true);
		}		
	}
	
	public static void removeMenuItemImage(CCMenuItemImage item)
	{
		if (item != null)
		{
			// Both the normal and selected images must be CCSprite or the casts throw
			// ClassCastException; the disabled image is left alone.
			CCSprite sprite = (CCSprite)item.getNormalImage();
		    CCTexture2D tex = sprite.getTexture();
			/* remove texture in global cache */

		    CCTextureCache.sharedTextureCache().removeTexture(tex);
			/* remove sprite */
		    sprite.removeFromParentAndCleanup(true);
		    
		    sprite = (CCSprite)item.getSelectedImage();
		    tex = sprite.getTexture();
			/* remove texture in global cache */
		    CCTextureCache.sharedTextureCache().removeTexture(tex);
			/* remove sprite */
		    sprite.removeFromParentAndCleanup(true);
		}
	}
	
	public static void removeLabel(CCBitmapFontAtlas label)
	{
		if ( label != null)
		{
			CCTextureCache.sharedTextureCache().removeTexture( label.getTexture() );
			label.removeFromParentAndCleanup(true);
		}
	}
};
