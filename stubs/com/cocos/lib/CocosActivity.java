// Stand-in for the Cocos engine's CocosActivity (the engine is not rebuilt): a plain Activity with no renderer.
package com.cocos.lib;

import android.app.Activity;

public class CocosActivity extends Activity {
}
