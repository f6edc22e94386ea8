package com.pribedor.common;

import android.view.MotionEvent;

import java.lang.reflect.Method;

import org.cocos2d.events.CCTouchDispatcher;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;

/**
 * Horizontal slider. The knob x runs from -barLength/2 to +barLength/2 around the bar's centre and
 * maps linearly onto the value range.
 */
public class SliderPaddle extends CCLayer {

	private float m_ftValue = 0.5f;					/* The value of the scroll bar */

	private Limit m_limitValue = Limit.make(0.f, 1.f);	/* The limit of value in the scroll bar */
	private float m_ftBarLength = 1.f;					/* The length of the bar */

	private CCSprite	m_sprtBar;						/* The background of the scroll bar */
	private CCSprite	m_sprtKnob;						/* The object of the knob */

	private boolean		m_bKnobCaptured = false;		/* The flag of slider event */
	private Object m_target;
	private String m_TouchMoveMethod;
	private String m_TouchEndedMethod;
	
	
	/* Constructor */
	public SliderPaddle(String strBar, String strKnob, Limit limitValue) {
		/* The background of PaddleScroll */
		m_sprtBar = CCSprite.sprite(strBar);
		Macros.LOCATE_NODE( this, m_sprtBar, 0.f, 0.f);

		/* The knob of PaddleScroll */
		m_sprtKnob = CCSprite.sprite(strKnob);
		Macros.CORRECT_SCALE(m_sprtKnob);
		
		addChild( m_sprtKnob );		
		setIsTouchEnabled( true );
		
		m_limitValue = limitValue;
		m_ftBarLength = m_sprtBar.getContentSize().width;
		
		// Placed after m_ftBarLength is set, because update() reads it.
		update();
	}
	
	public void setCallback( Object target, String str_move, String str_end)
	{
		m_target = target;
		m_TouchMoveMethod = str_move;
		m_TouchEndedMethod = str_end;
	}
	
	public static SliderPaddle make(String strBar, String strKnob, Limit limitValue) {
		return new SliderPaddle(strBar, strKnob, limitValue);
	}	
		
	public void setValue(float value) {
		m_ftValue = value;		
		
		if ( m_limitValue.isLeft(m_ftValue) )
			m_ftValue = m_limitValue.lower;

		if ( m_limitValue.isRight(m_ftValue) )
			m_ftValue = m_limitValue.upper;
		
		update();
	}
	
	public float getValue() 
	{		
		return m_ftValue;
	}
	
	private void update() 
	{
		// Example: with bar 200 and limits 0..1, value 0.75 gives x = -100 + 200*0.75 = 50. Limits
		// with lower equal to upper divide by zero.
		Macros.POSITION_NODE( m_sprtKnob, -m_ftBarLength / 2 + m_ftBarLength * ( (m_ftValue - m_limitValue.lower) / m_limitValue.length()), 0);
	}
	
	@Override
	public boolean ccTouchesBegan(MotionEvent event) 
	{
		// Get the position of this event
		CGPoint ptTouch = convertToNodeSpace(
			CCDirector.sharedDirector().convertToGL(
			CGPoint.make(event.getX(), event.getY()))
		);
		
		if ( CGRect.containsPoint( m_sprtKnob.getBoundingBox(), ptTouch) )
		{
			m_bKnobCaptured = true;
			// Returning true claims the touch, so the moved and ended events reach this layer.
			// Touches that begin off the knob are ignored.
			return true;
		}
		
		return false;
	}
	
	@Override
	public boolean ccTouchesMoved(MotionEvent event) {
		
		// Get the position of this event, then convert to scale
		CGPoint ptTouch = Macros.REAL_TO_LOGICAL(
				convertToNodeSpace(
				CCDirector.sharedDirector().convertToGL(
				CGPoint.make(event.getX(), event.getY()))
			)
		);
		
		if ( m_bKnobCaptured ) 
		{
			float ftOffset = ptTouch.x;
			
			/* Check position of knob, then slide it */
			if ( ftOffset < -m_ftBarLength / 2 )
				ftOffset = -m_ftBarLength / 2;
			if ( ftOffset > m_ftBarLength / 2 )
				ftOffset = m_ftBarLength / 2;
			
			Macros.POSITION_NODE( m_sprtKnob, ftOffset, 0);

			// This is the inverse of update(). With bar 200 and limits 0..1, offset 50 gives
			// (100+50)/200 = 0.75.
			m_ftValue = m_limitValue.lower + m_limitValue.length() * 
				(m_ftBarLength / 2 + ftOffset) / m_ftBarLength;
			
			/* Notify the target through the method named in setCallback */
			Class<?> c = m_target.getClass();
			Method method;
			try {
				method = c.getMethod(m_TouchMoveMethod, new Class[] {float.class});
	            try {
					method.invoke(m_target, new Object[]{m_ftValue});
				} catch (Exception e1) {
					e1.printStackTrace();
				}
			} catch (NoSuchMethodException e) {
				e.printStackTrace();
			}
			
			return true;
		}
		
		return false;
	}

	
	@Override
	public boolean ccTouchesEnded(MotionEvent event) {
		if ( m_bKnobCaptured ) {
			// Cleared before the callback runs, so a new drag must hit the knob again.
			m_bKnobCaptured = false;

			Class<?> c = m_target.getClass();
			Method method;
			try {
				method = c.getMethod(m_TouchEndedMethod, new Class[] {float.class});
	            try {
					method.invoke(m_target, new Object[]{m_ftValue});
				} catch (Exception e1) {
					e1.printStackTrace();
				}
			} catch (NoSuchMethodException e) {
				e.printStackTrace();
			}
			
			return true;
		}
		
		return false;
	}
	
	@Override
	protected void registerWithTouchDispatcher() 
	{
		/* Near-highest touch priority, swallowing touches */
		CCTouchDispatcher.sharedDispatcher().addTargetedDelegate(this, -2147483647, true);
	}
};
