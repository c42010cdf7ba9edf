/*
 * Draws letter headers above a RecyclerView whose rows are grouped by first letter. The letters
 * are read straight from the static FriendFragment.rosterList, so the adapter's positions must
 * match that list's order and size. getItemOffsets reserves space above the first item of each
 * group, and onDraw fills a band there and draws the letter. Both rely on isFirstOfGroup comparing
 * neighbouring letters.
 */
package cn.cyrenia.mcd.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextPaint;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import cn.cyrenia.ckj11222531.R;
import cn.cyrenia.vertify.activity.xmpp.xf.FriendFragment;

public class StickyDecoration extends RecyclerView.ItemDecoration {

    private TextPaint textPaint;
    private Paint dividerPaint;

    // group高度
    private int groupHeaderHeight;
    private int screenWidth;

    public StickyDecoration(Context context) {

        final Resources res = context.getResources();
        WindowManager manager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        Display display = manager.getDefaultDisplay();
        // Raw pixel width of the default display, compared with exact values below to pick the
        // text size and offsets. Any other width, such as 720, gets the smallest size.
        screenWidth = display.getWidth();

        dividerPaint = new Paint();
        dividerPaint.setColor(res.getColor(R.drawable.ground_color));
        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);

        if (screenWidth == 1440||screenWidth == 1536) {
            // QHD 分辨率 (1440 x 2560)
            textPaint.setTextSize(40);
        } else if (screenWidth == 1080) {
            // FHD 分辨率(1080 x 1920)
            textPaint.setTextSize(30);
        } else {
            // 其他（默认）
            textPaint.setTextSize(20);
        }

        textPaint.setColor(Color.BLACK);

        // Height of the band drawn above each group's first item, taken from the top dimension.
        groupHeaderHeight = res.getDimensionPixelSize(R.dimen.top);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the first item of each group gets a top gap, half the header height; a 100 px
        // header gives 50 px, and every other item gets none.
        super.getItemOffsets(outRect, view, parent, state);
        // 获得当前View的position，判断是否绘制。
        if (isFirstOfGroup(parent.getChildPosition(view))) {
            // 如果是第一个，就留出高度
            outRect.top = groupHeaderHeight / 2;
        } else {
            outRect.top = 0;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        // 画分割线
        float dividerleft = parent.getPaddingLeft();// padding属性
        float dividerRight = parent.getWidth() - parent.getPaddingRight();

        int childCount = parent.getChildCount();// 一屏有多少条目
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildPosition(child);
            // RecyclerView positions index rosterList directly, and the letter is fetched for
            // every visible child even when no header is drawn.
            String letter = FriendFragment.rosterList.get(position).getFirstLetter();

            if (isFirstOfGroup(position)) {
                float dividerTop, dividerBottom;
                // The band spans the full header height and ends at the child's top edge.
                dividerTop = child.getTop() - groupHeaderHeight;
                dividerBottom = child.getTop();
                c.drawRect(dividerleft, dividerTop, dividerRight, dividerBottom, dividerPaint);

                // The letter's left inset and its distance above the child share one offset chosen
                // by screen width: 30 px for 1440 or 1536, 23 px for 1080, and 15 px otherwise.
                if (screenWidth == 1440||screenWidth == 1536) {
                    c.drawText(letter, dividerleft + 30, child.getTop() - 30, textPaint);
                } else if (screenWidth == 1080) {
                    c.drawText(letter, dividerleft + 23, child.getTop() - 23, textPaint);
                } else {
                    c.drawText(letter, dividerleft + 15, child.getTop() - 15, textPaint);
                }



            }
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);

        // 第一个有效的itemPosition
        int firstVisiblePosition = ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition();
        float x = parent.getPaddingLeft();
        float width = parent.getWidth();
        float height = parent.getPaddingRight();

    }

    /**
     * 判断pos位置的ItemView是否第组中的第一个 如果是分组中的第一个，则显示title
     */
    private boolean isFirstOfGroup(int pos) {
        // Position 0 always starts a group. Any other position starts one when its first letter
        // differs from the previous entry's: "A" after "A" gives false, and "B" after "A" gives
        // true.
        if (pos == 0) {
            return true;
        } else {
            // 获取字符串
            String preChar = FriendFragment.rosterList.get(pos - 1).getFirstLetter();
            String curChar = FriendFragment.rosterList.get(pos).getFirstLetter();
            return !preChar.equals(curChar);
        }
    }
}
