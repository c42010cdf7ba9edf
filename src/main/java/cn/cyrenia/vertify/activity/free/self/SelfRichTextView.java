/*
 * Adds nothing to SelfRichTextViewFree: the constructor passes the context, item and parent
 * ScrollView through unchanged, so both type names build the same view.
 */
package cn.cyrenia.vertify.activity.free.self;

import android.content.Context;
import android.widget.ScrollView;

import cn.cyrenia.mcd.vo.free.SelfDefineItemVo;

/**
 * 自定义富文本，同SelfRichTextViewFree
 */
public class SelfRichTextView extends SelfRichTextViewFree {

    public SelfRichTextView(Context context, SelfDefineItemVo itemVo, ScrollView parentScrollView) {
        super(context, itemVo, parentScrollView);
    }
}
