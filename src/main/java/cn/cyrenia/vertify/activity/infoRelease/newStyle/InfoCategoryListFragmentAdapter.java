/*
 * Binds info-release entries into rows of one layout for a RecyclerView. It reads the list it was
 * given by reference, so the owner can change that list and then call notifyDataSetChanged. Each
 * row shows a title with an optional leading icon, a message, a source category, a price, an
 * address, a picture and the poster's name and head image. listType and isAllCategory decide
 * whether the message or the source category appears. Taps on a row and taps on the category name
 * are passed out as positions through two listener interfaces, which are set after construction.
 */
package cn.cyrenia.vertify.activity.infoRelease.newStyle;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cyrenia.ckj11222531.HQCHApplication;
import cn.cyrenia.ckj11222531.R;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.util.more.StringUtil;
import cn.cyrenia.mcd.vo.inforelease.InfoListBaseNewVo;
import cn.cyrenia.mcd.widget.RemoteImageView;
import cn.cyrenia.vertify.activity.tieba.TBaseParam;

import java.util.List;

public class InfoCategoryListFragmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private OnItemClickListener itemClickListener;
    private OnItemComeFromClickListener comeFromClickListener;
    private List<InfoListBaseNewVo> items;
    private Context context;
    /**
     * When true, rows show the source category instead of the message, the same as in the
     * recommendation list.
     */
    private boolean isAllCategory = false;

    private int listType;

    public InfoCategoryListFragmentAdapter(Context context, List<InfoListBaseNewVo> items, boolean isAllCategory, int listType) {
        this.items = items;
        this.context = context;
        this.isAllCategory = isAllCategory;
        this.listType = listType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        switch (viewType) {
            case 0:
                final ItemViewHolder viewHolder = new ItemViewHolder(inflater.inflate(R.layout.info_new_main_list_item, parent, false));
                // Installed once per holder. It reads the holder's position when the tap happens,
                // so a recycled holder reports the row it currently shows.
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemClickListener != null) {
                            itemClickListener.onClick(viewHolder.itemView, viewHolder.getPosition());
                        }
                    }
                });
                return viewHolder;
            default:
                ;
        }
        return null;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case 0:
                final ItemViewHolder itemHolder = (ItemViewHolder) holder;
                itemHolder.titleView.setText(items.get(position).getTitle());
                // A status of "2" takes precedence over an isTop of "1". Both replace the plain
                // title set just above with one that starts with a drawable.
                if ("2".equals(items.get(position).getStatus())) {
                    itemHolder.titleView.setText(TBaseParam.getSpanStrStartPic(context, items.get(position).getTitle(), R.drawable.icon_status_complete, Color.BLACK, 35, 15));
                } else if ("1".equals(items.get(position).getIsTop())) { //置顶
                    itemHolder.titleView.setText(TBaseParam.getSpanStrStartPic(context, items.get(position).getTitle(), R.drawable.icon_top_red, Color.BLACK, 35, 15));
                }
                //推荐列表不显示
                if (listType == InfoCategoryListFragment.LIST_TYPE_RECOM || isAllCategory || StringUtil.isNull(items.get(position).getMessage())) {
                    itemHolder.msgView.setText("");
                } else {
                    itemHolder.msgView.setVisibility(View.VISIBLE);
                    itemHolder.msgView.setText(items.get(position).getMessage());
                }
                //推荐列表显示
                if ((listType == InfoCategoryListFragment.LIST_TYPE_RECOM || isAllCategory) && StringUtil.isNotNull(items.get(position).getCategoryName())) {
                    itemHolder.comeTitleView.setVisibility(View.VISIBLE);
                    itemHolder.comeNameView.setVisibility(View.VISIBLE);
                    itemHolder.comeNameView.setText(items.get(position).getCategoryName());
                    itemHolder.comeNameView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (comeFromClickListener != null) {
                                // Passes the position this row had when it was bound.
                                comeFromClickListener.onClick(position);
                            }
                        }
                    });
                } else {
                    // Clearing the listener as well keeps a recycled row from keeping the tap
                    // handler of an earlier item.
                    itemHolder.comeTitleView.setVisibility(View.GONE);
                    itemHolder.comeNameView.setText("");
                    itemHolder.comeNameView.setVisibility(View.GONE);
                    itemHolder.comeNameView.setOnClickListener(null);
                }

                // A missing price empties the text but does not hide the view.
                if (StringUtil.isNull(items.get(position).getPrice())) {
                    itemHolder.priceView.setText("");
                } else {
                    itemHolder.priceView.setVisibility(View.VISIBLE);
                    itemHolder.priceView.setText(items.get(position).getPrice());
                }
                // A missing address hides both the location text and its icon.
                if (StringUtil.isNull(items.get(position).getAddress())) {
                    itemHolder.locationView.setVisibility(View.GONE);
                    itemHolder.locationIcon.setVisibility(View.GONE);
                } else {
                    itemHolder.locationIcon.setVisibility(View.VISIBLE);
                    itemHolder.locationView.setVisibility(View.VISIBLE);
                    itemHolder.locationView.setText(items.get(position).getAddress());
                }
                if (StringUtil.isNull(items.get(position).getPicUrl())) {
                    itemHolder.iconImage.setVisibility(View.GONE);
                } else {
                    itemHolder.iconImage.setVisibility(View.VISIBLE);
                    itemHolder.iconImage.setImageUrl(items.get(position).getPicUrl());
                }
                itemHolder.nameView.setText(items.get(position).getUserName());
                itemHolder.headImage.setRound(true);
                itemHolder.headImage.setPixels(10);
                itemHolder.headImage.setImageUrl(items.get(position).getUserHeadUrl());
                // The icon background is set to the shared theme color on every bind.
                FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR, itemHolder.locationIcon);

                break;
            default:
                ;
        }
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setOnItemComeFromClickListener(OnItemComeFromClickListener comeFromClickListener) {
        this.comeFromClickListener = comeFromClickListener;
    }

    @Override
    public int getItemCount() {
        // The count follows the shared list, so it changes as soon as the owner adds or clears
        // items.
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }


    public interface OnItemClickListener {
        void onClick(View view, int position);
    }

    public interface OnItemComeFromClickListener {
        void onClick(int position);
    }

    /**
     * Looks up every view id once per holder, so binding only sets values.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView titleView, msgView, priceView, nameView, locationView;
        TextView comeTitleView, comeNameView;
        RemoteImageView iconImage, headImage;
        ImageView locationIcon;

        ItemViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.info_new_main_list_item_title);
            msgView = itemView.findViewById(R.id.info_new_main_list_item_msg);
            priceView = itemView.findViewById(R.id.info_new_main_list_item_price);
            nameView = itemView.findViewById(R.id.info_new_main_list_item_name);
            locationView = itemView.findViewById(R.id.info_new_main_list_item_location);
            iconImage = itemView.findViewById(R.id.info_new_main_list_item_icon);
            headImage = itemView.findViewById(R.id.info_new_main_list_item_head);
            locationIcon = itemView.findViewById(R.id.info_new_main_list_item_locationicon);

            comeTitleView = itemView.findViewById(R.id.info_new_main_list_item_tv_cometitle);
            comeNameView = itemView.findViewById(R.id.info_new_main_list_item_tv_comeName);
            // The category name's text color is set once here to the shared theme color, not on
            // each bind.
            FunctionPublic.setTextColor(comeNameView, HQCHApplication.PERSIONCENTER_TOP_COLOR);
        }
    }

}
