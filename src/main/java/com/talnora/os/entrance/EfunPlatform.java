/*
 * Provides the SDK's game-facing entry points through one lazily created instance: ads setup,
 * login, Google Play and web-wallet payment, the floating icon and Facebook sharing. Most methods
 * gather their arguments into a bean, bundle or intent and pass them to a library manager or start
 * an activity. State is shared through static holders rather than fields. Controls keeps the
 * assigned language, which login sets and both payment paths require as a sign that login
 * happened. The ads id from EfunAdsUtil, looked up in the maps that efunAds initializes, picks the
 * Google or non-Google branch for ads setup and web payment.
 */
package com.talnora.os.entrance;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.talnora.ads.bean.AdsHttpParams;
import com.talnora.ads.call.EfunAdsManager;
import com.talnora.ads.call.EfunAdsPlatform;
import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.enmulti.game.bean.EfunPlatformParamsBean;
import com.talnora.enmulti.game.entrance.EfunPlatformFloatViewManager;
import com.talnora.facebook.share.activity.EfunFacebookCommonUtil;
import com.talnora.googlepay.bean.WebOrderBean;
import com.talnora.googlepay.efuntask.EfunPayUtil;
import com.talnora.os.callback.FbFeedCallback;
import com.talnora.os.control.Controls;
import com.talnora.os.control.SdkManager;
import com.talnora.os.google.BillingActivity;
import com.talnora.os.google.EfunWebClient;
import com.talnora.os.listeners.EventListener;
import com.talnora.os.listeners.SdkListener;
import com.talnora.os.ui.PageContainer;
import com.talnora.os.util.AdsMark;
import com.talnora.os.util.EfunADSID;
import com.talnora.os.util.EfunAdsUtil;
import com.talnora.os.util.EfunPlatformID;
import com.talnora.platform.login.comm.callback.OnEfunLoginListener;
import com.talnora.platform.login.comm.utils.Area;

import org.apache.commons.lang3.StringUtils;

public class EfunPlatform  {
	private static EfunPlatform instance = null;
	/**
	 *  构造函数私有化
	 */
	private EfunPlatform() {
	}
	
	/**
	 * 获取实例对象
	 * @return 获取当前对象，为单例。
	 */
	public static EfunPlatform getInstance(){
		if (instance != null) {
			return instance;
		}else {
			instance = new EfunPlatform();
			return instance;
		}
	}
	/**
	 * 每次打开游戏主页面 ，需要调用 此函数初始化广告的配置信息。
	 * @param act :当前的 Activity。
	 */
	public void efunAds(Activity act) {
		// Both lookup maps are initialized first, because the non-Google branch below and
		// efunGuanWang read them by ads id.
		EfunADSID.getInstance().initAdsMap();
		EfunPlatformID.getInstance().initPlatformMap();
		
		String adsid= EfunAdsUtil.getInstance().getAdsid();
		// The Google channel uses the library's default S2S setup; every other ads id gets
		// explicit platform and advertiser parameters.
		if ((AdsMark.Google.toString()).equals(adsid)) {
			EfunAdsPlatform.initEfunAdsS2S(act);
		}else {
			AdsHttpParams adsParams = new AdsHttpParams();
			String platform = EfunPlatformID.getInstance().getPlatformmap().get(EfunAdsUtil.getInstance().getAdsid());
			adsParams.setAppPlatform(platform);
			String advertisersName = EfunADSID.getInstance().getAdsmap().get(EfunAdsUtil.getInstance().getAdsid());
			String mGameCode = EfunResourceUtil.findStringByName(act, "efunGameCode");
			String mPartnerName = "efun";
			// The advertiser name becomes name$$name_gameCode, so a map value "abc" with game code
			// "g1" gives "abc$$abc_g1". An ads id missing from the map yields "null$$null_g1",
			// because Java string concatenation prints null.
			advertisersName = advertisersName + "$$" + advertisersName + "_" + mGameCode;
			EfunAdsManager.setAdvertisersName(act, advertisersName);
			EfunAdsManager.setPartnerName(act, mPartnerName);
			EfunAdsPlatform.initEfunAdsS2S(act, adsParams, true);
		}
	}
	/**
	 * 登陆功能
	 * @param context  ： 当前的 Activity。
	 * @param onEfunLoginListener ：登录回调接口。
	 */
	public void efunLogin(Context context, OnEfunLoginListener onEfunLoginListener) {
		// 设置英文
		EfunPlatform.getInstance().efunAssignLanguage("en_US");
		// 设置验证区域为HK_TW
		Controls.instance().setVerifyArea(Area.HK_TW);
		// Login type 0 is stored together with the forced English language and HK_TW area above.
		// Setting the language here is what later lets efunGooglePlay and efunGuanWang proceed.
		Controls.instance().setPlatformLoginType(0);
		// 设置回调接口
		SdkManager.setEfunLoginListener(onEfunLoginListener);
		// The listener is registered before PageContainer is started, so it is already in place
		// when the login page runs.
		Intent it = new Intent(context, PageContainer.class);
		context.startActivity(it);
	}
	/**
	 * google play 支付
	 * String creditId：道具id   ，IOS与Android可共用，不可为null
	 * String serverCode：角色所属的区服编号。   ，IOS与Android可共用，不可为null
	 * String paramSku：道具对应的sku,  
	 * String paramWing：道具数量      ，IOS与Android可共用，不可为null
	 * String paramMoney：道具价格     ，IOS与Android可共用，不可为null，直接支付时（备注：Android用**.**格式,ios 用**格式）
	 * String efunLevel：角色等级      ,IOS与Android可共用，不可为null
	 * String efunRole：角色名称       ,IOS与Android可共用，不可为null
	 * String remark：                 ,支付的备注，可以为空。
	 * @param ctx（Context）：调用的Activity。
	 * @param EfunUserId(String):用户id，不可为null
	 * @param creditId（String）：道具id。IOS与Android可共用，不可为null
	 * @param serverCode（String）：角色所属的区服。IOS与Android可共用，不可为null
	 * @param paramSku（String）：按Google Play规则。
	 * @param paramWing（String）：道具数量。IOS与Android可共用，不可为null
	 * @param paramMoney（String）：道具价格。Android用**.**格式,ios 用**格式，不可为null
	 * @param efunLevel（String）：角色等级。IOS与Android可共用，不可为null
	 * @param efunRole（String）：角色名称。
	 * @param remark（String）：支付的备注，可以为空。
	 */
	public void efunGooglePlay(Context ctx, String EfunUserId, String creditId, String serverCode, String paramSku, String paramWing,
			String paramMoney, String efunLevel, String efunRole, String remark) {

		// A null or empty assigned language counts as not logged in: the call only logs a prompt
		// to log in first and starts no purchase. Calling efunLogin, or efunAssignLanguage with
		// any non-empty value, opens this gate.
		if (StringUtils.isEmpty(Controls.instance().getAssignLanguage())) {
			Log.i("efun", "请先进行登录操作");
		} else {
			// The language is reset to English on each purchase, overriding any other language
			// assigned after login.
			efunAssignLanguage("en_US");
			
			// Arguments are not checked here; each one travels to BillingActivity as a string
			// extra under its own key, and nulls are passed through as they are.
			Intent intent = new Intent(ctx, BillingActivity.class);
			Bundle b = new Bundle();
			b.putString("userId", EfunUserId);
			b.putString("creditId", creditId);// 道具id,IOS与Android可共用
			b.putString("serverCode", serverCode);// 角色所属区服
			b.putString("paramSku", paramSku);// Google Play规则
			b.putString("paramWing", paramWing);// 道具数量,IOS与Android可共用
			b.putString("paramMoney", paramMoney);// 道具价格,Android用**.**格式,ios 用**格式
			b.putString("efunLevel", efunLevel);// 角色等级
			b.putString("efunRole", efunRole);// 角色名称
			b.putString("remark", remark);// 额外加的字段

			intent.putExtras(b);
			ctx.startActivity(intent);
		}

	}
	/**
	 *  非google渠道 支付。
	 * String creditId：道具id         ，IOS与Android可共用，不可为null
	 * String serverCode：角色所属的区服编号。,  ，IOS与Android可共用，不可为null
	 * String efunLevel：角色等级,      ,IOS与Android可共用，不可为null
	 * String efunRole：角色名称  ,IOS与Android可共用，不可为null
	 * String remark：,支付的备注，可以为空。
	 * @param ctx（Context）：调用的Activity。
	 * @param EfunUserId(String):用户id，不可为null
	 * @param creditId（String）：道具id。IOS与Android可共用，不可为null
	 * @param serverCode（String）：角色所属的区服。IOS与Android可共用，不可为null
	 * @param efunLevel（String）：角色等级。IOS与Android可共用，不可为null
	 * @param efunRole（String）：角色名称。
	 * @param remark（String）：支付的备注，可以为空。
	 */
	public void efunGuanWang(Context ctx, String EfunUserId, String creditId, String serverCode, String efunLevel, String efunRole,
			String remark) {
		if (StringUtils.isEmpty(Controls.instance().getAssignLanguage())) {
			Log.i("efun", "请先进行登录操作");
		} else {
			// Both the pay source and the app platform are looked up by the current ads id, in the
			// ads map and platform map that efunAds initializes.
			String payfrom=EfunADSID.getInstance().getAdsmap().get(EfunAdsUtil.getInstance().getAdsid().toString());
			
			Log.i("efun", "=========================="+payfrom+"=======================");
			
			WebOrderBean webOrderBean = new WebOrderBean();
			webOrderBean.setUserId(EfunUserId);
			webOrderBean.setCreditId(creditId);
			webOrderBean.setServerCode(serverCode);
			webOrderBean.setEfunLevel(efunLevel);
			webOrderBean.setEfunRole(efunRole);
			webOrderBean.setAppPlatFrom(EfunPlatformID.getInstance().getPlatformmap().get(
					EfunAdsUtil.getInstance().getAdsid().toString()));
			webOrderBean.setPayFrom(payfrom);
			// A null remark is sent as an empty string; the other fields pass through unchanged.
			webOrderBean.setRemark(remark == null ? "" : remark);
			// The language sent is whatever is assigned now, which the check above guarantees is
			// non-empty.
			webOrderBean.setLanguage(Controls.instance().getAssignLanguage());
			// A Google ads id opens the GW wallet and any other id opens the other wallet; both
			// are given an intent for EfunWebClient.
			if ((AdsMark.Google.toString()).equals(EfunAdsUtil.getInstance().getAdsid())) {
				EfunPayUtil.startGWWallet(ctx, webOrderBean, new Intent(ctx, EfunWebClient.class));
			}else {
				EfunPayUtil.startOtherWallet(ctx, webOrderBean, new Intent(ctx, EfunWebClient.class));
			}
		}
	}
	/**
	 * 语言切换 指定一种语言。
	 * 繁体中文：zh_TW
	 * 英文:    en_US 
	 * @param assignLanguage ：语言类型。
	 */
	public void efunAssignLanguage(String assignLanguage) {
		Controls.instance().setAssignLanguage(assignLanguage);
	}

	/**
	 * 创建浮标函数。
	 * (PlayerArea 固定为 REG_EN：大陆外)
	 * @param context（Context）：调用的context。
	 * @param uid（String）：用户 ID 。
	 * @param serverCode（String）：角色的区服。
	 * @param roleId（String）：角色的id。
	 * @param efunRole（String）：角色名称。
	 * @param efunLevel（String）：角色等级。
	 * @param remark（String）：渠道的备注信息填写
	 * @param creditId（String）: 支付道具id
	 * @param isOrderNumber（Boolean）:是否打开客服
	 */
	public void efunCreateFloatView(final Context context, String uid, String serverCode,
			String roleId, String efunRole, String efunLevel, String remark, String creditId, boolean isOrderNumber) {
		// The player area is set to REG_EN on every call, before the float view data is built.
		EfunPlatformFloatViewManager.getInstance().setPlayerArea(context, "REG_EN");
		EfunPlatformParamsBean data = new EfunPlatformParamsBean();
		
		// User name, timestamp and signature come from static fields on SdkListener, so whatever
		// they hold at call time is sent and logged.
		data.setUname(SdkListener.plat_userName);
		data.setUid(uid);
		data.setServerCode(serverCode);
		data.setRoleId(roleId);
		data.setEfunRole(efunRole);
		data.setEfunLevel(efunLevel);
		data.setRemark(remark);
		data.setCreditId(creditId);
		// Tort is always false here; the other fields come straight from the arguments.
		data.setTort(false);
		data.setOrderNumber(isOrderNumber);
		data.setTimestamp(SdkListener.plat_timeStamp);
		data.setSign(SdkListener.plat_sign);
		
        Log.i("efunfloat", "uname:"+data.getUname()+",uid:"+uid+",serverCode:"+serverCode+",roleId:"+roleId
        		+",Role:"+efunRole+",Level:"+efunLevel+",remark:"+remark+",CreditId:"+creditId+",Timestamp"+SdkListener.plat_timeStamp);
		
		EfunPlatformFloatViewManager.getInstance().efunCreateFloatView(context, data);
		// 重置登录方式标记
		EventListener.loginType = -1;
	}
	
	/**
	 * 此方法之后浮标将销毁掉，如果之后需要使用浮标，需要重新走一次创建浮标方法。
	 * @param ctx（Context）：调用的context。
	 */
	public void efunRemoveFloatView(Context ctx) {
		EfunPlatformFloatViewManager.getInstance().efunDestoryFloatView(ctx);
	}
	
	/**
	 * 隐藏浮标。
	 * @param ctx（Context）：调用的context。
	 */
	public void efunHiddenFloatView(Context ctx) {
		// Hiding pauses and stops the view without destroying it, so efunVisibilityFloatView can
		// resume it; after efunRemoveFloatView, efunCreateFloatView must run again.
		EfunPlatformFloatViewManager.getInstance().efunPauseAndStopFloatView(ctx);
	}
	
	/**
	 * 让隐藏的浮标重新显示。
	 * @param ctx（Context）：调用的context。
	 */
	public void efunVisibilityFloatView(Context ctx) {
		EfunPlatformFloatViewManager.getInstance().efunResumeFloatView(ctx);
	}
	
	@Deprecated
	public void efunFbShareInit(Bundle savedInstanceState, Activity activity) {
		//Do nothing.
	}
	
	/**
	 * facebook的分享
	 * 此方法中需将分享的链接变为：link:"https://play.google.com/store/apps/details?id=com.example.game" 例如此类链接。
	 * @param activity（Activity）：调用该方法的activity。
	 * @param link（String）：需分享生成的链接。
	 * @param picture（String）：需分享的照片。
	 * @param name（String）：分享的名称。
	 * @param caption（String）：分享的标题说明。
	 * @param description（String）：分享的描述。
	 * @param listener：分享结果回调。
	 */
	public void efunFbShareFeed(Activity activity, String link, String picture, String name, String caption,
			String description, FbFeedCallback.FbFeedListener listener) {
		// The listener is stored in the FbFeedCallback singleton before sharing, replacing any
		// earlier one, because efunFbShareResult reads it from there rather than from this call.
		FbFeedCallback.getInstance().setFbFeedListener(listener);
		// facebook 分享
		EfunFacebookCommonUtil.efunFacebookShare(activity, link, picture, name, caption, description);
	}
	
	@Deprecated
	public void efunFbShareStop() {
		//Do nothing.
	}
	
	/**
	 * 需要在调用该方法的需要思路的activity中复写该方法进行调用。
	 * @param newBundle （Bundle）：复写方法传入的参数。
	 */
	@Deprecated
	public void efunFbShareSaveInstanceState(Bundle newBundle) {
		//Do nothing.
	}
	
	@Deprecated
	public void efunFbShareDestroy() {
		//Do nothing.
	}
	
	/**
	 * 需要在对应方法的activity中复写该方法调用此方法。
	 * @param requestCode（int）：复写方法传入的参数。
	 * @param resultCode（int）：复写方法传入的参数。
	 * @param data（Intent）:复写方法传入的参数。
	 */
	public void efunFbShareResult(int requestCode, int resultCode, Intent data) {
		// With no stored listener the result is dropped. For example, (2, 10000) calls onSuccess,
		// (2, 0) calls onFail, and any other request code, such as (5, 10000), is ignored. The
		// listener is not cleared afterwards, so later results reach it again.
		FbFeedCallback.FbFeedListener listener = FbFeedCallback.getInstance().getFbFeedListener();
		if (null != listener) {
			// 2：facebook分享的请求码；10000：分享成功的结果码
			if (requestCode == 2) {
				if (resultCode == 10000) {
					listener.onSuccess();
				} else {
					listener.onFail();
				}
			}
		}
	}
	
}
