/*
 * Reads a whole file into memory as UTF-8 text, returning null when the file is missing or reading
 * fails.
 */
package cn.cyrenia.mcd.util.file;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;

/**
 * 文件读写
 */
public class SDFileUtils {

    /**
     * 读取文件内容，不存在时返回null
     */
    public static String readFileSD(String path) {
        File file = new File(path);
        if (!file.exists()) {
            return null;
        }
        try (FileInputStream fis = new FileInputStream(file)) {
            // Bytes are gathered before decoding, so a multi-byte character split between two
            // 4096-byte reads still decodes correctly.
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            while ((len = fis.read(buffer)) != -1) {
                bos.write(buffer, 0, len);
            }
            return bos.toString("UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
