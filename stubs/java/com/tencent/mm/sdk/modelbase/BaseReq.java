// Stand-in for the WeChat SDK (billing service, not rebuilt): a request that the app sends to WeChat.
package com.tencent.mm.sdk.modelbase;

import android.os.Bundle;

public abstract class BaseReq {

	/** Puts the request's fields into the extras of the Intent that carries it to WeChat. */
	public abstract void toBundle(Bundle bundle);
}
