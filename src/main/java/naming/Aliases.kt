package naming

/** The output name helper lives in util. */
typealias FileNameUtils = util.FileNameUtils
