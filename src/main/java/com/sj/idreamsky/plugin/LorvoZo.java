/*
 * Connects plugin calls to the Sjyx SDK. init stores the channel id, key, orientation and game
 * name and starts SDK initialization. login and pay copy those stored values into an Intent that
 * starts SjActivity, while exit asks the SDK directly. Before starting the activity, login and pay
 * put the handler into SjActivity's static callback field, because the activity instance the
 * system creates is not the one the handler was set on. init must run first, or the extras carry
 * appId 0 and a null key, orientation and name.
 */
package com.sj.idreamsky.plugin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.s1.lib.config.SdkConfig;
import com.s1.lib.internal.ProguardMethod;
import com.s1.lib.plugin.PluginResult;
import com.s1.lib.plugin.PluginResultHandler;
import com.lorvozo.activity.Sjyx;

public class LorvoZo implements ProguardMethod {

    private String tag = getClass().getSimpleName();

    //  渠道号
    private int appId = 0;
    // 渠道Key
    private String appKey = null;
    // 横竖屏
    private String appOrientation = null;
    // 游戏名称
    private String gameName = null;
    //服务器ID
    private String serverId = "test";

    public void setExtraBundle(Bundle bundle) {
        // Replaces the default "test" server id that login sends; a bundle without the key leaves
        // serverId null.
        serverId = bundle.getString("serverId");
    }

    /**
     * 初始化渠道
     * @param context context
     * @param cb plugin接口
     * @param sjAppid 渠道号
     * @param sjAppKey 渠道Key
     * @param sjAppOritation 横竖屏
     * @param game game
     */
    public void init(Context context, PluginResultHandler cb, String sjAppid, String sjAppKey, String sjAppOritation, String game) {
        //打印日志
        if (SdkConfig.DEBUG) {
            Log.d(tag, "init()--> sj_appid:" + sjAppid + ", appkey:" + sjAppKey);
        }
        // Integer.valueOf throws NumberFormatException for a non-numeric id, and the SDK init
        // below then never runs.
        this.appId = Integer.valueOf(sjAppid);
        this.appKey = sjAppKey;
        this.appOrientation =  sjAppOritation ;
        this.gameName = game;

        // The initialization outcome reaches cb through InitCallback, which also receives this
        // plugin instance.
        Sjyx.initInterface(context,this.appId,this.appKey,"",true,new InitCallback(this, cb));
    }




    /**
     * 登录
     * @param activity activity
     * @param cb plugin接口
     */
    public void login(Activity activity, PluginResultHandler cb) {
        //打印日志
        Log.d(tag, "login()-->");

        // 设置回调
        new SjActivity().setCallback(cb);
        // 创建Intent
        final Intent intent = new Intent(activity, SjActivity.class);
        // 设置渠道号
        intent.putExtra("app_id", appId);
        // 设置渠道Key
        intent.putExtra("app_key", appKey);
        // 设置游戏名称
        intent.putExtra("app_game_name", gameName);
        // 设置横竖屏
        intent.putExtra("app_oritation", appOrientation);
        // 设置服务器ID
        intent.putExtra("server_id", serverId);
        // 设置请求码
        intent.putExtra("action", SjActivity.ACTION_LOGIN);

        // 开始界面跳转
        activity.startActivity(intent);
    }

    /**
     * gameName and pay_serverId override the stored game name and server id only in this payment's
     * Intent; appId, appKey and orientation still come from init. The amount is sent as text, so
     * 6.0f becomes "6.0".
     */
    public void pay(Activity activity, String orderId, String gameName, String productName, Float money, String pay_serverId, PluginResultHandler cb) {
        //打印日志
        Log.d(tag, "pay()-->orderId/gameName/productName/money:" + orderId + "/" + gameName + "/" + productName
                + "/" + money );
        // A negative amount is reported as ERROR without opening any screen; zero still goes on to
        // payment.
        if (money < 0) {
            // 触发错误
            if (cb != null) {
                cb.onHandlePluginResult(new PluginResult(PluginResult.Status.ERROR));
            }
        } else {
            // 设置回调
            new SjActivity().setCallback(cb);
            // 创建Intent
            final Intent intent = new Intent(activity, SjActivity.class);
            // 设置订单号
            intent.putExtra("orderid", orderId);
            // 设置支付价格
            intent.putExtra("price", String.valueOf(money));
            // The product name is later stored in the payment info as the game money field.
            intent.putExtra("productName", productName);
            // 设置请求码
            intent.putExtra("action", SjActivity.ACTION_PAY);
            // 设置渠道号
            intent.putExtra("app_id", appId);
            // 设置渠道key
            intent.putExtra("app_key", appKey);
            // 设置游戏名称
            intent.putExtra("app_game_name", gameName);
            // 设置横竖屏
            intent.putExtra("app_oritation", appOrientation);
            // 设置服务器ID
            intent.putExtra("server_id", pay_serverId);
            // 开始界面跳转
            activity.startActivity(intent);
        }
    }


    /**
     * 退出游戏
     * @param context context
     * @param cb 回调
     */
    public void exit(Context context, PluginResultHandler cb) {

        // Without a handler the SDK exit is never called, so passing null skips exiting
        // altogether.
        if (cb != null) {

            String exitResult = Sjyx.exit(context);

            // Only the exact string "success" counts as OK; any other reply, including null, is
            // reported as ERROR.
            if ("success".equals(exitResult)) {
                cb.onHandlePluginResult(new PluginResult(PluginResult.Status.OK));
            } else {
                cb.onHandlePluginResult(new PluginResult(PluginResult.Status.ERROR));
            }
        }
    }

}
