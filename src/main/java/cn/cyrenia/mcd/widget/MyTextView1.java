/*
 * A TextView that shrinks its text size until the text's measured height fits the view height. It
 * redoes this when the text changes or the width changes. Trial sizes are measured on a private
 * copy of the view's paint, so the shown text changes only when the final size is applied.
 */
package cn.cyrenia.mcd.widget;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

public class MyTextView1 extends TextView {

	private Paint paint;

	private float maxTextSize;

	private float minTextSize;

	public MyTextView1(Context context) {
		super(context);
		initPaint();
	}

	public MyTextView1(Context context, AttributeSet attrs) {
		super(context, attrs);
		initPaint();
	}

	private void initPaint() {
		paint = new Paint();
		paint.set(getPaint());

		maxTextSize = 200;
		minTextSize = 1;

	}

	private void fitText(String text, int availableWidth, int availableHeight) {
		if (availableWidth <= 0)
			return;

		int possibleWidth = availableWidth - getPaddingLeft()
				- getPaddingRight();

		float trySize = maxTextSize;
		paint.setTextSize(trySize);
		
		Rect mBounds = new Rect();
		paint.getTextBounds(text, 0, text.length(), mBounds);

		// 从最大字号逐步缩小，直到文字高度不超过可用高度
		while ((trySize > minTextSize) && (mBounds.height() > availableHeight)) {
			trySize -= 1;
			if (trySize <= minTextSize) {
				trySize = minTextSize;
				break;
			}
			paint.setTextSize(trySize);
			paint.getTextBounds(text, 0, text.length(), mBounds);
		}

		setTextSize(TypedValue.COMPLEX_UNIT_PX, trySize);
	}

	@Override
	protected void onTextChanged(final CharSequence text, final int start,
			final int before, final int after) {
		// Before layout getWidth() is 0, so fitText returns without changing the size.
		fitText(text.toString(), getWidth(), getHeight());
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		if (w != oldw) {
			fitText(getText().toString(), w, h);
		}
	}

	public float getMinTextSize() {
		return minTextSize;
	}

	public void setMinTextSize(int minTextSize) {
		this.minTextSize = minTextSize;
	}

	public float getMaxTextSize() {
		return maxTextSize;
	}

	public void setMaxTextSize(int maxTextSize) {
		this.maxTextSize = maxTextSize;
	}

}
