/*
 * Reads and writes booleans and ints in the private preferences of the director's activity, and
 * commits each write at once so the value can be read straight back.
 */
package com.pribedor.common;

import android.app.Activity;
import android.content.SharedPreferences;

import org.cocos2d.nodes.CCDirector;

/**
 * Saved settings and best scores, in the activity's preferences.
 */
public class GameSetting {

	/**
	 * Looked up on each call, so the director must already have an activity.
	 */
	private static SharedPreferences preferences()
	{
		return CCDirector.sharedDirector().getActivity().getPreferences(Activity.MODE_PRIVATE);
	}

	public static boolean getBooleanValue(String key, boolean defValue)
	{
		return preferences().getBoolean(key, defValue);
	}

	public static int getIntValue(String key, int defValue)
	{
		return preferences().getInt(key, defValue);
	}

	public static void putValue(String key, boolean value)
	{
		preferences().edit().putBoolean(key, value).commit();
	}

	public static void putValue(String key, int value)
	{
		preferences().edit().putInt(key, value).commit();
	}
}
