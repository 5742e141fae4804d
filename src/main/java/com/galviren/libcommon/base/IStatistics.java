package com.galviren.libcommon.base;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.galviren.libcommon.model.OrderInfo;
import com.galviren.libcommon.model.RoleInfo;

import java.util.Map;

/**
 * 通用统计接口
 *
 */
public interface IStatistics {
    /**
     * 初始化数据统计
     */
    public void initWithKeyAndChannelId(Application application, String sdkAppID,String channelId);

    /**
     * application 的OnCreate 初始化数据统计
     */
    public void initOnApplication(Context app);

    /**
     * setRegisterWithAccountID：注册后调用，传入一个可标示用户身份的唯一id，比如：用户名、手机号等。
     */
    void setRegisterWithAccountID(String userId);



  /**
   * setLoginSuccessBusiness：登录后调用，传入一个可标示用户身份的唯一id，比如：用户名、手机号等。
   */
  void setLoginSuccessBusiness(String userId);


    /**
     *  onLoginInter：登录后调用，传入一个可标示用户身份的唯一id，比如：用户名、手机号等。
     * @param userId
     */
      void onLoginInter(String userId);


    /**
     *  onLoginBtn：登录时调用，传入一个可标示用户身份的唯一id，比如：用户名、手机号等。
     * @param userId
     */
     void onLoginBtn(Context context ,String userId);
   /**
      onRegisterInter：注册时调用，传入一个可标示用户身份的唯一id，比如：用户名、手机号等。
     * @param userId
     */
    void onRegisterInter(Context context,String userId);
    /**
     * onRegisterBtn：注册时调用，传入一个可标示用户身份的唯一id，比如：用户名、手机号等。
     * @param userId
     */
    void onRegisterBtn(String userId);




    /**
     * setPayment：玩家进行充值请求时使用。
     * @param usrId 当前登录用户id
     * @param purpose 产品ID
     * @param productName 商品名称
     * @param amount 充值总金额
     */
    public void setPayment(Context context, String usrId, String purpose,
                           String productName, double amount);

    /**
     * setPayment：带货币类型的充值记录，默认忽略货币类型并转调不带货币类型的版本。
     * @param usrId 当前登录用户id
     * @param purpose 产品ID
     * @param productName 商品名称
     * @param amount 充值总金额
     * @param currencyType 货币名称
     */
    default void setPayment(Context context, String usrId, String purpose,
                            String productName, double amount, String currencyType) {
        setPayment(context, usrId, purpose, productName, amount);
    }

    /**
     * setPaymentStart：充值开始时调用
     */
    void setPaymentStart(String purchaseId, String virCur, String isPremiumService, float virCurType);


    /**
     * onPayfailed：充值失败时调用
     * @param msg
     */
    void onPayfailed(String msg);



    /**
     * 开始
     */
    void onStart(Context cxt);

    /**
     * 重新开始
     * @param cxt
     */
    void onRestart(Context cxt);
    /**
     在onCreate()中调用SDK统计玩家行为相关API
     * @param cxt
     */
    void onCreate(Context cxt, Bundle savedInstanceState);

    /**
     * 结束
     */
    void onStop(Context cxt);
    /**
     * 恢复
     */
    void onResume(Context cxt);
    /**
     * 销毁
     */
    void onDestroy(Context cxt);

    /**
     * 调用SDK提供的暂停页面数据统计API
     */
    void onPause(Context cxt);

    /**
     * 调用退出SDK
     */
    void exitSdk();


    /**
     * 记录自定义事件
     * @param key
     * @param value
     */
    void   logCustomEvent(Context cxt, String key, Map<String,Object> value);


    /**
     * 新手教程完成
     */
    void onTutorialCompleted(Context cxt);


    /**
     * 游戏资源开始加载
     * @param cxt
     */
    void onGameResourceLoadStart(Context cxt);

    void onGameResourceFirstLoadStart(Context cxt);
    /**
     * 游戏资源首次加载完成
     * @param cxt
     */
    void onGameResourceFirstLoadCompleted(Context cxt);

    void onGameResourceLoadCompleted(Context cxt);

    /**
     * 游戏资源重新加载
     * @param cxt
     */
    void onGameResourceLoadRetry(Context cxt);

    /**
     在角色创建时调用
     * @param roleInfo
     */
    void onRoleCreate(RoleInfo roleInfo);


    /**
     用户进入游戏
     * @param roleInfo
     */
    void onRoleEnterGame(RoleInfo roleInfo);


    /**
     用户支付时
     * @param orderInfo
     */
    void onPayStar(OrderInfo orderInfo);


    /**
     * 设置事件
     * @param key
     */
    void setEvent(String key);




}
