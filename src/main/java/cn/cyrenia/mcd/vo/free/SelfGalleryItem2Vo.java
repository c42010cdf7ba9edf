package cn.cyrenia.mcd.vo.free;

import java.io.Serializable;

/**
 * 自定义页面组件的列表项（待补充字段）
 */
public class SelfGalleryItem2Vo implements Serializable {

    private static final long serialVersionUID = 1L;
}
