package cn.cyrenia.mcd.vo.reserve.liveService;

import cn.cyrenia.mcd.vo.base.BaseVo;

/**
 * 评论
 */
public class CommListInfoVo extends BaseVo {

}
