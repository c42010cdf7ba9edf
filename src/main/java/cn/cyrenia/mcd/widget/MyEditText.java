/*
 * An EditText kept to one line that asks the keyboard for a search action and consumes every Enter
 * key event. The registered listener is called only on every second Enter event, so one press,
 * which arrives as a down and an up event, gives one callback.
 */
package cn.cyrenia.mcd.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

/**
 * @ClassName: MyEditText 
 * @Description: 防止双击键盘
 */
public class MyEditText extends EditText{

	/**
	 * Counts Enter key events since the last callback. It goes from 0 to 1, and the second event
	 * resets it to 0.
	 */
	private int clickCount=0;
	private MyEditTextClickListener listener;
	
	public MyEditTextClickListener getListener() {
		return listener;
	}
	
	public void setListener(MyEditTextClickListener listener) {
		this.listener = listener;
	}

	public MyEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public MyEditText(Context context) {
		super(context);
		init();
	}
	
	public MyEditText(Context context, AttributeSet attrs, int defStyle){
		super(context, attrs, defStyle);
		init();
	}
	
	private void init(){
		this.setSingleLine(true);
		this.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
		this.setOnKeyListener(new OnKeyListener() {
			
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				if(keyCode==KeyEvent.KEYCODE_ENTER)  //修改回车键功能  
	            {  
					// 按下和抬起各触发一次，每两次才回调一次
					clickCount++;
					if (clickCount==2) {
						clickCount = 0;
						if (listener != null) {
							listener.onKeyEnter();
						}
					}
					// Returning true for both the down and the up event keeps the default Enter
					// handling from running.
					return true;  
	            }  
	            return false; 
			}
		});
	}
	
	public interface MyEditTextClickListener{
		public void onKeyEnter();
	}

}
