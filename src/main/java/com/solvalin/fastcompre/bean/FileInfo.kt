/*
 * Describes a file or folder entry with name, path, size, timestamps, child count, suffix, and
 * selection and photo flags, and can be passed through a Parcel. writeToParcel and the Parcel
 * constructor must handle the fields in the same order. CREATOR rebuilds each instance through
 * that constructor.
 */
package com.solvalin.fastcompre.bean

import android.os.Parcel
import android.os.Parcelable

class FileInfo : Parcelable {
    //文件名
    var fileName: String? = null

    //文件路径
    var filePath: String? = null

    //文件大小
    var fileSize: Long = 0

    //修改时间
    var aLongTime: Long = 0

    //子文件数量
    var numberFile: Int = 0

    //判断是文件还是文件夹
    var isDirectory = false

    //文件后缀
    var suffix: String? = null

    //修改时间
    var time: String? = null

    //选中状态
    var isCheck: Boolean = false
    //是否是图片
    var isPhoto: Boolean = false

    constructor() {
    }

    /**
     * Sets every field except aLongTime, which stays 0 until setaLongTime is called or a Parcel
     * supplies it.
     */
    constructor(
        fileName: String?,
        filePath: String?,
        fileSize: Long,
        isDirectory: Boolean,
        suffix: String?,
        time: String?,
        isCheck: Boolean,
        isPhoto: Boolean,
        numberFile: Int
    ) {
        this.fileName = fileName
        this.filePath = filePath
        this.fileSize = fileSize
        this.isDirectory = isDirectory
        this.suffix = suffix
        this.time = time
        this.isCheck = isCheck
        this.isPhoto = isPhoto
        this.numberFile = numberFile
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them, so changing one side
     * without the other shifts every later value.
     */
    constructor(`in`: Parcel) : this() {
        this.fileName = `in`.readString()
        this.filePath = `in`.readString()
        this.fileSize = `in`.readLong()
        this.aLongTime = `in`.readLong()
        this.numberFile = `in`.readInt()
        // Booleans travel as one byte each, and any nonzero byte reads back as true.
        this.isDirectory = `in`.readByte().toInt() != 0
        this.suffix = `in`.readString()
        this.time = `in`.readString()
        this.isCheck = `in`.readByte().toInt() != 0
        this.isPhoto = `in`.readByte().toInt() != 0
    }

    /**
     * Java-style accessor named getIsDirectory, alongside the isDirectory() getter that the
     * property itself generates.
     */
    fun getIsDirectory(): Boolean {
        return isDirectory
    }

    fun setIsDirectory(isDirectory: Boolean) {
        this.isDirectory = isDirectory
    }

    /**
     * Lowercase-a accessor name, distinct from the getALongTime getter the property generates.
     */
    fun getaLongTime(): Long {
        return aLongTime
    }

    fun setaLongTime(aLongTime: Long) {
        this.aLongTime = aLongTime
    }

    /**
     * Debug text only; an unset string field prints as null inside the quotes.
     */
    override fun toString(): String {
        return "FileInfo{" +
                "fileName='" + fileName + '\''.toString() +
                ", filePath='" + filePath + '\''.toString() +
                ", fileSize=" + fileSize +
                ", isDirectory=" + isDirectory +
                ", suffix='" + suffix + '\''.toString() +
                ", time='" + time + '\''.toString() +
                ", aLongTime=" + aLongTime +
                ", isCheck=" + isCheck +
                ", isPhoto=" + isPhoto +
                ", numberFile=" + numberFile +
                '}'.toString()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes ten values in a fixed sequence that the Parcel constructor mirrors, for example
     * fileSize and then aLongTime as two consecutive longs.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.fileName)
        dest.writeString(this.filePath)
        dest.writeLong(this.fileSize)
        dest.writeLong(this.aLongTime)
        dest.writeInt(this.numberFile)
        dest.writeByte((if (this.isDirectory) 1 else 0).toByte())
        dest.writeString(this.suffix)
        dest.writeString(this.time)
        dest.writeByte((if (this.isCheck) 1 else 0).toByte())
        dest.writeByte((if (this.isPhoto) 1 else 0).toByte())
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<FileInfo> = object : Parcelable.Creator<FileInfo> {
            override fun createFromParcel(source: Parcel): FileInfo {
                return FileInfo(source)
            }

            override fun newArray(size: Int): Array<FileInfo?> {
                // Returns an array of nulls of the requested size for bulk unmarshalling.
                return arrayOfNulls(size)
            }
        }
    }
}
