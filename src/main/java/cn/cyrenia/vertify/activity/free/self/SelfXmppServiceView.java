/*
 * Image tile that opens a customer-service chat. It shows the item's picture stretched to its
 * bounds. On tap it either sends a logged-out user to the login screen or starts the chat activity
 * with the service account's JID and title. The pageVo argument is not kept, and the ISelfView
 * lifecycle hooks are empty.
 */
package cn.cyrenia.vertify.activity.free.self;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import cn.cyrenia.ckj11222531.YYGYContants;
import cn.cyrenia.mcd.vo.base.FreePageVo;
import cn.cyrenia.mcd.vo.free.SelfDefineItemVo;
import cn.cyrenia.mcd.vo.xmpp.ServerInfoVo;
import cn.cyrenia.mcd.widget.RemoteImageView;
import cn.cyrenia.vertify.activity.ISelfView;
import cn.cyrenia.vertify.activity.xmpp.XChatAct;
import cn.cyrenia.vertify.base.ClientPersionInfo;

/**
 * 在线客服：点击和客服聊天，未登录先登录
 */
public class SelfXmppServiceView extends RemoteImageView implements ISelfView {
    private Context context;
    private SelfDefineItemVo itemVo;

    public SelfXmppServiceView(Context context, SelfDefineItemVo itemVo, FreePageVo pageVo) {
        super(context);
        this.context = context;
        this.itemVo = itemVo;
        init();
    }

    @Override
    public void init() {
        // FIT_XY scales the image to the view's exact width and height, ignoring its aspect ratio.
        setScaleType(ImageView.ScaleType.FIT_XY);
        setImageUrl(itemVo.getData_pic());

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Login is detected only by a null user id. After logging in the user must tap
                // again, because the return here stops the chat from opening in the same tap.
                if (new ClientPersionInfo(context).getUserId() == null) {
                    context.startActivity(new Intent(context, YYGYContants.getLoginClass()));
                    return;
                }
                // The chat target is packed into a ServerInfoVo and placed whole in the Intent.
                // Because of that it has to be a Parcelable or Serializable type.
                ServerInfoVo serverInfo = new ServerInfoVo();
                serverInfo.setServerJid(itemVo.getServiceJIDUserName());
                serverInfo.setServiceName(itemVo.getData_title());

                Intent xChatIntent = new Intent(context, XChatAct.class);
                // REQUEST_FROM_PAGE tells XChatAct which kind of caller opened the chat.
                xChatIntent.putExtra(XChatAct.REQUEST_FROM_PARAM, XChatAct.REQUEST_FROM_PAGE);
                xChatIntent.putExtra(XChatAct.SERVER_INFO_PARAM, serverInfo);
                context.startActivity(xChatIntent);
            }
        });
    }

    @Override
    public boolean isOnMethod() {
        return false;
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onDestroy() {
    }
}
