package com.syvetor.yyw.wallpager

/**
 * Where the paged wallpaper stands: the home screen page shown and the offset step between pages.
 */
class Manager private constructor() {

    @Volatile
    var offsetStep: Float = 0f

    /** The page shown, from 1. */
    @Volatile
    var pageIndex: Int = 1

    companion object {
        private val instance = Manager()

        fun getInstance(): Manager = instance
    }
}
