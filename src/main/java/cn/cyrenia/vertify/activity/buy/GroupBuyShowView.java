/*
 * Shows one group-buy item as an image that fills the view and opens the group-buy detail screen
 * for that item's resource id when tapped. The constructor stores the context and item before
 * calling init, since init reads both.
 */
package cn.cyrenia.vertify.activity.buy;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import cn.cyrenia.mcd.vo.free.SelfDefineItemVo;
import cn.cyrenia.mcd.widget.RemoteImageView;
import cn.cyrenia.vertify.activity.ISelfView;

/**
 * 拼团展示：拼团宝贝的图片，点击进入拼团详情
 */
public class GroupBuyShowView extends RemoteImageView implements ISelfView {
    private Context context;
    private SelfDefineItemVo itemVo;

    public GroupBuyShowView(Context context, SelfDefineItemVo itemVo) {
        super(context);
        this.context = context;
        this.itemVo = itemVo;
        init();
    }

    @Override
    public void init() {
        // FIT_XY stretches the picture to the view's bounds without keeping its aspect ratio.
        setScaleType(ImageView.ScaleType.FIT_XY);
        setImageUrl(itemVo.getData_pic());

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, GroupBuyDetail.class);
                // The resource id is the only data handed to the detail screen.
                intent.putExtra("groupProductId", itemVo.getResourceId());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public boolean isOnMethod() {
        // false, so this view is not tied to the page's resume, pause or destroy.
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
