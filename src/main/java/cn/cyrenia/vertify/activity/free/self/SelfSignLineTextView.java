/*
 * Shows the item's text on a single line with the item's size, colour and weight. The constructor
 * applies the configured background, but init then sets a transparent background colour, so that
 * background is not what finally shows.
 */
package cn.cyrenia.vertify.activity.free.self;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.vo.free.SelfDefineItemVo;
import cn.cyrenia.vertify.activity.ISelfView;

/**
 * 单行文本
 */
public class SelfSignLineTextView extends TextView implements ISelfView{
	private Context context;
	private SelfDefineItemVo itemVo;
	
	public SelfSignLineTextView(Context context,SelfDefineItemVo itemVo) {
		super(context);
		this.itemVo = itemVo;
		this.context = context;
		FunctionPublic.setBackground(this,itemVo.getStyle_bgType(), itemVo.getStyle_bgPic(), itemVo.getStyle_bgColor());
		init();
	}

	@Override
	public void init() {
		FunctionPublic.setTextStyle(this, itemVo.getStyle_textSize(), itemVo.getStyle_textColor(), itemVo.getStyle_textBold());
		
		this.setBackgroundColor(Color.TRANSPARENT);
		setText(itemVo.getData_text());
		// 0 is left, 1 centre and 2 right, with left and right also centred vertically; other
		// values keep the default gravity.
		switch (FunctionPublic.str2int(itemVo.getStyle_textAlign())) {
		case 0:
			setGravity(Gravity.CENTER_VERTICAL|Gravity.LEFT);
			break;
		case 1:
			setGravity(Gravity.CENTER);
			break;
		case 2:
			setGravity(Gravity.CENTER_VERTICAL|Gravity.RIGHT);
			break;
		default:
			break;
		}
		
		// Limits the view to one line; any longer text is not shown in full.
		setMaxLines(1);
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
