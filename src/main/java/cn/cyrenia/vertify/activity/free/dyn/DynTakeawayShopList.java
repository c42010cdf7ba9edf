package cn.cyrenia.vertify.activity.free.dyn;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import cn.cyrenia.mcd.vo.base.FreePageVo;
import cn.cyrenia.vertify.activity.FreeAct;
import cn.cyrenia.vertify.activity.ISelfView;
import cn.cyrenia.vertify.activity.take_away.TakeAwayShopList;

/**
 * 外卖入驻列表入口：点击按标签打开外卖列表
 */
public class DynTakeawayShopList extends LinearLayout implements ISelfView {

    private Context context;
    private String label;
    private String subLabel;
    private String showContentType;

    public DynTakeawayShopList(FreeAct freeAct, Context context, FreePageVo pageVo, String label, String subLabel, String showContentType, int productShowType) {
        super(context);
        this.context = context;
        this.label = label;
        this.subLabel = subLabel;
        this.showContentType = showContentType;
        init();
    }

    @Override
    public void init() {
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, TakeAwayShopList.class);
                intent.putExtra("label", label);
                intent.putExtra("subLabel", subLabel);
                intent.putExtra("showContentType", showContentType);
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
