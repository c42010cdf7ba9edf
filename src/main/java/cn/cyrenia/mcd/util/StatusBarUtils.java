/*
 * Lets an activity's content draw under a transparent or translucent status bar, then fills the
 * status bar area with a color or drawable. An instance is configured through with() and the
 * chained setters, which only store values in fields. Nothing changes on screen until init() reads
 * those fields and applies them in a fixed order: window flags, color, drawable, drawer handling,
 * action-bar padding and finally the icon tint. The static helpers measure bar heights, make bars
 * transparent and switch status bar icons to dark. They use the standard light-status-bar flag on
 * Android 6.0 and later, and vendor window fields reached by reflection on some older systems.
 */
package cn.cyrenia.mcd.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import cn.cyrenia.ckj11222531.YYGYContants;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 沉浸式状态栏
 *
 */
public class StatusBarUtils {
    private Activity activity;
    /**
     * The default -1 is opaque white as an ARGB int, so init(true) without setColor paints the bar
     * white.
     */
    private int color=-1;
    /**
     * Compared with YYGYContants.COLOR_TYPE_WHITE in init() to choose between light and dark
     * status bar icons.
     */
    private int colorType=0;
    private Drawable drawable;
    private boolean drawerLayout;
    private boolean actionBar;
    /**
     * View id of the drawer's main content, used only when drawerLayout is true. It must name a
     * direct child of the DrawerLayout, because that view is removed from the drawer and added to
     * a new parent.
     */
    private int drawerLayoutContentId;

    public StatusBarUtils(Activity activity) {
        this.activity = activity;
    }

    public static StatusBarUtils with(Activity activity) {
        return new StatusBarUtils(activity);
    }

    public int getColor() {
        return color;
    }

    public StatusBarUtils setColor(int color,int colorType) {
        this.color = color;
        this.colorType = colorType;
        return this;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public StatusBarUtils setDrawable(Drawable drawable) {
        this.drawable = drawable;
        return this;
    }


    public boolean isDrawerLayout() {
        return drawerLayout;
    }
    

    public boolean isActionBar() {
		return actionBar;
	}
	
	public StatusBarUtils setIsActionBar(boolean actionBar) {
        this.actionBar = actionBar;
        return this;
    }

    public StatusBarUtils setDrawerLayoutContentId(boolean drawerLayout, int drawerLayoutContentId) {
        this.drawerLayout = drawerLayout;
        this.drawerLayoutContentId = drawerLayoutContentId;
        return this;
    }
    
    /**
	 * 参数说明：
	 * isColorPrimary 是否设置状态栏颜色
	 * */
    public void init(boolean isColorPrimary) {
        // setWindowFlags runs first because it lets the content extend under the status bar. Every
        // later step either fills that area or pads the content down out of it.
        setWindowFlags(activity);
        if (isColorPrimary) {
            setStatusBarColorInternal(activity, color);
        }
        if (drawable != null) {
            setStatusBarDrawable(activity, drawable);
        }
        if (isDrawerLayout()) {
            setFitsSystemWindows(activity);
        }
        // With an action bar the content is pushed below both bars: for example, a 72 px status
        // bar and a 168 px action bar give a top padding of 240 px. This overwrites the padding
        // set earlier by the color or drawable step.
        if(isActionBar() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
        	activity.getWindow().getDecorView().findViewById(android.R.id.content).setPadding(0, getStatusBarHeight(activity)+getActionBarHeight(activity), 0, 0);
        }

        // Only the non-white case asks for dark icons. Passing false makes setImmersiveStatusBar
        // do nothing, so the icon tint stays as setWindowFlags left it.
        if(colorType == YYGYContants.COLOR_TYPE_WHITE){ //如果字体为白色
        	setImmersiveStatusBar(activity,false);
        }else{
        	setImmersiveStatusBar(activity,true);
        }
       
    }

    /**
     * In drawer mode, has the content's root view apply the system window insets itself instead of
     * being padded. The DrawerLayout also stops clipping to its padding, so its children can draw
     * into the inset area. Does nothing when the content has no child yet, so setContentView must
     * come before init().
     */
    private void setFitsSystemWindows(Activity activity) {
        ViewGroup contentViewGroup = activity.findViewById(android.R.id.content);
        View rootView = contentViewGroup.getChildAt(0);
        if (rootView != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            rootView.setFitsSystemWindows(true);
            if (rootView instanceof DrawerLayout) {
                ((DrawerLayout) rootView).setClipToPadding(false);
            }
        }
    }

    /**
     * On Android 5.0 and later, the translucent flag is cleared and the window draws its own bar
     * background in transparent, with layout-fullscreen so content starts at the top of the
     * screen. On 4.4 only the translucent-status flag exists, and it likewise lets content go
     * under the bar. Below 4.4 nothing changes.
     */
    private void setWindowFlags(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
        	if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            	Window window = activity.getWindow();
                View decorView = window.getDecorView();
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
                decorView.setSystemUiVisibility(option);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
            } else {
            	Window window = activity.getWindow();
            	WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
                 window.setAttributes(attributes);
            }
              
        }
    }
    
    /**
     * Colors the status bar area on Android 4.4 and later; below that the call does nothing.
     */
    private void setStatusBarColorInternal(Activity activity, int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
        	
            //抽屉菜单的特殊处理：在抽屉内容上方插入一个状态栏颜色的View
                if (this.isDrawerLayout()){
                    // The content's first child is cast to DrawerLayout, so drawer mode throws
                    // ClassCastException if the root is anything else. The main content is moved
                    // into a vertical LinearLayout under a colored strip of status bar height. The
                    // wrapper goes in at index 0 so the drawer panes stay after the main content.
                    DrawerLayout drawerLayout = (DrawerLayout) ((ViewGroup) activity.findViewById(
                            android.R.id.content)).getChildAt(0);
                    LinearLayout contentLinearLayout = new LinearLayout(activity);
                    contentLinearLayout.setOrientation(LinearLayout.VERTICAL);

                    int statusHeight = getStatusBarHeight(activity);
                    View statusLayout = new View(activity);
                    ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, statusHeight);                
                    statusLayout.setBackgroundColor(color);
                    contentLinearLayout.addView(statusLayout, layoutParams);

                    View drawerContentChild = activity.findViewById(this.drawerLayoutContentId);
                    drawerLayout.removeView(drawerContentChild);
                    contentLinearLayout.addView(drawerContentChild, drawerContentChild.getLayoutParams());
                    drawerLayout.addView(contentLinearLayout, 0);
                    // Returning here skips the content padding below, since the strip already
                    // takes up the status bar height inside the drawer.
                    return;
                }

            // Pads the content down by the status bar height that setWindowFlags let it draw
            // under.
            this.activity.getWindow().getDecorView().findViewById(android.R.id.content).setPadding(0, getStatusBarHeight(this.activity), 0, 0);
            // From 5.0 the window paints the bar color directly. On 4.4 the bar is translucent, so
            // a view of status bar height in the color is added to the decor view to fill that
            // area.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                activity.getWindow().setStatusBarColor(color);
            } else {
                ViewGroup decorView = (ViewGroup) this.activity.getWindow().getDecorView();
                int statusHeight = getStatusBarHeight(activity);

                View mChildView = new View(activity);
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, statusHeight);
                mChildView.setBackgroundColor(color);

                decorView.addView(mChildView, layoutParams);
            }
        }
    }

    /**
     * Works like the color path but with a drawable, so it always adds a view of status bar height
     * instead of using setStatusBarColor, which only takes a color. The same drawer rewrap
     * applies, and outside drawer mode the content is padded below the view.
     */
    private void setStatusBarDrawable(Activity activity, Drawable drawable) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            View mChildView = new View(activity);
            int statusHeight = getStatusBarHeight(activity);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, statusHeight);
            // setBackground exists from API 16; older versions need the deprecated
            // setBackgroundDrawable.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                mChildView.setBackground(drawable);
            } else {
                mChildView.setBackgroundDrawable(drawable);
            }

            if (this.isDrawerLayout()) {
                ViewGroup contentViewGroup = activity.findViewById(android.R.id.content);
                DrawerLayout drawerLayout = (DrawerLayout) contentViewGroup.getChildAt(0);

                LinearLayout contentLinearLayout = new LinearLayout(activity);
                contentLinearLayout.setOrientation(LinearLayout.VERTICAL);

                contentLinearLayout.addView(mChildView, layoutParams);

                View drawerContentChild = activity.findViewById(this.drawerLayoutContentId);
                drawerLayout.removeView(drawerContentChild);
                contentLinearLayout.addView(drawerContentChild, drawerContentChild.getLayoutParams());

                drawerLayout.addView(contentLinearLayout, 0);
            } else {
                ((ViewGroup) this.activity.getWindow().getDecorView()).addView(mChildView, layoutParams);
                this.activity.getWindow().getDecorView().findViewById(android.R.id.content).setPadding(0, getStatusBarHeight(this.activity), 0, 0);
            }
        }
    }

    /**
     * Reads the platform's status_bar_height dimension in pixels. It returns 0 when the resource
     * is not found, which leaves every padding and strip above at zero height. Logs the value on
     * each call.
     */
    public static int getStatusBarHeight(Activity activity) {
        int statusBarHeight = 0;
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = activity.getResources().getDimensionPixelSize(resourceId);
        }
        Log.e("getStatusBarHeight", statusBarHeight + "");
        return statusBarHeight;
    }
    /**
     * 获取ActionBar高度
     * @param context
     * @return
     */
    public static int getActionBarHeight(Context context) {
        // Resolves the theme's actionBarSize and converts it to pixels for the current density;
        // for example, 56 dp at density 3.0 becomes 168 px. Returns 0 below API 14.
        int actionBarHeight = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            TypedValue tv = new TypedValue();
            context.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true);
            actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, context.getResources().getDisplayMetrics());
        }

        return actionBarHeight;

    }
    
    /**
	 * 设置状态栏透明
	 * 
	 * @param act
	 */
	public static void setStatusTransparent(Activity act) {
		// Makes both the status bar and the navigation bar transparent with content drawn beneath
		// them, whereas setWindowFlags covers only the status bar. Android 4.4 uses translucent
		// flags for both bars, and versions below 4.4 are left unchanged.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				Window window = act.getWindow();
				WindowManager.LayoutParams attributes = window.getAttributes();
				attributes.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION;
				window.setAttributes(attributes);

				window.getDecorView().setSystemUiVisibility(
						View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
								| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
								| View.SYSTEM_UI_FLAG_LAYOUT_STABLE
						// 如果需要内容紧贴着StatusBar
						// 应该在对应的xml布局文件中，设置根布局fitsSystemWindow=true。
						);
				window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

				window.setStatusBarColor(Color.TRANSPARENT);
				// 设置导航栏颜色
				window.setNavigationBarColor(Color.TRANSPARENT);

			} else {
				Window window = act.getWindow();
				WindowManager.LayoutParams attributes = window.getAttributes();
				attributes.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
				attributes.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION;
				window.setAttributes(attributes);
			}
		}
	}
    
	/**
	 * Type codes accepted by setStatusBarFontIconDark; any other value is ignored.
	 */
	public static final int TYPE_MIUI = 0;
	public static final int TYPE_FLYME = 1;
	public static final int TYPE_M = 3;//6.0

	/**
	 * 设置状态栏字体及图标为深色
	 *
	 * @param activity
	 *            需要设置的界面
	 * @param type
	 *            TYPE_MIUI, TYPE_FLYME ，TYPE_M
	 *
	 */
	public static void setStatusBarFontIconDark(Activity activity, int type) {
		// Sends each type to its own method, and each one asks for dark icons.
		switch (type) {
		case TYPE_MIUI:
			setMiuiUI(activity, true);
			break;
		case TYPE_M:
			setCommonUI(activity);
			break;
		case TYPE_FLYME:
			setFlymeUI(activity, true);
			break;
		default:
			// 其他情况
			break;
		}
	}

	/**
	 * 设置Flyme
	 *
	 * @param activity
	 * @param dark
	 */
	public static void setFlymeUI(Activity activity, boolean dark) {
		// Reaches a vendor field and flag constant on WindowManager.LayoutParams by reflection and
		// sets or clears that bit. Where the fields do not exist, the exception is caught and
		// printed, and the window is left unchanged.
		try {
			Window window = activity.getWindow();
			WindowManager.LayoutParams lp = window.getAttributes();
			Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
			Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
			darkFlag.setAccessible(true);
			meizuFlags.setAccessible(true);
			int bit = darkFlag.getInt(null);
			int value = meizuFlags.getInt(lp);
			// For instance, with a bit of 4 and a value of 1, setting gives 5 and clearing gives 1
			// again; the field's other bits are kept.
			if (dark) {
				value |= bit;// dark为true时，按位或，把该位置为1
			} else {
				value &= ~bit;// dark为false，与该位取反后按位与，把该位置为0
			}
			// Changing the field alone does not update the window; setAttributes applies it.
			meizuFlags.setInt(lp, value);
			window.setAttributes(lp);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 小米，设置状态栏字体及图标为深色
	 *
	 * @param activity
	 *            需要设置的界面
	 * @param dark
	 *            是否把状态栏文字及图标颜色设置为深色
	 *
	 */
	public static void setMiuiUI(Activity activity, boolean dark) {
		// Looks up a vendor LayoutParams class and its dark-mode flag constant by reflection. It
		// then calls the window's setExtraFlags with the flag as both arguments to turn dark icons
		// on, or with 0 and the flag to turn them off. Where that class or method is missing, the
		// exception is caught and printed and nothing changes.
		try {
			Window window = activity.getWindow();
			Class clazz = activity.getWindow().getClass();
			Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
			Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
			int darkModeFlag = field.getInt(layoutParams);
			Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
			if (dark) {
				extraFlagField.invoke(window, darkModeFlag, darkModeFlag);// 状态栏透明且黑色字体
			} else {
				extraFlagField.invoke(window, 0, darkModeFlag);// 清除黑色字体
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Sets the light-status-bar flag so the bar's icons turn dark on Android 6.0 and later. It
	 * replaces the whole visibility value, so LAYOUT_STABLE from setWindowFlags is not kept, while
	 * LAYOUT_FULLSCREEN is set again.
	 */
	public static void setCommonUI(Activity activity) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			activity.getWindow().getDecorView()
					.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
		}
	}
	
	/**
	 * 根据系统类型设置状态栏图标颜色
	 * @param act
	 * @param flag 是否设置为深色图标
	 */
	public static void setImmersiveStatusBar(Activity act, boolean flag){
		// Prefers the standard API on 6.0 and later, and only on older versions checks OsUtils for
		// the two vendor systems. With flag false, or on other devices below 6.0, nothing changes.
		if(flag){
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				//6.0及以上
				setStatusBarFontIconDark(act, TYPE_M);
			} else if (OsUtils.isMiui()) {
				//小米
				setStatusBarFontIconDark(act, TYPE_MIUI);
			} else if (OsUtils.isFlyme()) {
				//魅族
				setStatusBarFontIconDark(act, TYPE_FLYME);
			} 
		}
	}
}
