// Stand-in for the game's native library (not rebuilt): the game's side of
// WXPayEntryActivity.wxpayCallback, as a Robolectric shadow. It keeps what the game received.
package org.cocos2dx.cpp;

import android.util.Log;

import com.hz.kp.wxapi.WXPayEntryActivity;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

@Implements(WXPayEntryActivity.class)
public class ShadowWXPayEntryActivity extends ShadowActivity {

	/** Each pay result that the game received: 1 paid, 0 not. */
	public static final List<Integer> received = new ArrayList<>();

	@Implementation
	protected static void wxpayCallback(int result) {
		Log.i("game", "wxpayCallback " + result);
		received.add(result);
	}
}
