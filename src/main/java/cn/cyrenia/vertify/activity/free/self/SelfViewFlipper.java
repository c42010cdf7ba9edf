/*
 * News ticker on a ViewFlipper: each gallery entry's title becomes a one-line text child styled
 * from the item. The flipper fades from one line to the next every three seconds and starts on its
 * own.
 */
package cn.cyrenia.vertify.activity.free.self;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.ViewFlipper;

import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.vo.free.SelfDefineItemVo;
import cn.cyrenia.mcd.vo.free.selfViewBannerItemVo;
import cn.cyrenia.vertify.activity.ISelfView;

/**
 * 自定义滚动播报：各条文字轮流显示
 */
public class SelfViewFlipper extends ViewFlipper implements ISelfView {
    private Context context;
    private SelfDefineItemVo itemVo;

    public SelfViewFlipper(Context context, SelfDefineItemVo itemVo) {
        super(context);
        this.context = context;
        this.itemVo = itemVo;
        FunctionPublic.setBackground(this, itemVo.getStyle_bgType(), itemVo.getStyle_bgPic(), itemVo.getStyle_bgColor());
        init();
    }

    @Override
    public void init() {
        // A null gallery list leaves the flipper with no children, but the animations and timing
        // are still set.
        if (itemVo.getGalleryList() != null) {
            for (selfViewBannerItemVo bannerItemVo : itemVo.getGalleryList()) {
                TextView textView = new TextView(context);
                // The style comes from the parent item and the text from each entry, so all lines
                // look the same.
                FunctionPublic.setTextStyle(textView, bannerItemVo.getTitle(), itemVo.getStyle_textSize(), itemVo.getStyle_textColor(), itemVo.getStyle_textBold());
                textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                textView.setMaxLines(1);
                addView(textView);
            }
        }
        setInAnimation(context, android.R.anim.fade_in);
        setOutAnimation(context, android.R.anim.fade_out);
        // 3000 ms per line, so five entries take 15 s for a full round.
        setFlipInterval(3000);
        setAutoStart(true);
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
