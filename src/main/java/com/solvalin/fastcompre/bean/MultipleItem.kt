package com.solvalin.fastcompre.bean

/**
 * A row of the phone-storage and copy-to-folder lists: [itemType] 1 is a folder and 2 a file, [data] the file.
 */
class MultipleItem(val itemType: Int, var data: FileInfo?)
