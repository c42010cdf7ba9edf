/*
 * Lists map search results, showing the name and address of each point of interest. addObject
 * swaps in a new result list and triggers a redraw, so the rows always come from the list the
 * adapter was last given.
 */
package cn.cyrenia.vertify.activity.reserve.liveService.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cyrenia.ckj11222531.R;

import com.baidu.mapapi.search.core.PoiInfo;

import java.util.List;

public class PoiSearchAdapter extends BaseAdapter {
	private Context context;
	private List<PoiInfo> poiList;
	/**
	 * Reassigned on every getView call. Only the holder of the row being bound at the moment is
	 * meaningful.
	 */
	private ViewHolder holder;
	
	public PoiSearchAdapter(Context context,List<PoiInfo>poiList) {
		this.context = context;
		this.poiList = poiList;
	}
	
	@Override
	public int getCount() {
		// Requires a non-null list; with a null list this call throws.
		return poiList.size();
	}

	@Override
	public Object getItem(int position) {
		return poiList.get(position);
	}
	
	/**
	 * Replaces the list instead of appending to it. notifyDataSetChanged then makes the attached
	 * view ask again for the count and the rows.
	 */
	public void addObject(List<PoiInfo> poiList){
		this.poiList = poiList;
		this.notifyDataSetChanged();
	}
	@Override
	public long getItemId(int position) {
		// The position itself serves as the row id.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.locationpois_item, null); 
			holder.mpoi_name = (TextView) convertView
					.findViewById(R.id.locationpois_name);
			holder.mpoi_address = (TextView) convertView
					.findViewById(R.id.locationpois_address);
			holder.iv_icon = convertView.findViewById(R.id.iv_gps);
	
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		holder.mpoi_name.setText(poiList.get(position).name);
		holder.mpoi_address
				.setText(poiList.get(position).address);
		
		return convertView;
		
	}
	
	public class ViewHolder {
		public TextView mpoi_name;
		public TextView mpoi_address;
		public ImageView iv_icon;
	}

}
