/*
 * Walks the app's pay and dialog paths once on one AppActivity and prints each result instead of
 * asserting. WXPay checks for WeChat and sends a sample order, and WXPayEntryActivity is opened
 * with a pay reply. OK is pressed on its dialog and the result the game got is printed. Last, a
 * MyDialog is shown and its positive button pressed.
 */
package com.hz.kp;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import com.hz.kp.wxapi.WXPayEntryActivity;
import com.hz.pay.wxpay.WXPay;
import com.hz.tech.view.MyDialog;
import com.tencent.mm.sdk.modelbase.BaseResp;

import org.cocos2dx.cpp.AppActivity;
import org.cocos2dx.cpp.ShadowWXPayEntryActivity;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The start: opens the game under Robolectric and runs what the app does, printing what they give.
 * Not one of the tests; run it with: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

	@Test
	public void start() throws Exception {
		AppActivity game = Robolectric.buildActivity(AppActivity.class).setup().get();

		WXPay pay = new WXPay(game);
		// Nothing installs com.tencent.mm in this run, so this prints false, as WXPayTest expects
		// before WeChat is installed.
		System.out.println("WeChat installed: " + pay.isInstallWX("wx_start_app"));
		JSONObject order = new JSONObject().put("APP_ID", "wx_start_app").put("PARTNER_ID", "1900000109")
				.put("PREPAY_ID", "wx_prepay_0001").put("NONCE_STR", "5K8264ILTKCH16CQ")
				.put("TIME_STAMP", String.valueOf(System.currentTimeMillis() / 1000)).put("SIGN", "C380BEC2BFD727A4");
		pay.isWXPay(order.toString());
		System.out.println("pay request that reached WeChat: " + shadowOf(game).getNextStartedActivity());

		Bundle reply = new Bundle();
		// errCode is left at BaseResp's default of -1, so this pay reply (type 5) counts as
		// unpaid; the entry-screen tests expect 支付失败 and a 0 for the game for any non-zero code.
		new BaseResp(5).toBundle(reply);
		Robolectric.buildActivity(WXPayEntryActivity.class,
				new Intent(game, WXPayEntryActivity.class).putExtras(reply)).setup();
		AlertDialog result = ShadowAlertDialog.getLatestAlertDialog();
		System.out.println("pay result dialog: " + shadowOf(result).getTitle() + " / " + shadowOf(result).getMessage());
		result.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Runs what the click queued on the main thread before received is read.
		shadowOf(Looper.getMainLooper()).idle();
		// received is static and never cleared here, so it lists every result since the class was
		// loaded.
		System.out.println("after 确定 the game received: " + ShadowWXPayEntryActivity.received);

		DialogInterface.OnClickListener pressed = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				System.out.println("MyDialog button pressed: which=" + which);
				dialog.dismiss();
			}
		};
		MyDialog dialog = new MyDialog.Builder(game).setTitle("提示").setMessage("确定退出游戏吗？")
				.setPositiveButton("确定", pressed).setNegativeButton("取消", pressed).create();
		dialog.show();
		Button positive = dialog.findViewById(com.syneren.ep.R.id.positiveButton);
		Button negative = dialog.findViewById(com.syneren.ep.R.id.negativeButton);
		System.out.println("MyDialog shows: " + ((TextView) dialog.findViewById(com.syneren.ep.R.id.title)).getText()
				+ " / " + ((TextView) dialog.findViewById(com.syneren.ep.R.id.message)).getText()
				+ " / [" + positive.getText() + "] [" + negative.getText() + "]");
		// The listener gets which=-1 (BUTTON_POSITIVE) and dismisses the dialog, so the next line
		// should print false.
		positive.performClick();
		System.out.println("MyDialog showing after the press: " + dialog.isShowing());
	}
}
