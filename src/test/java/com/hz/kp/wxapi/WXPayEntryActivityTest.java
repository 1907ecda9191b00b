/*
 * Checks how WXPayEntryActivity handles the Intent it is opened with. A pay reply (type 5) shows a
 * non-cancelable 提示 dialog saying 支付成功 for error code 0 or 支付失败 for any other code. Pressing OK
 * finishes the screen and hands 1 or 0 to the game through wxpayCallback, which the Robolectric
 * shadow records in ShadowWXPayEntryActivity.received. Replies of other types show nothing, and a
 * reply arriving as a new Intent is handled like the first.
 */
package com.hz.kp.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.tencent.mm.sdk.modelbase.BaseResp;

import org.cocos2dx.cpp.AppActivity;
import org.cocos2dx.cpp.ShadowWXPayEntryActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest {

	@Before
	public void openGame() {
		// received is static and outlives each test, so without this clear a test would also see
		// earlier results.
		ShadowWXPayEntryActivity.received.clear();
		// Opens the game first, so AppActivity.mainActivity is set before any entry screen opens.
		Robolectric.buildActivity(AppActivity.class).setup();
	}

	/** The Intent with which WeChat opens the screen. */
	private static Intent reply(int type, int errCode) {
		BaseResp resp = new BaseResp(type);
		// Must be set: otherwise errCode stays at BaseResp's default of -1, a failure.
		resp.errCode = errCode;
		Bundle extras = new Bundle();
		resp.toBundle(extras);
		return new Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class).putExtras(extras);
	}

	private static AlertDialog pressOk() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Runs what the click queued on the main thread, so received is up to date on return.
		shadowOf(Looper.getMainLooper()).idle();
		return dialog;
	}

	@Test
	public void paidReplyShowsSuccessAndHandsOneToTheGame() {
		WXPayEntryActivity screen = Robolectric.buildActivity(WXPayEntryActivity.class, reply(5, 0)).setup().get();
		ShadowAlertDialog shown = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals("提示", shown.getTitle().toString());
		assertEquals("支付成功", shown.getMessage().toString());
		assertFalse(shown.isCancelable());
		pressOk();
		assertTrue(screen.isFinishing());
		assertEquals(Collections.singletonList(1), ShadowWXPayEntryActivity.received);
	}

	@Test
	public void failedReplyShowsFailureAndHandsZeroToTheGame() {
		Robolectric.buildActivity(WXPayEntryActivity.class, reply(5, -2)).setup();
		assertEquals("支付失败", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		pressOk();
		assertEquals(Collections.singletonList(0), ShadowWXPayEntryActivity.received);
	}

	@Test
	public void otherReplyShowsNothingAndANewIntentIsHandledLikeTheFirst() {
		ActivityController<WXPayEntryActivity> screen =
				Robolectric.buildActivity(WXPayEntryActivity.class, reply(1, 0)).setup();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		screen.newIntent(reply(5, 0));
		assertEquals("支付成功", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		// pressOk presses only the latest dialog, this failure one; the success dialog is never
		// pressed, so the game gets just 0.
		screen.newIntent(reply(5, -1));
		pressOk();
		assertEquals(Collections.singletonList(0), ShadowWXPayEntryActivity.received);
	}
}
