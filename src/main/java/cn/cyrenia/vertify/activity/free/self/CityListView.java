/*
 * Builds a city picker as a vertical column of inflated rows, one row per area entry in each
 * letter group parsed from the letterArray node of the page JSON. Tapping a name passes that entry
 * to selectCity. selectCity records the choice in the stored user info and the app helper, then
 * moves the main page group to the city's home page.
 */
package cn.cyrenia.vertify.activity.free.self;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import cn.cyrenia.ckj11222531.HQCHApplication;
import cn.cyrenia.ckj11222531.R;
import cn.cyrenia.mcd.util.jsonparse.JsonParserDyn;
import cn.cyrenia.mcd.util.more.StringUtil;
import cn.cyrenia.mcd.vo.dyn.Dyn3013LetterArrayVo;
import cn.cyrenia.mcd.vo.dyn.Dyn3013Vo;
import cn.cyrenia.vertify.base.ClientPersionInfo;

/**
 * 切换城市页：按首字母列出页面定义letterArray中的城市，点击保存所选城市并进入该城市首页
 */
public class CityListView extends LinearLayout {
    private final Context context;
    /**
     * Id of this city page. It is passed as the first argument of goNextPage, next to the target
     * home page id.
     */
    private final String cityPageId;

    public CityListView(Context context, String cityPageId, String json) {
        super(context);
        this.context = context;
        this.cityPageId = cityPageId;
        setOrientation(VERTICAL);
        // All rows are built at once in the constructor. A letter group whose areaArray is empty
        // adds no rows, so its letter never appears.
        List<Dyn3013LetterArrayVo> letterArrayList = JsonParserDyn.parseJson2List(json, new TypeToken<ArrayList<Dyn3013LetterArrayVo>>() {
        }.getType(), "letterArray");
        LayoutInflater inflater = LayoutInflater.from(context);
        for (Dyn3013LetterArrayVo letterVo : letterArrayList) {
            for (int i = 0; i < letterVo.getAreaArray().size(); i++) {
                final Dyn3013Vo vo = letterVo.getAreaArray().get(i);
                // The row is inflated with attachToRoot false so it gets this layout's params,
                // then it is added explicitly by addView at the end of the loop.
                View row = inflater.inflate(R.layout.city_list_item, this, false);
                TextView letter = row.findViewById(R.id.city_item_letter);
                letter.setText(letterVo.getLetter());
                letter.setVisibility(i == 0 ? VISIBLE : GONE);//字母只在该组第一个城市上方显示
                TextView name = row.findViewById(R.id.city_item_name);
                // When StringUtil treats the area id as null, the entry stands for a whole city
                // and shows the city name. Otherwise it shows the area name.
                name.setText(StringUtil.isNull(vo.getAreaId()) ? vo.getCityName() : vo.getAreaName());
                name.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectCity(vo);
                    }
                });
                addView(row);
            }
        }
    }

    private void selectCity(Dyn3013Vo vo) { //同启动时按定位城市跳转：保存所选城市，进入该城市首页
        // The selection is written to the location history and the helper before navigation
        // starts. The city id is stored twice, once as the selected city code and once as the
        // selected data id.
        new ClientPersionInfo(context).updateUserLocationHistory(JsonParserDyn.toJson(vo));
        HQCHApplication.mHelper.setUserSelectCityCode(vo.getCityId());
        HQCHApplication.mHelper.setUserSelectCityName(vo.getCityName());
        HQCHApplication.mHelper.setUserSelectAreaName(vo.getAreaName());
        HQCHApplication.mHelper.setUserSelectDataId(vo.getCityId());
        // Navigation goes through the main activity's page group using the entry's home page id,
        // page type and module type. The false flag and the request_from_location tag are fixed
        // for every selection.
        HQCHApplication.mainActivity.pageGroup.goNextPage(cityPageId, vo.getHomePageId(), false, vo.getnPageType(), vo.getnPageModuleType(), "request_from_location");
    }
}
