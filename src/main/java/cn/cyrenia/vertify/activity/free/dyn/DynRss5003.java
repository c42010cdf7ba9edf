package cn.cyrenia.vertify.activity.free.dyn;

import android.content.Context;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.cyrenia.mcd.util.more.StringUtil;
import cn.cyrenia.mcd.vo.base.FreePageVo;
import cn.cyrenia.mcd.vo.dyn.DynRss5003ItemVo;
import cn.cyrenia.mcd.vo.dyn.DynRss5003Vo;
import cn.cyrenia.vertify.activity.ILoadDataEndListener;
import cn.cyrenia.vertify.activity.ISelfViewDyn;

/**
 * 动态页面rss展示：标题和各条目（标题、发布时间）
 */
public class DynRss5003 extends LinearLayout implements ISelfViewDyn {

    private Context context;
    private DynRss5003Vo itemVo;
    private ILoadDataEndListener loadEndListener;

    public DynRss5003(Context context, FreePageVo pageVo, DynRss5003Vo itemVo, ScrollView parentScrollView) {
        super(context);
        this.context = context;
        this.itemVo = itemVo;
        init();
    }

    @Override
    public void init() {
        setOrientation(VERTICAL);
        if (StringUtil.isNotNull(itemVo.getData_title())) {
            TextView titleView = new TextView(context);
            titleView.setText(itemVo.getData_title());
            addView(titleView);
        }
        if (itemVo.getRssList() == null) {
            return;
        }
        for (DynRss5003ItemVo rss : itemVo.getRssList()) {
            TextView rssView = new TextView(context);
            rssView.setText(rss.getTitle());
            addView(rssView);
            TextView dateView = new TextView(context);
            dateView.setText(rss.getPubDate());
            addView(dateView);
        }
    }

    @Override
    public boolean isOnMethod() {
        return false;
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void initData() {
        if (loadEndListener != null) {
            loadEndListener.onLoadSuccess(2);
        }
    }

    @Override
    public void onRefresh() {
        if (loadEndListener != null) {
            loadEndListener.onLoadSuccess(3);
        }
    }

    @Override
    public boolean isCache() {
        return false;
    }

    @Override
    public void setLoadendListener(ILoadDataEndListener loadEndListener) {
        this.loadEndListener = loadEndListener;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
