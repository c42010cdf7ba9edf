package cn.cyrenia.mcd.vo.inforelease;

/**
 * 表单项的选项
 */
public class ItemOptions {
}
