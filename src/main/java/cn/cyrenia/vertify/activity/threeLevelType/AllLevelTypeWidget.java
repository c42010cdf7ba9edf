/*
 * Shows a level-type block as a vertical stack of plain text views: an optional title, then one
 * line for each type name in itemVo. All views are created once by init, called from the
 * constructor. Only context and itemVo are stored, and the lifecycle callbacks are empty.
 */
package cn.cyrenia.vertify.activity.threeLevelType;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.cyrenia.mcd.util.more.StringUtil;
import cn.cyrenia.mcd.vo.base.FreePageVo;
import cn.cyrenia.mcd.vo.dyn.DynLevelTypeVo;
import cn.cyrenia.mcd.vo.dyn.DynLevelVo;
import cn.cyrenia.vertify.activity.FreeAct;
import cn.cyrenia.vertify.activity.ISelfView;

/**
 * 分类展示：标题和各分类名称
 */
public class AllLevelTypeWidget extends LinearLayout implements ISelfView {

    private Context context;
    private DynLevelVo itemVo;

    public AllLevelTypeWidget(FreeAct freeAct, Context context, FreePageVo pageVo, DynLevelVo itemVo, ScrollView parentScrollView) {
        super(context);
        this.context = context;
        this.itemVo = itemVo;
        init();
    }

    @Override
    public void init() {
        setOrientation(VERTICAL);
        // The title row is added only when StringUtil.isNotNull accepts the title.
        if (StringUtil.isNotNull(itemVo.getData_title())) {
            TextView titleView = new TextView(context);
            titleView.setText(itemVo.getData_title());
            addView(titleView);
        }
        // A null type list leaves just the title, or nothing at all.
        if (itemVo.getTypeList() == null) {
            return;
        }
        // Type names appear in list order, one TextView each, with no click handling.
        for (DynLevelTypeVo type : itemVo.getTypeList()) {
            TextView typeView = new TextView(context);
            typeView.setText(type.getName());
            addView(typeView);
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
