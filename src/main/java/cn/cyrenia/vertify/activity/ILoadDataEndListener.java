package cn.cyrenia.vertify.activity;

/**
 * 组件数据加载结束的回调
 */
public interface ILoadDataEndListener {

    /**
     * @param operationType 2：首次加载 3：刷新
     */
    void onLoadSuccess(int operationType);

    /**
     * @param operationType 2：首次加载 3：刷新
     */
    void onLoadFail(int operationType);
}
