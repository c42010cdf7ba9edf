/*
 * Holds a promoter's statistics summary for one response. It has member, order and earnings
 * figures for total, today and yesterday, plus month-to-date members, orders, earnings and
 * withdrawals. Every field is a String with a plain getter and setter, so figures arrive already
 * as text and any unset figure is null. Nothing here computes or cross-checks the figures. For
 * example, today's and yesterday's counts are not compared with the total, and the month fields
 * are not derived from the daily ones.
 */
package cn.cyrenia.mcd.vo.appSpread;

import cn.cyrenia.mcd.vo.base.BaseVo;

/**
 * 总数据，如果要用字段已经换做本月
 * 同样也是总推广员
 *
 */
public class PromoteCommanderVo extends BaseVo{

	/**
	 * Members come as a total/today/yesterday triple; the order and earnings groups below follow
	 * the same three-part pattern.
	 */
	private String totalMember;//直接粉丝数
	private String todayMember;//今日新进粉丝
	private String lastdayMember;//昨日新进粉丝
	
	/**
	 * Order figures are held as text, so "12" and "012" are distinct values here and no numeric
	 * checks are made.
	 */
	private String totalOrder;//直接订单数
	private String todayOrder;//今日新增订单
	private String lastdayOrder;//昨日新增订单
	
	/**
	 * Earnings are strings with no currency or decimal handling, so the producer decides
	 * precision, such as "3.50" versus "3.5".
	 */
	private String totalEarnings;//总收益
	private String todayEarnings;//今日收益
	private String lastdayEarnings;//昨日收益
	
	/**
	 * The month group is a separate set of four fields and is not filled from the daily fields;
	 * each needs its own setter call.
	 */
	private String monthMember;//月增粉丝数
	private String monthOrder;//月新增订单
	private String monthEarnings;//月收益
	/**
	 * Only the month group has a withdrawal figure; there is no total or daily withdrawal field in
	 * this class.
	 */
	private String monthWithdraw;//月提现
	public String getTotalMember() {
		return totalMember;
	}
	public void setTotalMember(String totalMember) {
		this.totalMember = totalMember;
	}
	public String getTodayMember() {
		return todayMember;
	}
	public void setTodayMember(String todayMember) {
		this.todayMember = todayMember;
	}
	public String getLastdayMember() {
		return lastdayMember;
	}
	public void setLastdayMember(String lastdayMember) {
		this.lastdayMember = lastdayMember;
	}
	public String getTotalOrder() {
		return totalOrder;
	}
	public void setTotalOrder(String totalOrder) {
		this.totalOrder = totalOrder;
	}
	public String getTodayOrder() {
		return todayOrder;
	}
	public void setTodayOrder(String todayOrder) {
		this.todayOrder = todayOrder;
	}
	public String getLastdayOrder() {
		return lastdayOrder;
	}
	public void setLastdayOrder(String lastdayOrder) {
		this.lastdayOrder = lastdayOrder;
	}
	public String getTotalEarnings() {
		return totalEarnings;
	}
	public void setTotalEarnings(String totalEarnings) {
		this.totalEarnings = totalEarnings;
	}
	public String getTodayEarnings() {
		return todayEarnings;
	}
	public void setTodayEarnings(String todayEarnings) {
		this.todayEarnings = todayEarnings;
	}
	public String getLastdayEarnings() {
		return lastdayEarnings;
	}
	public void setLastdayEarnings(String lastdayEarnings) {
		this.lastdayEarnings = lastdayEarnings;
	}
	public String getMonthMember() {
		return monthMember;
	}
	public void setMonthMember(String monthMember) {
		this.monthMember = monthMember;
	}
	public String getMonthOrder() {
		return monthOrder;
	}
	public void setMonthOrder(String monthOrder) {
		this.monthOrder = monthOrder;
	}
	public String getMonthEarnings() {
		return monthEarnings;
	}
	public void setMonthEarnings(String monthEarnings) {
		this.monthEarnings = monthEarnings;
	}
	public String getMonthWithdraw() {
		return monthWithdraw;
	}
	public void setMonthWithdraw(String monthWithdraw) {
		this.monthWithdraw = monthWithdraw;
	}
	
}
