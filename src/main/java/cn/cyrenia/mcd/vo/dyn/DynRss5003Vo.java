package cn.cyrenia.mcd.vo.dyn;

import cn.cyrenia.mcd.vo.base.BasePageItemVo;

/**
 * 自定义页面组件数据（待补充字段）
 */
public class DynRss5003Vo extends BasePageItemVo {

    private static final long serialVersionUID = 1L;
}
