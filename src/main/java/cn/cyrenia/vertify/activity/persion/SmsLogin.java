/*
 * SMS code login screen. Both buttons share one click handler that validates the phone number,
 * builds a JSON parameter map and sends either a send-code request or a login request, with a
 * loading dialog shown meanwhile. Replies arrive on ResultHandler, told apart by request type. A
 * successful login stores the returned member profile, starts push, broadcasts the login action,
 * lets the startup screen continue when login was required at launch, and finishes with RESULT_OK.
 */
package cn.cyrenia.vertify.activity.persion;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;

import java.util.HashMap;
import java.util.Map;

import cn.cyrenia.ckj11222531.HQCHApplication;
import cn.cyrenia.ckj11222531.Main;
import cn.cyrenia.ckj11222531.R;
import cn.cyrenia.ckj11222531.YYGYContants;
import cn.cyrenia.mcd.vo.buy.BuyLoginVo;
import cn.cyrenia.mcd.vo.buy.JsonParserBuy;
import cn.cyrenia.vertify.activity.AppBaseAct;
import cn.cyrenia.vertify.network.request.WebServicePool;

/**
 * 短信登录
 */
public class SmsLogin extends AppBaseAct implements View.OnClickListener {
    private EditText et_phone;
    private EditText et_code;
    private ResultHandler resultHandler;

    //获取短信验证码
    private final int smsCodeRequestType = 1;
    /**
     * Each request type pairs with a web method name. The types are final ints with constant
     * initializers, which makes them compile-time constants, and that is why ResultHandler can use
     * them as case labels.
     */
    private final String smsCodeMethodName = "sendSmsCode";

    //短信验证码登录
    private final int loginRequestType = 2;
    private final String loginMethodName = "loginBySmsCode";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sms_login);
        et_phone = findViewById(R.id.smslogin_et_phone);
        et_code = findViewById(R.id.smslogin_et_code);
        findViewById(R.id.smslogin_btn_getcode).setOnClickListener(this);
        findViewById(R.id.smslogin_btn_login).setOnClickListener(this);
        loadDialog = createLoadingDialog(R.string.loaddata);
        // The Handler is created in onCreate on the main thread, so it binds to the main looper
        // and its replies may touch views and the dialog.
        resultHandler = new ResultHandler();
    }

    @Override
    public void onClick(View v) {
        String phone = et_phone.getText().toString().trim();
        // String.matches needs the whole input to match: exactly 11 digits starting with 1. For
        // example, 13812345678 passes, while the 10-digit 1381234567 and +8613812345678 fail. The
        // check runs for both buttons, so login also needs a valid number.
        if (!phone.matches("1\\d{10}")) {
            initToast("请输入正确的手机号");
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("appId", HQCHApplication.CLIENT_FLAG);
        paramMap.put("phone", phone);
        WebServicePool webServicePool;
        // Only the two buttons register this listener, so any view other than the get-code button
        // takes the login branch.
        if (v.getId() == R.id.smslogin_btn_getcode) { //获取验证码
            webServicePool = new WebServicePool(smsCodeRequestType, resultHandler, "json", map2Json(paramMap),
                    "http://ws.service.example", YYGYContants.BUY_SUBURL_SMS, smsCodeMethodName);
        } else { //登录
            // The typed code is only trimmed before it is added to the parameters.
            paramMap.put("smsCode", et_code.getText().toString().trim());
            webServicePool = new WebServicePool(loginRequestType, resultHandler, "json", map2Json(paramMap),
                    "http://ws.service.example", YYGYContants.BUY_SUBURL_MEMBER, loginMethodName);
        }
        // The dialog is shown before the request starts, and handleMessage dismisses it for every
        // reply, whatever its type.
        loadDialog.show();
        webServicePool.doRequest(webServicePool);
    }

    class ResultHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The reply body comes from the soresult bundle key. It is read before the switch so
            // both request types use it.
            String jsonStr = msg.getData().getString("soresult");
            loadDialog.dismiss();
            switch (msg.what) {
                case smsCodeRequestType: //获取验证码
                    checkResult(jsonStr, "验证码发送失败", "验证码已发送");
                    break;
                case loginRequestType: //登录
                    // Profile fields are written only when the inherited checkResult, given a
                    // failure text and a success text, returns true. The same reply is then parsed
                    // into a BuyLoginVo.
                    if (checkResult(jsonStr, "登录失败", "登录成功")) {
                        BuyLoginVo loginVo = (BuyLoginVo) JsonParserBuy.parseJson2Vo(jsonStr, BuyLoginVo.class);
                        getInfo().updateUserId(loginVo.getId());
                        getInfo().updatePhone(loginVo.getPhone());
                        getInfo().updateUserNikeName(loginVo.getNickName());
                        getInfo().updateUserSex(loginVo.getSex());
                        getInfo().updateUserEmail(loginVo.getEmail());
                        getInfo().updateUserToken(loginVo.getToken());
                        getInfo().updateUserViewPower(loginVo.getUserPowerLevel());
                        //初始化推送
                        HQCHApplication.mainActivity.initPush();

                        // Sends the app's login broadcast so receivers registered for that action
                        // can react to the new session.
                        Intent intent = new Intent();
                        intent.setAction(YYGYContants.BROADCAST_ACTION_LOGIN);
                        sendBroadcast(intent);

                        //启动时要求的登录，由启动页继续启动
                        if (getIntent().getIntExtra("loginRequestFrom", 0) == YYGYContants.LOGIN_REQUEST_FROM_START
                                && Main.startImageView != null) {
                            // The static startup view reference can be null, so it is checked
                            // before resuming the startup sequence. The intent extra defaults to 0
                            // when the caller did not set it.
                            Main.startImageView.nextStartStep();
                        }
                        // RESULT_OK tells a caller that started this screen for a result that
                        // login succeeded. If the check fails, the screen stays open for another
                        // try.
                        setResult(RESULT_OK);
                        finish();
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
