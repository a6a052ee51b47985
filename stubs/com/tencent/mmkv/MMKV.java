// Stands in for MMKV (com.tencent:mmkv), whose native library cannot load on the JVM: a small
// key-value store with the calls the app makes. Each store is a Properties file under
// <filesDir>/mmkv/, written on every change, so values survive a restart. Byte arrays and
// Parcelables are kept as Base64 (Parcelables as their Parcel bytes, read back through CREATOR).
package com.tencent.mmkv;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class MMKV {
    private static File rootDir;
    private static final Map<String, MMKV> stores = new HashMap<>();

    private final File file;
    private final Properties values = new Properties();

    private MMKV(File file) {
        this.file = file;
        if (file.exists()) {
            try (InputStream in = new FileInputStream(file)) {
                values.load(in);
            } catch (IOException e) {
                throw new IllegalStateException("cannot read " + file, e);
            }
        }
    }

    public static String initialize(Context context) {
        rootDir = new File(context.getFilesDir(), "mmkv");
        rootDir.mkdirs();
        return rootDir.getAbsolutePath();
    }

    public static MMKV defaultMMKV() {
        return mmkvWithID("mmkv.default");
    }

    public static synchronized MMKV mmkvWithID(String mmapID) {
        if (rootDir == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        MMKV kv = stores.get(mmapID);
        if (kv == null) {
            kv = new MMKV(new File(rootDir, mmapID + ".properties"));
            stores.put(mmapID, kv);
        }
        return kv;
    }

    private synchronized boolean set(String key, String value) {
        if (value == null) {
            values.remove(key);
        } else {
            values.setProperty(key, value);
        }
        return save();
    }

    /**
     * Each save rewrites the whole file, whereas MMKV appends each change to its memory-mapped
     * file.
     */
    private synchronized boolean save() {
        try (OutputStream out = new FileOutputStream(file)) {
            values.store(out, null);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private synchronized String get(String key) {
        return values.getProperty(key);
    }

    public boolean encode(String key, String value) { return set(key, value); }
    public boolean encode(String key, int value) { return set(key, String.valueOf(value)); }
    public boolean encode(String key, long value) { return set(key, String.valueOf(value)); }
    public boolean encode(String key, float value) { return set(key, String.valueOf(value)); }
    public boolean encode(String key, double value) { return set(key, String.valueOf(value)); }
    public boolean encode(String key, boolean value) { return set(key, String.valueOf(value)); }

    public boolean encode(String key, byte[] value) {
        return set(key, value == null ? null : Base64.getEncoder().encodeToString(value));
    }

    public boolean encode(String key, Parcelable value) {
        if (value == null) {
            return set(key, null);
        }
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, value.describeContents());
            return encode(key, parcel.marshall());
        } finally {
            parcel.recycle();
        }
    }

    public String decodeString(String key) { return decodeString(key, null); }

    public String decodeString(String key, String defaultValue) {
        String v = get(key);
        return v == null ? defaultValue : v;
    }

    public int decodeInt(String key) { return decodeInt(key, 0); }

    public int decodeInt(String key, int defaultValue) {
        try {
            return Integer.parseInt(get(key));
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public long decodeLong(String key) { return decodeLong(key, 0L); }

    public long decodeLong(String key, long defaultValue) {
        try {
            return Long.parseLong(get(key));
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public float decodeFloat(String key) { return decodeFloat(key, 0f); }

    public float decodeFloat(String key, float defaultValue) {
        String v = get(key);
        try {
            return v == null ? defaultValue : Float.parseFloat(v);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public double decodeDouble(String key) { return decodeDouble(key, 0d); }

    public double decodeDouble(String key, double defaultValue) {
        String v = get(key);
        try {
            return v == null ? defaultValue : Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public boolean decodeBool(String key) { return decodeBool(key, false); }

    public boolean decodeBool(String key, boolean defaultValue) {
        String v = get(key);
        return v == null ? defaultValue : Boolean.parseBoolean(v);
    }

    public byte[] decodeBytes(String key) {
        String v = get(key);
        return v == null ? null : Base64.getDecoder().decode(v);
    }

    public <T extends Parcelable> T decodeParcelable(String key, Class<T> tClass) {
        return decodeParcelable(key, tClass, null);
    }

    @SuppressWarnings("unchecked")
    public <T extends Parcelable> T decodeParcelable(String key, Class<T> tClass, T defaultValue) {
        byte[] bytes = decodeBytes(key);
        if (bytes == null || tClass == null) {
            return defaultValue;
        }
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            Parcelable.Creator<T> creator = (Parcelable.Creator<T>) tClass.getField("CREATOR").get(null);
            return creator.createFromParcel(parcel);
        } catch (ReflectiveOperationException e) {
            return defaultValue;
        } finally {
            parcel.recycle();
        }
    }

    // The SharedPreferences-style calls the app makes.
    public MMKV putInt(String key, int value) { encode(key, value); return this; }
    public int getInt(String key, int defValue) { return decodeInt(key, defValue); }
    public MMKV putLong(String key, long value) { encode(key, value); return this; }
    public long getLong(String key, long defValue) { return decodeLong(key, defValue); }
    public MMKV putString(String key, String value) { encode(key, value); return this; }
    public String getString(String key, String defValue) { return decodeString(key, defValue); }
    public MMKV putBoolean(String key, boolean value) { encode(key, value); return this; }
    public boolean getBoolean(String key, boolean defValue) { return decodeBool(key, defValue); }

    public MMKV remove(String key) { removeValueForKey(key); return this; }
    public void removeValueForKey(String key) { set(key, null); }
    public synchronized boolean containsKey(String key) { return values.containsKey(key); }

    public synchronized void clearAll() {
        values.clear();
        save();
    }

    // Every change is written at once; these only confirm it.
    public boolean commit() { return save(); }
    public void apply() { save(); }
}
