package log;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

import upload.Uploader;

public final class LogCleaner {
    public File logDir = null;
    public Uploader uploader = null;

    // Uploads the newest finished log, then deletes the older ones (and that one too if the upload succeeded); today's log is kept
    public static void cleanOldLogs(LogCleaner cleaner) throws JSONException {
        // Locks the cleaner so overlapping runs cannot pick and delete the same files.
        synchronized (cleaner) {
            File dir = cleaner.logDir;
            if (dir != null && dir.exists() && cleaner.logDir.isDirectory() && cleaner.logDir.list().length != 0) {
                ArrayList<String> names = new ArrayList<>();
                String[] files = cleaner.logDir.list();
                int i = 0;
                for (String name : files) {
                    names.add(name);
                }
                // Sorting is chronological only because names follow the yyyyMMdd.log pattern.
                Collections.sort(names);
                String newest = names.get(names.size() - 1);
                int count = names.size();
                Date time = Calendar.getInstance().getTime();
                // Today's file is still being written, so it is neither uploaded nor deleted.
                if (newest.equals(new SimpleDateFormat("yyyyMMdd").format(time) + ".log")) {
                    if (names.size() < 2) {
                        return;
                    }
                    newest = names.get(names.size() - 2);
                    count--;
                }
                String content = ArrayUtils.readLog(cleaner.logDir.getAbsolutePath(), newest);
                JSONObject object = new JSONObject();
                String report = "";
                try {
                    object.put("type", "id");
                    object.put("error", content);
                    report = object.toString();
                } catch (Exception ignored) {
                }
                // A failed upload keeps the candidate for the next run. Example with a, b, today:
                // success deletes a and b, failure deletes only a.
                if (!((ArrayUtils) cleaner.uploader).upload(report)) {
                    count--;
                }
                for (; i < count; i++) {
                    String name = names.get(i);
                    new File(cleaner.logDir, name).delete();
                }
            }
        }
    }

    public LogCleaner(String path, Uploader uploader) {
        this.logDir = new File(path);
        this.uploader = uploader;
    }
}
