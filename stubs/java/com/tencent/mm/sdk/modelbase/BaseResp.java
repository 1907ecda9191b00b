// Stand-in for the WeChat SDK (billing service, not rebuilt): WeChat's reply to a request.
// It answers unpaid: a reply whose error code nobody set is an error, never 0.
package com.tencent.mm.sdk.modelbase;

import android.os.Bundle;

/**
 * Concrete here with the type passed in; in the WeChat SDK, BaseResp is abstract and each reply
 * class, such as PayResp, gives its own type.
 */
public class BaseResp {

	private static final String TYPE = "wx_resp_type";
	private static final String ERR_CODE = "wx_resp_err_code";
	private static final String ERR_STR = "wx_resp_err_str";
	private static final String OPEN_ID = "wx_resp_open_id";
	private static final String TRANSACTION = "wx_resp_transaction";
	private static final int ERR_COMM = -1;

	private final int type;
	public int errCode = ERR_COMM;
	public String errStr;
	public String openId;
	public String transaction;

	public BaseResp(int type) {
		this.type = type;
	}

	/** 5 for a pay reply. */
	public int getType() {
		return type;
	}

	/** Writes the reply as WeChat puts it into the Intent that opens the app. */
	public void toBundle(Bundle bundle) {
		bundle.putInt(TYPE, type);
		bundle.putInt(ERR_CODE, errCode);
		bundle.putString(ERR_STR, errStr);
		bundle.putString(OPEN_ID, openId);
		bundle.putString(TRANSACTION, transaction);
	}

	/** Reads a reply from an Intent's extras; null when they hold none. */
	public static BaseResp fromBundle(Bundle bundle) {
		if (bundle == null || !bundle.containsKey(TYPE)) {
			return null;
		}
		BaseResp resp = new BaseResp(bundle.getInt(TYPE));
		resp.errCode = bundle.getInt(ERR_CODE, ERR_COMM);
		resp.errStr = bundle.getString(ERR_STR);
		resp.openId = bundle.getString(OPEN_ID);
		resp.transaction = bundle.getString(TRANSACTION);
		return resp;
	}
}
