package app.library;

import app.bridge.ApiBridge;

import com.google.common.io.Closer;

import java.io.File;
import java.io.FileFilter;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.channels.ReadableByteChannel;
import java.util.List;
import java.util.function.Consumer;

import net.md_5.bungee.api.plugin.Plugin;

import static app.bridge.ApiBridge.*;
import static app.loader.StringLookup.*;
import static app.proxy.ValueProviderHolder.*;

public class LibraryLoader {

    public static void loadLibraries(Plugin plugin, boolean forceDownload, boolean useSystemClassLoader, String libPath, String... libUrlArray) {
        for (String url : libUrlArray) {
            String libName = fileNameOf(url);
            File libDir = new File(getPluginDataFolder(plugin), libPath);
            createDirectories(libDir);
            File libFile = new File(libDir, libName);
            Consumer<Throwable> errLog = err ->
                logThrowable(getPluginLogger(plugin),
                    getLogLevel(),
                    toText(appendText(new StringBuilder(logPrefix()), libName)),
                    err);
            Consumer<File> loaded = file -> {
                try {
                    addToClassPath(
                        libFile,
                        useSystemClassLoader ? getSystemClassLoader() : getClassLoaderOf(getObjectClass(plugin)),
                        andThenConsumer(errLog, (Consumer<Throwable>) ApiBridge::getStackTraceText));
                } catch (Throwable ex) {
                    reportThrowable(ex);
                }
            };
            if (!forceDownload && fileExists(libFile)) {
                acceptConsumer(loaded, libFile);
            } else {
                download(libFile, forceDownload, url, loaded);
            }
        }
    }

    public static String fileNameOf(String url) {
        String[] splitUrl = splitText(url, delimiter());
        return splitUrl[splitUrl.length - 1];
    }

    public static void loadLibraries(Plugin plugin, boolean forceDownload, String libPath, String... libUrlArray) {
        loadLibraries(plugin, forceDownload, false, libPath, libUrlArray);
    }

    public static void download(File file, boolean forceDownload, String url, Consumer<File> followUp) {
        if (forceDownload || !fileExists(file)) {
            createDirectories(getParentFile(file));
            deleteFile(file);
            Closer closer = newCloser();
            try {
                ReadableByteChannel readableByteChannel = registerCloseable(closer, newReadableChannel(openUrlStream(new URL(url))));
                createNewFile(file);
                FileOutputStream fileOutputStream = registerCloseable(closer, new FileOutputStream(file));
                transferChannel(getFileChannel(fileOutputStream), readableByteChannel, 0L, Long.MAX_VALUE);
            } catch (IOException ex) {
                reportIoError(ex);
            } finally {
                try {
                    closeCloser(closer);
                } catch (IOException ex) {
                    reportIoError(ex);
                }
            }
        }
        acceptConsumer(followUp, file);
    }

    public static void addToClassPath(File file, ClassLoader classLoader, Consumer<Throwable> errorLogger) throws Throwable {
        URLClassLoader urlClassLoader = (URLClassLoader) classLoader;
        Method method = getDeclaredMethod(URLClassLoader.class, addUrlMethodName(), new Class<?>[]{URL.class});
        setAccessibleFlag(method, true);
        List<URL> loadedURLs = asListOf(getClassLoaderUrls(urlClassLoader));
        // accepts only files whose URL is not already on the class path
        FileFilter filter = f -> {
            try {
                return !listContains(loadedURLs, toUrl(toUri(f)));
            } catch (MalformedURLException ex) {
                throw new RuntimeException(ex);
            }
        };
        if (isFileDirectory(file)) {
            for (File f : listFilesFiltered(file, filter)) {
                invokeMethod(method, classLoader, new Object[]{toUrl(toUri(f))});
            }
        } else if (acceptFile(filter, file)) {
            invokeMethod(method, classLoader, new Object[]{toUrl(toUri(file))});
        }
    }

}
