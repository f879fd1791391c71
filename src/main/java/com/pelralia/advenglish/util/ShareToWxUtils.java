/*
 * Checks for the WeChat package and sends a bitmap to WeChat as an image message with a small JPEG
 * thumbnail. The SDK handle is created and registered on the first share and kept in the static
 * api field for later shares.
 */
package com.pelralia.advenglish.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;

import com.pelralia.advenglish.constants.Constants;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

/**
 * WeChat through its open SDK: whether it is installed, and sharing an image.
 */
public class ShareToWxUtils {
    public static IWXAPI api;

    public static boolean isWeixinAvilible(Context context) {
        try {
            // Looking up the package throws NameNotFoundException when it is absent, which maps to
            // false.
            context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * scene 1 shares to Moments, 0 to a chat.
     */
    public static void shareImageToWx(Context context, Bitmap bitmap, int scene) {
        if (api == null) {
            api = WXAPIFactory.createWXAPI(context, Constants.WX.APP_ID, false);
            api.registerApp(Constants.WX.APP_ID);
        }
        WXMediaMessage message = new WXMediaMessage(new WXImageObject(bitmap));
        // The thumbnail is 120 wide and keeps the aspect ratio: 1080x1920 gives a height of 213. A
        // very wide image would give 0, which Math.max raises to 1.
        Bitmap thumb = Bitmap.createScaledBitmap(bitmap, 120, Math.max(1, 120 * bitmap.getHeight() / bitmap.getWidth()), true);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        thumb.compress(Bitmap.CompressFormat.JPEG, 80, out);
        message.thumbData = out.toByteArray();
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The time stamp gives each request its own transaction label.
        req.transaction = "img" + System.currentTimeMillis();
        req.message = message;
        // Any scene other than 1, not only 0, goes to a chat.
        req.scene = scene == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }
}
