package app.model

import config.ConfigSpec

/**
 * Being a data class, two keys are equal only when config, name and index all match, and a null
 * name is a valid component.
 */
data class CacheKey(
    val config: ConfigSpec,
    val name: String?,
    val index: Int,
) : KeyBase()
