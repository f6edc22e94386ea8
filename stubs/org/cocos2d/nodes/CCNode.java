// Stand-in for the cocos2d-android engine, which no registry here serves: a plain scene graph that draws nothing.
package org.cocos2d.nodes;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import org.cocos2d.actions.base.CCAction;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;
import org.cocos2d.types.CGSize;

/**
 * A node of the scene graph: position, scale, anchor (0 for layers, menus and scenes, 0.5 for
 * sprites, labels and items), children in z order, timers and actions that the director steps
 * while the node is in the running scene.
 */
public class CCNode {
	protected float anchor = 0;
	private CGPoint position = CGPoint.make(0, 0);
	private float scaleX = 1, scaleY = 1;
	private CGSize contentSize = CGSize.make(0, 0);
	private CCNode parent;
	private int zOrder;
	private boolean running;
	private final List<CCNode> children = new ArrayList<CCNode>();
	private final List<Object[]> timers = new ArrayList<Object[]>();	// selector, interval, elapsed
	private final List<CCAction> actions = new ArrayList<CCAction>();

	public void addChild(CCNode node) {
		addChild(node, 0);
	}

	public void addChild(CCNode node, int z) {
		int i = 0;
		while (i < children.size() && children.get(i).zOrder <= z)
			i++;
		node.zOrder = z;
		node.parent = this;
		children.add(i, node);
		if (running)
			node.onEnter();
	}

	public void removeFromParentAndCleanup(boolean cleanup) {
		if (parent == null)
			return;
		parent.children.remove(this);
		parent = null;
		if (running)
			onExit();
		if (cleanup)
			cleanup();
	}

	private void cleanup() {
		stopAllActions();
		timers.clear();
		for (CCNode child : children)
			child.cleanup();
	}

	public void onEnter() {
		running = true;
		for (CCNode child : new ArrayList<CCNode>(children))
			child.onEnter();
	}

	public void onExit() {
		running = false;
		for (CCNode child : new ArrayList<CCNode>(children))
			child.onExit();
	}

	public boolean isRunning() {
		return running;
	}

	public CCNode getParent() {
		return parent;
	}

	public List<CCNode> getChildren() {
		return children;
	}

	public void setPosition(float x, float y) {
		position = CGPoint.make(x, y);
	}

	public void setPosition(CGPoint pt) {
		setPosition(pt.x, pt.y);
	}

	public CGPoint getPosition() {
		return CGPoint.make(position.x, position.y);
	}

	public void setScale(float s) {
		scaleX = scaleY = s;
	}

	public void setScaleX(float s) {
		scaleX = s;
	}

	public void setScaleY(float s) {
		scaleY = s;
	}

	public CGSize getContentSize() {
		return contentSize;
	}

	protected void setContentSize(float width, float height) {
		contentSize = CGSize.make(width, height);
	}

	/** The node's rectangle in its parent's space. */
	public CGRect getBoundingBox() {
		return CGRect.make(position.x - scaleX * anchor * contentSize.width,
				position.y - scaleY * anchor * contentSize.height,
				scaleX * contentSize.width, scaleY * contentSize.height);
	}

	/** A point of the scene's (GL) space in this node's own space. */
	public CGPoint convertToNodeSpace(CGPoint pt) {
		CGPoint p = parent == null ? pt : parent.convertToNodeSpace(pt);
		return CGPoint.make((p.x - position.x) / scaleX + anchor * contentSize.width,
				(p.y - position.y) / scaleY + anchor * contentSize.height);
	}

	public void runAction(CCAction action) {
		action.start(this);
		actions.add(action);
	}

	public void stopAllActions() {
		actions.clear();
	}

	public void schedule(String selector) {
		schedule(selector, 0);
	}

	public void schedule(String selector, float interval) {
		unschedule(selector);
		timers.add(new Object[] { selector, interval, 0f });
	}

	public void unschedule(String selector) {
		for (Object[] t : new ArrayList<Object[]>(timers))
			if (t[0].equals(selector))
				timers.remove(t);
	}

	/** One director tick: fires the timers that are due, then steps the actions. */
	void tick(float dt) {
		for (Object[] t : new ArrayList<Object[]>(timers)) {
			float elapsed = (Float) t[2] + dt;
			t[2] = elapsed;
			if (elapsed >= (Float) t[1] && timers.contains(t)) {
				t[2] = 0f;
				call(this, (String) t[0], float.class, elapsed);
			}
		}
		for (CCAction action : new ArrayList<CCAction>(actions))
			if (running && actions.contains(action) && action.step(dt))
				actions.remove(action);
	}

	void collect(List<CCNode> all) {
		all.add(this);
		for (CCNode child : children)
			child.collect(all);
	}

	/** Calls the public method named selector of target with one argument, as the engine does. */
	protected static void call(Object target, String selector, Class<?> type, Object arg) {
		try {
			target.getClass().getMethod(selector, type).invoke(target, arg);
		} catch (InvocationTargetException e) {
			throw new RuntimeException(e.getCause());
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}
}
