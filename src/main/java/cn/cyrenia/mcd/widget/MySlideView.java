/*
 * Draws a vertical strip of index letters taken from FriendFragment.pinyinList and lets the user
 * pick one by touching or sliding. The strip height is split into equal cells, one per list entry.
 * A touch turns its y coordinate into a 1-based selectedIndex and calls invalidate. onDraw then
 * paints that entry red and reports its letter to the listener. Lifting the finger clears the
 * selection and reports the last letter again with flag true.
 */
package cn.cyrenia.mcd.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import cn.cyrenia.ckj11222531.R;
import cn.cyrenia.vertify.activity.xmpp.xf.FriendFragment;

/**
 *自定义联系人快速查找控件 
 */
public class MySlideView extends View {

	// 手指按下是屏幕的Y坐标值
	private int downY;

	// 手指滑动时Y轴的坐标值
	private int moveY;

	// 标记用户是否移动了手指
	private boolean moved;

	// 控件的宽度
	private int viewWidth;

	// 控件的高度
	private int viewHeight;

	// 滑动后选中项的索引。初始状态没有选中。
	private int selectedIndex;

	// 控件的可以移动最小距离。
	private int touchSlop;

	// 右侧栏的画笔
	private Paint paint;
	
	// 存放当前高度
	private int cellHeight;

	
	// TextView显示方法接口
	private onTouchListener listener;
	
	// 当前选择的字母
	private String currentLetter;
	
	/**
	 * Colour of the full-size background rectangle. initPaint and every touch branch set it to
	 * R.color.transparent.
	 */
	private int bgColor;
	
	public void setListener(onTouchListener listener) {
		this.listener = listener;
	}

	// 测试字体的规则
	private Rect textBounds;

	// 重写三个构造方法
	public MySlideView(Context context) {
		this(context, null);
	}

	public MySlideView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public MySlideView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);

		// 初始化画笔
		initPaint();
		// 实例化touchSlop
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

	}

	private void initPaint() {
		paint = new Paint();

		// 设置抗锯齿
		paint.setAntiAlias(true);

		textBounds = new Rect();
		
		bgColor = getResources().getColor(R.color.transparent);

	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// 画控件背景，默认的 背景色为黑色，这里设置透明
		paint.setColor(bgColor);
		
		// Here cellHeight is the running top of the current cell, growing by one cell per entry.
		// Text is centred horizontally, and its baseline sits at the cell top plus half of (cell
		// height + text height). For example, viewHeight 540 with 27 entries gives 20px cells, so
		// a 14px-tall letter in the third cell has its baseline at 40 + 17 = 57.
		cellHeight=0;

		canvas.drawRect(0, 0, viewWidth, viewHeight, paint);

		WindowManager manager = (WindowManager) getContext()
				.getSystemService(Context.WINDOW_SERVICE);
		Display display = manager.getDefaultDisplay();
		// Text size depends on the raw screen width, not on the view size.
		int screenWidth = display.getWidth();
		// 画文字
		for (int i = 0; i < FriendFragment.pinyinList.size(); i++) {
			// 获取当前文字
			String currentTextValue = FriendFragment.pinyinList.get(i);

			// 选中项的颜色设置为红色，其余默认为黑色
			if (i == selectedIndex - 1) {
				// selectedIndex is 1-based with 0 meaning none, so entry i is highlighted when
				// selectedIndex is i + 1. The listener is told on each such redraw with flag
				// false, since the finger is still down.
				paint.setColor(getResources().getColor(R.color.red));
				
				currentLetter = FriendFragment.pinyinList.get(i);
				//更新当前listView的状态TextView显示文本
				listener.showTextView(currentLetter,false);

			} else {
				paint.setColor(getResources().getColor(R.color.black));
			}
			
			// Widths of 1440 and above get 40px text and exactly 1080 gets 30px. Every other
			// width, including those between 1080 and 1440, gets 20px.
			if (screenWidth  == 1440||screenWidth  == 1536||screenWidth>1440) {
				paint.setTextSize(40f);
			}else if (screenWidth  == 1080) {
				paint.setTextSize(30f);
			}else {
				paint.setTextSize(20f);
			}
			
			
			// 得到字符串的高、宽 权限
			paint.getTextBounds(currentTextValue, 0,
					currentTextValue.length(), textBounds);

			// 画出内容，剧中显示
			canvas.drawText(currentTextValue,
					(viewWidth - textBounds.width()) * 1 / 2, cellHeight
							+ (viewHeight / FriendFragment.pinyinList.size() + textBounds.height()) / 2, paint);

			// 累加每一项的高度。
			cellHeight += viewHeight / FriendFragment.pinyinList.size();
		}
	}

	/**
	 * Sees each event before onTouchEvent, because super.dispatchTouchEvent passes it on. It
	 * records the down position and sets moved once the finger has travelled more than touchSlop
	 * pixels vertically, so moved is already current when onTouchEvent reads it.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// 首先获取手指的行为
		final int action = ev.getAction();

		// 获取View的垂直坐标。
		final int y = (int) ev.getY();

		switch (action) {
		case MotionEvent.ACTION_DOWN:
			downY = y;
			moved = false;
			
			break;
		case MotionEvent.ACTION_MOVE:
			moveY = y;

			// 当移动的Y坐标大于某个距离。
			if (Math.abs(moveY - downY) > touchSlop) {
				moved = true;
			}
			break;

		}
		// 子元素、父类的组合事件。
		return super.dispatchTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		final int action = event.getAction();
		final int y = (int) event.getY();
		switch (action) {

		// 手指点击
		case MotionEvent.ACTION_DOWN:
			bgColor=getResources().getColor(R.color.transparent);
			
			cellHeight = viewHeight / FriendFragment.pinyinList.size();
			
			// Integer division maps y to a cell. With 20px cells, y = 45 gives 45 / 20 + 1 = 3,
			// which highlights entry 2.
			selectedIndex = y / (viewHeight / FriendFragment.pinyinList.size()) + 1;
		
			invalidate();
			
			break;
		// 手指移动
		case MotionEvent.ACTION_MOVE:
			// Small jitter after the down event is ignored until moved is true, so a tap keeps the
			// cell chosen on down.
			if (moved) {
				
				bgColor=getResources().getColor(R.color.transparent);
				
				cellHeight = viewHeight / FriendFragment.pinyinList.size();
				
				selectedIndex = y / (viewHeight / FriendFragment.pinyinList
						.size()) +1;
			
				invalidate();
			}
			
			break;
		// 手指抬起	
		case MotionEvent.ACTION_UP:
			bgColor=getResources().getColor(R.color.transparent);
			
			cellHeight = viewHeight / FriendFragment.pinyinList.size();
			
			// Setting 0 clears the highlight on the next draw. currentLetter still holds the last
			// highlighted letter, or null if none was drawn yet, and goes to the listener with
			// flag true.
			selectedIndex = 0;
			
			invalidate();
			
			listener.showTextView(currentLetter,true);
			
			break;

		default:
			break;
		}
		// Returns true for every action so the view keeps receiving the move and up events of the
		// same gesture.
		return true;
	}
 

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// 获取宽度信息
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);

		// 设置的宽度信息
		int width = MeasureSpec.getSize(widthMeasureSpec);

		int heightMode = MeasureSpec.getMode(heightMeasureSpec);

		int height = MeasureSpec.getSize(heightMeasureSpec);

		// Without an exact size the view takes half of what is offered, so AT_MOST 800 becomes
		// 400. The result is cached in viewWidth and viewHeight for drawing and hit testing.
		if (widthMode != MeasureSpec.EXACTLY) {
			width = width * 1 / 2;
		}

		if (heightMode != MeasureSpec.EXACTLY) {
			height = height * 1 / 2;
		}

		viewWidth = width;
		viewHeight = height;

		cellHeight = viewHeight / FriendFragment.pinyinList.size();
		
		setMeasuredDimension(width, height);
	}

	@Override
	public void onWindowVisibilityChanged(int visibility) {
		super.onWindowVisibilityChanged(visibility);
		if (visibility != View.VISIBLE) {
			cellHeight = viewHeight / FriendFragment.pinyinList.size();
		}

	}
	
	public interface onTouchListener {
		/**
		 * 动态改变首字母的显示
		 * @param pinyin 汉字拼音
		 * @param flag 判断是否手指从View上抬起
		 */
		void showTextView(String pinyin, boolean flag);
	}
}
