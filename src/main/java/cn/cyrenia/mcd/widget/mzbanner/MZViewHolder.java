package cn.cyrenia.mcd.widget.mzbanner;

import android.content.Context;
import android.view.View;

/**
 * 轮播页的ViewHolder
 */
public interface MZViewHolder<T> {
    /** 创建页面View */
    View createView(Context context);

    /** 绑定数据 */
    void onBind(Context context, int position, T data);
}
