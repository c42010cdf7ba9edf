/*
 * Frames the item's text inside an InnerScrollView that is given the enclosing ScrollView, which
 * the field comment says is used to settle scroll conflicts. Background, opacity, text size,
 * colour, weight and alignment all come from the item; the constructor sets the background and its
 * alpha, then init builds the child views.
 */
package cn.cyrenia.vertify.activity.free.self;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.vo.free.SelfDefineItemVo;
import cn.cyrenia.mcd.widget.InnerScrollView;
import cn.cyrenia.vertify.activity.ISelfView;

/**
 * 多行文本
 */
public class SelfMultLineTextView extends FrameLayout implements ISelfView{
	private Context context;
	private SelfDefineItemVo itemVo;
	private ScrollView parentScrollView;			//父ScrollView，解决滑动冲突用
	
	private InnerScrollView scrollView;
	private TextView textView;
	
	public SelfMultLineTextView(Context context,SelfDefineItemVo itemVo,ScrollView parentScrollView) {
		super(context);
		this.itemVo = itemVo;
		this.context = context;
		this.parentScrollView = parentScrollView;
		
			FunctionPublic.setBackground(this,itemVo.getStyle_bgType(), itemVo.getStyle_bgPic(), itemVo.getStyle_bgColor());
			if(getBackground() != null){
				// Alpha is a percentage scaled to 0–255 with integer division, e.g. "50" gives
				// 50*255/100 = 127.
				getBackground().setAlpha(FunctionPublic.str2int(itemVo.getStyle_bgAlpha())*255/100);
			}
		
		init();
	}

	@Override
	public void init() {
		LayoutParams params = new LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.FILL_PARENT);
		textView = new TextView(context);
		// Adds 1 pixel to every line and then multiplies the line height by 1.4.
		textView.setLineSpacing(1, 1.4f);
		
		scrollView = new InnerScrollView(context,parentScrollView);
		scrollView.setFadingEdgeLength(0);
		scrollView.setVerticalScrollBarEnabled(false);//隐藏滚动条
		scrollView.setHorizontalScrollBarEnabled(false);//隐藏滚动条
		// Keeps the text itself transparent so the frame's background shows through.
		textView.setBackgroundColor(Color.TRANSPARENT);
		
		// Applies the background a second time, now passing the alpha string along with the other
		// values.
		FunctionPublic.setBackground(this,itemVo.getStyle_bgType(), itemVo.getStyle_bgPic(), itemVo.getStyle_bgColor(),itemVo.getStyle_bgAlpha());
		
		textView.setText(itemVo.getData_text());
		FunctionPublic.setTextStyle(textView, itemVo.getStyle_textSize(), itemVo.getStyle_textColor(), itemVo.getStyle_textBold());
		
		// 0 is left, 1 centre and 2 right; any other value keeps the TextView's default gravity.
		switch (FunctionPublic.str2int(itemVo.getStyle_textAlign())) {
		case 0:
			textView.setGravity(Gravity.LEFT);
			break;
		case 1:
			textView.setGravity(Gravity.CENTER);
			break;
		case 2:
			textView.setGravity(Gravity.RIGHT);
			break;
		default:
			break;
		}
		
		// Text fills the scroll view, and the scroll view is the frame's single child.
		scrollView.addView(textView, params);
		addView(scrollView);
	}

	@Override
	public boolean isOnMethod() {
		return false;
	}
	
	@Override
	public void onDestroy() {

	}

	@Override
	public void onResume() {

	}

	@Override
	public void onPause() {

	}

}
