/*
 * Vertical list of tappable rows built once from the list entries. Each row has an optional square
 * picture on the left, then a column with a styled one-line title and an optional two-line text.
 * Tapping a row navigates through the main activity's pageGroup to the next page set on that row's
 * entry, using this page's id as the origin. Title styling is shared from the parent item, while
 * the content and target page come from each entry.
 */
package cn.cyrenia.vertify.activity.free.typelist;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.cyrenia.ckj11222531.HQCHApplication;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.util.PublicUtil;
import cn.cyrenia.mcd.util.more.StringUtil;
import cn.cyrenia.mcd.vo.base.FreePageVo;
import cn.cyrenia.mcd.vo.free.SelfListViewItem2Vo;
import cn.cyrenia.mcd.vo.free.SelfListViewItemVo;
import cn.cyrenia.mcd.widget.RemoteImageView;
import cn.cyrenia.vertify.activity.ISelfView;

import java.util.ArrayList;

/**
 * 自定义列表：每行图片、标题、文字，点击进入该行的下一页
 */
public class SelfListView4001 extends LinearLayout implements ISelfView {
    private Context context;
    private FreePageVo pageVo;
    private SelfListViewItemVo itemVo;
    private ArrayList<SelfListViewItem2Vo> list;

    public SelfListView4001(Context context, FreePageVo pageVo, SelfListViewItemVo itemVo, ArrayList<SelfListViewItem2Vo> list, ScrollView parentScrollView) {
        super(context);
        this.context = context;
        this.pageVo = pageVo;
        this.itemVo = itemVo;
        this.list = list;
        // Orientation and background are set before init, so the rows built there stack
        // vertically.
        setOrientation(VERTICAL);
        FunctionPublic.setBackground(this, itemVo.getStyle_bgType(), itemVo.getStyle_bgPic(), itemVo.getStyle_bgColor());
        init();
    }

    @Override
    public void init() {
        // 8 dp of padding around each row, reused as the gap between the picture and the text.
        int padding = PublicUtil.dip2px(8);
        for (final SelfListViewItem2Vo item2Vo : list) {
            LinearLayout row = new LinearLayout(context);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(padding, padding, padding, padding);

            // Rows with no picture start their text at the left padding.
            if (StringUtil.isNotNull(item2Vo.getData_pic())) {
                RemoteImageView imageView = new RemoteImageView(context);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setImageUrl(item2Vo.getData_pic());
                // A fixed 60×60 dp square, cropped to fill.
                LayoutParams picParams = new LayoutParams(PublicUtil.dip2px(60), PublicUtil.dip2px(60));
                picParams.rightMargin = padding;
                row.addView(imageView, picParams);
            }

            LinearLayout textLayout = new LinearLayout(context);
            textLayout.setOrientation(VERTICAL);
            TextView titleView = new TextView(context);
            FunctionPublic.setTextStyle(titleView, item2Vo.getData_title(), itemVo.getStyle_textSize(), itemVo.getStyle_textColor(), itemVo.getStyle_textBold());
            titleView.setMaxLines(1);
            textLayout.addView(titleView);
            // The body line is added only when the entry has text, so a row may show just its
            // title.
            if (StringUtil.isNotNull(item2Vo.getData_text())) {
                TextView textView = new TextView(context);
                textView.setText(item2Vo.getData_text());
                textView.setMaxLines(2);
                textLayout.addView(textView);
            }
            // Width 0 with weight 1 gives the text column all the row width the picture leaves.
            row.addView(textLayout, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

            row.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // item2Vo is final, so each row opens its own entry's target; the origin is
                    // the page that holds this view.
                    HQCHApplication.mainActivity.pageGroup.goNextPage(pageVo.getSys_pageID(), item2Vo.getnPageId(), true, item2Vo.getnPageType(), item2Vo.getnPageModuleType());
                }
            });
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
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
