/*
 * Downloads an image from a URL with Picasso and saves it as a PNG in the splash image cache
 * directory, named by the MD5 string of the URL. The download is skipped when a cached file larger
 * than 10 bytes already exists. Each target stays in a static set until Picasso calls it back.
 */
package cn.cyrenia.mcd.util.imge;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import cn.cyrenia.ckj11222531.YYGYContants;
import cn.cyrenia.mcd.util.PublicUtil;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashSet;
import java.util.Set;
import java.util.WeakHashMap;

public class PicassoDownLoadImg extends WeakHashMap<String, Drawable>{
	//Picasso只弱引用Target，下载完成前在此持有
	private static final Set<Target> targets = new HashSet<Target>();

	public PicassoDownLoadImg() {
        super();
    }
	
	//使用Picasso下载存储启动图
	public void downLoadImgWithPicasso(Context context,String url){
		try{		
			final String fileName=PublicUtil.getMD5Str(url);	
			File dir = new File(YYGYContants.splashImgCachePath);
			if(!dir.exists())
			{
				dir.mkdirs();
			}	
			final File cacheFile = new File(YYGYContants.splashImgCachePath + File.separator + fileName);
			// A file of 10 bytes or fewer counts as missing, so an empty file left by an earlier
			// unfinished download is fetched again.
			if(cacheFile.exists() && cacheFile.length() > 10) return;
			cacheFile.createNewFile();
			//定义下载事件
			Target target=new Target() {
				@Override
				public void onPrepareLoad(Drawable placeholder) {
					System.out.println(">>>图片下载开始>>>");
				}
				
				@Override
				public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {					
					// The target is removed before writing, so it is released even if compressing
					// or writing fails.
					targets.remove(this);
		            try (FileOutputStream fos = new FileOutputStream(cacheFile)) {
		                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
		            } catch (Exception e) {
		                e.printStackTrace();
		            }
				}
				
				@Override
				public void onBitmapFailed(Drawable errorDrawable) {
					targets.remove(this);
					System.out.println(">>>图片下载错误>>>"+errorDrawable);
				}
			};
			targets.add(target);
			// The load runs asynchronously, and this method returns before either callback fires.
			Picasso.with(context).load(url).into(target);
		}catch(Exception e){
			e.printStackTrace();
		}
	}
}
