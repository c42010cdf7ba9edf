package cn.cyrenia.mcd.vo.takeaway;

/**
 * 可选送达时间
 */
public class TakeawayDeliveryTimeVo {
}
