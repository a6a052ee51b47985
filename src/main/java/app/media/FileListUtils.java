/*
 * Turns an array of files into FileInfo records and sorts them, and supplies comparators for the
 * same ordering on MultipleItem wrappers. Each record takes the name, absolute path, directory
 * flag, a yyyy-MM-dd modified date, the raw modified time in milliseconds, the size, the text
 * after the last dot, and, for directories, the entry count. Every ordering puts directories
 * before files. Within each group, items sort by name ignoring case, or, in the time comparator,
 * newest first.
 */
package app.media;

import com.solvalin.fastcompre.bean.FileInfo;
import com.solvalin.fastcompre.bean.MultipleItem;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;

public final class FileListUtils {
  public static ArrayList<FileInfo> toFileInfoList(File[] files) {
    ArrayList<FileInfo> list = new ArrayList<>();
    // A null array throws here, and an empty array gives an empty list.
    int len = files.length;
    for (int i = 0; i < len; i++) {
      File file = files[i];
      FileInfo info = new FileInfo();
      info.setFileName(file.getName());
      info.setFilePath(file.getAbsolutePath());
      info.setDirectory(file.isDirectory());
      Calendar instance = Calendar.getInstance();
      Calendar calendar = instance;
      long lastModified = file.lastModified();
      // The date is formatted in the device's default time zone, so the day shown can differ from
      // the UTC day of the same timestamp.
      DateFormat dateFormat = (new SimpleDateFormat("yyyy-MM-dd"));
      calendar.setTimeInMillis(lastModified);
      String time = dateFormat.format(calendar.getTime());
      info.setTime(time);
      info.setaLongTime(file.lastModified());
      info.setFileSize(file.length());
      String name = file.getName();
      int dotIndex;
      // Requiring an index above zero leaves names that only start with a dot, such as ".config",
      // without a suffix. "a.tar.gz" gives "gz", and a name ending in a dot gives an empty suffix.
      if ((dotIndex = name.lastIndexOf(".")) > 0)
        info.setSuffix(file.getName().substring(dotIndex + 1)); 
      if (file.isDirectory())
        info.setNumberFile(file.list() == null ? 0 : file.list().length); 
      list.add(info);
    } 
    Collections.sort(list, new FileInfoComparator());
    return list;
  }
  
  public static final class FileInfoComparator implements Comparator {
    public int compare(Object o1, Object o2) {
      FileInfo first = (FileInfo)o1;
      FileInfo second = (FileInfo)o2;
      // A directory against a file returns -1, so the directory comes first. Two directories or
      // two files compare by name ignoring case: "b" against "A" is positive, so "A" sorts first.
      return (!first.isDirectory() && !second.isDirectory()) ? first.getFileName().compareToIgnoreCase(second.getFileName()) : ((first.isDirectory() == second.isDirectory()) ? first.getFileName().compareToIgnoreCase(second.getFileName()) : (first.isDirectory() ? -1 : 1));
    }
  }
  
  public static final class MultipleItemTimeComparator implements Comparator {
    public int compare(Object o1, Object o2) {
      MultipleItem first = (MultipleItem)o1;
      MultipleItem second = (MultipleItem)o2;
      // The arguments are swapped in Long.compare, so a later modified time sorts first. Times of
      // 200 and 100 put the 200 item ahead.
      return (!first.getData().isDirectory() && !second.getData().isDirectory()) ? Long.compare(second.getData().getaLongTime(), first.getData().getaLongTime()) : ((first.getData().isDirectory() == second.getData().isDirectory()) ? Long.compare(second.getData().getaLongTime(), first.getData().getaLongTime()) : (first.getData().isDirectory() ? -1 : 1));
    }
  }
  
  public static final class MultipleItemNameComparator implements Comparator {
    public int compare(Object o1, Object o2) {
      MultipleItem first = (MultipleItem)o1;
      MultipleItem second = (MultipleItem)o2;
      return (!first.getData().isDirectory() && !second.getData().isDirectory()) ? first.getData().getFileName().compareToIgnoreCase(second.getData().getFileName()) : ((first.getData().isDirectory() == second.getData().isDirectory()) ? first.getData().getFileName().compareToIgnoreCase(second.getData().getFileName()) : (first.getData().isDirectory() ? -1 : 1));
    }
  }
}
