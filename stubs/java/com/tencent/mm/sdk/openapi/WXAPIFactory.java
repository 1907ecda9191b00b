// Stand-in for the WeChat SDK (billing service, not rebuilt). Its IWXAPI talks to WeChat's
// package, com.tencent.mm, through the PackageManager and Intents.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

public class WXAPIFactory {

	private static final String WECHAT_PACKAGE = "com.tencent.mm";

	public static IWXAPI createWXAPI(final Context context, final String appId) {
		return new IWXAPI() {
			private String registeredAppId = appId;

			@Override
			public void registerApp(String appId) {
				registeredAppId = appId;
			}

			@Override
			public boolean isWXAppInstalled() {
				try {
					context.getPackageManager().getPackageInfo(WECHAT_PACKAGE, 0);
					return true;
				} catch (PackageManager.NameNotFoundException e) {
					return false;
				}
			}

			@Override
			public boolean sendReq(BaseReq req) {
				if (!isWXAppInstalled()) {
					return false;
				}
				Bundle bundle = new Bundle();
				req.toBundle(bundle);
				Intent intent = new Intent().setPackage(WECHAT_PACKAGE)
						.putExtra("wx_app_id", registeredAppId).putExtras(bundle);
				context.startActivity(intent);
				return true;
			}

			// This stub only ever calls onResp, while the WeChat SDK's handleIntent also passes
			// requests that WeChat sends, such as a shown message, to onReq.
			@Override
			public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
				BaseResp resp = BaseResp.fromBundle(intent.getExtras());
				if (resp == null) {
					return false;
				}
				handler.onResp(resp);
				return true;
			}
		};
	}
}
