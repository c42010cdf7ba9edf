/*
 * Shows a screen with a coloured top bar, a back button that finishes the activity, and a
 * FriendFragment placed in the content frame. onCreate builds the bar and adds the fragment only
 * on a fresh start. It then calls setTopMenuViewColor, which recolours the bar's texts and picks
 * the back button's drawable.
 */
package cn.cyrenia.vertify.activity.xmpp.xf;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cyrenia.ckj11222531.HQCHApplication;
import cn.cyrenia.ckj11222531.R;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.vertify.activity.AppBaseAct;

/**
 * 消息中心
 */
public class XfMsgCenter extends AppBaseAct implements View.OnClickListener {

    private RelativeLayout topMenuLayout;
    private Button backButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xf_msgcenter);

        topMenuLayout = findViewById(R.id.topmenu);
        FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR, topMenuLayout);
        backButton = findViewById(R.id.t_topmenu_btn_left);
        backButton.setOnClickListener(this);
        ((TextView) findViewById(R.id.t_topmenu_tv_title)).setText("消息中心");

        // On recreation the fragment manager restores the earlier FriendFragment itself, so adding
        // another here would stack a second copy in the same frame.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.xf_msgcenter_fl_content, new FriendFragment()).commit();
        }
        setTopMenuViewColor();
    }

    @Override
    public void setTopMenuViewColor() {
        FunctionPublic.setTextColorFromRootView(topMenuLayout);

        FunctionPublic.setButtonBg(mContext, backButton, R.drawable.t_back_new, R.drawable.black_back);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.t_topmenu_btn_left) {
            finish();
        }
    }
}
