package log;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;

import java.util.ArrayList;

import base.FileHelper;

import tasks.HandlerTask;
import tasks.ScheduledTask;

import worker.Handlers;
import worker.NetworkChecker;

/**
 * taskType 0 cleans logs with payload as a LogCleaner; any other value treats payload as a
 * Context.
 */
public final class BackgroundTask implements Runnable {
    public final int taskType;
    public final Object payload;
    @Override
    public final void run() {
        int type = this.taskType;
        Object value = this.payload;
        switch (type) {
            case 0:
                // Cleanup failures are logged and never escape run().
                try {
                    LogCleaner.cleanOldLogs((LogCleaner) value);
                } catch (Exception e1) {
                    ArrayUtils.logError(e1);
                }
                break;
            default:                try {
                    NetworkChecker networkChecker = new NetworkChecker((Context)value);
                    boolean networkAvailable = false;
                    // Any failure while querying connectivity counts as no network.
                    try {
                        Context context = (Context)value;
                        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                        if (connectivityManager != null) {
                            NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
                            if (activeNetwork != null && activeNetwork.isAvailable()) {
                                networkAvailable = true;
                            }
                        }
                    } catch (Exception ignored) {}
                    networkChecker.report(networkAvailable);
                } catch (Throwable error) {
                    try {
                        Context context = FileHelper.context;
                    } catch (Throwable contextError) {
                        Handler handler = Handlers.get();
                        ArrayList<HandlerTask> list = new ArrayList<>(3);
                        list.add(new ScheduledTask(handler));
                        list.size();
                        Context context = FileHelper.context;

                        for (HandlerTask it : list) {
                            try {
                                if (it.delayMillis > 0L) {
                                    it.handler.postDelayed(it, it.delayMillis);
                                } else {
                                    it.handler.post(it);
                                }
                            } catch (Throwable ignored) {}
                        }

                        throw contextError;
                    }

                    Handler handler = Handlers.get();
                    ArrayList<HandlerTask> list = new ArrayList<>(3);
                    list.add(new ScheduledTask(handler));
                    list.size();

                    for (HandlerTask it : list) {
                        try {
                            if (it.delayMillis > 0L) {
                                it.handler.postDelayed(it, it.delayMillis);
                            } else {
                                it.handler.post(it);
                            }
                        } catch (Throwable ignored) {}
                    }
                    break;
                }

                // Reached after a successful check, so every path posts the task exactly once.
                Handler handler = Handlers.get();
                ArrayList<HandlerTask> list = new ArrayList<>(3);
                list.add(new ScheduledTask(handler));
                list.size();
                Context context = FileHelper.context;

                // A positive delay posts delayed, otherwise immediately; posting errors are
                // ignored.
                for (HandlerTask it : list) {
                    try {
                        if (it.delayMillis > 0L) {
                            it.handler.postDelayed(it, it.delayMillis);
                        } else {
                            it.handler.post(it);
                        }
                    } catch (Throwable ignored) {}
                }
                break;
        }

    }

    public BackgroundTask(Object value, int type) {
        this.taskType = type;
        this.payload = value;
    }
}
