package cn.cyrenia.mcd.vo.buy;

/**
 * 商家活动
 */
public class BuyActivityDetailWvVo {
}
