package cn.cyrenia.mcd.vo.dyn;

import java.io.Serializable;

/**
 * 自定义页面组件的列表项（待补充字段）
 */
public class Dyn5001ItemVo implements Serializable {

    private static final long serialVersionUID = 1L;
}
