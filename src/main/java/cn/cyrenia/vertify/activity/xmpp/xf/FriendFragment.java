/*
 * Shows the user's contact list. onCreateView sets up the RecyclerView and requests the roster,
 * and RosterHandler parses the reply. showRoster tags each contact with the first letter of its
 * nickname, sorts by that letter with "#" last, and builds the letter index. The sorted contacts
 * and the index are kept in public static lists that RosterAdapter reads when binding. A
 * MySlideView letter bar is added when the index is not empty: dragging on it shows the current
 * letter in a bubble, and lifting the finger scrolls to the first contact with that letter.
 */
package cn.cyrenia.vertify.activity.xmpp.xf;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;

import net.sourceforge.pinyin4j.PinyinHelper;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.cyrenia.ckj11222531.HQCHApplication;
import cn.cyrenia.ckj11222531.R;
import cn.cyrenia.ckj11222531.YYGYContants;
import cn.cyrenia.mcd.util.PublicUtil;
import cn.cyrenia.mcd.util.StickyDecoration;
import cn.cyrenia.mcd.util.jsonparse.JsonParserUtil;
import cn.cyrenia.mcd.vo.xmpp.XRosterVo;
import cn.cyrenia.mcd.widget.MySlideView;
import cn.cyrenia.mcd.widget.RemoteImageView;
import cn.cyrenia.mcd.xmpptool.XmppStringUtil;
import cn.cyrenia.vertify.base.ClientPersionInfo;
import cn.cyrenia.vertify.network.request.WebServicePool;
import cn.cyrenia.vertify.network.request.WebServiceRequest;

/**
 * 联系人（按昵称拼音首字母分组，右侧字母快速查找）
 */
public class FriendFragment extends Fragment {

	/**
	 * Static, so their content outlives this fragment; each showRoster call replaces both lists.
	 */
	public static List<XRosterVo> rosterList = new ArrayList<XRosterVo>();//按首字母排序的好友
	public static List<String> pinyinList = new ArrayList<String>();//首字母索引

	/**
	 * Request code passed to WebServicePool for the roster request.
	 */
	private final int rosterCode = 1;

	private RecyclerView recyclerView;
	private FrameLayout slideLayout;
	private TextView letterView;//滑动时显示当前字母
	private LinearLayoutManager layoutManager;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.xf_friend_fragment, container, false);
		recyclerView = view.findViewById(R.id.friend_recyclerview);
		slideLayout = view.findViewById(R.id.friend_fl_slide);
		letterView = view.findViewById(R.id.friend_tv_letter);

		layoutManager = new LinearLayoutManager(getActivity());
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.addItemDecoration(new StickyDecoration(getActivity()));

		loadRoster();
		return view;
	}

	/**
	 * 加载好友列表
	 */
	private void loadRoster() {
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("appId", HQCHApplication.CLIENT_FLAG);
		// The user name sent is derived from the current user's JID through XmppStringUtil.
		param.put("userName", XmppStringUtil.getUserNameByJid(new ClientPersionInfo(getActivity()).getUserJIDUserName()));

		WebServicePool webServicePool = new WebServicePool(rosterCode, new RosterHandler(), "json", PublicUtil.map2Json(param),
				"http://ws.example", YYGYContants.XMPP_MEG, "getRoster");
		webServicePool.doRequest(webServicePool);
	}

	/**
	 * 昵称拼音首字母，非字母为#
	 */
	private static String getFirstLetter(String name) {
		String letter = "#";
		if (name != null && name.length() > 0) {
			char c = name.charAt(0);
			// pinyin4j returns the readings of a Chinese character and null for other characters.
			// Only the first letter of the first reading is used, so a character with several
			// readings is filed under its first one.
			String[] pinyins = PinyinHelper.toHanyuPinyinStringArray(c);
			if (pinyins != null && pinyins.length > 0) {
				c = pinyins[0].charAt(0);
			}
			// Examples: "alice" gives "A", a name starting with a character read "zhang" gives
			// "Z", and "7up", null or "" give "#".
			c = Character.toUpperCase(c);
			if (c >= 'A' && c <= 'Z') {
				letter = String.valueOf(c);
			}
		}
		return letter;
	}

	/**
	 * 好友排序并生成字母索引，显示列表和右侧索引
	 */
	private void showRoster(List<XRosterVo> list) {
		for (XRosterVo vo : list) {
			vo.setFirstLetter(getFirstLetter(vo.getNickName()));
		}
		// Only the letter is compared, and Collections.sort is stable, so the server's order is
		// kept within each letter. "#" sorts after every letter; for example, the letters #, B, A
		// sort to A, B, #.
		Collections.sort(list, new Comparator<XRosterVo>() {
			@Override
			public int compare(XRosterVo a, XRosterVo b) {
				if (a.getFirstLetter().equals(b.getFirstLetter())) {
					return 0;
				}
				if ("#".equals(a.getFirstLetter())) {
					return 1;
				}
				if ("#".equals(b.getFirstLetter())) {
					return -1;
				}
				return a.getFirstLetter().compareTo(b.getFirstLetter());
			}
		});
		rosterList = list;
		// The list is already sorted, so keeping the first appearance of each letter gives the
		// index in display order; for example, A, A, B, # gives A, B, #.
		pinyinList = new ArrayList<String>();
		for (XRosterVo vo : list) {
			if (!pinyinList.contains(vo.getFirstLetter())) {
				pinyinList.add(vo.getFirstLetter());
			}
		}
		// The adapter is set only after rosterList has been replaced, since it reads that static
		// list when binding.
		recyclerView.setAdapter(new RosterAdapter());

		//有索引字母时才加入快速查找控件（其按字母个数计算高度）
		slideLayout.removeAllViews();
		if (pinyinList.size() > 0) {
			MySlideView slideView = new MySlideView(getActivity());
			slideView.setListener(new MySlideView.onTouchListener() {
				@Override
				public void showTextView(String pinyin, boolean flag) {
					if (flag) {//手指抬起：跳到该字母的第一个好友
						letterView.setVisibility(View.GONE);
						for (int i = 0; i < rosterList.size(); i++) {
							if (rosterList.get(i).getFirstLetter().equals(pinyin)) {
								// An offset of 0 puts the first contact with that letter at the
								// top; if no contact matches, the list stays where it is.
								layoutManager.scrollToPositionWithOffset(i, 0);
								break;
							}
						}
					} else {
						letterView.setText(pinyin);
						letterView.setVisibility(View.VISIBLE);
					}
				}
			});
			slideLayout.addView(slideView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
					FrameLayout.LayoutParams.MATCH_PARENT));
		}
	}

	@SuppressWarnings("unchecked")
	class RosterHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			String result = msg.getData().getString("soresult");
			// A detached fragment (getActivity returns null) or a no-data or error reply leaves
			// the current list untouched.
			if (getActivity() == null || WebServiceRequest.NO_DATA.equals(result) || WebServiceRequest.WEB_ERROR.equals(result)) {
				return;
			}
			Type myType = new TypeToken<ArrayList<XRosterVo>>() {}.getType();
			List<XRosterVo> list = (List<XRosterVo>) JsonParserUtil.parseJson2List(result, myType, "rosterArray");
			// A reply that parses to null is shown as an empty list, which also clears the index
			// and removes the letter bar.
			showRoster(list != null ? list : new ArrayList<XRosterVo>());
		}
	}

	class RosterAdapter extends RecyclerView.Adapter<RosterHolder> {

		@Override
		public RosterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			return new RosterHolder(LayoutInflater.from(getActivity()).inflate(R.layout.xf_friend_item, parent, false));
		}

		@Override
		public void onBindViewHolder(RosterHolder holder, int position) {
			// Binds from the static rosterList, so each row reflects the list set by the latest
			// showRoster call.
			XRosterVo vo = rosterList.get(position);
			holder.headView.setDefaultImage(R.drawable.icon);
			holder.headView.setImageUrlRound(vo.getHeadFace(), 0);
			holder.nameView.setText(vo.getNickName());
		}

		@Override
		public int getItemCount() {
			return rosterList.size();
		}
	}

	static class RosterHolder extends RecyclerView.ViewHolder {
		RemoteImageView headView;
		TextView nameView;

		RosterHolder(View itemView) {
			super(itemView);
			headView = itemView.findViewById(R.id.friend_item_iv_head);
			nameView = itemView.findViewById(R.id.friend_item_tv_name);
		}
	}
}
