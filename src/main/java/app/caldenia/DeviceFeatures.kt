/*
 * Context extension properties that classify the device from PackageManager system features. The
 * getters have no cache, so each read queries the package manager again.
 */
package app.caldenia

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

val Context.hasLeanback: Boolean get() = packageManager.hasSystemFeature(PackageManager.FEATURE_LEANBACK)

/**
 * True when the system feature is reported or, failing that, when Build.MODEL exactly matches an
 * entry of fireTvModels; the match is case-sensitive.
 */
val Context.isFireTv: Boolean get() = packageManager.hasSystemFeature("amazon.hardware.fire_tv") || fireTvModels.contains(Build.MODEL)

/**
 * Only isFireTv reads this set, as an exact lookup of Build.MODEL.
 */
private val fireTvModels = setOf(
        "AFTANNA0",
        "AFTHA001",
        "AFTMON001",
        "AFTJULI1",
        "AFTANNA0",
        "AFTHA003",
        "AFTKA",
        "AFTLFT962X3",
        "AFTTIFF43",
        "AFTTI43",
        "AFTHA001",
        "AFTPR001",
        "AFTBU001",
        "AFTWMST22",
        "AFTTIFF55",
        "AFTWI001",
        "AFTSSS",
        "AFTSS",
        "AFTDCT31",
        "AFTDCT31",
        "AFTT",
        "AFTBAMR311",
        "AFTEAMR311",
        "AFTKMST12",
        "AFTLE",
        "AFTR",
        "AFTEUFF014",
        "AFTEU014",
        "AFTSO001",
        "AFTMM",
        "AFTEU011",
        "AFTJMST12",
        "AFTA",
        "AFTMM",
        "AFTT",
        "AFTRS",
        "AFTN",
        "AFTS",
        "AFTM",
        "AFTB",
        "AFTMM",
        "AFTHA002"
)
