package com.solvalin.fastcompre.bean

/**
 * dir is mutable while the rest are fixed; changing it alters equality and hash.
 */
data class ImgFolderBean(
    //当前文件夹路径
    var dir: String,
    //第一张图片路径
    val fistImgPath: String,
    //当前文件夹名字
    val name: String,
    //图片数量
    val count: Int
)
