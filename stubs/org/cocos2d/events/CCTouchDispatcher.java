// Stand-in for the cocos2d-android engine, which no registry here serves: a plain scene graph that draws nothing.
package org.cocos2d.events;

import android.view.MotionEvent;

import java.util.ArrayList;

import org.cocos2d.layers.CCLayer;

/**
 * Targeted delegates, lowest priority number first (the later of equal ones first), see a touch
 * first: one that claims it in began gets its moves and end, and one that swallows hides it from
 * the rest. Standard delegates follow, the one registered last first, until one returns true.
 */
public class CCTouchDispatcher {
	private static final CCTouchDispatcher shared = new CCTouchDispatcher();
	private final ArrayList<Object[]> targeted = new ArrayList<Object[]>();	// layer, priority, swallows
	private final ArrayList<CCLayer> standard = new ArrayList<CCLayer>();
	private final ArrayList<Object[]> claimed = new ArrayList<Object[]>();
	private boolean swallowed;

	public static CCTouchDispatcher sharedDispatcher() {
		return shared;
	}

	public void addTargetedDelegate(CCLayer delegate, int priority, boolean swallows) {
		int i = 0;
		while (i < targeted.size() && (Integer) targeted.get(i)[1] < priority)
			i++;
		targeted.add(i, new Object[] { delegate, priority, swallows });
	}

	public void addDelegate(CCLayer delegate) {
		standard.add(0, delegate);
	}

	public void removeDelegate(CCLayer delegate) {
		standard.remove(delegate);
		for (Object[] h : new ArrayList<Object[]>(targeted))
			if (h[0] == delegate)
				targeted.remove(h);
	}

	public void touches(MotionEvent event) {
		int action = event.getActionMasked();
		if (action == MotionEvent.ACTION_DOWN) {
			claimed.clear();
			swallowed = false;
			for (Object[] h : new ArrayList<Object[]>(targeted)) {
				if (targeted.contains(h) && ((CCLayer) h[0]).ccTouchesBegan(event)) {
					claimed.add(h);
					if (swallowed = (Boolean) h[2])
						break;
				}
			}
		} else {
			for (Object[] h : new ArrayList<Object[]>(claimed))
				if (targeted.contains(h))
					deliver((CCLayer) h[0], action, event);
		}
		if (!swallowed)
			for (CCLayer layer : new ArrayList<CCLayer>(standard))
				if (standard.contains(layer) && deliver(layer, action, event))
					break;
	}

	private boolean deliver(CCLayer layer, int action, MotionEvent event) {
		if (action == MotionEvent.ACTION_DOWN)
			return layer.ccTouchesBegan(event);
		if (action == MotionEvent.ACTION_MOVE)
			return layer.ccTouchesMoved(event);
		return layer.ccTouchesEnded(event);
	}
}
