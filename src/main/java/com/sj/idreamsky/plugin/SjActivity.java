/*
 * Runs as a blank screen that performs one Sjyx SDK login or payment per launch, chosen by the
 * "action" extra, and turns the SDK's answer into PluginResult callbacks. onCreate reads the
 * channel values from the Intent and hands a login or payment info object to the SDK. The outcome
 * arrives in onActivityResult, which reports to the handler in the static callback field and then
 * finishes. Because that field is static, every instance shares it and each later setCallback
 * replaces it, so only the most recent request's handler gets results.
 */
package com.sj.idreamsky.plugin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.s1.lib.config.SdkConfig;
import com.s1.lib.plugin.PluginResult;
import com.s1.lib.plugin.PluginResultHandler;
import com.lorvozo.activity.Sjyx;
import com.lorvozo.info.SjyxLoginInfo;
import com.lorvozo.info.SjyxPaymentInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class SjActivity extends Activity {
	/**
	 * Fallback for missing int extras; it matches neither action code, so a launch without an
	 * action falls to the default branch and only logs.
	 */
	private static final int DEFAULT_INT = 0;
	private static final int ONE = 1;
	public static final String KEY_SWITCH_ACCOUNT = "switchAccount";
	public static final String KEY_LOGIN_RESULT = "LoginResult";

	private static final String TAG = "SjActivity";

	/**
	 * The two action codes only need to differ from each other and from DEFAULT_INT; LorvoZo
	 * writes them and onCreate switches on them.
	 */
	public static final int ACTION_LOGIN = 144985;
	public static final int ACTION_PAY = 145206;

	/**
	 * Static so that a handler set on any instance, even a throwaway one, is seen by the instance
	 * the system starts.
	 */
	private static PluginResultHandler callback;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 初始化view
		setContentView(new View(this));  
		// 获取Intent
		Intent data = getIntent();  
		// 获取SDK数据
		int action = data.getIntExtra("action", DEFAULT_INT);
		// A missing app_id reads as 0.
		int appId = data.getIntExtra("app_id", DEFAULT_INT);
		String key = data.getStringExtra("app_key");
		String orientation = data.getStringExtra("app_oritation");
		String gameName = data.getStringExtra("app_game_name");
		String serverId = data.getStringExtra("server_id");

		//打印日志
		if (SdkConfig.DEBUG) {
			Log.d(TAG, "init()--> appid:" + appId + ", appkey:" + key + ", action" + action+"serverId="+serverId);
		}

		switch (action) {
		// Login falls back to "landscape" for a null or empty orientation, whereas payment below
		// passes the orientation unchanged.
		case ACTION_LOGIN:
			//打印日志
			if (SdkConfig.DEBUG) {
				Log.d(TAG, "登入");
			}
			// 创建SjyxLoginInfo
			SjyxLoginInfo sjyxLoginInfo = new SjyxLoginInfo();
			// 设置渠道号
			sjyxLoginInfo.setAppid(appId);
			// 设置渠道Key
			sjyxLoginInfo.setAppkey(key);
			// 设置代理id
			sjyxLoginInfo.setAgent("");
			// 设置服务器ID
			sjyxLoginInfo.setServer_id(serverId);
			// 设置横竖屏
			sjyxLoginInfo.setOritation(TextUtils.isEmpty(orientation) ? "landscape" : orientation);

			// In this code the screen finishes here only when the SDK call throws; otherwise it
			// stays open until onActivityResult.
			try {
				// 登入
				Sjyx.login(SjActivity.this, sjyxLoginInfo);
			} catch (Exception e) {
				String msg = e.getMessage();
				Log.e(TAG, msg, e);
				if (callback != null) {
					// 触发错误
					callback.onHandlePluginResult(new PluginResult(PluginResult.Status.ERROR));
				}
				// 关闭界面
				finish();
			}
			break;
		case ACTION_PAY:
			//打印日志
			if (SdkConfig.DEBUG) {
				Log.d(TAG, "启动支付中心");
			}
			// The order id is used twice, as the bill number and as the extra info.
			String orderid = data.getStringExtra("orderid");
			String price = data.getStringExtra("price");
			String productName = data.getStringExtra("productName");
			if (SdkConfig.DEBUG) {
				Log.d(TAG, "price=" + price + ", orderid=" + orderid);
			}
			// 创建SjyxPaymentInfo
			SjyxPaymentInfo paymentInfo = new SjyxPaymentInfo();
			// 设置渠道号
			paymentInfo.setAppId(appId);
			// 设置渠道Key
			paymentInfo.setAppKey(key);
			// 设置代理id
			paymentInfo.setAgent("");
			// 设置服务器ID
			paymentInfo.setServerId(serverId);
			// 设置订单号
			paymentInfo.setBillNo(orderid);
			// 设置支付价格
			paymentInfo.setAmount(price);
			// 设置横竖屏
			paymentInfo.setOritation(orientation);
			// 设置游戏名称
			paymentInfo.setSubject(gameName);
			// 设置扩展信息
			paymentInfo.setExtraInfo(orderid);
			paymentInfo.setUid("");
			// 设置是否测试
			paymentInfo.setIsTest("0");
			// 设置商品信息
			paymentInfo.setGameMoney(productName);
			// 设置倍数
			paymentInfo.setMultiple(100);

			try {
				// 支付
				Sjyx.payment(SjActivity.this, paymentInfo);
			} catch (Exception e) {
				String msg = e.getMessage();
				Log.e(TAG, msg, e);
				if (callback != null) {
					// 触发错误
					callback.onHandlePluginResult(new PluginResult(PluginResult.Status.ERROR));
				}
				// 关闭界面
				finish();
			}
			break;
		default:
			//打印日志
			if (SdkConfig.DEBUG) {
				Log.d(TAG, "unsupport type");
			}
			break;
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		//打印日志
		if (SdkConfig.DEBUG) {
			Log.d(TAG, "onActivityResult,requestCode=" + requestCode + ", resultCode=" + resultCode);
		}
		// 调用父类
		super.onActivityResult(requestCode, resultCode, data);
		// A null Intent means the SDK screen returned no data; this is reported as CANCEL whatever
		// the request code.
		if (data == null) {
			if (callback != null) {
				// 用户返回，未取得结果：回调取消
				callback.onHandlePluginResult(new PluginResult(PluginResult.Status.CANCEL));
			}
			// 关闭界面
			finish();
		} else {
			// Request codes 100 and 101 are handled as login and payment replies; any other code
			// sends no callback but still finishes below.
			switch (requestCode) {
			case 100:
				// 获取登入结果
				String result = data.getStringExtra("result");
				//登入失败
				if (result.equals("fail")) {
					if (callback != null) {
						// 触发错误
						callback.onHandlePluginResult(new PluginResult(PluginResult.Status.ERROR));
					}
				} else {
					String msg = data.getStringExtra("msg");
					String userName = data.getStringExtra("userName");
					String uid = data.getStringExtra("uid");
					String timeStamp = data.getStringExtra("timeStamp");
					String sign = data.getStringExtra("sign");
					System.out.println("----这是回调结果----result:"+result+"|msg:"+msg+"|username:"+userName+"|uid:"+uid+"|timeStamp:"+timeStamp+"|sign:"+sign);
					// JSONObject.put drops a key whose value is null, so the JSON holds only the
					// fields the SDK actually returned.
					JSONObject jsonObject = new JSONObject();
					try {
						jsonObject.put("msg", msg);
						jsonObject.put("userName", userName);
						jsonObject.put("uid", uid);
						jsonObject.put("timeStamp", timeStamp);
						jsonObject.put("sign", sign);
					} catch (JSONException e) {
						String jsonMsg = e.getMessage();
						if (SdkConfig.DEBUG && jsonMsg != null) {
							Log.d(TAG, jsonMsg);
						}
					}
					//登入成功
					if (result.equals("success")) {
						// The JSONObject goes through the Object constructor, so the result has
						// TYPE_OBJECT and its text is the JSON string.
						if (callback != null) {
							// 回调登入成功
							callback.onHandlePluginResult(new PluginResult(PluginResult.Status.OK, jsonObject));
						}
					}
				}
				break;
			case 101:
				// 获取结果
				String pay_result = data.getStringExtra("result");
				System.out.println("-----------pay_result----" + pay_result);
				if (callback != null) {
					// 回调支付结果
					callback.onHandlePluginResult(new PluginResult(PluginResult.Status.OK));
					callback.onHandlePluginResult(new PluginResult(PluginResult.Status.CANCEL));
				}
				break;
			}
			// 关闭界面
			finish();

		}
	}

	/**
	 * 设置回调（静态保存，供结果回调使用）
	 */
	public void setCallback(PluginResultHandler callback) {
		// Writes the static field through an instance reference, so which instance is used does
		// not matter; passing null clears the handler and silences every later callback.
		this.callback = callback;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		//打印日志
		if (SdkConfig.DEBUG) {
			Log.d(TAG, "onDestroy");
		}
	}

}
