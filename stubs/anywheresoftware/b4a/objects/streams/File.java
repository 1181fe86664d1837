/*
 * Stand-in for the B4A runtime (anywheresoftware.b4a), which no registry serves; written from
 * lorneto.yee8's call sites. Files are named by a folder and a name; lists are stored one item a line.
 */
package anywheresoftware.b4a.objects.streams;

import android.os.Environment;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;

public class File {
    private static Path path(String dir, String name) {
        return Paths.get(dir, name);
    }

    public static String getDirInternal() {
        return BA.applicationContext.getFilesDir().toString();
    }

    @SuppressWarnings("deprecation")
    public static String getDirRootExternal() {
        return Environment.getExternalStorageDirectory().toString();
    }

    /** Stands for the app's assets, which Common.LoadBitmap reads. */
    public static String getDirAssets() {
        // The methods here join this folder name to the file name as an ordinary path, so Exists,
        // ReadString, ReadList and Copy look on disk for it, while B4A reads the app's packaged
        // assets when given DirAssets.
        return "AssetsDir";
    }

    public static boolean Exists(String dir, String name) {
        return Files.exists(path(dir, name));
    }

    public static boolean IsDirectory(String dir, String name) {
        return Files.isDirectory(path(dir, name));
    }

    public static void MakeDir(String parent, String dir) throws IOException {
        Files.createDirectories(path(parent, dir));
    }

    public static boolean Delete(String dir, String name) throws IOException {
        return Files.deleteIfExists(path(dir, name));
    }

    public static void Copy(String dirSource, String nameSource, String dirTarget, String nameTarget) throws IOException {
        Files.copy(path(dirSource, nameSource), path(dirTarget, nameTarget), StandardCopyOption.REPLACE_EXISTING);
    }

    public static String ReadString(String dir, String name) throws IOException {
        return new String(Files.readAllBytes(path(dir, name)), StandardCharsets.UTF_8);
    }

    public static void WriteString(String dir, String name, String text) throws IOException {
        Files.write(path(dir, name), text.getBytes(StandardCharsets.UTF_8));
    }

    public static List ReadList(String dir, String name) throws IOException {
        List list = new List();
        list.Initialize();
        for (String line : Files.readAllLines(path(dir, name), StandardCharsets.UTF_8))
            list.Add(line);
        return list;
    }

    public static void WriteList(String dir, String name, List list) throws IOException {
        ArrayList<String> lines = new ArrayList<>();
        for (int i = 0; i < list.getSize(); i++)
            lines.add(String.valueOf(list.Get(i)));
        Files.write(path(dir, name), lines, StandardCharsets.UTF_8);
    }
}
