/*
 * A LinearLayout that reports each size change to an optional listener, passing the new and old
 * width and height. Measuring and layout are left entirely to the base class.
 */
package cn.cyrenia.mcd.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class MyResizeLinearLayout extends LinearLayout{

	private OnResizeListener resizeListener;
	
	/**
	 * @param onResizeListener The onResizeListener to set.
	 */
	public void setOnResizeListener(OnResizeListener onResizeListener) {
		this.resizeListener = onResizeListener;
	}

	public MyResizeLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyResizeLinearLayout(Context context) {
		super(context);
	}
	
	public interface OnResizeListener{
		public void OnResize(int w, int h, int oldw, int oldh); 
	}
	
	/**
	 * Calls super first so the base class has recorded the new size before the listener sees it.
	 * With no listener set, the change is just ignored.
	 */
	@Override 
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {  
	    super.onSizeChanged(w, h, oldw, oldh);  
	    if (resizeListener != null) {  
	    	resizeListener.OnResize(w, h, oldw, oldh);  
	    }  
	}  

	@Override 
	protected void onLayout(boolean changed, int l, int t, int r, int b) {  
		super.onLayout(changed, l, t, r, b);  
	} 
	
	@Override 
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {  
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);  
	}  

	
}
