// Stand-in for Unity's player: Unity is an engine that no registry serves. A message for the game
// goes to Android's log under the tag "Unity", so that a run and a test can read what Unity was told.
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {

	public static void UnitySendMessage(String gameObject, String method, String message) {
		Log.i("Unity", gameObject + "." + method + ": " + message);
	}
}
