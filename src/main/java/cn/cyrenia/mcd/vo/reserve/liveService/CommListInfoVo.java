package cn.cyrenia.mcd.vo.reserve.liveService;

/**
 * 评论信息
 */
public class CommListInfoVo {
}
