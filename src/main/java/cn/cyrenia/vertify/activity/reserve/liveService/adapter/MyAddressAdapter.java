/*
 * Shows saved contact addresses, capped at maxCount rows. Each row has edit and delete icons that
 * report the row position to a listener set by the owning screen. Each item's edit flag decides
 * whether the icons appear. The click handlers call the listener directly, so setListener must be
 * called before any icon is clicked.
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
import cn.cyrenia.mcd.vo.reserve.liveService.MyAddressListInfroVo;

import java.util.ArrayList;

public class MyAddressAdapter extends BaseAdapter{
    private LayoutInflater inflater;
    private ArrayList<MyAddressListInfroVo> addressList = new ArrayList<MyAddressListInfroVo>();
    private Context context;
    /**
     * Upper bound on the rows shown. getCount returns the smaller of this and the list size, so
     * with 10 addresses and maxCount 3 only the first three appear.
     */
    private int maxCount;
    /**
     * Receives the position callbacks from the icon clicks set up in getView.
     */
    private LiveServiceAddressListener listener;
	public MyAddressAdapter(Context context,ArrayList<MyAddressListInfroVo> addressList,int maxCount ) {
		inflater = LayoutInflater.from(context); 
		this.addressList = addressList;
		this.context = context;
		this.maxCount = maxCount;
	}
	public void setListener(LiveServiceAddressListener listener) {
		this.listener = listener;
	}
	@Override
	public int getCount() {
		return addressList == null ? 0 : Math.min(maxCount,addressList.size());
	}

	@Override
	public Object getItem(int position) {
		return addressList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		AddressViewHolder holder = null;
		if(null == convertView){ 
			convertView = inflater.inflate(R.layout.item_liveservice_myaddree, null);
			holder = new AddressViewHolder();
			holder.contactMsg = convertView.findViewById(R.id.item_myaddress_contactmsg);
			holder.location = convertView.findViewById(R.id.item_myaddress_location);
			holder.editIcon = convertView.findViewById(R.id.item_myaddress_iv_edit);
			holder.deleteIcon = convertView.findViewById(R.id.item_myaddress_iv_del);
			convertView.setTag(holder);
		}else{
			holder = (AddressViewHolder) convertView.getTag();
		}
		
		// New handlers are attached on every bind and replace those from the row's previous
		// position. A recycled row therefore reports the position it currently shows.
		holder.deleteIcon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.setLiveServiceDelClick(position);
			}
		});
		holder.editIcon.setOnClickListener( new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.setLiveServiceEditClick(position);
			}
		});
		// Both states are set explicitly because a recycled row may keep the visibility left by
		// another item. GONE also frees the icons' space in the layout.
		if(addressList.get(position).isEdit()){
			holder.deleteIcon.setVisibility(View.VISIBLE);
			holder.editIcon.setVisibility(View.VISIBLE);
		}else{
			holder.deleteIcon.setVisibility(View.GONE);
			holder.editIcon.setVisibility(View.GONE);
		}
		// Contact name and phone are joined by a tab on one line.
		holder.contactMsg.setText(addressList.get(position).getContactPerson()+"\t"+addressList.get(position).getContactPhone());
		holder.location.setText(addressList.get(position).getAddressName());
		return convertView;	
	}

	static class AddressViewHolder{
		 public TextView  contactMsg;
		 public TextView location;

		 /**
		  * 新增地址编辑图标
		  */
		 ImageView editIcon;
		 /**
		  * 新增地址删除图标
		  */
		 ImageView deleteIcon;
	}
	/**
	 * Both callbacks receive the adapter position, which indexes the same list that was passed to
	 * the constructor.
	 */
	public interface LiveServiceAddressListener{

		public void setLiveServiceEditClick(int position);
		public void setLiveServiceDelClick(int position);
	}
}
