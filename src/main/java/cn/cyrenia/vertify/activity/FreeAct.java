package cn.cyrenia.vertify.activity;

import cn.cyrenia.mcd.widget.ElasticScrollView;

/**
 * 自定义页面：在Main的页面组中按页面定义创建各组件
 */
public class FreeAct extends AppBaseAct {
    ElasticScrollView scroll;//页面的滚动布局
    int topHeight;//顶部导航栏高度

    /**
     * 页面内容区高度
     */
    public int getMainHeight() {
        return scroll == null ? 0 : scroll.getHeight();
    }
}
