package cn.cyrenia.mcd.vo.reserve.hotel;

/**
 * 图片信息
 */
public class PicListVo {
}
