/*
 * A full-screen, landscape purchase confirmation screen for Google Play billing, built on
 * BaseBillActivity. initGoogleOrderBean copies the user, server, SKU and display amounts from the
 * launching intent's extras into fields and a shared GoogleOrderBean. initSku and the buy button
 * both rely on paramSku having been set there. initView localizes the labels by the configured
 * language prefix and shows the amounts. The cancel area closes the screen, while the enter area
 * passes the SKU to startPurchase.
 */
package com.talnora.os.google;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talnora.core.tools.EfunLogUtil;
import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.googlepay.BaseBillActivity;
import com.talnora.googlepay.bean.GoogleOrderBean;
import com.talnora.googlepay.bean.WebOrderBean;
import com.talnora.os.R;
import com.talnora.os.control.Controls;
import com.talnora.os.util.EfunADSID;
import com.talnora.os.util.EfunAdsUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class BillingActivity extends BaseBillActivity {
	
	private TextView txtOne;
	private TextView txtTwo;
	private TextView txtThree;
	private TextView txtFour;
	private TextView btnCancel;
	private TextView btnEnter;

	//商品id
	private String paramSku;
	//充值的时候穿进来的魔晶能量
	private String paramMoney;
	//充值的时候穿进来的翅膀能量
	private String paramWing;
	private String userId;
	private String creditId;
	private String serverCode;
	//用户游戏中的等级
	private String efunLevel;
	//用户游戏中的角色名
	private String efunRole;
	//用户支付的区分标签
	private String remark;
	
	private LinearLayout cancelLayout;
	private LinearLayout enterLayout;

	/**
	 * The single order bean filled by initGoogleOrderBean and returned from it; each call
	 * overwrites its fields.
	 */
	GoogleOrderBean orderBean = new GoogleOrderBean();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Android requires window features to be requested before setContentView, so the title and
		// fullscreen setup must stay ahead of the layout inflation.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		setContentView(R.layout.efun_activity_billing);
		initView();

		cancelLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

        enterLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	// A null or empty SKU throws instead of purchasing, which crashes the activity
            	// rather than silently doing nothing.
            	if(StringUtils.isEmpty(paramSku)){
            		throw new RuntimeException("paramSku设置错误,不能为null或\"\"");
            	}
            	startPurchase(paramSku);
            }
        });
	}
	private TextView moneyTextView;
	private TextView runestoneTextView;
	private String prefix;
	/**
	 * 初始化自定义布局控件
	 */
	private void initView() {
		txtOne = findViewById(EfunResourceUtil.findViewIdByName(this,"text_one"));
		txtTwo = findViewById(EfunResourceUtil.findViewIdByName(this,"text_two"));
		txtThree = findViewById(EfunResourceUtil.findViewIdByName(this,"text_three"));
		txtFour = findViewById(EfunResourceUtil.findViewIdByName(this,"text_four"));
		btnCancel = findViewById(EfunResourceUtil.findViewIdByName(this,"cancel"));
		btnEnter = findViewById(EfunResourceUtil.findViewIdByName(this,"enter"));
		
		btnCancel.setTextColor(Color.WHITE);
		btnEnter.setTextColor(Color.WHITE);
		
		prefix = Controls.instance().getAssignLanguage();
		// Lower-casing lets a language such as "EN" resolve keys like "en_text_one"; when the
		// prefix is empty the layout's own texts are kept.
		prefix=prefix.toLowerCase();
		if(StringUtils.isNotEmpty(prefix)){
			txtOne.setText(EfunResourceUtil.findStringIdByName(this, prefix+"_text_one"));
			txtTwo.setText(EfunResourceUtil.findStringIdByName(this, prefix+"_text_two"));
			txtThree.setText(EfunResourceUtil.findStringIdByName(this, prefix+"_text_three"));
			txtFour.setText(EfunResourceUtil.findStringIdByName(this, prefix+"_text_four"));
			
			btnCancel.setText(EfunResourceUtil.findStringIdByName(this, prefix+"_cancel"));
			btnEnter.setText(EfunResourceUtil.findStringIdByName(this, prefix+"_buy"));
		}
		
		moneyTextView = findViewById(R.id.money_text_view);
		// Shows paramMoney as it stands when initView runs; the field is assigned only in
		// initGoogleOrderBean, and a null value leaves the view blank.
		moneyTextView.setText(paramMoney);
		
		runestoneTextView = findViewById(R.id.runestone_text_view);
		runestoneTextView.setText(paramWing);

		cancelLayout = findViewById(R.id.cancelLayout);
		enterLayout = findViewById(R.id.enterLayout);
	}
	
	@Override
	protected List<String> initSku() {
		List<String> skuList = new ArrayList<String>();
		skuList.add("se.sexj.1usd");
		skuList.add("se.sexj.5usd");
		skuList.add("se.sexj.10usd");
		skuList.add("se.sexj.20usd");
		skuList.add("se.sexj.50usd");
		skuList.add("se.sexj.100usd");
		// The fixed six SKUs are always offered, plus the requested one. For example,
		// "se.sexj.5usd" keeps the list at six entries, while "se.sexj.2usd" is appended as a
		// seventh.
		if(StringUtils.isEmpty(paramSku)){
    		  throw new RuntimeException("paramSku设置错误,不能为null或\"\"");
    	  }
		  if(!skuList.contains(paramSku)){
			  skuList.add(paramSku);
		  }
		return skuList;
	}

	@Override
	protected GoogleOrderBean initGoogleOrderBean() {
		EfunLogUtil.logI("execute initOrderBean");
		Bundle bundle = getIntent().getExtras();
		//用户id
		userId = bundle.getString("userId");
        creditId = bundle.getString("creditId");
		//serverCode
		serverCode = bundle.getString("serverCode");
		//商品id
		paramSku = bundle.getString("paramSku");
		//充值的时候穿进来的翅膀能量
		paramWing = bundle.getString("paramWing");
        //充值的时候穿进来的魔晶能量
		paramMoney = bundle.getString("paramMoney");
        // 用户等级
		efunLevel = bundle.getString("efunLevel");
		//用户游戏中的角色名
		efunRole = bundle.getString("efunRole");
		//用户支付的区分标签 用户渠道
		remark= bundle.getString("remark");
		String payfrom;
        // The pay channel is looked up in the ad-id map by the current ads id string, with a
        // fallback to "efun" when there is no entry; the lookup runs twice, once to test and once
        // to read.
        if(EfunADSID.getInstance().getAdsmap().get(
						EfunAdsUtil.getInstance().getAdsid().toString())!=null){
			payfrom = EfunADSID.getInstance().getAdsmap().get(
					EfunAdsUtil.getInstance().getAdsid().toString());
		}else{
			payfrom = "efun";
		}
        Log.i("efun","=========================="+payfrom+"=======================");
		//传参到服务端
		orderBean.setUserId(userId);
		orderBean.setCreditId(creditId);
		orderBean.setServerCode(serverCode);
		orderBean.setSku(paramSku);
		orderBean.setEfunLevel(efunLevel);
		orderBean.setEfunRole(efunRole);
		orderBean.setPayFrom(payfrom);
		orderBean.setRemark(remark);
		// The language is sent as configured, without the lower-casing applied in initView.
		orderBean.setLanguage(Controls.instance().getAssignLanguage());
		
		EfunLogUtil.logI("userId: " + userId + "  creditId: " + creditId
				+ "  serverCode: " + serverCode + "  paramSku:" + paramSku
				+ "  level:" + efunLevel + "  role:" + efunRole + "  remark:"
				+ remark + "  language  " + Controls.instance().getAssignLanguage());
		return orderBean;
	}

	@Override
	protected WebOrderBean initWebOrderBean() {
		// Returns null, so this screen supplies no web order bean.
		return null;
	}
}
