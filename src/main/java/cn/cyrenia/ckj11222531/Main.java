package cn.cyrenia.ckj11222531;

import android.app.ActivityGroup;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.LinearLayout;

import java.util.HashMap;
import java.util.Map;

import cn.cyrenia.mcd.util.PublicUtil;
import cn.cyrenia.mcd.util.jsonparse.JsonParserUtil;
import cn.cyrenia.mcd.vo.base.ClientBaseVo;
import cn.cyrenia.mcd.widget.IReloadDataProgress;
import cn.cyrenia.mcd.widget.LoadDataProgress;
import cn.cyrenia.vertify.network.request.WebServicePool;

/**
 * 启动页：加载客户端设置
 */
public class Main extends ActivityGroup {
    public static ClientBaseVo clientBaseVo;

    public LinearLayout linearLayoutMain;
    private LoadDataProgress loadProgress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HQCHApplication.mainActivity = this;
        setContentView(R.layout.main);
        linearLayoutMain = (LinearLayout) findViewById(R.id.linearLayoutMain);
        loadProgress = (LoadDataProgress) findViewById(R.id.wid_loaddata);
        loadProgress.setInterfaceRef(new IReloadDataProgress() {
            @Override
            public void reloadData() {
                loadClientBase();
            }
        });
        loadClientBase();
    }

    /**
     * 请求客户端设置
     */
    private void loadClientBase() {
        loadProgress.show(R.string.loaddata);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("appId", HQCHApplication.CLIENT_FLAG);
        WebServicePool pool = new WebServicePool(1, clientHandler, "json", PublicUtil.map2Json(params),
                "http://ws.software.example", YYGYContants.UPDATA_SUBURL, "getClientBaseInfo");
        pool.doRequest(pool);
    }

    private final Handler clientHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            String result = msg.getData().getString("soresult");
            ClientBaseVo vo = YYGYContants.checkResult(result) ? JsonParserUtil.parseJson2Vo(result, ClientBaseVo.class) : null;
            if (vo == null) {
                loadProgress.showError(R.string.loadfail, true, false, "255");
                return;
            }
            clientBaseVo = vo;
            HQCHApplication.havePromote = vo.getHavePromote();
            if (vo.getStyle_userCenterNavBgColor() != null) {
                HQCHApplication.PERSIONCENTER_TOP_COLOR = vo.getStyle_userCenterNavBgColor();
            }
            loadProgress.hidden();
            setTitle(vo.getName());
        }
    };
}
