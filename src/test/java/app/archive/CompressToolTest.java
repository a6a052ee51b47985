/*
 * source() builds a folder with one top-level file and one nested file. roundTrip compresses it,
 * checks that the archive is marked encrypted exactly when a password was given, and extracts with
 * a possibly different password. It then returns both files' texts joined, or "error". Both
 * helpers share the single listener and its result field.
 */
package app.archive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.nio.file.Files;

/** The archive engine: each format written and read back, and the password rules it rests on. */
public class CompressToolTest {

    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Each callback overwrites this, so the assertions read it right after every call.
     */
    private String result;

    private final CompressTool.ArchiveResultListener listener = new CompressTool.ArchiveResultListener() {
        @Override public void onSuccess() { result = "ok"; }
        @Override public void onError(String message) { result = "error"; }
    };

    private File source() throws Exception {
        File src = tmp.newFolder("src");
        new File(src, "sub").mkdir();
        Files.write(new File(src, "a.txt").toPath(), "alpha".getBytes());
        Files.write(new File(src, "sub/b.txt").toPath(), "beta".getBytes());
        return src;
    }

    private String roundTrip(File src, String format, String password, String readPassword) throws Exception {
        File archive = new File(tmp.getRoot(), "out-" + format + "." + format);
        // Both zip round trips write "out-zip.zip", so deleting it first keeps the encrypted run
        // from meeting the earlier plain archive.
        archive.delete();
        CompressTool.compress(src.getPath(), password, format, archive.getPath(), listener);
        assertEquals("ok", result);
        assertEquals(password != null, CompressTool.isEncrypted(archive.getPath()));
        // The read password is part of the name, e.g. "x-zip-null" and "x-zip-s3cret", so separate
        // extractions never share a folder.
        File dest = new File(tmp.getRoot(), "x-" + format + "-" + readPassword);
        CompressTool.extract(archive.getPath(), readPassword, dest.getPath(), listener);
        // A failed extraction returns "error" without reading any files.
        if (!result.equals("ok")) return result;
        return new String(Files.readAllBytes(new File(dest, "a.txt").toPath()))
                + new String(Files.readAllBytes(new File(dest, "sub/b.txt").toPath()));
    }

    @Test
    public void everyFormatIsWrittenAndReadBack() throws Exception {
        File src = source();
        assertEquals("alphabeta", roundTrip(src, "zip", null, null));
        assertEquals("alphabeta", roundTrip(src, "7z", null, null));
        assertEquals("alphabeta", roundTrip(src, "tar", null, null));
        assertEquals("alphabeta", roundTrip(src, "zip", "s3cret", "s3cret"));
    }

    @Test
    public void aWrongPasswordAndAPasswordTheFormatCannotHoldAreErrors() throws Exception {
        File src = source();
        assertEquals("error", roundTrip(src, "zip", "s3cret", "wrong"));
        File tar = new File(tmp.getRoot(), "locked.tar");
        CompressTool.compress(src.getPath(), "s3cret", "tar", tar.getPath(), listener);
        assertEquals("error", result);
        // The refused tar must leave either no file or an empty one.
        assertFalse(tar.exists() && tar.length() > 0);
    }
}
