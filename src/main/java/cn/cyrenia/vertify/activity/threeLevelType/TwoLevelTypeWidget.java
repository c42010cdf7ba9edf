/*
 * Passes every argument except mainAct to AllLevelTypeWidget and adds nothing, showing the same
 * title and type names.
 */
package cn.cyrenia.vertify.activity.threeLevelType;

import android.content.Context;
import android.widget.ScrollView;

import cn.cyrenia.mcd.vo.base.FreePageVo;
import cn.cyrenia.mcd.vo.dyn.DynLevelVo;
import cn.cyrenia.vertify.activity.FreeAct;

/**
 * 二级大类：标题和各分类名称
 */
public class TwoLevelTypeWidget extends AllLevelTypeWidget {

    public TwoLevelTypeWidget(FreeAct freeAct, FreeAct mainAct, Context context, FreePageVo pageVo, DynLevelVo itemVo, ScrollView parentScrollView) {
        super(freeAct, context, pageVo, itemVo, parentScrollView);
    }
}
