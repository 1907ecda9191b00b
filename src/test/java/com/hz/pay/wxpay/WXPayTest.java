/*
 * Checks WXPay against the WeChat link. isInstallWX follows whether com.tencent.mm is in
 * Robolectric's package manager. isWXPay turns a full JSON order into exactly one Intent to
 * com.tencent.mm that carries the order's fields, the app id and the fixed package value
 * Sign=WXPay, while null, empty or incomplete orders start nothing. Each test gets a fresh game
 * activity, and WeChat is absent until installWeChat runs.
 */
package com.hz.pay.wxpay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;

import org.cocos2dx.cpp.AppActivity;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WXPayTest {

	private AppActivity game;

	@Before
	public void openGame() {
		game = Robolectric.buildActivity(AppActivity.class).setup().get();
	}

	private void installWeChat() {
		PackageInfo weChat = new PackageInfo();
		weChat.packageName = "com.tencent.mm";
		// getPackageInfo("com.tencent.mm") now succeeds, which is all the WeChat link checks for
		// isWXAppInstalled.
		shadowOf(game.getPackageManager()).installPackage(weChat);
	}

	@Test
	public void isInstallWXTellsWhetherWeChatIsInstalled() {
		assertFalse(new WXPay(game).isInstallWX("wx_app"));
		installWeChat();
		assertTrue(new WXPay(game).isInstallWX("wx_app"));
	}

	@Test
	public void fullOrderSendsOnePayRequestWithTheOrdersFields() throws Exception {
		installWeChat();
		JSONObject order = new JSONObject().put("APP_ID", "wx_app").put("PARTNER_ID", "partner")
				.put("PREPAY_ID", "prepay").put("NONCE_STR", "nonce").put("TIME_STAMP", "1700000000")
				.put("SIGN", "signature");
		new WXPay(game).isWXPay(order.toString());

		Intent sent = shadowOf(game).getNextStartedActivity();
		assertEquals("com.tencent.mm", sent.getPackage());
		// The app id arrives twice: wx_app_id from the id the link holds, wx_pay_app_id from the
		// order.
		assertEquals("wx_app", sent.getStringExtra("wx_app_id"));
		assertEquals("wx_app", sent.getStringExtra("wx_pay_app_id"));
		assertEquals("partner", sent.getStringExtra("wx_pay_partner_id"));
		assertEquals("prepay", sent.getStringExtra("wx_pay_prepay_id"));
		assertEquals("nonce", sent.getStringExtra("wx_pay_nonce_str"));
		assertEquals("1700000000", sent.getStringExtra("wx_pay_time_stamp"));
		// The order has no such field; WXPay supplies this value.
		assertEquals("Sign=WXPay", sent.getStringExtra("wx_pay_package_value"));
		assertEquals("signature", sent.getStringExtra("wx_pay_sign"));
		// getNextStartedActivity takes Intents oldest first, so null here proves only one was
		// started.
		assertNull(shadowOf(game).getNextStartedActivity());
	}

	@Test
	public void emptyOrIncompleteOrderSendsNothing() {
		// WeChat is installed, so the orders, not a missing WeChat, are why nothing is sent.
		installWeChat();
		WXPay pay = new WXPay(game);
		pay.isWXPay(null);
		pay.isWXPay("");
		pay.isWXPay("{\"APP_ID\":\"wx_app\",\"PARTNER_ID\":\"partner\"}");
		assertNull(shadowOf(game).getNextStartedActivity());
	}
}
