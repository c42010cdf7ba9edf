package cn.cyrenia.vertify.activity.xmpp;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cyrenia.ckj11222531.HQCHApplication;
import cn.cyrenia.ckj11222531.R;
import cn.cyrenia.ckj11222531.YYGYContants;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.util.jsonparse.JsonParserUtil;
import cn.cyrenia.mcd.util.more.StringUtil;
import cn.cyrenia.mcd.vo.xmpp.ServerInfoVo;
import cn.cyrenia.mcd.vo.xmpp.XChartHistoryMsgVo;
import cn.cyrenia.mcd.vo.xmpp.XChartMsgVo;
import cn.cyrenia.mcd.widget.PullDownListView;
import cn.cyrenia.mcd.widget.photoview.PhotoViewPagerActivity;
import cn.cyrenia.mcd.xmpptool.XmppStringUtil;
import cn.cyrenia.vertify.activity.AppBaseAct;
import cn.cyrenia.vertify.activity.xmpp.adapter.ChatAdapter;
import cn.cyrenia.vertify.network.request.WebServicePool;
import cn.cyrenia.vertify.network.request.WebServiceRequest;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 历史消息
 */
public class XChatHistory extends AppBaseAct implements View.OnClickListener,ChatAdapter.OnCellClickListener{
	
	public static final String PARAM_SERVERHEAD = "serviceHeadUrl"; // 传入服务器头像 
	public static final String PARAM_SERVERJID = "serviceJID";//传入服务器JID
	
	/**
	 * Also a switch case label in ChatLogHandler, so it must stay a constant.
	 */
	private final int chatLogCode=1;//请求码
	
	private RelativeLayout topMenuLayout;
	private PullDownListView chatListView;
	private View emptyView;
	private Button backButton;
	
	private String serviceHeadUrl;//对方头像
	private String peerUserName;//对方jid
	private String selfUserName;//自己的jid
	private String startMsgTime;
	
	private ChatAdapter chatAdapter;
	
	private List<XChartMsgVo> chatMsgList=new ArrayList<XChartMsgVo>();//展示用的消息体list
	
	private ChatLogHandler chatLogHandler;
	
	private List<XChartHistoryMsgVo> historyVoList;//历史聊天记录原始数据
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.x_chathistory);
		
		//获取参数
		serviceHeadUrl = getIntent().getStringExtra(PARAM_SERVERHEAD);
		peerUserName = getIntent().getStringExtra(PARAM_SERVERJID);
		// The server query uses plain user names, so the peer JID is reduced to its user name, and
		// the same is done for our own JID.
		peerUserName = XmppStringUtil.getUserNameByJid(peerUserName);//从jid中取用户名
		
		selfUserName = XmppStringUtil.getUserNameByJid(getInfo().getUserJIDUserName());

		/**
		 * 初始化参数
		 */
		startMsgTime = (System.currentTimeMillis()+52560000L+"");//传入晚于当前的时间，相当于从当前时间向前加载
		// startMsgTime above is now plus 52,560,000 ms (14.6 hours), so the first request starts
		// after the newest message. Without a peer name no request is sent and the page closes.
		if (StringUtil.isNotNull(peerUserName)) {//对方的userName有值时初始化界面
			initTopMenu();
			initListView();
		}else {
			initToast("数据初始化错误");
			finish();
		}
		
	}
	
	/**
	 * 初始化顶部菜单
	 */
	private void initTopMenu(){
		topMenuLayout=findViewById(R.id.topmenu);
		FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR, topMenuLayout);
		backButton=findViewById(R.id.t_topmenu_btn_left);
		backButton.setBackgroundResource(R.drawable.t_back_new);

		TextView textView=findViewById(R.id.t_topmenu_tv_title);
		textView.setText("历史消息");

		backButton.setOnClickListener(this);
	}
	
	/**
	 * 初始化listview
	 */
	private void initListView(){
		// The dialog must exist before the first request, because every response dismisses it.
		loadDialog = createLoadingDialog(R.string.loaddata);
		chatLogHandler = new ChatLogHandler();

		//界面消息列表
		emptyView=findViewById(R.id.chathistory_empty);
		chatListView = findViewById(R.id.chathistory_listview);
		chatListView.setDividerHeight(0);
		chatListView.onFootNodata(0, 0);
		chatListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {

			}
		});
		chatListView.setFooterDividersEnabled(false);
		chatListView.setHeaderDividersEnabled(false);
		
		chatListView.onFootNodata(0, 0);
		// Each pull-down loads the next older page, starting from the current startMsgTime.
		chatListView.setonRefreshListener(new PullDownListView.OnRefreshListener() {
			@Override
			public void onRefresh() {
				loadChatLog(chatLogCode);
			}
		}, true);
		
		loadDialog.show();
		loadChatLog(chatLogCode);
		
		setTopMenuViewColor();
	}
	
	@Override
	public void setTopMenuViewColor() {
		FunctionPublic.setTextColorFromRootView(topMenuLayout);

		FunctionPublic.setButtonBg(mContext, backButton, R.drawable.t_back_new, R.drawable.black_back);
	}
	
	/**
	 * 加载历史聊天记录
	 */
	private void loadChatLog(int requestCode){
		/*
		 * 	appId设置为HQCHApplication.CLIENT_FLAG
		 * 	senderJID 发送方的用户名
		 * 	receiverJID 接收方的用户名
		 * 	startMsgTime 从此时间向前加载聊天记录
		 */
		
		Map<String, Object> param=new HashMap<String, Object>();
		param.put("appId", HQCHApplication.CLIENT_FLAG);
		param.put("senderJID", selfUserName);
		param.put("receiverJID", peerUserName);
		param.put("startMsgTime", startMsgTime);
		
		WebServicePool webServicePool=new WebServicePool(requestCode,chatLogHandler,"json",map2Json(param),
				"http://ws.example",YYGYContants.XMPP_MEG,"getChatlogs");
		webServicePool.doRequest(webServicePool);
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.t_topmenu_btn_left:
			finish();
			break;
		}
	}
    @Override
    protected void onResume() {
	    super.onResume();
	}
    
    @Override
	public void onImgClick(int position) {
		
	    ArrayList<String> picUrls = new ArrayList<String>();
	     // position must be a valid index in chatMsgList. Content type 2 marks a picture message.
	     String clickedMsgId =chatMsgList.get(position).getId();
	    int focusPosition=0;
        for(int i=0;i<chatMsgList.size();i++){
            if(chatMsgList.get(i).getMsgContentType()==2){
            	picUrls.add(chatMsgList.get(i).getMsgContent());
            	if(clickedMsgId.equals(chatMsgList.get(i).getId())){
            		// For example, with [text, pic, text, pic] and a tap on index 3, two URLs are
            		// collected and the viewer opens at 1.
            		focusPosition=picUrls.size()-1;
            	}
            }
        }
        
        if(picUrls != null && picUrls.size()>0){
            
            Intent intent = new Intent(mContext,PhotoViewPagerActivity.class);
            intent.putExtra(PhotoViewPagerActivity.PARAM_PICURLS, picUrls);
            intent.putExtra(PhotoViewPagerActivity.PARAM_INITPOSITION,focusPosition);
            startActivity(intent);
        }
	}

	@Override
	public void onReSendBtnClick(int position) {

		
	}

	@SuppressWarnings("unchecked")
	class ChatLogHandler extends Handler{
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			Bundle bundle=msg.getData();
			String result = bundle.getString("soresult");
			 
			// Dismissed for every response, including errors, before the result is checked.
			loadDialog.dismiss();
			switch (msg.what) {
			case chatLogCode://历史消息
				chatListView.onHeadRefreshComplete();
				// On NO_DATA or WEB_ERROR the list, empty view and adapter are all left unchanged.
				if(!WebServiceRequest.NO_DATA.equals(result) && !WebServiceRequest.WEB_ERROR.equals(result)){
					
					Type myType = new TypeToken<ArrayList<XChartHistoryMsgVo>>() {}.getType();
					historyVoList=(List<XChartHistoryMsgVo>) JsonParserUtil.parseJson2List(result, myType,"msgArray");//json转对象
										
					int pos=0;//加载滚轮滚动的位置
					
					if (null != historyVoList && historyVoList.size()>0) {
						
						// The count before this page is added, used below to keep the view in
						// place.
						pos= chatAdapter != null ? chatAdapter.getCount() : 0;
						
						for(int i=0;i<historyVoList.size();i++){						
							XChartHistoryMsgVo historyMsg = historyVoList.get(i);						
							XChartMsgVo  chatMsg=new XChartMsgVo();
							
							chatMsg.setMsgContent(historyMsg.getMsgBody());
							chatMsg.setMsgContentType(historyMsg.getMsgType());
							// History items always show as read (1) and sent (2).
							chatMsg.setReadStatus(1);
							chatMsg.setSendStatus(2);
							chatMsg.setId(historyMsg.getId()+"");
							
							if (historyMsg.getSenderJID().equals(selfUserName)) {//如果发送者的用户名和自己相同
								chatMsg.setSendType(1);//则发送者为我
							}
							else{//如果发送者的用户名和自己不同
								chatMsg.setSendType(2);//则发送者为对方
							}
							
							// Each item goes in at index 0, which reverses the page; the last
							// element ends up first in the list.
							chatMsgList.add(0, chatMsg);
						}	
						
						// The last element's time becomes the start for the next older page.
						startMsgTime = historyVoList.get(historyVoList.size()-1).getMsgTime();
						
					}
					
					
					if(null==chatMsgList || chatMsgList.size()==0){//若结果为空，则显示空白提示页面
						emptyView.setVisibility(View.VISIBLE);
					}
					else{
						emptyView.setVisibility(View.GONE);
					}
					
					// The adapter holds chatMsgList itself, so later pages only need a notify call
					// after adding to it.
					if (null == chatAdapter) {						
						int navBgColor = FunctionPublic.convertColor(HQCHApplication.PERSIONCENTER_TOP_COLOR);
						
						ServerInfoVo serverVo = new ServerInfoVo();
						serverVo.setServiceHeadFace(serviceHeadUrl);
						
						chatAdapter = new ChatAdapter(mContext,chatMsgList, -1, navBgColor, serverVo);
						chatAdapter.setOnCellClickListener(XChatHistory.this);
						
						chatListView.setAdapter(chatAdapter);
						
						// Selecting at the item count scrolls to the bottom, where the newest
						// message is.
						chatListView.setSelected(true);
						//滚动到最后位置
						chatListView.setSelection(chatAdapter.getCount());
						
					} else {
						chatAdapter.notifyDataSetChanged();
						
						if (null==historyVoList || historyVoList.size()==0) {
							initToast("已无更多内容");
						}
						else{
							// Keeps the earlier top row in view; for example, with 10 rows shown
							// and 20 added, the count is 30 and the selection is 20.
							chatListView.setSelection(chatAdapter.getCount()-pos);
						}
						
					}
				}
				break;
			}
			
		}
	}
	
}
