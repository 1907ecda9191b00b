/*
 * Starts a WeChat payment from a JSON string of order fields. The IWXAPI is created lazily and
 * registered once, by whichever of isInstallWX or isWXPay runs first, and is reused afterwards. A
 * later call with another app id does not recreate it. isWXPay builds a PayReq from the JSON and
 * sends it; on a parse error nothing is sent.
 */
package com.hz.pay.wxpay;

import android.app.Activity;

import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

public class WXPay {
	private Activity context;
	IWXAPI api;
	private String APP_ID ="YOUR_WX_APP_ID";
	
	public WXPay(Activity context) {
		this.context = context;
	}
	
	public boolean isInstallWX(String appid){
		if (api == null) {
			api = WXAPIFactory.createWXAPI(context, appid);
			api.registerApp(appid);
		}
		return api.isWXAppInstalled();
	}
	
	public void isWXPay(String jsonObjStr){
		
		if (jsonObjStr == null || jsonObjStr.isEmpty()) {
			return;
		}
		try {
			JSONObject json = new JSONObject(jsonObjStr);
			// getString throws JSONException when a key is missing, so any absent field skips the
			// whole request.
			APP_ID = json.getString("APP_ID");
			if (APP_ID != null && !APP_ID.isEmpty()) {
				if (api == null) {
					api = WXAPIFactory.createWXAPI(context, APP_ID);
					api.registerApp(APP_ID);
				}
				
				PayReq req = new PayReq();
				req.appId = APP_ID;
				req.partnerId = json.getString("PARTNER_ID");
				req.prepayId = json.getString("PREPAY_ID");
				req.nonceStr = json.getString("NONCE_STR");
				req.timeStamp = json.getString("TIME_STAMP");
				req.packageValue = "Sign=WXPay";
				req.sign = json.getString("SIGN");
				req.extData = "app data";
				System.out.println("req:"+req.packageValue);
				boolean isSend = api.sendReq(req);
				System.out.println("WXPay..isSend:"+isSend);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

}
