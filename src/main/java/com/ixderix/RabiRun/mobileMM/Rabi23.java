/*
 * Hosts the Cocos2d-x game activity and wires its SDKs together in onCreate: the Xiaomi game
 * center, the Weixin API and the MM purchase SDK. onCreate publishes the activity through a static
 * instance that WeixinShared and XiaomiPay reach via getInstance, so those helpers only work after
 * it has run. The ChinaMobileMMPay methods, called from game code, post MM orders to the UI thread
 * with the shared purchase object and listener. The show methods also post their dialogs and
 * toasts to the UI thread, so callers on other threads can use them.
 */
package com.ixderix.RabiRun.mobileMM;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.widget.Toast;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.entry.MiGameType;
import com.xiaomi.gamecenter.sdk.entry.ScreenOrientation;

import mm.purchasesdk.Purchase;

import org.cocos2dx.lib.Cocos2dxActivity;

public class Rabi23 extends Cocos2dxActivity {

	private static final String APPID = "YOUR_MM_APP_ID";	// 应用ID 请在MM 商店测试平台找到 应用id
	private static final String APPKEY ="YOUR_MM_APP_KEY"; //应用密钥 MM 商店测试平台 应用密钥
	/**
	 * Static so the order calls in the pay methods can use it; it is null until onCreate assigns
	 * it.
	 */
	public static Purchase purchase;
	
	private static final String payCode01 = "YOUR_MM_PAYCODE_01";
	private static final String payCode02 = "YOUR_MM_PAYCODE_02";
	private static final String payCode03 = "YOUR_MM_PAYCODE_03";
	private static final String payCode04 = "YOUR_MM_PAYCODE_04";
	private static final String payCode05 = "YOUR_MM_PAYCODE_05";
	private static final String payCode06 = "YOUR_MM_PAYCODE_06";
	
	private static final String APP_ID = "YOUR_WEIXIN_APP_ID";
	public IWXAPI weixinApi;
	
	/**
	 * Set in onCreate; getInstance returns null before that, and the helpers that dereference it
	 * would then throw.
	 */
	public static Rabi23 instance;
	
	private IAPListener mListener;

	static {
		// Runs when the class is initialized, so the native library is loaded before any native
		// method in ChinaMobileMMJni or XiaomiPayJni is called.
		System.loadLibrary("game");
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MiAppInfo appInfo = new MiAppInfo();
		appInfo.setAppId(17745);
		appInfo.setAppKey("YOUR_XIAOMI_APP_KEY");
		appInfo.setAppType(MiGameType.offline);
		appInfo.setOrientation(ScreenOrientation.horizontal);
		
		// Runs before instance is set, so Xiaomi callbacks that reach Rabi23.getInstance() must
		// not arrive during this call.
		MiCommplatform.Init(this, appInfo);

		instance = this;
		
		regToWx();
		
		IAPHandler iapHandler = new IAPHandler(this);
		// The listener has to exist before purchase.init, because init reports back through it via
		// onInitFinish.
		this.mListener = new IAPListener(this, iapHandler);
		purchase = Purchase.getInstance();
		purchase.setAppInfo(APPID, APPKEY);
		purchase.init(this, mListener);
	}
	
    @Override
    protected void onResume() {
        super.onResume();
        // MobclickAgent.onResume and onPause are called as a pair in matching lifecycle callbacks.
        MobclickAgent.onResume(this);
    }
    
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
	
	public static Rabi23 getInstance() {
		return instance;
	}
	
	private void regToWx() {
		// Creates the API object that WeixinShared reads as weixinApi; registerApp is then called
		// with the same app id.
		this.weixinApi = WXAPIFactory.createWXAPI(this, APP_ID, true);
		this.weixinApi.registerApp(APP_ID);
	}
	
	/**
	 * Asks the player to log in; only the positive button acts, by starting the Xiaomi login in
	 * XiaomiPay, whose success path retries the pending purchase.
	 */
	public void showDialog() {
		runOnUiThread(new Runnable(){
			@Override
			public void run() {
				AlertDialog.Builder builder = new AlertDialog.Builder(Rabi23.this);				
				builder.setTitle("小米游戏中心");
				builder.setMessage("您当前未登录小米账户，是否现在登录？");
				builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						XiaomiPay.getInstance().loginXiaomi();
					}
				});
				builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						
					}
				});
				AlertDialog alertDialog = builder.create();
				alertDialog.show();
			}});        
	}
	
	public void showToastWeixinNotInstalled() {
		runOnUiThread(new Runnable(){

            @Override
            public void run() {
                Toast.makeText(Rabi23.this, "未发现微信应用，请安装后再试", Toast.LENGTH_SHORT).show();
            }
            
        });
	}
	
	public void showToastWeixinNotSupportTimeline() {
		runOnUiThread(new Runnable(){

            @Override
            public void run() {
                Toast.makeText(Rabi23.this, "您的微信版本过低，请升级后再试", Toast.LENGTH_SHORT).show();
            }
            
        });
	}
	
	public void showToastScreenshotFileNotFound() {
		runOnUiThread(new Runnable(){

            @Override
            public void run() {
                Toast.makeText(Rabi23.this, "屏幕截图文件不存在，发送失败", Toast.LENGTH_SHORT).show();
            }
            
        });
	}
	
	/**
	 * Each pay method differs only in its pay code; the order always asks for a count of 1 and is
	 * issued on the UI thread through the shared listener.
	 */
	public void ChinaMobileMMPay01() {
		Log.d("Rabi", "-->>pay01");
		runOnUiThread(new Runnable(){
			@Override
			public void run() {
				purchase.order(Rabi23.getInstance(), payCode01, 1, mListener);
			}				
		});
	}

	public void ChinaMobileMMPay02() {
		runOnUiThread(new Runnable(){
			@Override
			public void run() {
				purchase.order(Rabi23.getInstance(), payCode02, 1, mListener);
			}			
		});
	}

	public void ChinaMobileMMPay03() {
		runOnUiThread(new Runnable(){
			@Override
			public void run() {
				purchase.order(Rabi23.getInstance(), payCode03, 1, mListener);
			}			
		});
	}

	public void ChinaMobileMMPay04() {
		runOnUiThread(new Runnable(){
			@Override
			public void run() {
				purchase.order(Rabi23.getInstance(), payCode04, 1, mListener);
			}			
		});
	}

	public void ChinaMobileMMPay05() {
		runOnUiThread(new Runnable(){
			@Override
			public void run() {
				purchase.order(Rabi23.getInstance(), payCode05, 1, mListener);
			}			
		});
	}

	public void ChinaMobileMMPay06() {
		runOnUiThread(new Runnable(){
			@Override
			public void run() {
				purchase.order(Rabi23.getInstance(), payCode06, 1, mListener);
			}			
		});
	}

	/**
	 * Only logs the operator code of the SIM; a null code or one that matches no listed value logs
	 * nothing, and the method returns nothing.
	 */
	public void getSimInfo() {
		//获取电信运营商
        TelephonyManager telManager = (TelephonyManager)this.getSystemService(Context.TELEPHONY_SERVICE);
        String operator = telManager.getSimOperator();
        if (operator != null){
             if (operator.equals("46000") || operator.equals("46002")||operator.equals("46007"))
             {
                 //中国移动 
            	 Log.d("Rabi", "-->>中国移动..." + operator);
             }
             else if (operator.equals("46001") || operator.equals("46006"))
             {
                  //中国联通 
            	  Log.d("Rabi", "-->>中国联通..." + operator);
             }
             else if (operator.equals("46003")||operator.equals("46005"))
             {
                  //中国电信 
            	 Log.d("Rabi", "-->>中国电信..." + operator);
             }
        }
	}
}
