/*
 * Adapter for a list of experience missions. Each row shows a mission title and a finish button.
 * The button's background, text and colour depend on whether the mission is complete, and only
 * incomplete rows forward their position to an optional click listener. Rows are reused through
 * convertView, so each call fully resets the button state.
 */
package cn.cyrenia.vertify.activity.appPromote.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.cyrenia.ckj11222531.R;
import cn.cyrenia.mcd.vo.appSpread.PromoteRegisterMissionVo;

import java.util.ArrayList;

/**
 * 申请分销商的体验任务列表
 */
public class PromoteRegisterMissionListAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<PromoteRegisterMissionVo> missionList;
    private OnRegisterMissionFinishClickListener finishClickListener;

    public interface OnRegisterMissionFinishClickListener {
        void onFinishClick(int position);
    }

    public PromoteRegisterMissionListAdapter(Context context, ArrayList<PromoteRegisterMissionVo> missionList) {
        this.context = context;
        this.missionList = missionList;
    }

    /**
     * May be set at any time, because the row click handler reads the field only when it runs.
     */
    public void setOnRegisterMissionFinishClickListener(OnRegisterMissionFinishClickListener listener) {
        this.finishClickListener = listener;
    }

    @Override
    public int getCount() {
        // A null list shows as an empty list rather than failing.
        return missionList == null ? 0 : missionList.size();
    }

    @Override
    public Object getItem(int position) {
        return missionList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.promote_register_mission_item, parent, false);
        }
        TextView tvTitle = convertView.findViewById(R.id.promote_register_mission_tv_title);
        TextView tvFinish = convertView.findViewById(R.id.promote_register_mission_tv_finish);
        PromoteRegisterMissionVo vo = missionList.get(position);
        tvTitle.setText(vo.getTitle());
        // Only the value 1 counts as complete; any other value shows the "去完成" button.
        if (vo.getIsComplete() == 1) { //已完成
            tvFinish.setBackgroundResource(R.drawable.circle_corner_distance);
            tvFinish.setText("已完成");
            tvFinish.setTextColor(Color.GRAY);
            // A recycled row may still carry the listener of an earlier incomplete row, so it is
            // cleared to keep completed rows inert.
            tvFinish.setOnClickListener(null);
        } else {
            tvFinish.setBackgroundResource(R.drawable.btn_red);
            tvFinish.setText("去完成");
            tvFinish.setTextColor(Color.WHITE);
            // The position is captured per bind, so a recycled row always reports the mission it
            // currently shows.
            tvFinish.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (finishClickListener != null) {
                        finishClickListener.onFinishClick(position);
                    }
                }
            });
        }
        return convertView;
    }
}
