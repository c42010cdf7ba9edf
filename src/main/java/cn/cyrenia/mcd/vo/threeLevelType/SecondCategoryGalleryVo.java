package cn.cyrenia.mcd.vo.threeLevelType;

/**
 * 详情图
 */
public class SecondCategoryGalleryVo {
}
