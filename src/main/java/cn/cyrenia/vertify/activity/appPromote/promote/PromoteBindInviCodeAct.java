/*
 * Takes an invite code or phone number, looks up the inviter on the server and shows that inviter
 * for confirmation. On confirmation it either binds the inviter to the current user, or registers
 * a new account and binds the inviter in one call. onCreate reads the launch intent to choose
 * between bind-only mode and registration mode, then calls setTopMenuViewColor to set the first
 * panel state. onClick starts one of three web service requests, each carrying the shared
 * ResultHandler and its request type. The handler switches on msg.what to dismiss the loading
 * dialog and act on the JSON reply. A successful bind or registration sends the login broadcast,
 * sets result 1 and finishes.
 */
package cn.cyrenia.vertify.activity.appPromote.promote;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.cyrenia.ckj11222531.HQCHApplication;
import cn.cyrenia.ckj11222531.R;
import cn.cyrenia.ckj11222531.YYGYContants;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.util.PublicUtil;
import cn.cyrenia.mcd.util.UmentFunction;
import cn.cyrenia.mcd.util.jsonparse.JsonParserUtil;
import cn.cyrenia.mcd.util.more.StringUtil;
import cn.cyrenia.mcd.vo.appSpread.PromoteInviMemberInfoVo;
import cn.cyrenia.mcd.vo.buy.BuyRegVo;
import cn.cyrenia.mcd.vo.buy.JsonParserBuy;
import cn.cyrenia.mcd.widget.DialogShowTxt;
import cn.cyrenia.mcd.widget.DialogTwoBtn;
import cn.cyrenia.mcd.widget.LoadDataProgress;
import cn.cyrenia.mcd.widget.RemoteImageView;
import cn.cyrenia.vertify.activity.AppBaseAct;
import cn.cyrenia.vertify.network.PublicRequest;
import cn.cyrenia.vertify.network.request.WebServicePool;

import java.util.HashMap;
import java.util.Map;

/**
 * 注册绑定邀请码
 *
 */

public class PromoteBindInviCodeAct extends AppBaseAct implements View.OnClickListener {

    // 顶部按钮
    @Bind(R.id.topmenu_btn_back)
    Button topmenu_btn_back;
    @Bind(R.id.topmenu_rel_root)
    RelativeLayout topmenu_rel_bg;
    @Bind(R.id.topmenu_tv_title)
    TextView topmenu_tv_title;
    @Bind(R.id.promote_bindinvite_ll_bind)
    LinearLayout ll_bind;
    @Bind(R.id.promote_bindinvite_et_phone)
    EditText et_code;
    @Bind(R.id.promote_bindinvite_btn_sure)
    Button btn_sure;
    @Bind(R.id.promote_bindinvite_ll_noinvite)
    LinearLayout ll_notBind;
    @Bind(R.id.promote_bindinvite_tv_how2getInvi)
    TextView tv_how2getInviCode;

    @Bind(R.id.sureinvite_ll_inviMemberInfo)
    LinearLayout ll_inviMemberInfo;
    @Bind(R.id.sureinvite_img_head)
    RemoteImageView img_head;
    @Bind(R.id.sureinvite_tv_inviteName)
    TextView tv_name;
    @Bind(R.id.sureinvite_tv_inviteCode)
    TextView tv_code;
    @Bind(R.id.sureinvite_tv_phone)
    TextView tv_phone;
    @Bind(R.id.sureinvite_btn_sure)
    Button btn_commit;
    @Bind(R.id.sureinvite_btn_cancel)
    Button btn_cancel;
    private String bindingType;

    /**
     * 注册请求接口需要参数
     */
    private BuyRegVo regVo;
    /**
     * Account type read from the intent in registration mode and sent as "type" by
     * registerAndBind; it stays null in bind-only mode.
     */
    private String regType;
    private String openId;
    private PromoteBindInviCodeAct.ResultHandler resultHandler;
    /**
     * Holds "1" when the caller only wants the inviter bound. Any other value, including null when
     * the extra is absent, means registration mode.
     */
    private String justNeedBind;//是否只是为了绑定
    /**
     * Text for the how-to-get-code dialog in bind-only mode; in registration mode that text comes
     * from regVo instead.
     */
    private String codeGetValue;

    //注册并绑定邀请码
    private final int registerRequestType = 1;
    /**
     * Each method name is paired with the request type above it. The type travels with the request
     * and comes back as msg.what, which is how ResultHandler tells the three replies apart.
     */
    private final String registerMethodName = "registerAndBindingInviter";

    //获取邀请人信息
    private final int inviterInfoRequestType = 2;
    private final String inviterInfoMethodName = "getInviterInfo";

    /**
     * Set when registerAndBind sends its request and cleared only when the register reply is
     * handled. Repeated taps on confirm therefore send one registration at a time.
     */
    private boolean registering = false;

    //绑定邀请码
    private final int bindRequestType = 3;
    private final String bindMethodName = "bindingInviter";

    private LoadDataProgress loadDataProgress;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.promote_bindinvite);
        // Views must be bound before setTopMenuViewColor runs at the end of onCreate, because that
        // method uses them.
        ButterKnife.bind(this);

        Intent i = getIntent();
        justNeedBind = i.getStringExtra("isJustNeedBind");
        // In bind-only mode regVo and regType stay null. As a result, setTopMenuViewColor leaves
        // ll_notBind at its layout default, and onClick routes confirm to bindInviter.
        if(!"1".equals(justNeedBind)){
            regVo = (BuyRegVo) i.getSerializableExtra("regVo");
            regType = i.getStringExtra("regType");
        }else {
            codeGetValue = i.getStringExtra("codeGet");
        }


        System.out.println(">>>isJustNeedBind>>>"+justNeedBind);
        System.out.println(">>>regVo>>>"+regVo);

        System.out.println(">>>regType>>>"+regType);

        loadDataProgress = findViewById(R.id.wid_loaddata);
        loadDialog = createLoadingDialog(R.string.loaddata);
        // Created with the no-argument Handler constructor on the main thread, so replies are
        // handled on the UI thread, where the views may be changed.
        resultHandler = new PromoteBindInviCodeAct.ResultHandler();

        setTopMenuViewColor();
    }

    @Override
    public void setTopMenuViewColor() {
        // Prefills the input with a stored invite code when one is set, so the user can go
        // straight to the lookup.
        if(StringUtil.isNotNull(YYGYContants.inviteCode)){
            et_code.setText(YYGYContants.inviteCode);
        }


        //设置上方标题栏背景色
        FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR,topmenu_rel_bg);
        FunctionPublic.setTextColorFromRootView(topmenu_rel_bg);
        FunctionPublic.setButtonBg(mContext, topmenu_btn_back, R.drawable.t_back_new, R.drawable.black_back);

        //退出按钮
        topmenu_btn_back.setOnClickListener(this);

        //shape
        GradientDrawable shape = PublicUtil.getShapeBg(FunctionPublic.convertColor(HQCHApplication.PERSIONCENTER_TOP_COLOR), FunctionPublic.convertColor(HQCHApplication.PERSIONCENTER_TOP_COLOR), PublicUtil.dip2px(5.0f), 1);
        // Rounded 5 dp shape that uses the top bar colour for both colour arguments, so the lookup
        // button matches the title bar.
        btn_sure.setBackground(shape);

        ll_notBind.setOnClickListener(this);
        tv_how2getInviCode.setOnClickListener(this);
        btn_sure.setOnClickListener(this);
        btn_commit.setOnClickListener(this);
        btn_cancel.setOnClickListener(this);


        // The screen starts on the input panel with the inviter panel hidden; showInviterInfo and
        // the cancel button switch between the two.
        ll_bind.setVisibility(View.VISIBLE);
        ll_inviMemberInfo.setVisibility(View.GONE);

        // The skip option is shown only when the registration does not require a code. For
        // example, codeRequired "1" hides it, while "0" or null shows it.
        if(regVo != null){
            //必须绑定邀请码
            if (!"1".equals(regVo.getCodeRequired())) { //非强制
                ll_notBind.setVisibility(View.VISIBLE);
            } else {
                ll_notBind.setVisibility(View.GONE);
            }
        }

    }

    /**
     * 绑定邀请码
     */
    private void bindInviter(){

        // Binds the code or phone typed in et_code to the user id from getInfo(); the reply
        // reaches ResultHandler under bindRequestType.
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("appId", HQCHApplication.CLIENT_FLAG);
        paramMap.put("memberId", getInfo().getUserId());
        paramMap.put("keyword", et_code.getText().toString());

        WebServicePool webServicePool = new WebServicePool(bindRequestType, resultHandler,
                "json", PublicUtil.map2Json(paramMap),
                "http://ws.app.example",
                YYGYContants.APP_PROMOTE, bindMethodName);
        webServicePool.doRequest(webServicePool);
    }

    /**
     * 注册绑定邀请码
     */
    private void registerAndBind(){
        // onClick calls this only when regVo is non-null and its codeRequired is "1", so regVo is
        // non-null below.
        if(registering){//防止多次点击
            return;
        }
        registering = true;
        // Sends the registration data passed in by the caller together with the typed code, so one
        // request both creates the account and binds the inviter.
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("appId", HQCHApplication.CLIENT_FLAG);
        paramMap.put("memberId", getInfo().getUserId());
        paramMap.put("keyword", et_code.getText().toString());
        paramMap.put("type", regType);
        paramMap.put("phone", regVo.getPhone());
        paramMap.put("nickName", regVo.getNickName());
        paramMap.put("password", regVo.getPassword());
        paramMap.put("smsCode", regVo.getSmsCode());
        paramMap.put("bindingType", bindingType);

        paramMap.put("openId", openId);
        paramMap.put("openId2", "");


        WebServicePool webServicePool = new WebServicePool(registerRequestType, resultHandler,
                "json", PublicUtil.map2Json(paramMap),
                "http://ws.app.example",
                YYGYContants.APP_PROMOTE, registerMethodName);
        webServicePool.doRequest(webServicePool);
    }

    /**
     * 请求邀请码信息
     */
    private void requestInviterInfo(){

        // Looks up the inviter for the typed keyword; on a successful reply, showInviterInfo
        // switches to the confirmation panel.
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("appId", HQCHApplication.CLIENT_FLAG);
        paramMap.put("memberId", getInfo().getUserId());
        paramMap.put("keyword", et_code.getText().toString());

        WebServicePool webServicePool = new WebServicePool(inviterInfoRequestType, resultHandler,
                "json", PublicUtil.map2Json(paramMap),
                "http://ws.app.example",
                YYGYContants.APP_PROMOTE, inviterInfoMethodName);
        webServicePool.doRequest(webServicePool);
    }

    /**
     * 显示邀请人信息
     * @param vo
     */
    private void showInviterInfo(PromoteInviMemberInfoVo vo){
        // A null vo leaves both panels as they are, so the user stays on the input panel.
        if(vo != null){
            ll_bind.setVisibility(View.GONE);
            ll_inviMemberInfo.setVisibility(View.VISIBLE);

            if(StringUtil.isNotNull(vo.getInviterName())){
                tv_name.setText(vo.getInviterName());
            }else {
                // Empty fields are written as "" rather than skipped, so text from an earlier
                // lookup does not remain after cancel and a new lookup.
                tv_name.setText("");
            }
            if(StringUtil.isNotNull(vo.getInviteCode())){
                tv_code.setText("邀请码:"+vo.getInviteCode());
            }else {
                tv_code.setText("");
            }
            if(StringUtil.isNotNull(vo.getInviterPhone())){
                tv_phone.setText("手机号码:"+vo.getInviterPhone());
            }else {
                tv_phone.setText("");
            }
            // The head image is replaced only when a URL is present, so an earlier inviter's
            // picture can remain.
            if(StringUtil.isNotNull(vo.getInviterHeadUrl())){
                img_head.setImageUrl(vo.getInviterHeadUrl());
            }

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.topmenu_btn_back://返回
                finish();
                break;
            case R.id.promote_bindinvite_btn_sure: //查询邀请人
                // Empty input shows a prompt and sends nothing. Otherwise the loading dialog opens
                // before the request, and the handler dismisses it.
                if (StringUtil.isNull(et_code.getText().toString())) {
                    initToast("请输入邀请码或手机号");
                }else {
                    loadDialog.show();

                    requestInviterInfo();
                }

                break;
            case R.id.promote_bindinvite_ll_noinvite: //不绑定
                this.showUnbindDialog();
                break;
            case R.id.promote_bindinvite_tv_how2getInvi: //如何获取邀请码
                // In registration mode the text comes from regVo.getCodeGet(); in bind-only mode
                // it comes from the codeGet intent extra.
                if(regVo != null){
                    this.showHowToGetCode(regVo.getCodeGet());
                }else {
                    this.showHowToGetCode(codeGetValue);
                }

                break;
            case R.id.sureinvite_btn_cancel: //取消
                // Returns to the input panel without clearing et_code, so the same keyword can be
                // edited and looked up again.
                ll_bind.setVisibility(View.VISIBLE);
                ll_inviMemberInfo.setVisibility(View.GONE);
                break;
            case R.id.sureinvite_btn_sure: //确定
                loadDialog.show();
                // Bind-only mode always binds. Registration mode registers and binds only when
                // codeRequired is "1". For example, justNeedBind null with codeRequired "0" calls
                // bindInviter with the current user id.
                if("1".equals(justNeedBind)){
                    bindInviter();
                }else {
                    if(regVo != null){
                        //必须绑定邀请码
                        if ("1".equals(regVo.getCodeRequired())) { //强制
                            //注册并且绑定
                            registerAndBind();
                        } else {
                            //不注册，只绑定
                            bindInviter();
                        }
                    }else {
                        //不注册，只绑定
                        bindInviter();
                    }
                }

                break;
            default:
                break;
        }

    }



    /**
     * The request type fields can serve as case labels because final fields with constant
     * initializers are compile-time constants.
     */
    class ResultHandler extends Handler {
        @SuppressWarnings("unchecked")
        public void handleMessage(Message msg) {

            super.handleMessage(msg);
            Bundle bundle = msg.getData();
            // The raw JSON reply is read from the "soresult" key of the message data.
            String jsonStr = bundle.getString("soresult");
            //vo基础数据解析
            switch (msg.what) {
                //注册绑定邀请码
                case registerRequestType:
                    if (loadDialog != null) {
                        loadDialog.dismiss();
                    }
                    // Parsed before the success check so that its retFlag is still available on
                    // the failure path.
                    BuyRegVo resultVo = (BuyRegVo) JsonParserBuy.parseJson2Vo(jsonStr, BuyRegVo.class);//注册结果，注册资料留作重试

                    if (checkResult(jsonStr, getText(R.string.reg_fail).toString(),
                            getText(R.string.reg_success).toString())) {
                        // The returned account replaces the stored user data and the head image is
                        // cleared. The identity check, push setup and login broadcast follow, so
                        // other screens pick up the new login.
                        if (resultVo != null) {
                            //请求成功
                            getInfo().updateUserId(resultVo.getId());
                            getInfo().updatePhone(resultVo.getPhone());
                            getInfo().updateUserNikeName(resultVo.getNickName());
                            getInfo().updateUserSex(resultVo.getSex());
                            getInfo().updateUserEmail(resultVo.getEmail());
                            getInfo().updateUserToken(resultVo.getToken());
                            getInfo().updateUserViewPower(resultVo.getUserPowerLevel());
                            // 清空头像数据
                            getInfo().updateUserHeadFace(null);
                            // 检查身份认证提交状态
                            PublicRequest publicRequest = new PublicRequest();
                            publicRequest.checkIdCardCommitState();
                            //初始化推送
                            HQCHApplication.mainActivity.initPush();

                            Intent intent = new Intent();
                            intent.setAction("cn.cyrenia.ckj11222531.login");
                            sendBroadcast(intent);

                            // 友盟统计，注册和登录
                            UmentFunction.reportRegisToUmeng(PromoteBindInviCodeAct.this, resultVo.getId());
                            UmentFunction.reportLoginToUmeng(PromoteBindInviCodeAct.this, resultVo.getId());
                        }

                        // Result 1 and finish happen on success even when resultVo could not be
                        // parsed.
                        setResult(1);
                        finish();
                        registering = false;
                    } else {
                        registering = false;
                        if(resultVo != null ){
                            // retFlag "2" ends the screen with result -1, which differs from the 1
                            // used on success. Any other failure keeps the page open for a retry
                            // with the same data.
                            if ("2".equals(resultVo.getRetFlag())) {
                                setResult(-1);
                                finish();
                            }
                        }
                    }

                    break;
                //邀请码信息
                case inviterInfoRequestType:
                    loadDialog.dismiss();
                    // Only a successful reply is parsed; on failure the input panel stays visible.
                    if(checkResult(jsonStr,"信息获取失败",null)){
                        PromoteInviMemberInfoVo vo = JsonParserUtil.parseJson2Vo(jsonStr, PromoteInviMemberInfoVo.class);
                        showInviterInfo(vo);
                    }
                    break;
                //绑定邀请码
                case bindRequestType:
                    loadDialog.dismiss();
                    // Uses the same login action as after registration, so listeners react to
                    // both.
                    if(checkResult(jsonStr,"绑定失败","绑定成功")){
                        //发送登录广播
                        Intent intent = new Intent();
                        intent.setAction("cn.cyrenia.ckj11222531.login");
                        sendBroadcast(intent);
                        setResult(1);
                        finish();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 显示不绑定弹框
     */
    private void showUnbindDialog(){
        // The positive button skips binding and finishes with result 1, the same code as a
        // successful bind; the negative button's listener does nothing.
        new DialogTwoBtn.Builder(mContext).setTitle(R.string.alertTitle).setMessage("绑定邀请人可以获得更多权益哦").setPositiveButton("暂不绑定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                setResult(1);
                finish();
            }
        }).setNegativeButton("去绑定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        }).create().show();
    }

    /**
     * 如何获取邀请码
     *
     * @param message
     */
    private void showHowToGetCode(String message) {
        // Appending "" turns a null message into the text "null".
        new DialogShowTxt.Builder(mContext)
                .setTitle("如何获取邀请码?").setMessage(message + "")
                .setPositiveButton(R.string.aboutOK,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        }).create().show();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Returns true for every back key event, down and up, so the system back key never closes
        // the screen. The screen closes only through the top back button, the skip dialog or a
        // finished request.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            // 屏蔽返回键
            return true;
        }
        return super.dispatchKeyEvent(event);
    }


}
