package cn.cyrenia.vertify.activity.topmenu;

/**
 * 顶部导航栏的点击回调
 */
public interface ITopMenuViewClickListener {
}
