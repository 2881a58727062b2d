package com.veldeVan.liRen.common.pojo

/**
 * Reply of an avatar upload: where the stored image can be loaded from.
 */
class AvatarInfo(val url: String)
