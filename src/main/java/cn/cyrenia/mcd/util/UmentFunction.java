/*
 * Sends four analytics events through Umeng's MobclickAgent: registration, login, order submission
 * and payment completion. Each method builds a fresh map of string attributes under lower-case
 * keys and passes it with a fixed event ID. No state is kept between calls.
 */
package cn.cyrenia.mcd.util;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class UmentFunction 
{
	/**
	 * 友盟统计-注册量
	 * 
	 * @param context
	 * @param userId
	 */
	public static void reportRegisToUmeng(Context context,String userId) {
		Map<String, String> map = new HashMap<String, String>();
		map.put("userid", userId);
		MobclickAgent.onEvent(context, "__register", map);
	}

	/**
	 * 友盟统计-登录量
	 * 
	 * @param context
	 * @param userId
	 */
	public static void reportLoginToUmeng(Context context,String userId) {
		Map<String, String> map = new HashMap<String, String>();
		map.put("userid", userId);
		MobclickAgent.onEvent(context, "__login", map);
	}

	/**
	 * 友盟统计-下单数
	 * 
	 * @param context
	 * @param userId
	 */
	public static void reportTakeOrderToUmeng(Context context,String userId,String orderId,String item,String amount) {
		Map<String, String> map = new HashMap<String, String>();
		map.put("userid", userId);
		map.put("orderid", orderId);
		map.put("item", item);
		map.put("amount", amount);
		// The submission event and the completion event below carry the same four attributes and
		// differ only in event ID.
		MobclickAgent.onEvent(context, "__submit_payment", map);
	}
	/**
	 * 友盟统计-支付成功
	 * 
	 * @param context
	 * @param userId
	 */
	public static void reportPayOrderToUmeng(Context context,String userId,String orderId,String item,String amount) {
		Map<String, String> map = new HashMap<String, String>();
		map.put("userid", userId);
		map.put("orderid", orderId);
		map.put("item", item);
		map.put("amount", amount);
		MobclickAgent.onEvent(context, "__finish_payment", map);
	}
}
