/*
 * Shares text or a screenshot to the Weixin timeline through the API object held by the running
 * Rabi23. Each send first checks that the Weixin app is installed and that its supported API level
 * reaches the timeline threshold. A failed check shows a toast and stops without sending. The
 * single instance is created lazily and records the kind of the last send attempt in sendType.
 */
package com.ixderix.RabiRun.mobileMM;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXImageObject;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXTextObject;

import java.io.File;

public class WeixinShared {

    /**
     * getWXAppSupportAPI values below this threshold make both send methods stop with the version
     * toast.
     */
    private static final int TIMELINE_SUPPORTED_VERSION = 0x21020001; 
    
    /**
     * Set only after the install and version checks pass; it is not read in this class.
     */
    public int sendType = 0; // 0: none, 1: text, 2: image

	private static WeixinShared instanceWeixin;
    
    public static WeixinShared getInstance() {
    	if (instanceWeixin == null) {
    		instanceWeixin = new WeixinShared();
    	}
    	return instanceWeixin;
    }
    public void sendTextToWeixin() {
        
        // Both send methods dereference Rabi23.getInstance(), so they require the activity's
        // onCreate to have run.
        if (!Rabi23.getInstance().weixinApi.isWXAppInstalled()) {
        	Rabi23.getInstance().showToastWeixinNotInstalled();
            return;
        }

        // 检测朋友圈支持情况
        int wxSdkVersion = Rabi23.getInstance().weixinApi.getWXAppSupportAPI();
        if (wxSdkVersion < TIMELINE_SUPPORTED_VERSION) {
            Rabi23.getInstance().showToastWeixinNotSupportTimeline();
            return;
        }
        sendType = 1;
        // 使用WXTextObject对象初始化一个WXMediaMessage对象
        String text1 = "一个神秘莫测的童话世界、一只超萌无敌的兔纸、一段惊险刺激的冒险旅程，最可爱的休闲跑酷游戏《兔子杰瑞大冒险：无尽的旅程》，给你超爽好心情！iOS:https://itunes.apple.com/cn/app/tu-zi-jie-rui-da-mao-xian/id656029549?ls=1&mt=8  Android: http://app.xiaomi.com/detail/44889";
        String text2 = "每天玩玩《兔子杰瑞大冒险：无尽的旅程》，头不疼了、眼不花了、手指头也不抽筋了！超萌的画面+超爽的挑战，小伙伴们赶快来和我一起冒险吧! iOS:https://itunes.apple.com/cn/app/tu-zi-jie-rui-da-mao-xian/id656029549?ls=1&mt=8  Android: http://app.xiaomi.com/detail/44889";
        String text0 = "";
        // Math.random() is in [0, 1), so data is 0 to 9; for example 0.37 gives 3, below 5, so
        // text1 is chosen. Each text is picked about half the time.
        int data = (int)(Math.random()*10.0);
        if (data < 5)
        	text0 = text1;
        else
        	text0 = text2;
        
        WXTextObject textObj = new WXTextObject();
        textObj.text = text0;

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = textObj;
        msg.description = text0;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds serves as the transaction id.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneTimeline;
        
        Rabi23.getInstance().weixinApi.sendReq(req);
    }
    
    public void sendImageToWeixin(String imagePath) {
    	if (!Rabi23.getInstance().weixinApi.isWXAppInstalled()) {
    		Rabi23.getInstance().showToastWeixinNotInstalled();
    	} else {
    		// 检测朋友圈支持情况
    	    int wxSdkVersion = Rabi23.getInstance().weixinApi.getWXAppSupportAPI();
    	    if (wxSdkVersion < TIMELINE_SUPPORTED_VERSION) {
    	    	Rabi23.getInstance().showToastWeixinNotSupportTimeline();
            } else {
            	// sendType becomes 2 before the file check, so it stays 2 even when the file is
            	// missing and nothing is sent.
            	sendType = 2;
            	File file = new File(imagePath);
            	if (!file.exists()) {
            		Rabi23.getInstance().showToastScreenshotFileNotFound();
            	} else {
            		// The decoded bitmap is shared as it is, with no resizing.
            		Bitmap bmp = BitmapFactory.decodeFile(imagePath);
            		WXImageObject imgObj = new WXImageObject(bmp);
                    WXMediaMessage msg = new WXMediaMessage();
                    msg.mediaObject = imgObj;
                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    req.transaction = buildTransaction("img");
                    req.message = msg;
                    req.scene = SendMessageToWX.Req.WXSceneTimeline;
                    
                    Rabi23.getInstance().weixinApi.sendReq(req);
            	}
            }
    	}
    }
    
    /**
     * Prefixes the current time with the type; for example "img" at time 12345 gives "img12345",
     * and a null type gives just "12345".
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }
}
