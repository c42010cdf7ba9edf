/*
 * A text view that shows the city the user picked, or the configured text when none has been
 * picked, and opens the city switch page when tapped. showCity reads the saved city when the view
 * is built and again in onResume, so a city chosen elsewhere shows when this view resumes. Unlike
 * most of these views, isOnMethod returns true here.
 */
package cn.cyrenia.vertify.activity.free.self;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import cn.cyrenia.ckj11222531.HQCHApplication;
import cn.cyrenia.ckj11222531.Main;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.util.more.StringUtil;
import cn.cyrenia.mcd.vo.base.FreePageVo;
import cn.cyrenia.mcd.vo.free.SelfDefineItemVo;
import cn.cyrenia.vertify.activity.ISelfView;
import cn.cyrenia.vertify.base.ClientInitInfoHelpler;

/**
 * 切换城市：显示当前城市，点击进入城市列表页
 */
public class SelfCityChangeView extends TextView implements ISelfView {
    private Context context;
    private SelfDefineItemVo itemVo;
    private FreePageVo pageVo;

    public SelfCityChangeView(Context context, SelfDefineItemVo itemVo, FreePageVo pageVo) {
        super(context);
        this.context = context;
        this.itemVo = itemVo;
        this.pageVo = pageVo;
        FunctionPublic.setBackground(this, itemVo.getStyle_bgType(), itemVo.getStyle_bgPic(), itemVo.getStyle_bgColor());
        init();
    }

    @Override
    public void init() {
        // This overload takes no text; the text comes from showCity.
        FunctionPublic.setTextStyle(this, itemVo.getStyle_textSize(), itemVo.getStyle_textColor(), itemVo.getStyle_textBold());
        setGravity(Gravity.CENTER);
        // One line only, so a long city name does not grow the view.
        setMaxLines(1);
        showCity();

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The target page id comes from Main.clientBaseVo's citySwitchPageId, not from the
                // item.
                HQCHApplication.mainActivity.pageGroup.goCityPage(pageVo.getSys_pageID(), Main.clientBaseVo.getCitySwitchPageId(), true);
            }
        });
    }

    private void showCity() { //选过城市显示城市名，否则显示设置的文字
        // A new helper is built on each call and reads the selected city for the CLIENT_FLAG
        // client.
        String cityName = new ClientInitInfoHelpler(context, HQCHApplication.CLIENT_FLAG).getUserSelectCityName();
        setText(StringUtil.isNotNull(cityName) ? cityName : itemVo.getData_text());
    }

    @Override
    public boolean isOnMethod() {
        return true;
    }

    @Override
    public void onResume() {
        // Reads the saved city again, because the city may have changed while this page was
        // hidden.
        showCity();
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onDestroy() {
    }
}
