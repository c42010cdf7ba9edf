/*
 * Builds a vertical message list from the item: an optional heading, then one inflated entry per
 * message showing its picture, title and creation time. Tapping an entry opens DynMsgDetail with
 * that message packed into a bundle. The entry layout is fixed at construction, row style by
 * default, and subclasses pick another through the protected constructor. The scroll view argument
 * is not kept.
 */
package cn.cyrenia.vertify.activity.free.dyn;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.cyrenia.ckj11222531.R;
import cn.cyrenia.mcd.util.more.StringUtil;
import cn.cyrenia.mcd.vo.base.FreePageVo;
import cn.cyrenia.mcd.vo.dyn.DynMsgListReturnVo;
import cn.cyrenia.mcd.vo.dyn.DynMsgListVo;
import cn.cyrenia.mcd.widget.RemoteImageView;
import cn.cyrenia.vertify.activity.ISelfView;

/**
 * 动态页面留言（信息）列表：标题和各条信息（图片、标题、时间），点击打开信息详情
 */
public class DynMsgList5002 extends LinearLayout implements ISelfView {

    private Context context;
    protected FreePageVo pageVo;
    protected DynMsgListVo itemVo;
    /**
     * Layout resource inflated for each message; it must contain dyn_item_pic as a RemoteImageView
     * and dyn_item_title and dyn_item_sub as TextViews, or the casts and calls in init fail.
     */
    private int itemLayout;

    public DynMsgList5002(Context context, FreePageVo pageVo, DynMsgListVo itemVo, ScrollView parentScrollView) {
        this(context, pageVo, itemVo, parentScrollView, R.layout.dyn_item_row);
    }

    /**
     * @param itemLayout 每条信息的样式
     */
    protected DynMsgList5002(Context context, FreePageVo pageVo, DynMsgListVo itemVo, ScrollView parentScrollView, int itemLayout) {
        super(context);
        this.context = context;
        this.pageVo = pageVo;
        this.itemVo = itemVo;
        this.itemLayout = itemLayout;
        // init runs last so that itemLayout and itemVo are already set when it reads them.
        init();
    }

    @Override
    public void init() {
        setOrientation(VERTICAL);
        // The heading is added only when the title passes StringUtil.isNotNull; otherwise the
        // first child is the first message.
        if (StringUtil.isNotNull(itemVo.getData_title())) {
            TextView titleView = new TextView(context);
            titleView.setText(itemVo.getData_title());
            addView(titleView);
        }
        // With no message list only the heading, if any, is shown; an empty list gives the same
        // result by skipping the loop.
        if (itemVo.getMsgList() == null) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(context);
        // final so the click listener made in each pass keeps its own message.
        for (final DynMsgListReturnVo msgVo : itemVo.getMsgList()) {
            // Passing this as parent with attachToRoot false lets the entry's layout parameters
            // resolve against this LinearLayout without adding it yet; addView attaches it once
            // its content and listener are set.
            View itemView = inflater.inflate(itemLayout, this, false);
            ((RemoteImageView) itemView.findViewById(R.id.dyn_item_pic)).setImageUrl(msgVo.getPicUrl());
            ((TextView) itemView.findViewById(R.id.dyn_item_title)).setText(msgVo.getTitle());
            ((TextView) itemView.findViewById(R.id.dyn_item_sub)).setText(msgVo.getCreateTime());
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, DynMsgDetail.class);
                    intent.putExtra("type", 2);
                    Bundle bundle = new Bundle();
                    // The message is serialized into the Intent, so the detail screen gets its own
                    // copy rather than this list's instance.
                    bundle.putSerializable("vo", msgVo);
                    intent.putExtra("bund", bundle);
                    context.startActivity(intent);
                }
            });
            addView(itemView);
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
