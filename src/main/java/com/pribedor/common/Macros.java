/*
 * Maps positions and scales from the logical 960 x 640 layout to real pixels through m_szScale,
 * and maps back when reading node or touch positions. The LOCATE variants scale a node, place it
 * and, when given a parent, add it to that parent.
 */
package com.pribedor.common;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.transitions.CCFadeTransition;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;

/**
 * Layout helpers for the logical 960 x 640 screen: m_szScale holds the real pixels per logical
 * pixel on each axis.
 */
public class Macros {
	/**
	 * Stays 1 x 1 until MainActivity sets it, so nodes placed earlier are unscaled.
	 */
	public static CGSize m_szScale = CGSize.make(1, 1);

	public static void CORRECT_SCALE(CCNode node)
	{
		node.setScaleX(m_szScale.width);
		node.setScaleY(m_szScale.height);
	}

	/**
	 * At scale 2 x 1.5, logical (480, 320) lands at real (960, 480).
	 */
	public static void POSITION_NODE(CCNode node, float x, float y)
	{
		node.setPosition(x * m_szScale.width, y * m_szScale.height);
	}

	public static void LOCATE_NODE(CCNode node, CGPoint pt)
	{
		CORRECT_SCALE(node);
		POSITION_NODE(node, pt.x, pt.y);
	}

	public static void LOCATE_NODE(CCNode parent, CCNode child, float x, float y)
	{
		LOCATE_NODE(child, CGPoint.make(x, y));
		parent.addChild(child);
	}

	public static void LOCATE_NODE(CCNode parent, CCNode child, CGPoint pt)
	{
		LOCATE_NODE(parent, child, pt.x, pt.y);
	}

	public static void LOCATE_NODE_CENTER(CCNode parent, CCNode child)
	{
		// 480, 320 is the middle of the logical screen.
		LOCATE_NODE(parent, child, 480, 320);
	}

	/**
	 * One uniform factor taken from the width keeps the node's aspect; the HH variants take it
	 * from the height.
	 */
	public static void LOCATE_NODE_WW(CCNode node, CGPoint pt)
	{
		node.setScale(m_szScale.width);
		POSITION_NODE(node, pt.x, pt.y);
	}

	public static void LOCATE_NODE_HH(CCNode node, CGPoint pt)
	{
		node.setScale(m_szScale.height);
		POSITION_NODE(node, pt.x, pt.y);
	}

	public static void LOCATE_NODE_HH(CCNode parent, CCNode child, CGPoint pt)
	{
		LOCATE_NODE_HH(child, pt);
		parent.addChild(child);
	}

	/**
	 * Inverse of POSITION_NODE: real (960, 480) at scale 2 x 1.5 gives back (480, 320).
	 */
	public static CGPoint REAL_TO_LOGICAL(CGPoint pt)
	{
		return CGPoint.make(pt.x / m_szScale.width, pt.y / m_szScale.height);
	}

	public static float REAL_TO_LOGICAL_X(float x)
	{
		return x / m_szScale.width;
	}

	/**
	 * A new scene holding the layer "to" replaces the running scene (the one "from" is in) through
	 * a fade.
	 */
	public static void REPLACE_LAYER_WITH_FADE(CCLayer from, CCLayer to, float duration, ccColor3B color)
	{
		CCScene scene = CCScene.node();
		scene.addChild(to);
		CCDirector.sharedDirector().replaceScene(CCFadeTransition.transition(duration, scene, color));
	}
}
