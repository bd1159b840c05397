/*
 * Receives WeChat SDK results. Each launch or new intent goes to IWXAPI.handleIntent, which calls
 * back onResp; the activity finishes when the intent is not handled or after any response. Pay
 * responses show a toast for success, cancel or failure, and success also posts an ApiError event
 * on the default EventBus.
 */
package com.prisavan.shiyicheng.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.config.ConfigKeys;
import app.model.ApiError;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付结果页 (由微信 SDK 打开): 支付成功时通知支付引导页 (ApiError 事件) 继续到登录页, 然后关闭
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    public IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, ConfigKeys.appId);
        // When the SDK cannot handle the intent no callback will come, so the page closes at once.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so getIntent returns it, then hands it to the SDK as on first
        // launch.
        setIntent(intent);
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only pay responses are examined; any other type just closes the page.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    ToastUtils.showShort("支付成功");
                    // The default EventBus delivers this new ApiError to its subscribers.
                    EventBus.getDefault().post(new ApiError());
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    ToastUtils.showShort("支付已取消");
                    break;
                default:
                    ToastUtils.showShort("支付失败");
                    break;
            }
        }
        // Closes in every case, so the page shows only long enough to receive the result.
        finish();
    }
}
