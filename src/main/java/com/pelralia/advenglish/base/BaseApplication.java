/*
 * At process start, keeps a static reference to the application and starts Umeng analytics on a
 * new thread, but only if the agree flag is already stored as true. It then sets the update-alert
 * flag to true on every launch.
 */
package com.pelralia.advenglish.base;

import android.app.Application;

import com.umeng.commonsdk.UMConfigure;
import com.pelralia.advenglish.constants.Constants;
import com.pelralia.advenglish.util.SPUtil;

public class BaseApplication extends Application {
    public static BaseApplication mInstance;

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        initUmeng();
        SPUtil.setBooleanValue(getApplicationContext(), Constants.SP.UPDATE_ALERT, true);
    }

    public void initUmeng() {
        if (!SPUtil.getBooleanValue(this, Constants.SP.AGREE_PROTOCOL)) {
            return;
        }
        new Thread(() -> UMConfigure.init(mInstance, Constants.UMENG.APP_KEY, Constants.UMENG.CHANNEL,
                UMConfigure.DEVICE_TYPE_PHONE, "")).start();
    }

}
