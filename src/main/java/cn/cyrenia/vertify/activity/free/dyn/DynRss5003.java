/*
 * Lists an RSS feed as plain text: an optional heading, then each entry's title followed by its
 * publication date, all in one vertical column. Entries have no click handling, and the page and
 * scroll view arguments are not kept.
 */
package cn.cyrenia.vertify.activity.free.dyn;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.cyrenia.mcd.util.more.StringUtil;
import cn.cyrenia.mcd.vo.base.FreePageVo;
import cn.cyrenia.mcd.vo.dyn.DynRss5003ItemVo;
import cn.cyrenia.mcd.vo.dyn.DynRss5003Vo;
import cn.cyrenia.vertify.activity.ISelfView;

/**
 * 动态页面rss展示：标题和各条目（标题、发布时间）
 */
public class DynRss5003 extends LinearLayout implements ISelfView {

    private Context context;
    private DynRss5003Vo itemVo;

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
        // With no feed list only the heading, if present, is shown.
        if (itemVo.getRssList() == null) {
            return;
        }
        // Two views per entry, so n entries add 2n children after the heading; e.g. 3 entries give
        // 6 text views.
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
}
