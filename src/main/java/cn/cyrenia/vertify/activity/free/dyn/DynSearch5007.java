/*
 * Search box for a dynamic page. It shows the configured hint text and, when tapped, reads a
 * stored search page definition and opens the advanced search screen with it. The ISelfView
 * lifecycle hooks do nothing here, and isOnMethod reports false.
 */
package cn.cyrenia.vertify.activity.free.dyn;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.cyrenia.ckj11222531.HQCHApplication;
import cn.cyrenia.mcd.util.file.SDFileUtils;
import cn.cyrenia.mcd.util.more.StringUtil;
import cn.cyrenia.mcd.vo.dyn.Dyn5007Vo;
import cn.cyrenia.vertify.activity.ISelfView;
import java.io.File;

/**
 * 动态页面搜索框：显示搜索提示，点击打开搜索页（fun_搜索页id.json）
 */
public class DynSearch5007 extends LinearLayout implements ISelfView {

    private Context context;
    private Dyn5007Vo itemVo;

    public DynSearch5007(Context context, Dyn5007Vo itemVo) {
        super(context);
        this.context = context;
        this.itemVo = itemVo;
        init();
    }

    @Override
    public void init() {
        TextView searchView = new TextView(context);
        searchView.setText(itemVo.getSearchContent());
        addView(searchView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The listener is set on the whole layout, not the TextView. The TextView has no listener
        // of its own, so a tap on the text also reaches this handler.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The file name is built from the page id: id 12 gives fun_12.json. It is read
                // from the app's private resource directory on every tap, with no caching.
                String funPageFileName = "fun_" + itemVo.getnPageId() + ".json";
                String funPageJson = SDFileUtils.readFileSD(HQCHApplication.instance.getAppPrivateFolderResourceDir() + File.separator + funPageFileName);
                // When the read gives no content, the search page is treated as not set up. A
                // toast is shown and no screen opens.
                if (StringUtil.isNotNull(funPageJson)) {
                    Intent intent = new Intent(context, DynAdvanceSearch3012Act.class);
                    intent.putExtra("json", funPageJson);//界面json
                    intent.putExtra("functionJson", funPageFileName);//界面json文件名
                    context.startActivity(intent);
                } else {
                    HQCHApplication.instance.initToast("请开启搜索功能", Toast.LENGTH_SHORT);
                }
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
