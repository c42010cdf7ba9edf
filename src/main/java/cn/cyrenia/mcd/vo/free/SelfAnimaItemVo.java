/*
 * Declares nothing beyond BasePageItemVo; its frames are SelfAnimaItem2Vo entries.
 */
package cn.cyrenia.mcd.vo.free;

import cn.cyrenia.mcd.vo.base.BasePageItemVo;

/**
 * 自定义动画（各帧在items中）
 */
public class SelfAnimaItemVo extends BasePageItemVo {

    private static final long serialVersionUID = 1L;
}
