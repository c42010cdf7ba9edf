/*
 * Renders a message form, an optional heading, then a label and text field per configured item,
 * and a submit button, and posts the filled-in values to the message service. init fills inputs in
 * the same order as items, and submitMsg relies on that: input i holds the answer for item i.
 * Submission stops at the first blank field with a toast naming it; otherwise it sends the app id,
 * page id, component id and one title/value pair per item, and clears every field once the result
 * check passes.
 */
package cn.cyrenia.vertify.activity.free.dyn;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import cn.cyrenia.ckj11222531.HQCHApplication;
import cn.cyrenia.ckj11222531.R;
import cn.cyrenia.ckj11222531.YYGYContants;
import cn.cyrenia.mcd.util.PublicUtil;
import cn.cyrenia.mcd.util.more.StringUtil;
import cn.cyrenia.mcd.vo.base.FreePageVo;
import cn.cyrenia.mcd.vo.dyn.Dyn5001ItemVo;
import cn.cyrenia.mcd.vo.dyn.Dyn5001Vo;
import cn.cyrenia.vertify.activity.FreeAct;
import cn.cyrenia.vertify.activity.ISelfView;
import cn.cyrenia.vertify.network.request.WebServicePool;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 动态页面留言提交表单：标题和表单各项（名称、输入框），提交按钮把各项的值留言到本页面的本组件
 */
public class DynMsgSubmit5001 extends LinearLayout implements ISelfView {

    private Context context;
    private FreePageVo pageVo;
    private String itemId;
    private String title;
    private ArrayList<Dyn5001ItemVo> items;
    /**
     * Parallel to items by index; filled only in init, so it must not be reordered or added to
     * elsewhere.
     */
    private ArrayList<EditText> inputs = new ArrayList<EditText>();

    public DynMsgSubmit5001(Context context, FreePageVo pageVo, Dyn5001Vo itemVo, ArrayList<Dyn5001ItemVo> items, ScrollView parentScrollView, FreeAct freeAct) {
        // Only the item id and title are taken from the item object; the form fields arrive
        // separately, and the scroll view and page activity are not kept.
        this(context, pageVo, itemVo.getSys_itemId(), itemVo.getData_title(), items);
    }

    /**
     * 留言模板（SMsgBase）中的表单
     *
     * @param title 表单标题，空时不显示
     */
    DynMsgSubmit5001(Context context, FreePageVo pageVo, String itemId, String title, ArrayList<Dyn5001ItemVo> items) {
        super(context);
        this.context = context;
        this.pageVo = pageVo;
        this.itemId = itemId;
        this.title = title;
        this.items = items;
        init();
    }

    @Override
    public void init() {
        setOrientation(VERTICAL);
        if (StringUtil.isNotNull(title)) {
            TextView titleView = new TextView(context);
            titleView.setText(title);
            addView(titleView);
        }
        // items must not be null; an empty list gives a form with just the heading and button,
        // whose submit then sends an empty values list.
        for (Dyn5001ItemVo item : items) {
            TextView nameView = new TextView(context);
            nameView.setText(item.getTitle());
            addView(nameView);
            EditText input = new EditText(context);
            input.setHint(item.getHint());
            // Inputs span the full width, while labels keep the default wrapping parameters.
            addView(input, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            inputs.add(input);
        }
        Button submit = new Button(context);
        submit.setText(R.string.msg_submit);
        submit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                submitMsg();
            }
        });
        addView(submit, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * 提交留言：各项都填写后，按页面id、组件id提交各项的名称和值
     */
    private void submitMsg() {
        ArrayList<Map<String, Object>> values = new ArrayList<Map<String, Object>>();
        for (int i = 0; i < items.size(); i++) {
            // trim makes a field holding only spaces count as blank.
            String value = inputs.get(i).getText().toString().trim();
            if (value.length() == 0) {
                // Example: three items with the second left blank; the first pair is built, then
                // the method returns at index 1, so nothing is sent and no field is cleared.
                Toast.makeText(context, context.getString(R.string.msg_submit_empty, items.get(i).getTitle()), Toast.LENGTH_SHORT).show();
                return;
            }
            Map<String, Object> field = new HashMap<String, Object>();
            field.put("title", items.get(i).getTitle());
            field.put("value", value);
            values.add(field);
        }
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("appId", HQCHApplication.CLIENT_FLAG);
        // pageVo must not be null here, since its page id is read on every submit.
        params.put("pageId", pageVo.getSys_pageID());
        params.put("itemId", itemId);
        params.put("values", values);
        // A Handler made with no arguments binds to the calling thread's looper, here the UI
        // thread running the click, so handleMessage runs there and may touch the EditTexts.
        WebServicePool pool = new WebServicePool(0, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // Fields are cleared only when checkResult accepts the reply; it also gets the
                // submit-fail text, and on any other result the typed values remain.
                if (YYGYContants.checkResult(msg.getData().getString("soresult"), context.getString(R.string.msg_submit_fail), null)) {
                    for (EditText input : inputs) {
                        input.setText("");
                    }
                }
            }
        }, "json", PublicUtil.map2Json(params), "http://ws.example", YYGYContants.subMsgUrl, "submitMsg");
        pool.doRequest(pool);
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
