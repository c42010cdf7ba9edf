/*
 * Builds each chat row from a layout that holds both a left (contact) side and a right (own) side.
 * getView hides one side according to sendType, then fills the text or image view of the visible
 * side according to msgContentType. Views are cached in a ViewHolder stored as the tag on first
 * inflation. Taps on an image or on the resend button are passed by position to the optional
 * OnCellClickListener.
 */
package cn.cyrenia.vertify.activity.xmpp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;

import java.util.List;

import cn.cyrenia.ckj11222531.R;
import cn.cyrenia.mcd.vo.xmpp.ServerInfoVo;
import cn.cyrenia.mcd.vo.xmpp.XChartMsgVo;
import cn.cyrenia.mcd.widget.MyChatImageView;
import cn.cyrenia.mcd.widget.MyChatTextView;
import cn.cyrenia.mcd.widget.RemoteImageView;

/**
 * 聊天消息列表（对方的消息在左侧，我的消息在右侧；文字或图片）
 */
public class ChatAdapter extends BaseAdapter {

	private Context context;
	private List<XChartMsgVo> msgList;
	/**
	 * Both colors are passed to MyChatTextView.setBgColor together with the side the arrow points
	 * to.
	 */
	private int leftBgColor;// 对方消息气泡颜色
	private int rightBgColor;// 我的消息气泡颜色
	/**
	 * Supplies the head image shown beside every contact message.
	 */
	private ServerInfoVo serverInfo;// 对方信息
	private OnCellClickListener onCellClickListener;

	public ChatAdapter(Context context, List<XChartMsgVo> msgList, int leftBgColor, int rightBgColor, ServerInfoVo serverInfo) {
		this.context = context;
		this.msgList = msgList;
		this.leftBgColor = leftBgColor;
		this.rightBgColor = rightBgColor;
		this.serverInfo = serverInfo;
	}

	public void setOnCellClickListener(OnCellClickListener onCellClickListener) {
		this.onCellClickListener = onCellClickListener;
	}

	@Override
	public int getCount() {
		// msgList must not be null; unlike the other adapters here, this one has no null guard.
		return msgList.size();
	}

	@Override
	public Object getItem(int position) {
		return msgList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// The holder is built once per inflated view and stored as its tag, so recycled views
		// reuse it instead of repeating the lookups.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.x_chat_item, parent, false);
			holder = new ViewHolder();
			holder.leftLayout = convertView.findViewById(R.id.chat_item_ll_left);
			holder.leftHead = convertView.findViewById(R.id.chat_item_iv_lefthead);
			holder.leftText = convertView.findViewById(R.id.chat_item_tv_left);
			holder.leftImg = convertView.findViewById(R.id.chat_item_iv_left);
			holder.rightLayout = convertView.findViewById(R.id.chat_item_ll_right);
			holder.resendBtn = convertView.findViewById(R.id.chat_item_btn_resend);
			holder.rightText = convertView.findViewById(R.id.chat_item_tv_right);
			holder.rightImg = convertView.findViewById(R.id.chat_item_iv_right);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		XChartMsgVo msg = msgList.get(position);
		MyChatTextView textView;
		MyChatImageView imageView;
		// A sendType of 1 puts the message on the right; any other value is treated as the
		// contact's message and goes on the left.
		if (msg.getSendType() == 1) {// 我发送的
			holder.leftLayout.setVisibility(View.GONE);
			holder.rightLayout.setVisibility(View.VISIBLE);
			holder.rightText.setBgColor(rightBgColor, MyChatTextView.ARRORPOS_RIGHT);
			// The resend button shows only for sendStatus 3; its listener is set on every bind so
			// it reports this row's current position.
			holder.resendBtn.setVisibility(msg.getSendStatus() == 3 ? View.VISIBLE : View.GONE);
			holder.resendBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (onCellClickListener != null) {
						onCellClickListener.onReSendBtnClick(position);
					}
				}
			});
			// textView and imageView point at the visible side, so the content code below works
			// for either side.
			textView = holder.rightText;
			imageView = holder.rightImg;
		} else {// 对方发送的
			holder.rightLayout.setVisibility(View.GONE);
			holder.leftLayout.setVisibility(View.VISIBLE);
			holder.leftHead.setDefaultImage(R.drawable.icon);
			holder.leftHead.setImageUrlRound(serverInfo.getServiceHeadFace(), 0);
			holder.leftText.setBgColor(leftBgColor, MyChatTextView.ARRORPOS_LEFT);
			textView = holder.leftText;
			imageView = holder.leftImg;
		}

		// A msgContentType of 2 loads msgContent as an image URL; every other value shows it as
		// text. Both branches set both visibilities, so a reused row that switches between kinds
		// shows only one view.
		if (msg.getMsgContentType() == 2) {// 图片
			textView.setVisibility(View.GONE);
			imageView.setVisibility(View.VISIBLE);
			imageView.setImageUrl(msg.getMsgContent());
			imageView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The listener is null-checked, so the adapter works without one.
					if (onCellClickListener != null) {
						onCellClickListener.onImgClick(position);
					}
				}
			});
		} else {// 文字
			imageView.setVisibility(View.GONE);
			textView.setVisibility(View.VISIBLE);
			textView.setText(msg.getMsgContent());
		}
		return convertView;
	}

	class ViewHolder {
		LinearLayout leftLayout;
		RemoteImageView leftHead;
		MyChatTextView leftText;
		MyChatImageView leftImg;
		LinearLayout rightLayout;
		Button resendBtn;
		MyChatTextView rightText;
		MyChatImageView rightImg;
	}

	public interface OnCellClickListener {
		/** 点击图片 */
		void onImgClick(int position);

		/** 点击重发 */
		void onReSendBtnClick(int position);
	}
}
