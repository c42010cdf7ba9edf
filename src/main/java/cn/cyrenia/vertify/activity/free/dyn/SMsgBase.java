/*
 * Message-board template on top of DynMsgList5002: once the parent has built its content, a
 * DynMsgSubmit5001 form is inserted for every subtype other than 5022.
 */
package cn.cyrenia.vertify.activity.free.dyn;

import android.content.Context;
import android.widget.ScrollView;

import cn.cyrenia.mcd.util.more.StringUtil;
import cn.cyrenia.mcd.vo.base.FreePageVo;
import cn.cyrenia.mcd.vo.dyn.DynMsgListVo;

/**
 * 留言模板：5021 留言表单+留言列表，5022 留言列表，5023 留言表单
 */
public class SMsgBase extends DynMsgList5002 {

    public SMsgBase(Context context, FreePageVo pageVo, DynMsgListVo itemVo, ScrollView parentScrollView, String timeString) {
        super(context, pageVo, itemVo, parentScrollView);
    }

    @Override
    public void init() {
        super.init();
        // Index 1 assumes the parent added the title as child 0 when data_title is set; with no
        // title the form goes first, at index 0.
        if (itemVo.getSubType() != 5022) {
            // 留言表单放在标题下、列表上方
            addView(new DynMsgSubmit5001(getContext(), pageVo, itemVo.getSys_itemId(), null, itemVo.getItems()),
                    StringUtil.isNotNull(itemVo.getData_title()) ? 1 : 0);
        }
    }
}
