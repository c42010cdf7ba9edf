/*
 * A horizontal row of tappable day-type tags built from a list of InfoPayDayVo, with one tag
 * highlighted in the colour from HQCHApplication.PERSIONCENTER_TOP_COLOR. initView inflates the
 * layout into this frame and finds the row. initTypeCell rebuilds the row and typeViews together,
 * so each tag's view tag is its index in both typeViews and the list. A click on a tag that isn't
 * already selected restyles the row through setSelectPos and passes the matching item to the
 * listener.
 */
package cn.cyrenia.mcd.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cyrenia.ckj11222531.HQCHApplication;
import cn.cyrenia.ckj11222531.R;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.util.PublicUtil;
import cn.cyrenia.mcd.vo.inforelease.InfoPayDayVo;

import java.util.ArrayList;

public class PayReadDayPayWidget extends FrameLayout{
	private LayoutInflater inflater;
	private LinearLayout titleLayout;
	private Context context;
	
	private ArrayList<TextView> typeViews = new ArrayList<TextView>();//tag的集合
	
	private int selectedTextColor = Color.BLACK;
	/**
	 * Index of the highlighted tag, -1 before any selection. Any value outside the tag range
	 * leaves every tag unhighlighted.
	 */
	private int selectedPos = -1;
	
	private OnInfoDayTypeChangeListener dayTypeListener;
	
	private int topColor;
	
	public PayReadDayPayWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		this.initView(context);
	}

	public PayReadDayPayWidget(Context context) {
		super(context);
		this.context = context;
		this.initView(context);
	}
	
	private void initView(Context context){
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		LayoutInflater.from(context).inflate(R.layout.info_type_day_wigdet, this, true);
		this.titleLayout = this.findViewById(R.id.infonew_title_ll_root);
		topColor = FunctionPublic.convertColor(HQCHApplication.PERSIONCENTER_TOP_COLOR);
	}
	
	public void initTypeCell(int selected, final ArrayList<InfoPayDayVo> payDayVos){
		selectedTextColor = topColor;
		
		// Old tags are removed from both the row and typeViews so indices restart at 0. A null
		// list leaves an empty row and skips setSelectPos.
		titleLayout.removeAllViews();
		if (typeViews != null) {
			typeViews.clear();
		}
		if (payDayVos == null) {
			return;
		}
		TextView tag;
		int tagPadding = PublicUtil.dip2px(10);
		int tagMargin = PublicUtil.dip2px(2);
		LinearLayout.LayoutParams params = null;
		for (int i = 0; i < payDayVos.size(); i++) {
			tag = new TextView(context);
			tag.setText(payDayVos.get(i).getPayTimeTypeStr());
			tag.setTextColor(Color.BLACK);
			GradientDrawable shapeBg = PublicUtil.getShapeBg(Color.LTGRAY,Color.WHITE,PublicUtil.dip2px(3),PublicUtil.dip2px(1));
			tag.setBackground(shapeBg);
			
			
			tag.setGravity(Gravity.CENTER);
			tag.setTextSize(12);
			
			tag.setTag(i);
			typeViews.add(tag);
			params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, PublicUtil.dip2px(27));
			params.setMargins(tagMargin, 0, tagMargin, 0);
			tag.setPadding(tagPadding, 0,tagPadding , 0);
			this.titleLayout.addView(tag, params);
			
			tag.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// The view tag is this tag's index, set when it was built, so it indexes the
					// payDayVos list captured by this call.
					int pos = (Integer)v.getTag();
					// Tapping the tag that is already selected does nothing and sends no callback.
					if (selectedPos != pos) {
						setSelectPos(pos);
						if (dayTypeListener != null) {
							dayTypeListener.onDayTypeChange(payDayVos.get(pos));
						}
					}
					
				}
			});
		}
		// Selecting here does not call the listener; only clicks do.
		setSelectPos(selected);
	}

	
	/**
	 * Restyles every tag. The one at pos gets a topColor shape and topColor text, and the rest get
	 * the light grey shape and black text.
	 */
	public void setSelectPos(int pos){
		System.out.println(">>>设置选中>>"+pos);
			selectedPos = pos;
			for (int i = 0; i < typeViews.size(); i++) {
				if (i == pos) {
					GradientDrawable shapeBg = PublicUtil.getShapeBg(topColor,Color.WHITE,PublicUtil.dip2px(3),PublicUtil.dip2px(1));
					typeViews.get(i).setBackground(shapeBg);
					typeViews.get(i).setTextColor(selectedTextColor);
				}else{
					GradientDrawable shapeBg = PublicUtil.getShapeBg(Color.LTGRAY,Color.WHITE,PublicUtil.dip2px(3),PublicUtil.dip2px(1));
					typeViews.get(i).setTextColor(Color.BLACK);
					typeViews.get(i).setBackground(shapeBg);
				}
			}
		
	}
	
	public void setOnInfoDayTypeChangeListener(OnInfoDayTypeChangeListener dayTypeListener){
		this.dayTypeListener = dayTypeListener;
	}
	
	public interface OnInfoDayTypeChangeListener{
		public void onDayTypeChange(InfoPayDayVo infoPayDayVo);
	}
	
}
