/*
 * Same personal center as 5060, but every visible entry sits in one horizontal row, each taking an
 * equal share of the width through addEntry's weighted parameters.
 */
package cn.cyrenia.vertify.activity.free.dyn;

import android.content.Context;
import android.widget.ScrollView;

import cn.cyrenia.mcd.vo.dyn.Dyn5060Vo;
import cn.cyrenia.vertify.activity.FreeAct;

/**
 * 新个人中心5060（布局类型大于2）：入口排成一行（金刚区）
 */
public class DynPersonCenter5060New extends DynPersonCenter5060 {

    public DynPersonCenter5060New(Context context, Dyn5060Vo itemVo, ScrollView parentScrollView, FreeAct freeAct) {
        super(context, itemVo, parentScrollView, freeAct, HORIZONTAL);
    }
}
