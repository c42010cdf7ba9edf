package cn.cyrenia.mcd.vo.buy;

/**
 * 优惠券
 */
public class BuyCouponListVo {
}
