package app.media

import android.content.Context
import android.provider.MediaStore
import androidx.lifecycle.MutableLiveData
import com.solvalin.fastcompre.bean.ImgFolderBean
import com.solvalin.fastcompre.bean.MediaInfo
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/** The scanners below take the media cache under this name. */
typealias MediaHelper = AppData

/** Columns the audio scan reads. */
val audioProjection = arrayOf(
    MediaStore.Audio.Media._ID,
    MediaStore.Audio.Media.DURATION,
    MediaStore.Audio.Media.DATE_MODIFIED,
    MediaStore.Audio.Media.DATA,
    MediaStore.Audio.Media.DISPLAY_NAME,
    MediaStore.Audio.Media.SIZE
)

/** Columns the file and archive scans read. */
val filesProjection = arrayOf(
    MediaStore.Files.FileColumns.DATE_MODIFIED,
    MediaStore.Files.FileColumns.DATA,
    MediaStore.Files.FileColumns.TITLE,
    MediaStore.Files.FileColumns.SIZE,
    MediaStore.Files.FileColumns.DURATION
)

fun getFileExtension(fileName: String): String = FileMediaUtils.getFileExtension(fileName)

/**
 * The app's one media cache: the lists the MediaStore scans fill, the jobs running them, and the
 * LiveData the lists are announced on. Each scan clears its own list before filling it.
 * The video scans fill their list on the main thread once done, so a cancelled scan writes nothing.
 */
object AppData {
    @JvmField
    val VIDEO_PROJECTION = arrayOf(
        MediaStore.Video.Media._ID,
        MediaStore.Video.Media.DURATION,
        MediaStore.Video.Media.DATE_MODIFIED,
        MediaStore.Video.Media.DATA,
        MediaStore.Video.Media.DISPLAY_NAME,
        MediaStore.Video.Media.SIZE
    )

    // Returns the object itself, so AppData.instance and AppData are the same cache.
    val instance: AppData get() = this

    /** Videos of the whole device. */
    val videos = ArrayList<MediaInfo>()
    // This and the other getters below are second names for the same lists, so writing through
    // either name changes both.
    val mediaList: ArrayList<MediaInfo> get() = videos

    /** Videos of one folder, after updateCompressedMediaInfoList. */
    val cachedVideos = ArrayList<MediaInfo>()
    val mediaInfoList: ArrayList<MediaInfo> get() = cachedVideos

    /** Audio files. */
    val audioList = ArrayList<MediaInfo>()
    val medias: ArrayList<MediaInfo> get() = audioList
    val audioCache = AudioData(audioList)
    fun getAudioData(): AudioData = audioCache

    /** Files of a selection: documents, APKs, archives. */
    val fileList = ArrayList<MediaInfo>()
    val zipList: ArrayList<MediaInfo> get() = fileList

    /** Image folders. */
    val imageFolders = ArrayList<ImgFolderBean>()
    val imgFolders: ArrayList<ImgFolderBean> get() = imageFolders

    // The video, audio and file scans all share this one job, so starting any of them cancels
    // whichever of the three is running.
    var job: Job? = null
    // Only the archive load uses zipJob. queryZipFiles runs in its caller's coroutine, so a new
    // load does not cancel it.
    var zipJob: Job? = null
    // Used only by updateCompressedMediaInfoList, so a folder scan survives the other scans
    // starting.
    var pathJob: Job? = null

    /** Set after each audio scan. */
    val loaded = MutableLiveData<Boolean>()

    /** Set after each video load. */
    val refreshLiveData = MutableLiveData<Boolean>()

    class AudioData(val list: ArrayList<MediaInfo>) {
        fun getAudioList(): ArrayList<MediaInfo> = list
    }

    // Wraps a string in the Ref.ObjectRef holder that the scanners take for their selection and
    // path.
    private fun ref(value: String) = Ref.ObjectRef<String>().also { it.element = value }

    /** All videos of the device into [videos]. */
    fun scanVideos(context: Context, callback: (Boolean) -> Unit) {
        job?.cancel()
        // The scan is bound to no screen. It ends only by finishing or when the next scan cancels
        // job.
        job = GlobalScope.launch { VideoScanner(this@AppData, context, callback).scan() }
    }

    /** All videos into [mediaList], then [refreshLiveData] is set. */
    fun loadMedia(context: Context, callback: (Boolean) -> Unit) {
        // refreshLiveData.value is assigned directly, which LiveData allows only on the main
        // thread, so this callback must arrive there.
        scanVideos(context) { isEmpty ->
            refreshLiveData.value = isEmpty
            callback(isEmpty)
        }
    }

    /** All audio into [audioList], then [loaded] is set. */
    fun scanAudio(context: Context, callback: (Boolean) -> Unit) {
        job?.cancel()
        job = GlobalScope.launch {
            // loaded.value is assigned directly, so this callback must run on the main thread.
            scanAudios(this@AppData, context) { isEmpty ->
                loaded.value = isEmpty
                callback(isEmpty)
            }
        }
    }

    /** The files matching a `_data LIKE` selection into [fileList]. */
    fun scanFiles(context: Context, selection: String, callback: (Boolean) -> Unit) {
        job?.cancel()
        job = GlobalScope.launch { scanFilesPath(this@AppData, context, ref(selection), callback) }
    }

    /** The archives (zip, 7z, tar) of the device into [zipList]. */
    fun load(context: Context, callback: (Boolean) -> Unit) {
        zipJob?.cancel()
        zipJob = GlobalScope.launch {
            scanFilesZip(
                this@AppData, context,
                ref("(_data LIKE '%.zip' or _data LIKE '%.7z' or _data LIKE '%.tar')"),
                callback
            )
        }
    }

    /** The archives matching [selection], whose one argument is [folder] as a prefix, into [zipList]. */
    suspend fun queryZipFiles(context: Context, selection: String, folder: String, callback: (Boolean) -> Unit) {
        // Not wrapped in a job, so only cancelling the calling coroutine stops it.
        scanFilesZipFilter(this, context, ref(selection), ref(folder), callback)
    }

    /** The videos under [path] (the app's output folder) into [cachedVideos]. */
    fun updateCompressedMediaInfoList(context: Context, path: String, callback: (Boolean) -> Unit) {
        pathJob?.cancel()
        pathJob = GlobalScope.launch {
            PathVideoScanner(
                this@AppData, context,
                "${MediaStore.Video.Media.DATA} like ? or ${MediaStore.Video.Media.DATA} like ?",
                "$path/", ref(path), callback
            ).scan()
        }
    }
}
