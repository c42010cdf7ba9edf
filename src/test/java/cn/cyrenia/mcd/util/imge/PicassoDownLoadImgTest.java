package cn.cyrenia.mcd.util.imge;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.time.Duration;

import cn.cyrenia.ckj11222531.HQCHApplication;
import cn.cyrenia.ckj11222531.YYGYContants;
import cn.cyrenia.host.Host;
import cn.cyrenia.mcd.util.PublicUtil;
import cn.cyrenia.stub.Backend;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PicassoDownLoadImgTest {
    /** A 1x1 24-bit BMP (every byte below 0x80, so it travels as text in the stand-in's files map). */
    private static final String BMP = "BM:\0\0\0\0\0\0\0" + "6\0\0\0(\0\0\0\1\0\0\0\1\0\0\0\1\0\30\0\0\0\0\0\4\0\0\0"
            + "\23\13\0\0\23\13\0\0\0\0\0\0\0\0\0\0" + "\40\100\140\0";

    /**
     * Advances the clock in 50 ms steps and runs the due main-looper tasks after each step, so
     * delayed hand-overs fire in order. Whole steps only: 1000 gives 20 steps, and anything under
     * 50 gives none.
     */
    private static void runFor(long ms) {
        for (int i = 0; i < ms / 50; i++) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(50));
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void storesThePictureUnderItsMd5NameOnce() throws Exception {
        Host.prepare();
        // The picture is served at IP_CMS plus this path.
        Backend.state().getAsJsonObject("files").addProperty("/pic/splash.bmp", BMP);
        // The cache folder must be set before the download, because the target file's path is
        // built from it.
        YYGYContants.splashImgCachePath = HQCHApplication.getInstance().getAppPrivateFolderResourceDir()
                + File.separator + HQCHApplication.IMAGE_SPLASH_CACHE_PATH + File.separator;
        String url = HQCHApplication.IP_CMS + "/pic/splash.bmp";
        // The file is named by the MD5 of the full url, not by the picture's name.
        final File file = new File(YYGYContants.splashImgCachePath + File.separator + PublicUtil.getMD5Str(url));

        new PicassoDownLoadImg().downLoadImgWithPicasso(HQCHApplication.getInstance(), url);
        System.gc(); // memory collected while it loads loses nothing
        // Picasso hands finished downloads over in batches 200 ms later (on the test's clock)
        Host.idleUntil(() -> {
            ShadowSystemClock.advanceBy(Duration.ofMillis(50));
            return file.length() > 10;
        });
        Bitmap saved = BitmapFactory.decodeFile(file.getPath());
        assertEquals(1, saved.getWidth());

        // a second call keeps the stored file as it is
        file.setLastModified(1000L);
        new PicassoDownLoadImg().downLoadImgWithPicasso(HQCHApplication.getInstance(), url);
        // The real sleep gives the loader's threads time to run. runFor then moves the test clock
        // past the 200 ms batch delay.
        Thread.sleep(500);
        runFor(1000);
        assertEquals(1000L, file.lastModified());
    }
}
