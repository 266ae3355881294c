/*
 * Stand-in for the Google pay module's purchase screen base. onCreate takes the order and the
 * product list; startPurchase asks a billing stand-in that always answers unpaid, after refusing
 * a product outside the list, and tells the user.
 */
package com.talnora.googlepay;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import com.talnora.googlepay.bean.GoogleOrderBean;
import com.talnora.googlepay.bean.WebOrderBean;

import java.util.List;

public abstract class BaseBillActivity extends Activity {
	private List<String> skuList;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initGoogleOrderBean();
		skuList = initSku();
		initWebOrderBean();
	}

	protected abstract List<String> initSku();

	protected abstract GoogleOrderBean initGoogleOrderBean();

	protected abstract WebOrderBean initWebOrderBean();

	public void startPurchase(String sku) {
		String answer = skuList.contains(sku) ? "not paid: billing is not available" : "unknown product";
		Toast.makeText(this, sku + ": " + answer, Toast.LENGTH_SHORT).show();
	}
}
