package cn.cyrenia.mcd.vo.buy;

/**
 * 商品分类
 */
public class BuyCarsVo {
}
