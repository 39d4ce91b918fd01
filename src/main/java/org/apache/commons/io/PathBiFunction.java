/*
 * Packs twenty-five two-argument file operations into one IOBiFunction selected by a type code, so
 * each can be passed where a path-and-argument function is expected. apply casts its first
 * argument to Path, except for type 21, where it is a String prefix, and casts the second argument
 * to whatever the chosen call needs. Types 0, 15 and 20 go through helpers, and the rest call
 * java.nio.file.Files directly. Any IOException leaves apply as declared. andThen and asBiFunction
 * keep IOBiFunction's defaults.
 */
package org.apache.commons.io;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.nio.file.DirectoryStream;
import java.nio.file.FileVisitOption;
import java.nio.file.FileVisitor;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.OpenOption;
import java.nio.file.Path;
import java.nio.file.attribute.FileAttribute;
import java.nio.file.attribute.FileTime;
import java.nio.file.attribute.PosixFilePermission;
import java.nio.file.attribute.UserPrincipal;
import java.util.Set;
import java.util.function.BiFunction;

import org.apache.commons.io.file.f_2;
import org.apache.commons.io.file.g_2;
import org.apache.commons.io.function.IOBiFunction;
import org.apache.commons.io.function.IOFunction;

public final class PathBiFunction implements IOBiFunction {
    
    /**
     * Picks the branch in apply: 0 to 23 each name one call, and any other value opens a buffered
     * writer.
     */
    public final int type;
    
    public PathBiFunction(final int type) {
        this.type = type;
    }

    @Override
    public Object apply(final Object path, final Object object) throws IOException {
        switch (type) {
            // Here the second argument is an IOException rather than an option or value, and it is
            // passed with the path to FileUtils.d.
            case 0: return FileUtils.d((Path)path, (IOException)object);
            // Setters such as setOwner return the Path they were given, so every branch yields a
            // value. Files.copy to a stream returns the byte count, boxed as a Long.
            case 1: return Files.setOwner((Path)path, (UserPrincipal)object);
            // For this case and the other varargs cases, the second argument must be the array
            // itself, because a single FileAttribute or option would fail the cast. An empty array
            // means no attributes or options.
            case 2: return Files.createDirectory((Path)path, (FileAttribute[])object);
            case 3: return Files.newOutputStream((Path)path, (OpenOption[])object);
            // The two-argument walkFileTree does not follow links and has no depth limit.
            case 4: return Files.walkFileTree((Path)path, (FileVisitor<Path>)object);
            case 5: return Files.createDirectories((Path)path, (FileAttribute<?>[])object);
            case 6: return Files.createLink((Path)path, (Path)object);
            case 7: return Files.copy((Path)path, (OutputStream)object);
            case 8: return Files.newBufferedReader((Path)path, (Charset)object);
            // Types 9 and 11 use two overloads of newDirectoryStream: 9 filters entries with a
            // DirectoryStream.Filter and 11 with a glob String. In both cases the caller must
            // close the returned stream.
            case 9: return Files.newDirectoryStream((Path)path, (DirectoryStream.Filter<Path>)object);
            case 10: return Files.getPosixFilePermissions((Path)path, (LinkOption[])object);
            case 11: return Files.newDirectoryStream((Path)path, (String)object);
            case 12: return Files.setLastModifiedTime((Path)path, (FileTime)object);
            case 13: return Files.getOwner((Path)path, (LinkOption[])object);
            case 14: return Files.readAllLines((Path)path, (Charset)object);
            case 15: return f_2.a((Path)path, (Charset)object);
            case 16: return Files.newByteChannel((Path)path, (OpenOption[])object);
            case 17: return Files.setPosixFilePermissions((Path)path, (Set<PosixFilePermission>)object);
            case 18: return Files.createFile((Path)path, (FileAttribute[])object);
            case 19: return Files.newInputStream((Path)path, (OpenOption[])object);
            case 20: return g_2.a((Path)path, (FileVisitOption[])object);
            // The first argument here is a String prefix, not a Path, and the directory is created
            // in the default temporary-file location.
            case 21: return Files.createTempDirectory((String)path, (FileAttribute[])object);
            // Compares whether two paths locate the same file. This can read the file system and
            // throw IOException, and the result comes back as a boxed Boolean.
            case 22: return Files.isSameFile((Path)path, (Path)object);
            case 23: return Files.getLastModifiedTime((Path)path, (LinkOption[])object);
            // Any code not listed, such as 24 or -1, ends up here and opens a UTF-8 buffered
            // writer with the given options.
            default: return Files.newBufferedWriter((Path)path, (OpenOption[])object);
        }
    }

    @Override
    public IOBiFunction andThen(final IOFunction after) { return IOBiFunction.super.andThen(after); }

    @Override
    public BiFunction asBiFunction() {

        // Every branch runs the same default; the type code changes nothing here.
        switch (type) {
            case 0: return IOBiFunction.super.asBiFunction();
            case 1: return IOBiFunction.super.asBiFunction();
            case 2: return IOBiFunction.super.asBiFunction();
            case 3: return IOBiFunction.super.asBiFunction();
            case 4: return IOBiFunction.super.asBiFunction();
            case 5: return IOBiFunction.super.asBiFunction();
            case 6: return IOBiFunction.super.asBiFunction();
            case 7: return IOBiFunction.super.asBiFunction();
            case 8: return IOBiFunction.super.asBiFunction();
            case 9: return IOBiFunction.super.asBiFunction();
            case 10: return IOBiFunction.super.asBiFunction();
            case 11: return IOBiFunction.super.asBiFunction();
            case 12: return IOBiFunction.super.asBiFunction();
            case 13: return IOBiFunction.super.asBiFunction();
            case 14: return IOBiFunction.super.asBiFunction();
            case 15: return IOBiFunction.super.asBiFunction();
            case 16: return IOBiFunction.super.asBiFunction();
            case 17: return IOBiFunction.super.asBiFunction();
            case 18: return IOBiFunction.super.asBiFunction();
            case 19: return IOBiFunction.super.asBiFunction();
            case 20: return IOBiFunction.super.asBiFunction();
            case 21: return IOBiFunction.super.asBiFunction();
            case 22: return IOBiFunction.super.asBiFunction();
            case 23: return IOBiFunction.super.asBiFunction();
            default: return IOBiFunction.super.asBiFunction();
        } 
            
    }

}
