/*
 * Replaces DexFile under Robolectric so that any dex file, whatever path it is built from, lists
 * the fully qualified names of the classes on the JVM class path. The list is built lazily on the
 * first call, under the class lock, and every instance shares it.
 */
package com.syvetor.vipgift;

import dalvik.system.DexFile;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Robolectric has no dex files: ARouter's ClassUtils scans "the APK's" DexFile entries for
 * com.alibaba.android.arouter.routes.*. This shadow makes any DexFile list the classes of the
 * JVM class path instead.
 */
@Implements(DexFile.class)
public class ShadowDexFile {
    /**
     * Null until classPathClassNames first runs, and kept for the rest of the run afterwards.
     */
    private static List<String> names;

    /**
     * The constructors do nothing, so no file is opened or checked.
     */
    @Implementation
    protected void __constructor__(String fileName) {}

    @Implementation
    protected void __constructor__(File file) {}

    @Implementation
    protected Enumeration<String> entries() {
        return Collections.enumeration(classPathClassNames());
    }

    @Implementation
    protected void close() {}

    static synchronized List<String> classPathClassNames() {
        if (names == null) {
            List<String> out = new ArrayList<>();
            for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
                Path p = Paths.get(entry);
                try {
                    // Directories are walked recursively and jars are read entry by entry. Any
                    // other class-path entry adds nothing.
                    if (Files.isDirectory(p)) {
                        try (Stream<Path> s = Files.walk(p)) {
                            s.filter(f -> f.toString().endsWith(".class"))
                                    .forEach(f -> out.add(toName(p.relativize(f).toString())));
                        }
                    } else if (entry.endsWith(".jar") && Files.isRegularFile(p)) {
                        try (ZipFile z = new ZipFile(p.toFile())) {
                            for (Enumeration<? extends ZipEntry> e = z.entries(); e.hasMoreElements(); ) {
                                String n = e.nextElement().getName();
                                if (n.endsWith(".class")) out.add(toName(n));
                            }
                        }
                    }
                } catch (IOException ignored) {
                    // unreadable class path entry: skip it
                }
            }
            names = out;
        }
        return names;
    }

    private static String toName(String path) {
        // Removes the .class suffix and turns both kinds of separator into dots. So com/a/B.class
        // becomes com.a.B, and an inner class keeps its $, as in com.a.B$C.
        return path.substring(0, path.length() - ".class".length()).replace('/', '.').replace('\\', '.');
    }
}
