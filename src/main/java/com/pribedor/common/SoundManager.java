package com.pribedor.common;

import android.media.MediaPlayer;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.cocos2d.nodes.CCDirector;

/**
 * Lazily created singleton. It keeps looping music players keyed by resource id and at most one
 * sound-effect player at a time.
 */
public class SoundManager {
	
	public static SoundManager _sharedSoundManager = null;
	/**
	 * The first call creates the instance, and every later call returns that same object.
	 */
	public static SoundManager sharedSoundManager() {
		if (_sharedSoundManager == null) {
			_sharedSoundManager = new SoundManager();

		}
		return _sharedSoundManager;
	}
	
	public static void initialize() {
	}

    /**
     * Keys are the decimal string of the raw resource id, so id 42 is stored under "42".
     */
    HashMap<String, MediaPlayer> map = new HashMap<String, MediaPlayer>();
    private MediaPlayer eff;

	public void playMusic(int nId)
	{
		// When the music flag is off, no player is created or started.
		if (Global.GAME_MUSIC) {
			MediaPlayer mp = map.get("" + nId);

			if (mp == null) {
				mp = MediaPlayer.create(CCDirector.sharedDirector().getActivity(), nId);
			}
			// A player that is already playing is left alone, so calling again with the same id
			// does not restart the track.
			if (!mp.isPlaying()) {
				try {
					mp.setLooping(true);
					mp.start();
					// The player is stored only after start() returns. If start throws, the player
					// is not kept in the map.
					map.put("" + nId, mp);
				} catch (IllegalStateException e) {
					e.printStackTrace();
				}

			}
		}
	}
	
	public void playEffect(int nId)
	{
        if (Global.GAME_SOUND) {
    		// Only one effect plays at a time: one that is still playing is stopped, and the last
    		// player is released before the next is created.
    		if (eff != null) {
                if (eff.isPlaying()) eff.stop();
                eff.release();
                eff = null;
            }

    		try {
                // A new player is created on every call, even for the same id.
                eff = MediaPlayer.create(CCDirector.sharedDirector().getActivity(), nId);
    		    eff.setLooping(false);
    		    eff.start();
                }

    		catch (java.lang.IllegalArgumentException e) {
                e.printStackTrace();
            }
            catch (java.lang.SecurityException e) {
                e.printStackTrace();
            }
            catch (java.lang.IllegalStateException e) {
                e.printStackTrace();
            }

        }
	}

	public void stopMusic(int nId)
	{
		MediaPlayer mp = map.get("" + nId);

		// The entry is removed and the player released; it is stopped only if it is playing.
		map.remove("" + nId);
		if (mp != null) {
			if (mp.isPlaying()) mp.stop();	
			mp.release();
		}
	}
	
	public void pauseAllSound()
	{
		Set<Map.Entry<String, MediaPlayer>> setMap = map.entrySet();          //set取得Map对象的数值
		Iterator<Map.Entry<String, MediaPlayer>> iteratorMap = setMap.iterator();     //此处要使用Map.Entry
		while(iteratorMap.hasNext()){                    ///循环开始
		    Map.Entry<String, MediaPlayer> entry = iteratorMap.next();      //得到一组键值对
		    String key = entry.getKey();                //通过entry.getKey()获取key
		    MediaPlayer mp = map.get(key);

		    if (mp != null && mp.isPlaying()) {
				mp.pause();
			}
		}
	}
	
	public void resumeAllSound()
	{
		Set<Map.Entry<String, MediaPlayer>> setMap = map.entrySet();          //set取得Map对象的数值
		Iterator<Map.Entry<String, MediaPlayer>> iteratorMap = setMap.iterator();     //此处要使用Map.Entry
		while(iteratorMap.hasNext()){                    ///循环开始
		    Map.Entry<String, MediaPlayer> entry = iteratorMap.next();      //得到一组键值对
		    String key = entry.getKey() ;                //通过entry.getKey()获取key
		    MediaPlayer mp = map.get(key) ;
		    // This restarts every stored player that is not playing, including those paused by
		    // pauseAllSound.
		    if (mp != null && !mp.isPlaying()) {
				mp.start();
			}
		}
	}
	
	public void stopAllSound()
	{
		Set<Map.Entry<String, MediaPlayer>> setMap = map.entrySet();          //set取得Map对象的数值
		Iterator<Map.Entry<String, MediaPlayer>> iteratorMap = setMap.iterator();     //此处要使用Map.Entry
		while(iteratorMap.hasNext()){                    ///循环开始
		    Map.Entry<String, MediaPlayer> entry = iteratorMap.next();      //得到一组键值对
		    String key = entry.getKey() ;                //通过entry.getKey()获取key
		    MediaPlayer mp = map.get(key) ;
		    if (mp != null) {
				if (mp.isPlaying()) mp.stop();
				mp.release();
			}
		}
		// Every player, paused ones too, is released and the map cleared, so the next playMusic
		// call creates a new player.
		map.clear();
	}

}
