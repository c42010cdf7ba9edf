package cn.cyrenia.mcd.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.cyrenia.mcd.util.PublicUtil;

/**
 * 下拉刷新的listview（头部一行为下拉提示，底部一行为加载更多提示）
 */
public class PullDownListView extends ListView {

	private TextView headTip;// 下拉提示
	private TextView footTip;// 加载更多提示

	private OnRefreshListener onRefreshListener;
	private boolean canRefresh;// 是否可下拉刷新
	private boolean refreshing;// 刷新中
	private boolean pulling;// 下拉中
	private float startY;
	private int refreshHeight = PublicUtil.dip2px(60);// 下拉超过此距离松开后刷新

	public PullDownListView(Context context) {
		this(context, null);
	}

	public PullDownListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		headTip = createTip(context);
		addHeaderView(wrap(context, headTip), null, false);
		footTip = createTip(context);
		addFooterView(wrap(context, footTip), null, false);
	}

	private TextView createTip(Context context) {
		TextView tip = new TextView(context);
		tip.setGravity(Gravity.CENTER);
		tip.setPadding(0, PublicUtil.dip2px(10), 0, PublicUtil.dip2px(10));
		tip.setVisibility(View.GONE);
		return tip;
	}

	private LinearLayout wrap(Context context, View view) {
		LinearLayout layout = new LinearLayout(context);
		layout.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		return layout;
	}

	/**
	 * @param canRefresh 是否可下拉刷新
	 */
	public void setonRefreshListener(OnRefreshListener onRefreshListener, boolean canRefresh) {
		this.onRefreshListener = onRefreshListener;
		this.canRefresh = canRefresh;
	}

	/**
	 * 下拉刷新完成，收起头部
	 */
	public void onHeadRefreshComplete() {
		refreshing = false;
		headTip.setVisibility(View.GONE);
	}

	/**
	 * 根据总数和已加载数显示或隐藏底部的加载更多
	 */
	public void onFootNodata(int total, int loaded) {
		if (loaded < total) {
			footTip.setText("上拉加载更多");
			footTip.setVisibility(View.VISIBLE);
		} else {
			footTip.setVisibility(View.GONE);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			startY = ev.getY();
			pulling = canRefresh && !refreshing && isTop();
			break;
		case MotionEvent.ACTION_MOVE:
			if (pulling && ev.getY() > startY) {
				headTip.setText(ev.getY() - startY > refreshHeight ? "松开加载" : "下拉加载");
				headTip.setVisibility(View.VISIBLE);
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (pulling && ev.getY() - startY > refreshHeight && onRefreshListener != null) {
				refreshing = true;
				headTip.setText("加载中…");
				onRefreshListener.onRefresh();
			} else if (!refreshing) {
				headTip.setVisibility(View.GONE);
			}
			pulling = false;
			break;
		}
		return super.onTouchEvent(ev);
	}

	/**
	 * 列表是否在顶部（头部一行收起时高度为0，不计入可见项）
	 */
	private boolean isTop() {
		return getChildCount() == 0 || getFirstVisiblePosition() <= getHeaderViewsCount()
				&& getChildAt(0).getTop() >= getListPaddingTop();
	}

	public interface OnRefreshListener {
		void onRefresh();
	}
}
