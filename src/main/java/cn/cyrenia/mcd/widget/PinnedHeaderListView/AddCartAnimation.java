/*
 * Flies a dot image from a source view to a cart view along a parabola inside a RelativeLayout,
 * then removes it. The dot starts at the source's window position, converted to the root's
 * margins. A ValueAnimator with a custom PointF evaluator produces translation offsets from that
 * start. An end listener removes the dot from the root.
 */
package cn.cyrenia.mcd.widget.PinnedHeaderListView;

import android.animation.Animator;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PointF;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.cyrenia.ckj11222531.R;

public class AddCartAnimation {

	/**
	 * @param ivPosComeFrom   这个是 开始动画的 起始位置， 根据自己需要设置
	 * @param mCart               动画结束后的 在 右上角的购物车位置
	 * @param context
	 * @param mRoot                这是 本方法所加入的 根布局
	 * @param duration     动画时长参数，实际时长为 duration*500 毫秒
	 */
	public static void AddToCart(final ImageView ivPosComeFrom, final View mCart,
                                 Context context, final RelativeLayout mRoot,
                                 int duration) {
		final ImageView goodsImg = new ImageView(context);// 创建一个imageview对象，之后用于 初始化动画图片
		// The dot is sized like the source view, so the source must already be laid out, or it
		// gets zero width and height.
		RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams(ivPosComeFrom.getWidth(), ivPosComeFrom.getHeight());
		goodsImg.setImageResource(R.drawable.buy_dot);// 设置默认图片
		int[] parentLocation = new int[2];
		mRoot.getLocationInWindow(parentLocation);
		int startLoc[] = new int[2];// 一个整型数组，用来存储按钮的在窗口的X、Y坐标
		ivPosComeFrom.getLocationInWindow(startLoc);
		int endLoc[] = new int[2];// 一个整型数组，用来存储mCart的在窗口的X、Y坐标
		mCart.getLocationInWindow(endLoc);
		
		// Window coordinates minus the root's window origin and padding give margins that place
		// the dot exactly over the source view.
		params.leftMargin=startLoc[0]- parentLocation[0]-mRoot.getPaddingLeft();
		params.topMargin=startLoc[1]-parentLocation[1]-mRoot.getPaddingTop();
		
		mRoot.addView(goodsImg, params);// 把图片的布局对象，加入到整个布局中
		// Horizontal distance between the two views' centres, divided by duration, gives the x
		// speed per time unit. duration must be non-zero because the integer sum is divided by it.
		final float toX= (endLoc[0]-startLoc[0]+mCart.getWidth() / 2 - ivPosComeFrom.getWidth()/2)/duration;
		final int toY=endLoc[1]-startLoc[1];
		// 定义贝塞尔曲线， 加速度 斜率 ，a 抛物线的弯曲程度
		final float a;
	       
		float b=duration;
		if(toX>0){
			// a is chosen so y reaches toY when time is 1. For example, duration 2, distance 300
			// gives toX 150; with toY 400, a = (400+300)/4*2 = 350 and y(1) = 350*4/2-300 = 400.
			a = ((float)toY + toX*b)/b/b * 2;
		}else{
			a = ((float)toY - toX*b)/b/b * 2;
		}
		ValueAnimator valueAnimator = new ValueAnimator();
		// The duration is 500 ms per unit of the duration argument.
		valueAnimator.setDuration(duration * 1000 / 2);
		// A single object value is enough because the evaluator ignores the start and end values
		// and computes each point from the fraction alone.
		valueAnimator.setObjectValues(new PointF(0, 0));
		valueAnimator.setEvaluator(new TypeEvaluator<PointF>() {
			@Override
			public PointF evaluate(float time, PointF startValue, PointF endValue) {
				// 贝塞尔变换器， 根据时间及百分比，调整 x ，y的坐标
				return interpolate(time, startValue, endValue);
			}

			public PointF interpolate(float time, PointF startValue,
									  PointF endValue) {

				PointF pointF = new PointF();
				// x grows linearly to toX*b, about the centre-to-centre distance, at fraction 1.
				pointF.x =toX*time*b;
				if(toX>0){
					// The negative linear term first lifts the dot (negative y is up) before the
					// quadratic term pulls it down to toY. With the numbers above, at fraction
					// 0.25, y = 43.75-75 = -31.25.
					pointF.y =(a*(b*time)*(b*time))/2-(toX*time*b);
					}else{
						pointF.y =(a*(b*time)*(b*time))/2+(toX*time*b);
					}
				
				return pointF;
			}
		});
		valueAnimator.start();
		valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				PointF pointF = (PointF) animation.getAnimatedValue();
				
				// Translations are offsets from the margins set above, so the point (0,0) is the
				// source position.
				goodsImg.setTranslationX(pointF.x);
				goodsImg.setTranslationY(pointF.y);
			}
		});
		valueAnimator.addListener(new ValueAnimator.AnimatorListener() {

			@Override
			public void onAnimationStart(Animator animation) {

			}
   
			@Override
			public void onAnimationEnd(Animator animation) {

				// The dot is detached from the root once the flight finishes.
				mRoot.removeView(goodsImg);
			}

			@Override
			public void onAnimationCancel(Animator animation) {

			}

			@Override
			public void onAnimationRepeat(Animator animation) {

			}
		});
	}

}
