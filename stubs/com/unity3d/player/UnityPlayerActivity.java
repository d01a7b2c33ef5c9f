// Stand-in for Unity's player activity: Unity is an engine that no registry serves. The real class
// hosts the Unity player; the project calls nothing of it beyond being an Activity.
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayerActivity extends Activity {
}
