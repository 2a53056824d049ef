/*
 * Drives Xiaomi game center login and offline payments, and relays the outcomes to the native game
 * through XiaomiPayJni. Each xiaomiPay method records which product was asked for before ordering.
 * When the pay callback reports code -102, login starts instead, and a successful login reorders
 * the recorded product through buyCoinAfterLoginSuccess. One lazily created instance serves as the
 * listener for both flows and uses the activity from Rabi23.getInstance().
 */
package com.ixderix.RabiRun.mobileMM;

import android.util.Log;

import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.OnPayProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfoOffline;
import com.xiaomi.gamecenter.sdk.entry.PayMode;

import java.util.UUID;

public class XiaomiPay implements OnPayProcessListener , OnLoginProcessListener {
	
	private static XiaomiPay instanceXiaomi;
	/**
	 * Holds 1 to 4 for the product last ordered; it stays 0 until the first order, and then
	 * buyCoinAfterLoginSuccess orders nothing.
	 */
	private int payType = 0;
	
	public static XiaomiPay getInstance() {
		if (instanceXiaomi == null) {
			instanceXiaomi = new XiaomiPay();
		}
		return instanceXiaomi;
	}
	
	public void loginXiaomi() {		
		MiCommplatform.getInstance().miLogin(Rabi23.getInstance(), this);		
		// The pay mode is switched to custom right after the login request is issued, not in the
		// login callback.
		MiCommplatform.getInstance().update_pay_mode(PayMode.custom);
	}
	
	/**
	 * Each order gets a fresh random UUID as its order id and a count of 1.
	 */
	public void xiaomiPay01() {
		payType = 1;
		MiBuyInfoOffline mMiBuyInfoOffline = new MiBuyInfoOffline();
		mMiBuyInfoOffline.setCpOrderId(UUID.randomUUID().toString());
		mMiBuyInfoOffline.setProductCode("com.ixderix.RabiRun.iap_1");
		mMiBuyInfoOffline.setCount(1);
		MiCommplatform.getInstance().miUniPayOffline(Rabi23.getInstance(), mMiBuyInfoOffline, this);
	}
	
	public void xiaomiPay02() {
		payType = 2;
		MiBuyInfoOffline mMiBuyInfoOffline = new MiBuyInfoOffline();
		mMiBuyInfoOffline.setCpOrderId(UUID.randomUUID().toString());
		mMiBuyInfoOffline.setProductCode("com.ixderix.RabiRun.iap_2");
		mMiBuyInfoOffline.setCount(1);
		MiCommplatform.getInstance().miUniPayOffline(Rabi23.getInstance(), mMiBuyInfoOffline, this);
	}
	
	public void xiaomiPay03() {
		payType = 3;
		MiBuyInfoOffline mMiBuyInfoOffline = new MiBuyInfoOffline();
		mMiBuyInfoOffline.setCpOrderId(UUID.randomUUID().toString());
		mMiBuyInfoOffline.setProductCode("com.ixderix.RabiRun.iap_3");
		mMiBuyInfoOffline.setCount(1);
		MiCommplatform.getInstance().miUniPayOffline(Rabi23.getInstance(), mMiBuyInfoOffline, this);
	}
	
	public void xiaomiPay04() {
		payType = 4;
		MiBuyInfoOffline mMiBuyInfoOffline = new MiBuyInfoOffline();
		mMiBuyInfoOffline.setCpOrderId(UUID.randomUUID().toString());
		// payType 4 maps to product code suffix iap_0, not iap_4.
		mMiBuyInfoOffline.setProductCode("com.ixderix.RabiRun.iap_0");
		mMiBuyInfoOffline.setCount(1);
		MiCommplatform.getInstance().miUniPayOffline(Rabi23.getInstance(), mMiBuyInfoOffline, this);
	}
	
	// retries the purchase that was interrupted by the login request
	public void buyCoinAfterLoginSuccess(){
		// Reissues the order for the stored payType; any value outside 1 to 4 matches no case and
		// does nothing.
		switch (payType) {
		case 1:
			xiaomiPay01();
			break;
		case 2:
			xiaomiPay02();
			break;
		case 3:
			xiaomiPay03();
			break;
		case 4:
			xiaomiPay04();
			break;				
		}
		
	}
	
	@Override
	public void finishLoginProcess(int code, MiAccountInfo accountInfo) {
		// Only code 0 counts as login success; the native side is told first, then the pending
		// purchase is retried.
		if (code == 0) {
			XiaomiPayJni.loginXiaomiSuccess();
			buyCoinAfterLoginSuccess();
			Log.d("Rabi", "-->>login 1");
		} else if (-104 == code) {
			XiaomiPayJni.loginXiaomiFail();
			Log.d("Rabi", "-->>login 2");
		} else if (-103 == code) {
			XiaomiPayJni.loginXiaomiFail();
			Log.d("Rabi", "-->>login 3");
		} else if (-18006 == code) {
			XiaomiPayJni.loginXiaomiFail();
			Log.d("Rabi", "-->>login 4");
		} else {
			XiaomiPayJni.loginXiaomiFail();
			Log.d("Rabi", "-->>login 5");
		}
		
	}

	@Override
	public void finishPayProcess(int code) {
		// Codes 0 and -18005 both report success to the native side; -102 reports nothing and
		// starts login; every other code, unknown ones included, reports failure.
		if (code == 0) {
			XiaomiPayJni.payXiaomiSuccess();
		} else if (code == -12 || code == -18004) {
			Log.d("Rabi", "-->>fail 1");
			XiaomiPayJni.payXiaomiFail();
		} else if (code == -18003) {
			Log.d("Rabi", "-->>fail 2");
			XiaomiPayJni.payXiaomiFail();
		} else if (code == -18005) {
			Log.d("Rabi", "-->>fail 3");
			XiaomiPayJni.payXiaomiSuccess();
		} else if (code == -18006) {
			Log.d("Rabi", "-->>fail 4");
			XiaomiPayJni.payXiaomiFail();
		} else if (code == -102) {
			Log.d("Rabi", "-->>fail 5");
			loginXiaomi();
		} else {
			Log.d("Rabi", "-->>fail 6");
			XiaomiPayJni.payXiaomiFail();
		}
	}

}
