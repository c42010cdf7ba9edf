package cn.cyrenia.vertify.activity.topmenu;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.cyrenia.ckj11222531.HQCHApplication;
import cn.cyrenia.ckj11222531.R;
import cn.cyrenia.ckj11222531.YYGYContants;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.util.PublicUtil;
import cn.cyrenia.mcd.util.StatusBarUtil;
import cn.cyrenia.mcd.util.file.SDFileUtils;
import cn.cyrenia.mcd.util.jsonparse.JsonParserUtil;
import cn.cyrenia.mcd.util.more.StringUtil;
import cn.cyrenia.mcd.vo.base.FreePageVo;
import cn.cyrenia.mcd.vo.dyn.DynNavigationProVo;
import cn.cyrenia.mcd.vo.navigation.NavigationProVo;
import cn.cyrenia.mcd.widget.ElasticScrollView;
import cn.cyrenia.vertify.activity.FreeAct;
import cn.cyrenia.vertify.activity.ILoadDataEndListener;
import cn.cyrenia.vertify.activity.free.dyn.DynAdvanceSearch3012Act;
import cn.cyrenia.vertify.activity.xmpp.xf.XfMsgCenter;
import cn.cyrenia.vertify.network.request.WebServicePool;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 顶部搜索图文布局
 */
public class NavigationSearch extends RelativeLayout implements View.OnClickListener, ITopView{

	/**
	 * The remaining fields are filled by init(), which the constructor calls, so they are set
	 * before any listener or lifecycle call can reach them.
	 */
	private ITopMenuViewClickListener topMenuClickListener;//顶部菜单点击事件监听
	private Context context;
	private LinearLayout rootLayout; // 根布局，用于背景色的设置

	private ElasticScrollView scrollView; // 父滚动布局

	private FreeAct freeAct;

	private TextView searchView;//搜索框
    private TextView msgNumView; // 未读消息提示
	private ImageView backButton;//左侧返回按钮
	private ImageView msgIcon;//消息按钮
	private TextView rightButton;//右侧按钮
	private RelativeLayout msgLayout;//消息布局

	private ILoadDataEndListener loadEndListener;

	private FreePageVo freePageVo;
	private NavigationProVo navigationVo;

	/**
	 * Also used as a case label in ResultHandler, so it must stay a final field with a literal
	 * value or the switch will not compile.
	 */
	private final int requestCode = 1; //请求码
	private final String historyMethodName = "getHistoryNavigateInfo";//历史页面数据
	private DynNavigationProVo dynNavigationVo; // 动态页面navigation

	private ResultHandler resultHandler;
	private boolean initialized = true;

	private String funPageFileName;
	private String funPageJson;

	public NavigationSearch(FreeAct freeAct, Context context, NavigationProVo navigationVo,FreePageVo freePageVo,ElasticScrollView scrollView){
		super(context);
		this.freeAct =freeAct;
		this.context = context;
		this.navigationVo = navigationVo;
		this.freePageVo = freePageVo;
		this.scrollView = scrollView;
		// init() reads navigationVo and context, so both must be assigned before this call.
		init();
	}

	@Override
	public void setITopMenuViewClickListener(
			ITopMenuViewClickListener topMenuClickListener) {
		this.topMenuClickListener = topMenuClickListener;
	}


    @Override
	public void init() {
		// A Handler made with no argument binds to the Looper of the current thread, so this view
		// must be built on a thread with a Looper for responses to arrive there.
		resultHandler = new ResultHandler();
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.dyn_navgation_search_layout, null);

		// The height is the configured sys_h times the scale factor, truncated by the cast; for
		// example, 44 times 2.5 gives 110 pixels.
		int height = (int) (navigationVo.getSys_h() * YYGYContants.scaleUnite);
		// The layout was inflated with a null parent, so its size comes only from these params.
		addView(view, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,height));
        backButton = view.findViewById(R.id.nav_search_iv_back);
        msgNumView = view.findViewById(R.id.nav_search_rel_msg_num);
        searchView = view.findViewById(R.id.nav_search_tv_search);
        rightButton = view.findViewById(R.id.nav_search_iv_right);
        msgLayout = view.findViewById(R.id.nav_search_rel_msg);
        rootLayout = view.findViewById(R.id.nav_search_ll_root);
        msgIcon = view.findViewById(R.id.nav_search_iv_msg);

        // Only the exact string "1" shows the button; any other value, including null, hides it.
        if("1".equals(navigationVo.getStyle_leftBtnType())){
			backButton.setVisibility(VISIBLE);
			FunctionPublic.setBackground(navigationVo.getStyle_leftBtnPic(),backButton);
		}else{
			backButton.setVisibility(GONE);
		}


		// Appending "" turns the value into text, so a null becomes "null" and hides the message
		// layout.
		if ("1".equals(navigationVo.getIsMessage()+"")){
			msgLayout.setVisibility(VISIBLE);
		}else {
		    msgLayout.setVisibility(GONE);
        }


		if ("1".equals(navigationVo.getStyle_rightBtnType())){
			rightButton.setVisibility(VISIBLE);
			rightButton.setText(navigationVo.getStyle_rightBtnTextColor());
			FunctionPublic.setTextColor(rightButton, navigationVo.getStyle_rightBtnTextColor());
			FunctionPublic.setTextSize(rightButton,navigationVo.getStyle_rightBtnTextSize()+"");
			// These params, sized from the picture against sys_h, replace whatever the layout file
			// gave the button.
			LinearLayout.LayoutParams params = FunctionPublic.setViewBgByHieght(rightButton,navigationVo.getStyle_rightBtnPic(),navigationVo.getSys_h()+"");
			rightButton.setLayoutParams(params);

			rightButton.setText(navigationVo.getData_rightBtnText());

			// Bold only when the value is exactly 1.
			if(navigationVo.getStyle_rightBtnTextBold()==1){
				rightButton.getPaint().setFakeBoldText(true);
			}else{
				rightButton.getPaint().setFakeBoldText(false);
			}
			
		}else {
			rightButton.setVisibility(GONE);
		}

		// 搜索框内容
		searchView.setText(navigationVo.getSearchContent());

		// 根布局背景颜色
        rootLayout.setBackgroundColor(FunctionPublic.convertColor( navigationVo.getAndroidBgColor()));
        // 设置状态栏颜色
        StatusBarUtil.setColor(HQCHApplication.mainActivity, FunctionPublic.convertColor( navigationVo.getAndroidBgColor()),0);
        // 根据颜色深浅，设置状态栏图标颜色
        refreshStatusBarStyle();

        // Listeners are set even on hidden views; a view that is GONE gets no clicks.
        searchView.setOnClickListener(this);
        rightButton.setOnClickListener(this);
        msgLayout.setOnClickListener(this);
        backButton.setOnClickListener(this);
		
	}

    /**
     * 获取history拼包
     */
    private void loadHistory(int requestCode){

        Map<String,Object> map = new HashMap<String, Object>();
        map.put("appId", HQCHApplication.CLIENT_FLAG);
        map.put("areaCode", HQCHApplication.adCode);

        WebServicePool webServicePool=new WebServicePool(requestCode,resultHandler,"json",PublicUtil.map2Json(map),"http://ws.example",YYGYContants.BUY_SUBURL_PRODUCT,historyMethodName);
        webServicePool.doRequest(webServicePool);
    }

    /**
     * Only called after a successful parse, so dynNavigationVo is set here. This writes the
     * application-wide isShowOutRange flag.
     */
    private void applyHistoryResult(){
        HQCHApplication.isShowOutRange = dynNavigationVo.getIsShowOutRange();

        if ("1".equals(dynNavigationVo.getIsMessage())) {
            msgNumView.setVisibility(View.VISIBLE);
        } else {
            msgNumView.setVisibility(View.GONE);
        }
    }

	@Override
	public void setLoadendListener(ILoadDataEndListener loadEndListener) {
		this.loadEndListener = loadEndListener;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		
	}

	@Override
	public void onDestroy() {
		// This view recolored the shared main activity's status bar, so on destroy it puts back a
		// white bar with light mode.
		StatusBarUtil.setColor(HQCHApplication.mainActivity, FunctionPublic.convertColor( "FFFFFF"),0);
        StatusBarUtil.setLightMode(HQCHApplication.mainActivity);
	}

	@Override
	public void onPause() {
		
	}

    /**
     * Runs on every resume, so the unread badge is requested again each time the page comes back.
     */
    @Override
    public void onResume() {

        // 获取未读信息状态
        loadHistory(requestCode);

	    // Other pages may have changed the shared status bar while this one was hidden, so the
	    // color and icon style are applied again.
	    if (navigationVo != null){
            StatusBarUtil.setColor(HQCHApplication.mainActivity, FunctionPublic.convertColor( navigationVo.getAndroidBgColor()),0);
        }
        refreshStatusBarStyle();
    }

	/**
	 * Failed responses return early and leave the current badge state as it was.
	 */
	class ResultHandler extends Handler{
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);

			Bundle bundle = msg.getData();
			String result = bundle.getString("soresult");
			switch (msg.what) {
			case requestCode: // 获取最新数据
				boolean success = YYGYContants.checkResult(result);
				if (!success) {
					return;
				}
					dynNavigationVo= JsonParserUtil.parseJson2Vo(result, DynNavigationProVo.class);
					applyHistoryResult(); // 处理动态页面动态返回值
                break;

			default:
				break;
			}
		}
	}

    @Override
    public void onClick(View view){
        switch (view.getId()) {
            case R.id.nav_search_iv_back:
                HQCHApplication.mainActivity.pageGroup.pageBack();

                break;
            case R.id.nav_search_rel_msg: // 消息中心
                Intent intent = new Intent(context, XfMsgCenter.class);
                freeAct.getParent().startActivity(intent);

                break;
            case R.id.nav_search_iv_right: // 跳转按钮
                // 跳转到右侧页面
                HQCHApplication.mainActivity.pageGroup.goNextPage(freePageVo.getSys_pageID(), navigationVo.getNRightPageId(), true, navigationVo.getnRightPageType() + "", navigationVo.getnRightPageModuleType());

                break;
            case R.id.nav_search_tv_search: // 搜索按钮

                // The search page config is read from a local file named after nPageId; for
                // example, page 25 reads "fun_25.json" from the app's private resource folder.
                funPageFileName = "fun_" + navigationVo.getnPageId() + ".json";
                funPageJson = SDFileUtils.readFileSD(HQCHApplication.instance.getAppPrivateFolderResourceDir() + File.separator + funPageFileName);
                // If the file is empty or cannot be read, a toast is shown and no page opens.
                if (StringUtil.isNotNull(funPageJson)) {
                    intent = new Intent(context, DynAdvanceSearch3012Act.class);
                    intent.putExtra("json", funPageJson);//界面json(json格式)
                    intent.putExtra("functionJson",funPageFileName);//界面json文件名(json转vo时使用)
                    freeAct.getParent().startActivity(intent);

                } else {
                    HQCHApplication.instance.initToast("请开启搜索功能", Toast.LENGTH_SHORT);
                }


                break;
            default:
                break;
        }
    }

    /**
     * "1" selects dark status bar icons; any other value selects light icons and the white message
     * icon.
     */
    private void refreshStatusBarStyle() {
        if ("1".equals(navigationVo.getFontLayout())) {
            // 设置状态栏图标为黑色
            StatusBarUtil.setLightStatusBar(HQCHApplication.mainActivity, true);

            Drawable drawable = context.getResources().getDrawable(R.drawable.icon_up_triangle_black);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());// 设置边界

        } else {
            // 消息图标设为白色
            msgIcon.setImageResource(R.drawable.icon_msg_whitenew);
            // 设置状态栏图标为白色
            StatusBarUtil.setLightStatusBar(HQCHApplication.mainActivity, false);

            Drawable drawable = context.getResources().getDrawable(R.drawable.icon_up_triangle_white);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());// 设置边界

        }
    }


}
