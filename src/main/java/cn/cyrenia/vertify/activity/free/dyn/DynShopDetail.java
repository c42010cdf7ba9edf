package cn.cyrenia.vertify.activity.free.dyn;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import cn.cyrenia.vertify.activity.FreeAct;
import cn.cyrenia.vertify.activity.ISelfView;

/**
 * 店铺详情的自定义按钮：点击打开店铺（动态id）
 */
public class DynShopDetail extends LinearLayout implements ISelfView {

    private Context context;
    private String groupId;

    public DynShopDetail(FreeAct freeAct, Context context, String groupId, ScrollView parentScrollView, boolean b1, boolean b2) {
        super(context);
        this.context = context;
        this.groupId = groupId;
        init();
    }

    @Override
    public void init() {
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, NewShopAct.class);
                intent.putExtra("groupId", groupId);
                context.startActivity(intent);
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
