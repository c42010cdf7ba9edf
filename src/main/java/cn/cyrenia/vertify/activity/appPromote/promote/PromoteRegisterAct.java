/*
 * Shows the screen where a member applies to become a promoter, and sends that application.
 * onCreate binds the views and calls loadRegisterDetail. ResultHandler receives the reply under
 * the code initialPage, parses it into promoteInfo and calls showRegisterInfo, which picks one of
 * three layouts by condition type and then updates the submit button. The agreement toggle, the
 * mission jumps and the register button all read promoteInfo. The register button sends
 * becomeMethod under becomePage, and a successful reply opens PromoteCenterAct and closes this
 * screen. Leaving for a mission or PLUS page sets needRefresh, so onResume reloads the settings.
 */
package cn.cyrenia.vertify.activity.appPromote.promote;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.cyrenia.ckj11222531.HQCHApplication;
import cn.cyrenia.ckj11222531.R;
import cn.cyrenia.ckj11222531.YYGYContants;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.util.PublicUtil;
import cn.cyrenia.mcd.util.PushSchemaUtil;
import cn.cyrenia.mcd.util.jsonparse.JsonParserUtil;
import cn.cyrenia.mcd.vo.appSpread.PromoteRegisterMissionVo;
import cn.cyrenia.mcd.vo.appSpread.PromoteRegisterVo;
import cn.cyrenia.mcd.vo.base.JPushReturnVo;
import cn.cyrenia.mcd.widget.DialogShowTxt;
import cn.cyrenia.mcd.widget.IReloadDataProgress;
import cn.cyrenia.mcd.widget.LoadDataProgress;
import cn.cyrenia.vertify.activity.AppBaseAct;
import cn.cyrenia.vertify.activity.appPromote.adapter.PromoteRegisterMissionListAdapter;
import cn.cyrenia.vertify.activity.persion.PlusPay;
import cn.cyrenia.vertify.network.request.WebServicePool;
import cn.cyrenia.vertify.network.request.WebServiceRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 申请成为分销商界面
 */
public class PromoteRegisterAct extends AppBaseAct implements View.OnClickListener {

    //分销注册类型
    public static int CONDITION_TYPE_NO = 0;// 无需加入条件
    /**
     * These codes are compared with promoteInfo.getConditionType() in showRegisterInfo, onClick
     * and updateSubmitButton. Any other value skips every branch of the layout switch, and the
     * submit button is shown as enabled.
     */
    public static int CONDITION_TYPE_PLUS = 1;// plus会员
    public static int CONDITION_TYPE_MISSION = 2;// 任务形式

    /**
     * One handler receives the replies to both requests. The request code passed to WebServicePool
     * comes back as msg.what and selects the branch.
     */
    private ResultHandler handler;

    /**
     * Starts false for each new screen and changes only when the agreement row is tapped. The
     * register button refuses to submit while it is false.
     */
    private boolean agreed = false;

    @Bind(R.id.topmenu_btn_back)
    Button topmenu_btn_back;
    @Bind(R.id.topmenu_rel_root)
    RelativeLayout topmenu_rel_bg;
    @Bind(R.id.topmenu_tv_title)
    TextView topmenu_tv_title;

    @Bind(R.id.promote_register_ll_becomeTitle)
    LinearLayout ll_becomeTitle;//如何成为
    @Bind(R.id.promote_register_ll_becomeContent)
    LinearLayout ll_becomeContent;//如何成为的内容
    @Bind(R.id.promote_register_tv_becomeTitle)
    TextView tv_becomeTitle;//如何成为？
    @Bind(R.id.promote_register_tv_missionfinish)
    TextView tv_missionfinish;//去完成
    @Bind(R.id.promote_register_tv_missionProgress)
    TextView tv_missionProgress;//完成进度
    @Bind(R.id.promote_register_tv_missionTip)
    TextView tv_missionTip;//任务条件Tip
    @Bind(R.id.promote_register_tv_missiontitle)
    TextView tv_missionTitle;//模块标题
    @Bind(R.id.promote_register_listView_mission)
    ListView listView_mission;//任务列表

    @Bind(R.id.promote_register_promotePowertitle)
    TextView tv_promotePowertitle;//分销权益
    @Bind(R.id.promote_register_web_promotePower)
    WebView web_promotePower;//分销权益
    @Bind(R.id.promote_register_btn_usre)
    Button btn_usre;//立即注册按钮
    @Bind(R.id.promote_register_ll_agreement)
    LinearLayout ll_agreement;//同意协议按钮
    @Bind(R.id.promote_register_ll_readagreement)
    LinearLayout ll_readAgreement;//阅读协议按钮
    @Bind(R.id.promote_register_tv_readagreement)
    TextView tv_readAgreement;//阅读
    @Bind(R.id.promote_register_tv_checkAgreement)
    TextView tv_checkAgreement;//同意协议

    /**
     * Built once in the constructor and used as the submit button background only when
     * updateSubmitButton finds the conditions met.
     */
    GradientDrawable shapeBg;

    @Bind(R.id.wid_loaddata)
    LoadDataProgress load;


    /**
     * Stays null until the first successful load, so the agreement and protocol clicks check it
     * before use.
     */
    private PromoteRegisterVo promoteInfo; // 注册信息vo
    private ArrayList<PromoteRegisterMissionVo> missionList; // 任务列表
    private PromoteRegisterMissionListAdapter missionAdapter; // 任务列表adapter

    /**
     * These request codes are also the case labels in ResultHandler, so they must stay distinct
     * compile-time constants.
     */
    private final int initialPage = 1;// 进入界面加载信息
    private final String registerDetailMethod = "registerPromoteSettingDetail";// 加载信息
    private final int becomePage = 2;// 提交申请
    private final String becomeMethod = "becomePromoteNew";// 提交申请

    /**
     * Set just before leaving for a mission or the PLUS page, so that onResume fetches fresh
     * completion counts when the user comes back.
     */
    private boolean needRefresh = false;

    /**
     * Passes the same converted top-menu colour for both colour arguments of getShapeBg, so the
     * enabled button matches the top bar.
     */
    public PromoteRegisterAct()
    {
        shapeBg = PublicUtil.getShapeBg(FunctionPublic.convertColor(HQCHApplication.PERSIONCENTER_TOP_COLOR), FunctionPublic.convertColor(HQCHApplication.PERSIONCENTER_TOP_COLOR), PublicUtil.dip2px(5.0F), 1);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks up every required
        // id in that layout.
        setContentView(R.layout.promote_registinvite);
        ButterKnife.bind(this);
        // The dialog is created here so that it exists before the register button can show it.
        loadDialog = createLoadingDialog(R.string.loaddata);
        // Created on the UI thread, so the handler's messages, and with them every view update in
        // handleMessage, run on that thread.
        handler = new ResultHandler();

        //设置背景颜色
        FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR, topmenu_rel_bg);

        // Needs the bound fields, so it must come after ButterKnife.bind.
        setTopMenuViewColor();

        // Covers the content until the first reply arrives. The handler hides it on success or
        // turns it into an error state with retry.
        load.show(R.string.loaddata);
        this.loadRegisterDetail(initialPage);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // A reload here does not call load.show, so the old content stays visible until the new
        // reply redraws it.
        if (needRefresh)
        {
            this.loadRegisterDetail(initialPage);
        }
    }

    /**
     * 顶部以及其底下view的颜色配置
     */
    @Override
    public void setTopMenuViewColor()
    {
        // Every label is built from the PROMOTE_PROMOTER and PROMOTE_NAME constants, so renaming
        // the role changes all texts together.
        topmenu_tv_title.setText("注册成为" + YYGYContants.PROMOTE_PROMOTER);
        btn_usre.setText("注册成为" + YYGYContants.PROMOTE_PROMOTER);
        tv_becomeTitle.setText("如何成为" + YYGYContants.PROMOTE_PROMOTER + "?");
        tv_promotePowertitle.setText(YYGYContants.PROMOTE_PROMOTER + "权益");
        tv_readAgreement.setText(YYGYContants.PROMOTE_NAME);

        FunctionPublic.setTextColorFromRootView(topmenu_rel_bg);
        FunctionPublic.setButtonBg(mContext, topmenu_btn_back, R.drawable.t_back_new, R.drawable.black_back);
        // All these listeners route to onClick. tv_missionfinish gets its listener later, and only
        // in the unfinished PLUS state.
        topmenu_btn_back.setOnClickListener(this);

        btn_usre.setOnClickListener(this);
        ll_agreement.setOnClickListener(this);
        ll_readAgreement.setOnClickListener(this);
    }


    /**
     * 加载数据
     */
    private void loadRegisterDetail(int pageTag)
    {
        // The request body holds only appId and memberId, serialised to JSON by map2Json.
        Map<String, Object> map = new HashMap<>();
        map.put("appId", HQCHApplication.CLIENT_FLAG);
        map.put("memberId", getInfo().getUserId());

        // pageTag becomes the request code that ResultHandler switches on, so callers pass
        // initialPage here.
        WebServicePool webServicePool = new WebServicePool(pageTag, this.handler, "json", PublicUtil.map2Json(map), "http://ws.app.example", YYGYContants.APP_PROMOTE,
                registerDetailMethod);
        webServicePool.doRequest(webServicePool);
    }


    /**
     * 申请注册成为分销商
     */
    private void submitBecomePromote(int requestCode)
    {
        // Same body as the settings request. Only the method name and the request code differ.
        Map<String, Object> map = new HashMap<>();
        map.put("appId", HQCHApplication.CLIENT_FLAG);
        map.put("memberId", getInfo().getUserId());

        WebServicePool webServicePool = new WebServicePool(requestCode, this.handler, "json", PublicUtil.map2Json(map), "http://ws.app.example", YYGYContants.APP_PROMOTE,
                becomeMethod);
        webServicePool.doRequest(webServicePool);
    }

    class ResultHandler extends Handler
    {

        @Override
        public void handleMessage(Message msg)
        {
            super.handleMessage(msg);
            Bundle data = msg.getData();

            // The raw reply text is read under the key soresult, and the NO_DATA and WEB_ERROR
            // markers are compared against it.
            String result = data.getString("soresult");
            switch (msg.what)
            {
                // A reply counts as failed when it is either marker or fails checkResult. On
                // failure, load shows an error whose retry callback shows the progress again and
                // repeats the initialPage request.
                case initialPage:
                    //加载注册信息
                    if (WebServiceRequest.NO_DATA.equals(result) || WebServiceRequest.WEB_ERROR.equals(result) || !YYGYContants.checkResult(result))
                    {
                        load.showError(R.string.loadfail, true, false, "255");
                        load.setInterfaceRef(new IReloadDataProgress()
                        {
                            @Override
                            public void reloadData()
                            {
                                load.show(R.string.loaddata, true, true, "255");
                                loadRegisterDetail(initialPage);
                            }
                        });
                    } else
                    {
                        load.hidden();
                        // The parsed settings replace promoteInfo before showRegisterInfo reads
                        // them, so a reload from onResume redraws with fresh counts.
                        promoteInfo = (PromoteRegisterVo) JsonParserUtil.parseJson2Vo(result, PromoteRegisterVo.class);
                        showRegisterInfo();

                    }
                    break;
                // Dismisses the dialog shown in onClick. checkResult with the failure and success
                // messages decides whether to move on to PromoteCenterAct and finish this screen.
                case becomePage:
                    loadDialog.dismiss();
                    if (YYGYContants.checkResult(result, "调用失败，请重试", "申请成功"))
                    {
                        Intent intent = new Intent(mContext, PromoteCenterAct.class);
                        mContext.startActivity(intent);
                        finish();
                    }
                default:
                    break;
            }
        }
    }


    /**
     * 显示内容
     */
    private void showRegisterInfo(){
        //加载分销权益
        web_promotePower.loadDataWithBaseURL(null, promoteInfo.getRights(), "text/html", "utf-8", null);
        // All three branches set the visibility of the how-to section themselves, because a reload
        // can change the condition type.
        if (promoteInfo.getConditionType() == CONDITION_TYPE_NO)
        {
            ll_becomeTitle.setVisibility(View.GONE);
            ll_becomeContent.setVisibility(View.GONE);
        } else if (promoteInfo.getConditionType() == CONDITION_TYPE_PLUS)
        {
            //显示plus会员信息
            ll_becomeTitle.setVisibility(View.VISIBLE);
            ll_becomeContent.setVisibility(View.VISIBLE);
            tv_missionfinish.setVisibility(View.VISIBLE);
            listView_mission.setVisibility(View.GONE);
            tv_missionProgress.setVisibility(View.GONE);
            // Plus types 3, 2 and 1 each get their own tip. Any other value leaves the tip text as
            // it was.
            if (promoteInfo.getPlusType() == 3)
            {
                tv_missionTip.setText("成为PLUS会员即可申请" + YYGYContants.PROMOTE_PROMOTER);
            }
            else if (promoteInfo.getPlusType() == 2)
            {
                tv_missionTip.setText("购买季卡或年卡PLUS会员即可申请" + YYGYContants.PROMOTE_PROMOTER);
            }
            else if (promoteInfo.getPlusType() == 1)
            {
                tv_missionTip.setText("购买年卡PLUS会员即可即可申请" + YYGYContants.PROMOTE_PROMOTER);
            }
            tv_missionTitle.setText("成为PLUS会员");

            // For PLUS, a completeCount of 1 means the membership condition is met, and the same
            // test gates the submit button.
            if (promoteInfo.getCompleteCount() == 1)
            { //已完成
                tv_missionfinish.setBackgroundResource(R.drawable.circle_corner_distance);
                tv_missionfinish.setText("已完成");
                tv_missionfinish.setTextColor(Color.GRAY);
            } else
            {
                tv_missionfinish.setBackgroundResource(R.drawable.btn_red);
                // The click listener is attached only in the unfinished state, and the click opens
                // PlusPay.
                tv_missionfinish.setOnClickListener(this);
                tv_missionfinish.setText("去完成");
                tv_missionfinish.setTextColor(Color.WHITE);
            }

        } else if (promoteInfo.getConditionType() == CONDITION_TYPE_MISSION)
        {
            tv_missionTitle.setText("体验任务");
            //显示任务列表
            tv_missionTip.setText("以下任务完成" + promoteInfo.getCompleteSeveral() + "项即可:");
            ll_becomeTitle.setVisibility(View.VISIBLE);
            ll_becomeContent.setVisibility(View.VISIBLE);
            tv_missionfinish.setVisibility(View.GONE);
            listView_mission.setVisibility(View.VISIBLE);
            tv_missionProgress.setVisibility(View.VISIBLE);
            // With a null or empty mission list, the progress text, list adapter and height are
            // not set, but the section stays visible.
            if (promoteInfo.getTypeList() != null && promoteInfo.getTypeList().size() > 0)
            {
                // Example: a completeCount of 2 and a completeSeveral of 3 show 完成进度(2/3).
                tv_missionProgress.setText("完成进度(" + promoteInfo.getCompleteCount() + "/" + promoteInfo.getCompleteSeveral() + ")");
                missionList = promoteInfo.getTypeList();
                missionAdapter = new PromoteRegisterMissionListAdapter(mContext, missionList);
                listView_mission.setAdapter(missionAdapter);
                missionAdapter.setOnRegisterMissionFinishClickListener(new PromoteRegisterMissionListAdapter.OnRegisterMissionFinishClickListener()
                {
                    @Override
                    public void onFinishClick(int position)
                    {
                        // The adapter reports a row position, which indexes missionList, the same
                        // list the adapter was given.
                        jumpToMission(missionList.get(position));
                    }
                });

                ViewGroup.LayoutParams params = listView_mission.getLayoutParams();
                // Fixes the list height at 50dp per row so that all rows show at once. For
                // example, 4 missions give dip2px(50) times 4 pixels, and taller rows would be cut
                // off.
                params.height = PublicUtil.dip2px(50.0F) * missionList.size();
                listView_mission.setLayoutParams(params);
            }
        }
        // Runs after every layout choice, so the button always reflects the counts just parsed.
        updateSubmitButton();
    }

    /**
     * 跳到任务模块
     *
     * @param missionVo
     */
    private void jumpToMission(PromoteRegisterMissionVo missionVo)
    {
        // Maps the mission to a push-style target: its id becomes the dynamic id, and its type
        // becomes a content type that jump2diffFunction understands.
        JPushReturnVo returnVo = new JPushReturnVo();
        returnVo.setDynamicId(missionVo.getId());
        // Types 1 and 2 split by shop type, and type 6 splits by source type. Any unlisted type or
        // sub-type leaves the content type unset.
        switch (missionVo.getType())
        {
            case 1:
            case 2:
                if (missionVo.getShopType() == 1)
                {
                    returnVo.setContentType(8);
                } else if (missionVo.getShopType() == 2)
                {
                    returnVo.setContentType(21);
                }
                break;
            case 3:
                returnVo.setContentType(50);
                break;
            case 4:
                returnVo.setContentType(10);
                break;
            case 5:
                returnVo.setContentType(30);
                break;
            case 6:
                if (missionVo.getSourceType() == 1)
                {
                    returnVo.setContentType(28);
                } else if (missionVo.getSourceType() == 2)
                {
                    returnVo.setContentType(29);
                }
                break;
        }
        //根据跳屏类型跳到各个功能
        Intent intent = PushSchemaUtil.jump2diffFunction(mContext, returnVo);
        // When no intent is returned, nothing opens and needRefresh keeps its value.
        if (intent != null)
        {
            needRefresh = true;
            startActivity(intent);
        }
    }

    @Override
    public void onClick(View v)
    {
        // Dispatches by view id. These are the ids given listeners in setTopMenuViewColor and
        // showRegisterInfo.
        switch (v.getId())
        {
            case R.id.topmenu_btn_back:
                finish();
                break;
            case R.id.promote_register_ll_agreement:
                //同意协议
                if (promoteInfo == null)
                {
                    // Ignores taps before the settings load, because updateSubmitButton reads
                    // promoteInfo.
                    break;
                }
                // Flips the flag and swaps the checkbox image. Two taps return it to unchecked.
                agreed = !agreed;
                if (agreed)
                {
                    tv_checkAgreement.setBackgroundResource(R.drawable.check_true);
                } else
                {
                    tv_checkAgreement.setBackgroundResource(R.drawable.bg_checkbox);
                }
                // The button background is recomputed here, but it depends only on the condition
                // counts, not on agreed.
                updateSubmitButton();
                break;
            case R.id.promote_register_ll_readagreement:
                //查看协议内容
                if (promoteInfo != null)
                {
                    showProtocol(promoteInfo.getProtocol());
                }
                break;
            case R.id.promote_register_btn_usre:
                //注册成为分销商
                if (!agreed)
                {
                    // Agreement is checked before the task conditions, so this prompt wins when
                    // both are unmet.
                    initToast("请阅读并同意相关协议");
                    return;
                }
                // Repeats the tests in updateSubmitButton. For example, a mission setting with 2
                // of 3 done shows the prompt and sends nothing.
                if (promoteInfo.getConditionType() == CONDITION_TYPE_PLUS)
                {
                    if (promoteInfo.getCompleteCount() != 1)
                    {
                        initToast("请完成相关任务后申请");
                        return;
                    }
                } else if (promoteInfo.getConditionType() == CONDITION_TYPE_MISSION)
                {
                    if (promoteInfo.getCompleteCount() < promoteInfo.getCompleteSeveral())
                    {
                        initToast("请完成相关任务后申请");
                        return;
                    }
                }
                // The dialog stays up until the becomePage reply dismisses it in the handler.
                loadDialog.show();
                submitBecomePromote(becomePage);
                break;
            case R.id.promote_register_tv_missionfinish:
                //跳到plus会员页面
                Intent intent = new Intent(mContext, PlusPay.class);
                intent.putExtra("title", "");
                needRefresh = true;
                // Sets needRefresh first, so returning from PlusPay reloads the PLUS completion
                // count in onResume.
                startActivityForResult(intent, 1);
                break;
            default:
                break;
        }
    }

    /**
     * Resets the button to grey, then uses shapeBg only when the PLUS count equals 1 or the
     * mission count reaches completeSeveral. Any other condition type always gets shapeBg.
     */
    private void updateSubmitButton()
    {
        btn_usre.setBackgroundResource(R.drawable.circle_corner_graybg);
        if (promoteInfo.getConditionType() == CONDITION_TYPE_PLUS)
        {
            if (promoteInfo.getCompleteCount() != 1)
            {
                return;
            }
        } else if (promoteInfo.getConditionType() == CONDITION_TYPE_MISSION)
        {
            if (promoteInfo.getCompleteCount() < promoteInfo.getCompleteSeveral())
            {
                return;
            }
        }
        btn_usre.setBackground(shapeBg);
    }


    private void showProtocol(String protocol)
    {
        // Shows the protocol text from the settings in a DialogShowTxt titled with PROMOTE_NAME,
        // with one confirm button whose listener does nothing itself.
        DialogShowTxt.Builder builder = new DialogShowTxt.Builder(mContext);
        builder.setTitle(YYGYContants.PROMOTE_NAME + "协议");
        builder.setMessage("" + protocol);

        builder.setPositiveButton(R.string.aboutOK, new android.content.DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int which)
            {
            }
        });

        builder.create().show();
    }
}
