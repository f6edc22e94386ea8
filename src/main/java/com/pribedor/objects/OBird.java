package com.pribedor.objects;

import com.pribedor.common.Global;
import com.pribedor.common.Macros;

import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;

/**
 * A bird that flies left at the current level's speed. Positions are logical.
 */
public class OBird {

	public CCSprite m_sprite;

	public OBird(int x, int y, int nType)
	{
		m_sprite = Global.mySpriteWithFile("bird" + nType + ".png");
		setPosition(x, y);
	}

	public void setPosition(float x, float y)
	{
		Macros.POSITION_NODE(m_sprite, x, y);
	}

	public void _update(float dt)
	{
		CGPoint pt = Macros.REAL_TO_LOGICAL(m_sprite.getPosition());
		setPosition(pt.x - Global.g_level_speed[GameView.m_nLevel] * dt, pt.y);
	}
}
