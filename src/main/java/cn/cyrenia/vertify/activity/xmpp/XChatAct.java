/*
 * Opens a chat with one service contact. The contact arrives as a ServerInfoVo extra and supplies
 * the title. The status tip view is bound before the connection broadcast is registered and the
 * XMPP service is connected through XBaseAct. The service is disconnected in onDestroy, and the
 * text on the right of the top menu opens the chat history for this contact.
 */
package cn.cyrenia.vertify.activity.xmpp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cyrenia.ckj11222531.HQCHApplication;
import cn.cyrenia.ckj11222531.R;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.vo.xmpp.ServerInfoVo;

/**
 * 在线客服聊天
 */
public class XChatAct extends XBaseAct implements View.OnClickListener {
    /**
     * Intent extra keys; SERVER_INFO_PARAM must carry a ServerInfoVo for onCreate to work.
     */
    public static final String REQUEST_FROM_PARAM = "requestFrom";//来源
    public static final String REQUEST_FROM_PAGE = "page";//来自页面
    public static final String SERVER_INFO_PARAM = "serverInfo";//聊天对象

    private RelativeLayout topMenuLayout;
    private Button backButton;

    private ServerInfoVo serverInfo;//聊天对象

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.x_chat);

        // Required: the title line below calls getServiceName on it with no null check, so
        // starting this activity without the extra fails.
        serverInfo = (ServerInfoVo) getIntent().getSerializableExtra(SERVER_INFO_PARAM);

        topMenuLayout = findViewById(R.id.topmenu);
        FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR, topMenuLayout);
        backButton = findViewById(R.id.t_topmenu_btn_left);
        backButton.setOnClickListener(this);
        TextView titleView = findViewById(R.id.t_topmenu_tv_title);
        titleView.setText(serverInfo.getServiceName());
        findViewById(R.id.t_topmenu_tv_right).setOnClickListener(this);

        // tv_tipMsg is inherited from XBaseAct and is assigned here, before the connection steps
        // below run.
        tv_tipMsg = findViewById(R.id.x_chat_tv_tipmsg);

        regisConnectBroadcast();
        connectXmppService();

        setTopMenuViewColor();
    }

    @Override
    public void setTopMenuViewColor() {
        FunctionPublic.setTextColorFromRootView(topMenuLayout);

        FunctionPublic.setButtonBg(mContext, backButton, R.drawable.t_back_new, R.drawable.black_back);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.t_topmenu_btn_left:
                finish();
                break;
            case R.id.t_topmenu_tv_right://历史消息
                // The history screen gets the contact's head image and JID rather than the whole
                // ServerInfoVo.
                Intent intent = new Intent(mContext, XChatHistory.class);
                intent.putExtra(XChatHistory.PARAM_SERVERHEAD, serverInfo.getServiceHeadFace());
                intent.putExtra(XChatHistory.PARAM_SERVERJID, serverInfo.getServerJid());
                startActivity(intent);
                break;
        }
    }

    @Override
    void onLoginSuccess() {
        //登录成功，状态提示由XBaseAct显示
    }

    @Override
    protected void onDestroy() {
        // Disconnects first, then lets the base class run its own teardown.
        disconnectXmppService();
        super.onDestroy();
    }
}
