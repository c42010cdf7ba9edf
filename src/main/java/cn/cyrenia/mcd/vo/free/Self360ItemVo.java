/*
 * Declares no fields of its own; all its data comes from BasePageItemVo.
 */
package cn.cyrenia.mcd.vo.free;

import cn.cyrenia.mcd.vo.base.BasePageItemVo;

/**
 * 360°全景（各角度图片在items中）
 */
public class Self360ItemVo extends BasePageItemVo {

    private static final long serialVersionUID = 1L;
}
