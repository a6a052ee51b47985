/*
 * Picks the format from the text after the last dot of its argument, lower-cased, and sends every
 * name it does not know to zip. compress turns the source into a list of top-level files and hands
 * each to the recursive add helper for that format. Each helper writes a folder's entry before
 * walking its children under "parent/child" names. isEncrypted probes an archive without
 * extracting it, and extract walks the entries into a folder. compress and extract catch failures
 * and pass them to the listener instead of throwing.
 */
package app.archive

import net.lingala.zip4j.ZipFile
import net.lingala.zip4j.io.outputstream.ZipOutputStream
import net.lingala.zip4j.model.ZipParameters
import net.lingala.zip4j.model.enums.AesKeyStrength
import net.lingala.zip4j.model.enums.EncryptionMethod
import org.apache.commons.compress.PasswordRequiredException
import org.apache.commons.compress.archivers.sevenz.SevenZFile
import org.apache.commons.compress.archivers.sevenz.SevenZOutputFile
import org.apache.commons.compress.archivers.tar.TarArchiveEntry
import org.apache.commons.compress.archivers.tar.TarArchiveInputStream
import org.apache.commons.compress.archivers.tar.TarArchiveOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.Locale

/**
 * The archive engine: writes a zip (zip4j, AES-256 when a password is given), 7z or tar (Apache
 * Commons Compress) of a folder, and extracts them again. Runs on the calling thread and reports to
 * an [ArchiveResultListener].
 */
object CompressTool {

    interface ArchiveResultListener {
        fun onSuccess()
        fun onError(message: String)
    }

    /**
     * formatOf("Foo.TAR") gives "tar"; a name without a dot comes back whole, so a bare format
     * argument such as "7z" works too.
     */
    private fun formatOf(name: String) = name.substringAfterLast('.').lowercase(Locale.ROOT)

    /** Writes [srcPath] (a folder's contents, or one file) into the archive [destPath] of [format] "zip", "7z" or "tar". */
    @JvmStatic
    fun compress(srcPath: String, password: String?, format: String, destPath: String, listener: ArchiveResultListener) {
        val src = File(srcPath)
        // A folder's children become the top-level entries and the folder itself is not stored: a
        // folder holding x.txt and sub/y gives "x.txt", "sub/" and "sub/y". A folder that cannot
        // be listed gives an empty archive.
        val files = if (src.isDirectory) src.listFiles()?.toList() ?: emptyList() else listOf(src)
        val hasPassword = !password.isNullOrEmpty()
        try {
            when (formatOf(format)) {
                "7z" -> {
                    // Commons Compress cannot write an encrypted 7z, and writing it open is not what was asked.
                    if (hasPassword) {
                        listener.onError("：7z不支持加密")
                        return
                    }
                    SevenZOutputFile(File(destPath)).use { out -> files.forEach { add7z(out, it, it.name) } }
                }
                "tar" -> {
                    if (hasPassword) {
                        listener.onError("：tar不支持加密")
                        return
                    }
                    TarArchiveOutputStream(FileOutputStream(destPath)).use { out ->
                        out.setLongFileMode(TarArchiveOutputStream.LONGFILE_POSIX)
                        files.forEach { addTar(out, it, it.name) }
                    }
                }
                else -> {
                    // No password gives a null char array; whether an entry is encrypted is
                    // decided per entry in addZip.
                    val pwd = if (hasPassword) password!!.toCharArray() else null
                    ZipOutputStream(FileOutputStream(destPath), pwd).use { out ->
                        files.forEach { addZip(out, it, it.name, hasPassword) }
                    }
                }
            }
            // Reached only after the use block has closed the output, so the listener hears of a
            // finished archive.
            listener.onSuccess()
        } catch (e: Exception) {
            e.printStackTrace()
            listener.onError(e.message ?: "")
        }
    }

    private fun addZip(out: ZipOutputStream, file: File, name: String, encrypt: Boolean) {
        val params = ZipParameters()
        if (file.isDirectory) {
            // A trailing slash marks a folder entry, which carries no data and no encryption
            // settings.
            params.fileNameInZip = "$name/"
            out.putNextEntry(params)
            out.closeEntry()
            file.listFiles()?.forEach { addZip(out, it, "$name/${it.name}", encrypt) }
            return
        }
        params.fileNameInZip = name
        // Encryption is set entry by entry here, working with the password handed to the stream in
        // compress.
        if (encrypt) {
            params.isEncryptFiles = true
            params.encryptionMethod = EncryptionMethod.AES
            params.aesKeyStrength = AesKeyStrength.KEY_STRENGTH_256
        }
        out.putNextEntry(params)
        FileInputStream(file).use { it.copyTo(out) }
        out.closeEntry()
    }

    private fun add7z(out: SevenZOutputFile, file: File, name: String) {
        // createArchiveEntry reads the File, so a folder gets a folder entry; its children are
        // added only after it is closed, one entry at a time.
        out.putArchiveEntry(out.createArchiveEntry(file, name))
        if (file.isFile) FileInputStream(file).use { input ->
            val buffer = ByteArray(8192)
            var len: Int
            while (input.read(buffer).also { len = it } != -1) out.write(buffer, 0, len)
        }
        out.closeArchiveEntry()
        if (file.isDirectory) file.listFiles()?.forEach { add7z(out, it, "$name/${it.name}") }
    }

    private fun addTar(out: TarArchiveOutputStream, file: File, name: String) {
        // The header takes its size from the file, so the file's bytes are copied in full before
        // the entry is closed; children follow under "name/child".
        out.putArchiveEntry(TarArchiveEntry(file, name))
        if (file.isFile) FileInputStream(file).use { it.copyTo(out) }
        out.closeArchiveEntry()
        if (file.isDirectory) file.listFiles()?.forEach { addTar(out, it, "$name/${it.name}") }
    }

    /** True only when the archive needs a password to be read: an encrypted zip or 7z (tar has none). */
    @JvmStatic
    fun isEncrypted(path: String): Boolean = try {
        when (formatOf(path)) {
            // Reading the first stored byte asks for the password of an encrypted 7z.
            "7z" -> SevenZFile.builder().setFile(File(path)).get().use { seven ->
                var entry = seven.nextEntry
                // Skips folders and empty files to the first entry holding data; an archive with
                // none answers false.
                while (entry != null && !entry.hasStream()) entry = seven.nextEntry
                // Reading that byte throws PasswordRequiredException for encrypted content, which
                // the catch below turns into true.
                if (entry != null) seven.read()
                false
            }
            "tar" -> false
            else -> ZipFile(path).isEncrypted
        }
    } catch (e: PasswordRequiredException) {
        // An encrypted 7z header cannot even be listed without the password.
        true
    } catch (e: Exception) {
        // A missing, unreadable or damaged archive also answers false, so callers treat it as
        // open.
        false
    }

    /** Extracts the archive [srcPath] (zip, 7z or tar, by its extension) into the folder [destPath]. */
    @JvmStatic
    fun extract(srcPath: String, password: String?, destPath: String, listener: ArchiveResultListener) {
        val dest = File(destPath)
        val pwd = if (password.isNullOrEmpty()) null else password.toCharArray()
        try {
            dest.mkdirs()
            when (formatOf(srcPath)) {
                "7z" -> {
                    val builder = SevenZFile.builder().setFile(File(srcPath))
                    // Without a password an encrypted 7z fails with PasswordRequiredException,
                    // which reaches onError.
                    if (pwd != null) builder.setPassword(pwd)
                    builder.get().use { seven ->
                        var entry = seven.nextEntry
                        while (entry != null) {
                            val target = File(dest, entry.name)
                            if (entry.isDirectory) {
                                target.mkdirs()
                            } else {
                                // Parent folders are made here because an archive need not list a
                                // folder entry before its files.
                                target.parentFile?.mkdirs()
                                FileOutputStream(target).use { out ->
                                    val buffer = ByteArray(8192)
                                    var len: Int
                                    // read(buffer) returns -1 at the end of the current entry, not
                                    // of the whole archive.
                                    while (seven.read(buffer).also { len = it } != -1) out.write(buffer, 0, len)
                                }
                            }
                            entry = seven.nextEntry
                        }
                    }
                }
                "tar" -> TarArchiveInputStream(FileInputStream(srcPath)).use { tar ->
                    var entry = tar.nextEntry
                    while (entry != null) {
                        val target = File(dest, entry.name)
                        if (entry.isDirectory) {
                            target.mkdirs()
                        } else {
                            target.parentFile?.mkdirs()
                            // copyTo stops at the end of the current entry, as the tar stream
                            // hands out one entry at a time.
                            FileOutputStream(target).use { tar.copyTo(it) }
                        }
                        entry = tar.nextEntry
                    }
                }
                else -> ZipFile(srcPath, pwd).use { it.extractAll(destPath) }
            }
            listener.onSuccess()
        } catch (e: Exception) {
            e.printStackTrace()
            listener.onError(e.message ?: "")
        }
    }
}
