/*
 * A button styled from its item data; when tapped it navigates to the page configured on the item.
 */
package cn.cyrenia.vertify.activity.free.self;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;

import cn.cyrenia.ckj11222531.HQCHApplication;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.vo.base.FreePageVo;
import cn.cyrenia.mcd.vo.free.SelfDefineItemVo;
import cn.cyrenia.vertify.activity.ISelfView;

/**
 * 自定义按钮，点击进入下一页
 */
public class SelfButtonView extends Button implements ISelfView {
    private SelfDefineItemVo itemVo;
    private FreePageVo pageVo;

    public SelfButtonView(Context context, SelfDefineItemVo itemVo, FreePageVo pageVo) {
        super(context);
        this.itemVo = itemVo;
        this.pageVo = pageVo;
        FunctionPublic.setBackground(this, itemVo.getStyle_bgType(), itemVo.getStyle_bgPic(), itemVo.getStyle_bgColor());
        init();
    }

    @Override
    public void init() {
        // setTextStyle applies the item's text, size, colour and bold flag in one call.
        FunctionPublic.setTextStyle(this, itemVo.getData_text(), itemVo.getStyle_textSize(), itemVo.getStyle_textColor(), itemVo.getStyle_textBold());
        setGravity(Gravity.CENTER);
        // Zero padding lets the text centre within the full area of the configured background.
        setPadding(0, 0, 0, 0);

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigation goes through the shared pageGroup of the application's main activity.
                // It passes the current page id as the origin, then the item's next page id, type
                // and module type.
                HQCHApplication.mainActivity.pageGroup.goNextPage(pageVo.getSys_pageID(), itemVo.getnPageId(), true, itemVo.getnPageType(), itemVo.getnPageModuleType());
            }
        });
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
