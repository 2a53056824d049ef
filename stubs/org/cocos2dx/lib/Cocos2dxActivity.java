// Stand-in for cocos2d-x's Cocos2dxActivity (the engine): a plain Activity; the engine and its renderer are not rebuilt.
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxActivity extends Activity {
}
