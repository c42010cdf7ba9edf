/*
 * Binds shop entries to the rows of a detail list, showing each shop's picture and name. Each row
 * is inflated once and reused through a ViewHolder that locates all of the row's views. The list
 * is held by reference, so the owner must call notifyDataSetChanged after changing it.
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
import cn.cyrenia.mcd.vo.reserve.hotel.PicListVo;
import cn.cyrenia.mcd.vo.reserve.liveService.ShopDetaiInfoVo;
import cn.cyrenia.mcd.widget.RemoteImageView;

import java.util.ArrayList;

public class ShopDetailAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	/**
	 * Replaced by the constructor argument; a null list makes getCount return 0.
	 */
	ArrayList<ShopDetaiInfoVo>shopList = new ArrayList<ShopDetaiInfoVo>();
	ArrayList<PicListVo> picsFirst = new ArrayList<PicListVo>();
	ArrayList<PicListVo> picsSecond = new ArrayList<PicListVo>();
	private Context context;
	
	public ShopDetailAdapter(Context context,ArrayList<ShopDetaiInfoVo> shopList ) {
		inflater = LayoutInflater.from(context); 
		this.shopList = shopList;
		this.context = context;
	}

	@Override
	public int getCount() {
		return shopList == null ? 0 : shopList.size();
	}

	@Override
	public Object getItem(int position) {
		return shopList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}
	/**
	 * Recycles convertView when one is given. Otherwise it inflates the row layout and caches its
	 * views in a ViewHolder stored in the row's tag.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if(null == convertView){ 
			convertView = inflater.inflate(R.layout.item_liveservice_detail_home, null);
			holder = new ViewHolder();
			holder.logoImage = convertView.findViewById(R.id.item_liveservice_detail_home_img_iv);
			holder.goHome = convertView.findViewById(R.id.item_liveservice_detail_home_gohome);
			holder.base_ShopName = convertView.findViewById(R.id.item_liveservice_detail_home_shopname);
			holder.base_Score  = convertView.findViewById(R.id.item_liveservice_detail_home_score);

			holder.base_Good = convertView.findViewById(R.id.item_liveservice_detail_home_good);
			holder.base_Price= convertView.findViewById(R.id.item_liveservice_detail_home_price);
			holder.base_Expect= convertView.findViewById(R.id.item_liveservice_tv_expect);
			holder.base_Much = convertView.findViewById(R.id.item_liveservice_detail_home_sold);
			holder.base_Distance = convertView.findViewById(R.id.item_liveservice_detail_home_distance);
			holder.item_line = convertView.findViewById(R.id.item_liveservice_detail_home_line);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		// The picture URL is handed to the row's image view on every bind, so a recycled row
		// receives the URL of the shop it now shows.
		holder.logoImage.setImageUrl(shopList.get(position).getPicUrl());
		holder.base_ShopName.setText(shopList.get(position).getName());
		return convertView;	
	}

	/**
	 * Caches the row's views so that rebinding a recycled row skips the repeated findViewById
	 * lookups.
	 */
	public class ViewHolder{
		  public RemoteImageView logoImage;
		  public ImageView goHome;
		  public TextView  base_ShopName;
		  public TextView base_Score;
		  public TextView base_Good;
		  public TextView base_Price;
		  public TextView base_Expect;
		  public TextView base_Much;
		  public TextView base_Distance;
		  public View item_line;
		  
		
	}
}
