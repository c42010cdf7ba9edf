package cn.cyrenia.vertify.activity.reserve.liveService.adapter;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;

import com.baidu.mapapi.search.core.PoiInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.cyrenia.ckj11222531.R;
import cn.cyrenia.host.Host;
import cn.cyrenia.mcd.vo.reserve.liveService.MyAddressListInfroVo;
import cn.cyrenia.mcd.vo.reserve.liveService.ShopDetaiInfoVo;
import cn.cyrenia.mcd.vo.reserve.liveService.StatusListVo;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class LiveServiceAdaptersTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** The rows as a list shows them: count, then each row's visible texts. */
    private static List<List<String>> rows(BaseAdapter adapter) {
        List<List<String>> rows = new ArrayList<List<String>>();
        for (int i = 0; i < adapter.getCount(); i++) {
            rows.add(Host.texts(adapter.getView(i, null, new FrameLayout(RuntimeEnvironment.getApplication()))));
        }
        return rows;
    }

    private static <T> ArrayList<T> parse(String json, TypeToken<ArrayList<T>> type) {
        return new Gson().fromJson(json, type.getType());
    }

    @Test
    public void stateTrackShowsEachStatusWithItsDayAndTimeAndEndsTheLineAtTheLast() {
        ArrayList<StatusListVo> list = parse("[{msg:'已下单',date:'2026-11-02 10:20:00'},{msg:'已接单',date:'2026-11-02 11:05:00'}]",
                new TypeToken<ArrayList<StatusListVo>>() { });
        LiveserviceStateTrackAdapter adapter = new LiveserviceStateTrackAdapter(context, list);
        assertEquals(Arrays.asList(Arrays.asList("11-02", "10:20", "已下单"), Arrays.asList("11-02", "11:05", "已接单")), rows(adapter));
        View last = adapter.getView(1, null, null);
        assertEquals(View.INVISIBLE, last.findViewById(R.id.time_line_view).getVisibility());
        assertEquals(View.INVISIBLE, last.findViewById(R.id.divider_line_view).getVisibility());

        // 新状态到来后列表刷新，原最后一行的View用于第二行：线要重新显示
        list.add(list.get(0));
        adapter.getView(1, last, null);
        assertEquals(View.VISIBLE, last.findViewById(R.id.time_line_view).getVisibility());
        assertEquals(View.VISIBLE, last.findViewById(R.id.divider_line_view).getVisibility());
    }

    @Test
    public void addressesShowAtMostMaxCountWithEditAndDeleteOnlyWhenEditable() {
        ArrayList<MyAddressListInfroVo> list = parse("[{isEdit:true,contactPerson:'张三',contactPhone:'13800000000',addressName:'中山路1号'},"
                + "{isEdit:false,contactPerson:'李四',contactPhone:'13900000000',addressName:'解放路2号'},{contactPerson:'王五'}]",
                new TypeToken<ArrayList<MyAddressListInfroVo>>() { });
        MyAddressAdapter adapter = new MyAddressAdapter(context, list, 2);
        assertEquals(Arrays.asList(Arrays.asList("张三\t13800000000", "中山路1号"), Arrays.asList("李四\t13900000000", "解放路2号")), rows(adapter));
        final List<String> clicks = new ArrayList<String>();
        adapter.setListener(new MyAddressAdapter.LiveServiceAddressListener() {
            public void setLiveServiceEditClick(int position) { clicks.add("edit" + position); }
            public void setLiveServiceDelClick(int position) { clicks.add("del" + position); }
        });
        View first = adapter.getView(0, null, null);
        first.findViewById(R.id.item_myaddress_iv_edit).performClick();
        first.findViewById(R.id.item_myaddress_iv_del).performClick();
        assertEquals(Arrays.asList("edit0", "del0"), clicks);
        assertEquals(View.GONE, adapter.getView(1, null, null).findViewById(R.id.item_myaddress_iv_edit).getVisibility());
    }

    @Test
    public void poiRowsShowNameAndAddressAndAddObjectReplacesThem() {
        PoiInfo poi = new PoiInfo();
        poi.name = "人民广场";
        poi.address = "人民大道100号";
        PoiSearchAdapter adapter = new PoiSearchAdapter(context, new ArrayList<PoiInfo>());
        assertEquals(0, rows(adapter).size());
        adapter.addObject(Arrays.asList(poi));
        assertEquals(Arrays.asList(Arrays.asList("人民广场", "人民大道100号")), rows(adapter));
    }

    @Test
    public void shopRowsShowEachShopsName() {
        ArrayList<ShopDetaiInfoVo> list = parse("[{picUrl:'',name:'洁家服务店'},{picUrl:'',name:'安心家政'}]",
                new TypeToken<ArrayList<ShopDetaiInfoVo>>() { });
        assertEquals(Arrays.asList(Arrays.asList("洁家服务店"), Arrays.asList("安心家政")), rows(new ShopDetailAdapter(context, list)));
    }
}
