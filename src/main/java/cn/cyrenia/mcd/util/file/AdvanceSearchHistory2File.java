/*
 * Keeps each member's advanced-search history as a Java-serialized ArrayList in an app-private
 * file named by the prefix followed by the member id. Every change reads the whole list, edits it
 * in memory and writes it back. saveHistory adds a new term at the front, skipping duplicates.
 * delHistory removes one position, and clearHistory writes an empty list.
 */
package cn.cyrenia.mcd.util.file;

import android.content.Context;

import cn.cyrenia.mcd.vo.dyn.Dyn3012SearchHistoryVo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;

public class AdvanceSearchHistory2File {
	
	//历史文件名公用部分
	private static String historyFilePrefix = "advancesearch_history";
	/**
	 * 将ArrayList<Dyn3012SearchHistoryVo>对象持久化到文件
	 * @param context
	 * @param history
	 * @return
	 */
	public static boolean writeObject2File(Context context,ArrayList<Dyn3012SearchHistoryVo> history,String appMemberId){
		//跟一个应用key相关
		 File f = new File(context.getFilesDir()+  historyFilePrefix+appMemberId);
		 try {
			if(!f.exists()){
				f.mkdir();
			}
			 //创建文件和文件流
			 try (FileOutputStream fos = context.openFileOutput(historyFilePrefix+appMemberId,Context.MODE_PRIVATE); 
			      ObjectOutputStream oos = new ObjectOutputStream(fos)) {
				 // MODE_PRIVATE replaces any earlier contents, and try-with-resources closes both
				 // streams even if writing fails. Any exception makes the method return false.
				 oos.writeObject(history); 
			 }
			 return true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		 
		 return false;
	}
	
	/**
	 * 读取文件->到对象ArrayList<Dyn3012SearchHistoryVo>
	 * @param context
	 * @return
	 */
	public static ArrayList<Dyn3012SearchHistoryVo> readFile2Object(Context context,String appMemberId){
		FileInputStream fis = null;
	    ObjectInputStream ois = null;
	    ArrayList<Dyn3012SearchHistoryVo> ret = null;
	    try {
	    	// A missing file, unreadable data or an object of another type is caught and printed.
	    	// The result then stays null, which callers treat as no history.
	    	fis = context.openFileInput(historyFilePrefix+appMemberId);	    
	    	ois= new ObjectInputStream(fis);
		    //读
		    ret = (ArrayList<Dyn3012SearchHistoryVo>)ois.readObject();
	    }
	    catch (Exception e) { 
	       e.printStackTrace(); 
	    }finally{
	    	try {
	    		if(fis !=null){
	    			fis.close();
	    		}	
				if(ois !=null){
					ois.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
	    	
	    }
	    return ret;
	}
	
	/**
	 * 保存
	 * @param context
	 * @return
	 */
	public static boolean saveHistory(Context context,Dyn3012SearchHistoryVo searchTemp,String appMemberId){
		ArrayList<Dyn3012SearchHistoryVo> temp = readFile2Object(context,appMemberId);
		if(temp==null){
			temp = new ArrayList<Dyn3012SearchHistoryVo>();
			temp.add(searchTemp);
		}else{
			//去重
			for(int i=0;i<temp.size();i++){
				if(temp.get(i)!=null){
					// Duplicates are matched on keyName only. A repeated term stays where it is,
					// and nothing is written.
					if(temp.get(i).getKeyName().equals(searchTemp.getKeyName())){
						//相同则不需要再处理
						return true;
					}
				}
			}
			// The newest term goes to index 0, so the list runs newest first and the entries
			// beyond count that get removed are the oldest.
			temp.add(0, searchTemp);
			int count = 10;
			if(temp.size()>count){
				//进行删除
				for(int index =count;index<temp.size();index++){
					temp.remove(index);
				}
			}
		}
		
		return writeObject2File(context, temp,appMemberId);
	}
	
	/**
	 * 删除
	 * @param context
	 * @return
	 */
	public static boolean delHistory(Context context,int position,String appMemberId){
		ArrayList<Dyn3012SearchHistoryVo> temp = readFile2Object(context,appMemberId);
		if(temp !=null){
			// position indexes the stored list, newest first. An out-of-range index throws
			// IndexOutOfBoundsException, which is not caught here.
			temp.remove(position);
		}
		
		return writeObject2File(context, temp,appMemberId);
	}
	
	/**
	 * 清空
	 * @param context
	 * @return
	 */
	public static boolean clearHistory(Context context,String appMemberId){
        // Writing an empty list rather than deleting the file makes later reads return an empty
        // list instead of null.
        ArrayList<Dyn3012SearchHistoryVo> temp =new ArrayList<Dyn3012SearchHistoryVo>();
		return writeObject2File(context, temp,appMemberId);
	}

}
