/*
 * Stands in for DexFile under Robolectric: construction and close do nothing, and entries lists
 * every .class file under each directory on java.class.path as a dotted class name.
 */
package com.telnonor

import dalvik.system.DexFile
import java.io.File
import java.util.Collections
import java.util.Enumeration
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/** Robolectric runs classes from folders, not from a dex: ARouter lists the compiled classes instead. */
@Implements(DexFile::class)
class ShadowDexFile {
    @Implementation
    protected fun __constructor__(fileName: String) {}

    @Implementation
    protected fun entries(): Enumeration<String> {
        // Jar entries on the class path are skipped; dir/com/a/B.class yields com.a.B and a nested
        // class keeps its $, as com.a.B$C.
        val names = System.getProperty("java.class.path").split(File.pathSeparator).map(::File).filter { it.isDirectory }
            .flatMap { dir -> dir.walk().filter { it.name.endsWith(".class") }
                .map { it.relativeTo(dir).path.removeSuffix(".class").replace(File.separatorChar, '.') } }
        return Collections.enumeration(names)
    }

    @Implementation
    protected fun close() {}
}
