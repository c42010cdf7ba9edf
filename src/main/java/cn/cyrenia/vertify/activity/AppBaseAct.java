/*
 * Base activity that stores itself as mContext in onCreate, keeps a default page size of 10, and
 * hands loading dialogs, result checks, toasts and map-to-JSON conversion to shared helpers. The
 * person-info object is built on the first getInfo() call and reused after that. Subclasses must
 * call super.onCreate before using mContext.
 */
package cn.cyrenia.vertify.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

import java.util.Map;

import cn.cyrenia.ckj11222531.HQCHApplication;
import cn.cyrenia.ckj11222531.YYGYContants;
import cn.cyrenia.mcd.util.PublicUtil;
import cn.cyrenia.vertify.base.ClientPersionInfo;

/**
 * 页面基类
 */
public class AppBaseAct extends FragmentActivity {
    protected Context mContext;
    protected Dialog loadDialog;
    /**
     * Default number of rows per page request; subclasses may change it.
     */
    protected int pageSize = 10;
    private ClientPersionInfo info;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
    }

    /**
     * 顶部栏按主题色着色
     */
    public void setTopMenuViewColor() {
    }

    public Dialog createLoadingDialog(int strRes) {
        return HQCHApplication.createLoadingDialog(this, strRes);
    }

    public ClientPersionInfo getInfo() {
        if (info == null) {
            info = new ClientPersionInfo(this);
        }
        return info;
    }

    public void initToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public boolean checkResult(String result, String strFail, String strSuccess) {
        return YYGYContants.checkResult(result, strFail, strSuccess);
    }

    public String map2Json(Map<String, Object> map) {
        return PublicUtil.map2Json(map);
    }
}
