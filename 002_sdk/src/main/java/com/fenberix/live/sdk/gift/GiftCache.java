/*
 * Persists a channel's list of TempGift objects with Java serialization to one file per channel
 * under the configured storage directory, and reads that file back or deletes it. Save, load and
 * delete all build the same path from getCacheDir and getCacheFileName, so they agree on the file
 * as long as the storage directory does not change between calls.
 */
package com.fenberix.live.sdk.gift;

import com.fenberix.live.sdk.gift.protocol.TempGift;
import com.fenberix.live.sdk.interfaces.config.SdkConfig;
import com.fenberix.live.sdk.interfaces.util.FileUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

public class GiftCache {
	/**
	 * Channel 12 maps to cachedata_12.dat.
	 */
	public static String getCacheFileName(int channelId) {
		return "cachedata_" + channelId + ".dat";
	}


	/**
	 * 删除缓存文件
	 */
	@SuppressWarnings("unchecked")
	public static void deleteCacheFile(int channelId) {
		FileUtils.deleteFile(getCacheDir() + File.separator
				+ getCacheFileName(channelId));
		
	}
	
	private static String getCacheDir() {
		return SdkConfig.getConfig().getStorageDir()+"/data/cache";
	}
	
	/**
	 * Returns an empty list when the file is missing or unreadable, and skips null entries; the
	 * cast assumes the file was written by saveGifts.
	 */
	public static ArrayList<TempGift> loadGifts(int channelId){
		ArrayList<TempGift> tempList = new ArrayList<TempGift>();
		String dstPath = getCacheDir()
				+ File.separator + getCacheFileName(channelId); //"cachedata_channelId.dat"
		try(FileInputStream fileStream = new FileInputStream(dstPath); ObjectInputStream inStream = new ObjectInputStream(fileStream)){
			@SuppressWarnings("unchecked")
			ArrayList<TempGift> list = (ArrayList<TempGift>)inStream.readObject();
			for(TempGift t: list){
				if(t!=null){
					tempList.add(t);
				}
			}
		}catch (FileNotFoundException e) {
		}catch (Exception e) {
			e.printStackTrace();
		}
		return tempList;
	}
	
    public static void saveGifts(int channelId,List<TempGift> tempGifts){
    	//缓存文件名
    	String dstPath = getCacheDir()
				+ File.separator + getCacheFileName(channelId); //"cachedata_channelId.dat"
    	
    	// Creates the cache directory tree first, since FileOutputStream cannot create missing
    	// parent directories.
    	File file=new File(getCacheDir());
		  //如果文件夹不存在
		  if(!file.exists()){
		   //按照指定的路径创建文件夹
		   file.mkdirs();
		  }  
    	
    	File dstFile=new File(dstPath);
    	
		ObjectOutputStream outStream = null;
		try {
			if(!dstFile.exists())
				dstFile.createNewFile();
			// Replaces any earlier contents of the file with the whole list.
			outStream = new ObjectOutputStream(new FileOutputStream(dstPath));
			outStream.writeObject(tempGifts);
			outStream.flush();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (outStream != null) {
				try {
					outStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
    }
}
