/*
 * Passes every argument except mainAct to AllLevelTypeWidget, so it renders the same title and
 * type-name list with no behaviour of its own.
 */
package cn.cyrenia.vertify.activity.threeLevelType;

import android.content.Context;
import android.widget.ScrollView;

import cn.cyrenia.mcd.vo.base.FreePageVo;
import cn.cyrenia.mcd.vo.dyn.DynLevelVo;
import cn.cyrenia.vertify.activity.FreeAct;

/**
 * 所属店铺的产品列表：标题和各分类名称
 */
public class ThreeLevelDetailWidget extends AllLevelTypeWidget {

    public ThreeLevelDetailWidget(FreeAct freeAct, FreeAct mainAct, Context context, FreePageVo pageVo, DynLevelVo itemVo, ScrollView parentScrollView) {
        super(freeAct, context, pageVo, itemVo, parentScrollView);
    }
}
