/*
 * Shows a last image after all sound has been stopped, then 1.5 seconds later finishes
 * MainActivity.instance. Until then both touch handlers do nothing but return true.
 */
package com.pribedor.layers;

import android.view.MotionEvent;

import com.pribedor.common.Macros;
import com.pribedor.common.SoundManager;
import com.mivino.sutting.MainActivity;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;

public class ExitSplashView extends CCLayer {

	public ExitSplashView() {
		this.setIsTouchEnabled(true);
		
		SoundManager.sharedSoundManager().stopAllSound();

		CCSprite image = CCSprite.sprite("back_realexit.png");
		Macros.LOCATE_NODE(this, image, CGPoint.make(480, 320));
        // The timed exitGame(float) runs after 1.5 seconds; it needs the float parameter to match
        // the scheduler's callback form.
        this.schedule("exitGame",  1.5f);
	}
	
	public void exitGame(float dt)
	{
        // Unscheduling first makes the callback run only once before the activity is finished.
        this.unschedule("exitGame");
		exitGame();
	}
	
	public void exitGame() {
		MainActivity.instance.finish();
	}
	
	@Override
	public boolean ccTouchesBegan(MotionEvent event) {
		
		return true;
	}
	
	@Override
	public boolean ccTouchesEnded(MotionEvent event) {
          return true;
	}

}
