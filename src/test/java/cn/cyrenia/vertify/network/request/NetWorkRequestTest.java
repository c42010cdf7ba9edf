package cn.cyrenia.vertify.network.request;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import cn.cyrenia.ckj11222531.HQCHApplication;
import cn.cyrenia.ckj11222531.YYGYContants;
import cn.cyrenia.host.Host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class NetWorkRequestTest {
    /**
     * Holds the last message the handler received; await waits until it is set.
     */
    private final AtomicReference<Message> received = new AtomicReference<Message>();
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // The Message is copied because the looper recycles it once handleMessage returns,
            // which would clear its fields before the test reads them.
            Message copy = Message.obtain(msg);
            received.set(copy);
        }
    };

    @Before
    public void setUp() throws Exception {
        Host.prepare();
    }

    private Message await() throws InterruptedException {
        Host.idleUntil(() -> received.get() != null);
        return received.get();
    }

    @Test
    public void soapRequestReachesTheBackendAndTheReplyArrivesInTheHandler() throws Exception {
        // Request id 7 comes back as msg.what.
        WebServicePool pool = new WebServicePool(7, handler, "json", "{\"appId\":\"" + HQCHApplication.CLIENT_FLAG + "\"}",
                "http://ws.software.example", YYGYContants.UPDATA_SUBURL, "getClientBaseInfo");
        pool.doRequest(pool);
        Message msg = await();
        assertEquals(7, msg.what);
        assertTrue(YYGYContants.checkResult(msg.getData().getString("soresult")));
        assertTrue(msg.getData().getString("soresult").contains("城市生活"));
        // No position was set, so the reply carries none.
        assertNull(msg.getData().getString("position"));
    }

    @Test
    public void listenerFormDeliversTheReplyOrTheError() throws Exception {
        final AtomicReference<String> ok = new AtomicReference<String>();
        final AtomicReference<String> error = new AtomicReference<String>();
        // An unknown appId still gets a normal reply, which goes to the success listener with
        // retMsg 客户端不存在.
        WebServicePool pool = new WebServicePool(ok::set, error::set, "json", "{\"appId\":\"nobody\"}",
                "http://ws.software.example", YYGYContants.UPDATA_SUBURL, "getClientBaseInfo");
        pool.doRequest(pool);
        Host.idleUntil(() -> ok.get() != null);
        assertEquals("客户端不存在", new org.json.JSONObject(ok.get()).getString("retMsg"));

        WebServicePool down = new WebServicePool(ok::set, error::set, "json", "{}",
                "http://ws.software.example", "http://127.0.0.1:1/v2.0/software.ws", "getClientBaseInfo");
        down.doRequest(down);
        Host.idleUntil(() -> error.get() != null);
        assertEquals(NetWorkRequest.ERROR, error.get());
    }

    @Test
    public void unreachableBackendGivesWebError() throws Exception {
        WebServicePool pool = new WebServicePool(3, handler, "json", "{}", "http://ws.software.example",
                "http://127.0.0.1:1/v2.0/software.ws", "getClientBaseInfo");
        // The position is passed back in the message data even when the request fails.
        pool.setPosition("4");
        pool.doRequest(pool);
        Message msg = await();
        assertEquals(WebServiceRequest.WEB_ERROR, msg.getData().getString("soresult"));
        assertEquals("4", msg.getData().getString("position"));
    }

    @Test
    public void httpGetArrivesInTheHandlerAndThroughTheListener() throws Exception {
        // Id 5 comes back as msg.what, and the page text arrives under soresult just as a SOAP
        // reply does.
        HttpGetRequestPool get = new HttpGetRequestPool(5, YYGYContants.ABOUT_YYGY, handler, "about");
        get.doRequest(get);
        Message msg = await();
        assertEquals(5, msg.what);
        assertTrue(msg.getData().getString("soresult").contains("关于我们"));

        final AtomicReference<String> error = new AtomicReference<String>();
        // The listener form takes the success and error callbacks first and then the same
        // arguments as the handler form; a missing page ends in the error callback.
        HttpGetRequestPool missing = new HttpGetRequestPool(s -> { }, error::set, 6,
                HQCHApplication.IP_CMS + "/missing.html", handler, "missing");
        missing.doRequest(missing);
        Host.idleUntil(() -> error.get() != null);
        assertEquals(NetWorkRequest.ERROR, error.get());
    }
}
