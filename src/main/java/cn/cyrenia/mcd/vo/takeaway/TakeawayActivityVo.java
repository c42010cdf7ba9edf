package cn.cyrenia.mcd.vo.takeaway;

/**
 * 商家活动（满减等）
 */
public class TakeawayActivityVo {
}
