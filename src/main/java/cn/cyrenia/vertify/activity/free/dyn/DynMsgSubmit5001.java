package cn.cyrenia.vertify.activity.free.dyn;

import android.content.Context;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.cyrenia.mcd.util.more.StringUtil;
import cn.cyrenia.mcd.vo.base.FreePageVo;
import cn.cyrenia.mcd.vo.dyn.Dyn5001ItemVo;
import cn.cyrenia.mcd.vo.dyn.Dyn5001Vo;
import cn.cyrenia.vertify.activity.FreeAct;
import cn.cyrenia.vertify.activity.ISelfView;
import java.util.ArrayList;

/**
 * 动态页面留言提交表单：标题和表单各项（名称、输入框）
 */
public class DynMsgSubmit5001 extends LinearLayout implements ISelfView {

    private Context context;
    private Dyn5001Vo itemVo;
    private ArrayList<Dyn5001ItemVo> items;

    public DynMsgSubmit5001(Context context, FreePageVo pageVo, Dyn5001Vo itemVo, ArrayList<Dyn5001ItemVo> items, ScrollView parentScrollView, FreeAct freeAct) {
        super(context);
        this.context = context;
        this.itemVo = itemVo;
        this.items = items;
        init();
    }

    @Override
    public void init() {
        setOrientation(VERTICAL);
        if (StringUtil.isNotNull(itemVo.getData_title())) {
            TextView titleView = new TextView(context);
            titleView.setText(itemVo.getData_title());
            addView(titleView);
        }
        for (Dyn5001ItemVo item : items) {
            TextView nameView = new TextView(context);
            nameView.setText(item.getTitle());
            addView(nameView);
            EditText input = new EditText(context);
            input.setHint(item.getHint());
            addView(input, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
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
