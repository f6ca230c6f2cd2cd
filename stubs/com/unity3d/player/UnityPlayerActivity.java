package com.unity3d.player;

import android.app.Activity;

/**
 * Stand-in for the Unity engine's player activity, which is not served. A plain Activity: the
 * engine's own work (the player view, the game loop) is not rebuilt here.
 */
public class UnityPlayerActivity extends Activity {
}
