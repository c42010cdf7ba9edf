/*
 * Builds file paths by joining a fixed directory and a file name with the platform separator,
 * without checking either part.
 */
package cn.cyrenia.mcd.util;

import java.io.File;

/**
 * 可视化资源文件的本地路径
 */
public class CacheUtil {
    private final String dir;

    public CacheUtil(String dir) {
        this.dir = dir;
    }

    public String generatePath(String fileName) {
        return dir + File.separator + fileName;
    }
}
