/*
 * Binds a list of status entries to the rows of a vertical timeline. The constructor keeps the
 * caller's list, and getCount and getView read it on each call, so the list view shows changes to
 * it after a refresh. Each row shows the entry's message, a month-day slice of its date and a time
 * slice. The last row hides its connector lines so the timeline ends there.
 */
package cn.cyrenia.vertify.activity.reserve.liveService.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.cyrenia.ckj11222531.R;
import cn.cyrenia.mcd.vo.reserve.liveService.StatusListVo;

import java.util.ArrayList;

/**
 * Description:订单跟踪适配器类
 */

public class LiveserviceStateTrackAdapter extends BaseAdapter {

    /**
     * Replaced by the constructor argument; getCount treats a null list as empty.
     */
    private ArrayList<StatusListVo> statusList = new ArrayList<StatusListVo>();

    private LayoutInflater inflater;
    private Context context;

    public LiveserviceStateTrackAdapter(Context context, ArrayList<StatusListVo> statusList) {

        inflater = LayoutInflater.from(context);
        this.statusList = statusList;
        this.context = context;
    }

    public int getCount() {
        return statusList == null ? 0 : statusList.size();

    }

    public Object getItem(int position) {
        return statusList.get(position);
    }

    public long getItemId(int position) {
        return 0;
    }


    /**
     * A recycled row is reused through the ViewHolder stored in its tag, so the findViewById
     * lookups run only once for each inflated row.
     */
    public View getView(final int position, View convertView,
                        ViewGroup parent) {

        ViewHolder holder = null;
        if (null == convertView) {
            convertView = inflater.inflate(
                    R.layout.liveservice_state_tracking_item, null);
            holder = new ViewHolder();
            holder.show_title = convertView.findViewById(R.id.liveservice_trace_tv_ordermsg);
            holder.show_time = convertView.findViewById(R.id.liveservice_order_trace_tv_time);
            holder.tv_timeDetail = convertView.findViewById(R.id.liveservice_order_trace_tv_detailtime);
            holder.dividerLine = convertView.findViewById(R.id.divider_line_view);
            holder.timeLine = convertView.findViewById(R.id.time_line_view);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Concatenating with an empty string shows a null message as the text "null" instead of
        // throwing.
        holder.show_title.setText("" + statusList.get(position).getMsg());
        // Takes characters 5 to 9 of the date. For a date of the form yyyy-MM-dd HH:mm:ss this
        // gives MM-dd, and the string needs at least 10 characters.
        holder.show_time.setText(statusList.get(position).getDate().substring(5, 10));
        // Runs from index 11 up to the length minus 3, which drops a trailing ":ss". For a
        // 19-character date this leaves HH:mm at indexes 11 to 15.
        holder.tv_timeDetail.setText(statusList.get(position).getDate().substring(11, (statusList.get(position).getDate().length()) - 3));
        // The final entry closes the timeline. The else branch restores visibility because a
        // recycled row may still carry the hidden state from an earlier last row.
        if (position == statusList.size() - 1) {
            holder.dividerLine.setVisibility(View.INVISIBLE);
            holder.timeLine.setVisibility(View.INVISIBLE);
        } else {
            holder.dividerLine.setVisibility(View.VISIBLE);
            holder.timeLine.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    /**
     * View复用缓存类
     */
    public class ViewHolder {
        public TextView show_time;
        public TextView show_title;
        public TextView tv_timeDetail;
        View dividerLine;
        View timeLine;

    }
}
