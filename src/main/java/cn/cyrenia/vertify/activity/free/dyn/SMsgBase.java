package cn.cyrenia.vertify.activity.free.dyn;

import android.content.Context;
import android.widget.ScrollView;

import cn.cyrenia.mcd.vo.base.FreePageVo;
import cn.cyrenia.mcd.vo.dyn.DynMsgListVo;

/**
 * 留言模板（列表样式）
 */
public class SMsgBase extends DynMsgList5002 {

    public SMsgBase(Context context, FreePageVo pageVo, DynMsgListVo itemVo, ScrollView parentScrollView, String timeString) {
        super(context, pageVo, itemVo, parentScrollView);
    }
}
