/*
 * Unpacks one archive file into a directory. exec validates the source and the target, then
 * chooses the format from the first four bytes. A rar goes to Junrar.extract; a zip is walked
 * entry by entry once openZip has found a charset that reads every name. Each call posts exactly
 * one result to the listener and then returns or throws.
 */
package com.talretix.preparationtools.utils.uncompress.extractarchive;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.github.junrar.Junrar;
import com.github.junrar.exception.RarException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * 把 zip 或 rar 压缩包解压到目录。按文件头判断格式("Rar!" 为 rar, 其他按 zip), rar 交给
 * junrar 库解压。解到目录之外的条目(名字里带 "../" 等)不解压。
 * <p>
 * exec() 在调用线程上解压; 结束后若 context 实现了 ExtractFileListener, 在主线程回调
 * onExtraFileSucceed 或 onExtraFileFailed。
 */
public class ExtractFile {

    private final Context context;
    private final String srcPath;
    private final String destPath;

    public ExtractFile(Context context, String srcPath, String destPath) {
        this.context = context;
        this.srcPath = srcPath;
        this.destPath = destPath;
    }

    /** 解压; 压缩包不存在、格式不对或写不进目录时抛出 IOException */
    public void exec() throws IOException {
        try {
            File src = new File(srcPath);
            File dest = new File(destPath);
            if (!src.isFile()) {
                throw new IOException("no archive at " + srcPath);
            }
            if (!dest.exists() && !dest.mkdirs()) {
                throw new IOException("cannot create " + destPath);
            }
            if (isRar(src)) {
                try {
                    Junrar.extract(src, dest);
                } catch (RarException e) {
                    throw new IOException("bad rar archive " + srcPath, e);
                }
            } else {
                unzip(src, dest);
            }
        } catch (IOException e) {
            // The failure is posted first, then the same exception is rethrown.
            notifyListener(false);
            throw e;
        } catch (RuntimeException e) {
            notifyListener(false);
            // Runtime errors from either format are wrapped, so callers only need to catch
            // IOException.
            throw new IOException("cannot extract " + srcPath, e);
        }
        notifyListener(true);
    }

    private static boolean isRar(File file) throws IOException {
        byte[] head = new byte[4];
        InputStream in = new FileInputStream(file);
        try {
            // A file shorter than four bytes never matches and is treated as zip.
            int n = in.read(head);
            return n == 4 && head[0] == 'R' && head[1] == 'a' && head[2] == 'r' && head[3] == '!';
        } finally {
            in.close();
        }
    }

    private static void unzip(File src, File dest) throws IOException {
        // UTF-8 is tried first; openZip returns null rather than throwing, so the fallback
        // decides.
        ZipFile zip = openZip(src, Charset.forName("UTF-8"));
        if (zip == null) {
            // 国内常见的压缩包用 GBK 存文件名
            zip = openZip(src, Charset.forName("GBK"));
        }
        if (zip == null) {
            throw new IOException("bad zip archive " + src);
        }
        try {
            // The separator is appended so that a sibling such as /data/out2 does not pass as
            // inside /data/out.
            String destCanonical = dest.getCanonicalPath() + File.separator;
            Enumeration<? extends ZipEntry> entries = zip.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                File out = new File(dest, entry.getName());
                // Example: an entry named ../x.txt resolves beside dest, fails this prefix test
                // and is skipped without error.
                if (!out.getCanonicalPath().startsWith(destCanonical)) {
                    continue;
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                // Parents are created here too, because a file entry may come before its directory
                // entry or have none.
                File parent = out.getParentFile();
                if (parent != null && !parent.exists()) {
                    parent.mkdirs();
                }
                InputStream in = zip.getInputStream(entry);
                // An existing file of the same name is overwritten.
                OutputStream os = new FileOutputStream(out);
                try {
                    byte[] buffer = new byte[8192];
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        os.write(buffer, 0, len);
                    }
                } finally {
                    os.close();
                    in.close();
                }
            }
        } finally {
            // Closing also runs when an entry fails, before the exception leaves unzip.
            zip.close();
        }
    }

    /** 以 charset 读文件名打开并列举一遍条目, 打不开或名字读不出时返回 null */
    private static ZipFile openZip(File src, Charset charset) {
        ZipFile zip = null;
        try {
            zip = new ZipFile(src, charset);
            // Name decoding errors can surface while entries are listed, so the probe walks them
            // all before the charset is accepted.
            Enumeration<? extends ZipEntry> probe = zip.entries();
            while (probe.hasMoreElements()) {
                probe.nextElement();
            }
            return zip;
        } catch (IOException e) {
            closeQuietly(zip);
            return null;
        } catch (IllegalArgumentException e) {
            closeQuietly(zip);
            return null;
        }
    }

    private static void closeQuietly(ZipFile zip) {
        if (zip != null) {
            try {
                zip.close();
            } catch (IOException ignored) {
            }
        }
    }

    private void notifyListener(final boolean succeed) {
        // Only a context that implements ExtractFileListener hears anything; with any other
        // context exec just returns or throws.
        if (!(context instanceof ExtractFileListener)) {
            return;
        }
        final ExtractFileListener listener = (ExtractFileListener) context;
        // Posting to the main looper means the callback runs after exec has returned, even when
        // exec runs on the main thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (succeed) {
                    listener.onExtraFileSucceed();
                } else {
                    listener.onExtraFileFailed();
                }
            }
        });
    }
}
